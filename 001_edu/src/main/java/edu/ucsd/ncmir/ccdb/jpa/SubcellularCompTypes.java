/*
 * Maps a row of subcellular_comp_types, a subcellular component kind with an ontology id, a
 * preferred name, an ontology URI and a reference URL. It lists the SubcellularInstances rows that
 * point to it. The link is owned by SubcellularInstances.subcellularCompId, so this side only
 * reads it. Unlike the structure and system type entities, it has no notes column.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The entity name differs from the class name, so JPQL queries must refer to it as
 * SubcellularTypes. The table is still subcellular_comp_types.
 */
@Entity(name = "SubcellularTypes")
@Table(name = "subcellular_comp_types")
public class SubcellularCompTypes implements Serializable {
    /**
     * The key has no generator. Assign it through the setter or the one-argument constructor
     * before persisting.
     */
    @Id
    @Column(name = "subcellular_comp_id")
    private Integer subcellularCompId;
    @Column(name = "subcellular_onto_id")
    private String subcellularOntoId;
    @Column(name = "preferred_subcellular_name")
    private String preferredSubcellularName;
    @Column(name = "onto_uri")
    private String ontoUri;
    @Column(name = "reference_url")
    private String referenceUrl;
    /**
     * This is the inverse side, read from SubcellularInstances rows whose subcellular_comp_id
     * equals this key. It is lazy by default. Membership changes only take effect through
     * SubcellularInstances.setSubcellularCompId.
     */
    @OneToMany(mappedBy = "subcellularCompId")
    private Set<SubcellularInstances> subcellularInstancesCollection;
    private static final long serialVersionUID = 1L;

    public SubcellularCompTypes() {
    }

    /**
     * Sets only the key; the names, URIs and collection stay null.
     */
    public SubcellularCompTypes(Integer subcellularCompId) {
        this.subcellularCompId = subcellularCompId;
    }

    public Integer getSubcellularCompId() {
        return subcellularCompId;
    }

    public void setSubcellularCompId(Integer subcellularCompId) {
        this.subcellularCompId = subcellularCompId;
    }

    public String getSubcellularOntoId() {
        return subcellularOntoId;
    }

    public void setSubcellularOntoId(String subcellularOntoId) {
        this.subcellularOntoId = subcellularOntoId;
    }

    public String getPreferredSubcellularName() {
        return preferredSubcellularName;
    }

    public void setPreferredSubcellularName(String preferredSubcellularName) {
        this.preferredSubcellularName = preferredSubcellularName;
    }

    public String getOntoUri() {
        return ontoUri;
    }

    public void setOntoUri(String ontoUri) {
        this.ontoUri = ontoUri;
    }

    public String getReferenceUrl() {
        return referenceUrl;
    }

    public void setReferenceUrl(String referenceUrl) {
        this.referenceUrl = referenceUrl;
    }

    /**
     * Returns the stored set itself, so callers share, and can alter, this entity's collection.
     */
    public Set<SubcellularInstances> getSubcellularInstancesCollection() {
        return subcellularInstancesCollection;
    }

    public void setSubcellularInstancesCollection(Set<SubcellularInstances> subcellularInstancesCollection) {
        this.subcellularInstancesCollection = subcellularInstancesCollection;
    }
}
