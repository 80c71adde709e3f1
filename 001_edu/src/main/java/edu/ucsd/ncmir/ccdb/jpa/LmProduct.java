/*
 * Maps a row of lm_product holding lens magnification, numerical aperture, refractive index and
 * notes. It owns five many-to-one links, each stored in its own join column: coverslips, immersion
 * medium, lens, a MicroscopyProducts parent and mounting medium. Three collections, of
 * WebSimplifiedProduct, LmproductChannels and AcquisitionChannels, point back through a field
 * named lmproductId and are inverse sides of those links. The mappedBy in ImmersionMedium names
 * the immersionMedium field here, so renaming that field breaks that mapping.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 *
 * This class is used by an EJB persistence processor.
 */
@Entity
@Table(name = "lm_product")
public class LmProduct implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "lmproduct_id")
    private Integer lmproductId;
    /**
     * Stored as an Integer, so magnification is a whole number and may be null.
     */
    @Column(name = "lens_magnification")
    private Integer lensMagnification;
    /**
     * Numerical aperture and refractive index are kept as text, so values come back as strings and
     * are not checked as numbers here.
     */
    @Column(name = "numerical_aperture")
    private String numericalAperture;
    @Column(name = "refractive_index")
    private String refractiveIndex;
    private String notes;
    @ManyToOne
    @JoinColumn(name = "coverslips")
    private Coverslips coverslips;
    @ManyToOne
    @JoinColumn(name = "immersion_medium")
    private ImmersionMedium immersionMedium;
    @ManyToOne
    @JoinColumn(name = "lens")
    private Lenses lens;
    /**
     * The join column is mproduct and the target is MicroscopyProducts, the same entity that
     * MapFileJunctions links to through its mpid column.
     */
    @ManyToOne
    @JoinColumn(name = "mproduct")
    private MicroscopyProducts mproduct;
    @ManyToOne
    @JoinColumn(name = "mounting_medium")
    private MountingMedium mountingMedium;
    /**
     * All three sets use mappedBy lmproductId, each naming that field on its own entity. For the
     * channels set, the lmproductId field of LmproductChannels is the owning side, with join
     * column lmproduct_id.
     */
    @OneToMany(mappedBy = "lmproductId")
    private Set < WebSimplifiedProduct > webSimplifiedProductCollection;
    @OneToMany(mappedBy = "lmproductId")
    private Set < LmproductChannels > lmproductChannelsCollection;
    @OneToMany(mappedBy = "lmproductId")
    private Set < AcquisitionChannels > acquisitionChannelsCollection;

    /**
     * JPA uses this public no-argument constructor to create instances when loading rows. It
     * leaves every field null.
     */
    public LmProduct() {
    }

    public Integer getLmproductId() {
        return lmproductId;
    }

    public void setLmproductId(Integer lmproductId) {
        this.lmproductId = lmproductId;
    }

    public Integer getLensMagnification() {
        return lensMagnification;
    }

    public void setLensMagnification(Integer lensMagnification) {
        this.lensMagnification = lensMagnification;
    }

    public String getNumericalAperture() {
        return numericalAperture;
    }

    public void setNumericalAperture(String numericalAperture) {
        this.numericalAperture = numericalAperture;
    }

    public String getRefractiveIndex() {
        return refractiveIndex;
    }

    public void setRefractiveIndex(String refractiveIndex) {
        this.refractiveIndex = refractiveIndex;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Coverslips getCoverslips() {
        return coverslips;
    }

    public void setCoverslips(Coverslips coverslips) {
        this.coverslips = coverslips;
    }

    public ImmersionMedium getImmersionMedium() {
        return immersionMedium;
    }

    public void setImmersionMedium(ImmersionMedium immersionMedium) {
        this.immersionMedium = immersionMedium;
    }

    public Lenses getLens() {
        return lens;
    }

    public void setLens(Lenses lens) {
        this.lens = lens;
    }

    public MicroscopyProducts getMproduct() {
        return mproduct;
    }

    public void setMproduct(MicroscopyProducts mproduct) {
        this.mproduct = mproduct;
    }

    public MountingMedium getMountingMedium() {
        return mountingMedium;
    }

    public void setMountingMedium(MountingMedium mountingMedium) {
        this.mountingMedium = mountingMedium;
    }

    public Set < WebSimplifiedProduct > getWebSimplifiedProductCollection() {
        return webSimplifiedProductCollection;
    }

    public void setWebSimplifiedProductCollection(Set < WebSimplifiedProduct > webSimplifiedProductCollection) {
        this.webSimplifiedProductCollection = webSimplifiedProductCollection;
    }

    public Set < LmproductChannels > getLmproductChannelsCollection() {
        return lmproductChannelsCollection;
    }

    public void setLmproductChannelsCollection(Set < LmproductChannels > lmproductChannelsCollection) {
        this.lmproductChannelsCollection = lmproductChannelsCollection;
    }

    public Set < AcquisitionChannels > getAcquisitionChannelsCollection() {
        return acquisitionChannelsCollection;
    }

    public void setAcquisitionChannelsCollection(Set < AcquisitionChannels > acquisitionChannelsCollection) {
        this.acquisitionChannelsCollection = acquisitionChannelsCollection;
    }
}
