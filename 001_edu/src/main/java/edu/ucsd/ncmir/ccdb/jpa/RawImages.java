package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps a row of raw_images that links an ImageInfo row to the ImageSets row that holds it as a raw
 * image.
 */
@Entity
@Table(name = "raw_images")
public class RawImages implements Serializable {
    @Id
    private Integer id;
    @ManyToOne
    @JoinColumn(name = "image_info_id")
    private ImageInfo imageInfoId;
    @ManyToOne
    @JoinColumn(name = "raw_image_set_id")
    private ImageSets rawImageSetId;
    private static final long serialVersionUID = 1L;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageInfoId(ImageInfo imageInfoId) {
        this.imageInfoId = imageInfoId;
    }

    public void setRawImageSetId(ImageSets rawImageSetId) {
        this.rawImageSetId = rawImageSetId;
    }
}
