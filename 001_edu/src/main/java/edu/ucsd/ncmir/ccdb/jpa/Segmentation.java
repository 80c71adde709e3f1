/*
 * Maps a segmentation record to a JPA entity: descriptive text, two stored files as byte arrays, a
 * manual flag and a session id. Six many-to-one fields own the foreign keys to its algorithm,
 * animation set, person, segmentation set, segmented object type and XML parser. Six one-to-many
 * sets are inverse views of rows in other entities that point back at it. Two of those sets both
 * hold SegmentationTransformation rows, split by whether this segmentation is the transformation's
 * output or its input, and all accessors only read and assign fields.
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
public class Segmentation implements Serializable {

    /**
     * Primary key with no generation strategy, so callers assign it.
     */
    @Id
    @Column(name = "seg_id")
    private Integer segId;
    private String purpose;
    /**
     * The getter and setter pass this array itself with no copy, so a caller that edits the
     * returned bytes changes this entity's state; the thumbnail array behaves the same.
     */
    @Column(name = "seg_display_file")
    private byte[] segDisplayFile;
    @Column(name = "seg_thumbnail_file")
    private byte[] segThumbnailFile;
    @Column(name = "seg_desc")
    private String segDesc;
    /**
     * Boxed Boolean, so besides true and false it reads as null when the column is NULL; callers
     * unboxing getIsManual must allow for that.
     */
    @Column(name = "is_manual")
    private Boolean isManual;
    @Column(name = "analysis_desc")
    private String analysisDesc;
    @Column(name = "seg_downloadable_file_desc")
    private String segDownloadableFileDesc;
    @Column(name = "seg_display_image_desc")
    private String segDisplayImageDesc;
    private String notes;
    /**
     * Stored as a plain number; no session entity is joined through it.
     */
    @Column(name = "session_id")
    private Long sessionId;
    @Column(name = "seg_animation_desc")
    private String segAnimationDesc;
    @JoinColumn(name = "seg_algorithm")
    @ManyToOne
    private Algorithms segAlgorithm;
    @JoinColumn(name = "animation_set_id")
    @ManyToOne
    private AnimationSets animationSetId;
    /**
     * Holds a Persons2 entity reference, joined through the seg_person_name column.
     */
    @JoinColumn(name = "seg_person_name")
    @ManyToOne
    private Persons2 segPersonName;
    /**
     * Owning side read by SegmentationSets.segmentationCollection, whose mappedBy names this
     * field; moving a segmentation to another set means changing this reference.
     */
    @JoinColumn(name = "segmentation_set_id")
    @ManyToOne
    private SegmentationSets segmentationSetId;
    @JoinColumn(name = "segmented_object_type_id")
    @ManyToOne
    private SegmentedObjectTypes segmentedObject;
    @JoinColumn(name = "xml_parser")
    @ManyToOne
    private XmlParsers xmlParser;
    /**
     * Inverse side: mappedBy means the segId field on AnnotationXmlSet owns the foreign key, so
     * editing only this set writes nothing. The same holds for every other set below.
     */
    @OneToMany(mappedBy = "segId")
    private Set<AnnotationXmlSet> annotationXmlSetCollection;
    @OneToMany(mappedBy = "segId")
    private Set<CcdbDataMapping> ccdbDataMappingCollection;
    @OneToMany(mappedBy = "segId")
    private Set<SegmentedFlatObject> segmentedFlatObjectCollection;
    /**
     * Transformations whose outputSegmentationId is this segmentation. For a transformation T with
     * input A and output B, T appears in this set on B.
     */
    @OneToMany(mappedBy = "outputSegmentationId")
    private Set<SegmentationTransformation> segmentationTransformationCollection;
    /**
     * Transformations whose inputSegmentationId is this segmentation. In the same example, T
     * appears in this set on A; a transformation whose input and output are the same segmentation
     * appears in both sets of that one object.
     */
    @OneToMany(mappedBy = "inputSegmentationId")
    private Set<SegmentationTransformation> segmentationTransformationCollection2;
    @OneToMany(mappedBy = "segId")
    private Set<TreeComponents> treeComponentsCollection;
    /**
     * Fixed serialization version, so Java serialization does not compute one from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No-argument constructor the JPA provider uses to instantiate the entity.
     */
    public Segmentation() {
    }

    public Integer getSegId() {
        return segId;
    }

    public void setSegId(Integer segId) {
        this.segId = segId;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public byte[] getSegDisplayFile() {
        return segDisplayFile;
    }

    public void setSegDisplayFile(byte[] segDisplayFile) {
        this.segDisplayFile = segDisplayFile;
    }

    public byte[] getSegThumbnailFile() {
        return segThumbnailFile;
    }

    public void setSegThumbnailFile(byte[] segThumbnailFile) {
        this.segThumbnailFile = segThumbnailFile;
    }

    public String getSegDesc() {
        return segDesc;
    }

    public void setSegDesc(String segDesc) {
        this.segDesc = segDesc;
    }

    public Boolean getIsManual() {
        return isManual;
    }

    public void setIsManual(Boolean isManual) {
        this.isManual = isManual;
    }

    public String getAnalysisDesc() {
        return analysisDesc;
    }

    public void setAnalysisDesc(String analysisDesc) {
        this.analysisDesc = analysisDesc;
    }

    public String getSegDownloadableFileDesc() {
        return segDownloadableFileDesc;
    }

    public void setSegDownloadableFileDesc(String segDownloadableFileDesc) {
        this.segDownloadableFileDesc = segDownloadableFileDesc;
    }

    public String getSegDisplayImageDesc() {
        return segDisplayImageDesc;
    }

    public void setSegDisplayImageDesc(String segDisplayImageDesc) {
        this.segDisplayImageDesc = segDisplayImageDesc;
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

    public String getSegAnimationDesc() {
        return segAnimationDesc;
    }

    public void setSegAnimationDesc(String segAnimationDesc) {
        this.segAnimationDesc = segAnimationDesc;
    }

    public Algorithms getSegAlgorithm() {
        return segAlgorithm;
    }

    public void setSegAlgorithm(Algorithms segAlgorithm) {
        this.segAlgorithm = segAlgorithm;
    }

    public AnimationSets getAnimationSetId() {
        return animationSetId;
    }

    public void setAnimationSetId(AnimationSets animationSetId) {
        this.animationSetId = animationSetId;
    }

    public Persons2 getSegPersonName() {
        return segPersonName;
    }

    public void setSegPersonName(Persons2 segPersonName) {
        this.segPersonName = segPersonName;
    }

    public SegmentationSets getSegmentationSetId() {
        return segmentationSetId;
    }

    public void setSegmentationSetId(SegmentationSets segmentationSetId) {
        this.segmentationSetId = segmentationSetId;
    }

    public SegmentedObjectTypes getSegmentedObject() {
        return segmentedObject;
    }

    /**
     * Writes the segmentedObject field that getSegmentedObject reads, even though the two method
     * names differ.
     */
    public void setSegmentedObjectTypeId(SegmentedObjectTypes segmentedObject) {
        this.segmentedObject = segmentedObject;
    }

    public XmlParsers getXmlParser() {
        return xmlParser;
    }

    public void setXmlParser(XmlParsers xmlParser) {
        this.xmlParser = xmlParser;
    }

    public Set<AnnotationXmlSet> getAnnotationXmlSetCollection() {
        return annotationXmlSetCollection;
    }

    public void setAnnotationXmlSetCollection(Set<AnnotationXmlSet> annotationXmlSetCollection) {
        this.annotationXmlSetCollection = annotationXmlSetCollection;
    }

    public Set<CcdbDataMapping> getCcdbDataMappingCollection() {
        return ccdbDataMappingCollection;
    }

    public void setCcdbDataMappingCollection(Set<CcdbDataMapping> ccdbDataMappingCollection) {
        this.ccdbDataMappingCollection = ccdbDataMappingCollection;
    }

    public Set<SegmentedFlatObject> getSegmentedFlatObjectCollection() {
        return segmentedFlatObjectCollection;
    }

    public void setSegmentedFlatObjectCollection(Set<SegmentedFlatObject> segmentedFlatObjectCollection) {
        this.segmentedFlatObjectCollection = segmentedFlatObjectCollection;
    }

    public Set<SegmentationTransformation> getSegmentationTransformationCollection() {
        return segmentationTransformationCollection;
    }

    public void setSegmentationTransformationCollection(Set<SegmentationTransformation> segmentationTransformationCollection) {
        this.segmentationTransformationCollection = segmentationTransformationCollection;
    }

    public Set<SegmentationTransformation> getSegmentationTransformationCollection2() {
        return segmentationTransformationCollection2;
    }

    public void setSegmentationTransformationCollection2(Set<SegmentationTransformation> segmentationTransformationCollection2) {
        this.segmentationTransformationCollection2 = segmentationTransformationCollection2;
    }

    public Set<TreeComponents> getTreeComponentsCollection() {
        return treeComponentsCollection;
    }

    public void setTreeComponentsCollection(Set<TreeComponents> treeComponentsCollection) {
        this.treeComponentsCollection = treeComponentsCollection;
    }

}
