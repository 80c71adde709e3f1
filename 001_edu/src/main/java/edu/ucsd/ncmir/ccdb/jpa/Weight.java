/*
 * Maps weight unit rows, keyed by the unit string, to a JPA entity in the default table named
 * after the entity. Each row has a Long scale and an inverse set of the Animal rows that use the
 * unit.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Weight implements Serializable {
    @Id
    @Column(name = "weight_unit")
    private String weightUnit;
    private Long scale;
    /**
     * This is the inverse side, owned by Animal.weightUnit, so changing only this set leaves the
     * stored rows unchanged.
     */
    @OneToMany(mappedBy = "weightUnit")
    private Set<Animal> animalCollection;
    private static final long serialVersionUID = 1L;

    public Weight() {
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public Long getScale() {
        return scale;
    }

    public void setScale(Long scale) {
        this.scale = scale;
    }

    public Set<Animal> getAnimalCollection() {
        return animalCollection;
    }

    public void setAnimalCollection(Set<Animal> animalCollection) {
        this.animalCollection = animalCollection;
    }

}
