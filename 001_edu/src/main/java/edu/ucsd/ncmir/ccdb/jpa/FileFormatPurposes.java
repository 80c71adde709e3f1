/*
 * Maps rows of file_format_purposes, each giving a purpose text with a numeric data section and
 * notes, keyed by an integer id. It is the inverse side of the link from FileFormatMappings and
 * exposes the mappings that point at it as a collection. The named queries select purposes by id,
 * data section, purpose text or notes. Equals and hashCode use only the id.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "file_format_purposes")
@NamedQueries({
    // findByPurpose and findByNotes compare strings with =, so they match exact text only.
    // findByDataSection can return several purposes that share one section number.
    @NamedQuery(name = "FileFormatPurposes.findAll", query = "SELECT f FROM FileFormatPurposes f"),
    @NamedQuery(name = "FileFormatPurposes.findByFileFormatPurposeId", query = "SELECT f FROM FileFormatPurposes f WHERE f.fileFormatPurposeId = :fileFormatPurposeId"),
    @NamedQuery(name = "FileFormatPurposes.findByDataSection", query = "SELECT f FROM FileFormatPurposes f WHERE f.dataSection = :dataSection"),
    @NamedQuery(name = "FileFormatPurposes.findByPurpose", query = "SELECT f FROM FileFormatPurposes f WHERE f.purpose = :purpose"),
    @NamedQuery(name = "FileFormatPurposes.findByNotes", query = "SELECT f FROM FileFormatPurposes f WHERE f.notes = :notes")})
public class FileFormatPurposes implements Serializable {
    private static final long serialVersionUID = 1L;
    // The id is assigned by the application, since no generator is declared, and it must be set
    // before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "file_format_purpose_id")
    private Integer fileFormatPurposeId;
    @Column(name = "data_section")
    private Integer dataSection;
    @Column(name = "purpose")
    private String purpose;
    @Column(name = "notes")
    private String notes;
    // mappedBy names the purposeId field of FileFormatMappings as the owner of the purpose_id
    // foreign key, so this collection is filled from that column. Changing the collection without
    // also setting purposeId on each mapping does not change the database.
    @OneToMany(mappedBy = "purposeId")
    private Collection<FileFormatMappings> fileFormatMappingsCollection;

    public FileFormatPurposes() {
    }

    public FileFormatPurposes(Integer fileFormatPurposeId) {
        this.fileFormatPurposeId = fileFormatPurposeId;
    }

    public Integer getFileFormatPurposeId() {
        return fileFormatPurposeId;
    }

    public void setFileFormatPurposeId(Integer fileFormatPurposeId) {
        this.fileFormatPurposeId = fileFormatPurposeId;
    }

    public Integer getDataSection() {
        return dataSection;
    }

    public void setDataSection(Integer dataSection) {
        this.dataSection = dataSection;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    // Returns the held collection itself, so changes made through it act on this entity's state.
    // It is null on an instance built with either constructor until it is set or loaded.
    public Collection<FileFormatMappings> getFileFormatMappingsCollection() {
        return fileFormatMappingsCollection;
    }

    public void setFileFormatMappingsCollection(Collection<FileFormatMappings> fileFormatMappingsCollection) {
        this.fileFormatMappingsCollection = fileFormatMappingsCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // For example, id 3 gives hash 3 and a null id gives 0.
        hash += (fileFormatPurposeId != null ? fileFormatPurposeId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof FileFormatPurposes)) {
            return false;
        }
        FileFormatPurposes other = (FileFormatPurposes) object;
        // The same id-only test as hashCode: matching ids mean equal, whatever the purpose text,
        // notes or data section hold.
        if ((this.fileFormatPurposeId == null && other.fileFormatPurposeId != null) || (this.fileFormatPurposeId != null && !this.fileFormatPurposeId.equals(other.fileFormatPurposeId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "edu.ucsd.ncmir.ccdb.jpa.FileFormatPurposes[fileFormatPurposeId=" + fileFormatPurposeId + "]";
    }
    
}
