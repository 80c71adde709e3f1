/*
 * Links one file format purpose to one file format through the file_format_mappings table, with
 * one row per pairing and its own integer id. Both links are many-to-one, so this entity owns the
 * purpose_id and file_format_id foreign key columns, which FileFormatPurposes reads back through
 * its mappedBy collection. Equality and hashing use the mapping id only.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "file_format_mappings")
@NamedQueries({
    // Only the whole-table and by-id lookups are declared here. findByFileFormatMappingId binds a
    // parameter named fileFormatMappingId.
    @NamedQuery(name = "FileFormatMappings.findAll", query = "SELECT f FROM FileFormatMappings f"),
    @NamedQuery(name = "FileFormatMappings.findByFileFormatMappingId", query = "SELECT f FROM FileFormatMappings f WHERE f.fileFormatMappingId = :fileFormatMappingId")})
public class FileFormatMappings implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "file_format_mapping_id")
    private Integer fileFormatMappingId;
    // purpose_id stores the value of file_format_purpose_id from the purposes table, but this
    // field holds the whole FileFormatPurposes entity, not the integer. Setting this field is what
    // writes the foreign key.
    @JoinColumn(name = "purpose_id", referencedColumnName = "file_format_purpose_id")
    @ManyToOne
    private FileFormatPurposes purposeId;
    // The format side works the same way: file_format_id refers to the file_format_id column
    // behind the FileFormats entity.
    @JoinColumn(name = "file_format_id", referencedColumnName = "file_format_id")
    @ManyToOne
    private FileFormats fileFormatId;

    public FileFormatMappings() {
    }

    public FileFormatMappings(Integer fileFormatMappingId) {
        this.fileFormatMappingId = fileFormatMappingId;
    }

    public Integer getFileFormatMappingId() {
        return fileFormatMappingId;
    }

    public void setFileFormatMappingId(Integer fileFormatMappingId) {
        this.fileFormatMappingId = fileFormatMappingId;
    }

    public FileFormatPurposes getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(FileFormatPurposes purposeId) {
        this.purposeId = purposeId;
    }

    public FileFormats getFileFormatId() {
        return fileFormatId;
    }

    public void setFileFormatId(FileFormats fileFormatId) {
        this.fileFormatId = fileFormatId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Id 5 hashes to 5 and a null id hashes to 0, which matches equals, since it also compares
        // only the id.
        hash += (fileFormatMappingId != null ? fileFormatMappingId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof FileFormatMappings)) {
            return false;
        }
        FileFormatMappings other = (FileFormatMappings) object;
        // Unequal when exactly this side's id is null, or when this side's id is set and is not
        // equal to the other's. The related purpose and format are not compared.
        if ((this.fileFormatMappingId == null && other.fileFormatMappingId != null) || (this.fileFormatMappingId != null && !this.fileFormatMappingId.equals(other.fileFormatMappingId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "edu.ucsd.ncmir.ccdb.jpa.FileFormatMappings[fileFormatMappingId=" + fileFormatMappingId + "]";
    }
    
}
