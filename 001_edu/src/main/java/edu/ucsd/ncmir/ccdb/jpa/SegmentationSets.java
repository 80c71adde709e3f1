/*
 * Maps the segmentation_sets table, a grouping record with notes that points through many-to-one
 * foreign keys at an image set, a reconstruction, a segmentation intent and a super
 * reconstruction. Its two one-to-many sets are inverse views: the Segmentation rows whose
 * segmentationSetId names this set, and the WebSimplifiedProduct rows whose segmentationSets field
 * does.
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

@Entity
@Table(name = "segmentation_sets")
public class SegmentationSets implements Serializable {

    /**
     * Caller-assigned primary key; no generation strategy is declared.
     */
    @Id
    @Column(name = "segmentation_set_id")
    private Integer segmentationSetId;
    private String notes;
    @Column(name = "curation_notes")
    private String curationNotes;
    @JoinColumn(name = "image_set_id")
    @ManyToOne
    private ImageSets imageSetId;
    @JoinColumn(name = "recon_id")
    @ManyToOne
    private Reconstructions reconId;
    /**
     * Owning side paired with SegmentationIntent.segmentationSetsCollection; setting this field is
     * what writes seg_intent_id.
     */
    @JoinColumn(name = "seg_intent_id")
    @ManyToOne
    private SegmentationIntent segIntentId;
    @JoinColumn(name = "super_recon_id")
    @ManyToOne
    private SuperReconstructions superReconId;
    /**
     * Inverse side keyed by the segmentationSets field of WebSimplifiedProduct, which owns the
     * foreign key.
     */
    @OneToMany(mappedBy = "segmentationSets")
    private Set<WebSimplifiedProduct> webSimplifiedProductCollection;
    /**
     * Inverse of Segmentation.segmentationSetId. Adding a Segmentation here without also setting
     * that field leaves its segmentation_set_id unchanged in the database.
     */
    @OneToMany(mappedBy = "segmentationSetId")
    private Set<Segmentation> segmentationCollection;
    private static final long serialVersionUID = 1L;

    public SegmentationSets() {
    }

    public Integer getSegmentationSetId() {
        return segmentationSetId;
    }

    public void setSegmentationSetId(Integer segmentationSetId) {
        this.segmentationSetId = segmentationSetId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCurationNotes() {
        return curationNotes;
    }

    public void setCurationNotes(String curationNotes) {
        this.curationNotes = curationNotes;
    }

    public ImageSets getImageSetId() {
        return imageSetId;
    }

    public void setImageSetId(ImageSets imageSetId) {
        this.imageSetId = imageSetId;
    }

    public Reconstructions getReconId() {
        return reconId;
    }

    public void setReconId(Reconstructions reconId) {
        this.reconId = reconId;
    }

    public SegmentationIntent getSegIntentId() {
        return segIntentId;
    }

    public void setSegIntentId(SegmentationIntent segIntentId) {
        this.segIntentId = segIntentId;
    }

    public Set<WebSimplifiedProduct> getWebSimplifiedProductCollection() {
        return webSimplifiedProductCollection;
    }

    public void setWebSimplifiedProductCollection(Set<WebSimplifiedProduct> webSimplifiedProductCollection) {
        this.webSimplifiedProductCollection = webSimplifiedProductCollection;
    }

    public Set<Segmentation> getSegmentationCollection() {
        return segmentationCollection;
    }

    public void setSegmentationCollection(Set<Segmentation> segmentationCollection) {
        this.segmentationCollection = segmentationCollection;
    }

}
