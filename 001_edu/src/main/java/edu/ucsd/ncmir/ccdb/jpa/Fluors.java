/*
 * Maps rows of fluors, each a name and notes keyed by an integer id, and exposes the
 * SpDetectionMethod rows that refer to each fluor. That collection is the inverse side of the
 * chromagen relation owned by SpDetectionMethod. The named queries look fluors up by id, name or
 * notes, and equality and hashing use the id only.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "fluors")
@NamedQueries({
    // Parameters are bound by the names after the colon. findByFluorName and findByNotes match
    // exact strings only.
    @NamedQuery(name = "Fluors.findAll", query = "SELECT f FROM Fluors f"),
    @NamedQuery(name = "Fluors.findByFluorId", query = "SELECT f FROM Fluors f WHERE f.fluorId = :fluorId"),
    @NamedQuery(name = "Fluors.findByFluorName", query = "SELECT f FROM Fluors f WHERE f.fluorName = :fluorName"),
    @NamedQuery(name = "Fluors.findByNotes", query = "SELECT f FROM Fluors f WHERE f.notes = :notes")})
public class Fluors implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "fluor_id")
    private Integer fluorId;
    @Column(name = "fluor_name")
    private String fluorName;
    @Column(name = "notes")
    private String notes;
    // mappedBy names the chromagen attribute of SpDetectionMethod, which holds the foreign key to
    // this table. This collection is therefore loaded from that side, and edits made to it alone
    // are not written.
    @OneToMany(mappedBy = "chromagen")
    private Collection<SpDetectionMethod> spDetectionMethodCollection;

    public Fluors() {
    }

    public Fluors(Integer fluorId) {
        this.fluorId = fluorId;
    }

    public Integer getFluorId() {
        return fluorId;
    }

    public void setFluorId(Integer fluorId) {
        this.fluorId = fluorId;
    }

    public String getFluorName() {
        return fluorName;
    }

    public void setFluorName(String fluorName) {
        this.fluorName = fluorName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    // Returns the held collection directly. It is null on a newly constructed instance until it is
    // set or loaded.
    public Collection<SpDetectionMethod> getSpDetectionMethodCollection() {
        return spDetectionMethodCollection;
    }

    public void setSpDetectionMethodCollection(Collection<SpDetectionMethod> spDetectionMethodCollection) {
        this.spDetectionMethodCollection = spDetectionMethodCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A fluor with id 12 hashes to 12, and one with a null id hashes to 0.
        hash += (fluorId != null ? fluorId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Fluors)) {
            return false;
        }
        Fluors other = (Fluors) object;
        // Only fluorId decides equality, so two fluors with the same id but different names
        // compare equal.
        if ((this.fluorId == null && other.fluorId != null) || (this.fluorId != null && !this.fluorId.equals(other.fluorId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "edu.ucsd.ncmir.ccdb.jpa.Fluors[fluorId=" + fluorId + "]";
    }
    
}
