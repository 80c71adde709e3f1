/*
 * Maps voltage unit rows, keyed by the unit string, to a JPA entity. With no @Table, it uses the
 * default table name taken from the entity name. Each unit carries a normalized value and two
 * inverse collections of the Detectors and Emproduct rows that refer to it.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Voltages implements Serializable {
    @Id
    @Column(name = "voltage_unit")
    private String voltageUnit;
    @Column(name = "normalized_value")
    private double normalizedValue;
    /**
     * Both sets are inverse sides whose foreign keys live in Detectors.voltageUnit and
     * Emproduct.accelerating. Adding to these returned live sets alone writes nothing to the
     * database.
     */
    @OneToMany(mappedBy = "voltageUnit")
    private Set<Detectors> detectorsCollection;
    @OneToMany(mappedBy = "accelerating")
    private Set<Emproduct> emproductCollection;
    private static final long serialVersionUID = 1L;

    public Voltages() {
    }

    public String getVoltageUnit() {
        return voltageUnit;
    }

    public void setVoltageUnit(String voltageUnit) {
        this.voltageUnit = voltageUnit;
    }

    public double getNormalizedValue() {
        return normalizedValue;
    }

    public void setNormalizedValue(double normalizedValue) {
        this.normalizedValue = normalizedValue;
    }

    public Set<Detectors> getDetectorsCollection() {
        return detectorsCollection;
    }

    public void setDetectorsCollection(Set<Detectors> detectorsCollection) {
        this.detectorsCollection = detectorsCollection;
    }

    public Set<Emproduct> getEmproductCollection() {
        return emproductCollection;
    }

    public void setEmproductCollection(Set<Emproduct> emproductCollection) {
        this.emproductCollection = emproductCollection;
    }

}
