/*
 * Maps a row of the Emproduct table, which takes its default name because no @Table is given. The
 * row holds electron microscope settings: accelerating voltage and spot size in raw and normalized
 * form, magnification, energy filter settings and file names. The entity owns many-to-one links to
 * EmbeddingMedium, LengthMeasurement, MicroscopyProducts and Voltages. It is the inverse side of
 * two collections, WebSimplifiedProduct and AcquisitionChannels, both filled from rows whose
 * emproductId field points here. Because @Id is on a field, the provider maps fields, so accessor
 * names such as getAcceleratingVoltageUnit have no effect on columns.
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

@Entity
public class Emproduct implements Serializable {

    /**
     * No generated value strategy, so the caller supplies the id before persist.
     */
    @Id
    @Column(name = "emproduct_id")
    private Integer emproductId;
 
    /**
     * A wrapper Double, so a null column reads back as null rather than zero.
     */
    @Column(name = "accelerating_voltage_value")
    private Double acceleratingVoltageValue;
    /**
     * Unannotated, so it maps to a column named magnification.
     */
    private Integer magnification;
    
    @Column(name = "spot_size_value")
    private Double spotSizeValue;

    @Column(name = "ext_filename")
    private String extFilename;

    @Column(name = "em_param_file")
    private String emParamFile;

    @Column(name = "energy_filter_type")
    private String energyFilterType;

    /**
     * Stored in its own column and set independently of acceleratingVoltageValue; this class does
     * no conversion between the two, and the same holds for the spot size pair.
     */
    @Column(name = "accelerating_voltage_normalized_value")
    private Double acceleratingVoltageNormalizedValue;
    private String notes;

    @Column(name = "spot_size_normalized_value")
    private Double spotSizeNormalizedValue;

    @Column(name = "energy_filter_slit")
    private String energyFilterSlit;

    @Column(name = "energy_filter_dispersion")
    private String energyFilterDispersion;

    /**
     * Owning side of embedding_medium; EmbeddingMedium.emproductCollection mirrors it but does not
     * write it.
     */
    @JoinColumn(name = "embedding_medium")
    @ManyToOne
    private EmbeddingMedium embeddingMedium;

    @JoinColumn(name = "spot_size_unit")
    @ManyToOne
    private LengthMeasurement spotSizeUnit;

    @JoinColumn(name = "mproduct")
    @ManyToOne
    private MicroscopyProducts mproduct;

    @ManyToOne
    private Voltages accelerating;

    /**
     * Inverse side, filled from WebSimplifiedProduct rows whose emproductId field refers here.
     */
    @OneToMany(mappedBy = "emproductId")
    private Set<WebSimplifiedProduct> webSimplifiedProductCollection;
    /**
     * Placed among the fields but static, so it has no column and only versions the serialized
     * form.
     */
    private static final long serialVersionUID = 1L;

    public Emproduct() {
    }

    public Integer getEmproductId() {
        return emproductId;
    }

    public void setEmproductId(Integer emproductId) {
        this.emproductId = emproductId;
    }

    public Double getAcceleratingVoltageValue() {
        return acceleratingVoltageValue;
    }

    public void setAcceleratingVoltageValue(Double acceleratingVoltageValue) {
        this.acceleratingVoltageValue = acceleratingVoltageValue;
    }

    public Integer getMagnification() {
        return magnification;
    }

    public void setMagnification(Integer magnification) {
        this.magnification = magnification;
    }

    public Double getSpotSizeValue() {
        return spotSizeValue;
    }

    public void setSpotSizeValue(Double spotSizeValue) {
        this.spotSizeValue = spotSizeValue;
    }

    public String getExtFilename() {
        return extFilename;
    }

    public void setExtFilename(String extFilename) {
        this.extFilename = extFilename;
    }

    public String getEmParamFile() {
        return emParamFile;
    }

    public void setEmParamFile(String emParamFile) {
        this.emParamFile = emParamFile;
    }

    public String getEnergyFilterType() {
        return energyFilterType;
    }

    public void setEnergyFilterType(String energyFilterType) {
        this.energyFilterType = energyFilterType;
    }

    public Double getAcceleratingVoltageNormalizedValue() {
        return acceleratingVoltageNormalizedValue;
    }

    public void setAcceleratingVoltageNormalizedValue(Double acceleratingVoltageNormalizedValue) {
        this.acceleratingVoltageNormalizedValue = acceleratingVoltageNormalizedValue;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Double getSpotSizeNormalizedValue() {
        return spotSizeNormalizedValue;
    }

    public void setSpotSizeNormalizedValue(Double spotSizeNormalizedValue) {
        this.spotSizeNormalizedValue = spotSizeNormalizedValue;
    }

    public String getEnergyFilterSlit() {
        return energyFilterSlit;
    }

    public void setEnergyFilterSlit(String energyFilterSlit) {
        this.energyFilterSlit = energyFilterSlit;
    }

    public String getEnergyFilterDispersion() {
        return energyFilterDispersion;
    }

    public void setEnergyFilterDispersion(String energyFilterDispersion) {
        this.energyFilterDispersion = energyFilterDispersion;
    }

    public EmbeddingMedium getEmbeddingMedium() {
        return embeddingMedium;
    }

    public void setEmbeddingMedium(EmbeddingMedium embeddingMedium) {
        this.embeddingMedium = embeddingMedium;
    }

    public LengthMeasurement getSpotSizeUnit() {
        return spotSizeUnit;
    }

    public void setSpotSizeUnit(LengthMeasurement spotSizeUnit) {
        this.spotSizeUnit = spotSizeUnit;
    }

    public MicroscopyProducts getMproduct() {
        return mproduct;
    }

    public void setMproduct(MicroscopyProducts mproduct) {
        this.mproduct = mproduct;
    }

    /**
     * Reads the accelerating field. The accessor name differs from the field name, which matters
     * to bean-style callers but not to the field-based mapping.
     */
    public Voltages getAcceleratingVoltageUnit() {
        return accelerating;
    }

    public void setAcceleratingVoltageUnit(Voltages accelerating) {
        this.accelerating = accelerating;
    }

    public Set<WebSimplifiedProduct> getWebSimplifiedProductCollection() {
        return webSimplifiedProductCollection;
    }

    public void setWebSimplifiedProductCollection(Set<WebSimplifiedProduct> webSimplifiedProductCollection) {
        this.webSimplifiedProductCollection = webSimplifiedProductCollection;
    }

    public Set<AcquisitionChannels> getAcquisitionChannelsCollection() {
            return acquisitionChannelsCollection;
        }

    public void setAcquisitionChannelsCollection(Set<AcquisitionChannels> acquisitionChannelsCollection) {
            this.acquisitionChannelsCollection = acquisitionChannelsCollection;
        }

    /**
     * Declared after the accessors, which does not affect the mapping. Like the other collection,
     * it is loaded from rows whose emproductId refers here.
     */
    @OneToMany(mappedBy = "emproductId")
    private Set<AcquisitionChannels> acquisitionChannelsCollection;
    
}
