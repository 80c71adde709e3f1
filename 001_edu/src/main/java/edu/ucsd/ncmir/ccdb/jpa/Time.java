/*
 * Maps a time unit with a normalized value, keyed by the unit string, and gathers the records that
 * refer to it. RawImageSetParams points here through four attributes (end,
 * stimulationIntervalUnit, start and frameIntervalUnit), and each one backs its own numbered set.
 * Animal refers to it through ageUnit, while DehydrationSteps and SpChemicalFixation refer to it
 * through timeUnit. All seven sets are inverse sides read from those attributes, and the accessors
 * only pass the references in and out.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Time implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The unit string is the primary key, and no generator is declared, so it has to be set before
     * persisting.
     */
    @Id
    @Column(name = "time_unit")
    private String timeUnit;
    /**
     * This is a primitive double, so it cannot hold SQL NULL, and it reads 0.0 on a fresh object.
     */
    @Column(name = "normalized_value")
    private double normalizedValue;
    /**
     * The set numbers do not follow the order of the attributes: 1 is end, 2 is
     * stimulationIntervalUnit, 3 is start and 4 is frameIntervalUnit. Check the mappedBy value
     * before choosing a getter.
     */
    @OneToMany(mappedBy = "end")
    private Set<RawImageSetParams> rawImageSetParamsCollection;
    @OneToMany(mappedBy = "stimulationIntervalUnit")
    private Set<RawImageSetParams> rawImageSetParamsCollection2;
    @OneToMany(mappedBy = "start")
    private Set<RawImageSetParams> rawImageSetParamsCollection3;
    @OneToMany(mappedBy = "frameIntervalUnit")
    private Set<RawImageSetParams> rawImageSetParamsCollection4;
    /**
     * This set is filled from Animal.ageUnit. As with the other sets here, edits to it alone are
     * not stored; the owning attribute must change.
     */
    @OneToMany(mappedBy = "ageUnit")
    private Set<Animal> animalCollection;
    @OneToMany(mappedBy = "timeUnit")
    private Set<DehydrationSteps> dehydrationStepsCollection;
    @OneToMany(mappedBy = "timeUnit")
    private Set<SpChemicalFixation> spChemicalFixationCollection;

    public Time() {
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public double getNormalizedValue() {
        return normalizedValue;
    }

    public void setNormalizedValue(double normalizedValue) {
        this.normalizedValue = normalizedValue;
    }

    /**
     * Returns the parameter sets whose end unit is this one. The sets that use this unit as their
     * start are returned by getRawImageSetParamsCollection3.
     */
    public Set<RawImageSetParams> getRawImageSetParamsCollection() {
        return rawImageSetParamsCollection;
    }

    public void setRawImageSetParamsCollection(Set<RawImageSetParams> rawImageSetParamsCollection) {
        this.rawImageSetParamsCollection = rawImageSetParamsCollection;
    }

    public Set<RawImageSetParams> getRawImageSetParamsCollection2() {
        return rawImageSetParamsCollection2;
    }

    public void setRawImageSetParamsCollection2(Set<RawImageSetParams> rawImageSetParamsCollection2) {
        this.rawImageSetParamsCollection2 = rawImageSetParamsCollection2;
    }

    public Set<RawImageSetParams> getRawImageSetParamsCollection3() {
        return rawImageSetParamsCollection3;
    }

    public void setRawImageSetParamsCollection3(Set<RawImageSetParams> rawImageSetParamsCollection3) {
        this.rawImageSetParamsCollection3 = rawImageSetParamsCollection3;
    }

    public Set<RawImageSetParams> getRawImageSetParamsCollection4() {
        return rawImageSetParamsCollection4;
    }

    public void setRawImageSetParamsCollection4(Set<RawImageSetParams> rawImageSetParamsCollection4) {
        this.rawImageSetParamsCollection4 = rawImageSetParamsCollection4;
    }

    public Set<Animal> getAnimalCollection() {
        return animalCollection;
    }

    public void setAnimalCollection(Set<Animal> animalCollection) {
        this.animalCollection = animalCollection;
    }

    public Set<DehydrationSteps> getDehydrationStepsCollection() {
        return dehydrationStepsCollection;
    }

    public void setDehydrationStepsCollection(Set<DehydrationSteps> dehydrationStepsCollection) {
        this.dehydrationStepsCollection = dehydrationStepsCollection;
    }

    public Set<SpChemicalFixation> getSpChemicalFixationCollection() {
        return spChemicalFixationCollection;
    }

    public void setSpChemicalFixationCollection(Set<SpChemicalFixation> spChemicalFixationCollection) {
        this.spChemicalFixationCollection = spChemicalFixationCollection;
    }

}
