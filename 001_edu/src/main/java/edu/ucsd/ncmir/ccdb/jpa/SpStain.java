/*
 * Maps a row of sp_stain: a stain's reagent, its temperature both as entered and normalized,
 * notes, and a person. Three many-to-one fields own the person_id, reagent_id and temperature_unit
 * columns, and an inverse set lists the protocol steps whose stainId field points to this stain.
 * The accessors only read or replace fields.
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
 * JPA entity corresponding to sp_stain table 
 * Involves many-to-one relationship in sp_protocol_steps table
 * And many-to-one relationship with temperature_unit, reagent_id and person_id
 */
@Entity
@Table(name = "sp_stain")
public class SpStain implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Caller-assigned key; there is no generated-value annotation.
     */
    @Id
    @Column(name = "stain_id")
    private Integer stainId;
    /**
     * A bare integer column, separate from the reagentId relationship below; nothing here ties the
     * two together.
     */
    @Column(name = "stain_reagent_id")
    private Integer stainReagentId;
    private String notes;
    /**
     * Primitive doubles, so an unset temperature reads as 0.0, which cannot be told apart from a
     * real reading of zero; the normalized value is stored as given, not computed from
     * temperatureValue and temperatureUnit.
     */
    @Column(name = "temperature_value")
    private double temperatureValue;
    @Column(name = "temperature_normalized_value")
    private double temperatureNormalizedValue;
    @ManyToOne
    @JoinColumn(name = "person_id")
    private Persons2 personId;
    @ManyToOne
    @JoinColumn(name = "reagent_id")
    private Reagents reagentId;
    @ManyToOne
    @JoinColumn(name = "temperature_unit")
    private Temperature temperatureUnit;
    /**
     * Mapped by SpProtocolSteps.stainId, which owns the stain_id column; this set is null on a new
     * instance.
     */
    @OneToMany(mappedBy = "stainId")
    private Set<SpProtocolSteps> spProtocolStepsCollection;

    public SpStain() {
    }

    public Integer getStainId() {
        return stainId;
    }

    public void setStainId(Integer stainId) {
        this.stainId = stainId;
    }

    public Integer getStainReagentId() {
        return stainReagentId;
    }

    public void setStainReagentId(Integer stainReagentId) {
        this.stainReagentId = stainReagentId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public double getTemperatureValue() {
        return temperatureValue;
    }

    public void setTemperatureValue(double temperatureValue) {
        this.temperatureValue = temperatureValue;
    }

    public double getTemperatureNormalizedValue() {
        return temperatureNormalizedValue;
    }

    public void setTemperatureNormalizedValue(double temperatureNormalizedValue) {
        this.temperatureNormalizedValue = temperatureNormalizedValue;
    }

    public Persons2 getPersonId() {
        return personId;
    }

    public void setPersonId(Persons2 personId) {
        this.personId = personId;
    }

    public Reagents getReagentId() {
        return reagentId;
    }

    public void setReagentId(Reagents reagentId) {
        this.reagentId = reagentId;
    }

    public Temperature getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(Temperature temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public Set<SpProtocolSteps> getSpProtocolStepsCollection() {
        return spProtocolStepsCollection;
    }

    public void setSpProtocolStepsCollection(Set<SpProtocolSteps> spProtocolStepsCollection) {
        this.spProtocolStepsCollection = spProtocolStepsCollection;
    }
}
