/*
 * Maps one google_authentication row to a JPA entity holding three string columns and a login
 * timestamp. It owns a many-to-one link to the GoogleUsers row named by its google_user_id column.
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
@Table(name = "google_authentication")
public class GoogleAuthentication implements Serializable {
    /**
     * No generator is declared, so googleAuthId has to be set before persisting.
     */
    @Id
    @Column(name = "google_auth_id")
    private Integer googleAuthId;
    private String sid;
    private String lsid;
    private String auth;
    @Column(name = "login_time")
    private Timestamp loginTime;
    /**
     * This field owns the foreign key, while GoogleUsers sees these rows only through its inverse
     * set, so the link must be set here to be stored.
     */
    @ManyToOne
    @JoinColumn(name = "google_user_id")
    private GoogleUsers googleUserId;
    private static final long serialVersionUID = 1L;

    public GoogleAuthentication() {
    }

    public Integer getGoogleAuthId() {
        return googleAuthId;
    }

    public void setGoogleAuthId(Integer googleAuthId) {
        this.googleAuthId = googleAuthId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getLsid() {
        return lsid;
    }

    public void setLsid(String lsid) {
        this.lsid = lsid;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    /**
     * Returns the held Timestamp itself, so mutating it changes this entity's state.
     */
    public Timestamp getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(Timestamp loginTime) {
        this.loginTime = loginTime;
    }

    public GoogleUsers getGoogleUserId() {
        return googleUserId;
    }

    public void setGoogleUserId(GoogleUsers googleUserId) {
        this.googleUserId = googleUserId;
    }
    
}
