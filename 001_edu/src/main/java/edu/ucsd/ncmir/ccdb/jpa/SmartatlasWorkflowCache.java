/*
 * Maps one row of smartatlas_workflow_cache to a plain bean whose fields the JPA provider reads
 * and writes directly, because @Id is on a field. It holds only scalar values and two timestamps,
 * with no links to other entities. Its accessors copy values in and out without checks.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * JPA entity bean for the 'smartatlas_workflow_cache' table.
 */
@Entity
@Table(name = "smartatlas_workflow_cache")
public class SmartatlasWorkflowCache implements Serializable {
    /**
     * No generator is declared, so callers must assign this Long key before persisting. It stays
     * null until then.
     */
    @Id
    @Column(name = "sa_workflow_cache_id")
    private Long saWorkflowCacheId;
    @Column(name = "sa_session_string")
    private String saSessionString;
    @Column(name = "gridsphere_user")
    private String gridsphereUser;
    private String email;
    @Column(name = "srb_input_path")
    private String srbInputPath;
    @Column(name = "srb_ouput_dir")
    private String srbOuputDir;
    @Column(name = "create_date")
    private Timestamp createDate;
    @Column(name = "verified_date")
    private Timestamp verifiedDate;
    private Long mpid;
    @Column(name = "sa_registration_id")
    private String saRegistrationId;
    private static final long serialVersionUID = 1L;

    public SmartatlasWorkflowCache() {
    }

    public Long getSaWorkflowCacheId() {
        return saWorkflowCacheId;
    }

    public void setSaWorkflowCacheId(Long saWorkflowCacheId) {
        this.saWorkflowCacheId = saWorkflowCacheId;
    }

    public String getSaSessionString() {
        return saSessionString;
    }

    public void setSaSessionString(String saSessionString) {
        this.saSessionString = saSessionString;
    }

    public String getGridsphereUser() {
        return gridsphereUser;
    }

    public void setGridsphereUser(String gridsphereUser) {
        this.gridsphereUser = gridsphereUser;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSrbInputPath() {
        return srbInputPath;
    }

    public void setSrbInputPath(String srbInputPath) {
        this.srbInputPath = srbInputPath;
    }

    public String getSrbOuputDir() {
        return srbOuputDir;
    }

    public void setSrbOuputDir(String srbOuputDir) {
        this.srbOuputDir = srbOuputDir;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    /**
     * The setter keeps the caller's Timestamp object itself. Any later change made to that object
     * through its own setters therefore also changes this entity's value.
     */
    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public Timestamp getVerifiedDate() {
        return verifiedDate;
    }

    public void setVerifiedDate(Timestamp verifiedDate) {
        this.verifiedDate = verifiedDate;
    }

    public Long getMpid() {
        return mpid;
    }

    public void setMpid(Long mpid) {
        this.mpid = mpid;
    }

    public String getSaRegistrationId() {
        return saRegistrationId;
    }

    public void setSaRegistrationId(String saRegistrationId) {
        this.saRegistrationId = saRegistrationId;
    }
}
