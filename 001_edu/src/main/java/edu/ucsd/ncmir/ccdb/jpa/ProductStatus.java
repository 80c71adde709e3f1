/*
 * Maps a product_status row through JPA, recording for a microscopy product within a project its
 * current DataInputStatuses value, whether it is checked out, and the portal user name involved.
 * Access log entries from DifLogProductAccess point back at a status row and are gathered in a
 * set.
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

@Entity
@Table(name = "product_status")
public class ProductStatus implements Serializable {

    private static final long serialVersionUID = 1L;
    
    @Id
    @Column(name = "product_status_id")
    private Integer productStatusId;
    
    @Column(name = "portal_user_name")
    private String portalUserName;
    
    /**
     * As a Boolean wrapper, the value can be null, which is neither true nor false; unboxing it in
     * an if or with ! throws a NullPointerException when it is null.
     */
    @Column(name = "is_checked_out")
    private Boolean isCheckedOut;
    
    /**
     * This link and the two below it are owned here, so setting the object and saving writes
     * status_id, product_id or project_id; by JPA default, the referenced rows are fetched
     * eagerly.
     */
    @JoinColumn(name = "status_id")
    @ManyToOne
    private DataInputStatuses statusId;
    
    @JoinColumn(name = "product_id")
    @ManyToOne
    private MicroscopyProducts productId;
    
    @JoinColumn(name = "project_id")
    @ManyToOne
    private Project projectId;
    
    /**
     * Inverse side, owned by the productStatusId field in DifLogProductAccess.
     */
    @OneToMany(mappedBy = "productStatusId")
    private Set<DifLogProductAccess> difLogProductAccessCollection;

    public ProductStatus() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public ProductStatus(Integer productStatusId) {
        this.productStatusId = productStatusId;
    }

    public Integer getProductStatusId() {
        return productStatusId;
    }

    public void setProductStatusId(Integer productStatusId) {
        this.productStatusId = productStatusId;
    }

    public String getPortalUserName() {
        return portalUserName;
    }

    public void setPortalUserName(String portalUserName) {
        this.portalUserName = portalUserName;
    }

    public Boolean getIsCheckedOut() {
        return isCheckedOut;
    }

    public void setIsCheckedOut(Boolean isCheckedOut) {
        this.isCheckedOut = isCheckedOut;
    }

    public DataInputStatuses getStatusId() {
        return statusId;
    }

    public void setStatusId(DataInputStatuses statusId) {
        this.statusId = statusId;
    }

    public MicroscopyProducts getProductId() {
        return productId;
    }

    public void setProductId(MicroscopyProducts productId) {
        this.productId = productId;
    }

    public Project getProjectId() {
        return projectId;
    }

    public void setProjectId(Project projectId) {
        this.projectId = projectId;
    }

    public Set<DifLogProductAccess> getDifLogProductAccessCollection() {
        return difLogProductAccessCollection;
    }

    public void setDifLogProductAccessCollection(Set<DifLogProductAccess> difLogProductAccessCollection) {
        this.difLogProductAccessCollection = difLogProductAccessCollection;
    }
    
}
