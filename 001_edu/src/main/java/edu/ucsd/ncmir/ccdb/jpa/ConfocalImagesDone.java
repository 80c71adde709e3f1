package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps a row of confocal_images_done that is tied to a FluorescentImages row through
 * fluorescent_images_id.
 */
@Entity
@Table(name = "confocal_images_done")
public class ConfocalImagesDone implements Serializable {
    @Id
    @Column(name = "confocal_image_id")
    private Integer confocalImageId;
    @ManyToOne
    @JoinColumn(name = "fluorescent_images_id")
    private FluorescentImages fluorescentImagesId;
    private static final long serialVersionUID = 1L;
}
