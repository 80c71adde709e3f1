/*
 * Maps one row of the scan_products table to a JPA entity whose fields a persistence provider
 * fills from, and writes back to, the named columns. Plain columns hold the sizes, resolution
 * values, scan date and name strings. Six many-to-one fields resolve foreign keys into
 * AnatomicalDetails, Resolution, ScanParameters, ScanProtocolType and ScanSequenceType entities.
 * The accessors only read and assign fields with no checks, so whatever a caller sets is what gets
 * persisted.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "scan_products")
public class ScanProducts implements Serializable {

    /**
     * Primary key with no generation strategy declared, so the caller must assign it before
     * persisting.
     */
    @Id
    @Column(name = "scan_product_id")
    private Integer scanProductId;
    /**
     * Mapped as a plain integer column rather than a relationship, so the key is stored and read
     * as a number and no related entity is loaded through it.
     */
    @Column(name = "applied_protocols_applied_protocol_id")
    private Integer appliedProtocolsAppliedProtocolId;
    /**
     * Boxed Integer, so a NULL column reads back as null, unlike the primitive double resolution
     * fields below.
     */
    @Column(name = "x_size")
    private Integer xSize;
    @Column(name = "y_size")
    private Integer ySize;
    @Column(name = "z_size")
    private Integer zSize;
    /**
     * Primitive double, so an unset resolution is 0.0 rather than null.
     */
    @Column(name = "x_resolution_value")
    private double xResolutionValue;
    @Column(name = "y_resolution_value")
    private double yResolutionValue;
    @Column(name = "z_resolution_value")
    private double zResolutionValue;
    @Column(name = "scan_date")
    private Date scanDate;
    @Column(name = "image_base_name")
    private String imageBaseName;
    @Column(name = "session_name")
    private String sessionName;
    /**
     * Owning side of this link: the anatomical_details_id column holds the foreign key, and only
     * setting this field changes it.
     */
    @JoinColumn(name = "anatomical_details_id")
    @ManyToOne
    private AnatomicalDetails anatomicalDetailsId;
    @ManyToOne
    private Resolution y;
    @ManyToOne
    private Resolution x;
    @JoinColumn(name = "scan_parameters_scan_parameter_pk")
    @ManyToOne
    private ScanParameters scanParameters;
    /**
     * Owning side paired with ScanProtocolType.scanProductsCollection, whose mappedBy names this
     * field, so scan_protocol_type_id changes only through this reference and not through that
     * set.
     */
    @JoinColumn(name = "scan_protocol_type_id")
    @ManyToOne
    private ScanProtocolType scanProtocolTypeId;
    /**
     * Likewise owns the foreign key that ScanSequenceType.scanProductsCollection reads back.
     */
    @JoinColumn(name = "scan_sequence_type_id")
    @ManyToOne
    private ScanSequenceType scanSequenceTypeId;
    /**
     * Fixed serialization version, so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No-argument constructor the JPA provider uses to instantiate the entity before filling its
     * fields.
     */
    public ScanProducts() {
    }

    public Integer getScanProductId() {
        return scanProductId;
    }

    public void setScanProductId(Integer scanProductId) {
        this.scanProductId = scanProductId;
    }

    public Integer getAppliedProtocolsAppliedProtocolId() {
        return appliedProtocolsAppliedProtocolId;
    }

    public void setAppliedProtocolsAppliedProtocolId(Integer appliedProtocolsAppliedProtocolId) {
        this.appliedProtocolsAppliedProtocolId = appliedProtocolsAppliedProtocolId;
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

    public Integer getZSize() {
        return zSize;
    }

    public void setZSize(Integer zSize) {
        this.zSize = zSize;
    }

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

    public double getZResolutionValue() {
        return zResolutionValue;
    }

    public void setZResolutionValue(double zResolutionValue) {
        this.zResolutionValue = zResolutionValue;
    }

    public Date getScanDate() {
        return scanDate;
    }

    public void setScanDate(Date scanDate) {
        this.scanDate = scanDate;
    }

    public String getImageBaseName() {
        return imageBaseName;
    }

    public void setImageBaseName(String imageBaseName) {
        this.imageBaseName = imageBaseName;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public AnatomicalDetails getAnatomicalDetailsId() {
        return anatomicalDetailsId;
    }

    public void setAnatomicalDetailsId(AnatomicalDetails anatomicalDetailsId) {
        this.anatomicalDetailsId = anatomicalDetailsId;
    }

    public Resolution getY() {
        return y;
    }

    public void setY(Resolution y) {
        this.y = y;
    }

    public Resolution getX() {
        return x;
    }

    public void setX(Resolution x) {
        this.x = x;
    }

    public ScanParameters getScanParameters() {
        return scanParameters;
    }

    public void setScanParameters(ScanParameters scanParameters) {
        this.scanParameters = scanParameters;
    }

    public ScanProtocolType getScanProtocolTypeId() {
        return scanProtocolTypeId;
    }

    public void setScanProtocolTypeId(ScanProtocolType scanProtocolTypeId) {
        this.scanProtocolTypeId = scanProtocolTypeId;
    }

    public ScanSequenceType getScanSequenceTypeId() {
        return scanSequenceTypeId;
    }

    public void setScanSequenceTypeId(ScanSequenceType scanSequenceTypeId) {
        this.scanSequenceTypeId = scanSequenceTypeId;
    }

}
