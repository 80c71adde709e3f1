/*
 * Maps a row of subcellular_instances, a string-keyed instance of one SubcellularCompTypes kind.
 * AnatomicalSubcellularJunctions and CellularfractionTypeJunction rows both point to it. The type
 * link is owned here, while the two sets are inverse sides read from the junction entities' own
 * fields.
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
@Table(name = "subcellular_instances")
public class SubcellularInstances implements Serializable {
    /**
     * This is a string key with no generator, assigned by the caller before persisting.
     */
    @Id
    @Column(name = "subcellular_inst_id")
    private String subcellularInstId;
    private String notes;
    /**
     * This is the owning side of the link to SubcellularCompTypes. The subcellular_comp_id column
     * is written from this reference's key, and the type's subcellularInstancesCollection is read
     * from it.
     */
    @ManyToOne
    @JoinColumn(name = "subcellular_comp_id")
    private SubcellularCompTypes subcellularCompId;
    /**
     * Filled from AnatomicalSubcellularJunctions rows through their subcellularInstId field.
     * Adding to this set without setting that field stores nothing.
     */
    @OneToMany(mappedBy = "subcellularInstId")
    private Set<AnatomicalSubcellularJunctions> anatomicalSubcellularJunctionsCollection;
    /**
     * The mappedBy value must match the field name in CellularfractionTypeJunction exactly, here
     * subcellularInistId. Renaming either name without the other breaks the mapping at startup.
     */
    @OneToMany(mappedBy = "subcellularInistId")
    private Set<CellularfractionTypeJunction> cellularfractionTypeJunctionCollection;
    private static final long serialVersionUID = 1L;

    public SubcellularInstances() {
    }

    public String getSubcellularInstId() {
        return subcellularInstId;
    }

    public void setSubcellularInstId(String subcellularInstId) {
        this.subcellularInstId = subcellularInstId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public SubcellularCompTypes getSubcellularCompId() {
        return subcellularCompId;
    }

    public void setSubcellularCompId(SubcellularCompTypes subcellularCompId) {
        this.subcellularCompId = subcellularCompId;
    }

    public Set<AnatomicalSubcellularJunctions> getAnatomicalSubcellularJunctionsCollection() {
        return anatomicalSubcellularJunctionsCollection;
    }

    public void setAnatomicalSubcellularJunctionsCollection(Set<AnatomicalSubcellularJunctions> anatomicalSubcellularJunctionsCollection) {
        this.anatomicalSubcellularJunctionsCollection = anatomicalSubcellularJunctionsCollection;
    }

    /**
     * Returns the stored set itself, not a copy.
     */
    public Set<CellularfractionTypeJunction> getCellularfractionTypeJunctionCollection() {
        return cellularfractionTypeJunctionCollection;
    }

    public void setCellularfractionTypeJunctionCollection(Set<CellularfractionTypeJunction> cellularfractionTypeJunctionCollection) {
        this.cellularfractionTypeJunctionCollection = cellularfractionTypeJunctionCollection;
    }
    
}
