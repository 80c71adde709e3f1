/*
 * Maps a row of sp_probe: a probe described by a reference string, controls and notes, linked to a
 * reagent component and to the molecular localization that uses it. The accessors only read or
 * replace fields.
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
 * JPA entity corresponding to sp_probe table
 * Contains a many to one relationship with sp_molecular_localization table
 */
@Entity
@Table(name = "sp_probe")
public class SpProbe implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The key is assigned by the caller; no generation is declared.
     */
    @Id
    @Column(name = "probe_id")
    private Integer probeId;
    /**
     * A plain text column, not a relationship, unlike reagentComponentId below.
     */
    @Column(name = "probe_ref_id")
    private String probeRefId;
    private String controls;
    private String notes;
    @ManyToOne
    @JoinColumn(name = "reagent_component_id")
    private ReagentComponents reagentComponentId;
    /**
     * Owning field behind SpMolecularLocalization's probe set; the molecular_localization_id
     * column follows this value, so a probe is attached to a localization by setting it here.
     */
    @ManyToOne
    @JoinColumn(name = "molecular_localization_id")
    private SpMolecularLocalization molecularLocalizationId;

    public SpProbe() {
    }

    public Integer getProbeId() {
        return probeId;
    }

    public void setProbeId(Integer probeId) {
        this.probeId = probeId;
    }

    public String getProbeRefId() {
        return probeRefId;
    }

    public void setProbeRefId(String probeRefId) {
        this.probeRefId = probeRefId;
    }

    public String getControls() {
        return controls;
    }

    public void setControls(String controls) {
        this.controls = controls;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public ReagentComponents getReagentComponentId() {
        return reagentComponentId;
    }

    public void setReagentComponentId(ReagentComponents reagentComponentId) {
        this.reagentComponentId = reagentComponentId;
    }

    public SpMolecularLocalization getMolecularLocalizationId() {
        return molecularLocalizationId;
    }

    public void setMolecularLocalizationId(SpMolecularLocalization molecularLocalizationId) {
        this.molecularLocalizationId = molecularLocalizationId;
    }
}
