/*
 * Maps one row of anatomical_system_junctions as a JPA entity that joins an AnatomicalDetails row
 * to a SystemInstances row through two many-to-one foreign keys. Each field has a setter, but only
 * the SystemInstances side has a getter.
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
@Table(name = "anatomical_system_junctions")
public class AnatomicalSystemJunctions implements Serializable {
    /**
     * No generation strategy is declared, so the caller must supply this key through the setter
     * before persisting.
     */
    @Id
    @Column(name = "system_junction_id")
    private Integer systemJunctionId;
    @ManyToOne
    @JoinColumn(name = "anatomical_details_id")
    private AnatomicalDetails anatomicalDetailsId;
    @ManyToOne
    @JoinColumn(name = "system_inst_id")
    private SystemInstances systemInstId;
    private static final long serialVersionUID = 1L;

    public void setSystemJunctionId(Integer systemJunctionId) {
        this.systemJunctionId = systemJunctionId;
    }

    public void setAnatomicalDetailsId(AnatomicalDetails anatomicalDetailsId) {
        this.anatomicalDetailsId = anatomicalDetailsId;
    }

    public SystemInstances getSystemInstId() {
        return systemInstId;
    }

    public void setSystemInstId(SystemInstances systemInstId) {
        this.systemInstId = systemInstId;
    }
}
