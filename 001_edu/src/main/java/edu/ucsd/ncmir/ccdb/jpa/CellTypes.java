/*
 * Describes a cell type with an ontology id, a preferred name, an ontology URI, a reference URL
 * and notes, and lists the CulturedCell and CellInstances rows that point to it. Unlike the other
 * entities in this group, it declares constructors: a no-argument one, which JPA needs to
 * instantiate loaded rows, and one that takes only the key.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "cell_types")
public class CellTypes implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "cell_type_id")
    private Integer cellTypeId;
    @Column(name = "cell_onto_id")
    private String cellOntoId;
    @Column(name = "preferred_cell_name")
    private String preferredCellName;
    @Column(name = "onto_uri")
    private String ontoUri;
    @Column(name = "reference_url")
    private String referenceUrl;
    private String notes;
    /**
     * Inverse of CulturedCell.cellType, a field name without the Id suffix used by the cellTypeId
     * mapping just below; the mappedBy string must match it exactly.
     */
    @OneToMany(mappedBy = "cellType")
    private Set<CulturedCell> culturedCellCollection;
    @OneToMany(mappedBy = "cellTypeId")
    private Set<CellInstances> cellInstancesCollection;

    /**
     * Required by JPA, which creates entities through a no-argument constructor before filling
     * their fields; declaring the other constructor removes the implicit one, so this must stay.
     */
    public CellTypes() {
    }

    /**
     * Sets only the key and leaves every other field, including both collections, null.
     */
    public CellTypes(Integer cellTypeId) {
        this.cellTypeId = cellTypeId;
    }

    public Integer getCellTypeId() {
        return cellTypeId;
    }

    public void setCellTypeId(Integer cellTypeId) {
        this.cellTypeId = cellTypeId;
    }

    public String getCellOntoId() {
        return cellOntoId;
    }

    public void setCellOntoId(String cellOntoId) {
        this.cellOntoId = cellOntoId;
    }

    public String getPreferredCellName() {
        return preferredCellName;
    }

    public void setPreferredCellName(String preferredCellName) {
        this.preferredCellName = preferredCellName;
    }

    public String getOntoUri() {
        return ontoUri;
    }

    public void setOntoUri(String ontoUri) {
        this.ontoUri = ontoUri;
    }

    public String getReferenceUrl() {
        return referenceUrl;
    }

    public void setReferenceUrl(String referenceUrl) {
        this.referenceUrl = referenceUrl;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Set<CulturedCell> getCulturedCellCollection() {
        return culturedCellCollection;
    }

    public void setCulturedCellCollection(Set<CulturedCell> culturedCellCollection) {
        this.culturedCellCollection = culturedCellCollection;
    }

    public Set<CellInstances> getCellInstancesCollection() {
        return cellInstancesCollection;
    }

    public void setCellInstancesCollection(Set<CellInstances> cellInstancesCollection) {
        this.cellInstancesCollection = cellInstancesCollection;
    }

}
