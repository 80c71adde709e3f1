/*
 * JPA entity keyed by treatment_id whose protocolId field holds the referenced SpProtocols entity,
 * joined through the protocol_id column.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
public class Treatments implements Serializable {
    @Id
    @Column(name = "treatment_id")
    private Integer treatmentId;
    @ManyToOne
    @JoinColumn(name = "protocol_id")
    private SpProtocols protocolId;
    private static final long serialVersionUID = 1L;
}
