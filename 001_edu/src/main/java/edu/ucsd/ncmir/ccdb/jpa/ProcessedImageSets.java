package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps a row of processed_image_sets that links a source ImageSets row to the ImageSets row that
 * results from it.
 */
@Entity
@Table(name = "processed_image_sets")
public class ProcessedImageSets implements Serializable {
    @Id
    private Integer id;
    /**
     * Both columns reference the same ImageSets entity, so only the field names tell the result
     * and the source apart.
     */
    @ManyToOne
    @JoinColumn(name = "result_image_set_id")
    private ImageSets resultImageSetId;
    @ManyToOne
    @JoinColumn(name = "source_image_set_id")
    private ImageSets sourceImageSetId;
    private static final long serialVersionUID = 1L;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setResultImageSetId(ImageSets resultImageSetId) {
        this.resultImageSetId = resultImageSetId;
    }

    public void setSourceImageSetId(ImageSets sourceImageSetId) {
        this.sourceImageSetId = sourceImageSetId;
    }
}
