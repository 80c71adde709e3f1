/*
 * Maps a row of tissue_slice: a described slice with its microtome, a raw thickness and its unit,
 * a normalized thickness, an orientation and storage text. The class owns only one link, the
 * Thickness unit. Its five sets are inverse sides filled from fields on
 * TissueAnatomicalRegionJunction, ProjectToTissue, Subject and TissueSectionTransformation. The
 * setters store thickness, unit and normalized value independently, and nothing here recomputes
 * one from the others.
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
@Table(name = "tissue_slice")
public class TissueSlice implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This is the primary key, and no generator is declared, so set it before persisting.
     */
    @Id
    @Column(name = "tissue_slice_id")
    private Integer tissueSliceId;
    @Column(name = "tissue_slice_desc")
    private String tissueSliceDesc;
    private String microtome;
    /**
     * This is a primitive double, so a new slice reads 0.0 and the field cannot hold SQL NULL. The
     * number has meaning only together with thicknessUnit.
     */
    private double thickness;
    /**
     * This value is stored separately from thickness. Nothing in this class derives it, so it
     * changes only when its setter is called.
     */
    @Column(name = "normalized_thickness_value")
    private double normalizedThicknessValue;
    private String orientation;
    @Column(name = "tissue_product_storage")
    private String tissueProductStorage;
    /**
     * This is the owning link to the unit. Thickness.tissueSliceCollection is read from this
     * field, so setting it here is what records the unit.
     */
    @ManyToOne
    @JoinColumn(name = "thickness_unit")
    private Thickness thicknessUnit;
    /**
     * Each junction row ties this slice to one anatomical region. Regions are added by saving new
     * junction rows, not by changing this set.
     */
    @OneToMany(mappedBy = "tissueId")
    private Set<TissueAnatomicalRegionJunction> tissueAnatomicalRegionJunctionCollection;
    @OneToMany(mappedBy = "tissueId")
    private Set<ProjectToTissue> projectToTissueCollection;
    /**
     * This set is filled from Subject.tissueSliceId. A subject is linked by setting that field on
     * Subject, not by adding it to this set.
     */
    @OneToMany(mappedBy = "tissueSliceId")
    private Set<Subject> subjectCollection;
    /**
     * This set holds the rows in which this slice is the output of a transformation. The next set
     * holds the rows in which it is the input, so a slice in the middle of a chain appears in
     * both.
     */
    @OneToMany(mappedBy = "tissueSliceOutput")
    private Set<TissueSectionTransformation> tissueSectionTransformationCollection;
    @OneToMany(mappedBy = "tissueSliceInput")
    private Set<TissueSectionTransformation> tissueSectionTransformationCollection2;

    public TissueSlice() {
    }

    public Integer getTissueSliceId() {
        return tissueSliceId;
    }

    public void setTissueSliceId(Integer tissueSliceId) {
        this.tissueSliceId = tissueSliceId;
    }

    public String getTissueSliceDesc() {
        return tissueSliceDesc;
    }

    public void setTissueSliceDesc(String tissueSliceDesc) {
        this.tissueSliceDesc = tissueSliceDesc;
    }

    public String getMicrotome() {
        return microtome;
    }

    public void setMicrotome(String microtome) {
        this.microtome = microtome;
    }

    public double getThickness() {
        return thickness;
    }

    public void setThickness(double thickness) {
        this.thickness = thickness;
    }

    public double getNormalizedThicknessValue() {
        return normalizedThicknessValue;
    }

    public void setNormalizedThicknessValue(double normalizedThicknessValue) {
        this.normalizedThicknessValue = normalizedThicknessValue;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getTissueProductStorage() {
        return tissueProductStorage;
    }

    public void setTissueProductStorage(String tissueProductStorage) {
        this.tissueProductStorage = tissueProductStorage;
    }

    public Thickness getThicknessUnit() {
        return thicknessUnit;
    }

    public void setThicknessUnit(Thickness thicknessUnit) {
        this.thicknessUnit = thicknessUnit;
    }

    public Set<TissueAnatomicalRegionJunction> getTissueAnatomicalRegionJunctionCollection() {
        return tissueAnatomicalRegionJunctionCollection;
    }

    public void setTissueAnatomicalRegionJunctionCollection(Set<TissueAnatomicalRegionJunction> tissueAnatomicalRegionJunctionCollection) {
        this.tissueAnatomicalRegionJunctionCollection = tissueAnatomicalRegionJunctionCollection;
    }

    public Set<ProjectToTissue> getProjectToTissueCollection() {
        return projectToTissueCollection;
    }

    public void setProjectToTissueCollection(Set<ProjectToTissue> projectToTissueCollection) {
        this.projectToTissueCollection = projectToTissueCollection;
    }

    public Set<Subject> getSubjectCollection() {
        return subjectCollection;
    }

    public void setSubjectCollection(Set<Subject> subjectCollection) {
        this.subjectCollection = subjectCollection;
    }

    public Set<TissueSectionTransformation> getTissueSectionTransformationCollection() {
        return tissueSectionTransformationCollection;
    }

    public void setTissueSectionTransformationCollection(Set<TissueSectionTransformation> tissueSectionTransformationCollection) {
        this.tissueSectionTransformationCollection = tissueSectionTransformationCollection;
    }

    public Set<TissueSectionTransformation> getTissueSectionTransformationCollection2() {
        return tissueSectionTransformationCollection2;
    }

    public void setTissueSectionTransformationCollection2(Set<TissueSectionTransformation> tissueSectionTransformationCollection2) {
        this.tissueSectionTransformationCollection2 = tissueSectionTransformationCollection2;
    }

}
