/*
 * Maps a row of epifluorescent_images_done, which holds only its own id and a link to a
 * FluorescentImages row. The caller assigns the id because no generator is declared.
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
@Table(name = "epifluorescent_images_done")
public class EpifluorescentImagesDone implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "epifluorescent_image_id")
    private Integer epifluorescentImageId;

    /**
     * Owning side of fluorescent_images_id. The field holds the whole FluorescentImages entity
     * rather than just its key, and setting it writes the column.
     */
    @ManyToOne
    @JoinColumn(name = "fluorescent_images_id")
    private FluorescentImages fluorescentImagesId;

    public EpifluorescentImagesDone() {
    }

    public Integer getEpifluorescentImageId() {
        return epifluorescentImageId;
    }

    public void setEpifluorescentImageId(Integer epifluorescentImageId) {
        this.epifluorescentImageId = epifluorescentImageId;
    }

    public FluorescentImages getFluorescentImagesId() {
        return fluorescentImagesId;
    }

    public void setFluorescentImagesId(FluorescentImages fluorescentImagesId) {
        this.fluorescentImagesId = fluorescentImagesId;
    }

}
