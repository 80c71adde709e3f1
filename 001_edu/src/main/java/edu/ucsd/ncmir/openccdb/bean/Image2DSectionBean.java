/*
 * Holds the 2D image data of the dataset being edited: the product's image sets, a separate list
 * of user-defined image sets, image records, a table model for the current image listing and a
 * String-to-Boolean lookup. It also defines the integer purpose codes for 2D image files. Nothing
 * is loaded here, and every field stays null until a caller sets it.
 */
package edu.ucsd.ncmir.openccdb.bean;

import edu.ucsd.ncmir.ccdb.jpa.ImageInfo;
import edu.ucsd.ncmir.ccdb.jpa.ImageSets;

import java.util.Hashtable;
import java.util.List;

import javax.swing.table.DefaultTableModel;

public class Image2DSectionBean {
    
    /**
     * These codes are not consecutive: 1 to 4, plus 21 for the downsampled file. They differ from
     * the reconstruction codes (5 to 10, 22, 200), the segmentation codes (11 to 17, 19, 20, 300)
     * and the imaging-parameters code 400.
     */
    public static final int PURPOSE_2D_IMAGE_PARAMETER_FILE=1;
    public static final int PURPOSE_2D_IMAGE_DOWNLOADABLE_FILE=2;
    public static final int PURPOSE_2D_IMAGE_ANIMATION_FILE=3;
    public static final int PURPOSE_2D_IMAGE_DOWNSAMPLED_FILE=21;
    public static final int PURPOSE_2D_IMAGE_WIB_FILE=4;
    
    private List<ImageSets> imageSets=null;
    private List<ImageSets> userDefinedImageSets=null;
    private List<ImageInfo> imageInfo=null;
    /**
     * A Swing table model kept as a grid of rows and columns.
     */
    private DefaultTableModel currentImageInfoListing=null;
    /**
     * Hashtable rejects null keys and values, so each put needs a non-null ID string and a
     * non-null Boolean.
     */
    private Hashtable<String,Boolean> imageInfoIDsOfSet=null;

    /**
     * @return the imageSets
     */
    public List<ImageSets> getImageSets() {
        return imageSets;
    }

    /**
     * @param imageSets the imageSets to set
     */
    public void setImageSets(List<ImageSets> imageSets) {
        this.imageSets = imageSets;
    }

    /**
     * @return the imageInfo
     */
    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /**
     * @param imageInfo the imageInfo to set
     */
    public void setImageInfo(List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
    }

    /**
     * @return the currentImageInfoListing
     */
    public DefaultTableModel getCurrentImageInfoListing() {
        return currentImageInfoListing;
    }

    /**
     * @param currentImageInfoListing the currentImageInfoListing to set
     */
    public void setCurrentImageInfoListing(DefaultTableModel currentImageInfoListing) {
        this.currentImageInfoListing = currentImageInfoListing;
    }

    /**
     * @return the imageInfoIDsOfSet
     */
    public Hashtable<String,Boolean> getImageInfoIDsOfSet() {
        return imageInfoIDsOfSet;
    }

    /**
     * @param imageInfoIDsOfSet the imageInfoIDsOfSet to set
     */
    public void setImageInfoIDsOfSet(Hashtable<String,Boolean> imageInfoIDsOfSet) {
        this.imageInfoIDsOfSet = imageInfoIDsOfSet;
    }

    /**
     * @return the userDefinedImageSets
     */
    public List<ImageSets> getUserDefinedImageSets() {
        return userDefinedImageSets;
    }

    /**
     * @param userDefinedImageSets the userDefinedImageSets to set
     */
    public void setUserDefinedImageSets(List<ImageSets> userDefinedImageSets) {
        this.userDefinedImageSets = userDefinedImageSets;
    }

}
