/*
 * Maps a row of specimen_anatomical_junction, a link table in which each row pairs one Specimen
 * with one AnatomicalRegionInst through two owning many-to-one fields. The accessors only read or
 * replace fields.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 *
 * JPA entity corresponding to specimen_anatomical_junction table 
 */
@Entity
@Table(name = "specimen_anatomical_junction")
public class SpecimenAnatomicalJunction implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Has its own caller-assigned key rather than a composite of the two links, so nothing here
     * stops two rows from pairing the same specimen and region.
     */
    @Id
    @Column(name = "specimen_anatomical_junction_id")
    private Integer specimenAnatomicalJunctionId;
    /**
     * Each join column stores the key of the referenced row, and setting the field is what changes
     * that column.
     */
    @ManyToOne
    @JoinColumn(name = "region_inst_id")
    private AnatomicalRegionInst regionInstId;
    @ManyToOne
    @JoinColumn(name = "specimen_id")
    private Specimen specimenId;

    public SpecimenAnatomicalJunction() {
    }

    public Integer getSpecimenAnatomicalJunctionId() {
        return specimenAnatomicalJunctionId;
    }

    public void setSpecimenAnatomicalJunctionId(Integer specimenAnatomicalJunctionId) {
        this.specimenAnatomicalJunctionId = specimenAnatomicalJunctionId;
    }

    public AnatomicalRegionInst getRegionInstId() {
        return regionInstId;
    }

    public void setRegionInstId(AnatomicalRegionInst regionInstId) {
        this.regionInstId = regionInstId;
    }

    public Specimen getSpecimenId() {
        return specimenId;
    }

    public void setSpecimenId(Specimen specimenId) {
        this.specimenId = specimenId;
    }
}
