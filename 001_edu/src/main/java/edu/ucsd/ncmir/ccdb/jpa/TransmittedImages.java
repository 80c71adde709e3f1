/*
 * Maps a row of transmitted_images: a type, a light source and notes, attached to one
 * LmproductChannels record through channel_id. The JPA provider or the setters fill the plain
 * values without checks. The channel reference is the only link.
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
@Table(name = "transmitted_images")
public class TransmittedImages implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This is an Integer primary key with no generator, so it must be assigned before persisting.
     */
    @Id
    @Column(name = "transmitted_images_id")
    private Integer transmittedImagesId;
    @Column(name = "transmitted_type")
    private String transmittedType;
    @Column(name = "light_source")
    private String lightSource;
    private String notes;
    /**
     * This is an owning many-to-one link, so several rows can share one channel, whose key is
     * stored in channel_id.
     */
    @ManyToOne
    @JoinColumn(name = "channel_id")
    private LmproductChannels channelId;

    public TransmittedImages() {
    }

    public Integer getTransmittedImagesId() {
        return transmittedImagesId;
    }

    public void setTransmittedImagesId(Integer transmittedImagesId) {
        this.transmittedImagesId = transmittedImagesId;
    }

    public String getTransmittedType() {
        return transmittedType;
    }

    public void setTransmittedType(String transmittedType) {
        this.transmittedType = transmittedType;
    }

    public String getLightSource() {
        return lightSource;
    }

    public void setLightSource(String lightSource) {
        this.lightSource = lightSource;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public LmproductChannels getChannelId() {
        return channelId;
    }

    public void setChannelId(LmproductChannels channelId) {
        this.channelId = channelId;
    }

}
