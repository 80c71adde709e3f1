/*
 * Maps the animal_set table by its integer key alone and exposes no other column.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "animal_set")
public class AnimalSet implements Serializable {
    @Id
    @Column(name = "animal_set_id")
    private Integer animalSetId;
    private static final long serialVersionUID = 1L;
}
