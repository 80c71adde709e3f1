/*
 * JPA entity keyed by software_id with name and version columns, each exposed through a plain
 * getter and setter pair.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Software implements Serializable {
    @Id
    @Column(name = "software_id")
    private Integer softwareId;
    @Column(name = "software_name")
    private String softwareName;
    @Column(name = "software_version")
    private String softwareVersion;
    private static final long serialVersionUID = 1L;

    public Integer getSoftwareId() {
        return softwareId;
    }

    /**
     * Nothing in this entity generates the key, so a new row needs its id set here before it is
     * persisted.
     */
    public void setSoftwareId(Integer softwareId) {
        this.softwareId = softwareId;
    }

    public String getSoftwareName() {
        return softwareName;
    }

    public void setSoftwareName(String softwareName) {
        this.softwareName = softwareName;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
}
