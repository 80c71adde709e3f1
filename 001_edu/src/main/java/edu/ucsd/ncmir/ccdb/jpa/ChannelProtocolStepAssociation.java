/*
 * Associates one AcquisitionChannels row with one SpProtocolSteps row through a junction that has
 * its own integer key.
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
@Table(name = "channel_protocol_step_association")
public class ChannelProtocolStepAssociation implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Keyed by association_id with no generator; the two references are separate columns, so the
     * same pair may repeat.
     */
    @Id
    @Column(name = "association_id")
    private Integer associationId;
    @JoinColumn(name = "acquisition_channel_id")
    @ManyToOne
    private AcquisitionChannels acquisitionChannelId;
    /**
     * The field is named spProtocol while its column is sp_protocol_step_id; it still holds a
     * whole SpProtocolSteps entity, and any mappedBy naming this link must use spProtocol.
     */
    @JoinColumn(name = "sp_protocol_step_id")
    @ManyToOne
    private SpProtocolSteps spProtocol;

    public Integer getAssociationId() {
        return associationId;
    }

    public void setAssociationId(Integer associationId) {
        this.associationId = associationId;
    }

    public AcquisitionChannels getAcquisitionChannelId() {
        return acquisitionChannelId;
    }

    public void setAcquisitionChannelId(AcquisitionChannels acquisitionChannelId) {
        this.acquisitionChannelId = acquisitionChannelId;
    }

    public SpProtocolSteps getSpProtocol() {
        return spProtocol;
    }

    public void setSpProtocol(SpProtocolSteps spProtocol) {
        this.spProtocol = spProtocol;
    }

}
