/*
 * JPA entity keyed by device_id with a device_model column; camera and scanner are many-to-one
 * links to Cameras and Scanners whose join columns take JPA's default names.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Devices implements Serializable {
    @Id
    @Column(name = "device_id")
    private Integer deviceId;
    @Column(name = "device_model")
    private String deviceModel;
    @ManyToOne
    private Cameras camera;
    @ManyToOne
    private Scanners scanner;
    private static final long serialVersionUID = 1L;
}
