/*
 * Maps a temperature unit with a normalized value, keyed by the unit string. It exposes the
 * SpMicrotomy, SpStain and SpChemicalFixation records that name this unit through their
 * temperatureUnit attribute.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Temperature implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The unit string itself is the primary key. It must be set before persisting, since no
     * generator is declared.
     */
    @Id
    @Column(name = "temperature_unit")
    private String temperatureUnit;
    /**
     * This is a primitive double, so it cannot hold SQL NULL, and a new object reads 0.0 until it
     * is set.
     */
    @Column(name = "normalized_value")
    private double normalizedValue;
    /**
     * This set is read-only from this side, and adding to it changes no row. The foreign key lives
     * on SpMicrotomy.temperatureUnit, and that field must be set to write the link.
     */
    @OneToMany(mappedBy = "temperatureUnit")
    private Set<SpMicrotomy> spMicrotomyCollection;
    @OneToMany(mappedBy = "temperatureUnit")
    private Set<SpStain> spStainCollection;
    @OneToMany(mappedBy = "temperatureUnit")
    private Set<SpChemicalFixation> spChemicalFixationCollection;

    public Temperature() {
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public double getNormalizedValue() {
        return normalizedValue;
    }

    public void setNormalizedValue(double normalizedValue) {
        this.normalizedValue = normalizedValue;
    }

    public Set<SpMicrotomy> getSpMicrotomyCollection() {
        return spMicrotomyCollection;
    }

    public void setSpMicrotomyCollection(Set<SpMicrotomy> spMicrotomyCollection) {
        this.spMicrotomyCollection = spMicrotomyCollection;
    }

    public Set<SpStain> getSpStainCollection() {
        return spStainCollection;
    }

    public void setSpStainCollection(Set<SpStain> spStainCollection) {
        this.spStainCollection = spStainCollection;
    }

    public Set<SpChemicalFixation> getSpChemicalFixationCollection() {
        return spChemicalFixationCollection;
    }

    public void setSpChemicalFixationCollection(Set<SpChemicalFixation> spChemicalFixationCollection) {
        this.spChemicalFixationCollection = spChemicalFixationCollection;
    }

}
