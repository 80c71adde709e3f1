/*
 * Maps one microscopy_products row: image sizes and resolutions, four workflow dates, portal owner
 * fields, notes and a deleted flag. Nine owning many-to-one fields point outward to a protocol,
 * anatomy, experiment, instrument, product type, specimen and three Resolution rows, and eleven
 * inverse sets list rows in other tables that point back here. Two named queries fetch a product
 * by image basename or by id. Annotations sit on fields, so JPA reads and writes the fields
 * directly and accessor names have no effect on the mapping.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "microscopy_products")
@NamedQueries({
    // JPQL names entity fields, not columns, so renaming imageBasename or mpid breaks these
    // queries. Callers bind parameters named imageBasename and mpid. findByMpid returns at most
    // one row because mpid is the id. This mapping declares no unique constraint on the basename.
    @NamedQuery(name = "MicroscopyProducts.findByImageBasename", query = "SELECT m FROM MicroscopyProducts m WHERE m.imageBasename = :imageBasename"),
    @NamedQuery(name = "MicroscopyProducts.findByMpid", query = "SELECT m FROM MicroscopyProducts m WHERE m.mpid = :mpid")})
public class MicroscopyProducts implements Serializable {
    private static final long serialVersionUID = 1L;
    // @Id on a field selects field access for the whole entity. With no @GeneratedValue, mpid must
    // be set before persist, and with no @Column it maps to column mpid.
    @Id
    private Integer mpid;
    // Owning side: the applied_protocol_id foreign key is written from this field, and null writes
    // a null key.
    @ManyToOne
    @JoinColumn(name = "applied_protocol_id")
    private AppliedProtocols appliedProtocolId;
    // Boxed Integer sizes can be null, while the three resolution values are primitive doubles.
    @Column(name = "x_size")
    private Integer xSize;
    @Column(name = "y_size")
    private Integer ySize;
    // Primitive double: a new instance holds 0.0, not null, so an unset resolution looks the same
    // as a zero one.
    @Column(name = "x_resolution_value")
    private double xResolutionValue;
    @Column(name = "y_resolution_value")
    private double yResolutionValue;
    @Column(name = "image_basename")
    private String imageBasename;
    // The four java.sql.Date fields keep only a date, while dataValidationDate below is a
    // Timestamp that keeps the time of day.
    @Column(name = "modified_date")
    private Date modifiedDate;
    @Column(name = "submitted_date")
    private Date submittedDate;
    @Column(name = "curated_date")
    private Date curatedDate;
    @Column(name = "publish_date")
    private Date publishDate;
    // Typed Long, while the y normalized value at the next mapping is Integer, so the two getters
    // return different types and need different handling.
    @Column(name = "x_res_normalized_value")
    private Long xResNormalizedValue;
    @Column(name = "y_res_normalized_value")
    private Integer yResNormalizedValue;
    // A plain integer column, not an association. Reading it loads no entity, and it is separate
    // from the microscopyProductTypeId association below.
    @Column(name = "microscopy_type_id")
    private Integer microscopyTypeId;
    @Column(name = "dawg_status_id")
    private Integer dawgStatusId;
    @Column(name = "portal_screenname")
    private String portalScreenname;
    @Column(name = "z_resolution_value")
    private double zResolutionValue;
    @Column(name = "z_size")
    private Integer zSize;
    // With no @Column, this maps to column notes; deleted below likewise maps to column deleted.
    private String notes;
    @Column(name = "portal_userid")
    private String portalUserid;
    @Column(name = "ccdb_id")
    private Integer ccdbId;
    @Column(name = "data_validation_date")
    private Timestamp dataValidationDate;
    // Boxed Boolean, so besides true and false it can hold null. Unboxing a null value, as in if
    // (getDeleted()), throws NullPointerException.
    private Boolean deleted;
    @ManyToOne
    @JoinColumn(name = "anatomical_details_id")
    private AnatomicalDetails anatomicalDetailsId;
    // Exposed through getExperiment and setExperiment, but field access means the mapping and any
    // JPQL use the name experimentExperimentId.
    @ManyToOne
    @JoinColumn(name = "experiment_experiment_id")
    private Experiment experimentExperimentId;
    @ManyToOne
    @JoinColumn(name = "instrument_id")
    private Instrument instrumentId;
    @ManyToOne
    @JoinColumn(name = "microscopy_product_type_id")
    private MicroscopyProductType microscopyProductTypeId;
    // With no @JoinColumn, JPA's default join column is the field name, an underscore, then the
    // referenced Resolution primary key column. Renaming x, y or z therefore changes the expected
    // column name.
    @ManyToOne
    private Resolution x;
    @ManyToOne
    private Resolution y;
    @ManyToOne
    private Resolution z;
    @ManyToOne
    @JoinColumn(name = "specimen_id")
    private Specimen specimenId;
    // Each set from here down is the inverse side of a relationship owned by the named field on
    // the other entity. Only that field is written to the database, so adding to a set here
    // without setting the other side persists nothing. All are null on an instance made with new
    // until set or loaded.
    @OneToMany(mappedBy = "microscopyProducts")
    private Set<WebSimplifiedProduct> webSimplifiedProductCollection;
    // Five of these sets are keyed on a field named mpid in the other entity: this one and those
    // for MyFavorites, MapFileJunctions, CcdbUploadSession and TaggedMpFile. MyFavorites shows
    // that field as a MicroscopyProducts reference joined on column mpid.
    @OneToMany(mappedBy = "mpid")
    private Set<CcdbDataMapping> ccdbDataMappingCollection;
    @OneToMany(mappedBy = "mpid")
    private Set<MyFavorites> myFavoritesCollection;
    @OneToMany(mappedBy = "mproductId")
    private Set<ImageSets> imageSetsCollection;
    // LmProduct and Emproduct each point back through a field named mproduct.
    @OneToMany(mappedBy = "mproduct")
    private Set<LmProduct> lmProductCollection;
    @OneToMany(mappedBy = "mproduct")
    private Set<Emproduct> emproductCollection;
    @OneToMany(mappedBy = "microscopyProductId")
    private Set<CcdbDataPermission> ccdbDataPermissionCollection;
    @OneToMany(mappedBy = "mpid")
    private Set<MapFileJunctions> mapFileJunctionsCollection;
    @OneToMany(mappedBy = "mpid")
    private Set<CcdbUploadSession> ccdbUploadSessionCollection;
    @OneToMany(mappedBy = "productId")
    private Set<ProductStatus> productStatusCollection;
    @OneToMany(mappedBy = "mpid")
    private Set<TaggedMpFile> taggedMpFileCollection;

    // Returns the id field that findByMpid compares against.
    public Integer getMpid() {
        return mpid;
    }

    public void setMpid(Integer mpid) {
        this.mpid = mpid;
    }

    public AppliedProtocols getAppliedProtocolId() {
        return appliedProtocolId;
    }

    public void setAppliedProtocolId(AppliedProtocols appliedProtocolId) {
        this.appliedProtocolId = appliedProtocolId;
    }

    public Integer getXSize() {
        return xSize;
    }

    public void setXSize(Integer xSize) {
        this.xSize = xSize;
    }

    public Integer getYSize() {
        return ySize;
    }

    public void setYSize(Integer ySize) {
        this.ySize = ySize;
    }

    // Returns 0.0, never null, when the value was never set; the y and z resolution getters behave
    // the same way.
    public double getXResolutionValue() {
        return xResolutionValue;
    }

    public void setXResolutionValue(double xResolutionValue) {
        this.xResolutionValue = xResolutionValue;
    }

    public double getYResolutionValue() {
        return yResolutionValue;
    }

    public void setYResolutionValue(double yResolutionValue) {
        this.yResolutionValue = yResolutionValue;
    }

    public String getImageBasename() {
        return imageBasename;
    }

    public void setImageBasename(String imageBasename) {
        this.imageBasename = imageBasename;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Date getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(Date submittedDate) {
        this.submittedDate = submittedDate;
    }

    public Date getCuratedDate() {
        return curatedDate;
    }

    public void setCuratedDate(Date curatedDate) {
        this.curatedDate = curatedDate;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    // Returns Long, while getYResNormalizedValue returns Integer.
    public Long getXResNormalizedValue() {
        return xResNormalizedValue;
    }

    public void setXResNormalizedValue(Long xResNormalizedValue) {
        this.xResNormalizedValue = xResNormalizedValue;
    }

    public Integer getYResNormalizedValue() {
        return yResNormalizedValue;
    }

    public void setYResNormalizedValue(Integer yResNormalizedValue) {
        this.yResNormalizedValue = yResNormalizedValue;
    }

    public Integer getMicroscopyTypeId() {
        return microscopyTypeId;
    }

    public void setMicroscopyTypeId(Integer microscopyTypeId) {
        this.microscopyTypeId = microscopyTypeId;
    }

    public Integer getDawgStatusId() {
        return dawgStatusId;
    }

    public void setDawgStatusId(Integer dawgStatusId) {
        this.dawgStatusId = dawgStatusId;
    }

    public String getPortalScreenname() {
        return portalScreenname;
    }

    public void setPortalScreenname(String portalScreenname) {
        this.portalScreenname = portalScreenname;
    }

    public double getZResolutionValue() {
        return zResolutionValue;
    }

    public void setZResolutionValue(double zResolutionValue) {
        this.zResolutionValue = zResolutionValue;
    }

    public Integer getZSize() {
        return zSize;
    }

    public void setZSize(Integer zSize) {
        this.zSize = zSize;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPortalUserid() {
        return portalUserid;
    }

    public void setPortalUserid(String portalUserid) {
        this.portalUserid = portalUserid;
    }

    public Integer getCcdbId() {
        return ccdbId;
    }

    public void setCcdbId(Integer ccdbId) {
        this.ccdbId = ccdbId;
    }

    public Timestamp getDataValidationDate() {
        return dataValidationDate;
    }

    public void setDataValidationDate(Timestamp dataValidationDate) {
        this.dataValidationDate = dataValidationDate;
    }

    // May return null, so unbox with care.
    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public AnatomicalDetails getAnatomicalDetailsId() {
        return anatomicalDetailsId;
    }

    public void setAnatomicalDetailsId(AnatomicalDetails anatomicalDetailsId) {
        this.anatomicalDetailsId = anatomicalDetailsId;
    }

    // Returns the experimentExperimentId field; only the accessor name drops the Id suffix.
    public Experiment getExperiment() {
        return experimentExperimentId;
    }

    // Setting this field is what writes the experiment_experiment_id foreign key on flush.
    public void setExperiment(Experiment experiment) {
        this.experimentExperimentId = experiment;
    }

    public Instrument getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(Instrument instrumentId) {
        this.instrumentId = instrumentId;
    }

    public MicroscopyProductType getMicroscopyProductTypeId() {
        return microscopyProductTypeId;
    }

    public void setMicroscopyProductTypeId(MicroscopyProductType microscopyProductTypeId) {
        this.microscopyProductTypeId = microscopyProductTypeId;
    }

    // Returns the Resolution joined through the default x join column described at the field.
    public Resolution getX() {
        return x;
    }

    public void setX(Resolution x) {
        this.x = x;
    }

    public Resolution getY() {
        return y;
    }

    public void setY(Resolution y) {
        this.y = y;
    }

    public Resolution getZ() {
        return z;
    }

    public void setZ(Resolution z) {
        this.z = z;
    }

    public Specimen getSpecimenId() {
        return specimenId;
    }

    public void setSpecimenId(Specimen specimenId) {
        this.specimenId = specimenId;
    }

    // This and the other collection setters replace the whole set reference. Because every set is
    // an inverse side, doing so changes no foreign keys.
    public Set<WebSimplifiedProduct> getWebSimplifiedProductCollection() {
        return webSimplifiedProductCollection;
    }

    public void setWebSimplifiedProductCollection(Set<WebSimplifiedProduct> webSimplifiedProductCollection) {
        this.webSimplifiedProductCollection = webSimplifiedProductCollection;
    }

    public Set<CcdbDataMapping> getCcdbDataMappingCollection() {
        return ccdbDataMappingCollection;
    }

    public void setCcdbDataMappingCollection(Set<CcdbDataMapping> ccdbDataMappingCollection) {
        this.ccdbDataMappingCollection = ccdbDataMappingCollection;
    }

    public Set<MyFavorites> getMyFavoritesCollection() {
        return myFavoritesCollection;
    }

    public void setMyFavoritesCollection(Set<MyFavorites> myFavoritesCollection) {
        this.myFavoritesCollection = myFavoritesCollection;
    }

    public Set<ImageSets> getImageSetsCollection() {
        return imageSetsCollection;
    }

    public void setImageSetsCollection(Set<ImageSets> imageSetsCollection) {
        this.imageSetsCollection = imageSetsCollection;
    }

    public Set<LmProduct> getLmProductCollection() {
        return lmProductCollection;
    }

    public void setLmProductCollection(Set<LmProduct> lmProductCollection) {
        this.lmProductCollection = lmProductCollection;
    }

    public Set<Emproduct> getEmproductCollection() {
        return emproductCollection;
    }

    public void setEmproductCollection(Set<Emproduct> emproductCollection) {
        this.emproductCollection = emproductCollection;
    }

    public Set<CcdbDataPermission> getCcdbDataPermissionCollection() {
        return ccdbDataPermissionCollection;
    }

    public void setCcdbDataPermissionCollection(Set<CcdbDataPermission> ccdbDataPermissionCollection) {
        this.ccdbDataPermissionCollection = ccdbDataPermissionCollection;
    }

    public Set<MapFileJunctions> getMapFileJunctionsCollection() {
        return mapFileJunctionsCollection;
    }

    public void setMapFileJunctionsCollection(Set<MapFileJunctions> mapFileJunctionsCollection) {
        this.mapFileJunctionsCollection = mapFileJunctionsCollection;
    }

    public Set<CcdbUploadSession> getCcdbUploadSessionCollection() {
        return ccdbUploadSessionCollection;
    }

    public void setCcdbUploadSessionCollection(Set<CcdbUploadSession> ccdbUploadSessionCollection) {
        this.ccdbUploadSessionCollection = ccdbUploadSessionCollection;
    }

    public Set<ProductStatus> getProductStatusCollection() {
        return productStatusCollection;
    }

    public void setProductStatusCollection(Set<ProductStatus> productStatusCollection) {
        this.productStatusCollection = productStatusCollection;
    }

    public Set<TaggedMpFile> getTaggedMpFileCollection() {
        return taggedMpFileCollection;
    }

    public void setTaggedMpFileCollection(Set<TaggedMpFile> taggedMpFileCollection) {
        this.taggedMpFileCollection = taggedMpFileCollection;
    }

}
