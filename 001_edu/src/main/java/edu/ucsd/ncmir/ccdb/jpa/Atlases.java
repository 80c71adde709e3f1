/*
 * Maps an atlas row, keyed by a caller-assigned integer, to a name and free-text notes, and
 * exposes the AnatomicalDetails rows that point back at it through their atlasId field.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Atlases implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "atlas_id")
    private Integer atlasId;
    @Column(name = "atlas_name")
    private String atlasName;
    private String notes;
    /**
     * Inverse side: the foreign key is owned by AnatomicalDetails.atlasId, so adding to this set
     * alone writes nothing to the database.
     */
    @OneToMany(mappedBy = "atlasId")
    private Set<AnatomicalDetails> anatomicalDetailsCollection;

    public Integer getAtlasId() {
        return atlasId;
    }

    public void setAtlasId(Integer atlasId) {
        this.atlasId = atlasId;
    }

    public String getAtlasName() {
        return atlasName;
    }

    public void setAtlasName(String atlasName) {
        this.atlasName = atlasName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Set<AnatomicalDetails> getAnatomicalDetailsCollection() {
        return anatomicalDetailsCollection;
    }

    public void setAnatomicalDetailsCollection(Set<AnatomicalDetails> anatomicalDetailsCollection) {
        this.anatomicalDetailsCollection = anatomicalDetailsCollection;
    }

}
