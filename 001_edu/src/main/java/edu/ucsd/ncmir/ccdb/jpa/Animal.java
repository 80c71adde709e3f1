/*
 * Maps an animal row with its litter and the units of its age and weight, all held as references
 * to other entities.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
public class Animal implements Serializable {
    @Id
    @Column(name = "animal_id")
    private Integer animalId;
    @ManyToOne
    @JoinColumn(name = "litter_id")
    private Litter litterId;
    @ManyToOne
    @JoinColumn(name = "age_unit")
    private Time ageUnit;
    @ManyToOne
    @JoinColumn(name = "weight_unit")
    private Weight weightUnit;
    private static final long serialVersionUID = 1L;
}
