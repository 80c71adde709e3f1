/*
 * Holds a product's thumbnail URLs: one for the 2D image and a map for reconstructions and
 * segmentations.
 */
package edu.ucsd.ncmir.openccdb.bean;

import java.util.LinkedHashMap;

public class ProductThumbnailsBean {

    private String image2DThumbnailURL=null;
    /**
     * LinkedHashMap keeps insertion order, so iteration yields thumbnails in the order they were
     * put. Putting an existing key again replaces its URL without moving its position.
     */
    private LinkedHashMap<String,String> reconAndSegThumbnailURLs=null;

    /**
     * @return the image2DThumbnailURL
     */
    public String getImage2DThumbnailURL() {
        return image2DThumbnailURL;
    }

    /**
     * @param image2DThumbnailURL the image2DThumbnailURL to set
     */
    public void setImage2DThumbnailURL(String image2DThumbnailURL) {
        this.image2DThumbnailURL = image2DThumbnailURL;
    }

    /**
     * @return the reconAndSegThumbnailURLs
     */
    public LinkedHashMap<String,String> getReconAndSegThumbnailURLs() {
        return reconAndSegThumbnailURLs;
    }

    /**
     * @param reconAndSegThumbnailURLs the reconAndSegThumbnailURLs to set
     */
    public void setReconAndSegThumbnailURLs(LinkedHashMap<String,String> reconAndSegThumbnailURLs) {
        this.reconAndSegThumbnailURLs = reconAndSegThumbnailURLs;
    }

}
