/*
 * Maps a row of the digitizing_info table to a JPA entity holding a bit depth and notes. It links
 * to a Devices row as the platform and to a Persons2 row as the digitizer through foreign-key
 * columns. Because @Id sits on a field, the provider reads and writes fields directly, so the
 * accessors are plain passthroughs. The image set collection is the inverse side of a relation
 * that ImageSets owns.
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
@Table(name = "digitizing_info")
public class DigitizingInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No generator is declared, so the id must be set before the entity is persisted.
     */
    @Id
    @Column(name = "digitizing_info_id")
    private Integer digitizingInfoId;

    @Column(name = "bit_depth")
    private Integer bitDepth;

    private String notes;

    @ManyToOne
    @JoinColumn(name = "digitizing_platform")
    private Devices digitizingPlatform;

    @ManyToOne
    @JoinColumn(name = "digitized_by")
    private Persons2 digitizedBy;

    /**
     * Filled from ImageSets rows whose digitizingInfo field points here; adding to this set alone
     * does not change their foreign key.
     */
    @OneToMany(mappedBy = "digitizingInfo")
    private Set<ImageSets> imageSetsCollection;

    public DigitizingInfo() {
    }

    public Integer getDigitizingInfoId() {
        return digitizingInfoId;
    }

    public void setDigitizingInfoId(Integer digitizingInfoId) {
        this.digitizingInfoId = digitizingInfoId;
    }

    public Integer getBitDepth() {
        return bitDepth;
    }

    public void setBitDepth(Integer bitDepth) {
        this.bitDepth = bitDepth;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Devices getDigitizingPlatform() {
        return digitizingPlatform;
    }

    public void setDigitizingPlatform(Devices digitizingPlatform) {
        this.digitizingPlatform = digitizingPlatform;
    }

    public Persons2 getDigitizedBy() {
        return digitizedBy;
    }

    public void setDigitizedBy(Persons2 digitizedBy) {
        this.digitizedBy = digitizedBy;
    }

    public Set<ImageSets> getImageSetsCollection() {
        return imageSetsCollection;
    }

    public void setImageSetsCollection(Set<ImageSets> imageSetsCollection) {
        this.imageSetsCollection = imageSetsCollection;
    }

}
