package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps a row of animal_pool_junction that carries a reference to an OntologyRole row.
 */
@Entity
@Table(name = "animal_pool_junction")
public class AnimalPoolJunction implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "animal_junction_pool_id")
    private Integer animalJunctionPoolId;
    /**
     * referencedColumnName names onto_role_id as the column of OntologyRole that this foreign key
     * points to.
     */
    @JoinColumn(name = "onto_role_id", referencedColumnName = "onto_role_id")
    @ManyToOne
    private OntologyRole ontoRoleId;
}
