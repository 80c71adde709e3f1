/*
 * Stores a file path and a note under a Long key and exposes the TaggedMpFile rows that refer to
 * it through their ccdbFileId field.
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
@Table(name = "ccdb_file")
public class CcdbFile implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The id is a Long, not an Integer, and has no generator, so callers assign it before persist.
     */
    @Id
    @Column(name = "ccdb_file_id")
    private Long ccdbFileId;
    @Column(name = "file_path")
    private String filePath;
    private String note;
    /**
     * Inverse side owned by TaggedMpFile.ccdbFileId; the getter returns the held set itself, so
     * changes through it alter this entity's state but are not written as foreign keys.
     */
    @OneToMany(mappedBy = "ccdbFileId")
    private Set<TaggedMpFile> taggedMpFileCollection;

    public Long getCcdbFileId() {
        return ccdbFileId;
    }

    public void setCcdbFileId(Long ccdbFileId) {
        this.ccdbFileId = ccdbFileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Set<TaggedMpFile> getTaggedMpFileCollection() {
        return taggedMpFileCollection;
    }

    public void setTaggedMpFileCollection(Set<TaggedMpFile> taggedMpFileCollection) {
        this.taggedMpFileCollection = taggedMpFileCollection;
    }

}
