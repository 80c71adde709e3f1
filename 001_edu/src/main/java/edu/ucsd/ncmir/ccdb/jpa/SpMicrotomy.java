/*
 * Maps one row of the sp_microtomy table to an object that JPA loads and saves through its
 * annotated fields. Plain columns hold the section thickness and temperature, each both as entered
 * and normalized, along with text for anatomical location, storage, orientation, microtome and
 * notes. Three many-to-one fields resolve the reagent and the temperature and thickness units to
 * their entities, and a one-to-many set lists the protocol steps that point back here. Every
 * accessor only reads or replaces a field, so no conversion or check happens in between.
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
 * JPA entity corresponding to sp_microtomy table  
 */
@Entity
@Table(name = "sp_microtomy")
public class SpMicrotomy implements Serializable {
    /**
     * Fixed serialization version, so a serialized instance can be read back only by a class that
     * declares the same value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Primary key with no generated-value annotation, so the caller must set microtomyId before
     * persisting; a new instance holds null until then.
     */
    @Id
    @Column(name = "microtomy_id")
    private Integer microtomyId;
    /**
     * Primitive double, so an unset thickness reads as 0.0 rather than null, and "not given"
     * cannot be told apart from zero.
     */
    @Column(name = "thickness_value")
    private double thicknessValue;
    @Column(name = "anatomical_location")
    private String anatomicalLocation;
    @Column(name = "tissue_prod_storage")
    private String tissueProdStorage;
    private String orientation;
    @Column(name = "microtome_id")
    private String microtomeId;
    /**
     * Kept as a bare Integer column value, not resolved to an entity the way reagentId is.
     */
    @Column(name = "embedding_agent")
    private Integer embeddingAgent;
    private String notes;
    /**
     * Stored beside thicknessValue rather than computed from it and thicknessUnit; nothing here
     * keeps them in step, so whoever sets one must set the other.
     */
    @Column(name = "thickness_normalized_value")
    private double thicknessNormalizedValue;
    @Column(name = "temperature_value")
    private double temperatureValue;
    @Column(name = "temperature_normalized_value")
    private double temperatureNormalizedValue;
    /**
     * Owning side of the link: the reagent_id column holds the key of the referenced Reagents row,
     * and setting this field is what changes that column.
     */
    @ManyToOne
    @JoinColumn(name = "reagent_id")
    private Reagents reagentId;
    @ManyToOne
    @JoinColumn(name = "temperature_unit")
    private Temperature temperatureUnit;
    @ManyToOne
    @JoinColumn(name = "thickness_unit")
    private Thickness thicknessUnit;
    /**
     * Inverse side, mapped by the microtomyId field of SpProtocolSteps, which owns the
     * microtomy_id column, so adding to this set alone writes nothing; it is null on a new
     * instance until loaded or set.
     */
    @OneToMany(mappedBy = "microtomyId")
    private Set<SpProtocolSteps> spProtocolStepsCollection;

    public SpMicrotomy() {
    }

    public Integer getMicrotomyId() {
        return microtomyId;
    }

    public void setMicrotomyId(Integer microtomyId) {
        this.microtomyId = microtomyId;
    }

    public double getThicknessValue() {
        return thicknessValue;
    }

    public void setThicknessValue(double thicknessValue) {
        this.thicknessValue = thicknessValue;
    }

    public String getAnatomicalLocation() {
        return anatomicalLocation;
    }

    public void setAnatomicalLocation(String anatomicalLocation) {
        this.anatomicalLocation = anatomicalLocation;
    }

    public String getTissueProdStorage() {
        return tissueProdStorage;
    }

    public void setTissueProdStorage(String tissueProdStorage) {
        this.tissueProdStorage = tissueProdStorage;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getMicrotomeId() {
        return microtomeId;
    }

    public void setMicrotomeId(String microtomeId) {
        this.microtomeId = microtomeId;
    }

    public Integer getEmbeddingAgent() {
        return embeddingAgent;
    }

    public void setEmbeddingAgent(Integer embeddingAgent) {
        this.embeddingAgent = embeddingAgent;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public double getThicknessNormalizedValue() {
        return thicknessNormalizedValue;
    }

    public void setThicknessNormalizedValue(double thicknessNormalizedValue) {
        this.thicknessNormalizedValue = thicknessNormalizedValue;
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

    public Thickness getThicknessUnit() {
        return thicknessUnit;
    }

    public void setThicknessUnit(Thickness thicknessUnit) {
        this.thicknessUnit = thicknessUnit;
    }

    public Set<SpProtocolSteps> getSpProtocolStepsCollection() {
        return spProtocolStepsCollection;
    }

    public void setSpProtocolStepsCollection(Set<SpProtocolSteps> spProtocolStepsCollection) {
        this.spProtocolStepsCollection = spProtocolStepsCollection;
    }
}
