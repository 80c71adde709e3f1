/*
 * Maps a row of tissue_section_transformation, which links an input TissueSlice to an output
 * TissueSlice and carries a text description. The two ends are held in separate foreign key
 * columns. TissueSlice exposes the rows at each end as its two transformation sets.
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
@Table(name = "tissue_section_transformation")
public class TissueSectionTransformation implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "tissue_transformation_id")
    private Integer tissueTransformationId;
    @Column(name = "tissue_transformation_desc")
    private String tissueTransformationDesc;
    /**
     * This is the owning side. TissueSlice.tissueSectionTransformationCollection lists the rows in
     * which that slice is the output.
     */
    @ManyToOne
    @JoinColumn(name = "tissue_slice_output")
    private TissueSlice tissueSliceOutput;
    /**
     * This is the owning side. TissueSlice.tissueSectionTransformationCollection2 lists the rows
     * in which that slice is the input. Nothing here stops both ends from naming the same slice.
     */
    @ManyToOne
    @JoinColumn(name = "tissue_slice_input")
    private TissueSlice tissueSliceInput;

    public TissueSectionTransformation() {
    }

    public Integer getTissueTransformationId() {
        return tissueTransformationId;
    }

    public void setTissueTransformationId(Integer tissueTransformationId) {
        this.tissueTransformationId = tissueTransformationId;
    }

    public String getTissueTransformationDesc() {
        return tissueTransformationDesc;
    }

    public void setTissueTransformationDesc(String tissueTransformationDesc) {
        this.tissueTransformationDesc = tissueTransformationDesc;
    }

    public TissueSlice getTissueSliceOutput() {
        return tissueSliceOutput;
    }

    public void setTissueSliceOutput(TissueSlice tissueSliceOutput) {
        this.tissueSliceOutput = tissueSliceOutput;
    }

    public TissueSlice getTissueSliceInput() {
        return tissueSliceInput;
    }

    public void setTissueSliceInput(TissueSlice tissueSliceInput) {
        this.tissueSliceInput = tissueSliceInput;
    }

}
