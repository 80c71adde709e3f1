package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

/**
 * Maps a project row with its name, description, portal screen name and publication set reference,
 * and reads back the experiments that point to it. No key generation is declared, so setProjectId
 * must run before persisting a new project.
 */
@Entity
public class Project implements Serializable {
    @Id
    @Column(name = "project_id")
    private Integer projectId;
    @Column(name = "project_name")
    private String projectName;
    @Column(name = "project_desc")
    private String projectDesc;
    @Column(name = "portal_screenname")
    private String portalScreenname;
    /**
     * The publication set has no accessor here, so only the provider reads or writes it.
     */
    @ManyToOne
    @JoinColumn(name = "publication_set_id")
    private PublicationSet publicationSetId;
    /**
     * mappedBy makes Experiment's projectId field the owner of this link. Changing this set alone
     * writes no row; to move an experiment, set its projectId instead.
     */
    @OneToMany(mappedBy = "projectId")
    private Set<Experiment> experimentCollection;
    private static final long serialVersionUID = 1L;

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectDesc() {
        return projectDesc;
    }

    public void setProjectDesc(String projectDesc) {
        this.projectDesc = projectDesc;
    }

    public String getPortalScreenname() {
        return portalScreenname;
    }

    public void setPortalScreenname(String portalScreenname) {
        this.portalScreenname = portalScreenname;
    }

    public Set<Experiment> getExperimentCollection() {
        return experimentCollection;
    }
}
