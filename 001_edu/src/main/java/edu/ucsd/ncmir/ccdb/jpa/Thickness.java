/*
 * Maps a thickness unit with a normalized value, keyed by the unit string, and lists the records
 * that refer to it. RawImageSetParams refers to it through two separate attributes,
 * zResolutionUnit and zStepUnit, so there are two distinct sets. SpMicrotomy, Coverslips and
 * TissueSlice each refer to it through thicknessUnit. Every set is an inverse side whose contents
 * come from those attributes.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Thickness implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "thickness_unit")
    private String thicknessUnit;
    /**
     * This is a boxed Double, unlike the primitive in Temperature and Time, so a missing value
     * reads back as null rather than 0.0.
     */
    @Column(name = "normalized_value")
    private Double normalizedValue;
    /**
     * This set holds the parameter sets whose zResolutionUnit is this unit. Those that use it as
     * zStepUnit are in the second set, so one RawImageSetParams may appear in both.
     */
    @OneToMany(mappedBy = "zResolutionUnit")
    private Set<RawImageSetParams> rawImageSetParamsCollection;
    @OneToMany(mappedBy = "zStepUnit")
    private Set<RawImageSetParams> rawImageSetParamsCollection2;
    /**
     * This is an inverse side. To link a record, set its thicknessUnit, because changing only this
     * set is not written to the database.
     */
    @OneToMany(mappedBy = "thicknessUnit")
    private Set<SpMicrotomy> spMicrotomyCollection;
    @OneToMany(mappedBy = "thicknessUnit")
    private Set<Coverslips> coverslipsCollection;
    @OneToMany(mappedBy = "thicknessUnit")
    private Set<TissueSlice> tissueSliceCollection;

    public Thickness() {
    }

    public String getThicknessUnit() {
        return thicknessUnit;
    }

    public void setThicknessUnit(String thicknessUnit) {
        this.thicknessUnit = thicknessUnit;
    }

    public Double getNormalizedValue() {
        return normalizedValue;
    }

    public void setNormalizedValue(Double normalizedValue) {
        this.normalizedValue = normalizedValue;
    }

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

    public Set<SpMicrotomy> getSpMicrotomyCollection() {
        return spMicrotomyCollection;
    }

    public void setSpMicrotomyCollection(Set<SpMicrotomy> spMicrotomyCollection) {
        this.spMicrotomyCollection = spMicrotomyCollection;
    }

    public Set<Coverslips> getCoverslipsCollection() {
        return coverslipsCollection;
    }

    public void setCoverslipsCollection(Set<Coverslips> coverslipsCollection) {
        this.coverslipsCollection = coverslipsCollection;
    }

    public Set<TissueSlice> getTissueSliceCollection() {
        return tissueSliceCollection;
    }

    public void setTissueSliceCollection(Set<TissueSlice> tissueSliceCollection) {
        this.tissueSliceCollection = tissueSliceCollection;
    }

}
