/*
 * Maps a row of excitation_filters, attaching notes to a Filters row through filter_id. It has the
 * same shape as EmissionFilters but lives in its own table.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "excitation_filters") 
public class ExcitationFilters implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No generated value; the id must be set before persisting.
     */
    @Id
    @Column(name = "excitation_filter_id")
    private Integer excitationFilterId;
    private String notes;

    /**
     * Setting filterId writes the filter_id column; a null reference stores a null key.
     */
    @ManyToOne
    @JoinColumn(name = "filter_id")
    private Filters filterId;

    public ExcitationFilters() {
    }

    public Integer getExcitationFilterId() {
        return excitationFilterId;
    }

    public void setExcitationFilterId(Integer excitationFilterId) {
        this.excitationFilterId = excitationFilterId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Filters getFilterId() {
        return filterId;
    }

    public void setFilterId(Filters filterId) {
        this.filterId = filterId;
    }

}
