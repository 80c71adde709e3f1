/*
 * Maps a row of anatomical_cell_junctions, which pairs one AnatomicalDetails record with one
 * CellInstances record through two foreign-key columns. Both references are owning sides, so
 * setting them is what the provider saves. AnatomicalDetails reads these rows back through its
 * anatomicalCellJunctionsCollection.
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
@Table(name = "anatomical_cell_junctions")
public class AnatomicalCellJunctions implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * No generator is declared, so the caller must assign this key before persist.
     */
    @Id
    @Column(name = "cell_junction_id")
    private Integer cellJunctionId;

    /**
     * Holds the referenced object, not its key. The key is written to anatomical_details_id, and
     * by default the object is loaded eagerly.
     */
    @ManyToOne
    @JoinColumn(name = "anatomical_details_id")
    private AnatomicalDetails anatomicalDetailsId;

    @ManyToOne
    @JoinColumn(name = "cell_inst_id")
    private CellInstances cellInstId;

    /**
     * @return the cellJunctionId
     */
    public Integer getCellJunctionId() {
        return this.cellJunctionId;
    }

    /**
     * @param cellJunctionId the cellJunctionId to set
     */
    public void setCellJunctionId(Integer cellJunctionId) {
        this.cellJunctionId = cellJunctionId;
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
     * @return the cellInstId
     */
    public CellInstances getCellInstId() {
        return this.cellInstId;
    }

    /**
     * @param cellInstId the cellInstId to set
     */
    public void setCellInstId(CellInstances cellInstId) {
        this.cellInstId = cellInstId;
    } 
}
