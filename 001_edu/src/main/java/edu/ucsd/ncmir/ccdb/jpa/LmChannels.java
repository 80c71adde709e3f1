/*
 * Maps each row of lm_channels to one LmChannels object. Scalar channel settings are held in
 * nullable wrapper fields, alongside five many-to-one links: one each to AcquisitionChannels,
 * Detectors and Filters, and two to LightSources. The persistence provider fills the fields
 * straight from the annotated columns, and callers read and change them through the paired getters
 * and setters. The named queries on the class select every row, or rows equal on a single field.
 * Identity for equals, hashCode and toString rests only on lmChannelId, so set the id before an
 * instance goes into a hash-based collection or is compared.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "lm_channels")
@NamedQueries({
    // Each query is looked up by its string name and takes one parameter named after the colon, so
    // LmChannels.findByFluor needs setParameter("fluor", value); only findAll takes none. The
    // queries use field names such as lightWaveLength, not column names such as light_wave_length,
    // so renaming a field means editing its query string as well.
    @NamedQuery(name = "LmChannels.findAll", query = "SELECT l FROM LmChannels l"),
    @NamedQuery(name = "LmChannels.findByLmChannelId", query = "SELECT l FROM LmChannels l WHERE l.lmChannelId = :lmChannelId"),
    @NamedQuery(name = "LmChannels.findByChannelName", query = "SELECT l FROM LmChannels l WHERE l.channelName = :channelName"),
    @NamedQuery(name = "LmChannels.findBySamplesPerPixel", query = "SELECT l FROM LmChannels l WHERE l.samplesPerPixel = :samplesPerPixel"),
    @NamedQuery(name = "LmChannels.findByLightAttenuation", query = "SELECT l FROM LmChannels l WHERE l.lightAttenuation = :lightAttenuation"),
    @NamedQuery(name = "LmChannels.findByLightWaveLength", query = "SELECT l FROM LmChannels l WHERE l.lightWaveLength = :lightWaveLength"),
    @NamedQuery(name = "LmChannels.findByDetectorOffset", query = "SELECT l FROM LmChannels l WHERE l.detectorOffset = :detectorOffset"),
    @NamedQuery(name = "LmChannels.findByDetectorGain", query = "SELECT l FROM LmChannels l WHERE l.detectorGain = :detectorGain"),
    @NamedQuery(name = "LmChannels.findByIlluminationType", query = "SELECT l FROM LmChannels l WHERE l.illuminationType = :illuminationType"),
    @NamedQuery(name = "LmChannels.findByPinholeSize", query = "SELECT l FROM LmChannels l WHERE l.pinholeSize = :pinholeSize"),
    @NamedQuery(name = "LmChannels.findByPhotometricInterpretation", query = "SELECT l FROM LmChannels l WHERE l.photometricInterpretation = :photometricInterpretation"),
    @NamedQuery(name = "LmChannels.findByMode", query = "SELECT l FROM LmChannels l WHERE l.mode = :mode"),
    @NamedQuery(name = "LmChannels.findByContrastMethod", query = "SELECT l FROM LmChannels l WHERE l.contrastMethod = :contrastMethod"),
    @NamedQuery(name = "LmChannels.findByAuxLightAttenuation", query = "SELECT l FROM LmChannels l WHERE l.auxLightAttenuation = :auxLightAttenuation"),
    @NamedQuery(name = "LmChannels.findByAuxTechnique", query = "SELECT l FROM LmChannels l WHERE l.auxTechnique = :auxTechnique"),
    @NamedQuery(name = "LmChannels.findByAuxWaveLength", query = "SELECT l FROM LmChannels l WHERE l.auxWaveLength = :auxWaveLength"),
    @NamedQuery(name = "LmChannels.findByExcitationWaveLength", query = "SELECT l FROM LmChannels l WHERE l.excitationWaveLength = :excitationWaveLength"),
    @NamedQuery(name = "LmChannels.findByEmissionWaveLength", query = "SELECT l FROM LmChannels l WHERE l.emissionWaveLength = :emissionWaveLength"),
    @NamedQuery(name = "LmChannels.findByFluor", query = "SELECT l FROM LmChannels l WHERE l.fluor = :fluor"),
    @NamedQuery(name = "LmChannels.findByNdFilter", query = "SELECT l FROM LmChannels l WHERE l.ndFilter = :ndFilter"),
    @NamedQuery(name = "LmChannels.findByColor", query = "SELECT l FROM LmChannels l WHERE l.color = :color"),
    @NamedQuery(name = "LmChannels.findByNotes", query = "SELECT l FROM LmChannels l WHERE l.notes = :notes")})
public class LmChannels implements Serializable {
    // A fixed serial version stops Java serialization from deriving one from the class shape;
    // change it only when older serialized instances should be rejected.
    private static final long serialVersionUID = 1L;
    // Primary key with no generated-value annotation, so the caller must assign it before
    // persisting, for example through the one-argument constructor.
    @Id
    @Basic(optional = false)
    @Column(name = "lm_channel_id")
    private Integer lmChannelId;
    @Column(name = "channel_name")
    private String channelName;
    // Numeric columns use wrapper types so a SQL NULL loads as null. Unboxing one into a
    // primitive, as in double g = getDetectorGain(), throws NullPointerException when the column
    // is empty.
    @Column(name = "samples_per_pixel")
    private Integer samplesPerPixel;
    @Column(name = "light_attenuation")
    private Double lightAttenuation;
    // All four wavelength fields (light, aux, excitation, emission) are Integer, while
    // attenuation, offset, gain, pinhole and ND filter values are Double. Storing a fractional
    // wavelength therefore needs a type change here and in the matching column.
    @Column(name = "light_wave_length")
    private Integer lightWaveLength;
    @Column(name = "detector_offset")
    private Double detectorOffset;
    @Column(name = "detector_gain")
    private Double detectorGain;
    // illuminationType, mode, contrastMethod and the other text settings are free strings; nothing
    // in this class limits their values.
    @Column(name = "illumination_type")
    private String illuminationType;
    @Column(name = "pinhole_size")
    private Double pinholeSize;
    @Column(name = "photometric_interpretation")
    private String photometricInterpretation;
    @Column(name = "mode")
    private String mode;
    @Column(name = "contrast_method")
    private String contrastMethod;
    @Column(name = "aux_light_attenuation")
    private Double auxLightAttenuation;
    @Column(name = "aux_technique")
    private String auxTechnique;
    @Column(name = "aux_wave_length")
    private Integer auxWaveLength;
    @Column(name = "excitation_wave_length")
    private Integer excitationWaveLength;
    @Column(name = "emission_wave_length")
    private Integer emissionWaveLength;
    @Column(name = "fluor")
    private String fluor;
    // ndFilter is a plain number in nd_filter and is independent of the filter relationship below,
    // so each can be set without the other.
    @Column(name = "nd_filter")
    private Double ndFilter;
    @Column(name = "color")
    private String color;
    @Column(name = "notes")
    private String notes;
    // This side owns the link: the acquisition_channel column stores the referenced
    // acquisition_channel_id, and setting this field is what changes that column on flush. Under
    // JPA defaults a many-to-one loads eagerly.
    @JoinColumn(name = "acquisition_channel", referencedColumnName = "acquisition_channel_id")
    @ManyToOne
    private AcquisitionChannels acquisitionChannel;
    @JoinColumn(name = "detector", referencedColumnName = "detector_id")
    @ManyToOne
    private Detectors detector;
    @JoinColumn(name = "filter", referencedColumnName = "filter_id")
    @ManyToOne
    private Filters filter;
    // auxLightSource and lightSource both target LightSources, but through separate columns,
    // aux_light_source and light_source. One channel can therefore name two different sources, or
    // the same one twice.
    @JoinColumn(name = "aux_light_source", referencedColumnName = "light_source_id")
    @ManyToOne
    private LightSources auxLightSource;
    @JoinColumn(name = "light_source", referencedColumnName = "light_source_id")
    @ManyToOne
    private LightSources lightSource;

    // JPA needs this no-argument constructor to build instances from rows; every field starts
    // null.
    public LmChannels() {
    }

    // Sets only the key; all scalar fields and relationships stay null until their setters are
    // called or the row is loaded.
    public LmChannels(Integer lmChannelId) {
        this.lmChannelId = lmChannelId;
    }

    public Integer getLmChannelId() {
        return lmChannelId;
    }

    public void setLmChannelId(Integer lmChannelId) {
        this.lmChannelId = lmChannelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getSamplesPerPixel() {
        return samplesPerPixel;
    }

    public void setSamplesPerPixel(Integer samplesPerPixel) {
        this.samplesPerPixel = samplesPerPixel;
    }

    public Double getLightAttenuation() {
        return lightAttenuation;
    }

    public void setLightAttenuation(Double lightAttenuation) {
        this.lightAttenuation = lightAttenuation;
    }

    public Integer getLightWaveLength() {
        return lightWaveLength;
    }

    public void setLightWaveLength(Integer lightWaveLength) {
        this.lightWaveLength = lightWaveLength;
    }

    public Double getDetectorOffset() {
        return detectorOffset;
    }

    public void setDetectorOffset(Double detectorOffset) {
        this.detectorOffset = detectorOffset;
    }

    public Double getDetectorGain() {
        return detectorGain;
    }

    public void setDetectorGain(Double detectorGain) {
        this.detectorGain = detectorGain;
    }

    public String getIlluminationType() {
        return illuminationType;
    }

    public void setIlluminationType(String illuminationType) {
        this.illuminationType = illuminationType;
    }

    public Double getPinholeSize() {
        return pinholeSize;
    }

    public void setPinholeSize(Double pinholeSize) {
        this.pinholeSize = pinholeSize;
    }

    public String getPhotometricInterpretation() {
        return photometricInterpretation;
    }

    public void setPhotometricInterpretation(String photometricInterpretation) {
        this.photometricInterpretation = photometricInterpretation;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getContrastMethod() {
        return contrastMethod;
    }

    public void setContrastMethod(String contrastMethod) {
        this.contrastMethod = contrastMethod;
    }

    public Double getAuxLightAttenuation() {
        return auxLightAttenuation;
    }

    public void setAuxLightAttenuation(Double auxLightAttenuation) {
        this.auxLightAttenuation = auxLightAttenuation;
    }

    public String getAuxTechnique() {
        return auxTechnique;
    }

    public void setAuxTechnique(String auxTechnique) {
        this.auxTechnique = auxTechnique;
    }

    public Integer getAuxWaveLength() {
        return auxWaveLength;
    }

    public void setAuxWaveLength(Integer auxWaveLength) {
        this.auxWaveLength = auxWaveLength;
    }

    public Integer getExcitationWaveLength() {
        return excitationWaveLength;
    }

    public void setExcitationWaveLength(Integer excitationWaveLength) {
        this.excitationWaveLength = excitationWaveLength;
    }

    public Integer getEmissionWaveLength() {
        return emissionWaveLength;
    }

    public void setEmissionWaveLength(Integer emissionWaveLength) {
        this.emissionWaveLength = emissionWaveLength;
    }

    public String getFluor() {
        return fluor;
    }

    public void setFluor(String fluor) {
        this.fluor = fluor;
    }

    public Double getNdFilter() {
        return ndFilter;
    }

    public void setNdFilter(Double ndFilter) {
        this.ndFilter = ndFilter;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public AcquisitionChannels getAcquisitionChannel() {
        return acquisitionChannel;
    }

    // Passing null clears the link; because the join column declares no nullable=false, NULL is
    // written to acquisition_channel on flush.
    public void setAcquisitionChannel(AcquisitionChannels acquisitionChannel) {
        this.acquisitionChannel = acquisitionChannel;
    }

    public Detectors getDetector() {
        return detector;
    }

    public void setDetector(Detectors detector) {
        this.detector = detector;
    }

    public Filters getFilter() {
        return filter;
    }

    public void setFilter(Filters filter) {
        this.filter = filter;
    }

    public LightSources getAuxLightSource() {
        return auxLightSource;
    }

    public void setAuxLightSource(LightSources auxLightSource) {
        this.auxLightSource = auxLightSource;
    }

    public LightSources getLightSource() {
        return lightSource;
    }

    // Writes only the light_source column; the aux_light_source link is untouched even when both
    // name the same LightSources row.
    public void setLightSource(LightSources lightSource) {
        this.lightSource = lightSource;
    }

    @Override
    public int hashCode() {
        // The hash is derived from the id alone. Integer.hashCode returns the value itself, so id
        // 42 gives 42 and a null id gives 0, which keeps it consistent with the id-only equals.
        int hash = 0;
        hash += (lmChannelId != null ? lmChannelId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof LmChannels)) {
            return false;
        }
        LmChannels other = (LmChannels) object;
        // Returns false when exactly one id is null, or when both are set and differ. Ids 5 and 5
        // fall through to true, and so do two null ids, so two instances that were never given ids
        // compare equal.
        if ((this.lmChannelId == null && other.lmChannelId != null) || (this.lmChannelId != null && !this.lmChannelId.equals(other.lmChannelId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the fully qualified class name and the key only. For example, id 7 gives
        // "edu.ucsd.ncmir.ccdb.jpa.LmChannels[lmChannelId=7]" and an unset id prints "null";
        // relationships are not read here.
        return "edu.ucsd.ncmir.ccdb.jpa.LmChannels[lmChannelId=" + lmChannelId + "]";
    }
    
}
