/*
 * Maps a row of embedding_medium, a named medium with notes, and exposes the Emproduct rows that
 * reference it. The id is not generated, so it must be set before persisting.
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
@Table(name = "embedding_medium")
public class EmbeddingMedium implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "embedding_medium_id")
    private Integer embeddingMediumId;
    @Column(name = "embedding_medium")
    private String embeddingMedium;
    /**
     * Unannotated, so it maps to a column named notes.
     */
    private String notes;

    /**
     * Inverse side, loaded from Emproduct rows whose embeddingMedium field points here. Only that
     * field controls the foreign key, so changing this set alone writes nothing.
     */
    @OneToMany(mappedBy = "embeddingMedium")
    private Set<Emproduct> emproductCollection;

    public EmbeddingMedium() {
    }

    public Integer getEmbeddingMediumId() {
        return embeddingMediumId;
    }

    public void setEmbeddingMediumId(Integer embeddingMediumId) {
        this.embeddingMediumId = embeddingMediumId;
    }

    public String getEmbeddingMedium() {
        return embeddingMedium;
    }

    public void setEmbeddingMedium(String embeddingMedium) {
        this.embeddingMedium = embeddingMedium;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Set<Emproduct> getEmproductCollection() {
        return emproductCollection;
    }

    public void setEmproductCollection(Set<Emproduct> emproductCollection) {
        this.emproductCollection = emproductCollection;
    }

}
