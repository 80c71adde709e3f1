package edu.ucsd.ncmir.openccdb.bean;

import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.ccdb.jpa.Reconstructions;
import edu.ucsd.ncmir.ccdb.jpa.Segmentation;

import java.util.List;

/**
 * One reconstruction with its segmentations and raw image sets grouped under it. The lists are
 * null rather than empty until set, so check for null before iterating. Setters keep the caller's
 * list, not a copy.
 */
public class ProductReconstructionsData {

    private Reconstructions recon=null;
    private List<Segmentation> segmentations=null;
    private List<ImageSets> rawImageSets=null;

    /**
     * @return the recon
     */
    public Reconstructions getRecon() {
        return recon;
    }

    /**
     * @param recon the recon to set
     */
    public void setRecon(Reconstructions recon) {
        this.recon = recon;
    }

    /**
     * @return the segmentations
     */
    public List<Segmentation> getSegmentations() {
        return segmentations;
    }

    /**
     * @param segmentations the segmentations to set
     */
    public void setSegmentations(List<Segmentation> segmentations) {
        this.segmentations = segmentations;
    }

    /**
     * @return the rawImageSets
     */
    public List<ImageSets> getRawImageSets() {
        return rawImageSets;
    }

    /**
     * @param rawImageSets the rawImageSets to set
     */
    public void setRawImageSets(List<ImageSets> rawImageSets) {
        this.rawImageSets = rawImageSets;
    }
}
