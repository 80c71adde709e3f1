package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * Maps a coverslip row with its name and a reference to a Thickness row for its thickness unit.
 */
@Entity
public class Coverslips implements Serializable {
    @Id
    @Column(name = "coverslip_id")
    private Integer coverslipId;
    @Column(name = "coverslip_name")
    private String coverslipName;
    @ManyToOne
    @JoinColumn(name = "thickness_unit")
    private Thickness thicknessUnit;
    private static final long serialVersionUID = 1L;

    /**
     * The key is the only value this class exposes; the name and the unit have no accessors.
     */
    public Integer getCoverslipId() {
        return coverslipId;
    }
}
