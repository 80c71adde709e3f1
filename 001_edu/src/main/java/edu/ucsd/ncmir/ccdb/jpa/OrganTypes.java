/*
 * Maps one row of the organ_types table to an object through JPA, holding an organ's ontology
 * identifier, preferred name, ontology URI, reference URL and notes. The OrganInstances rows that
 * point at a type are reachable as a set, but OrganInstances owns that side of the link, so the
 * database changes only when those instances are saved.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "organ_types")
public class OrganTypes implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * No generator is declared, so the caller must set organTypeId, by the constructor or the
     * setter, before the entity is persisted.
     */
    @Id
    @Column(name = "organ_type_id")
    private Integer organTypeId;
    
    @Column(name = "organ_onto_id")
    private String organOntoId;
    
    @Column(name = "preferred_organ_name")
    private String preferredOrganName;
    
    @Column(name = "onto_uri")
    private String ontoUri;
    
    @Column(name = "reference_url")
    private String referenceUrl;
    
    private String notes;
    
    /**
     * Filled from OrganInstances rows whose organTypeId field references this type; adding to or
     * removing from this set alone writes nothing.
     */
    @OneToMany(mappedBy = "organTypeId")
    private Set<OrganInstances> organInstancesCollection;

    public OrganTypes() {
    }

    public OrganTypes(Integer organTypeId) {
        this.organTypeId = organTypeId;
    }

    public Integer getOrganTypeId() {
        return organTypeId;
    }

    public void setOrganTypeId(Integer organTypeId) {
        this.organTypeId = organTypeId;
    }

    public String getOrganOntoId() {
        return organOntoId;
    }

    public void setOrganOntoId(String organOntoId) {
        this.organOntoId = organOntoId;
    }

    public String getPreferredOrganName() {
        return preferredOrganName;
    }

    public void setPreferredOrganName(String preferredOrganName) {
        this.preferredOrganName = preferredOrganName;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Set<OrganInstances> getOrganInstancesCollection() {
        return organInstancesCollection;
    }

    public void setOrganInstancesCollection(Set<OrganInstances> organInstancesCollection) {
        this.organInstancesCollection = organInstancesCollection;
    }
    
}
