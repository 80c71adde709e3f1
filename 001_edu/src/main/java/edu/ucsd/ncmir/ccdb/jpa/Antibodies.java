/*
 * JPA entity keyed by antibody_id with one antigent column; it declares no accessors, so other
 * code cannot read its fields directly.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Antibodies implements Serializable {
    @Id
    @Column(name = "antibody_id")
    private Integer antibodyId;
    private String antigent;
    private static final long serialVersionUID = 1L;
}
