/*
 * JPA entity keyed by camera_id with a camera_name column; Devices refers to it through its camera
 * many-to-one field.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Cameras implements Serializable {
    @Id
    @Column(name = "camera_id")
    private Integer cameraId;
    @Column(name = "camera_name")
    private String cameraName;
    private static final long serialVersionUID = 1L;
}
