package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps a row of culturedcell_celltype_junction that refers to a CellInstances row through
 * cell_inst_id.
 */
@Entity
@Table(name = "culturedcell_celltype_junction")
public class CulturedcellCelltypeJunction implements Serializable {
    @Id
    @Column(name = "culturedcell_celltype_junction_id")
    private Integer culturedcellCelltypeJunctionId;
    @ManyToOne
    @JoinColumn(name = "cell_inst_id")
    private CellInstances cellInstId;
    private static final long serialVersionUID = 1L;
}
