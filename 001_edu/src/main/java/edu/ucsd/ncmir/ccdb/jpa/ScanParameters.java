/*
 * Maps a scan_parameters row to a JPA entity of four numeric acquisition settings plus notes. It
 * lists the ScanProducts rows that point to it through their scanParameters field. The key
 * scanParameterPk has no generator, so it must be set before persisting.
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
@Table(name = "scan_parameters")
public class ScanParameters implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "scan_parameter_pk")
    private Integer scanParameterPk;
    /**
     * These are primitive doubles, so none can hold null and a new instance reads 0.0 until they
     * are set. Their column names default to the field names, except flipAngle, which maps to
     * flip_angle.
     */
    private double tr;
    private double bandwidth;
    private double te;
    @Column(name = "flip_angle")
    private double flipAngle;
    private String notes;
    /**
     * This is the inverse side of ScanProducts.scanParameters; set that field on each product to
     * store the link.
     */
    @OneToMany(mappedBy = "scanParameters")
    private Set<ScanProducts> scanProductsCollection;

    public ScanParameters() {
    }

    public Integer getScanParameterPk() {
        return scanParameterPk;
    }

    public void setScanParameterPk(Integer scanParameterPk) {
        this.scanParameterPk = scanParameterPk;
    }

    public double getTr() {
        return tr;
    }

    public void setTr(double tr) {
        this.tr = tr;
    }

    public double getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(double bandwidth) {
        this.bandwidth = bandwidth;
    }

    public double getTe() {
        return te;
    }

    public void setTe(double te) {
        this.te = te;
    }

    public double getFlipAngle() {
        return flipAngle;
    }

    public void setFlipAngle(double flipAngle) {
        this.flipAngle = flipAngle;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Set<ScanProducts> getScanProductsCollection() {
        return scanProductsCollection;
    }

    public void setScanProductsCollection(Set<ScanProducts> scanProductsCollection) {
        this.scanProductsCollection = scanProductsCollection;
    }

}
