/*
 * Maps one sp_detection_method row to a JPA bean holding text attributes and three many-to-one
 * links, to Fluors, Reagents and SpMolecularLocalization. It has no collections, and its accessors
 * pass values through without checks.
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
 * JPA entity bean for the 'sp_detection_method' table.
 */
@Entity
@Table(name = "sp_detection_method")
public class SpDetectionMethod implements Serializable {
    /**
     * No generator is declared, so this key must be set before persist.
     */
    @Id
    @Column(name = "detection_method_id")
    private Integer detectionMethodId;
    @Column(name = "molecular_type")
    private String molecularType;
    /**
     * Kept as a String, so each id is stored exactly as given, with no numeric parsing or
     * validation.
     */
    @Column(name = "entrez_id")
    private String entrezId;
    private String notes;
    /**
     * The chromagen column holds the key of a Fluors row. Many-to-one links are fetched eagerly by
     * default, so the referenced row is normally read along with this entity.
     */
    @ManyToOne
    @JoinColumn(name = "chromagen")
    private Fluors chromagen;
    @ManyToOne
    @JoinColumn(name = "reagent_id")
    private Reagents reagentId;
    /**
     * Holds the SpMolecularLocalization entity. On flush its primary key is written to
     * molecular_localization_id, and a null reference writes NULL.
     */
    @ManyToOne
    @JoinColumn(name = "molecular_localization_id")
    private SpMolecularLocalization molecularLocalizationId;
    private static final long serialVersionUID = 1L;

    public SpDetectionMethod() {
    }

    public Integer getDetectionMethodId() {
        return detectionMethodId;
    }

    public void setDetectionMethodId(Integer detectionMethodId) {
        this.detectionMethodId = detectionMethodId;
    }

    public String getMolecularType() {
        return molecularType;
    }

    public void setMolecularType(String molecularType) {
        this.molecularType = molecularType;
    }

    public String getEntrezId() {
        return entrezId;
    }

    public void setEntrezId(String entrezId) {
        this.entrezId = entrezId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Fluors getChromagen() {
        return chromagen;
    }

    public void setChromagen(Fluors chromagen) {
        this.chromagen = chromagen;
    }

    public Reagents getReagentId() {
        return reagentId;
    }

    public void setReagentId(Reagents reagentId) {
        this.reagentId = reagentId;
    }

    public SpMolecularLocalization getMolecularLocalizationId() {
        return molecularLocalizationId;
    }

    public void setMolecularLocalizationId(SpMolecularLocalization molecularLocalizationId) {
        this.molecularLocalizationId = molecularLocalizationId;
    }
}
