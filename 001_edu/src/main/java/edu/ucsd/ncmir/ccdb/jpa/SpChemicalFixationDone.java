/*
 * Maps each sp_chemical_fixation_done row to an object describing one fixation. It holds plain
 * integer fixative agent and vehicle reagent ids, a method text and notes, plus many-to-one links
 * to a reagent, a temperature, a time unit and a volume measurement. The provider reads and writes
 * every field except the protocol steps collection, which is marked transient and lives only in
 * memory. Six named queries select all rows or match a single column by exact value, and equals
 * and hashCode use chemicalFixationId alone.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Transient;
import javax.persistence.Table;

@Entity
@Table(name = "sp_chemical_fixation_done")
@NamedQueries({
    // fixativeAgentId and vehicleReagentId are plain Integer columns rather than relations, so
    // their queries compare raw numbers and load no related object.
    @NamedQuery(name = "SpChemicalFixationDone.findAll", query = "SELECT s FROM SpChemicalFixationDone s"),
    @NamedQuery(name = "SpChemicalFixationDone.findByChemicalFixationId", query = "SELECT s FROM SpChemicalFixationDone s WHERE s.chemicalFixationId = :chemicalFixationId"),
    @NamedQuery(name = "SpChemicalFixationDone.findByFixativeAgentId", query = "SELECT s FROM SpChemicalFixationDone s WHERE s.fixativeAgentId = :fixativeAgentId"),
    @NamedQuery(name = "SpChemicalFixationDone.findByVehicleReagentId", query = "SELECT s FROM SpChemicalFixationDone s WHERE s.vehicleReagentId = :vehicleReagentId"),
    @NamedQuery(name = "SpChemicalFixationDone.findByFixationMethod", query = "SELECT s FROM SpChemicalFixationDone s WHERE s.fixationMethod = :fixationMethod"),
    @NamedQuery(name = "SpChemicalFixationDone.findByNotes", query = "SELECT s FROM SpChemicalFixationDone s WHERE s.notes = :notes")})
public class SpChemicalFixationDone implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "chemical_fixation_id")
    private Integer chemicalFixationId;
    // Held as raw ids: nothing in this class resolves them to objects, unlike reagentId below.
    @Column(name = "fixative_agent_id")
    private Integer fixativeAgentId;
    @Column(name = "vehicle_reagent_id")
    private Integer vehicleReagentId;
    @Column(name = "fixation_method")
    private String fixationMethod;
    @Column(name = "notes")
    private String notes;
    // Not persisted, so the provider neither loads nor saves it. It stays null on loaded instances
    // until code sets it, and queries cannot navigate it.
    @Transient
    private Collection<SpProtocolSteps> spProtocolStepsCollection;
    @JoinColumn(name = "reagent_id", referencedColumnName = "reagent_id")
    @ManyToOne
    private Reagents reagentId;
    // The local temperature column holds a key matched against temperature_unit in the Temperature
    // table, so it refers to a Temperature row keyed by that column.
    @JoinColumn(name = "temperature", referencedColumnName = "temperature_unit")
    @ManyToOne
    private Temperature temperature;
    @JoinColumn(name = "time_unit", referencedColumnName = "time_unit")
    @ManyToOne
    private Time timeUnit;
    // Links through volume_measurement_volume_unit to the volume_unit key of VolumeMeasurement,
    // and null means no linked row.
    @JoinColumn(name = "volume_measurement_volume_unit", referencedColumnName = "volume_unit")
    @ManyToOne
    private VolumeMeasurement volumeMeasurementVolumeUnit;

    // Used by the provider to instantiate rows, and it leaves every field null.
    public SpChemicalFixationDone() {
    }

    public SpChemicalFixationDone(Integer chemicalFixationId) {
        this.chemicalFixationId = chemicalFixationId;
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

    public Collection<SpProtocolSteps> getSpProtocolStepsCollection() {
        return spProtocolStepsCollection;
    }

    // Because the field is transient, anything stored here is lost when the entity is read back
    // from the database.
    public void setSpProtocolStepsCollection(Collection<SpProtocolSteps> spProtocolStepsCollection) {
        this.spProtocolStepsCollection = spProtocolStepsCollection;
    }

    public Reagents getReagentId() {
        return reagentId;
    }

    public void setReagentId(Reagents reagentId) {
        this.reagentId = reagentId;
    }

    public Temperature getTemperature() {
        return temperature;
    }

    public void setTemperature(Temperature temperature) {
        this.temperature = temperature;
    }

    public Time getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(Time timeUnit) {
        this.timeUnit = timeUnit;
    }

    public VolumeMeasurement getVolumeMeasurementVolumeUnit() {
        return volumeMeasurementVolumeUnit;
    }

    public void setVolumeMeasurementVolumeUnit(VolumeMeasurement volumeMeasurementVolumeUnit) {
        this.volumeMeasurementVolumeUnit = volumeMeasurementVolumeUnit;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Id 9 hashes to 9, and with no id the hash is 0.
        hash += (chemicalFixationId != null ? chemicalFixationId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof SpChemicalFixationDone)) {
            return false;
        }
        SpChemicalFixationDone other = (SpChemicalFixationDone) object;
        // Compares ids only, so two objects with the same id but different notes are equal, and
        // two unsaved objects with null ids are equal too.
        if ((this.chemicalFixationId == null && other.chemicalFixationId != null) || (this.chemicalFixationId != null && !this.chemicalFixationId.equals(other.chemicalFixationId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // For id 9 this prints the qualified class name followed by [chemicalFixationId=9], and it
        // prints null in place of the number when the id is unset.
        return "edu.ucsd.ncmir.ccdb.jpa.SpChemicalFixationDone[chemicalFixationId=" + chemicalFixationId + "]";
    }
    
}
