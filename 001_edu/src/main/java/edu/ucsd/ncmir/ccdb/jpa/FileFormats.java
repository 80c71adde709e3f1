package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Maps file_formats as a read-only lookup of a format id and its name, since the class has getters
 * but no setters.
 */
@Entity
@Table(name = "file_formats")
public class FileFormats implements Serializable {
    @Id
    @Column(name = "file_format_id")
    private Integer fileFormatId;
    @Column(name = "file_format")
    private String fileFormat;
    private static final long serialVersionUID = 1L;

    public Integer getFileFormatId() {
        return fileFormatId;
    }

    public String getFileFormat() {
        return fileFormat;
    }
}
