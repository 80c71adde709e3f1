/*
 * Maps a row of structure_types, a structure kind with an ontology id, a preferred name, an
 * ontology URI, a reference URL and notes. It also lists the StructureInstances rows that point to
 * it. That relation is owned by StructureInstances.structureTypesId, so this class only reads it
 * and never writes the foreign key.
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
@Table(name = "structure_types")
public class StructureTypes implements Serializable {
    /**
     * The Integer key has no generator. It must be set through the setter or the one-argument
     * constructor before persisting.
     */
    @Id
    @Column(name = "structure_id")
    private Integer structureId;
    @Column(name = "structure_onto_id")
    private String structureOntoId;
    @Column(name = "preferred_structure_name")
    private String preferredStructureName;
    @Column(name = "onto_uri")
    private String ontoUri;
    @Column(name = "reference_url")
    private String referenceUrl;
    private String notes;
    /**
     * Filled from StructureInstances rows whose structure_types_id equals this key. One-to-many is
     * lazy by default, so the rows are fetched on first access. To change membership, call
     * StructureInstances.setStructureTypesId; editing this set alone is not stored.
     */
    @OneToMany(mappedBy = "structureTypesId")
    private Set<StructureInstances> structureInstancesCollection;
    private static final long serialVersionUID = 1L;

    public StructureTypes() {
    }

    /**
     * Sets only the key and leaves every other field null, for code that has an id but no loaded
     * row.
     */
    public StructureTypes(Integer structureId) {
        this.structureId = structureId;
    }

    public Integer getStructureId() {
        return structureId;
    }

    public void setStructureId(Integer structureId) {
        this.structureId = structureId;
    }

    public String getStructureOntoId() {
        return structureOntoId;
    }

    public void setStructureOntoId(String structureOntoId) {
        this.structureOntoId = structureOntoId;
    }

    public String getPreferredStructureName() {
        return preferredStructureName;
    }

    public void setPreferredStructureName(String preferredStructureName) {
        this.preferredStructureName = preferredStructureName;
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

    /**
     * Returns the stored set itself, not a copy, so changes made through it change this entity's
     * collection but not the owning foreign keys.
     */
    public Set<StructureInstances> getStructureInstancesCollection() {
        return structureInstancesCollection;
    }

    public void setStructureInstancesCollection(Set<StructureInstances> structureInstancesCollection) {
        this.structureInstancesCollection = structureInstancesCollection;
    }
}
