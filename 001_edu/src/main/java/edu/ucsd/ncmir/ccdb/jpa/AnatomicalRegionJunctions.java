/*
 * Maps a row of anatomical_region_junctions, which pairs one AnatomicalDetails record with one
 * AnatomicalRegionInst record through two foreign-key columns. Both references are owning sides.
 * The inverse sets anatomicalRegionJunctionsCollection on AnatomicalDetails and on
 * AnatomicalRegionInst list these rows.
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
@Table(name = "anatomical_region_junctions")
public class AnatomicalRegionJunctions implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * No generator is declared, so the caller assigns this key before persist.
     */
    @Id
    @Column(name = "region_junction_id")
    private Integer regionJunctionId;

    @ManyToOne
    @JoinColumn(name = "anatomical_details_id")
    private AnatomicalDetails anatomicalDetailsId;

    /**
     * Holds the AnatomicalRegionInst object. Its String key is written into region_inst_id, and
     * the object is loaded eagerly by default.
     */
    @ManyToOne
    @JoinColumn(name = "region_inst_id")
    private AnatomicalRegionInst regionInstId;

    /**
     * @return the regionJunctionId
     */
    public Integer getRegionJunctionId() {
        return this.regionJunctionId;
    }

    /**
     * @param regionJunctionId the regionJunctionId to set
     */
    public void setRegionJunctionId(Integer regionJunctionId) {
        this.regionJunctionId = regionJunctionId;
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
     * @return the regionInstId
     */
    public AnatomicalRegionInst getRegionInstId() {
        return this.regionInstId;
    }

    /**
     * @param regionInstId the regionInstId to set
     */
    public void setRegionInstId(AnatomicalRegionInst regionInstId) {
        this.regionInstId = regionInstId;
    }
}
