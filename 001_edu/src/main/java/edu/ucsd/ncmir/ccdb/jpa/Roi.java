/*
 * Maps the Roi entity, whose table name defaults to Roi, holding only its caller-assigned Integer
 * key from column roi_id.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Roi implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "roi_id")
    private Integer roiId;

    public Roi() {
    }

    public Integer getRoiId() {
        return roiId;
    }

    public void setRoiId(Integer roiId) {
        this.roiId = roiId;
    }

}
