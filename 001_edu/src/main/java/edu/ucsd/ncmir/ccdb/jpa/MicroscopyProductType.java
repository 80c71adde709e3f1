/*
 * Maps the microscopy_product_type lookup table: an id and a type string, plus the inverse set of
 * MicroscopyProducts rows whose microscopyProductTypeId association names this type.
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
@Table(name = "microscopy_product_type")
public class MicroscopyProductType implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "microscopy_product_type_id")
    private Integer microscopyProductTypeId;
    private String type;
    /**
     * This is a view of the link owned by MicroscopyProducts.microscopyProductTypeId, so changing
     * the product's field is what moves it between types. The set is null on an instance made with
     * new until it is set or loaded.
     */
    @OneToMany(mappedBy = "microscopyProductTypeId")
    private Set<MicroscopyProducts> microscopyProductsCollection;

    public Integer getMicroscopyProductTypeId() {
        return microscopyProductTypeId;
    }

    public void setMicroscopyProductTypeId(Integer microscopyProductTypeId) {
        this.microscopyProductTypeId = microscopyProductTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Set<MicroscopyProducts> getMicroscopyProductsCollection() {
        return microscopyProductsCollection;
    }

    public void setMicroscopyProductsCollection(Set<MicroscopyProducts> microscopyProductsCollection) {
        this.microscopyProductsCollection = microscopyProductsCollection;
    }

}
