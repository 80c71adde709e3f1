/*
 * Maps a row of tree_components that belongs to one Segmentation. The row holds a start node id, a
 * connecting segment id, an end node id and a branch order, plus the TreeSegments and TreeNodes
 * rows that refer back through treeId. The node and segment ids are plain Integer columns rather
 * than entity links, so JPA neither loads nor checks the records they name. Only segId and the two
 * sets can be navigated.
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
@Table(name = "tree_components")
public class TreeComponents implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This is the primary key, and no generator is declared, so set it before persisting.
     */
    @Id
    @Column(name = "tree_id")
    private Integer treeId;
    /**
     * These ids are plain numbers, not references. Changing them updates no TreeNodes or
     * TreeSegments row, and nothing here checks that they name existing rows.
     */
    @Column(name = "start_node_id")
    private Integer startNodeId;
    @Column(name = "connecting_segment_id")
    private Integer connectingSegmentId;
    @Column(name = "end_node_id")
    private Integer endNodeId;
    @Column(name = "branch_order")
    private Integer branchOrder;
    /**
     * This is the owning link to the Segmentation, stored in seg_id.
     */
    @ManyToOne
    @JoinColumn(name = "seg_id")
    private Segmentation segId;
    /**
     * Both sets are inverse sides, read from the treeId attribute of TreeSegments and of
     * TreeNodes.
     */
    @OneToMany(mappedBy = "treeId")
    private Set<TreeSegments> treeSegmentsCollection;
    @OneToMany(mappedBy = "treeId")
    private Set<TreeNodes> treeNodesCollection;

    public TreeComponents() {
    }

    public Integer getTreeId() {
        return treeId;
    }

    public void setTreeId(Integer treeId) {
        this.treeId = treeId;
    }

    public Integer getStartNodeId() {
        return startNodeId;
    }

    public void setStartNodeId(Integer startNodeId) {
        this.startNodeId = startNodeId;
    }

    public Integer getConnectingSegmentId() {
        return connectingSegmentId;
    }

    public void setConnectingSegmentId(Integer connectingSegmentId) {
        this.connectingSegmentId = connectingSegmentId;
    }

    public Integer getEndNodeId() {
        return endNodeId;
    }

    public void setEndNodeId(Integer endNodeId) {
        this.endNodeId = endNodeId;
    }

    public Integer getBranchOrder() {
        return branchOrder;
    }

    public void setBranchOrder(Integer branchOrder) {
        this.branchOrder = branchOrder;
    }

    public Segmentation getSegId() {
        return segId;
    }

    public void setSegId(Segmentation segId) {
        this.segId = segId;
    }

    public Set<TreeSegments> getTreeSegmentsCollection() {
        return treeSegmentsCollection;
    }

    public void setTreeSegmentsCollection(Set<TreeSegments> treeSegmentsCollection) {
        this.treeSegmentsCollection = treeSegmentsCollection;
    }

    public Set<TreeNodes> getTreeNodesCollection() {
        return treeNodesCollection;
    }

    public void setTreeNodesCollection(Set<TreeNodes> treeNodesCollection) {
        this.treeNodesCollection = treeNodesCollection;
    }

}
