/*
 * Maps one row of the steps_in_protocol table, which joins a protocol step to a protocol through
 * two foreign keys, so one step can appear in many protocols and one protocol can hold many steps.
 * The row carries nothing beyond its own key and the two references, and neither side holds a
 * collection back to it.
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
@Table(name = "steps_in_protocol")
public class StepsInProtocol implements Serializable {
    /**
     * The key has no generator, so the caller must assign it before the entity is persisted.
     */
    @Id
    @Column(name = "step_in_protocol_id")
    private Integer stepInProtocolId;
    /**
     * Despite the Id suffix, this field holds the whole SpProtocolSteps entity, loaded eagerly by
     * default for a many-to-one. The step_id column is written from that entity's key.
     */
    @ManyToOne
    @JoinColumn(name = "step_id")
    private SpProtocolSteps stepId;
    @ManyToOne
    @JoinColumn(name = "protocol_id")
    private SpProtocols protocolId;
    private static final long serialVersionUID = 1L;

    public StepsInProtocol() {
    }

    public Integer getStepInProtocolId() {
        return stepInProtocolId;
    }

    public void setStepInProtocolId(Integer stepInProtocolId) {
        this.stepInProtocolId = stepInProtocolId;
    }

    public SpProtocolSteps getStepId() {
        return stepId;
    }

    public void setStepId(SpProtocolSteps stepId) {
        this.stepId = stepId;
    }

    public SpProtocols getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(SpProtocols protocolId) {
        this.protocolId = protocolId;
    }
    
}
