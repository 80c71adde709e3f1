/*
 * Maps one channel of an LmProduct, keyed by channelId, and lists the FluorescentImages and
 * TransmittedImages rows attached to that channel. It owns the link to its product through
 * lmproduct_id. The lmproductChannelsCollection set of LmProduct is the inverse view of that
 * field.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 *
 * This class is used by an EJB persistence processor.
 */
@Entity
@Table(name = "lmproduct_channels")
public class LmproductChannels implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "channel_id")
    private Integer channelId;
    /**
     * Named like an id but holds the LmProduct entity. Setting it is what writes lmproduct_id, and
     * this setter does not update the matching set on LmProduct in memory.
     */
    @ManyToOne
    @JoinColumn(name = "lmproduct_id")
    private LmProduct lmproductId;
    /**
     * Both image sets are inverse sides tied to a channelId field on each image entity.
     */
    @OneToMany(mappedBy = "channelId")
    private Set < FluorescentImages > fluorescentImagesCollection;
    @OneToMany(mappedBy = "channelId")
    private Set < TransmittedImages > transmittedImagesCollection;

    public LmproductChannels() {
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public LmProduct getLmproductId() {
        return lmproductId;
    }

    public void setLmproductId(LmProduct lmproductId) {
        this.lmproductId = lmproductId;
    }

    public Set < FluorescentImages > getFluorescentImagesCollection() {
        return fluorescentImagesCollection;
    }

    public void setFluorescentImagesCollection(Set < FluorescentImages > fluorescentImagesCollection) {
        this.fluorescentImagesCollection = fluorescentImagesCollection;
    }

    public Set < TransmittedImages > getTransmittedImagesCollection() {
        return transmittedImagesCollection;
    }

    public void setTransmittedImagesCollection(Set < TransmittedImages > transmittedImagesCollection) {
        this.transmittedImagesCollection = transmittedImagesCollection;
    }
}
