/*
 * Maps a row of down_sampled_reconstructions, which describes a reduced-size copy of a
 * reconstruction by its X, Y and Z volume dimensions, its voxel scales and free-text notes. Each
 * row points to its parent Reconstructions row through the recon_id foreign key. This side owns
 * that key, so setting reconId is what changes the column on flush. The provider accesses fields
 * directly because @Id is on a field, and the getters and setters only copy values in and out.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "down_sampled_reconstructions")
public class DownSampledReconstructions implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the caller; no generated value strategy is declared.
     */
    @Id
    @Column(name = "down_sampled_recon_id")
    private Integer downSampledReconId;

    @Column(name = "down_sampled_desc")
    private String downSampledDesc;

    /**
     * The dimension fields are wrapper Integers, so a null column reads back as null rather than
     * zero.
     */
    @Column(name = "volume_dimension_x")
    private Integer volumeDimensionX;

    @Column(name = "volume_dimension_y")
    private Integer volumeDimensionY;

    @Column(name = "volume_dimension_z")
    private Integer volumeDimensionZ;

    /**
     * BigDecimal keeps the scale exactly as stored rather than rounding it through binary floating
     * point.
     */
    @Column(name = "voxel_scale_x")
    private BigDecimal voxelScaleX;

    @Column(name = "voxel_scale_y")
    private BigDecimal voxelScaleY;

    @Column(name = "voxel_scale_z")
    private Integer voxelScaleZ;
    private String notes;

    @Column(name = "curation_notes")
    private String curationNotes;

    /**
     * Owning side of the link: the recon_id column is written from this reference, and a null
     * reference stores a null key.
     */
    @ManyToOne
    @JoinColumn(name = "recon_id")
    private Reconstructions reconId;

    public DownSampledReconstructions() {
    }

    public Integer getDownSampledReconId() {
        return downSampledReconId;
    }

    public void setDownSampledReconId(Integer downSampledReconId) {
        this.downSampledReconId = downSampledReconId;
    }

    public String getDownSampledDesc() {
        return downSampledDesc;
    }

    public void setDownSampledDesc(String downSampledDesc) {
        this.downSampledDesc = downSampledDesc;
    }

    public Integer getVolumeDimensionX() {
        return volumeDimensionX;
    }

    public void setVolumeDimensionX(Integer volumeDimensionX) {
        this.volumeDimensionX = volumeDimensionX;
    }

    public Integer getVolumeDimensionY() {
        return volumeDimensionY;
    }

    public void setVolumeDimensionY(Integer volumeDimensionY) {
        this.volumeDimensionY = volumeDimensionY;
    }

    public Integer getVolumeDimensionZ() {
        return volumeDimensionZ;
    }

    public void setVolumeDimensionZ(Integer volumeDimensionZ) {
        this.volumeDimensionZ = volumeDimensionZ;
    }

    public BigDecimal getVoxelScaleX() {
        return voxelScaleX;
    }

    public void setVoxelScaleX(BigDecimal voxelScaleX) {
        this.voxelScaleX = voxelScaleX;
    }

    public BigDecimal getVoxelScaleY() {
        return voxelScaleY;
    }

    public void setVoxelScaleY(BigDecimal voxelScaleY) {
        this.voxelScaleY = voxelScaleY;
    }

    public Integer getVoxelScaleZ() {
        return voxelScaleZ;
    }

    public void setVoxelScaleZ(Integer voxelScaleZ) {
        this.voxelScaleZ = voxelScaleZ;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCurationNotes() {
        return curationNotes;
    }

    public void setCurationNotes(String curationNotes) {
        this.curationNotes = curationNotes;
    }

    public Reconstructions getReconId() {
        return reconId;
    }

    public void setReconId(Reconstructions reconId) {
        this.reconId = reconId;
    }

}
