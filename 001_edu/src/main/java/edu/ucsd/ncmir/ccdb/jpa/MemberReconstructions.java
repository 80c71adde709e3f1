package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps a row of member_reconstructions that links two rows of the same Reconstructions table.
 */
@Entity
@Table(name = "member_reconstructions")
public class MemberReconstructions implements Serializable {
    @Id
    private Integer id;
    @ManyToOne
    @JoinColumn(name = "recon_id")
    private Reconstructions reconId;
    /**
     * Both references point to the Reconstructions entity, so recon_id and super_recon_id must be
     * set to the correct rows; swapping them reverses the link.
     */
    @ManyToOne
    @JoinColumn(name = "super_recon_id")
    private Reconstructions superReconId;
    private static final long serialVersionUID = 1L;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setReconId(Reconstructions reconId) {
        this.reconId = reconId;
    }

    public void setSuperReconId(Reconstructions superReconId) {
        this.superReconId = superReconId;
    }
}
