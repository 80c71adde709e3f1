package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps a row of image_sets_used that records that an ImageSets row was used by a Reconstructions
 * row.
 */
@Entity
@Table(name = "image_sets_used")
public class ImageSetsUsed implements Serializable {
    @Id
    private Integer id;
    @ManyToOne
    @JoinColumn(name = "image_set_id")
    private ImageSets imageSetId;
    @ManyToOne
    @JoinColumn(name = "recon_id")
    private Reconstructions reconId;
    private static final long serialVersionUID = 1L;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageSetId(ImageSets imageSetId) {
        this.imageSetId = imageSetId;
    }

    public void setReconId(Reconstructions reconId) {
        this.reconId = reconId;
    }
}
