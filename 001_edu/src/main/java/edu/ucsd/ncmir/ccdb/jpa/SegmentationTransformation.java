/*
 * Maps the segmentation_transformation table, where each row links an input Segmentation to an
 * output Segmentation with a description of the step. Both links are owning many-to-one sides.
 * Segmentation lists the row in segmentationTransformationCollection2 on the input and in
 * segmentationTransformationCollection on the output.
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
@Table(name = "segmentation_transformation")
public class SegmentationTransformation implements Serializable {

    /**
     * Caller-assigned primary key; no generation strategy is declared.
     */
    @Id
    @Column(name = "seg_transformation_id")
    private Integer segTransformationId;
    @Column(name = "transformation_desc")
    private String transformationDesc;
    /**
     * Writes the output_segmentation_id column; Segmentation.segmentationTransformationCollection
     * is mapped by this field.
     */
    @JoinColumn(name = "output_segmentation_id")
    @ManyToOne
    private Segmentation outputSegmentationId;
    /**
     * Writes input_segmentation_id; Segmentation.segmentationTransformationCollection2 is mapped
     * by it. Nothing here stops input and output from being the same segmentation.
     */
    @JoinColumn(name = "input_segmentation_id")
    @ManyToOne
    private Segmentation inputSegmentationId;
    private static final long serialVersionUID = 1L;

    public SegmentationTransformation() {
    }

    public Integer getSegTransformationId() {
        return segTransformationId;
    }

    public void setSegTransformationId(Integer segTransformationId) {
        this.segTransformationId = segTransformationId;
    }

    public String getTransformationDesc() {
        return transformationDesc;
    }

    public void setTransformationDesc(String transformationDesc) {
        this.transformationDesc = transformationDesc;
    }

    public Segmentation getOutputSegmentationId() {
        return outputSegmentationId;
    }

    public void setOutputSegmentationId(Segmentation outputSegmentationId) {
        this.outputSegmentationId = outputSegmentationId;
    }

    public Segmentation getInputSegmentationId() {
        return inputSegmentationId;
    }

    public void setInputSegmentationId(Segmentation inputSegmentationId) {
        this.inputSegmentationId = inputSegmentationId;
    }

}
