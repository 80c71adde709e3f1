/*
 * Maps one sp_chemical_fixation row to a JPA bean accessed through its fields. Some references to
 * other tables are held as raw Integer keys, others as mapped many-to-one entities. Protocol steps
 * that point back to this row appear in a set whose link is owned by SpProtocolSteps. Accessors
 * pass values through unchanged.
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
 * JPA entity bean for the 'sp_chemical_fixation' table.
 */
@Entity
@Table(name = "sp_chemical_fixation")
public class SpChemicalFixation implements Serializable {
    /**
     * The caller must assign this key before persist, because no generator is declared.
     */
    @Id
    @Column(name = "chemical_fixation_id")
    private Integer chemicalFixationId;
    /**
     * These two are plain Integers with no relationship mapping. The provider neither loads the
     * rows these ids name nor checks that those rows exist, so any lookup is up to the caller.
     */
    @Column(name = "fixative_agent_id")
    private Integer fixativeAgentId;
    @Column(name = "vehicle_reagent_id")
    private Integer vehicleReagentId;
    @Column(name = "fixation_method")
    private String fixationMethod;
    private String notes;
    /**
     * Primitive doubles start at 0.0, so an unset temperature or normalized temperature is saved
     * as 0.0 rather than NULL.
     */
    @Column(name = "temperature_value")
    private double temperatureValue;
    @Column(name = "temperature_normalized_value")
    private double temperatureNormalizedValue;
    /**
     * Unlike the two Integer ids above, this reagent link is mapped. On flush, reagent_id is
     * filled from the primary key of the referenced Reagents entity, or set to NULL when the
     * reference is null.
     */
    @ManyToOne
    @JoinColumn(name = "reagent_id")
    private Reagents reagentId;
    @ManyToOne
    @JoinColumn(name = "temperature_unit")
    private Temperature temperatureUnit;
    @ManyToOne
    @JoinColumn(name = "time_unit")
    private Time timeUnit;
    @ManyToOne
    @JoinColumn(name = "volume_measurement_volume_unit")
    private VolumeMeasurement volumeMeasurement;
    /**
     * This is the inverse side of the link. The column is written from each
     * SpProtocolSteps.chemicalFixationId field, so adding to or removing from this set alone
     * changes nothing in the database. By default it is loaded lazily, and on a new object it is
     * null until set.
     */
    @OneToMany(mappedBy = "chemicalFixationId")
    private Set<SpProtocolSteps> spProtocolStepsCollection;
    private static final long serialVersionUID = 1L;

    public SpChemicalFixation() {
    }

    public Integer getChemicalFixationId() {
        return chemicalFixationId;
    }

    public void setChemicalFixationId(Integer chemicalFixationId) {
        this.chemicalFixationId = chemicalFixationId;
    }

    public Integer getFixativeAgentId() {
        return fixativeAgentId;
    }

    public void setFixativeAgentId(Integer fixativeAgentId) {
        this.fixativeAgentId = fixativeAgentId;
    }

    public Integer getVehicleReagentId() {
        return vehicleReagentId;
    }

    public void setVehicleReagentId(Integer vehicleReagentId) {
        this.vehicleReagentId = vehicleReagentId;
    }

    public String getFixationMethod() {
        return fixationMethod;
    }

    public void setFixationMethod(String fixationMethod) {
        this.fixationMethod = fixationMethod;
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

    public Time getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(Time timeUnit) {
        this.timeUnit = timeUnit;
    }

    public VolumeMeasurement getVolumeMeasurement() {
        return volumeMeasurement;
    }

    public void setVolumeMeasurement(VolumeMeasurement volumeMeasurement) {
        this.volumeMeasurement = volumeMeasurement;
    }

    public Set<SpProtocolSteps> getSpProtocolStepsCollection() {
        return spProtocolStepsCollection;
    }

    public void setSpProtocolStepsCollection(Set<SpProtocolSteps> spProtocolStepsCollection) {
        this.spProtocolStepsCollection = spProtocolStepsCollection;
    }
}
