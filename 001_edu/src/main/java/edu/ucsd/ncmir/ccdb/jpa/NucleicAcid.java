/*
 * Maps the nucleic_acid table, which describes a probe by type, target sequence, length and notes.
 * It also holds the inverse set of ReagentComponentStock rows whose nucleicAcidId field refers
 * here. That side owns the foreign key, so a stock is linked to an acid by setting its field, not
 * by adding to the set here.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "nucleic_acid")
public class NucleicAcid implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "nucleic_acid_id")
    private Integer nucleicAcidId;
    @Column(name = "probe_type")
    private String probeType;
    @Column(name = "target_sequence")
    private String targetSequence;
    /**
     * Boxed Integer, so an absent length reads as null rather than 0, and unboxing it without a
     * check throws.
     */
    @Column(name = "probe_length")
    private Integer probeLength;
    private String notes;
    @OneToMany(mappedBy = "nucleicAcidId")
    private Set<ReagentComponentStock> reagentComponentStockCollection;

    public Integer getNucleicAcidId() {
        return nucleicAcidId;
    }

    public void setNucleicAcidId(Integer nucleicAcidId) {
        this.nucleicAcidId = nucleicAcidId;
    }

    public String getProbeType() {
        return probeType;
    }

    public void setProbeType(String probeType) {
        this.probeType = probeType;
    }

    public String getTargetSequence() {
        return targetSequence;
    }

    public void setTargetSequence(String targetSequence) {
        this.targetSequence = targetSequence;
    }

    public Integer getProbeLength() {
        return probeLength;
    }

    public void setProbeLength(Integer probeLength) {
        this.probeLength = probeLength;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Null on an instance made with new until it is set or loaded. Replacing or editing it alone
     * changes no rows.
     */
    public Set<ReagentComponentStock> getReagentComponentStockCollection() {
        return reagentComponentStockCollection;
    }

    public void setReagentComponentStockCollection(Set<ReagentComponentStock> reagentComponentStockCollection) {
        this.reagentComponentStockCollection = reagentComponentStockCollection;
    }

}
