/*
 * JPA entity holding only its manufacturer_id key, with no other mapped column and no accessor.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Manufacturers implements Serializable {
    @Id
    @Column(name = "manufacturer_id")
    private Integer manufacturerId;
    private static final long serialVersionUID = 1L;
}
