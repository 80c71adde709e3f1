/*
 * Maps one row of web_simplified_product to a JPA entity that links a single record to ten related
 * entities, each through its own many-to-one foreign key column. One protocol reference is kept
 * only as a bare integer. The provider resolves each link from its key column when a row is
 * loaded. The accessors only read and write fields, and none of them checks that the linked
 * entities agree with one another.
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
@Table(name = "web_simplified_product")
public class WebSimplifiedProduct implements Serializable {
    /**
     * No generator is declared, so the caller assigns this key before persisting.
     */
    @Id
    @Column(name = "web_simplified_product_id")
    private Integer webSimplifiedProductId;
    /**
     * This is a plain integer column with no relationship mapping, so JPA never loads the record
     * it names, and callers must look that record up themselves.
     */
    @Column(name = "applied_protocols_applied_protocol_id")
    private Integer appliedProtocolsAppliedProtocolId;
    @JoinColumn(name = "anatomical_details_id")
    @ManyToOne
    private AnatomicalDetails anatomicalDetailsId;
    @JoinColumn(name = "emproduct_id")
    @ManyToOne
    private Emproduct emproductId;
    @ManyToOne
    private Experiment experiment;
    /**
     * The annotation decides the column, not the field name, so renaming fields such as
     * rawImageSetsRaw leaves the mapping unchanged.
     */
    @JoinColumn(name = "raw_image_sets_raw_image_set_id")
    @ManyToOne
    private ImageSets rawImageSetsRaw;
    @JoinColumn(name = "lmproduct_id")
    @ManyToOne
    private LmProduct lmproductId;
    @JoinColumn(name = "microscopy_products_mpid")
    @ManyToOne
    private MicroscopyProducts microscopyProducts;
    @JoinColumn(name = "project_id")
    @ManyToOne
    private Project projectId;
    @JoinColumn(name = "publication_set_publication_set_id")
    @ManyToOne
    private PublicationSet publicationSet;
    /**
     * Fields whose names end in Id, such as reconId, hold the linked entity object rather than a
     * numeric key.
     */
    @JoinColumn(name = "recon_id")
    @ManyToOne
    private Reconstructions reconId;
    @JoinColumn(name = "segmentation_sets_segmentation_set_id")
    @ManyToOne
    private SegmentationSets segmentationSets;
    private static final long serialVersionUID = 1L;

    public WebSimplifiedProduct() {
    }

    public Integer getWebSimplifiedProductId() {
        return webSimplifiedProductId;
    }

    public void setWebSimplifiedProductId(Integer webSimplifiedProductId) {
        this.webSimplifiedProductId = webSimplifiedProductId;
    }

    public Integer getAppliedProtocolsAppliedProtocolId() {
        return appliedProtocolsAppliedProtocolId;
    }

    public void setAppliedProtocolsAppliedProtocolId(Integer appliedProtocolsAppliedProtocolId) {
        this.appliedProtocolsAppliedProtocolId = appliedProtocolsAppliedProtocolId;
    }

    public AnatomicalDetails getAnatomicalDetailsId() {
        return anatomicalDetailsId;
    }

    public void setAnatomicalDetailsId(AnatomicalDetails anatomicalDetailsId) {
        this.anatomicalDetailsId = anatomicalDetailsId;
    }

    public Emproduct getEmproductId() {
        return emproductId;
    }

    public void setEmproductId(Emproduct emproductId) {
        this.emproductId = emproductId;
    }

    public Experiment getExperiment() {
        return experiment;
    }

    public void setExperiment(Experiment experiment) {
        this.experiment = experiment;
    }

    public ImageSets getRawImageSetsRaw() {
        return rawImageSetsRaw;
    }

    public void setRawImageSetsRaw(ImageSets rawImageSetsRaw) {
        this.rawImageSetsRaw = rawImageSetsRaw;
    }

    public LmProduct getLmproductId() {
        return lmproductId;
    }

    public void setLmproductId(LmProduct lmproductId) {
        this.lmproductId = lmproductId;
    }

    public MicroscopyProducts getMicroscopyProducts() {
        return microscopyProducts;
    }

    public void setMicroscopyProducts(MicroscopyProducts microscopyProducts) {
        this.microscopyProducts = microscopyProducts;
    }

    public Project getProjectId() {
        return projectId;
    }

    public void setProjectId(Project projectId) {
        this.projectId = projectId;
    }

    public PublicationSet getPublicationSet() {
        return publicationSet;
    }

    public void setPublicationSet(PublicationSet publicationSet) {
        this.publicationSet = publicationSet;
    }

    public Reconstructions getReconId() {
        return reconId;
    }

    public void setReconId(Reconstructions reconId) {
        this.reconId = reconId;
    }

    public SegmentationSets getSegmentationSets() {
        return segmentationSets;
    }

    public void setSegmentationSets(SegmentationSets segmentationSets) {
        this.segmentationSets = segmentationSets;
    }

}
