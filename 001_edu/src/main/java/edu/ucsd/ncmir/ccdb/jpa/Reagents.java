/*
 * Maps reagent rows keyed by reagent_id, with a name and a temperature stored as unit text, a
 * value and a normalized value, plus seven inverse one-to-many sets listing the components and
 * Sp-prefixed records that point at this reagent. With no @Table, the table name defaults to the
 * entity name. Each set is filled from the many-to-one field named in its mappedBy, so links are
 * changed on those entities rather than here.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Reagents implements Serializable {
    /**
     * No generator is declared, so callers assign reagentId before persisting.
     */
    @Id
    @Column(name = "reagent_id")
    private Integer reagentId;
    @Column(name = "reagent_name")
    private String reagentName;
    @Column(name = "temperature_unit")
    private String temperatureUnit;
    /**
     * Float primitives, so an unset temperature is written as 0.0 rather than NULL.
     */
    @Column(name = "temperature_value")
    private float temperatureValue;
    @Column(name = "temperature_normalized_value")
    private float temperatureNormalizedValue;
    private Integer notes;
    /**
     * One-to-many links fetch lazily by default, so these sets load on first access, and whether
     * that works after the entity is detached depends on the provider.
     */
    @OneToMany(mappedBy = "reagentId")
    private Set<ReagentComponents> reagentComponentsCollection;
    @OneToMany(mappedBy = "reagentId")
    private Set<SpMicrotomy> spMicrotomyCollection;
    /**
     * Points at a field named embedding on SpEmbeddings rather than reagentId like its neighbours,
     * and the two names must stay equal.
     */
    @OneToMany(mappedBy = "embedding")
    private Set<SpEmbeddings> spEmbeddingsCollection;
    @OneToMany(mappedBy = "reagentId")
    private Set<SpStain> spStainCollection;
    /**
     * Likewise owned by a field named fixation on SpDehydration.
     */
    @OneToMany(mappedBy = "fixation")
    private Set<SpDehydration> spDehydrationCollection;
    @OneToMany(mappedBy = "reagentId")
    private Set<SpDetectionMethod> spDetectionMethodCollection;
    @OneToMany(mappedBy = "reagentId")
    private Set<SpChemicalFixation> spChemicalFixationCollection;
    private static final long serialVersionUID = 1L;

    public Reagents() {
    }

    public Integer getReagentId() {
        return reagentId;
    }

    public void setReagentId(Integer reagentId) {
        this.reagentId = reagentId;
    }

    public String getReagentName() {
        return reagentName;
    }

    public void setReagentName(String reagentName) {
        this.reagentName = reagentName;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public float getTemperatureValue() {
        return temperatureValue;
    }

    public void setTemperatureValue(float temperatureValue) {
        this.temperatureValue = temperatureValue;
    }

    public float getTemperatureNormalizedValue() {
        return temperatureNormalizedValue;
    }

    public void setTemperatureNormalizedValue(float temperatureNormalizedValue) {
        this.temperatureNormalizedValue = temperatureNormalizedValue;
    }

    public Integer getNotes() {
        return notes;
    }

    public void setNotes(Integer notes) {
        this.notes = notes;
    }

    /**
     * Returns the held set itself, not a copy. Additions show up here but persist no link, because
     * ReagentComponents owns it.
     */
    public Set<ReagentComponents> getReagentComponentsCollection() {
        return reagentComponentsCollection;
    }

    public void setReagentComponentsCollection(Set<ReagentComponents> reagentComponentsCollection) {
        this.reagentComponentsCollection = reagentComponentsCollection;
    }

    public Set<SpMicrotomy> getSpMicrotomyCollection() {
        return spMicrotomyCollection;
    }

    public void setSpMicrotomyCollection(Set<SpMicrotomy> spMicrotomyCollection) {
        this.spMicrotomyCollection = spMicrotomyCollection;
    }

    public Set<SpEmbeddings> getSpEmbeddingsCollection() {
        return spEmbeddingsCollection;
    }

    public void setSpEmbeddingsCollection(Set<SpEmbeddings> spEmbeddingsCollection) {
        this.spEmbeddingsCollection = spEmbeddingsCollection;
    }

    public Set<SpStain> getSpStainCollection() {
        return spStainCollection;
    }

    public void setSpStainCollection(Set<SpStain> spStainCollection) {
        this.spStainCollection = spStainCollection;
    }

    public Set<SpDehydration> getSpDehydrationCollection() {
        return spDehydrationCollection;
    }

    public void setSpDehydrationCollection(Set<SpDehydration> spDehydrationCollection) {
        this.spDehydrationCollection = spDehydrationCollection;
    }

    public Set<SpDetectionMethod> getSpDetectionMethodCollection() {
        return spDetectionMethodCollection;
    }

    public void setSpDetectionMethodCollection(Set<SpDetectionMethod> spDetectionMethodCollection) {
        this.spDetectionMethodCollection = spDetectionMethodCollection;
    }

    /**
     * Filled from SpChemicalFixation rows whose reagentId field names this reagent.
     */
    public Set<SpChemicalFixation> getSpChemicalFixationCollection() {
        return spChemicalFixationCollection;
    }

    public void setSpChemicalFixationCollection(Set<SpChemicalFixation> spChemicalFixationCollection) {
        this.spChemicalFixationCollection = spChemicalFixationCollection;
    }

}
