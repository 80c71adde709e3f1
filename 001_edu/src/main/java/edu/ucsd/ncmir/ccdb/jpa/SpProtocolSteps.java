/*
 * Maps a row of sp_protocol_steps: one step of a preparation protocol, with notes and a stepOrder
 * number. Seven many-to-one fields each own a foreign-key column pointing at one kind of step
 * detail: chemical fixation, dehydration, embedding, freezing fixation, microtomy, molecular
 * localization or stain. Each of those entities lists its steps back through an inverse set mapped
 * by the matching field here. Two further inverse sets reach the StepsInProtocol rows that place
 * this step in protocols and the channel associations that refer to it.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 *
 * JPA entity corresponding to sp_protocol_steps table
 * Involves many to one relationship with embedding_id, stain_id, molecular_localization_id, 
 * freezing_fixation_id, microtomy_id, dehydration_id, chemical_fixation_id
 */
@Entity
@Table(name = "sp_protocol_steps")
public class SpProtocolSteps implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Caller-assigned key; nothing generates it.
     */
    @Id
    @Column(name = "step_id")
    private Integer stepId;
    private String notes;
    /**
     * A nullable Integer, so a step may carry no order at all; nothing here checks uniqueness, so
     * two steps can both hold 2.
     */
    @Column(name = "step_order")
    private Integer stepOrder;
    /**
     * Each of these seven fields is named by mappedBy in its target entity (for example,
     * SpMicrotomy's spProtocolStepsCollection is mapped by microtomyId), so renaming one means
     * changing that mappedBy string as well, or JPA can no longer resolve the mapping.
     */
    @ManyToOne
    @JoinColumn(name = "chemical_fixation_id")
    private SpChemicalFixation chemicalFixationId;
    @ManyToOne
    @JoinColumn(name = "dehydration_id")
    private SpDehydration dehydrationId;
    @ManyToOne
    @JoinColumn(name = "embedding_id")
    private SpEmbeddings embeddingId;
    @ManyToOne
    @JoinColumn(name = "freezing_fixation_id")
    private SpFreezingFixation freezingFixationId;
    @ManyToOne
    @JoinColumn(name = "microtomy_id")
    private SpMicrotomy microtomyId;
    @ManyToOne
    @JoinColumn(name = "molecular_localization_id")
    private SpMolecularLocalization molecularLocalizationId;
    @ManyToOne
    @JoinColumn(name = "stain_id")
    private SpStain stainId;
    /**
     * Inverse set: StepsInProtocol's stepId field owns the column, so a step is placed in a
     * protocol by creating those rows, not by adding to this set.
     */
    @OneToMany(mappedBy = "stepId")
    private Set<StepsInProtocol> stepsInProtocolCollection;
    /**
     * mappedBy names the spProtocol field of ChannelProtocolStepAssociation, which must be of this
     * type for the mapping to resolve; the set reads null on a new instance.
     */
    @OneToMany(mappedBy = "spProtocol")
    private Set<ChannelProtocolStepAssociation> channelProtocolStepAssociationCollection;

    public SpProtocolSteps() {
    }

    public Integer getStepId() {
        return stepId;
    }

    public void setStepId(Integer stepId) {
        this.stepId = stepId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getStepOrder() {
        return stepOrder;
    }

    public void setStepOrder(Integer stepOrder) {
        this.stepOrder = stepOrder;
    }

    public SpChemicalFixation getChemicalFixationId() {
        return chemicalFixationId;
    }

    public void setChemicalFixationId(SpChemicalFixation chemicalFixationId) {
        this.chemicalFixationId = chemicalFixationId;
    }

    public SpDehydration getDehydrationId() {
        return dehydrationId;
    }

    public void setDehydrationId(SpDehydration dehydrationId) {
        this.dehydrationId = dehydrationId;
    }

    public SpEmbeddings getEmbeddingId() {
        return embeddingId;
    }

    public void setEmbeddingId(SpEmbeddings embeddingId) {
        this.embeddingId = embeddingId;
    }

    public SpFreezingFixation getFreezingFixationId() {
        return freezingFixationId;
    }

    public void setFreezingFixationId(SpFreezingFixation freezingFixationId) {
        this.freezingFixationId = freezingFixationId;
    }

    public SpMicrotomy getMicrotomyId() {
        return microtomyId;
    }

    public void setMicrotomyId(SpMicrotomy microtomyId) {
        this.microtomyId = microtomyId;
    }

    public SpMolecularLocalization getMolecularLocalizationId() {
        return molecularLocalizationId;
    }

    public void setMolecularLocalizationId(SpMolecularLocalization molecularLocalizationId) {
        this.molecularLocalizationId = molecularLocalizationId;
    }

    public SpStain getStainId() {
        return stainId;
    }

    public void setStainId(SpStain stainId) {
        this.stainId = stainId;
    }

    public Set<StepsInProtocol> getStepsInProtocolCollection() {
        return stepsInProtocolCollection;
    }

    public void setStepsInProtocolCollection(Set<StepsInProtocol> stepsInProtocolCollection) {
        this.stepsInProtocolCollection = stepsInProtocolCollection;
    }

    public Set<ChannelProtocolStepAssociation> getChannelProtocolStepAssociationCollection() {
        return channelProtocolStepAssociationCollection;
    }

    public void setChannelProtocolStepAssociationCollection(Set<ChannelProtocolStepAssociation> channelProtocolStepAssociationCollection) {
        this.channelProtocolStepAssociationCollection = channelProtocolStepAssociationCollection;
    }
}
