/*
 * Maps a row of sp_molecular_target, tying one protein instance to the molecular localization it
 * belongs to through two many-to-one fields; the accessors only read or replace fields.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 *
 * JPA entity corresponding sp_molecular_target table 
 * has many to one relationship with sp_molecular_localization 
 */
@Entity
@Table(name = "sp_molecular_target")
public class SpMolecularTarget implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "molecular_target_id")
    private Integer molecularTargetId;
    private Integer notes;
    /**
     * Owning side: the protein_instance column stores the key of the referenced ProteinInstances
     * row.
     */
    @ManyToOne
    @JoinColumn(name = "protein_instance")
    private ProteinInstances proteinInstance;
    /**
     * This is the owning field named by mappedBy in SpMolecularLocalization, so setting it here,
     * and not adding to that entity's set, is what fills the molecular_localization_id column.
     */
    @ManyToOne
    @JoinColumn(name = "molecular_localization_id")
    private SpMolecularLocalization molecularLocalizationId;

    public SpMolecularTarget() {
    }

    public Integer getMolecularTargetId() {
        return molecularTargetId;
    }

    public void setMolecularTargetId(Integer molecularTargetId) {
        this.molecularTargetId = molecularTargetId;
    }

    public Integer getNotes() {
        return notes;
    }

    public void setNotes(Integer notes) {
        this.notes = notes;
    }

    public ProteinInstances getProteinInstance() {
        return proteinInstance;
    }

    public void setProteinInstance(ProteinInstances proteinInstance) {
        this.proteinInstance = proteinInstance;
    }

    public SpMolecularLocalization getMolecularLocalizationId() {
        return molecularLocalizationId;
    }

    public void setMolecularLocalizationId(SpMolecularLocalization molecularLocalizationId) {
        this.molecularLocalizationId = molecularLocalizationId;
    }
}
