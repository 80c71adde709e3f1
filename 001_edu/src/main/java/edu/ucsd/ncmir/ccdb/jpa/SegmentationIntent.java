/*
 * Maps the segmentation_intent table, holding an intent description and notes and exposing, as an
 * inverse one-to-many set, the SegmentationSets that reference each intent.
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
@Table(name = "segmentation_intent")
public class SegmentationIntent implements Serializable {

    /**
     * Caller-assigned primary key; no generation strategy is declared.
     */
    @Id
    @Column(name = "seg_intent_id")
    private Integer segIntentId;
    @Column(name = "intent_description")
    private String intentDescription;
    private String notes;
    /**
     * Inverse side of SegmentationSets.segIntentId. Only that field writes the seg_intent_id
     * foreign key, so edits made just to this set are not stored.
     */
    @OneToMany(mappedBy = "segIntentId")
    private Set<SegmentationSets> segmentationSetsCollection;
    private static final long serialVersionUID = 1L;

    public SegmentationIntent() {
    }

    public Integer getSegIntentId() {
        return segIntentId;
    }

    public void setSegIntentId(Integer segIntentId) {
        this.segIntentId = segIntentId;
    }

    public String getIntentDescription() {
        return intentDescription;
    }

    public void setIntentDescription(String intentDescription) {
        this.intentDescription = intentDescription;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Set<SegmentationSets> getSegmentationSetsCollection() {
        return segmentationSetsCollection;
    }

    public void setSegmentationSetsCollection(Set<SegmentationSets> segmentationSetsCollection) {
        this.segmentationSetsCollection = segmentationSetsCollection;
    }

}
