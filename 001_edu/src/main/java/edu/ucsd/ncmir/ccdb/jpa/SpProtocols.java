/*
 * Maps a row of sp_protocols, the record for a whole protocol: its name, an integer approval
 * status, the protocol as free text, notes, and four Boolean flags marking which types it covers.
 * A many-to-one field links the person entity. Three inverse sets reach the treatments, step
 * placements and subject groups whose protocolId field points here. The steps are reached through
 * stepsInProtocolCollection, where each StepsInProtocol row also holds a stepId field referencing
 * an SpProtocolSteps row.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 *
 * JPA entity corresponding to sp_protocols table
 * The values for the protocol added should be persisted in this table
 */
@Entity
@Table(name = "sp_protocols")
public class SpProtocols implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The key must be set by the caller before persisting; no generation strategy is declared.
     */
    @Id
    @Column(name = "protocol_id")
    private Integer protocolId;
    @Column(name = "protocol_name")
    private String protocolName;
    /**
     * Stored as a raw integer; this class defines no meaning for its values and checks no range.
     */
    @Column(name = "approval_status")
    private Integer approvalStatus;
    @Column(name = "protocol_in_text")
    private String protocolInText;
    private String notes;
    /**
     * Wrapper Boolean, so each type flag can be null as well as true or false; the four flags are
     * independent, so a protocol may have several of them set, or none.
     */
    @Column(name = "other_type")
    private Boolean otherType;
    @Column(name = "filled_cell_type")
    private Boolean filledCellType;
    @Column(name = "protein_localization_type")
    private Boolean proteinLocalizationType;
    @Column(name = "correlated_lm_em_type")
    private Boolean correlatedLmEmType;
    /**
     * Owning side: the person_id column takes the key of the referenced Persons2 row.
     */
    @ManyToOne
    @JoinColumn(name = "person_id")
    private Persons2 personId;
    /**
     * These three sets are inverse sides, each mapped by a protocolId field in its child entity.
     * The child's field decides the stored foreign key, so linking a treatment, step placement or
     * subject group means setting that field on the child, not adding to the set here.
     */
    @OneToMany(mappedBy = "protocolId")
    private Set<Treatments> treatmentsCollection;
    @OneToMany(mappedBy = "protocolId")
    private Set<StepsInProtocol> stepsInProtocolCollection;
    @OneToMany(mappedBy = "protocolId")
    private Set<SubjectGroup> subjectGroupCollection;

    public SpProtocols() {
    }

    public Integer getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(Integer protocolId) {
        this.protocolId = protocolId;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public Integer getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getProtocolInText() {
        return protocolInText;
    }

    public void setProtocolInText(String protocolInText) {
        this.protocolInText = protocolInText;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Boolean getOtherType() {
        return otherType;
    }

    public void setOtherType(Boolean otherType) {
        this.otherType = otherType;
    }

    public Boolean getFilledCellType() {
        return filledCellType;
    }

    public void setFilledCellType(Boolean filledCellType) {
        this.filledCellType = filledCellType;
    }

    public Boolean getProteinLocalizationType() {
        return proteinLocalizationType;
    }

    public void setProteinLocalizationType(Boolean proteinLocalizationType) {
        this.proteinLocalizationType = proteinLocalizationType;
    }

    public Boolean getCorrelatedLmEmType() {
        return correlatedLmEmType;
    }

    public void setCorrelatedLmEmType(Boolean correlatedLmEmType) {
        this.correlatedLmEmType = correlatedLmEmType;
    }

    public Persons2 getPersonId() {
        return personId;
    }

    public void setPersonId(Persons2 personId) {
        this.personId = personId;
    }

    public Set<Treatments> getTreatmentsCollection() {
        return treatmentsCollection;
    }

    public void setTreatmentsCollection(Set<Treatments> treatmentsCollection) {
        this.treatmentsCollection = treatmentsCollection;
    }

    public Set<StepsInProtocol> getStepsInProtocolCollection() {
        return stepsInProtocolCollection;
    }

    public void setStepsInProtocolCollection(Set<StepsInProtocol> stepsInProtocolCollection) {
        this.stepsInProtocolCollection = stepsInProtocolCollection;
    }

    public Set<SubjectGroup> getSubjectGroupCollection() {
        return subjectGroupCollection;
    }

    public void setSubjectGroupCollection(Set<SubjectGroup> subjectGroupCollection) {
        this.subjectGroupCollection = subjectGroupCollection;
    }
}
