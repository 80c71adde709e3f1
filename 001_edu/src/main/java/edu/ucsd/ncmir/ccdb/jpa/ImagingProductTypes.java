/*
 * Maps a row of imaging_product_types to an integer key, a type label and free-text notes, plus
 * the set of RawImageSetParams rows that point back to it. That set is the inverse side of the
 * link, so it is filled from the other table's foreign key and is not where the link is stored.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 *
 * This class is used by an EJB persistence processor.
 */
@Entity
@Table(name = "imaging_product_types")
public class ImagingProductTypes implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "imaging_product_type_id")
    private Integer imagingProductTypeId;
    @Column(name = "imaging_product_type")
    private String imagingProductType;
    private String notes;
    /**
     * mappedBy names the imagingProductTypeId field on RawImageSetParams as the owning side, so
     * adding to or removing from this set alone changes no foreign key in the database.
     */
    @OneToMany(mappedBy = "imagingProductTypeId")
    private Set < RawImageSetParams > rawImageSetParamsCollection;

    public ImagingProductTypes() {
    }

    public Integer getImagingProductTypeId() {
        return imagingProductTypeId;
    }

    public void setImagingProductTypeId(Integer imagingProductTypeId) {
        this.imagingProductTypeId = imagingProductTypeId;
    }

    public String getImagingProductType() {
        return imagingProductType;
    }

    public void setImagingProductType(String imagingProductType) {
        this.imagingProductType = imagingProductType;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Set < RawImageSetParams > getRawImageSetParamsCollection() {
        return rawImageSetParamsCollection;
    }

    public void setRawImageSetParamsCollection(Set < RawImageSetParams > rawImageSetParamsCollection) {
        this.rawImageSetParamsCollection = rawImageSetParamsCollection;
    }
}
