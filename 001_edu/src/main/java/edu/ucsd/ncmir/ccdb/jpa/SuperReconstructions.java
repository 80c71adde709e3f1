/*
 * Maps a super_reconstructions row that holds two binary payloads, a thumbnail file and a display
 * file, plus a reference to a Software row. That reference is owned here through the software_id
 * column.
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
@Table(name = "super_reconstructions")
public class SuperReconstructions implements Serializable {
    /**
     * The key has no generator and must be set before persisting.
     */
    @Id
    @Column(name = "super_recon_id")
    private Integer superReconId;
    /**
     * Stored as raw bytes. A basic field with no fetch setting is loaded with the entity, so every
     * load brings both files into memory.
     */
    @Column(name = "srecon_thumbnail_file")
    private byte[] sreconThumbnailFile;
    @Column(name = "srecon_display_file")
    private byte[] sreconDisplayFile;
    @ManyToOne
    @JoinColumn(name = "software_id")
    private Software softwareId;
    private static final long serialVersionUID = 1L;

    public SuperReconstructions() {
    }

    public Integer getSuperReconId() {
        return superReconId;
    }

    public void setSuperReconId(Integer superReconId) {
        this.superReconId = superReconId;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this entity's value.
     */
    public byte[] getSreconThumbnailFile() {
        return sreconThumbnailFile;
    }

    public void setSreconThumbnailFile(byte[] sreconThumbnailFile) {
        this.sreconThumbnailFile = sreconThumbnailFile;
    }

    public byte[] getSreconDisplayFile() {
        return sreconDisplayFile;
    }

    public void setSreconDisplayFile(byte[] sreconDisplayFile) {
        this.sreconDisplayFile = sreconDisplayFile;
    }

    public Software getSoftwareId() {
        return softwareId;
    }

    public void setSoftwareId(Software softwareId) {
        this.softwareId = softwareId;
    }

}
