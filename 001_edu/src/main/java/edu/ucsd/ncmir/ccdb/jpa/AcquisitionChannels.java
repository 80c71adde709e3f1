/*
 * Maps each row of the acquisition_channels table to an object that a JPA provider loads and saves
 * through its fields. A channel refers to one Emproduct and one LmProduct through foreign-key
 * columns on this table. It also exposes, as a set, the ChannelProtocolStepAssociation rows that
 * point back to it. The getters and setters only read or replace fields and make no checks.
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

@Entity
@Table(name = "acquisition_channels")
public class AcquisitionChannels implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * No generator is declared, so the caller must set this key before the entity is persisted,
     * and the key must be unique within the table.
     */
    @Id
    @Column(name = "acquisition_channel_id")
    private Integer acquisitionChannelId;

    private String notes;

    @Column(name = "curation_notes")
    private String curationNotes;

    /**
     * This is the owning side of the link, so the provider writes the key of the referenced object
     * into emproduct_id. A null leaves that column empty.
     */
    @ManyToOne
    @JoinColumn(name = "emproduct_id")
    private Emproduct emproductId;

    @ManyToOne
    @JoinColumn(name = "lmproduct_id")
    private LmProduct lmproductId;

    /**
     * This is the inverse side: the set mirrors each association's acquisitionChannelId field.
     * Adding or removing entries here alone is not saved. The field is null on a new object until
     * it is assigned or loaded.
     */
    @OneToMany(mappedBy = "acquisitionChannelId")
    private Set<ChannelProtocolStepAssociation> channelProtocolStepAssociationCollection;

    /**
     * @return the acquisitionChannelId
     */
    public Integer getAcquisitionChannelId() {
        return this.acquisitionChannelId;
    }

    /**
     * @param acquisitionChannelId the acquisitionChannelId to set
     */
    public void setAcquisitionChannelId(Integer acquisitionChannelId) {
        this.acquisitionChannelId = acquisitionChannelId;
    }

    /**
     * @return the notes
     */
    public String getNotes() {
        return this.notes;
    }

    /**
     * @param notes the notes to set
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return the curationNotes
     */
    public String getCurationNotes() {
        return this.curationNotes;
    }

    /**
     * @param curationNotes the curationNotes to set
     */
    public void setCurationNotes(String curationNotes) {
        this.curationNotes = curationNotes;
    }

    /**
     * @return the emproductId
     */
    public Emproduct getEmproductId() {
        return this.emproductId;
    }

    /**
     * @param emproductId the emproductId to set
     */
    public void setEmproductId(Emproduct emproductId) {
        this.emproductId = emproductId;
    }

    /**
     * @return the lmproductId
     */
    public LmProduct getLmproductId() {
        return this.lmproductId;
    }

    /**
     * @param lmproductId the lmproductId to set
     */
    public void setLmproductId(LmProduct lmproductId) {
        this.lmproductId = lmproductId;
    }

    /**
     * @return the channelProtocolStepAssociationCollection
     */
    public Set<ChannelProtocolStepAssociation> getChannelProtocolStepAssociationCollection() {
        return this.channelProtocolStepAssociationCollection;
    }

    /**
     * @param channelProtocolStepAssociationCollection the channelProtocolStepAssociationCollection to set
     */
    public void setChannelProtocolStepAssociationCollection(Set<ChannelProtocolStepAssociation> channelProtocolStepAssociationCollection) {
        this.channelProtocolStepAssociationCollection = channelProtocolStepAssociationCollection;
    }
}
