/*
 * Maps the image_info_copy table with the same first six columns as ImageInfo but no
 * relationships, wib_url or modification time. It is a separate entity, so no mapping ties its
 * rows to image_info rows.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "image_info_copy")
public class ImageInfoCopy implements Serializable {
    /**
     * Uses the image_info_id column name as ImageInfo does, yet it is an independent key that the
     * caller must assign.
     */
    @Id
    @Column(name = "image_info_id")
    private Integer imageInfoId;
    @Column(name = "file_path")
    private String filePath;
    @Column(name = "image_size")
    private Long imageSize;
    /**
     * Loaded eagerly with each row, as neither array declares a Lob or lazy fetch.
     */
    @Column(name = "display_file")
    private byte[] displayFile;
    @Column(name = "thumbnail_file")
    private byte[] thumbnailFile;
    private Integer mpid;
    private static final long serialVersionUID = 1L;

    public ImageInfoCopy() {
    }

    public Integer getImageInfoId() {
        return imageInfoId;
    }

    public void setImageInfoId(Integer imageInfoId) {
        this.imageInfoId = imageInfoId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getImageSize() {
        return imageSize;
    }

    public void setImageSize(Long imageSize) {
        this.imageSize = imageSize;
    }

    /**
     * Hands back the stored array, so changes to it alter this entity.
     */
    public byte[] getDisplayFile() {
        return displayFile;
    }

    public void setDisplayFile(byte[] displayFile) {
        this.displayFile = displayFile;
    }

    public byte[] getThumbnailFile() {
        return thumbnailFile;
    }

    public void setThumbnailFile(byte[] thumbnailFile) {
        this.thumbnailFile = thumbnailFile;
    }

    public Integer getMpid() {
        return mpid;
    }

    public void setMpid(Integer mpid) {
        this.mpid = mpid;
    }
    
}
