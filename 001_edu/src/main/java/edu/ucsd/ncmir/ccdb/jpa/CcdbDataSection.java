/*
 * Names a data section and lists the CcdbDataPurpose rows filed under it, forming the top of a
 * section, purpose and mapping chain together with CcdbDataPurpose and CcdbDataMapping.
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
@Table(name = "ccdb_data_section")
public class CcdbDataSection implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Caller-assigned key; no generator is declared.
     */
    @Id
    @Column(name = "data_section_id")
    private Integer dataSectionId;
    @Column(name = "section_name")
    private String sectionName;
    /**
     * Inverse of CcdbDataPurpose.dataSectionId: to move a purpose between sections, change that
     * field, since edits to this set are not written.
     */
    @OneToMany(mappedBy = "dataSectionId")
    private Set<CcdbDataPurpose> ccdbDataPurposeCollection;

    public Integer getDataSectionId() {
        return dataSectionId;
    }

    public void setDataSectionId(Integer dataSectionId) {
        this.dataSectionId = dataSectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public Set<CcdbDataPurpose> getCcdbDataPurposeCollection() {
        return ccdbDataPurposeCollection;
    }

    public void setCcdbDataPurposeCollection(Set<CcdbDataPurpose> ccdbDataPurposeCollection) {
        this.ccdbDataPurposeCollection = ccdbDataPurposeCollection;
    }

}
