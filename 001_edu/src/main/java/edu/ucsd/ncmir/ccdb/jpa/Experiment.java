/*
 * Maps a row of the Experiment table, which takes its default name because no @Table is given. The
 * row holds a title, purpose, date, portal screen name and a deleted flag. The entity owns links
 * to a Groups row as experimenters and to a Project row. It is the inverse side of collections of
 * WebSimplifiedProduct and MicroscopyProducts rows that point back to it, and the provider
 * accesses fields directly because @Id is on a field.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.sql.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

@Entity
public class Experiment implements Serializable {
    /**
     * Assigned by the caller; nothing generates it.
     */
    @Id
    @Column(name = "experiment_id")
    private Integer experimentId;

    @Column(name = "experiment_title")
    private String experimentTitle;

    @Column(name = "experiment_purpose")
    private String experimentPurpose;

    /**
     * java.sql.Date holds a calendar date without a time-of-day part.
     */
    @Column(name = "experiement_date")
    private Date experiementDate;

    @Column(name = "portal_screenname")
    private String portalScreenname;

    /**
     * A nullable Boolean, so it can be true, false or null; nothing in this class sets a default.
     */
    private Boolean deleted;
    
    /**
     * Owning side of the experimenters column, which holds the key of a Groups row.
     */
    @JoinColumn(name = "experimenters")
    @ManyToOne
    private Groups experimenters;

    @JoinColumn(name = "project_id")
    @ManyToOne
    private Project projectId;

    /**
     * Loaded from WebSimplifiedProduct rows whose experiment field refers here. The mappedBy name
     * differs from the one used by microscopyProductsCollection.
     */
    @OneToMany(mappedBy = "experiment")
    private Set<WebSimplifiedProduct> webSimplifiedProductCollection;

    /**
     * Inverse side keyed by MicroscopyProducts.experimentExperimentId; changes must be made on
     * that field to reach the database.
     */
    @OneToMany(mappedBy = "experimentExperimentId")
    private Set<MicroscopyProducts> microscopyProductsCollection;
    private static final long serialVersionUID = 1L;

    public Experiment() {
    }

    public Integer getExperimentId() {
        return experimentId;
    }

    public void setExperimentId(Integer experimentId) {
        this.experimentId = experimentId;
    }

    public String getExperimentTitle() {
        return experimentTitle;
    }

    public void setExperimentTitle(String experimentTitle) {
        this.experimentTitle = experimentTitle;
    }

    public String getExperimentPurpose() {
        return experimentPurpose;
    }

    public void setExperimentPurpose(String experimentPurpose) {
        this.experimentPurpose = experimentPurpose;
    }

    public Date getExperiementDate() {
        return experiementDate;
    }

    public void setExperiementDate(Date experiementDate) {
        this.experiementDate = experiementDate;
    }

    public String getPortalScreenname() {
        return portalScreenname;
    }

    public void setPortalScreenname(String portalScreenname) {
        this.portalScreenname = portalScreenname;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Groups getExperimenters() {
        return experimenters;
    }

    public void setExperimenters(Groups experimenters) {
        this.experimenters = experimenters;
    }

    public Project getProjectId() {
        return projectId;
    }

    public void setProjectId(Project projectId) {
        this.projectId = projectId;
    }

    public Set<WebSimplifiedProduct> getWebSimplifiedProductCollection() {
        return webSimplifiedProductCollection;
    }

    public void setWebSimplifiedProductCollection(Set<WebSimplifiedProduct> webSimplifiedProductCollection) {
        this.webSimplifiedProductCollection = webSimplifiedProductCollection;
    }

    public Set<MicroscopyProducts> getMicroscopyProductsCollection() {
        return microscopyProductsCollection;
    }

    public void setMicroscopyProductsCollection(Set<MicroscopyProducts> microscopyProductsCollection) {
        this.microscopyProductsCollection = microscopyProductsCollection;
    }

}
