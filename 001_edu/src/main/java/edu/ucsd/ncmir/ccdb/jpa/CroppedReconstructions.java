package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps a row of cropped_reconstructions that points to the Reconstructions row it was taken from
 * through recon_id.
 */
@Entity
@Table(name = "cropped_reconstructions")
public class CroppedReconstructions implements Serializable {
    @Id
    @Column(name = "cropped_recon_id")
    private Integer croppedReconId;
    @ManyToOne
    @JoinColumn(name = "recon_id")
    private Reconstructions reconId;
    private static final long serialVersionUID = 1L;
}
