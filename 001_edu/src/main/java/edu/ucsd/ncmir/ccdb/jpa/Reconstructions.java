/*
 * Maps a reconstruction record to a JPA entity. Its table name defaults to the entity name because
 * no @Table is given. It carries display and thumbnail bytes, cropping corners, file paths and
 * sizes, volume and voxel dimensions, and processing text. Many-to-one fields hold foreign keys
 * into lookup entities such as ReconstructionTypes and Software, while the one-to-many sets are
 * inverse views keyed by fields on child entities. Accessors read or write one field with no
 * checks, so fields can be filled in any order. reconId must be set by the caller before
 * persisting.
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

@Entity
public class Reconstructions implements Serializable {

    /**
     * This is fixed so that serialized instances stay readable across rebuilds while the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "recon_id")
    private Integer reconId;
    @Column(name = "recon_display_file")
    private byte[] reconDisplayFile;
    @Column(name = "recon_thumbnail_file")
    private byte[] reconThumbnailFile;
    /**
     * The two cropping corners are four independent nullable values. Nothing here checks that they
     * are set together or that corner 1 lies before corner 2.
     */
    @Column(name = "cropping_coordinate1_x")
    private Double croppingCoordinate1X;
    @Column(name = "cropping_coordinate1_y")
    private Double croppingCoordinate1Y;
    @Column(name = "cropping_coordinate2_x")
    private Double croppingCoordinate2X;
    @Column(name = "cropping_coordinate2_y")
    private Double croppingCoordinate2Y;
    @Column(name = "recon_desc")
    private String reconDesc;
    @Column(name = "full_resolution_recon_file_path")
    private String fullResolutionReconFilePath;
    /**
     * The value is a boxed Long, so a missing size is null rather than 0.
     */
    @Column(name = "full_resolution_recon_file_size")
    private Long fullResolutionReconFileSize;
    @Column(name = "full_resolution_recon_file_desc")
    private String fullResolutionReconFileDesc;
    @Column(name = "image_map_file_path")
    private String imageMapFilePath;
    /**
     * This field is an Integer while the other file sizes are Long, so sizes above 2,147,483,647
     * do not fit here.
     */
    @Column(name = "image_map_file_size")
    private Integer imageMapFileSize;
    @Column(name = "recon_date")
    private Date reconDate;
    /**
     * Volume extents come first, then per-axis voxel scales. The scales' unit is carried
     * separately by voxelScaleUnit and is not stored with the numbers.
     */
    @Column(name = "volume_dimension_x")
    private Double volumeDimensionX;
    @Column(name = "volume_dimension_y")
    private Double volumeDimensionY;
    @Column(name = "volume_dimension_z")
    private Double volumeDimensionZ;
    @Column(name = "voxel_scale_x")
    private Double voxelScaleX;
    @Column(name = "voxel_scale_y")
    private Double voxelScaleY;
    @Column(name = "voxel_scale_z")
    private Double voxelScaleZ;
    /**
     * This is kept as text rather than a number, so any parsing or range check is left to the
     * caller.
     */
    @Column(name = "deconvolution_iterations")
    private String deconvolutionIterations;
    @Column(name = "missing_angles")
    private String missingAngles;
    @Column(name = "fiducial_mark_file_path")
    private String fiducialMarkFilePath;
    @Column(name = "fiducial_mark_file_size")
    private Long fiducialMarkFileSize;
    @Column(name = "down_sampled_recon_file_path")
    private String downSampledReconFilePath;
    /**
     * This is a text column, unlike the numeric size columns kept for the other files.
     */
    @Column(name = "down_sample_recon_file_size")
    private String downSampleReconFileSize;
    @Column(name = "down_sampled_recon_file_desc")
    private String downSampledReconFileDesc;
    @Column(name = "desc_for_display_file")
    private String descForDisplayFile;
    @Column(name = "desc_for_animations")
    private String descForAnimations;
    /**
     * This is a plain numeric column, not a relation, so no join or entity lookup happens for it.
     */
    @Column(name = "session_id")
    private Long sessionId;
    @ManyToOne
    @JoinColumn(name = "recon_algorithm")
    private Algorithms reconAlgorithm;
    @ManyToOne
    @JoinColumn(name = "alignment_method")
    private AlignmentMethods alignmentMethod;
    @ManyToOne
    @JoinColumn(name = "animation_set_id")
    private AnimationSets animationSetId;
    @ManyToOne
    @JoinColumn(name = "recon_file_format")
    private FileFormats reconFileFormat;
    /**
     * This is the owning side of ReconstructionTypes.reconstructionsCollection. Setting this field
     * is what changes a reconstruction's type in the database.
     */
    @ManyToOne
    @JoinColumn(name = "recon_type")
    private ReconstructionTypes reconType;
    /**
     * Three fields reference Software through separate columns (decon_software, the defaulted
     * column for recon, and alignment_program), so one Software row can fill several roles.
     */
    @ManyToOne
    @JoinColumn(name = "decon_software")
    private Software deconSoftware;
    @ManyToOne
    private Software recon;
    @ManyToOne
    @JoinColumn(name = "alignment_program")
    private Software alignmentProgram;
    @ManyToOne
    @JoinColumn(name = "voxel_scale_unit")
    private LengthMeasurement voxelScaleUnit;
    /**
     * Each set below is the inverse side of a many-to-one field on the child entity named by
     * mappedBy. The child's field holds the key, so changing only these sets stores nothing, and
     * they load lazily by default.
     */
    @OneToMany(mappedBy = "reconId")
    private Set<SegmentationSets> segmentationSetsCollection;
    @OneToMany(mappedBy = "reconId")
    private Set<ImageSetsUsed> imageSetsUsedCollection;
    /**
     * MemberReconstructions refers to this entity twice. This set holds rows whose superReconId is
     * this reconstruction, and the next set holds rows whose reconId is this reconstruction.
     */
    @OneToMany(mappedBy = "superReconId")
    private Set<MemberReconstructions> memberReconstructionsCollection;
    @OneToMany(mappedBy = "reconId")
    private Set<MemberReconstructions> memberReconstructionsCollection2;
    @OneToMany(mappedBy = "reconId")
    private Set<WebSimplifiedProduct> webSimplifiedProductCollection;
    @OneToMany(mappedBy = "reconId")
    private Set<CcdbDataMapping> ccdbDataMappingCollection;
    @OneToMany(mappedBy = "reconId")
    private Set<CroppedReconstructions> croppedReconstructionsCollection;
    @OneToMany(mappedBy = "reconId")
    private Set<DownSampledReconstructions> downSampledReconstructionsCollection;

    /**
     * JPA requires a no-argument constructor so the provider can create an instance before filling
     * its fields.
     */
    public Reconstructions() {
    }

    public Integer getReconId() {
        return reconId;
    }

    public void setReconId(Integer reconId) {
        this.reconId = reconId;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the returned array changes this
     * entity's state.
     */
    public byte[] getReconDisplayFile() {
        return reconDisplayFile;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * in this entity.
     */
    public void setReconDisplayFile(byte[] reconDisplayFile) {
        this.reconDisplayFile = reconDisplayFile;
    }

    public byte[] getReconThumbnailFile() {
        return reconThumbnailFile;
    }

    public void setReconThumbnailFile(byte[] reconThumbnailFile) {
        this.reconThumbnailFile = reconThumbnailFile;
    }

    public Double getCroppingCoordinate1X() {
        return croppingCoordinate1X;
    }

    public void setCroppingCoordinate1X(Double croppingCoordinate1X) {
        this.croppingCoordinate1X = croppingCoordinate1X;
    }

    public Double getCroppingCoordinate1Y() {
        return croppingCoordinate1Y;
    }

    public void setCroppingCoordinate1Y(Double croppingCoordinate1Y) {
        this.croppingCoordinate1Y = croppingCoordinate1Y;
    }

    public Double getCroppingCoordinate2X() {
        return croppingCoordinate2X;
    }

    public void setCroppingCoordinate2X(Double croppingCoordinate2X) {
        this.croppingCoordinate2X = croppingCoordinate2X;
    }

    public Double getCroppingCoordinate2Y() {
        return croppingCoordinate2Y;
    }

    public void setCroppingCoordinate2Y(Double croppingCoordinate2Y) {
        this.croppingCoordinate2Y = croppingCoordinate2Y;
    }

    public String getReconDesc() {
        return reconDesc;
    }

    public void setReconDesc(String reconDesc) {
        this.reconDesc = reconDesc;
    }

    public String getFullResolutionReconFilePath() {
        return fullResolutionReconFilePath;
    }

    public void setFullResolutionReconFilePath(String fullResolutionReconFilePath) {
        this.fullResolutionReconFilePath = fullResolutionReconFilePath;
    }

    public Long getFullResolutionReconFileSize() {
        return fullResolutionReconFileSize;
    }

    public void setFullResolutionReconFileSize(Long fullResolutionReconFileSize) {
        this.fullResolutionReconFileSize = fullResolutionReconFileSize;
    }

    public String getFullResolutionReconFileDesc() {
        return fullResolutionReconFileDesc;
    }

    public void setFullResolutionReconFileDesc(String fullResolutionReconFileDesc) {
        this.fullResolutionReconFileDesc = fullResolutionReconFileDesc;
    }

    public String getImageMapFilePath() {
        return imageMapFilePath;
    }

    public void setImageMapFilePath(String imageMapFilePath) {
        this.imageMapFilePath = imageMapFilePath;
    }

    public Integer getImageMapFileSize() {
        return imageMapFileSize;
    }

    public void setImageMapFileSize(Integer imageMapFileSize) {
        this.imageMapFileSize = imageMapFileSize;
    }

    public Date getReconDate() {
        return reconDate;
    }

    public void setReconDate(Date reconDate) {
        this.reconDate = reconDate;
    }

    public Double getVolumeDimensionX() {
        return volumeDimensionX;
    }

    public void setVolumeDimensionX(Double volumeDimensionX) {
        this.volumeDimensionX = volumeDimensionX;
    }

    public Double getVolumeDimensionY() {
        return volumeDimensionY;
    }

    public void setVolumeDimensionY(Double volumeDimensionY) {
        this.volumeDimensionY = volumeDimensionY;
    }

    public Double getVolumeDimensionZ() {
        return volumeDimensionZ;
    }

    public void setVolumeDimensionZ(Double volumeDimensionZ) {
        this.volumeDimensionZ = volumeDimensionZ;
    }

    public Double getVoxelScaleX() {
        return voxelScaleX;
    }

    public void setVoxelScaleX(Double voxelScaleX) {
        this.voxelScaleX = voxelScaleX;
    }

    public Double getVoxelScaleY() {
        return voxelScaleY;
    }

    public void setVoxelScaleY(Double voxelScaleY) {
        this.voxelScaleY = voxelScaleY;
    }

    public Double getVoxelScaleZ() {
        return voxelScaleZ;
    }

    public void setVoxelScaleZ(Double voxelScaleZ) {
        this.voxelScaleZ = voxelScaleZ;
    }

    public String getDeconvolutionIterations() {
        return deconvolutionIterations;
    }

    public void setDeconvolutionIterations(String deconvolutionIterations) {
        this.deconvolutionIterations = deconvolutionIterations;
    }

    public String getMissingAngles() {
        return missingAngles;
    }

    public void setMissingAngles(String missingAngles) {
        this.missingAngles = missingAngles;
    }

    public String getFiducialMarkFilePath() {
        return fiducialMarkFilePath;
    }

    public void setFiducialMarkFilePath(String fiducialMarkFilePath) {
        this.fiducialMarkFilePath = fiducialMarkFilePath;
    }

    public Long getFiducialMarkFileSize() {
        return fiducialMarkFileSize;
    }

    public void setFiducialMarkFileSize(Long fiducialMarkFileSize) {
        this.fiducialMarkFileSize = fiducialMarkFileSize;
    }

    public String getDownSampledReconFilePath() {
        return downSampledReconFilePath;
    }

    public void setDownSampledReconFilePath(String downSampledReconFilePath) {
        this.downSampledReconFilePath = downSampledReconFilePath;
    }

    /**
     * Returns the text exactly as stored; callers that need a number must parse it.
     */
    public String getDownSampleReconFileSize() {
        return downSampleReconFileSize;
    }

    public void setDownSampleReconFileSize(String downSampleReconFileSize) {
        this.downSampleReconFileSize = downSampleReconFileSize;
    }

    public String getDownSampledReconFileDesc() {
        return downSampledReconFileDesc;
    }

    public void setDownSampledReconFileDesc(String downSampledReconFileDesc) {
        this.downSampledReconFileDesc = downSampledReconFileDesc;
    }

    public String getDescForDisplayFile() {
        return descForDisplayFile;
    }

    public void setDescForDisplayFile(String descForDisplayFile) {
        this.descForDisplayFile = descForDisplayFile;
    }

    public String getDescForAnimations() {
        return descForAnimations;
    }

    public void setDescForAnimations(String descForAnimations) {
        this.descForAnimations = descForAnimations;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public Algorithms getReconAlgorithm() {
        return reconAlgorithm;
    }

    public void setReconAlgorithm(Algorithms reconAlgorithm) {
        this.reconAlgorithm = reconAlgorithm;
    }

    public AlignmentMethods getAlignmentMethod() {
        return alignmentMethod;
    }

    public void setAlignmentMethod(AlignmentMethods alignmentMethod) {
        this.alignmentMethod = alignmentMethod;
    }

    public AnimationSets getAnimationSetId() {
        return animationSetId;
    }

    public void setAnimationSetId(AnimationSets animationSetId) {
        this.animationSetId = animationSetId;
    }

    public FileFormats getReconFileFormat() {
        return reconFileFormat;
    }

    public void setReconFileFormat(FileFormats reconFileFormat) {
        this.reconFileFormat = reconFileFormat;
    }

    /**
     * Returns the ReconstructionTypes row reached through recon_type, or null when that column is
     * NULL.
     */
    public ReconstructionTypes getReconType() {
        return reconType;
    }

    public void setReconType(ReconstructionTypes reconType) {
        this.reconType = reconType;
    }

    public Software getDeconSoftware() {
        return deconSoftware;
    }

    public void setDeconSoftware(Software deconSoftware) {
        this.deconSoftware = deconSoftware;
    }

    /**
     * Reads the Software reference held in the recon field.
     */
    public Software getRecon() {
        return recon;
    }

    /**
     * Writes the same recon field that getRecon reads. Because the method names differ, bean-style
     * tools see them as two separate properties.
     */
    public void setReconSoftwareId(Software recon) {
        this.recon = recon;
    }

    public Software getAlignmentProgram() {
        return alignmentProgram;
    }

    public void setAlignmentProgram(Software alignmentProgram) {
        this.alignmentProgram = alignmentProgram;
    }

    /**
     * On a new instance this is null until set; for loaded entities the provider fills it from
     * SegmentationSets.reconId.
     */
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

    /**
     * Returns rows in which this reconstruction is the superReconId of a MemberReconstructions
     * entry.
     */
    public Set<MemberReconstructions> getMemberReconstructionsCollection() {
        return memberReconstructionsCollection;
    }

    /**
     * Replacing this set only changes the in-memory view. Each MemberReconstructions entry needs
     * its superReconId set for the link to be stored.
     */
    public void setMemberReconstructionsCollection(Set<MemberReconstructions> memberReconstructionsCollection) {
        this.memberReconstructionsCollection = memberReconstructionsCollection;
    }

    /**
     * Returns rows in which this reconstruction is the reconId of a MemberReconstructions entry.
     */
    public Set<MemberReconstructions> getMemberReconstructionsCollection2() {
        return memberReconstructionsCollection2;
    }

    public void setMemberReconstructionsCollection2(Set<MemberReconstructions> memberReconstructionsCollection2) {
        this.memberReconstructionsCollection2 = memberReconstructionsCollection2;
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

    public Set<CroppedReconstructions> getCroppedReconstructionsCollection() {
        return croppedReconstructionsCollection;
    }

    public void setCroppedReconstructionsCollection(Set<CroppedReconstructions> croppedReconstructionsCollection) {
        this.croppedReconstructionsCollection = croppedReconstructionsCollection;
    }

    public Set<DownSampledReconstructions> getDownSampledReconstructionsCollection() {
        return downSampledReconstructionsCollection;
    }

    public void setDownSampledReconstructionsCollection(Set<DownSampledReconstructions> downSampledReconstructionsCollection) {
        this.downSampledReconstructionsCollection = downSampledReconstructionsCollection;
    }

    /**
     * Gives the unit for voxelScaleX, voxelScaleY and voxelScaleZ, loaded through
     * voxel_scale_unit.
     */
    public LengthMeasurement getVoxelScaleUnit() {
        return voxelScaleUnit;
    }

    /**
     * Changing the unit does not convert the three voxel scale values, so they must already be
     * expressed in the new unit.
     */
    public void setVoxelScaleUnit(LengthMeasurement voxelScaleUnit) {
        this.voxelScaleUnit = voxelScaleUnit;
    }

}
