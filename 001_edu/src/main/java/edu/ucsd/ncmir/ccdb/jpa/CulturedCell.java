package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps a row of cultured_cell that refers to a CellTypes row and to a PlateDensityUnit row for its
 * plating density unit.
 */
@Entity
@Table(name = "cultured_cell")
public class CulturedCell implements Serializable {
    @Id
    @Column(name = "cultured_cell_id")
    private Integer culturedCellId;
    @ManyToOne
    @JoinColumn(name = "cell_type")
    private CellTypes cellType;
    @ManyToOne
    @JoinColumn(name = "plating_density_unit")
    private PlateDensityUnit platingDensityUnit;
    private static final long serialVersionUID = 1L;
}
