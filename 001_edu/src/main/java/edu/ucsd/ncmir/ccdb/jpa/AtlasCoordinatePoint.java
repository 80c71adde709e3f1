package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps a row of atlas_coordinate_point that refers to an AnatomicalDetails row through
 * anatomical_details_id.
 */
@Entity
@Table(name = "atlas_coordinate_point")
public class AtlasCoordinatePoint implements Serializable {
    @Id
    @Column(name = "atlas_coordinate_point_id")
    private Integer atlasCoordinatePointId;
    @ManyToOne
    @JoinColumn(name = "anatomical_details_id")
    private AnatomicalDetails anatomicalDetailsId;
    private static final long serialVersionUID = 1L;
}
