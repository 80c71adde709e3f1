/*
 * Maps one sp_embeddings row to a JPA bean holding notes, a reagent link, and two inverse sets of
 * embedding steps and protocol steps that refer back to it.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * JPA entity bean for the 'sp_embeddings' table.
 */
@Entity
@Table(name = "sp_embeddings")
public class SpEmbeddings implements Serializable {
    @Id
    @Column(name = "embedding_id")
    private Integer embeddingId;
    private String notes;
    @ManyToOne
    private Reagents embedding;
    /**
     * Both sets are the inverse side, owned by the embeddingId field on EmbeddingSteps and on
     * SpProtocolSteps. Links are saved by setting that field on each child, not by editing these
     * sets.
     */
    @OneToMany(mappedBy = "embeddingId")
    private Set<EmbeddingSteps> embeddingStepsCollection;
    @OneToMany(mappedBy = "embeddingId")
    private Set<SpProtocolSteps> spProtocolStepsCollection;
    private static final long serialVersionUID = 1L;

    public SpEmbeddings() {
    }

    public Integer getEmbeddingId() {
        return embeddingId;
    }

    public void setEmbeddingId(Integer embeddingId) {
        this.embeddingId = embeddingId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Reagents getEmbedding() {
        return embedding;
    }

    public void setEmbedding(Reagents embedding) {
        this.embedding = embedding;
    }

    public Set<EmbeddingSteps> getEmbeddingStepsCollection() {
        return embeddingStepsCollection;
    }

    public void setEmbeddingStepsCollection(Set<EmbeddingSteps> embeddingStepsCollection) {
        this.embeddingStepsCollection = embeddingStepsCollection;
    }

    public Set<SpProtocolSteps> getSpProtocolStepsCollection() {
        return spProtocolStepsCollection;
    }

    public void setSpProtocolStepsCollection(Set<SpProtocolSteps> spProtocolStepsCollection) {
        this.spProtocolStepsCollection = spProtocolStepsCollection;
    }
}
