/*
 * Maps one sp_dehydration row to a JPA bean with one reagent link and two inverse collections, one
 * of protocol steps and one of dehydration steps. Each collection is keyed back through a field
 * named dehydrationId on the child entity.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * JPA entity bean for the 'sp_dehydration' table.
 */
@Entity
@Table(name = "sp_dehydration")
public class SpDehydration implements Serializable {
    @Id
    @Column(name = "dehydration_id")
    private Integer dehydrationId;
    private double temperature;
    private String notes;
    @ManyToOne
    private Reagents fixation;
    @OneToMany(mappedBy = "dehydrationId")
    private Set<SpProtocolSteps> spProtocolStepsCollection;
    /**
     * Like the set above, this one is not the owning side. The link to each row is written from
     * DehydrationSteps.dehydrationId, not from changes made to this set.
     */
    @OneToMany(mappedBy = "dehydrationId")
    private Set<DehydrationSteps> dehydrationStepsCollection;
    private static final long serialVersionUID = 1L;

    public SpDehydration() {
    }

    public Integer getDehydrationId() {
        return dehydrationId;
    }

    public void setDehydrationId(Integer dehydrationId) {
        this.dehydrationId = dehydrationId;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Reagents getFixation() {
        return fixation;
    }

    public void setFixation(Reagents fixation) {
        this.fixation = fixation;
    }

    public Set<SpProtocolSteps> getSpProtocolStepsCollection() {
        return spProtocolStepsCollection;
    }

    public void setSpProtocolStepsCollection(Set<SpProtocolSteps> spProtocolStepsCollection) {
        this.spProtocolStepsCollection = spProtocolStepsCollection;
    }

    public Set<DehydrationSteps> getDehydrationStepsCollection() {
        return dehydrationStepsCollection;
    }

    public void setDehydrationStepsCollection(Set<DehydrationSteps> dehydrationStepsCollection) {
        this.dehydrationStepsCollection = dehydrationStepsCollection;
    }
}
