/*
 * JPA entity keyed by detector_id whose voltageUnit field holds a many-to-one reference to a
 * Voltages entity, joined through the voltage_unit column.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
public class Detectors implements Serializable {
    @Id
    @Column(name = "detector_id")
    private Integer detectorId;
    @ManyToOne
    @JoinColumn(name = "voltage_unit")
    private Voltages voltageUnit;
    private static final long serialVersionUID = 1L;
}
