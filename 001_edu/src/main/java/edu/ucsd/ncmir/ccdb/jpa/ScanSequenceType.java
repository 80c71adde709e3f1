/*
 * Maps the scan_sequence_type table, pairing an id with a sequence type name and exposing the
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
@Table(name = "scan_sequence_type")
public class ScanSequenceType implements Serializable {

    /**
     * Primary key with no generation strategy, so callers assign it.
     */
    @Id
    @Column(name = "scan_sequence_type_id")
    private Integer scanSequenceTypeId;
    @Column(name = "scan_sequence_type_name")
    private String scanSequenceTypeName;
    /**
     * Inverse side of ScanProducts.scanSequenceTypeId. The foreign key follows that field, so
     * changes made only to this set are not persisted.
     */
    @OneToMany(mappedBy = "scanSequenceTypeId")
    private Set<ScanProducts> scanProductsCollection;
    private static final long serialVersionUID = 1L;

    /**
     * No-argument constructor required by the persistence provider.
     */
    public ScanSequenceType() {
    }

    public Integer getScanSequenceTypeId() {
        return scanSequenceTypeId;
    }

    public void setScanSequenceTypeId(Integer scanSequenceTypeId) {
        this.scanSequenceTypeId = scanSequenceTypeId;
    }

    public String getScanSequenceTypeName() {
        return scanSequenceTypeName;
    }

    public void setScanSequenceTypeName(String scanSequenceTypeName) {
        this.scanSequenceTypeName = scanSequenceTypeName;
    }

    public Set<ScanProducts> getScanProductsCollection() {
        return scanProductsCollection;
    }

    public void setScanProductsCollection(Set<ScanProducts> scanProductsCollection) {
        this.scanProductsCollection = scanProductsCollection;
    }

}
