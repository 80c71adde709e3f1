package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Maps one row of dif_log_product_access, which records a portal user name, an access time, a
 * to-do text and a ProductStatus reference. No key generation is declared, so a caller fills the
 * key and the other fields through the setters before persisting. Only the to-do text can be read
 * back.
 */
@Entity
@Table(name = "dif_log_product_access")
public class DifLogProductAccess implements Serializable {
    @Id
    @Column(name = "product_access_id")
    private Integer productAccessId;
    @Column(name = "portal_user_name")
    private String portalUserName;
    /**
     * TIMESTAMP keeps both the date and the time of day; DATE would drop the time.
     */
    @Column(name = "access_time")
    @Temporal(TemporalType.TIMESTAMP)
    private Date accessTime;
    @Column(name = "my_to_do_list")
    private String myToDoList;
    @ManyToOne
    @JoinColumn(name = "product_status_id")
    private ProductStatus productStatusId;
    private static final long serialVersionUID = 1L;

    public void setProductAccessId(Integer productAccessId) {
        this.productAccessId = productAccessId;
    }

    public void setPortalUserName(String portalUserName) {
        this.portalUserName = portalUserName;
    }

    public void setAccessTime(Date accessTime) {
        this.accessTime = accessTime;
    }

    public String getMyToDoList() {
        return myToDoList;
    }

    public void setMyToDoList(String myToDoList) {
        this.myToDoList = myToDoList;
    }

    public void setProductStatusId(ProductStatus productStatusId) {
        this.productStatusId = productStatusId;
    }
}
