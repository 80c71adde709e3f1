/*
 * Maps a row of anatomical_subcellular_junctions that joins an AnatomicalDetails row to a
 * SubcellularInstances row. With no accessors, only the JPA provider fills these fields, through
 * the field access that an @Id on a field selects.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "anatomical_subcellular_junctions")
public class AnatomicalSubcellularJunctions implements Serializable {
    @Id
    @Column(name = "subcellular_junction_id")
    private Integer subcellularJunctionId;
    @ManyToOne
    @JoinColumn(name = "anatomical_details_id")
    private AnatomicalDetails anatomicalDetailsId;
    @ManyToOne
    @JoinColumn(name = "subcellular_inst_id")
    private SubcellularInstances subcellularInstId;
    private static final long serialVersionUID = 1L;
}
