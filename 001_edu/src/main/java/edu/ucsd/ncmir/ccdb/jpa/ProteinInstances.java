/*
 * Maps rows of protein_instances to entities that link many-to-one to a ProteinTypes row and
 * expose the SpMolecularTarget rows that point back to them, without owning that link. The named
 * queries find all rows, one row by key, or rows by exact notes text; equality and hashing use
 * proteinInstanceId only.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "protein_instances")
@NamedQueries({
    @NamedQuery(name = "ProteinInstances.findAll", query = "SELECT p FROM ProteinInstances p"),
    @NamedQuery(name = "ProteinInstances.findByProteinInstanceId", query = "SELECT p FROM ProteinInstances p WHERE p.proteinInstanceId = :proteinInstanceId"),
    @NamedQuery(name = "ProteinInstances.findByNotes", query = "SELECT p FROM ProteinInstances p WHERE p.notes = :notes")})
public class ProteinInstances implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "protein_instance_id")
    private Integer proteinInstanceId;
    @Column(name = "notes")
    private String notes;
    // Inverse side of SpMolecularTarget.proteinInstance: the foreign key lives in that entity, so
    // adding to this collection alone writes nothing. The field is null on a new object until it
    // is set or loaded.
    @OneToMany(mappedBy = "proteinInstance")
    private Collection<SpMolecularTarget> spMolecularTargetCollection;
    // Holds the related ProteinTypes entity, not a number; the protein_type_id column stores its
    // key. ProteinTypes.proteinInstancesCollection maps back onto this field, making this the side
    // that writes the column.
    @JoinColumn(name = "protein_type_id", referencedColumnName = "protein_type_id")
    @ManyToOne
    private ProteinTypes proteinTypeId;

    public ProteinInstances() {
    }

    public ProteinInstances(Integer proteinInstanceId) {
        this.proteinInstanceId = proteinInstanceId;
    }

    public Integer getProteinInstanceId() {
        return proteinInstanceId;
    }

    public void setProteinInstanceId(Integer proteinInstanceId) {
        this.proteinInstanceId = proteinInstanceId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Collection<SpMolecularTarget> getSpMolecularTargetCollection() {
        return spMolecularTargetCollection;
    }

    public void setSpMolecularTargetCollection(Collection<SpMolecularTarget> spMolecularTargetCollection) {
        this.spMolecularTargetCollection = spMolecularTargetCollection;
    }

    public ProteinTypes getProteinTypeId() {
        return proteinTypeId;
    }

    public void setProteinTypeId(ProteinTypes proteinTypeId) {
        this.proteinTypeId = proteinTypeId;
    }

    @Override
    public int hashCode() {
        // Uses the same id-only scheme as equals: id 42 hashes to 42 and a null id hashes to 0.
        int hash = 0;
        hash += (proteinInstanceId != null ? proteinInstanceId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof ProteinInstances)) {
            return false;
        }
        ProteinInstances other = (ProteinInstances) object;
        // Two null ids yield true, exactly one null id yields false, and otherwise Integer.equals
        // decides.
        if ((this.proteinInstanceId == null && other.proteinInstanceId != null) || (this.proteinInstanceId != null && !this.proteinInstanceId.equals(other.proteinInstanceId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "edu.ucsd.ncmir.ccdb.jpa.ProteinInstances[proteinInstanceId=" + proteinInstanceId + "]";
    }
    
}
