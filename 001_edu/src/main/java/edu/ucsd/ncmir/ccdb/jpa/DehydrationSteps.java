package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps one step of dehydration_steps, tied to its SpDehydration row and to a Time row for its time
 * unit.
 */
@Entity
@Table(name = "dehydration_steps")
public class DehydrationSteps implements Serializable {
    @Id
    @Column(name = "step_id")
    private Integer stepId;
    @ManyToOne
    @JoinColumn(name = "dehydration_id")
    private SpDehydration dehydrationId;
    @ManyToOne
    @JoinColumn(name = "time_unit")
    private Time timeUnit;
    private static final long serialVersionUID = 1L;
}
