package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "alignment_methods")
public class AlignmentMethods implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * No generator is declared, so the caller must assign alignment_method_id before persisting.
     */
    @Id
    @Column(name = "alignment_method_id")
    private Integer alignmentMethodId;

    @Column(name = "alignment_method")
    private String alignmentMethod;

    private String description;

    private String notes;

    /**
     * Inverse of Reconstructions.alignmentMethod. Only that field writes the foreign key, so
     * update it on each reconstruction rather than just this set. Null on a new instance until
     * set.
     */
    @OneToMany(mappedBy = "alignmentMethod")
    private Set<Reconstructions> reconstructionsCollection;

    /**
     * @return the alignmentMethodId
     */
    public Integer getAlignmentMethodId() {
        return this.alignmentMethodId;
    }

    /**
     * @param alignmentMethodId the alignmentMethodId to set
     */
    public void setAlignmentMethodId(Integer alignmentMethodId) {
        this.alignmentMethodId = alignmentMethodId;
    }

    /**
     * @return the alignmentMethod
     */
    public String getAlignmentMethod() {
        return this.alignmentMethod;
    }

    /**
     * @param alignmentMethod the alignmentMethod to set
     */
    public void setAlignmentMethod(String alignmentMethod) {
        this.alignmentMethod = alignmentMethod;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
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
}
