/*
 * Maps reagent_components rows, each recording one use of a stock inside a reagent. A row links
 * many-to-one to a ReagentComponentStock and to a Reagents row and owns both foreign keys. It
 * records the actual concentration as unit text, a value and a normalized value, and it is the
 * target of the SpProbe rows that point at it. Setting the stock or reagent field here is what
 * writes the join columns; the matching sets on the other entities only mirror them.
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
@Table(name = "reagent_components")
public class ReagentComponents implements Serializable {
    /**
     * No generator is declared, so reagentComponentId must be set before persisting.
     */
    @Id
    @Column(name = "reagent_component_id")
    private Integer reagentComponentId;
    @Column(name = "actual_concentration_unit")
    private String actualConcentrationUnit;
    /**
     * These are float primitives, so a new instance writes 0.0. Nothing here derives the
     * normalized value from the raw value and unit, so callers set both.
     */
    @Column(name = "actual_concentration_value")
    private float actualConcentrationValue;
    @Column(name = "actual_concentration_normalized_value")
    private float actualConcentrationNormalizedValue;
    private String notes;
    /**
     * Owning side for ReagentComponentStock.reagentComponentsCollection; this field name must
     * match that mappedBy string.
     */
    @ManyToOne
    @JoinColumn(name = "reagent_component_stock_id")
    private ReagentComponentStock reagentComponentStockId;
    /**
     * Owning side for Reagents.reagentComponentsCollection, which names this field in its
     * mappedBy.
     */
    @ManyToOne
    @JoinColumn(name = "reagent_id")
    private Reagents reagentId;
    /**
     * Inverse side, owned by SpProbe.reagentComponentId.
     */
    @OneToMany(mappedBy = "reagentComponentId")
    private Set<SpProbe> spProbeCollection;
    private static final long serialVersionUID = 1L;

    public ReagentComponents() {
    }

    public Integer getReagentComponentId() {
        return reagentComponentId;
    }

    public void setReagentComponentId(Integer reagentComponentId) {
        this.reagentComponentId = reagentComponentId;
    }

    public String getActualConcentrationUnit() {
        return actualConcentrationUnit;
    }

    public void setActualConcentrationUnit(String actualConcentrationUnit) {
        this.actualConcentrationUnit = actualConcentrationUnit;
    }

    public float getActualConcentrationValue() {
        return actualConcentrationValue;
    }

    public void setActualConcentrationValue(float actualConcentrationValue) {
        this.actualConcentrationValue = actualConcentrationValue;
    }

    public float getActualConcentrationNormalizedValue() {
        return actualConcentrationNormalizedValue;
    }

    public void setActualConcentrationNormalizedValue(float actualConcentrationNormalizedValue) {
        this.actualConcentrationNormalizedValue = actualConcentrationNormalizedValue;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public ReagentComponentStock getReagentComponentStockId() {
        return reagentComponentStockId;
    }

    public void setReagentComponentStockId(ReagentComponentStock reagentComponentStockId) {
        this.reagentComponentStockId = reagentComponentStockId;
    }

    public Reagents getReagentId() {
        return reagentId;
    }

    public void setReagentId(Reagents reagentId) {
        this.reagentId = reagentId;
    }

    public Set<SpProbe> getSpProbeCollection() {
        return spProbeCollection;
    }

    public void setSpProbeCollection(Set<SpProbe> spProbeCollection) {
        this.spProbeCollection = spProbeCollection;
    }

}
