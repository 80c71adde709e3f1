/*
 * Maps raw_image_set_params rows, which hold acquisition parameters for one raw image set: spatial
 * and angular bounds, start and end times, frame and stimulation intervals, z step and z
 * resolution. Each measured quantity is stored as a raw value plus a normalized value, and its
 * unit is a many-to-one link to a Time or Thickness row. The row also links to its ImageSets row
 * and to an imaging product type. @Id sits on a field, so the provider reads the fields directly,
 * and the getters and setters serve callers only and add no checks or conversions.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "raw_image_set_params")
public class RawImageSetParams implements Serializable {
    @Id
    private Integer id;
    /**
     * The lower bounds are primitive while maxX, maxY and maxZ are Double. A new instance
     * therefore writes 0.0 here but NULL for any unset maximum, and a NULL in a min column cannot
     * be held by this primitive field.
     */
    @Column(name = "min_x")
    private double minX;
    @Column(name = "min_y")
    private double minY;
    @Column(name = "min_z")
    private double minZ;
    /**
     * minAngle, maxAngle and tiltAngleIncrement are wrappers, so all three can stay NULL.
     */
    @Column(name = "min_angle")
    private Double minAngle;
    /**
     * Each time measure pairs a raw value with a normalized value. Nothing in this class derives
     * one from the other, so a caller that changes one must also set the other, along with the
     * matching start or end unit.
     */
    @Column(name = "start_time_value")
    private double startTimeValue;
    @Column(name = "start_time_normalized_value")
    private double startTimeNormalizedValue;
    @Column(name = "max_x")
    private Double maxX;
    @Column(name = "max_y")
    private Double maxY;
    @Column(name = "max_z")
    private Double maxZ;
    @Column(name = "max_angle")
    private Double maxAngle;
    @Column(name = "end_time_value")
    private double endTimeValue;
    @Column(name = "end_time_normalized_value")
    private double endTimeNormalizedValue;
    @Column(name = "tilt_angle_increment")
    private Double tiltAngleIncrement;
    private String name;
    private String descriptions;
    private String notes;
    @Column(name = "psf_file_path")
    private String psfFilePath;
    @Column(name = "cutting_plane")
    private String cuttingPlane;
    /**
     * A wrapper type, so an unknown frame count stays NULL instead of becoming 0.
     */
    @Column(name = "frame_count")
    private Integer frameCount;
    @Column(name = "frame_interval_value")
    private double frameIntervalValue;
    @Column(name = "frame_interval_normalized_value")
    private double frameIntervalNormalizedValue;
    @Column(name = "stimulation_interval_value")
    private double stimulationIntervalValue;
    @Column(name = "stimulation_interval_normalized_value")
    private double stimulationIntervalNormalizedValue;
    @Column(name = "time_series_type")
    private String timeSeriesType;
    /**
     * zStepValue and zResolutionValue are Double, but their normalized partners are primitive, so
     * a NULL raw value can sit beside a normalized 0.0.
     */
    @Column(name = "z_step_value")
    private Double zStepValue;
    @Column(name = "z_step_normalized_value")
    private double zStepNormalizedValue;
    @Column(name = "z_resolution_value")
    private Double zResolutionValue;
    @Column(name = "z_resolution_normalized_value")
    private double zResolutionNormalizedValue;
    /**
     * Despite its name, this field holds the ImageSets entity itself; the raw_image_set_id column
     * is written from that entity's key. Many-to-one links fetch eagerly by default, so loading
     * one row also loads every row linked here.
     */
    @ManyToOne
    @JoinColumn(name = "raw_image_set_id")
    private ImageSets rawImageSetId;
    @ManyToOne
    @JoinColumn(name = "imaging_product_type_id")
    private ImagingProductTypes imagingProductTypeId;
    /**
     * The two z units link to Thickness rows through separate columns, so the z step and the z
     * resolution may use different units.
     */
    @ManyToOne
    @JoinColumn(name = "z_resolution_unit")
    private Thickness zResolutionUnit;
    @ManyToOne
    @JoinColumn(name = "z_step_unit")
    private Thickness zStepUnit;
    @ManyToOne
    private Time end;
    /**
     * The stimulation and frame intervals each have their own unit column, and all four Time links
     * here are independent of one another.
     */
    @ManyToOne
    @JoinColumn(name = "stimulation_interval_unit")
    private Time stimulationIntervalUnit;
    @ManyToOne
    private Time start;
    @ManyToOne
    @JoinColumn(name = "frame_interval_unit")
    private Time frameIntervalUnit;
    /**
     * Fixed at 1L, so Java serialization does not compute a version from the class shape, and
     * field edits alone do not change the stream version.
     */
    private static final long serialVersionUID = 1L;

    public RawImageSetParams() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns 0.0 rather than null when nothing was set, because the field is primitive.
     */
    public double getMinX() {
        return minX;
    }

    public void setMinX(double minX) {
        this.minX = minX;
    }

    public double getMinY() {
        return minY;
    }

    public void setMinY(double minY) {
        this.minY = minY;
    }

    public double getMinZ() {
        return minZ;
    }

    public void setMinZ(double minZ) {
        this.minZ = minZ;
    }

    public Double getMinAngle() {
        return minAngle;
    }

    public void setMinAngle(Double minAngle) {
        this.minAngle = minAngle;
    }

    public double getStartTimeValue() {
        return startTimeValue;
    }

    public void setStartTimeValue(double startTimeValue) {
        this.startTimeValue = startTimeValue;
    }

    public double getStartTimeNormalizedValue() {
        return startTimeNormalizedValue;
    }

    public void setStartTimeNormalizedValue(double startTimeNormalizedValue) {
        this.startTimeNormalizedValue = startTimeNormalizedValue;
    }

    /**
     * Returns null when no maximum is stored, so a caller unboxing into double must check first.
     */
    public Double getMaxX() {
        return maxX;
    }

    public void setMaxX(Double maxX) {
        this.maxX = maxX;
    }

    public Double getMaxY() {
        return maxY;
    }

    public void setMaxY(Double maxY) {
        this.maxY = maxY;
    }

    public Double getMaxZ() {
        return maxZ;
    }

    public void setMaxZ(Double maxZ) {
        this.maxZ = maxZ;
    }

    public Double getMaxAngle() {
        return maxAngle;
    }

    public void setMaxAngle(Double maxAngle) {
        this.maxAngle = maxAngle;
    }

    public double getEndTimeValue() {
        return endTimeValue;
    }

    public void setEndTimeValue(double endTimeValue) {
        this.endTimeValue = endTimeValue;
    }

    public double getEndTimeNormalizedValue() {
        return endTimeNormalizedValue;
    }

    public void setEndTimeNormalizedValue(double endTimeNormalizedValue) {
        this.endTimeNormalizedValue = endTimeNormalizedValue;
    }

    public Double getTiltAngleIncrement() {
        return tiltAngleIncrement;
    }

    public void setTiltAngleIncrement(Double tiltAngleIncrement) {
        this.tiltAngleIncrement = tiltAngleIncrement;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPsfFilePath() {
        return psfFilePath;
    }

    public void setPsfFilePath(String psfFilePath) {
        this.psfFilePath = psfFilePath;
    }

    public String getCuttingPlane() {
        return cuttingPlane;
    }

    public void setCuttingPlane(String cuttingPlane) {
        this.cuttingPlane = cuttingPlane;
    }

    public Integer getFrameCount() {
        return frameCount;
    }

    public void setFrameCount(Integer frameCount) {
        this.frameCount = frameCount;
    }

    public double getFrameIntervalValue() {
        return frameIntervalValue;
    }

    public void setFrameIntervalValue(double frameIntervalValue) {
        this.frameIntervalValue = frameIntervalValue;
    }

    public double getFrameIntervalNormalizedValue() {
        return frameIntervalNormalizedValue;
    }

    public void setFrameIntervalNormalizedValue(double frameIntervalNormalizedValue) {
        this.frameIntervalNormalizedValue = frameIntervalNormalizedValue;
    }

    public double getStimulationIntervalValue() {
        return stimulationIntervalValue;
    }

    public void setStimulationIntervalValue(double stimulationIntervalValue) {
        this.stimulationIntervalValue = stimulationIntervalValue;
    }

    public double getStimulationIntervalNormalizedValue() {
        return stimulationIntervalNormalizedValue;
    }

    public void setStimulationIntervalNormalizedValue(double stimulationIntervalNormalizedValue) {
        this.stimulationIntervalNormalizedValue = stimulationIntervalNormalizedValue;
    }

    public String getTimeSeriesType() {
        return timeSeriesType;
    }

    public void setTimeSeriesType(String timeSeriesType) {
        this.timeSeriesType = timeSeriesType;
    }

    /**
     * The getter keeps the capital Z of the field name; with field access, persistence does not
     * depend on accessor names.
     */
    public Double getZStepValue() {
        return zStepValue;
    }

    public void setZStepValue(Double zStepValue) {
        this.zStepValue = zStepValue;
    }

    public double getZStepNormalizedValue() {
        return zStepNormalizedValue;
    }

    public void setZStepNormalizedValue(double zStepNormalizedValue) {
        this.zStepNormalizedValue = zStepNormalizedValue;
    }

    public Double getZResolutionValue() {
        return zResolutionValue;
    }

    public void setZResolutionValue(Double zResolutionValue) {
        this.zResolutionValue = zResolutionValue;
    }

    public double getZResolutionNormalizedValue() {
        return zResolutionNormalizedValue;
    }

    public void setZResolutionNormalizedValue(double zResolutionNormalizedValue) {
        this.zResolutionNormalizedValue = zResolutionNormalizedValue;
    }

    /**
     * Returns the linked ImageSets entity, which the default eager many-to-one fetch loads
     * together with this row.
     */
    public ImageSets getRawImageSetId() {
        return rawImageSetId;
    }

    public void setRawImageSetId(ImageSets rawImageSetId) {
        this.rawImageSetId = rawImageSetId;
    }

    public ImagingProductTypes getImagingProductTypeId() {
        return imagingProductTypeId;
    }

    public void setImagingProductTypeId(ImagingProductTypes imagingProductTypeId) {
        this.imagingProductTypeId = imagingProductTypeId;
    }

    public Thickness getZResolutionUnit() {
        return zResolutionUnit;
    }

    public void setZResolutionUnit(Thickness zResolutionUnit) {
        this.zResolutionUnit = zResolutionUnit;
    }

    public Thickness getZStepUnit() {
        return zStepUnit;
    }

    public void setZStepUnit(Thickness zStepUnit) {
        this.zStepUnit = zStepUnit;
    }

    public Time getEnd() {
        return end;
    }

    public void setEnd(Time end) {
        this.end = end;
    }

    public Time getStimulationIntervalUnit() {
        return stimulationIntervalUnit;
    }

    public void setStimulationIntervalUnit(Time stimulationIntervalUnit) {
        this.stimulationIntervalUnit = stimulationIntervalUnit;
    }

    public Time getStart() {
        return start;
    }

    public void setStart(Time start) {
        this.start = start;
    }

    public Time getFrameIntervalUnit() {
        return frameIntervalUnit;
    }

    public void setFrameIntervalUnit(Time frameIntervalUnit) {
        this.frameIntervalUnit = frameIntervalUnit;
    }

}
