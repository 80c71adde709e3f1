/*
 * Maps a junction row that pairs one MapFiles entry with one MicroscopyProducts entry, each
 * through its own foreign key column. Rows of map_file_junctions can thus link many map files to
 * many products.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 *
 * This class is used by an EJB persistence processor.
 */
@Entity
@Table(name = "map_file_junctions")
public class MapFileJunctions implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "map_file_junction_id")
    private Integer mapFileJunctionId;
    /**
     * Both links are owned here. A new pairing is made by creating a row with an assigned
     * mapFileJunctionId, since no key generation is declared.
     */
    @ManyToOne
    @JoinColumn(name = "map_file_id")
    private MapFiles mapFileId;
    @ManyToOne
    @JoinColumn(name = "mpid")
    private MicroscopyProducts mpid;

    public MapFileJunctions() {
    }

    public Integer getMapFileJunctionId() {
        return mapFileJunctionId;
    }

    public void setMapFileJunctionId(Integer mapFileJunctionId) {
        this.mapFileJunctionId = mapFileJunctionId;
    }

    public MapFiles getMapFileId() {
        return mapFileId;
    }

    public void setMapFileId(MapFiles mapFileId) {
        this.mapFileId = mapFileId;
    }

    public MicroscopyProducts getMpid() {
        return mpid;
    }

    public void setMpid(MicroscopyProducts mpid) {
        this.mpid = mpid;
    }
}
