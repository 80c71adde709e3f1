/*
 * Maps a row of embedding_steps, a single step with its item text and a reagent number, tied to
 * its parent SpEmbeddings row by the embedding_id column. Fields are mapped directly, and the
 * caller assigns the id.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "embedding_steps")
public class EmbeddingSteps implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "step_id")
    private Integer stepId;

    @Column(name = "step_item")
    private String stepItem;
    /**
     * A plain Integer column, not a relation, so no entity is loaded for it.
     */
    private Integer reagent;

    /**
     * This side owns embedding_id; setting embeddingId is what writes the column.
     */
    @ManyToOne
    @JoinColumn(name = "embedding_id")
    private SpEmbeddings embeddingId;

    public EmbeddingSteps() {
    }

    public Integer getStepId() {
        return stepId;
    }

    public void setStepId(Integer stepId) {
        this.stepId = stepId;
    }

    public String getStepItem() {
        return stepItem;
    }

    public void setStepItem(String stepItem) {
        this.stepItem = stepItem;
    }

    public Integer getReagent() {
        return reagent;
    }

    public void setReagent(Integer reagent) {
        this.reagent = reagent;
    }

    public SpEmbeddings getEmbeddingId() {
        return embeddingId;
    }

    public void setEmbeddingId(SpEmbeddings embeddingId) {
        this.embeddingId = embeddingId;
    }

}
