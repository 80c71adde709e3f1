/*
 * JPA entity keyed by specimen_id with a microtome column and a many-to-one Subject reference
 * joined on subject_id; setMicrotome is the only way this class offers to change a field.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
public class Specimen implements Serializable {
    @Id
    @Column(name = "specimen_id")
    private Integer specimenId;
    private String microtome;
    @ManyToOne
    @JoinColumn(name = "subject_id")
    private Subject subjectId;
    private static final long serialVersionUID = 1L;

    public void setMicrotome(String microtome) {
        this.microtome = microtome;
    }
}
