/*
 * Maps project_to_tissue through JPA, linking a Project to a TissueSlice by holding both entities
 * in one row with its own key.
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
@Table(name = "project_to_tissue")
public class ProjectToTissue implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * The caller assigns this key; no generator is declared.
     */
    @Id
    @Column(name = "project_to_tissue_id")
    private Integer projectToTissueId;
    
    /**
     * Setting a different Project and saving moves this link to that project.
     */
    @JoinColumn(name = "project_id")
    @ManyToOne
    private Project projectId;
    
    /**
     * Named tissueId and stored in tissue_id, yet typed as TissueSlice, so the key written is that
     * TissueSlice entity's key.
     */
    @JoinColumn(name = "tissue_id")
    @ManyToOne
    private TissueSlice tissueId;

    public ProjectToTissue() {
    }

    public Integer getProjectToTissueId() {
        return projectToTissueId;
    }

    public void setProjectToTissueId(Integer projectToTissueId) {
        this.projectToTissueId = projectToTissueId;
    }

    public Project getProjectId() {
        return projectId;
    }

    public void setProjectId(Project projectId) {
        this.projectId = projectId;
    }

    public TissueSlice getTissueId() {
        return tissueId;
    }

    public void setTissueId(TissueSlice tissueId) {
        this.tissueId = tissueId;
    }
    
}
