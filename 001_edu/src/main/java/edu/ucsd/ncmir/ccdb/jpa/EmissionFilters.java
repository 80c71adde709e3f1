/*
 * Maps a row of emission_filters, attaching notes to a Filters row referenced through the
 * filter_id column. The id is not generated and must be set before persist.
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
@Table(name = "emission_filters")
public class EmissionFilters implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "emission_filter_id")
    private Integer emissionFilterId;
    private String notes;

    /**
     * Owning side of filter_id; ExcitationFilters uses the same column name for its own link to
     * Filters.
     */
    @ManyToOne
    @JoinColumn(name = "filter_id")
    private Filters filterId;

    public EmissionFilters() {
    }

    public Integer getEmissionFilterId() {
        return emissionFilterId;
    }

    public void setEmissionFilterId(Integer emissionFilterId) {
        this.emissionFilterId = emissionFilterId;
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
