/*
 * Maps organ_instances: a String-keyed row with notes, a many-to-one OrganTypes link through
 * organ_type_id, and the inverse set of AnatomicalOrganJunctions rows whose organInstId field
 * refers here. This entity owns the organ type link but not the junction rows, which carry their
 * own reference to this instance.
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
@Table(name = "organ_instances")
public class OrganInstances implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "organ_inst_id")
    private String organInstId;
    private String notes;
    @ManyToOne
    @JoinColumn(name = "organ_type_id")
    private OrganTypes organTypeId;
    /**
     * Inverse set that is null on a new instance until set or loaded. Adding to it without setting
     * AnatomicalOrganJunctions.organInstId persists nothing.
     */
    @OneToMany(mappedBy = "organInstId")
    private Set<AnatomicalOrganJunctions> anatomicalOrganJunctionsCollection;

    public String getOrganInstId() {
        return organInstId;
    }

    public void setOrganInstId(String organInstId) {
        this.organInstId = organInstId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public OrganTypes getOrganTypeId() {
        return organTypeId;
    }

    public void setOrganTypeId(OrganTypes organTypeId) {
        this.organTypeId = organTypeId;
    }

    public Set<AnatomicalOrganJunctions> getAnatomicalOrganJunctionsCollection() {
        return anatomicalOrganJunctionsCollection;
    }

    public void setAnatomicalOrganJunctionsCollection(Set<AnatomicalOrganJunctions> anatomicalOrganJunctionsCollection) {
        this.anatomicalOrganJunctionsCollection = anatomicalOrganJunctionsCollection;
    }

}
