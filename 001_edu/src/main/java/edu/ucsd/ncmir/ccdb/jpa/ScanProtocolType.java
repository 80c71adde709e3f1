/*
 * Maps the scan_protocol_type lookup table, pairing an id with a protocol name and exposing the
 * ScanProducts rows that reference it.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "scan_protocol_type")
public class ScanProtocolType implements Serializable {

    /**
     * Primary key with no generation strategy, so callers assign it.
     */
    @Id
    @Column(name = "scan_protocol_type_id")
    private Integer scanProtocolTypeId;
    @Column(name = "scan_protocol_name")
    private String scanProtocolName;
    /**
     * Inverse side of ScanProducts.scanProtocolTypeId. Adding to or removing from this set alone
     * does not write the foreign key, which changes only through that field.
     */
    @OneToMany(mappedBy = "scanProtocolTypeId")
    private Set<ScanProducts> scanProductsCollection;
    private static final long serialVersionUID = 1L;

    public ScanProtocolType() {
    }

    public Integer getScanProtocolTypeId() {
        return scanProtocolTypeId;
    }

    public void setScanProtocolTypeId(Integer scanProtocolTypeId) {
        this.scanProtocolTypeId = scanProtocolTypeId;
    }

    public String getScanProtocolName() {
        return scanProtocolName;
    }

    public void setScanProtocolName(String scanProtocolName) {
        this.scanProtocolName = scanProtocolName;
    }

    public Set<ScanProducts> getScanProductsCollection() {
        return scanProductsCollection;
    }

    public void setScanProductsCollection(Set<ScanProducts> scanProductsCollection) {
        this.scanProductsCollection = scanProductsCollection;
    }

}
