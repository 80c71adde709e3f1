/*
 * Maps rows of volume_measurement, keyed by the unit string, to a JPA entity. Each row holds a
 * normalized value and two inverse collections of the SegmentedFlatObject and SpChemicalFixation
 * rows that refer to that unit.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "volume_measurement")
public class VolumeMeasurement implements Serializable {
    /**
     * The unit string is itself the key and has no generator, so it must be set before persisting,
     * and other tables refer to the row by this value.
     */
    @Id
    @Column(name = "volume_unit")
    private String volumeUnit;
    @Column(name = "normalized_value")
    private double normalizedValue;
    /**
     * The relation is stored in SegmentedFlatObject.volumeUnit and
     * SpChemicalFixation.volumeMeasurement. These sets only mirror those fields, so a change must
     * be made there to reach the database.
     */
    @OneToMany(mappedBy = "volumeUnit")
    private Set<SegmentedFlatObject> segmentedFlatObjectCollection;
    @OneToMany(mappedBy = "volumeMeasurement")
    private Set<SpChemicalFixation> spChemicalFixationCollection;
    private static final long serialVersionUID = 1L;

    public VolumeMeasurement() {
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public double getNormalizedValue() {
        return normalizedValue;
    }

    public void setNormalizedValue(double normalizedValue) {
        this.normalizedValue = normalizedValue;
    }

    public Set<SegmentedFlatObject> getSegmentedFlatObjectCollection() {
        return segmentedFlatObjectCollection;
    }

    public void setSegmentedFlatObjectCollection(Set<SegmentedFlatObject> segmentedFlatObjectCollection) {
        this.segmentedFlatObjectCollection = segmentedFlatObjectCollection;
    }

    public Set<SpChemicalFixation> getSpChemicalFixationCollection() {
        return spChemicalFixationCollection;
    }

    public void setSpChemicalFixationCollection(Set<SpChemicalFixation> spChemicalFixationCollection) {
        this.spChemicalFixationCollection = spChemicalFixationCollection;
    }

}
