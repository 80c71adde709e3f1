/*
 * Maps one row of the tree_segments table to a JPA entity. Each row has a caller-assigned integer
 * key, ontology fields, a radius, a length given as a unit string with a raw and a normalized
 * value, and a many-to-one link to TreeComponents through tree_id. The accessors only read and
 * write fields. Nothing here keeps lengthValue and lengthNormalizedValue consistent, so any
 * conversion between them is left to the caller.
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
@Table(name = "tree_segments")
public class TreeSegments implements Serializable {
    /**
     * Without a generation strategy, the caller must set this key before persisting.
     */
    @Id
    @Column(name = "tree_segment_id")
    private Integer treeSegmentId;
    @Column(name = "ontology_name")
    private Integer ontologyName;
    @Column(name = "ontology_id")
    private String ontologyId;
    /**
     * The radius and both length values are primitive doubles, so they default to 0.0 and cannot
     * represent an absent column value.
     */
    private double radius;
    @Column(name = "length_unit")
    private String lengthUnit;
    @Column(name = "length_value")
    private double lengthValue;
    @Column(name = "length_normalized_value")
    private double lengthNormalizedValue;
    /**
     * The field holds the TreeComponents entity itself, despite its name, and tree_id is written
     * from that entity's key.
     */
    @JoinColumn(name = "tree_id")
    @ManyToOne
    private TreeComponents treeId;
    private static final long serialVersionUID = 1L;

    public TreeSegments() {
    }

    public Integer getTreeSegmentId() {
        return treeSegmentId;
    }

    public void setTreeSegmentId(Integer treeSegmentId) {
        this.treeSegmentId = treeSegmentId;
    }

    public Integer getOntologyName() {
        return ontologyName;
    }

    public void setOntologyName(Integer ontologyName) {
        this.ontologyName = ontologyName;
    }

    public String getOntologyId() {
        return ontologyId;
    }

    public void setOntologyId(String ontologyId) {
        this.ontologyId = ontologyId;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public String getLengthUnit() {
        return lengthUnit;
    }

    public void setLengthUnit(String lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public double getLengthValue() {
        return lengthValue;
    }

    public void setLengthValue(double lengthValue) {
        this.lengthValue = lengthValue;
    }

    public double getLengthNormalizedValue() {
        return lengthNormalizedValue;
    }

    public void setLengthNormalizedValue(double lengthNormalizedValue) {
        this.lengthNormalizedValue = lengthNormalizedValue;
    }

    public TreeComponents getTreeId() {
        return treeId;
    }

    public void setTreeId(TreeComponents treeId) {
        this.treeId = treeId;
    }

}
