/*
 * Maps one row of the tree_nodes table to a JPA entity. Each row has a caller-assigned integer
 * key, scalar node values and a many-to-one link to TreeComponents through the tree_id column. The
 * persistence provider fills the fields from the annotations. The getters and setters only read
 * and write fields, with no checks and no derived values.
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
@Table(name = "tree_nodes")
public class TreeNodes implements Serializable {
    /**
     * No generation strategy is declared, so the key must be set through setTreeNodeId before the
     * entity is persisted, and it must be unique.
     */
    @Id
    @Column(name = "tree_node_id")
    private Integer treeNodeId;
    @Column(name = "ontology_name")
    private Integer ontologyName;
    @Column(name = "ontology_id")
    private String ontologyId;
    private String path;
    @Column(name = "length_measurement")
    private Integer lengthMeasurement;
    /**
     * A primitive double starts at 0.0 and cannot hold a missing value, unlike the Integer fields
     * beside it.
     */
    private double radius;
    private Integer spinecount;
    /**
     * This is the owning side of the link. The tree_id column is written from the key of the
     * TreeComponents object held here, not from a number, so a null here writes a null column.
     */
    @JoinColumn(name = "tree_id")
    @ManyToOne
    private TreeComponents treeId;
    private static final long serialVersionUID = 1L;

    public TreeNodes() {
    }

    public Integer getTreeNodeId() {
        return treeNodeId;
    }

    public void setTreeNodeId(Integer treeNodeId) {
        this.treeNodeId = treeNodeId;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getLengthMeasurement() {
        return lengthMeasurement;
    }

    public void setLengthMeasurement(Integer lengthMeasurement) {
        this.lengthMeasurement = lengthMeasurement;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public Integer getSpinecount() {
        return spinecount;
    }

    public void setSpinecount(Integer spinecount) {
        this.spinecount = spinecount;
    }

    public TreeComponents getTreeId() {
        return treeId;
    }

    public void setTreeId(TreeComponents treeId) {
        this.treeId = treeId;
    }

}
