/*
 * Defines the segmentation file purpose codes and holds the Segmentation entity currently being
 * edited.
 */
package edu.ucsd.ncmir.openccdb.bean;

import edu.ucsd.ncmir.ccdb.jpa.Segmentation;

public class SegmentationsSectionBean {

    /**
     * Codes run from 11 to 17, then 19 and 20, with 300 for the display image; 18 is not among
     * them. All of them differ from the 2D image, reconstruction and imaging-parameters codes.
     */
    public static final int PURPOSE_SEG_ANALYSIS_FILE = 11;
    public static final int PURPOSE_SEG_DENDRITE_FILE = 12;
    public static final int PURPOSE_SEG_CELL_BODY_FILE = 13;
    public static final int PURPOSE_SEG_AXON_FILE = 14;
    public static final int PURPOSE_SEG_NEURON_SUMMARY_FILE = 15;
    public static final int PURPOSE_SEG_SPINE_FILE = 16;
    public static final int PURPOSE_SEG_DATA_FILE = 17;
    public static final int PURPOSE_SEG_ANIMATION_FILE = 19;
    public static final int PURPOSE_SEG_ZOOMIFY_FILE = 20;
    public static final int PURPOSE_SEG_DISPLAY_IMAGE_FILE=300;
    
    /**
     * Despite its name, this field holds a JPA Segmentation entity; it is null until set.
     */
    private Segmentation currentSegmentationBean = null;

    /**
     * @return the currentSegmentationBean
     */
    public Segmentation getCurrentSegmentationBean() {
        return currentSegmentationBean;
    }

    /**
     * @param currentSegmentationBean the currentSegmentationBean to set
     */
    public void setCurrentSegmentationBean(Segmentation currentSegmentationBean) {
        this.currentSegmentationBean = currentSegmentationBean;
    }

}
