/*
 * Maps each physical_specimen row, keyed by the integer column physical_specimen, to an object
 * with a description and five many-to-one links: a tissue slice, an intact animal, a cultured
 * cell, a cellular fraction and an animal pool junction, each through its own foreign key column.
 * Applied protocol rows point back to it through their physicalSpecimenPhysicalSpecimen field.
 * Named queries load all rows, one row by key, or the rows with a given description. equals and
 * hashCode compare the key only.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "physical_specimen")
@NamedQueries({
    // The by-key query's parameter is named physicalSpecimen like the key field, and it matches
    // the primary key, so at most one row comes back.
    @NamedQuery(name = "PhysicalSpecimen.findAll", query = "SELECT p FROM PhysicalSpecimen p"),
    @NamedQuery(name = "PhysicalSpecimen.findByPhysicalSpecimen", query = "SELECT p FROM PhysicalSpecimen p WHERE p.physicalSpecimen = :physicalSpecimen"),
    @NamedQuery(name = "PhysicalSpecimen.findBySpecimenDesc", query = "SELECT p FROM PhysicalSpecimen p WHERE p.specimenDesc = :specimenDesc")})
public class PhysicalSpecimen implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "physical_specimen")
    private Integer physicalSpecimen;
    @Column(name = "specimen_desc")
    private String specimenDesc;
    // Names the field in AppliedProtocols that owns the physical_specimen_physical_specimen
    // column, and the collection is filled from that side.
    @OneToMany(mappedBy = "physicalSpecimenPhysicalSpecimen")
    private Collection<AppliedProtocols> appliedProtocolsCollection;
    @JoinColumn(name = "tissue_slice_id", referencedColumnName = "tissue_slice_id")
    @ManyToOne
    private TissueSlice tissueSliceId;
    // The five links are independent, and nothing here requires exactly one of them to be set, so
    // a specimen may have none or several.
    @JoinColumn(name = "intact_animal_id", referencedColumnName = "intact_animal_id")
    @ManyToOne
    private IntactAnimal intactAnimalId;
    @JoinColumn(name = "cultured_cell_id", referencedColumnName = "cultured_cell_id")
    @ManyToOne
    private CulturedCell culturedCellId;
    @JoinColumn(name = "cellular_fraction_id", referencedColumnName = "cellular_fraction_id")
    @ManyToOne
    private CellularFraction cellularFractionId;
    // Joins the local column animal_pool_junction_id to the column animal_junction_pool_id of the
    // junction table, whose words come in a different order. Both names must match the schema.
    @JoinColumn(name = "animal_pool_junction_id", referencedColumnName = "animal_junction_pool_id")
    @ManyToOne
    private AnimalPoolJunction animalPoolJunctionId;

    public PhysicalSpecimen() {
    }

    public PhysicalSpecimen(Integer physicalSpecimen) {
        this.physicalSpecimen = physicalSpecimen;
    }

    public Integer getPhysicalSpecimen() {
        return physicalSpecimen;
    }

    // Setting a new key on a loaded object changes its hash, so look-ups in hash-based collections
    // built earlier will miss it.
    public void setPhysicalSpecimen(Integer physicalSpecimen) {
        this.physicalSpecimen = physicalSpecimen;
    }

    public String getSpecimenDesc() {
        return specimenDesc;
    }

    public void setSpecimenDesc(String specimenDesc) {
        this.specimenDesc = specimenDesc;
    }

    public Collection<AppliedProtocols> getAppliedProtocolsCollection() {
        return appliedProtocolsCollection;
    }

    public void setAppliedProtocolsCollection(Collection<AppliedProtocols> appliedProtocolsCollection) {
        this.appliedProtocolsCollection = appliedProtocolsCollection;
    }

    public TissueSlice getTissueSliceId() {
        return tissueSliceId;
    }

    public void setTissueSliceId(TissueSlice tissueSliceId) {
        this.tissueSliceId = tissueSliceId;
    }

    public IntactAnimal getIntactAnimalId() {
        return intactAnimalId;
    }

    public void setIntactAnimalId(IntactAnimal intactAnimalId) {
        this.intactAnimalId = intactAnimalId;
    }

    public CulturedCell getCulturedCellId() {
        return culturedCellId;
    }

    public void setCulturedCellId(CulturedCell culturedCellId) {
        this.culturedCellId = culturedCellId;
    }

    public CellularFraction getCellularFractionId() {
        return cellularFractionId;
    }

    public void setCellularFractionId(CellularFraction cellularFractionId) {
        this.cellularFractionId = cellularFractionId;
    }

    public AnimalPoolJunction getAnimalPoolJunctionId() {
        return animalPoolJunctionId;
    }

    public void setAnimalPoolJunctionId(AnimalPoolJunction animalPoolJunctionId) {
        this.animalPoolJunctionId = animalPoolJunctionId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash equals the key's own hash, for example 42 for key 42, and is 0 while the key is
        // null.
        hash += (physicalSpecimen != null ? physicalSpecimen.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof PhysicalSpecimen)) {
            return false;
        }
        PhysicalSpecimen other = (PhysicalSpecimen) object;
        // Keys 42 and 42 are equal, 42 and null are not, and null with null is treated as equal.
        if ((this.physicalSpecimen == null && other.physicalSpecimen != null) || (this.physicalSpecimen != null && !this.physicalSpecimen.equals(other.physicalSpecimen))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "edu.ucsd.ncmir.ccdb.jpa.PhysicalSpecimen[physicalSpecimen=" + physicalSpecimen + "]";
    }
    
}
