/*
 * Links a file path, with a description and a confirmed flag, to the records it belongs to: a
 * CcdbDataPurpose plus any of an ImageSets row, a MicroscopyProducts row, a Reconstructions row
 * and a Segmentation row. Each of these five links is a many-to-one join column that this entity
 * owns, so setting the field here is what writes the foreign key. CcdbDataPurpose reads these rows
 * back through its mapped collection.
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
@Table(name = "ccdb_data_mapping")
public class CcdbDataMapping implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The key has no generator, so it must be set before the row is persisted.
     */
    @Id
    @Column(name = "ccdb_data_mapping_id")
    private Integer ccdbDataMappingId;
    @Column(name = "file_path")
    private String filePath;
    /**
     * Boolean rather than boolean, so a null column loads as null and callers must check it before
     * unboxing.
     */
    private Boolean confirmed;
    private String description;
    @JoinColumn(name = "purpose_id")
    @ManyToOne
    private CcdbDataPurpose purposeId;
    @JoinColumn(name = "image_set_id")
    @ManyToOne
    private ImageSets imageSetId;
    @JoinColumn(name = "mpid")
    @ManyToOne
    private MicroscopyProducts mpid;
    @JoinColumn(name = "recon_id")
    @ManyToOne
    private Reconstructions reconId;
    @JoinColumn(name = "seg_id")
    @ManyToOne
    private Segmentation segId;

    public Integer getCcdbDataMappingId() {
        return ccdbDataMappingId;
    }

    public void setCcdbDataMappingId(Integer ccdbDataMappingId) {
        this.ccdbDataMappingId = ccdbDataMappingId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public CcdbDataPurpose getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(CcdbDataPurpose purposeId) {
        this.purposeId = purposeId;
    }

    public ImageSets getImageSetId() {
        return imageSetId;
    }

    public void setImageSetId(ImageSets imageSetId) {
        this.imageSetId = imageSetId;
    }

    public MicroscopyProducts getMpid() {
        return mpid;
    }

    public void setMpid(MicroscopyProducts mpid) {
        this.mpid = mpid;
    }

    public Reconstructions getReconId() {
        return reconId;
    }

    public void setReconId(Reconstructions reconId) {
        this.reconId = reconId;
    }

    public Segmentation getSegId() {
        return segId;
    }

    public void setSegId(Segmentation segId) {
        this.segId = segId;
    }

}
