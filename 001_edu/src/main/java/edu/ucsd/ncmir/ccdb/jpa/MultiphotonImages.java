/*
 * Maps a multiphoton_images row: an id and a many-to-one link to FluorescentImages through the
 * fluorescent_images_id foreign key, which this entity owns.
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
@Table(name = "multiphoton_images")
public class MultiphotonImages implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "multiphoton_image_id")
    private Integer multiphotonImageId;
    @ManyToOne
    @JoinColumn(name = "fluorescent_images_id")
    private FluorescentImages fluorescentImagesId;

    public Integer getMultiphotonImageId() {
        return multiphotonImageId;
    }

    public void setMultiphotonImageId(Integer multiphotonImageId) {
        this.multiphotonImageId = multiphotonImageId;
    }

    public FluorescentImages getFluorescentImagesId() {
        return fluorescentImagesId;
    }

    public void setFluorescentImagesId(FluorescentImages fluorescentImagesId) {
        this.fluorescentImagesId = fluorescentImagesId;
    }

}
