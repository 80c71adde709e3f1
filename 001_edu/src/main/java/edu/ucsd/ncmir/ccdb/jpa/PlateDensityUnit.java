/*
 * Maps the plate_density_unit table through JPA; the unit text itself is the primary key, paired
 * with a numeric scale, and the CulturedCell rows that use the unit are reachable as a set.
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
@Table(name = "plate_density_unit")
public class PlateDensityUnit implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * A String key, so it must be set before persist and left unchanged afterwards, since JPA does
     * not allow altering the identity of a managed entity.
     */
    @Id
    @Column(name = "plate_density_unit")
    private String plateDensityUnit;
    
    @Column(name = "plate_density_scale")
    private Long plateDensityScale;
    
    /**
     * Owned by the platingDensityUnit field in CulturedCell.
     */
    @OneToMany(mappedBy = "platingDensityUnit")
    private Set<CulturedCell> culturedCellCollection;

    public PlateDensityUnit() {
    }

    public String getPlateDensityUnit() {
        return plateDensityUnit;
    }

    public void setPlateDensityUnit(String plateDensityUnit) {
        this.plateDensityUnit = plateDensityUnit;
    }

    public Long getPlateDensityScale() {
        return plateDensityScale;
    }

    public void setPlateDensityScale(Long plateDensityScale) {
        this.plateDensityScale = plateDensityScale;
    }

    public Set<CulturedCell> getCulturedCellCollection() {
        return culturedCellCollection;
    }

    public void setCulturedCellCollection(Set<CulturedCell> culturedCellCollection) {
        this.culturedCellCollection = culturedCellCollection;
    }
    
}
