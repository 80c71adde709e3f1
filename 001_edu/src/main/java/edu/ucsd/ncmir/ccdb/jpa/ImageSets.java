/*
 * Maps one image_sets row: names, notes and descriptions, acquisition details, per-axis sizes and
 * resolutions, and two binary payloads. It also has four owned many-to-one links to other rows and
 * nine inverse one-to-many sets of rows that point at this set. The provider uses field access, so
 * the x, y and z fields map under their Column names whatever the accessors are called. Only the
 * many-to-one fields write foreign keys from this entity. Every set is a read view whose contents
 * are stored through the owning field on the other entity.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.sql.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "image_sets")
public class ImageSets implements Serializable {
    /**
     * Caller-assigned key, since no generator is declared.
     */
    @Id
    @Column(name = "image_set_id")
    private Integer imageSetId;
    /**
     * With no Lob or lazy fetch declared, both arrays are read each time a row of this entity is
     * loaded.
     */
    @Column(name = "raw_display_file")
    private byte[] rawDisplayFile;
    @Column(name = "raw_thumbnail_file")
    private byte[] rawThumbnailFile;
    @Column(name = "set_name")
    private String setName;
    private String notes;
    @Column(name = "session_id")
    private Long sessionId;
    /**
     * java.sql.Date maps to an SQL DATE, so no time of day is kept.
     */
    @Column(name = "acquisition_date")
    private Date acquisitionDate;
    /**
     * Boxed numeric fields such as magnification, the sizes and the resolutions read back as null,
     * not zero, when their columns are NULL.
     */
    private Integer magnification;
    /**
     * The field name starts with a lowercase x followed by an uppercase letter, so the accessors
     * are getXSize and setXSize. Mapping is unaffected because the provider reads the field under
     * its Column name.
     */
    @Column(name = "x_size")
    private Integer xSize;
    @Column(name = "y_size")
    private Integer ySize;
    @Column(name = "z_size")
    private Integer zSize;
    @Column(name = "x_resolution")
    private Double xResolution;
    @Column(name = "y_resolution")
    private Double yResolution;
    @Column(name = "z_resolution")
    private Double zResolution;
    @Column(name = "downloadable_file_desc")
    private String downloadableFileDesc;
    @Column(name = "downsampled_file_desc")
    private String downsampledFileDesc;
    @Column(name = "display_image_desc")
    private String displayImageDesc;
    @Column(name = "raw_animation_desc")
    private String rawAnimationDesc;
    /**
     * Boxed Boolean, so a row can hold true, false or null.
     */
    @Column(name = "original_set")
    private Boolean originalSet;
    /**
     * The four many-to-one links are owning sides that write the digitizing_info,
     * data_file_format, mproduct_id and resolution_unit columns. Each is fetched eagerly by
     * default, so loading an image set also loads those rows.
     */
    @ManyToOne
    @JoinColumn(name = "digitizing_info")
    private DigitizingInfo digitizingInfo;
    @ManyToOne
    @JoinColumn(name = "data_file_format")
    private FileFormats dataFileFormat;
    @ManyToOne
    @JoinColumn(name = "mproduct_id")
    private MicroscopyProducts mproductId;
    @ManyToOne
    @JoinColumn(name = "resolution_unit")
    private LengthMeasurement resolutionUnit;
    /**
     * Owned by RawImageSetParams.rawImageSetId; like the other sets it is lazily loaded by
     * default, and changing it alone writes no foreign key.
     */
    @OneToMany(mappedBy = "rawImageSetId")
    private Set<RawImageSetParams> rawImageSetParamsCollection;
    @OneToMany(mappedBy = "imageSetId")
    private Set<SegmentationSets> segmentationSetsCollection;
    @OneToMany(mappedBy = "imageSetId")
    private Set<ImageSetsUsed> imageSetsUsedCollection;
    /**
     * Owned by a field named rawImageSetsRaw on WebSimplifiedProduct rather than by an imageSetId
     * field.
     */
    @OneToMany(mappedBy = "rawImageSetsRaw")
    private Set<WebSimplifiedProduct> webSimplifiedProductCollection;
    @OneToMany(mappedBy = "imageSetId")
    private Set<CcdbDataMapping> ccdbDataMappingCollection;
    @OneToMany(mappedBy = "imageSetId")
    private Set<ParamFiles> paramFilesCollection;
    @OneToMany(mappedBy = "rawImageSetId")
    private Set<RawImages> rawImagesCollection;
    /**
     * Two sets over the same ProcessedImageSets entity, split by which foreign key points here.
     * This one gathers rows whose resultImageSetId is this set, and the next gathers rows whose
     * sourceImageSetId is this set. A row whose result and source both name this set is in both.
     */
    @OneToMany(mappedBy = "resultImageSetId")
    private Set<ProcessedImageSets> processedImageSetsCollection;
    @OneToMany(mappedBy = "sourceImageSetId")
    private Set<ProcessedImageSets> processedImageSetsCollection2;
    private static final long serialVersionUID = 1L;

    public ImageSets() {
    }

    public Integer getImageSetId() {
        return imageSetId;
    }

    public void setImageSetId(Integer imageSetId) {
        this.imageSetId = imageSetId;
    }

    public byte[] getRawDisplayFile() {
        return rawDisplayFile;
    }

    /**
     * Stores the array reference as given, so later writes by the caller into that array change
     * this entity.
     */
    public void setRawDisplayFile(byte[] rawDisplayFile) {
        this.rawDisplayFile = rawDisplayFile;
    }

    public byte[] getRawThumbnailFile() {
        return rawThumbnailFile;
    }

    public void setRawThumbnailFile(byte[] rawThumbnailFile) {
        this.rawThumbnailFile = rawThumbnailFile;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public Date getAcquisitionDate() {
        return acquisitionDate;
    }

    public void setAcquisitionDate(Date acquisitionDate) {
        this.acquisitionDate = acquisitionDate;
    }

    public Integer getMagnification() {
        return magnification;
    }

    public void setMagnification(Integer magnification) {
        this.magnification = magnification;
    }

    public Integer getXSize() {
        return xSize;
    }

    public void setXSize(Integer xSize) {
        this.xSize = xSize;
    }

    public Integer getYSize() {
        return ySize;
    }

    public void setYSize(Integer ySize) {
        this.ySize = ySize;
    }

    public Integer getZSize() {
        return zSize;
    }

    public void setZSize(Integer zSize) {
        this.zSize = zSize;
    }

    public Double getXResolution() {
        return xResolution;
    }

    public void setXResolution(Double xResolution) {
        this.xResolution = xResolution;
    }

    public Double getYResolution() {
        return yResolution;
    }

    public void setYResolution(Double yResolution) {
        this.yResolution = yResolution;
    }

    public Double getZResolution() {
        return zResolution;
    }

    public void setZResolution(Double zResolution) {
        this.zResolution = zResolution;
    }

    public String getDownloadableFileDesc() {
        return downloadableFileDesc;
    }

    public void setDownloadableFileDesc(String downloadableFileDesc) {
        this.downloadableFileDesc = downloadableFileDesc;
    }

    public String getDownsampledFileDesc() {
        return downsampledFileDesc;
    }

    public void setDownsampledFileDesc(String downsampledFileDesc) {
        this.downsampledFileDesc = downsampledFileDesc;
    }

    public String getDisplayImageDesc() {
        return displayImageDesc;
    }

    public void setDisplayImageDesc(String displayImageDesc) {
        this.displayImageDesc = displayImageDesc;
    }

    public String getRawAnimationDesc() {
        return rawAnimationDesc;
    }

    public void setRawAnimationDesc(String rawAnimationDesc) {
        this.rawAnimationDesc = rawAnimationDesc;
    }

    public Boolean getOriginalSet() {
        return originalSet;
    }

    public void setOriginalSet(Boolean originalSet) {
        this.originalSet = originalSet;
    }

    public DigitizingInfo getDigitizingInfo() {
        return digitizingInfo;
    }

    public void setDigitizingInfo(DigitizingInfo digitizingInfo) {
        this.digitizingInfo = digitizingInfo;
    }

    public FileFormats getDataFileFormat() {
        return dataFileFormat;
    }

    public void setDataFileFormat(FileFormats dataFileFormat) {
        this.dataFileFormat = dataFileFormat;
    }

    public MicroscopyProducts getMproductId() {
        return mproductId;
    }

    public void setMproductId(MicroscopyProducts mproductId) {
        this.mproductId = mproductId;
    }

    /**
     * Returns the live set held by the entity, which is null on a new instance until set or
     * loaded; adding to it does not set the owning field on RawImageSetParams.
     */
    public Set<RawImageSetParams> getRawImageSetParamsCollection() {
        return rawImageSetParamsCollection;
    }

    public void setRawImageSetParamsCollection(Set<RawImageSetParams> rawImageSetParamsCollection) {
        this.rawImageSetParamsCollection = rawImageSetParamsCollection;
    }

    public Set<SegmentationSets> getSegmentationSetsCollection() {
        return segmentationSetsCollection;
    }

    public void setSegmentationSetsCollection(Set<SegmentationSets> segmentationSetsCollection) {
        this.segmentationSetsCollection = segmentationSetsCollection;
    }

    public Set<ImageSetsUsed> getImageSetsUsedCollection() {
        return imageSetsUsedCollection;
    }

    public void setImageSetsUsedCollection(Set<ImageSetsUsed> imageSetsUsedCollection) {
        this.imageSetsUsedCollection = imageSetsUsedCollection;
    }

    public Set<WebSimplifiedProduct> getWebSimplifiedProductCollection() {
        return webSimplifiedProductCollection;
    }

    public void setWebSimplifiedProductCollection(Set<WebSimplifiedProduct> webSimplifiedProductCollection) {
        this.webSimplifiedProductCollection = webSimplifiedProductCollection;
    }

    public Set<CcdbDataMapping> getCcdbDataMappingCollection() {
        return ccdbDataMappingCollection;
    }

    public void setCcdbDataMappingCollection(Set<CcdbDataMapping> ccdbDataMappingCollection) {
        this.ccdbDataMappingCollection = ccdbDataMappingCollection;
    }

    public Set<ParamFiles> getParamFilesCollection() {
        return paramFilesCollection;
    }

    public void setParamFilesCollection(Set<ParamFiles> paramFilesCollection) {
        this.paramFilesCollection = paramFilesCollection;
    }

    public Set<RawImages> getRawImagesCollection() {
        return rawImagesCollection;
    }

    public void setRawImagesCollection(Set<RawImages> rawImagesCollection) {
        this.rawImagesCollection = rawImagesCollection;
    }

    public Set<ProcessedImageSets> getProcessedImageSetsCollection() {
        return processedImageSetsCollection;
    }

    public void setProcessedImageSetsCollection(Set<ProcessedImageSets> processedImageSetsCollection) {
        this.processedImageSetsCollection = processedImageSetsCollection;
    }

    /**
     * Returns the rows naming this set as their source, not as their result; the two getters are
     * easy to swap by mistake.
     */
    public Set<ProcessedImageSets> getProcessedImageSetsCollection2() {
        return processedImageSetsCollection2;
    }

    public void setProcessedImageSetsCollection2(Set<ProcessedImageSets> processedImageSetsCollection2) {
        this.processedImageSetsCollection2 = processedImageSetsCollection2;
    }

    /**
     * Returns the eagerly loaded LengthMeasurement row referenced by the resolution_unit column,
     * or null if none is linked.
     */
    public LengthMeasurement getResolutionUnit() {
        return resolutionUnit;
    }

    public void setResolutionUnit(LengthMeasurement resolutionUnit) {
        this.resolutionUnit = resolutionUnit;
    }
    
}
