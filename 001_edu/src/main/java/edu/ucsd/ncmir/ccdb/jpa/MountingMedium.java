/*
 * Maps the mounting_medium table: an id, the medium name in column mounting_medium, free notes,
 * and the inverse set of LmProduct rows whose mountingMedium field refers here.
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
@Table(name = "mounting_medium")
public class MountingMedium implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "mounting_medium_id")
    private Integer mountingMediumId;
    @Column(name = "mounting_medium")
    private String mountingMedium;
    private String notes;
    /**
     * Inverse side owned by LmProduct.mountingMedium, so changes to this set alone are not
     * written. The set is null on a new instance until set or loaded.
     */
    @OneToMany(mappedBy = "mountingMedium")
    private Set<LmProduct> lmProductCollection;

    public Integer getMountingMediumId() {
        return mountingMediumId;
    }

    public void setMountingMediumId(Integer mountingMediumId) {
        this.mountingMediumId = mountingMediumId;
    }

    public String getMountingMedium() {
        return mountingMedium;
    }

    public void setMountingMedium(String mountingMedium) {
        this.mountingMedium = mountingMedium;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Set<LmProduct> getLmProductCollection() {
        return lmProductCollection;
    }

    public void setLmProductCollection(Set<LmProduct> lmProductCollection) {
        this.lmProductCollection = lmProductCollection;
    }

}
