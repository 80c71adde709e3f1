/*
 * Maps project_to_culturedcell through JPA as a linking row between a Project and a CulturedCell,
 * so one project can have many cultured cell samples and one sample can sit in many projects.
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
@Table(name = "project_to_culturedcell")
public class ProjectToCulturedcell implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * The caller must set this key before persist.
     */
    @Id
    @Column(name = "project_to_culturedcell_id")
    private Integer projectToCulturedcellId;
    
    /**
     * Both fields hold whole entities that this row owns; JPA stores their keys in
     * cultured_cell_id and project_id.
     */
    @JoinColumn(name = "cultured_cell_id")
    @ManyToOne
    private CulturedCell culturedCellId;
    
    @JoinColumn(name = "project_id")
    @ManyToOne
    private Project projectId;

    public ProjectToCulturedcell() {
    }

    public Integer getProjectToCulturedcellId() {
        return projectToCulturedcellId;
    }

    public void setProjectToCulturedcellId(Integer projectToCulturedcellId) {
        this.projectToCulturedcellId = projectToCulturedcellId;
    }

    public CulturedCell getCulturedCellId() {
        return culturedCellId;
    }

    public void setCulturedCellId(CulturedCell culturedCellId) {
        this.culturedCellId = culturedCellId;
    }

    public Project getProjectId() {
        return projectId;
    }

    public void setProjectId(Project projectId) {
        this.projectId = projectId;
    }
    
}
