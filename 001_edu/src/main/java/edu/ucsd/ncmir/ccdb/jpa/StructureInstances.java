/*
 * Maps a row of structure_instances, a string-keyed instance that points to one StructureTypes row
 * and is referenced by AnatomicalStructureJunctions rows. The link to the type is owned here
 * through the structure_types_id column. StructureTypes reads these rows back through its
 * structureInstancesCollection, so only this side's field decides the stored foreign key.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "structure_instances")
public class StructureInstances implements Serializable {
    /**
     * This is a string key with no generator, so the caller supplies it before persisting.
     */
    @Id
    @Column(name = "structure_inst_id")
    private String structureInstId;
    /**
     * No column name is given, so the field maps to a column named notes.
     */
    private String notes;
    @ManyToOne
    @JoinColumn(name = "structure_types_id")
    private StructureTypes structureTypesId;
    /**
     * This is the inverse side, filled from rows whose structureInstId field points here. Adding
     * to this set alone writes nothing; the junction's own field must be set. The set is null on a
     * new instance until it is assigned or loaded.
     */
    @OneToMany(mappedBy = "structureInstId")
    private Set<AnatomicalStructureJunctions> anatomicalStructureJunctionsCollection;
    private static final long serialVersionUID = 1L;

    public StructureInstances() {
    }

    public String getStructureInstId() {
        return structureInstId;
    }

    public void setStructureInstId(String structureInstId) {
        this.structureInstId = structureInstId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public StructureTypes getStructureTypesId() {
        return structureTypesId;
    }

    public void setStructureTypesId(StructureTypes structureTypesId) {
        this.structureTypesId = structureTypesId;
    }

    public Set<AnatomicalStructureJunctions> getAnatomicalStructureJunctionsCollection() {
        return anatomicalStructureJunctionsCollection;
    }

    public void setAnatomicalStructureJunctionsCollection(Set<AnatomicalStructureJunctions> anatomicalStructureJunctionsCollection) {
        this.anatomicalStructureJunctionsCollection = anatomicalStructureJunctionsCollection;
    }
    
}
