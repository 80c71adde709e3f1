/*
 * Maps one row of the external_api_user table to a JPA entity: an integer id plus a software key,
 * a programmer name and email, and a registration time. The named queries look rows up by each of
 * these columns, through parameters named after the fields. Equality and hashing rest on the id
 * alone, so two instances loaded for the same row compare equal.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "external_api_user")
@NamedQueries({
    // These queries are JPQL over entity field names, not column names, and callers bind the
    // parameter named after the colon, such as softwareKey for findBySoftwareKey. The timestamp
    // query compares with =, so it matches only an exact instant.
    @NamedQuery(name = "ExternalApiUser.findAll", query = "SELECT e FROM ExternalApiUser e"),
    @NamedQuery(name = "ExternalApiUser.findByExternalApiUserId", query = "SELECT e FROM ExternalApiUser e WHERE e.externalApiUserId = :externalApiUserId"),
    @NamedQuery(name = "ExternalApiUser.findBySoftwareKey", query = "SELECT e FROM ExternalApiUser e WHERE e.softwareKey = :softwareKey"),
    @NamedQuery(name = "ExternalApiUser.findByProgrammerName", query = "SELECT e FROM ExternalApiUser e WHERE e.programmerName = :programmerName"),
    @NamedQuery(name = "ExternalApiUser.findByProgrammerEmail", query = "SELECT e FROM ExternalApiUser e WHERE e.programmerEmail = :programmerEmail"),
    @NamedQuery(name = "ExternalApiUser.findByRegisteredTimestamp", query = "SELECT e FROM ExternalApiUser e WHERE e.registeredTimestamp = :registeredTimestamp")})
public class ExternalApiUser implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generation strategy is declared, so the id is assigned by the application. It must be set
    // through the one-argument constructor or the setter before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "external_api_user_id")
    private Integer externalApiUserId;
    @Column(name = "software_key")
    private String softwareKey;
    @Column(name = "programmer_name")
    private String programmerName;
    @Column(name = "programmer_email")
    private String programmerEmail;
    // TIMESTAMP keeps both the date and the time of day in the column, and a java.util.Date field
    // needs this annotation to be mapped at all.
    @Column(name = "registered_timestamp")
    @Temporal(TemporalType.TIMESTAMP)
    private Date registeredTimestamp;

    // JPA needs this no-argument constructor to create instances when it loads rows.
    public ExternalApiUser() {
    }

    public ExternalApiUser(Integer externalApiUserId) {
        this.externalApiUserId = externalApiUserId;
    }

    public Integer getExternalApiUserId() {
        return externalApiUserId;
    }

    public void setExternalApiUserId(Integer externalApiUserId) {
        this.externalApiUserId = externalApiUserId;
    }

    public String getSoftwareKey() {
        return softwareKey;
    }

    public void setSoftwareKey(String softwareKey) {
        this.softwareKey = softwareKey;
    }

    public String getProgrammerName() {
        return programmerName;
    }

    public void setProgrammerName(String programmerName) {
        this.programmerName = programmerName;
    }

    public String getProgrammerEmail() {
        return programmerEmail;
    }

    public void setProgrammerEmail(String programmerEmail) {
        this.programmerEmail = programmerEmail;
    }

    public Date getRegisteredTimestamp() {
        return registeredTimestamp;
    }

    public void setRegisteredTimestamp(Date registeredTimestamp) {
        this.registeredTimestamp = registeredTimestamp;
    }

    @Override
    public int hashCode() {
        // The hash is the id's own hash, which for an Integer is its value: id 42 gives 42 and a
        // null id gives 0. This keeps it in step with equals, which also looks only at the id.
        int hash = 0;
        hash += (externalApiUserId != null ? externalApiUserId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof ExternalApiUser)) {
            return false;
        }
        ExternalApiUser other = (ExternalApiUser) object;
        // Returns false when this id is null and the other is set, or when this id is set and
        // differs from the other's. Two separate instances that both hold id 7 therefore compare
        // equal.
        if ((this.externalApiUserId == null && other.externalApiUserId != null) || (this.externalApiUserId != null && !this.externalApiUserId.equals(other.externalApiUserId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "edu.ucsd.ncmir.ccdb.jpa.ExternalApiUser[externalApiUserId=" + externalApiUserId + "]";
    }
    
}
