/*
 * Holds one upload session: a session string, the time it was created, an email address, and the
 * MicroscopyProducts row it belongs to through an owning many-to-one on mpid.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "ccdb_upload_session")
public class CcdbUploadSession implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * No generator is declared, so the id is assigned by the caller.
     */
    @Id
    @Column(name = "upload_session_id")
    private Integer uploadSessionId;
    @Column(name = "session_string")
    private String sessionString;
    /**
     * java.sql.Timestamp maps directly to a SQL timestamp column; nothing here sets it, so it
     * stays null until a caller assigns it.
     */
    @Column(name = "created_time")
    private Timestamp createdTime;
    @Column(name = "email_address")
    private String emailAddress;
    /**
     * Owning join on column mpid; optional by default and eagerly loaded.
     */
    @JoinColumn(name = "mpid")
    @ManyToOne
    private MicroscopyProducts mpid;

    public Integer getUploadSessionId() {
        return uploadSessionId;
    }

    public void setUploadSessionId(Integer uploadSessionId) {
        this.uploadSessionId = uploadSessionId;
    }

    public String getSessionString() {
        return sessionString;
    }

    public void setSessionString(String sessionString) {
        this.sessionString = sessionString;
    }

    public Timestamp getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Timestamp createdTime) {
        this.createdTime = createdTime;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public MicroscopyProducts getMpid() {
        return mpid;
    }

    public void setMpid(MicroscopyProducts mpid) {
        this.mpid = mpid;
    }

}
