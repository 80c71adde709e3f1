/*
 * Maps one sp_freezing_fixation row to a JPA bean that holds only a caller-assigned key, notes,
 * and the protocol steps that refer to it.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * JPA entity bean for the 'sp_freezing_fixation' table.
 */
@Entity
@Table(name = "sp_freezing_fixation")
public class SpFreezingFixation implements Serializable {
    @Id
    @Column(name = "freezing_fixation_id")
    private Integer freezingFixationId;
    private String notes;
    /**
     * Mirrors SpProtocolSteps.freezingFixationId, which owns the link, so changing this set writes
     * nothing to the database. It is loaded lazily by default, and on a new object it stays null
     * until set.
     */
    @OneToMany(mappedBy = "freezingFixationId")
    private Set<SpProtocolSteps> spProtocolStepsCollection;
    private static final long serialVersionUID = 1L;

    public SpFreezingFixation() {
    }

    public Integer getFreezingFixationId() {
        return freezingFixationId;
    }

    public void setFreezingFixationId(Integer freezingFixationId) {
        this.freezingFixationId = freezingFixationId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Set<SpProtocolSteps> getSpProtocolStepsCollection() {
        return spProtocolStepsCollection;
    }

    public void setSpProtocolStepsCollection(Set<SpProtocolSteps> spProtocolStepsCollection) {
        this.spProtocolStepsCollection = spProtocolStepsCollection;
    }
}
