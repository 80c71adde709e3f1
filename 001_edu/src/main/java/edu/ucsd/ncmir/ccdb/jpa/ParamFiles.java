/*
 * Maps one row of param_files through JPA, linking a parameter file value to the image set it
 * belongs to and to its kind from ParamFileTypes.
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
@Table(name = "param_files")
public class ParamFiles implements Serializable {

    private static final long serialVersionUID = 1L;
    
    @Id
    @Column(name = "param_file_id")
    private Integer paramFileId;
    
    @Column(name = "param_file")
    private String paramFile;
    
    /**
     * Despite its name, the field holds the whole ImageSets object; JPA writes that entity's key
     * into image_set_id, and leaving it null stores no image set reference.
     */
    @JoinColumn(name = "image_set_id")
    @ManyToOne
    private ImageSets imageSetId;
    
    /**
     * This side owns the link that ParamFileTypes exposes through paramFilesCollection, so setting
     * this field and saving is what changes the stored type.
     */
    @JoinColumn(name = "param_file_type_id")
    @ManyToOne
    private ParamFileTypes paramFileTypeId;

    public ParamFiles() {
    }

    public Integer getParamFileId() {
        return paramFileId;
    }

    public void setParamFileId(Integer paramFileId) {
        this.paramFileId = paramFileId;
    }

    public String getParamFile() {
        return paramFile;
    }

    public void setParamFile(String paramFile) {
        this.paramFile = paramFile;
    }

    public ImageSets getImageSetId() {
        return imageSetId;
    }

    public void setImageSetId(ImageSets imageSetId) {
        this.imageSetId = imageSetId;
    }

    public ParamFileTypes getParamFileTypeId() {
        return paramFileTypeId;
    }

    public void setParamFileTypeId(ParamFileTypes paramFileTypeId) {
        this.paramFileTypeId = paramFileTypeId;
    }
    
}
