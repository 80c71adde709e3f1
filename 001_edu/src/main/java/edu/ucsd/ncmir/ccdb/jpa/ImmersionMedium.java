/*
 * Maps a row of immersion_medium to an integer key, a medium name and notes, along with the
 * LmProduct rows that reference it. LmProduct owns that link through its immersion_medium join
 * column, so this class only holds the reverse view.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 *
 * This class is used by an EJB persistence processor.
 */
@Entity
@Table(name = "immersion_medium")
public class ImmersionMedium implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is not generated here; it must be assigned before the entity is persisted.
     */
    @Id
    @Column(name = "immersion_medium_id")
    private Integer immersionMediumId;
    @Column(name = "immersion_medium")
    private String immersionMedium;
    private String notes;
    /**
     * Tied to the immersionMedium field of LmProduct. To change a product's medium, set that
     * field, because edits made only to this set are not written.
     */
    @OneToMany(mappedBy = "immersionMedium")
    private Set < LmProduct > lmProductCollection;

    public ImmersionMedium() {
    }

    public Integer getImmersionMediumId() {
        return immersionMediumId;
    }

    public void setImmersionMediumId(Integer immersionMediumId) {
        this.immersionMediumId = immersionMediumId;
    }

    public String getImmersionMedium() {
        return immersionMedium;
    }

    public void setImmersionMedium(String immersionMedium) {
        this.immersionMedium = immersionMedium;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Set < LmProduct > getLmProductCollection() {
        return lmProductCollection;
    }

    public void setLmProductCollection(Set < LmProduct > lmProductCollection) {
        this.lmProductCollection = lmProductCollection;
    }
}
