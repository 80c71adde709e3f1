/*
 * Holds a product's reconstructions as a list of ProductReconstructionsData, each pairing one
 * reconstruction with its segmentations and raw image sets; null until set.
 */
package edu.ucsd.ncmir.openccdb.bean;

import java.util.List;

public class ProductDataTreeBean {

    private List<ProductReconstructionsData> reconstructions=null;

    /**
     * @return the reconstructions
     */
    public List<ProductReconstructionsData> getReconstructions() {
        return reconstructions;
    }

    /**
     * @param reconstructions the reconstructions to set
     */
    public void setReconstructions(List<ProductReconstructionsData> reconstructions) {
        this.reconstructions = reconstructions;
    }
}
