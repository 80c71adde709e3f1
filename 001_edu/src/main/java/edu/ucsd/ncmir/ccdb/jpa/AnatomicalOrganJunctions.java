/*
 * Maps a row of anatomical_organ_junctions, which pairs one AnatomicalDetails record with one
 * OrganInstances record through two foreign-key columns. Both references are owning sides, so
 * their values are what gets saved. AnatomicalDetails reads these rows back through its
 * anatomicalOrganJunctionsCollection.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "anatomical_organ_junctions")
public class AnatomicalOrganJunctions implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * No generator is declared, so the caller sets this key before persist.
     */
    @Id
    @Column(name = "organ_junction_id")
    private Integer organJunctionId;

    @ManyToOne
    @JoinColumn(name = "anatomical_details_id")
    private AnatomicalDetails anatomicalDetailsId;

    /**
     * Holds the OrganInstances object, not a key. Its key is written into organ_inst_id, and the
     * object loads eagerly by default.
     */
    @ManyToOne
    @JoinColumn(name = "organ_inst_id")
    private OrganInstances organInstId;

    /**
     * @return the organJunctionId
     */
    public Integer getOrganJunctionId() {
        return this.organJunctionId;
    }

    /**
     * @param organJunctionId the organJunctionId to set
     */
    public void setOrganJunctionId(Integer organJunctionId) {
        this.organJunctionId = organJunctionId;
    }

    /**
     * @return the anatomicalDetailsId
     */
    public AnatomicalDetails getAnatomicalDetailsId() {
        return this.anatomicalDetailsId;
    }

    /**
     * @param anatomicalDetailsId the anatomicalDetailsId to set
     */
    public void setAnatomicalDetailsId(AnatomicalDetails anatomicalDetailsId) {
        this.anatomicalDetailsId = anatomicalDetailsId;
    }

    /**
     * @return the organInstId
     */
    public OrganInstances getOrganInstId() {
        return this.organInstId;
    }

    /**
     * @param organInstId the organInstId to set
     */
    public void setOrganInstId(OrganInstances organInstId) {
        // Repointing this field moves the junction to another organ instance when the entity is
        // next flushed.
        this.organInstId = organInstId;
    }
}
