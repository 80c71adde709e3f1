/*
 * JPA entity keyed by lens_id with a lens column; getLensId is its only accessor and returns null
 * until the key is set.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Lenses implements Serializable {
    @Id
    @Column(name = "lens_id")
    private Integer lensId;
    private String lens;
    private static final long serialVersionUID = 1L;

    public Integer getLensId() {
        return lensId;
    }
}
