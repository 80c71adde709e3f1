/*
 * Maps a row of anatomical_details, which places a sample in an anatomical context. It holds three
 * coordinates, a slice number, free-text subregions and a cell label, plus owning links to one
 * Atlases and one Tissues row. Ten inverse-side sets gather the rows of other entities whose
 * anatomicalDetailsId field refers to this record. A link is made by setting that field on the
 * other entity, not by editing these sets. The provider fills the sets on load. The accessors only
 * read or replace fields.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "anatomical_details")
public class AnatomicalDetails implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * No generator is declared, so the key must be set by the caller before persist.
     */
    @Id
    @Column(name = "anatomical_details_id")
    private Integer anatomicalDetailsId;
    
    private String notes;
    
    /**
     * A boxed Double lets a missing coordinate map to SQL NULL instead of 0.0. Code that unboxes
     * it must handle null.
     */
    @Column(name = "medial_lateral")
    private Double medialLateral;

    /**
     * Follows the same null rule as medialLateral. Nothing here checks the range or units of the
     * three axis values, and they are independent of each other.
     */
    @Column(name = "dorsal_ventral")
    private Double dorsalVentral;
    
    @Column(name = "anterior_posterior")
    private Double anteriorPosterior;
    
    /**
     * A BigDecimal keeps the column's exact decimal digits. Compare values with compareTo, because
     * equals also compares scale: 1.0 and 1.00 are not equal under equals.
     */
    @Column(name = "slice_id_number")
    private BigDecimal sliceIdNumber;

    /**
     * Free text stored as-is. The code does not split or parse it.
     */
    private String subregions;

    /**
     * A plain string column, not a reference to any entity. Links to cell entities go through
     * anatomicalCellJunctionsCollection instead.
     */
    @Column(name = "cell_id")
    private String cellId;

    /**
     * This is the owning side, so the key of the Atlases object is written into atlas_id. With the
     * default eager fetch, the atlas loads together with this record.
     */
    @ManyToOne
    @JoinColumn(name = "atlas_id")
    private Atlases atlasId;

    /**
     * Like atlasId, this is an owning link. It writes the key of the Tissues object into
     * tissue_id.
     */
    @ManyToOne
    @JoinColumn(name = "tissue_id")
    private Tissues tissueId;

    @OneToMany(mappedBy = "anatomicalDetailsId")
    private Set<AnatomicalSystemJunctions> anatomicalSystemJunctionsCollection;

    @OneToMany(mappedBy = "anatomicalDetailsId")
    private Set<AnatomicalSubcellularJunctions> anatomicalSubcellularJunctionsCollection;

    @OneToMany(mappedBy = "anatomicalDetailsId")
    private Set<WebSimplifiedProduct> webSimplifiedProductCollection;

    /**
     * The owning field for these elements is the anatomicalDetailsId of AnatomicalRegionJunctions,
     * stored in its anatomical_details_id column.
     */
    @OneToMany(mappedBy = "anatomicalDetailsId")
    private Set<AnatomicalStructureJunctions> anatomicalStructureJunctionsCollection;

    /**
     * These elements are owned through AnatomicalOrganJunctions.anatomicalDetailsId, which writes
     * the anatomical_details_id column.
     */
    @OneToMany(mappedBy = "anatomicalDetailsId")
    private Set<AnatomicalOrganJunctions> anatomicalOrganJunctionsCollection;

    @OneToMany(mappedBy = "anatomicalDetailsId")
    private Set<AnatomicalRegionJunctions> anatomicalRegionJunctionsCollection;

    @OneToMany(mappedBy = "anatomicalDetailsId")
    private Set<AtlasCoordinatePoint> atlasCoordinatePointCollection;

    @OneToMany(mappedBy = "anatomicalDetailsId")
    private Set<MicroscopyProducts> microscopyProductsCollection;

    @OneToMany(mappedBy = "anatomicalDetailsId")
    private Set<ScanProducts> scanProductsCollection;

    /**
     * These elements are owned through AnatomicalCellJunctions.anatomicalDetailsId, so a cell link
     * is made by setting that field on a junction row.
     */
    @OneToMany(mappedBy = "anatomicalDetailsId")
    private Set<AnatomicalCellJunctions> anatomicalCellJunctionsCollection;

    /**
     * @return the anatomicalDetailsId
     */
    public Integer getAnatomicalDetailsId() {
        return this.anatomicalDetailsId;
    }

    /**
     * @param anatomicalDetailsId the anatomicalDetailsId to set
     */
    public void setAnatomicalDetailsId(Integer anatomicalDetailsId) {
        this.anatomicalDetailsId = anatomicalDetailsId;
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
     * @return the medialLateral
     */
    public Double getMedialLateral() {
        // Returns null when the coordinate is unset, so check before unboxing it to double.
        return this.medialLateral;
    }

    /**
     * @param medialLateral the medialLateral to set
     */
    public void setMedialLateral(Double medialLateral) {
        this.medialLateral = medialLateral;
    }

    /**
     * @return the dorsalVentral
     */
    public Double getDorsalVentral() {
        return this.dorsalVentral;
    }

    /**
     * @param dorsalVentral the dorsalVentral to set
     */
    public void setDorsalVentral(Double dorsalVentral) {
        this.dorsalVentral = dorsalVentral;
    }

    /**
     * @return the anteriorPosterior
     */
    public Double getAnteriorPosterior() {
        return this.anteriorPosterior;
    }

    /**
     * @param anteriorPosterior the anteriorPosterior to set
     */
    public void setAnteriorPosterior(Double anteriorPosterior) {
        this.anteriorPosterior = anteriorPosterior;
    }

    /**
     * @return the sliceIdNumber
     */
    public BigDecimal getSliceIdNumber() {
        return this.sliceIdNumber;
    }

    /**
     * @param sliceIdNumber the sliceIdNumber to set
     */
    public void setSliceIdNumber(BigDecimal sliceIdNumber) {
        // Stores the given reference without copying it. BigDecimal is immutable, so sharing it is
        // harmless.
        this.sliceIdNumber = sliceIdNumber;
    }

    /**
     * @return the subregions
     */
    public String getSubregions() {
        return this.subregions;
    }

    /**
     * @param subregions the subregions to set
     */
    public void setSubregions(String subregions) {
        this.subregions = subregions;
    }

    /**
     * @return the cellId
     */
    public String getCellId() {
        return this.cellId;
    }

    /**
     * @param cellId the cellId to set
     */
    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    /**
     * @return the atlasId
     */
    public Atlases getAtlasId() {
        // Returns the Atlases object itself, not its key. The object came in with the default
        // eager fetch.
        return this.atlasId;
    }

    /**
     * @param atlasId the atlasId to set
     */
    public void setAtlasId(Atlases atlasId) {
        this.atlasId = atlasId;
    }

    /**
     * @return the tissueId
     */
    public Tissues getTissueId() {
        return this.tissueId;
    }

    /**
     * @param tissueId the tissueId to set
     */
    public void setTissueId(Tissues tissueId) {
        this.tissueId = tissueId;
    }

    /**
     * @return the anatomicalSystemJunctionsCollection
     */
    public Set<AnatomicalSystemJunctions> getAnatomicalSystemJunctionsCollection() {
        // Returns the live set, not a copy. Changes through it alter this object's state, but they
        // are not saved, because this is the inverse side.
        return this.anatomicalSystemJunctionsCollection;
    }

    /**
     * @param anatomicalSystemJunctionsCollection the anatomicalSystemJunctionsCollection to set
     */
    public void setAnatomicalSystemJunctionsCollection(Set<AnatomicalSystemJunctions> anatomicalSystemJunctionsCollection) {
        // Replaces the whole set. It does not set anatomicalDetailsId on any element, so the
        // stored links stay as they are.
        this.anatomicalSystemJunctionsCollection = anatomicalSystemJunctionsCollection;
    }

    /**
     * @return the anatomicalSubcellularJunctionsCollection
     */
    public Set<AnatomicalSubcellularJunctions> getAnatomicalSubcellularJunctionsCollection() {
        return this.anatomicalSubcellularJunctionsCollection;
    }

    /**
     * @param anatomicalSubcellularJunctionsCollection the anatomicalSubcellularJunctionsCollection to set
     */
    public void setAnatomicalSubcellularJunctionsCollection(Set<AnatomicalSubcellularJunctions> anatomicalSubcellularJunctionsCollection) {
        this.anatomicalSubcellularJunctionsCollection = anatomicalSubcellularJunctionsCollection;
    }

    /**
     * @return the webSimplifiedProductCollection
     */
    public Set<WebSimplifiedProduct> getWebSimplifiedProductCollection() {
        return this.webSimplifiedProductCollection;
    }

    /**
     * @param webSimplifiedProductCollection the webSimplifiedProductCollection to set
     */
    public void setWebSimplifiedProductCollection(Set<WebSimplifiedProduct> webSimplifiedProductCollection) {
        this.webSimplifiedProductCollection = webSimplifiedProductCollection;
    }

    /**
     * @return the anatomicalStructureJunctionsCollection
     */
    public Set<AnatomicalStructureJunctions> getAnatomicalStructureJunctionsCollection() {
        return this.anatomicalStructureJunctionsCollection;
    }

    /**
     * @param anatomicalStructureJunctionsCollection the anatomicalStructureJunctionsCollection to set
     */
    public void setAnatomicalStructureJunctionsCollection(Set<AnatomicalStructureJunctions> anatomicalStructureJunctionsCollection) {
        this.anatomicalStructureJunctionsCollection = anatomicalStructureJunctionsCollection;
    }

    /**
     * @return the anatomicalOrganJunctionsCollection
     */
    public Set<AnatomicalOrganJunctions> getAnatomicalOrganJunctionsCollection() {
        return this.anatomicalOrganJunctionsCollection;
    }

    /**
     * @param anatomicalOrganJunctionsCollection the anatomicalOrganJunctionsCollection to set
     */
    public void setAnatomicalOrganJunctionsCollection(Set<AnatomicalOrganJunctions> anatomicalOrganJunctionsCollection) {
        this.anatomicalOrganJunctionsCollection = anatomicalOrganJunctionsCollection;
    }

    /**
     * @return the anatomicalRegionJunctionsCollection
     */
    public Set<AnatomicalRegionJunctions> getAnatomicalRegionJunctionsCollection() {
        return this.anatomicalRegionJunctionsCollection;
    }

    /**
     * @param anatomicalRegionJunctionsCollection the anatomicalRegionJunctionsCollection to set
     */
    public void setAnatomicalRegionJunctionsCollection(Set<AnatomicalRegionJunctions> anatomicalRegionJunctionsCollection) {
        this.anatomicalRegionJunctionsCollection = anatomicalRegionJunctionsCollection;
    }

    /**
     * @return the atlasCoordinatePointCollection
     */
    public Set<AtlasCoordinatePoint> getAtlasCoordinatePointCollection() {
        // Like the other inverse sets, this one is null on a new object until it is assigned or
        // loaded by the provider.
        return this.atlasCoordinatePointCollection;
    }

    /**
     * @param atlasCoordinatePointCollection the atlasCoordinatePointCollection to set
     */
    public void setAtlasCoordinatePointCollection(Set<AtlasCoordinatePoint> atlasCoordinatePointCollection) {
        this.atlasCoordinatePointCollection = atlasCoordinatePointCollection;
    }

    /**
     * @return the microscopyProductsCollection
     */
    public Set<MicroscopyProducts> getMicroscopyProductsCollection() {
        return this.microscopyProductsCollection;
    }

    /**
     * @param microscopyProductsCollection the microscopyProductsCollection to set
     */
    public void setMicroscopyProductsCollection(Set<MicroscopyProducts> microscopyProductsCollection) {
        this.microscopyProductsCollection = microscopyProductsCollection;
    }

    /**
     * @return the scanProductsCollection
     */
    public Set<ScanProducts> getScanProductsCollection() {
        return this.scanProductsCollection;
    }

    /**
     * @param scanProductsCollection the scanProductsCollection to set
     */
    public void setScanProductsCollection(Set<ScanProducts> scanProductsCollection) {
        this.scanProductsCollection = scanProductsCollection;
    }

    /**
     * @return the anatomicalCellJunctionsCollection
     */
    public Set<AnatomicalCellJunctions> getAnatomicalCellJunctionsCollection() {
        return this.anatomicalCellJunctionsCollection;
    }

    /**
     * @param anatomicalCellJunctionsCollection the anatomicalCellJunctionsCollection to set
     */
    public void setAnatomicalCellJunctionsCollection(Set<AnatomicalCellJunctions> anatomicalCellJunctionsCollection) {
        // Swapping the set here does not affect the junction rows. Each junction's own
        // anatomicalDetailsId decides which record it belongs to.
        this.anatomicalCellJunctionsCollection = anatomicalCellJunctionsCollection;
    }
}
