/*
 * Maps one row of the segmented_flat_object table to a mutable bean. The JPA provider loads and
 * saves it by reading and writing the annotated fields directly, because @Id sits on a field.
 * Scalar columns carry measured values. Seven many-to-one links point at the Segmentation row and
 * at measurement rows used as units for those values. Getters and setters only pass values
 * through, with no checks or conversions, so any rule pairing a value with its unit must be kept
 * by the calling code.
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
 * JPA entity bean for the 'segmented_flat_object' table.
 */
@Entity
@Table(name = "segmented_flat_object")
public class SegmentedFlatObject implements Serializable {
    /**
     * No generator is declared, so the caller must assign this key before persist. A null Integer
     * here leaves the entity without an identity.
     */
    @Id
    @Column(name = "seg_flat_object_id")
    private Integer segFlatObjectId;
    @Column(name = "object_name")
    private String objectName;
    @Column(name = "object_type")
    private String objectType;
    @Column(name = "seg_desc")
    private String segDesc;
    @Column(name = "analyze_desc")
    private String analyzeDesc;
    @Column(name = "is_manual")
    private String isManual;
    @Column(name = "object_desc")
    private String objectDesc;
    /**
     * Primitive doubles default to 0.0 on a new object, so an unset volume, area, length,
     * diameter, threshold or intensity is written as 0.0 rather than NULL. A NULL in one of these
     * columns has no double value to load into.
     */
    @Column(name = "volume_value")
    private double volumeValue;
    @Column(name = "surface_area_value")
    private double surfaceAreaValue;
    @Column(name = "length_value")
    private double lengthValue;
    /**
     * This count is boxed, unlike the measurements around it, so it can stay null when it is never
     * set.
     */
    @Column(name = "number_of_objects")
    private Integer numberOfObjects;
    @Column(name = "diameter_value")
    private double diameterValue;
    @Column(name = "threshold_value")
    private double thresholdValue;
    @Column(name = "labeling_intensity_value")
    private double labelingIntensityValue;
    @Column(name = "labeling_intensity_normalized_value")
    private double labelingIntensityNormalizedValue;
    @Column(name = "labeling_rank")
    private String labelingRank;
    @ManyToOne
    private AreaMeasurement surface;
    /**
     * The four links below all target LengthMeasurement, but each uses its own column. So
     * diameter, threshold, labeling intensity and length each carry an independent unit row, and
     * many objects may share one unit row.
     */
    @ManyToOne
    @JoinColumn(name = "diameter_unit")
    private LengthMeasurement diameterUnit;
    @ManyToOne
    @JoinColumn(name = "threshold_unit")
    private LengthMeasurement thresholdUnit;
    @ManyToOne
    @JoinColumn(name = "labeling_intensity_unit")
    private LengthMeasurement labelingIntensityUnit;
    @ManyToOne
    @JoinColumn(name = "length_unit")
    private LengthMeasurement lengthUnit;
    /**
     * Holds the Segmentation entity itself, not a number. On flush, seg_id receives that entity's
     * primary key, and a null reference writes NULL.
     */
    @ManyToOne
    @JoinColumn(name = "seg_id")
    private Segmentation segId;
    @ManyToOne
    @JoinColumn(name = "volume_unit")
    private VolumeMeasurement volumeUnit;
    /**
     * A fixed value, so the serialized form keeps the same version identifier even when fields are
     * added later.
     */
    private static final long serialVersionUID = 1L;

    public SegmentedFlatObject() {
    }

    public Integer getSegFlatObjectId() {
        return segFlatObjectId;
    }

    public void setSegFlatObjectId(Integer segFlatObjectId) {
        this.segFlatObjectId = segFlatObjectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getSegDesc() {
        return segDesc;
    }

    public void setSegDesc(String segDesc) {
        this.segDesc = segDesc;
    }

    public String getAnalyzeDesc() {
        return analyzeDesc;
    }

    public void setAnalyzeDesc(String analyzeDesc) {
        this.analyzeDesc = analyzeDesc;
    }

    public String getIsManual() {
        return isManual;
    }

    public void setIsManual(String isManual) {
        this.isManual = isManual;
    }

    public String getObjectDesc() {
        return objectDesc;
    }

    public void setObjectDesc(String objectDesc) {
        this.objectDesc = objectDesc;
    }

    public double getVolumeValue() {
        return volumeValue;
    }

    /**
     * Stores the number exactly as given. Nothing ties it to volumeUnit, so callers must set the
     * two together to keep the value and its unit consistent.
     */
    public void setVolumeValue(double volumeValue) {
        this.volumeValue = volumeValue;
    }

    public double getSurfaceAreaValue() {
        return surfaceAreaValue;
    }

    public void setSurfaceAreaValue(double surfaceAreaValue) {
        this.surfaceAreaValue = surfaceAreaValue;
    }

    public double getLengthValue() {
        return lengthValue;
    }

    public void setLengthValue(double lengthValue) {
        this.lengthValue = lengthValue;
    }

    public Integer getNumberOfObjects() {
        return numberOfObjects;
    }

    public void setNumberOfObjects(Integer numberOfObjects) {
        this.numberOfObjects = numberOfObjects;
    }

    public double getDiameterValue() {
        return diameterValue;
    }

    public void setDiameterValue(double diameterValue) {
        this.diameterValue = diameterValue;
    }

    public double getThresholdValue() {
        return thresholdValue;
    }

    public void setThresholdValue(double thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    public double getLabelingIntensityValue() {
        return labelingIntensityValue;
    }

    public void setLabelingIntensityValue(double labelingIntensityValue) {
        this.labelingIntensityValue = labelingIntensityValue;
    }

    public double getLabelingIntensityNormalizedValue() {
        return labelingIntensityNormalizedValue;
    }

    public void setLabelingIntensityNormalizedValue(double labelingIntensityNormalizedValue) {
        this.labelingIntensityNormalizedValue = labelingIntensityNormalizedValue;
    }

    public String getLabelingRank() {
        return labelingRank;
    }

    public void setLabelingRank(String labelingRank) {
        this.labelingRank = labelingRank;
    }

    public AreaMeasurement getSurface() {
        return surface;
    }

    public void setSurface(AreaMeasurement surface) {
        this.surface = surface;
    }

    public LengthMeasurement getDiameterUnit() {
        return diameterUnit;
    }

    public void setDiameterUnit(LengthMeasurement diameterUnit) {
        this.diameterUnit = diameterUnit;
    }

    public LengthMeasurement getThresholdUnit() {
        return thresholdUnit;
    }

    public void setThresholdUnit(LengthMeasurement thresholdUnit) {
        this.thresholdUnit = thresholdUnit;
    }

    public LengthMeasurement getLabelingIntensityUnit() {
        return labelingIntensityUnit;
    }

    public void setLabelingIntensityUnit(LengthMeasurement labelingIntensityUnit) {
        this.labelingIntensityUnit = labelingIntensityUnit;
    }

    public LengthMeasurement getLengthUnit() {
        return lengthUnit;
    }

    public void setLengthUnit(LengthMeasurement lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public Segmentation getSegId() {
        return segId;
    }

    /**
     * Replacing the reference moves this row to another segmentation once the change is flushed in
     * a transaction. Only this field changes; nothing on the Segmentation object is touched here.
     */
    public void setSegId(Segmentation segId) {
        this.segId = segId;
    }

    public VolumeMeasurement getVolumeUnit() {
        return volumeUnit;
    }

    public void setVolumeUnit(VolumeMeasurement volumeUnit) {
        this.volumeUnit = volumeUnit;
    }
}
