/*
 * Maps one row of tissue_anatomical_region_junction, which pairs an AnatomicalRegionInst with a
 * TissueSlice. A slice and a region can each appear in many rows, with one row per pairing, and
 * each row has its own key.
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
@Table(name = "tissue_anatomical_region_junction")
public class TissueAnatomicalRegionJunction implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "tissue_anatomical_id")
    private Integer tissueAnatomicalId;
    /**
     * The owning side is here for both links. The tissueAnatomicalRegionJunctionCollection of
     * TissueSlice is read from the tissueId field below.
     */
    @ManyToOne
    @JoinColumn(name = "region_inst_id")
    private AnatomicalRegionInst regionInstId;
    @ManyToOne
    @JoinColumn(name = "tissue_id")
    private TissueSlice tissueId;

    public TissueAnatomicalRegionJunction() {
    }

    public Integer getTissueAnatomicalId() {
        return tissueAnatomicalId;
    }

    public void setTissueAnatomicalId(Integer tissueAnatomicalId) {
        this.tissueAnatomicalId = tissueAnatomicalId;
    }

    public AnatomicalRegionInst getRegionInstId() {
        return regionInstId;
    }

    public void setRegionInstId(AnatomicalRegionInst regionInstId) {
        this.regionInstId = regionInstId;
    }

    public TissueSlice getTissueId() {
        return tissueId;
    }

    public void setTissueId(TissueSlice tissueId) {
        this.tissueId = tissueId;
    }

}
