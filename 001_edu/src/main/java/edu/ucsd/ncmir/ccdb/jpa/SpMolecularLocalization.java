/*
 * Maps a row of sp_molecular_localization, which carries only its key; everything else about a
 * localization lives in other tables that point to it. Four inverse one-to-many sets collect the
 * protocol steps, probes, molecular targets and detection methods whose molecularLocalizationId
 * field references this row. The getters and setters only read or replace those sets.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 *
 * JPA entity corresponding to sp_molecular_localization table 
 * involves one-to-many relationship with protocol steps
 * also one-to-many relationship with detection method, probe and molecular target
 */
@Entity
@Table(name = "sp_molecular_localization")
public class SpMolecularLocalization implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Assigned by the caller, since there is no generated-value annotation.
     */
    @Id
    @Column(name = "molecular_localization_id")
    private Integer molecularLocalizationId;
    /**
     * Each mappedBy names the owning field in the other entity, so the foreign key is written from
     * that side; changing these sets alone changes no column, and each set reads null on a new
     * instance until it is loaded or set.
     */
    @OneToMany(mappedBy = "molecularLocalizationId")
    private Set<SpProtocolSteps> spProtocolStepsCollection;
    @OneToMany(mappedBy = "molecularLocalizationId")
    private Set<SpProbe> spProbeCollection;
    @OneToMany(mappedBy = "molecularLocalizationId")
    private Set<SpMolecularTarget> spMolecularTargetCollection;
    @OneToMany(mappedBy = "molecularLocalizationId")
    private Set<SpDetectionMethod> spDetectionMethodCollection;

    public SpMolecularLocalization() {
    }

    public Integer getMolecularLocalizationId() {
        return molecularLocalizationId;
    }

    public void setMolecularLocalizationId(Integer molecularLocalizationId) {
        this.molecularLocalizationId = molecularLocalizationId;
    }

    public Set<SpProtocolSteps> getSpProtocolStepsCollection() {
        return spProtocolStepsCollection;
    }

    public void setSpProtocolStepsCollection(Set<SpProtocolSteps> spProtocolStepsCollection) {
        this.spProtocolStepsCollection = spProtocolStepsCollection;
    }

    public Set<SpProbe> getSpProbeCollection() {
        return spProbeCollection;
    }

    public void setSpProbeCollection(Set<SpProbe> spProbeCollection) {
        this.spProbeCollection = spProbeCollection;
    }

    public Set<SpMolecularTarget> getSpMolecularTargetCollection() {
        return spMolecularTargetCollection;
    }

    public void setSpMolecularTargetCollection(Set<SpMolecularTarget> spMolecularTargetCollection) {
        this.spMolecularTargetCollection = spMolecularTargetCollection;
    }

    public Set<SpDetectionMethod> getSpDetectionMethodCollection() {
        return spDetectionMethodCollection;
    }

    public void setSpDetectionMethodCollection(Set<SpDetectionMethod> spDetectionMethodCollection) {
        this.spDetectionMethodCollection = spDetectionMethodCollection;
    }
}
