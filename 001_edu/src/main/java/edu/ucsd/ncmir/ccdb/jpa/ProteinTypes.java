/*
 * Maps rows of protein_types to entities carrying naming and external-reference strings for a
 * protein type, plus the inverse list of ProteinInstances rows that reference it. Every scalar
 * column is a String, and each has a matching equality named query besides findAll. This type owns
 * no foreign key; protein_instances carries protein_type_id, which is written through
 * ProteinInstances.setProteinTypeId. Equality, hashing and toString use proteinTypeId only.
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
@Table(name = "protein_types")
@NamedQueries({
    // Parameters bind by the name after the colon, so ProteinTypes.findByPdbId needs
    // setParameter("pdbId", value). Matching is plain equality, not a LIKE pattern.
    @NamedQuery(name = "ProteinTypes.findAll", query = "SELECT p FROM ProteinTypes p"),
    @NamedQuery(name = "ProteinTypes.findByProteinTypeId", query = "SELECT p FROM ProteinTypes p WHERE p.proteinTypeId = :proteinTypeId"),
    @NamedQuery(name = "ProteinTypes.findByPreferredProteinName", query = "SELECT p FROM ProteinTypes p WHERE p.preferredProteinName = :preferredProteinName"),
    @NamedQuery(name = "ProteinTypes.findByIsoform", query = "SELECT p FROM ProteinTypes p WHERE p.isoform = :isoform"),
    @NamedQuery(name = "ProteinTypes.findByEntrezId", query = "SELECT p FROM ProteinTypes p WHERE p.entrezId = :entrezId"),
    @NamedQuery(name = "ProteinTypes.findByPdbId", query = "SELECT p FROM ProteinTypes p WHERE p.pdbId = :pdbId"),
    @NamedQuery(name = "ProteinTypes.findByOntoUri", query = "SELECT p FROM ProteinTypes p WHERE p.ontoUri = :ontoUri"),
    @NamedQuery(name = "ProteinTypes.findByReferenceUrl", query = "SELECT p FROM ProteinTypes p WHERE p.referenceUrl = :referenceUrl"),
    @NamedQuery(name = "ProteinTypes.findByNotes", query = "SELECT p FROM ProteinTypes p WHERE p.notes = :notes"),
    @NamedQuery(name = "ProteinTypes.findByAbbreviation", query = "SELECT p FROM ProteinTypes p WHERE p.abbreviation = :abbreviation")})
public class ProteinTypes implements Serializable {
    private static final long serialVersionUID = 1L;
    // Key column with no value generation declared, so the caller must set it before persisting,
    // for example through the one-argument constructor.
    @Id
    @Basic(optional = false)
    @Column(name = "protein_type_id")
    private Integer proteinTypeId;
    @Column(name = "preferred_protein_name")
    private String preferredProteinName;
    @Column(name = "isoform")
    private String isoform;
    // The Entrez and PDB identifiers are stored as String, so leading zeros and letters survive,
    // and query parameters for them must be strings rather than numbers.
    @Column(name = "entrez_id")
    private String entrezId;
    @Column(name = "pdb_id")
    private String pdbId;
    @Column(name = "onto_uri")
    private String ontoUri;
    @Column(name = "reference_url")
    private String referenceUrl;
    @Column(name = "notes")
    private String notes;
    @Column(name = "abbreviation")
    private String abbreviation;
    // Inverse side, mapped by the proteinTypeId field of ProteinInstances. Adding an instance here
    // without calling setProteinTypeId on it changes no row, and the field is null on a freshly
    // constructed object.
    @OneToMany(mappedBy = "proteinTypeId")
    private Collection<ProteinInstances> proteinInstancesCollection;

    public ProteinTypes() {
    }

    public ProteinTypes(Integer proteinTypeId) {
        this.proteinTypeId = proteinTypeId;
    }

    public Integer getProteinTypeId() {
        return proteinTypeId;
    }

    public void setProteinTypeId(Integer proteinTypeId) {
        this.proteinTypeId = proteinTypeId;
    }

    public String getPreferredProteinName() {
        return preferredProteinName;
    }

    public void setPreferredProteinName(String preferredProteinName) {
        this.preferredProteinName = preferredProteinName;
    }

    public String getIsoform() {
        return isoform;
    }

    public void setIsoform(String isoform) {
        this.isoform = isoform;
    }

    public String getEntrezId() {
        return entrezId;
    }

    public void setEntrezId(String entrezId) {
        this.entrezId = entrezId;
    }

    public String getPdbId() {
        return pdbId;
    }

    public void setPdbId(String pdbId) {
        this.pdbId = pdbId;
    }

    public String getOntoUri() {
        return ontoUri;
    }

    public void setOntoUri(String ontoUri) {
        this.ontoUri = ontoUri;
    }

    public String getReferenceUrl() {
        return referenceUrl;
    }

    public void setReferenceUrl(String referenceUrl) {
        this.referenceUrl = referenceUrl;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    // Returns the stored collection reference itself, so a caller that modifies it changes this
    // entity's in-memory view directly.
    public Collection<ProteinInstances> getProteinInstancesCollection() {
        return proteinInstancesCollection;
    }

    public void setProteinInstancesCollection(Collection<ProteinInstances> proteinInstancesCollection) {
        this.proteinInstancesCollection = proteinInstancesCollection;
    }

    @Override
    public int hashCode() {
        // The hash is the id's value, so 3 gives 3 and null gives 0, consistent with the id-only
        // equals.
        int hash = 0;
        hash += (proteinTypeId != null ? proteinTypeId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof ProteinTypes)) {
            return false;
        }
        ProteinTypes other = (ProteinTypes) object;
        // Equal when both ids match under Integer.equals or both are null; unequal when exactly
        // one is null.
        if ((this.proteinTypeId == null && other.proteinTypeId != null) || (this.proteinTypeId != null && !this.proteinTypeId.equals(other.proteinTypeId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // For example, id 3 prints "edu.ucsd.ncmir.ccdb.jpa.ProteinTypes[proteinTypeId=3]", and an
        // unset id prints "null" in its place.
        return "edu.ucsd.ncmir.ccdb.jpa.ProteinTypes[proteinTypeId=" + proteinTypeId + "]";
    }
    
}
