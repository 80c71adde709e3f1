/*
 * Maps a resolution unit to a JPA entity keyed by the unit string itself and carrying a numeric
 * scale. It also exposes the MicroscopyProducts and ScanProducts rows that refer to it. The key is
 * assigned by the caller, so each distinct unit string is its own row.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Resolution implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "resolution_unit")
    private String resolutionUnit;
    private Long scale;
    /**
     * MicroscopyProducts refers here through three fields, x, y and z, so one unit can serve any
     * axis. These three sets are inverse views of those fields and store nothing themselves.
     */
    @OneToMany(mappedBy = "x")
    private Set<MicroscopyProducts> microscopyProductsCollection;
    @OneToMany(mappedBy = "y")
    private Set<MicroscopyProducts> microscopyProductsCollection2;
    @OneToMany(mappedBy = "z")
    private Set<MicroscopyProducts> microscopyProductsCollection3;
    /**
     * These are the inverse views of ScanProducts.y and ScanProducts.x. The unsuffixed set is the
     * y axis and the set suffixed 2 is the x axis.
     */
    @OneToMany(mappedBy = "y")
    private Set<ScanProducts> scanProductsCollection;
    @OneToMany(mappedBy = "x")
    private Set<ScanProducts> scanProductsCollection2;

    /**
     * JPA needs this constructor to create the entity reflectively.
     */
    public Resolution() {
    }

    public String getResolutionUnit() {
        return resolutionUnit;
    }

    public void setResolutionUnit(String resolutionUnit) {
        this.resolutionUnit = resolutionUnit;
    }

    public Long getScale() {
        return scale;
    }

    public void setScale(Long scale) {
        this.scale = scale;
    }

    public Set<MicroscopyProducts> getMicroscopyProductsCollection() {
        return microscopyProductsCollection;
    }

    public void setMicroscopyProductsCollection(Set<MicroscopyProducts> microscopyProductsCollection) {
        this.microscopyProductsCollection = microscopyProductsCollection;
    }

    public Set<MicroscopyProducts> getMicroscopyProductsCollection2() {
        return microscopyProductsCollection2;
    }

    public void setMicroscopyProductsCollection2(Set<MicroscopyProducts> microscopyProductsCollection2) {
        this.microscopyProductsCollection2 = microscopyProductsCollection2;
    }

    public Set<MicroscopyProducts> getMicroscopyProductsCollection3() {
        return microscopyProductsCollection3;
    }

    public void setMicroscopyProductsCollection3(Set<MicroscopyProducts> microscopyProductsCollection3) {
        this.microscopyProductsCollection3 = microscopyProductsCollection3;
    }

    public Set<ScanProducts> getScanProductsCollection() {
        return scanProductsCollection;
    }

    public void setScanProductsCollection(Set<ScanProducts> scanProductsCollection) {
        this.scanProductsCollection = scanProductsCollection;
    }

    public Set<ScanProducts> getScanProductsCollection2() {
        return scanProductsCollection2;
    }

    public void setScanProductsCollection2(Set<ScanProducts> scanProductsCollection2) {
        this.scanProductsCollection2 = scanProductsCollection2;
    }

}
