/*
 * Maps reagent_component_stock rows. Each row is a stocked reagent component with vendor, lot and
 * catalog numbers, an original concentration stored as unit text plus a value and a normalized
 * value, a pH and notes. It may point to an antibody and to a nucleic acid through many-to-one
 * links. It is also the target side for the ReagentComponents rows that draw on it, and those rows
 * own that link.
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
@Table(name = "reagent_component_stock")
public class ReagentComponentStock implements Serializable {
    /**
     * Assigned by the caller, since no generator is declared.
     */
    @Id
    @Column(name = "reagent_component_stock_id")
    private Integer reagentComponentStockId;
    private String name;
    private String vendor;
    @Column(name = "lot_number")
    private String lotNumber;
    /**
     * The concentration unit is free text, unlike the antibody and nucleic acid links, so no
     * foreign key restricts its values.
     */
    @Column(name = "original_concentration_unit")
    private String originalConcentrationUnit;
    /**
     * The concentration and pH numbers are float primitives. An unset instance writes 0.0, and a
     * stored NULL cannot be represented. A float keeps only about seven significant digits, so a
     * value such as 0.1 is stored as the nearest float.
     */
    @Column(name = "original_concentration_value")
    private float originalConcentrationValue;
    @Column(name = "original_concentration_normalized_value")
    private float originalConcentrationNormalizedValue;
    @Column(name = "catalog_number")
    private String catalogNumber;
    private float ph;
    private String notes;
    /**
     * The two links are independent and optional by default, so a stock row may name an antibody,
     * a nucleic acid, both or neither; the code enforces no choice.
     */
    @ManyToOne
    @JoinColumn(name = "antibody_id")
    private Antibodies antibodyId;
    @ManyToOne
    @JoinColumn(name = "nucleic_acid_id")
    private NucleicAcid nucleicAcidId;
    /**
     * Inverse side owned by ReagentComponents.reagentComponentStockId, so a link is created by
     * setting the stock on that side.
     */
    @OneToMany(mappedBy = "reagentComponentStockId")
    private Set<ReagentComponents> reagentComponentsCollection;
    private static final long serialVersionUID = 1L;

    public ReagentComponentStock() {
    }

    public Integer getReagentComponentStockId() {
        return reagentComponentStockId;
    }

    public void setReagentComponentStockId(Integer reagentComponentStockId) {
        this.reagentComponentStockId = reagentComponentStockId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getLotNumber() {
        return lotNumber;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public String getOriginalConcentrationUnit() {
        return originalConcentrationUnit;
    }

    public void setOriginalConcentrationUnit(String originalConcentrationUnit) {
        this.originalConcentrationUnit = originalConcentrationUnit;
    }

    public float getOriginalConcentrationValue() {
        return originalConcentrationValue;
    }

    public void setOriginalConcentrationValue(float originalConcentrationValue) {
        this.originalConcentrationValue = originalConcentrationValue;
    }

    public float getOriginalConcentrationNormalizedValue() {
        return originalConcentrationNormalizedValue;
    }

    public void setOriginalConcentrationNormalizedValue(float originalConcentrationNormalizedValue) {
        this.originalConcentrationNormalizedValue = originalConcentrationNormalizedValue;
    }

    public String getCatalogNumber() {
        return catalogNumber;
    }

    public void setCatalogNumber(String catalogNumber) {
        this.catalogNumber = catalogNumber;
    }

    public float getPh() {
        return ph;
    }

    public void setPh(float ph) {
        this.ph = ph;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Antibodies getAntibodyId() {
        return antibodyId;
    }

    public void setAntibodyId(Antibodies antibodyId) {
        this.antibodyId = antibodyId;
    }

    public NucleicAcid getNucleicAcidId() {
        return nucleicAcidId;
    }

    public void setNucleicAcidId(NucleicAcid nucleicAcidId) {
        this.nucleicAcidId = nucleicAcidId;
    }

    public Set<ReagentComponents> getReagentComponentsCollection() {
        return reagentComponentsCollection;
    }

    public void setReagentComponentsCollection(Set<ReagentComponents> reagentComponentsCollection) {
        this.reagentComponentsCollection = reagentComponentsCollection;
    }

}
