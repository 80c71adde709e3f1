/*
 * Joins one CellularFraction to one SubcellularInstances row under its own integer key, so a
 * fraction can be linked to many subcellular instances and an instance to many fractions.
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
@Table(name = "cellularfraction_type_junction")
public class CellularfractionTypeJunction implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The junction has its own key with no generator rather than a composite of the two
     * references, so nothing here stops the same pair from being stored twice.
     */
    @Id
    @Column(name = "cellularfraction_type_junction_id")
    private Integer cellularfractionTypeJunctionId;
    /**
     * Owning side of CellularFraction.cellularfractionTypeJunctionCollection.
     */
    @JoinColumn(name = "cellular_fraction_id")
    @ManyToOne
    private CellularFraction cellularFractionId;
    /**
     * Join column subcellular_inist_id; the field keeps that spelling, which any mappedBy on the
     * other side must match.
     */
    @JoinColumn(name = "subcellular_inist_id")
    @ManyToOne
    private SubcellularInstances subcellularInistId;

    public Integer getCellularfractionTypeJunctionId() {
        return cellularfractionTypeJunctionId;
    }

    public void setCellularfractionTypeJunctionId(Integer cellularfractionTypeJunctionId) {
        this.cellularfractionTypeJunctionId = cellularfractionTypeJunctionId;
    }

    public CellularFraction getCellularFractionId() {
        return cellularFractionId;
    }

    public void setCellularFractionId(CellularFraction cellularFractionId) {
        this.cellularFractionId = cellularFractionId;
    }

    public SubcellularInstances getSubcellularInistId() {
        return subcellularInistId;
    }

    public void setSubcellularInistId(SubcellularInstances subcellularInistId) {
        this.subcellularInistId = subcellularInistId;
    }

}
