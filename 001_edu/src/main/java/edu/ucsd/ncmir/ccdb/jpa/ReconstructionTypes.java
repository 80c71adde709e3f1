/*
 * Maps one row of the reconstruction_types table to a JPA entity that holds a numeric key, a type
 * label and free-text notes, plus the set of Reconstructions rows that point at it. The key has no
 * generator, so callers must assign reconTypeId before persisting.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "reconstruction_types")
public class ReconstructionTypes implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "recon_type_id")
    private Integer reconTypeId;
    @Column(name = "recon_type")
    private String reconType;
    private String notes;
    /**
     * This is the inverse side of Reconstructions.reconType, which owns the foreign key. Adding to
     * this set alone writes nothing to the database, and the set loads lazily by default.
     */
    @OneToMany(mappedBy = "reconType")
    private Set<Reconstructions> reconstructionsCollection;

    public ReconstructionTypes() {
    }

    public Integer getReconTypeId() {
        return reconTypeId;
    }

    public void setReconTypeId(Integer reconTypeId) {
        this.reconTypeId = reconTypeId;
    }

    public String getReconType() {
        return reconType;
    }

    public void setReconType(String reconType) {
        this.reconType = reconType;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Set<Reconstructions> getReconstructionsCollection() {
        return reconstructionsCollection;
    }

    public void setReconstructionsCollection(Set<Reconstructions> reconstructionsCollection) {
        this.reconstructionsCollection = reconstructionsCollection;
    }

}
