/*
 * Maps a row of anatomical_region_inst, which is keyed by a String rather than a number. It links
 * to one AnatomicalRegionTypes through a foreign key. It also exposes three inverse-side sets of
 * junction rows that refer to it through their regionInstId field. Only anatomicalRegionTypesId is
 * written by this entity; the sets change in the database only when the junction rows' own fields
 * change.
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
@Table(name = "anatomical_region_inst")
public class AnatomicalRegionInst implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * A String key with no generator, so it must be set before persist. The shown
     * AnatomicalRegionJunctions refers to it through the region_inst_id column.
     */
    @Id
    @Column(name = "region_inst_id")
    private String regionInstId;

    private String notes;

    /**
     * This is the owning side, so the key of the referenced type is written into
     * anatomical_region_types_id. The matching inverse set is anatomicalRegionInstCollection on
     * AnatomicalRegionTypes.
     */
    @ManyToOne
    @JoinColumn(name = "anatomical_region_types_id")
    private AnatomicalRegionTypes anatomicalRegionTypesId;

    /**
     * This set and the two below are inverse sides, lazily loaded by default. Each element type
     * needs a field named regionInstId that references this class.
     */
    @OneToMany(mappedBy = "regionInstId")
    private Set<TissueAnatomicalRegionJunction> tissueAnatomicalRegionJunctionCollection;

    @OneToMany(mappedBy = "regionInstId")
    private Set<SpecimenAnatomicalJunction> specimenAnatomicalJunctionCollection;

    /**
     * The owning field is AnatomicalRegionJunctions.regionInstId, stored in its region_inst_id
     * column.
     */
    @OneToMany(mappedBy = "regionInstId")
    private Set<AnatomicalRegionJunctions> anatomicalRegionJunctionsCollection;

    /**
     * @return the regionInstId
     */
    public String getRegionInstId() {
        return this.regionInstId;
    }

    /**
     * @param regionInstId the regionInstId to set
     */
    public void setRegionInstId(String regionInstId) {
        this.regionInstId = regionInstId;
    }

    /**
     * @return the notes
     */
    public String getNotes() {
        return this.notes;
    }

    /**
     * @param notes the notes to set
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return the anatomicalRegionTypesId
     */
    public AnatomicalRegionTypes getAnatomicalRegionTypesId() {
        return this.anatomicalRegionTypesId;
    }

    /**
     * @param anatomicalRegionTypesId the anatomicalRegionTypesId to set
     */
    public void setAnatomicalRegionTypesId(AnatomicalRegionTypes anatomicalRegionTypesId) {
        this.anatomicalRegionTypesId = anatomicalRegionTypesId;
    }

    /**
     * @return the tissueAnatomicalRegionJunctionCollection
     */
    public Set<TissueAnatomicalRegionJunction> getTissueAnatomicalRegionJunctionCollection() {
        // Returns the live set, not a copy. Edits made through it are not persisted from this
        // side.
        return this.tissueAnatomicalRegionJunctionCollection;
    }

    /**
     * @param tissueAnatomicalRegionJunctionCollection the tissueAnatomicalRegionJunctionCollection to set
     */
    public void setTissueAnatomicalRegionJunctionCollection(Set<TissueAnatomicalRegionJunction> tissueAnatomicalRegionJunctionCollection) {
        this.tissueAnatomicalRegionJunctionCollection = tissueAnatomicalRegionJunctionCollection;
    }

    /**
     * @return the specimenAnatomicalJunctionCollection
     */
    public Set<SpecimenAnatomicalJunction> getSpecimenAnatomicalJunctionCollection() {
        return this.specimenAnatomicalJunctionCollection;
    }

    /**
     * @param specimenAnatomicalJunctionCollection the specimenAnatomicalJunctionCollection to set
     */
    public void setSpecimenAnatomicalJunctionCollection(Set<SpecimenAnatomicalJunction> specimenAnatomicalJunctionCollection) {
        this.specimenAnatomicalJunctionCollection = specimenAnatomicalJunctionCollection;
    }

    /**
     * @return the anatomicalRegionJunctionsCollection
     */
    public Set<AnatomicalRegionJunctions> getAnatomicalRegionJunctionsCollection() {
        return this.anatomicalRegionJunctionsCollection;
    }

    /**
     * @param anatomicalRegionJunctionsCollection the anatomicalRegionJunctionsCollection to set
     */
    public void setAnatomicalRegionJunctionsCollection(Set<AnatomicalRegionJunctions> anatomicalRegionJunctionsCollection) {
        // Replaces the set without touching any element's regionInstId, so the stored links stay
        // unchanged.
        this.anatomicalRegionJunctionsCollection = anatomicalRegionJunctionsCollection;
    }
}
