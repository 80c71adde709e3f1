/*
 * JPA entity of the segmented_object_types table; getTypeId returns the type_id key and getType2
 * the type2 column, and no setter is declared for either.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "segmented_object_types")
public class SegmentedObjectTypes implements Serializable {
    @Id
    @Column(name = "type_id")
    private Integer typeId;
    private String type2;
    private static final long serialVersionUID = 1L;

    public Integer getTypeId() {
        return typeId;
    }

    public String getType2() {
        return type2;
    }
}
