/*
 * Describes a data purpose by name, together with a table name and a primary-key column name
 * stored as plain strings, and files it under one CcdbDataSection. The section link is an owning
 * many-to-one; the CcdbDataMapping set is the inverse side, filled from CcdbDataMapping.purposeId.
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
@Table(name = "ccdb_data_purpose")
public class CcdbDataPurpose implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "data_purpose_id")
    private Integer dataPurposeId;
    @Column(name = "purpose_name")
    private String purposeName;
    /**
     * tableName and tablePkCol are ordinary string columns; nothing here checks that they name a
     * real table or column.
     */
    @Column(name = "table_name")
    private String tableName;
    @Column(name = "table_pk_col")
    private String tablePkCol;
    /**
     * Owning side of the section link: setting this field writes data_section_id, while
     * CcdbDataSection's collection only mirrors it.
     */
    @JoinColumn(name = "data_section_id")
    @ManyToOne
    private CcdbDataSection dataSectionId;
    @OneToMany(mappedBy = "purposeId")
    private Set<CcdbDataMapping> ccdbDataMappingCollection;

    public Integer getDataPurposeId() {
        return dataPurposeId;
    }

    public void setDataPurposeId(Integer dataPurposeId) {
        this.dataPurposeId = dataPurposeId;
    }

    public String getPurposeName() {
        return purposeName;
    }

    public void setPurposeName(String purposeName) {
        this.purposeName = purposeName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTablePkCol() {
        return tablePkCol;
    }

    public void setTablePkCol(String tablePkCol) {
        this.tablePkCol = tablePkCol;
    }

    public CcdbDataSection getDataSectionId() {
        return dataSectionId;
    }

    public void setDataSectionId(CcdbDataSection dataSectionId) {
        this.dataSectionId = dataSectionId;
    }

    public Set<CcdbDataMapping> getCcdbDataMappingCollection() {
        return ccdbDataMappingCollection;
    }

    public void setCcdbDataMappingCollection(Set<CcdbDataMapping> ccdbDataMappingCollection) {
        this.ccdbDataMappingCollection = ccdbDataMappingCollection;
    }

}
