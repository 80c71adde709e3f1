/*
 * Maps an image_info row that holds a file path, a size, two binary payloads, the wib_url string
 * and a modification time. It also carries three inverse sets of rows that reference it by their
 * imageInfoId field. The id annotation is on a field, so the provider reads and writes the fields
 * directly and bypasses the accessors. On a freshly constructed instance the sets stay null until
 * the application sets them or a load fills them.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "image_info")
public class ImageInfo implements Serializable {
    /**
     * No generator is declared, so the caller supplies this key before persisting.
     */
    @Id
    @Column(name = "image_info_id")
    private Integer imageInfoId;
    @Column(name = "file_path")
    private String filePath;
    /**
     * A Long, so values beyond the Integer range fit; null when the column is NULL.
     */
    @Column(name = "image_size")
    private Long imageSize;
    /**
     * No Lob or lazy fetch is declared, so both byte arrays are loaded with every row of this
     * entity.
     */
    @Column(name = "display_file")
    private byte[] displayFile;
    @Column(name = "thumbnail_file")
    private byte[] thumbnailFile;
    private Integer mpid;
    @Column(name = "wib_url")
    private String wibUrl;
    @Column(name = "modified_time")
    private Timestamp modifiedTime;
    /**
     * Inverse sides owned by the imageInfoId field of Image2dAnnotationXmlSet, MapFiles and
     * RawImages, so links are stored only by setting that field.
     */
    @OneToMany(mappedBy = "imageInfoId")
    private Set<Image2dAnnotationXmlSet> image2dAnnotationXmlSetCollection;
    @OneToMany(mappedBy = "imageInfoId")
    private Set<MapFiles> mapFilesCollection;
    @OneToMany(mappedBy = "imageInfoId")
    private Set<RawImages> rawImagesCollection;
    private static final long serialVersionUID = 1L;

    public ImageInfo() {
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
     * Returns the stored array itself, not a copy, so writing into it changes the entity's state.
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

    public String getWibUrl() {
        return wibUrl;
    }

    public void setWibUrl(String wibUrl) {
        this.wibUrl = wibUrl;
    }

    public Timestamp getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Timestamp modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public Set<Image2dAnnotationXmlSet> getImage2dAnnotationXmlSetCollection() {
        return image2dAnnotationXmlSetCollection;
    }

    public void setImage2dAnnotationXmlSetCollection(Set<Image2dAnnotationXmlSet> image2dAnnotationXmlSetCollection) {
        this.image2dAnnotationXmlSetCollection = image2dAnnotationXmlSetCollection;
    }

    public Set<MapFiles> getMapFilesCollection() {
        return mapFilesCollection;
    }

    public void setMapFilesCollection(Set<MapFiles> mapFilesCollection) {
        this.mapFilesCollection = mapFilesCollection;
    }

    public Set<RawImages> getRawImagesCollection() {
        return rawImagesCollection;
    }

    public void setRawImagesCollection(Set<RawImages> rawImagesCollection) {
        this.rawImagesCollection = rawImagesCollection;
    }
    
}
