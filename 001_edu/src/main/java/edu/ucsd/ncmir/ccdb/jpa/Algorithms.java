package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Algorithms implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * No generator is declared, so the caller must assign the key before persisting.
     */
    @Id
    @Column(name = "algorithm_id")
    private Integer algorithmId;

    private String algorithm;
    
    @Column(name = "algorithm_desc")
    private String algorithmDesc;

    private String notes;

    /**
     * Inverse of Reconstructions.reconAlgorithm. Only that field writes the foreign key, and
     * renaming it breaks this mapping.
     */
    @OneToMany(mappedBy = "reconAlgorithm")
    private Set<Reconstructions> reconstructionsCollection;

    /**
     * Inverse of Segmentation.segAlgorithm. Changes to this set alone are not written, and it is
     * null on a new instance until a setter assigns one.
     */
    @OneToMany(mappedBy = "segAlgorithm")
    private Set<Segmentation> segmentationCollection;

    /**
     * @return the algorithmId
     */
    public Integer getAlgorithmId() {
        return this.algorithmId;
    }

    /**
     * @param algorithmId the algorithmId to set
     */
    public void setAlgorithmId(Integer algorithmId) {
        this.algorithmId = algorithmId;
    }

    /**
     * @return the algorithm
     */
    public String getAlgorithm() {
        return this.algorithm;
    }

    /**
     * @param algorithm the algorithm to set
     */
    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * @return the algorithmDesc
     */
    public String getAlgorithmDesc() {
        return this.algorithmDesc;
    }

    /**
     * @param algorithmDesc the algorithmDesc to set
     */
    public void setAlgorithmDesc(String algorithmDesc) {
        this.algorithmDesc = algorithmDesc;
    }

    /**
     * @return the notes
     */
    public String getNotes() {
        return this.notes;
    }

    /**
     * @param notes the notes to set
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return the reconstructionsCollection
     */
    public Set<Reconstructions> getReconstructionsCollection() {
        return this.reconstructionsCollection;
    }

    /**
     * @param reconstructionsCollection the reconstructionsCollection to set
     */
    public void setReconstructionsCollection(Set<Reconstructions> reconstructionsCollection) {
        this.reconstructionsCollection = reconstructionsCollection;
    }

    /**
     * @return the segmentationCollection
     */
    public Set<Segmentation> getSegmentationCollection() {
        return this.segmentationCollection;
    }

    /**
     * @param segmentationCollection the segmentationCollection to set
     */
    public void setSegmentationCollection(Set<Segmentation> segmentationCollection) {
        this.segmentationCollection = segmentationCollection;
    }
}
