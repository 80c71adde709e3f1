/*
 * Maps a named tissue with free-text notes, keyed by an integer id, and lists the
 * AnatomicalDetails records whose tissueId points at it. With no @Table, the table name defaults
 * to the entity name Tissues. The notes field maps to a column named notes.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Tissues implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "tissue_id")
    private Integer tissueId;
    @Column(name = "tissue_name")
    private String tissueName;
    private String notes;
    /**
     * This is an inverse side. The link is written through AnatomicalDetails.tissueId, so changing
     * this set alone is not stored.
     */
    @OneToMany(mappedBy = "tissueId")
    private Set<AnatomicalDetails> anatomicalDetailsCollection;

    public Tissues() {
    }

    public Integer getTissueId() {
        return tissueId;
    }

    public void setTissueId(Integer tissueId) {
        this.tissueId = tissueId;
    }

    public String getTissueName() {
        return tissueName;
    }

    public void setTissueName(String tissueName) {
        this.tissueName = tissueName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Set<AnatomicalDetails> getAnatomicalDetailsCollection() {
        return anatomicalDetailsCollection;
    }

    public void setAnatomicalDetailsCollection(Set<AnatomicalDetails> anatomicalDetailsCollection) {
        this.anatomicalDetailsCollection = anatomicalDetailsCollection;
    }

}
