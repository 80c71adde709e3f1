/*
 * Maps project_to_subcellular_fraction through JPA, a linking row that pairs a Project with a
 * CellularFraction entry.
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
@Table(name = "project_to_subcellular_fraction")
public class ProjectToSubcellularFraction implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * The link row's own key, not generated here, so it is assigned before persist.
     */
    @Id
    @Column(name = "project_to_subcellular_fraction_id")
    private Integer projectToSubcellularFractionId;
    
    /**
     * The column and field speak of a subcellular fraction, but the referenced type is
     * CellularFraction; the join reads that entity's key from subcellular_fraction_id.
     */
    @JoinColumn(name = "subcellular_fraction_id")
    @ManyToOne
    private CellularFraction subcellularFractionId;
    
    /**
     * By JPA's default for many-to-one links, this is loaded eagerly with the row.
     */
    @JoinColumn(name = "project_id")
    @ManyToOne
    private Project projectId;

    public ProjectToSubcellularFraction() {
    }

    public Integer getProjectToSubcellularFractionId() {
        return projectToSubcellularFractionId;
    }

    public void setProjectToSubcellularFractionId(Integer projectToSubcellularFractionId) {
        this.projectToSubcellularFractionId = projectToSubcellularFractionId;
    }

    public CellularFraction getSubcellularFractionId() {
        return subcellularFractionId;
    }

    public void setSubcellularFractionId(CellularFraction subcellularFractionId) {
        this.subcellularFractionId = subcellularFractionId;
    }

    public Project getProjectId() {
        return projectId;
    }

    public void setProjectId(Project projectId) {
        this.projectId = projectId;
    }
    
}
