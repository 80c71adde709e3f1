/*
 * Maps one row of the fluorescent_images table to a JPA entity. Its scalar fields are plain
 * columns, it has a many-to-one link to an LmproductChannels row, and it has three inverse
 * one-to-many sets of image rows that point back at it. The id annotation sits on a field, so the
 * persistence provider reads and writes the fields directly. The getters and setters hold no logic
 * and serve only application code. Relationship changes are stored only through the owning fields
 * in the other entities.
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
@Table(name = "fluorescent_images")
public class FluorescentImages implements Serializable {
    /**
     * No generator is declared, so the caller must assign this key before the entity is persisted.
     */
    @Id
    @Column(name = "fluorescent_images_id")
    private Integer fluorescentImagesId;
    /**
     * Fields without a Column annotation, such as filter, fluorophot, color and notes, map to
     * columns named exactly as the field.
     */
    private String filter;
    private String fluorophot;
    private String color;
    /**
     * Boxed Integer, so a NULL column reads back as null instead of zero; the same holds for the
     * emission field below.
     */
    @Column(name = "excitation_wave_length")
    private Integer excitationWaveLength;
    @Column(name = "emission_wave_length")
    private Integer emissionWaveLength;
    private String notes;
    /**
     * Owning side of the link, so the channel_id foreign key is written from this field; a
     * many-to-one is fetched eagerly by default.
     */
    @ManyToOne
    @JoinColumn(name = "channel_id")
    private LmproductChannels channelId;
    /**
     * Inverse side owned by the fluorescentImagesId field of each MultiphotonImages, so adding to
     * this set alone writes nothing; the same holds for the two sets below, which are also lazily
     * loaded by default.
     */
    @OneToMany(mappedBy = "fluorescentImagesId")
    private Set<MultiphotonImages> multiphotonImagesCollection;
    @OneToMany(mappedBy = "fluorescentImagesId")
    private Set<ConfocalImagesDone> confocalImagesDoneCollection;
    @OneToMany(mappedBy = "fluorescentImagesId")
    private Set<EpifluorescentImagesDone> epifluorescentImagesDoneCollection;
    private static final long serialVersionUID = 1L;

    public FluorescentImages() {
    }

    public Integer getFluorescentImagesId() {
        return fluorescentImagesId;
    }

    public void setFluorescentImagesId(Integer fluorescentImagesId) {
        this.fluorescentImagesId = fluorescentImagesId;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getFluorophot() {
        return fluorophot;
    }

    public void setFluorophot(String fluorophot) {
        this.fluorophot = fluorophot;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getExcitationWaveLength() {
        return excitationWaveLength;
    }

    public void setExcitationWaveLength(Integer excitationWaveLength) {
        this.excitationWaveLength = excitationWaveLength;
    }

    public Integer getEmissionWaveLength() {
        return emissionWaveLength;
    }

    public void setEmissionWaveLength(Integer emissionWaveLength) {
        this.emissionWaveLength = emissionWaveLength;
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

    public Set<MultiphotonImages> getMultiphotonImagesCollection() {
        return multiphotonImagesCollection;
    }

    public void setMultiphotonImagesCollection(Set<MultiphotonImages> multiphotonImagesCollection) {
        this.multiphotonImagesCollection = multiphotonImagesCollection;
    }

    public Set<ConfocalImagesDone> getConfocalImagesDoneCollection() {
        return confocalImagesDoneCollection;
    }

    public void setConfocalImagesDoneCollection(Set<ConfocalImagesDone> confocalImagesDoneCollection) {
        this.confocalImagesDoneCollection = confocalImagesDoneCollection;
    }

    public Set<EpifluorescentImagesDone> getEpifluorescentImagesDoneCollection() {
        return epifluorescentImagesDoneCollection;
    }

    public void setEpifluorescentImagesDoneCollection(Set<EpifluorescentImagesDone> epifluorescentImagesDoneCollection) {
        this.epifluorescentImagesDoneCollection = epifluorescentImagesDoneCollection;
    }
    
}
