/*
 * Maps rows of temp_channel_mappings, each pairing one AcquisitionChannels row with one
 * SpMolecularLocalization row through two many-to-one links. The entity owns both foreign key
 * columns, so setting either field is what changes the stored pairing. The named queries fetch all
 * rows or one row by key; equality and hashing use tempChannelMappingId only.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "temp_channel_mappings")
@NamedQueries({
    @NamedQuery(name = "TempChannelMappings.findAll", query = "SELECT t FROM TempChannelMappings t"),
    @NamedQuery(name = "TempChannelMappings.findByTempChannelMappingId", query = "SELECT t FROM TempChannelMappings t WHERE t.tempChannelMappingId = :tempChannelMappingId")})
public class TempChannelMappings implements Serializable {
    private static final long serialVersionUID = 1L;
    // No value generation is declared, so the caller must assign this key before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "temp_channel_mapping_id")
    private Integer tempChannelMappingId;
    // Holds the AcquisitionChannels entity itself; its acquisition_channel_id key is stored in the
    // same-named column here. Both links load eagerly under the JPA many-to-one default.
    @JoinColumn(name = "acquisition_channel_id", referencedColumnName = "acquisition_channel_id")
    @ManyToOne
    private AcquisitionChannels acquisitionChannelId;
    // Passing null to the setter stores NULL in molecular_localization_id on flush, since the join
    // column declares no nullable=false.
    @JoinColumn(name = "molecular_localization_id", referencedColumnName = "molecular_localization_id")
    @ManyToOne
    private SpMolecularLocalization molecularLocalizationId;

    public TempChannelMappings() {
    }

    public TempChannelMappings(Integer tempChannelMappingId) {
        this.tempChannelMappingId = tempChannelMappingId;
    }

    public Integer getTempChannelMappingId() {
        return tempChannelMappingId;
    }

    public void setTempChannelMappingId(Integer tempChannelMappingId) {
        this.tempChannelMappingId = tempChannelMappingId;
    }

    public AcquisitionChannels getAcquisitionChannelId() {
        return acquisitionChannelId;
    }

    public void setAcquisitionChannelId(AcquisitionChannels acquisitionChannelId) {
        this.acquisitionChannelId = acquisitionChannelId;
    }

    public SpMolecularLocalization getMolecularLocalizationId() {
        return molecularLocalizationId;
    }

    public void setMolecularLocalizationId(SpMolecularLocalization molecularLocalizationId) {
        this.molecularLocalizationId = molecularLocalizationId;
    }

    @Override
    public int hashCode() {
        // Id 42 hashes to 42, and a null id hashes to 0.
        int hash = 0;
        hash += (tempChannelMappingId != null ? tempChannelMappingId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TempChannelMappings)) {
            return false;
        }
        TempChannelMappings other = (TempChannelMappings) object;
        // Returns false only when exactly one id is null, or when both are set and differ.
        if ((this.tempChannelMappingId == null && other.tempChannelMappingId != null) || (this.tempChannelMappingId != null && !this.tempChannelMappingId.equals(other.tempChannelMappingId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "edu.ucsd.ncmir.ccdb.jpa.TempChannelMappings[tempChannelMappingId=" + tempChannelMappingId + "]";
    }
    
}
