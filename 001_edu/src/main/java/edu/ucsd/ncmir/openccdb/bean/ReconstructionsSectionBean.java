package edu.ucsd.ncmir.openccdb.bean;

import edu.ucsd.ncmir.ccdb.jpa.Reconstructions;

/**
 * State for the reconstruction section: the current Reconstructions entity, the IDs it draws on,
 * and whether it is a mosaic.
 */
public class ReconstructionsSectionBean {

    /**
     * File purpose codes. 22 and 200 sit apart from the 5–10 run. No value here repeats a code
     * from another section bean.
     */
    public static final int PURPOSE_RECON_BASENAME_IMAGE_FILE = 5;
    public static final int PURPOSE_RECON_FIDUCIAL_MARK_FILE = 6;
    public static final int PURPOSE_RECON_DATA_FILE = 7;
    public static final int PURPOSE_RECON_ANIMATION_FILE = 8;
    public static final int PURPOSE_RECON_IMAGE_MAP_FILE = 9;
    public static final int PURPOSE_RECON_ZOOMIFY_IMAGE_FILE = 10;
    public static final int PURPOSE_RECON_DOWN_SAMPLED_FILE = 22;
    public static final int PURPOSE_RECON_DISPLAY_IMAGE_FILE=200;
    
    /**
     * IDs are held as strings. Both arrays are null until set, and setters keep the caller's
     * array.
     */
    private String[] imageSetIdsUsed=null;
    private String[] reconsUsed=null;
    /**
     * Defaults to false until set.
     */
    private boolean mosaic=false;
    private Reconstructions currentRecon=null;
    
    /**
     * @return the currentRecon
     */
    public Reconstructions getCurrentRecon() {
        return currentRecon;
    }

    /**
     * @param currentRecon the currentRecon to set
     */
    public void setCurrentRecon(Reconstructions currentRecon) {
        this.currentRecon = currentRecon;
    }

    /**
     * @return the imageSetIdsUsed
     */
    public String[] getImageSetIdsUsed() {
        return imageSetIdsUsed;
    }

    /**
     * @param imageSetIdsUsed the imageSetIdsUsed to set
     */
    public void setImageSetIdsUsed(String[] imageSetIdsUsed) {
        this.imageSetIdsUsed = imageSetIdsUsed;
    }

    /**
     * @return the reconsUsed
     */
    public String[] getReconsUsed() {
        return reconsUsed;
    }

    /**
     * @param reconsUsed the reconsUsed to set
     */
    public void setReconsUsed(String[] reconsUsed) {
        this.reconsUsed = reconsUsed;
    }

    /**
     * @return the mosaic
     */
    public boolean isMosaic() {
        return mosaic;
    }

    /**
     * @param mosaic the mosaic to set
     */
    public void setMosaic(boolean mosaic) {
        this.mosaic = mosaic;
    }

}
