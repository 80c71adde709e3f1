/*
 * Maps a google_users row keyed by a caller-supplied string id, with an integer db_permission
 * column and the inverse set of GoogleAuthentication rows that reference it.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "google_users")
public class GoogleUsers implements Serializable {
    @Id
    @Column(name = "google_user_id")
    private String googleUserId;
    /**
     * Boxed, so a NULL permission column stays null rather than becoming zero.
     */
    @Column(name = "db_permission")
    private Integer dbPermission;
    /**
     * Inverse side of GoogleAuthentication.googleUserId and lazily loaded by default; edits to
     * this set are not written unless each GoogleAuthentication also has its own field set.
     */
    @OneToMany(mappedBy = "googleUserId")
    private Set<GoogleAuthentication> googleAuthenticationCollection;
    private static final long serialVersionUID = 1L;

    public GoogleUsers() {
    }

    public String getGoogleUserId() {
        return googleUserId;
    }

    public void setGoogleUserId(String googleUserId) {
        this.googleUserId = googleUserId;
    }

    public Integer getDbPermission() {
        return dbPermission;
    }

    public void setDbPermission(Integer dbPermission) {
        this.dbPermission = dbPermission;
    }

    public Set<GoogleAuthentication> getGoogleAuthenticationCollection() {
        return googleAuthenticationCollection;
    }

    public void setGoogleAuthenticationCollection(Set<GoogleAuthentication> googleAuthenticationCollection) {
        this.googleAuthenticationCollection = googleAuthenticationCollection;
    }
    
}
