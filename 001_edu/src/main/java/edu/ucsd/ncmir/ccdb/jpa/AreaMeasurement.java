/*
 * Maps area_measurement, whose primary key is the unit string itself.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "area_measurement")
public class AreaMeasurement implements Serializable {
    /**
     * Because the unit is the key, each unit text can occur only once in the table.
     */
    @Id
    @Column(name = "area_unit")
    private String areaUnit;
    private static final long serialVersionUID = 1L;
}
