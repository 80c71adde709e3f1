/*
 * Maps each applied_protocols row to an object that links one protocol record and one physical
 * specimen, and exposes the microscopy products that point back to it. The provider fills the
 * fields from the id column and two join columns. Two named queries load every row or the row with
 * a given id. equals and hashCode rest on appliedProtocolId alone.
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
@Table(name = "applied_protocols")
@NamedQueries({
    // The second query compares against the primary key, so binding appliedProtocolId returns at
    // most one row.
    @NamedQuery(name = "AppliedProtocols.findAll", query = "SELECT a FROM AppliedProtocols a"),
    @NamedQuery(name = "AppliedProtocols.findByAppliedProtocolId", query = "SELECT a FROM AppliedProtocols a WHERE a.appliedProtocolId = :appliedProtocolId")})
public class AppliedProtocols implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "applied_protocol_id")
    private Integer appliedProtocolId;
    // Owned by MicroscopyProducts.appliedProtocolId, so adding to this collection alone writes no
    // foreign key.
    @OneToMany(mappedBy = "appliedProtocolId")
    private Collection<MicroscopyProducts> microscopyProductsCollection;
    @JoinColumn(name = "protocol_id", referencedColumnName = "protocol_id")
    @ManyToOne
    private SpProtocols protocolId;
    // Joins the local column physical_specimen_physical_specimen to the key column
    // physical_specimen of PhysicalSpecimen.
    @JoinColumn(name = "physical_specimen_physical_specimen", referencedColumnName = "physical_specimen")
    @ManyToOne
    private PhysicalSpecimen physicalSpecimenPhysicalSpecimen;

    public AppliedProtocols() {
    }

    public AppliedProtocols(Integer appliedProtocolId) {
        this.appliedProtocolId = appliedProtocolId;
    }

    public Integer getAppliedProtocolId() {
        return appliedProtocolId;
    }

    // A new id changes hashCode, so an instance already held in a hash-based set or map is no
    // longer found there.
    public void setAppliedProtocolId(Integer appliedProtocolId) {
        this.appliedProtocolId = appliedProtocolId;
    }

    public Collection<MicroscopyProducts> getMicroscopyProductsCollection() {
        return microscopyProductsCollection;
    }

    public void setMicroscopyProductsCollection(Collection<MicroscopyProducts> microscopyProductsCollection) {
        this.microscopyProductsCollection = microscopyProductsCollection;
    }

    public SpProtocols getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(SpProtocols protocolId) {
        this.protocolId = protocolId;
    }

    public PhysicalSpecimen getPhysicalSpecimenPhysicalSpecimen() {
        return physicalSpecimenPhysicalSpecimen;
    }

    public void setPhysicalSpecimenPhysicalSpecimen(PhysicalSpecimen physicalSpecimenPhysicalSpecimen) {
        this.physicalSpecimenPhysicalSpecimen = physicalSpecimenPhysicalSpecimen;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // For id 7 the hash is 7, and an unset id gives 0.
        hash += (appliedProtocolId != null ? appliedProtocolId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof AppliedProtocols)) {
            return false;
        }
        AppliedProtocols other = (AppliedProtocols) object;
        // Ids 3 and 3 are equal, 3 and 4 or 3 and null are not, and null with null counts as
        // equal.
        if ((this.appliedProtocolId == null && other.appliedProtocolId != null) || (this.appliedProtocolId != null && !this.appliedProtocolId.equals(other.appliedProtocolId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "edu.ucsd.ncmir.ccdb.jpa.AppliedProtocols[appliedProtocolId=" + appliedProtocolId + "]";
    }
    
}
