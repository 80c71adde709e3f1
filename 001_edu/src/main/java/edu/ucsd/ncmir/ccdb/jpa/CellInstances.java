/*
 * Represents a cell instance of one CellTypes row, keyed by a String rather than a number, with
 * notes. Two inverse collections list the CulturedcellCelltypeJunction and AnatomicalCellJunctions
 * rows whose cellInstId field points here; both sets are mapped by those entities, so links are
 * created by setting cellInstId on them.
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
@Table(name = "cell_instances")
public class CellInstances implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The key is a String column cell_inst_id with no generator, so it must be set before persist
     * and, being a String, compared with equals rather than ==.
     */
    @Id
    @Column(name = "cell_inst_id")
    private String cellInstId;
    private String notes;
    /**
     * Owning many-to-one on cell_type_id; CellTypes.cellInstancesCollection is its inverse.
     */
    @JoinColumn(name = "cell_type_id")
    @ManyToOne
    private CellTypes cellTypeId;
    @OneToMany(mappedBy = "cellInstId")
    private Set<CulturedcellCelltypeJunction> culturedcellCelltypeJunctionCollection;
    @OneToMany(mappedBy = "cellInstId")
    private Set<AnatomicalCellJunctions> anatomicalCellJunctionsCollection;

    public String getCellInstId() {
        return cellInstId;
    }

    public void setCellInstId(String cellInstId) {
        this.cellInstId = cellInstId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public CellTypes getCellTypeId() {
        return cellTypeId;
    }

    public void setCellTypeId(CellTypes cellTypeId) {
        this.cellTypeId = cellTypeId;
    }

    public Set<CulturedcellCelltypeJunction> getCulturedcellCelltypeJunctionCollection() {
        return culturedcellCelltypeJunctionCollection;
    }

    public void setCulturedcellCelltypeJunctionCollection(Set<CulturedcellCelltypeJunction> culturedcellCelltypeJunctionCollection) {
        this.culturedcellCelltypeJunctionCollection = culturedcellCelltypeJunctionCollection;
    }

    public Set<AnatomicalCellJunctions> getAnatomicalCellJunctionsCollection() {
        return anatomicalCellJunctionsCollection;
    }

    public void setAnatomicalCellJunctionsCollection(Set<AnatomicalCellJunctions> anatomicalCellJunctionsCollection) {
        this.anatomicalCellJunctionsCollection = anatomicalCellJunctionsCollection;
    }

}
