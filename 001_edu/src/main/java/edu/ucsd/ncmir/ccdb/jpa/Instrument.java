/*
 * JPA entity keyed by instrument_id; instrumentTypeId holds an InstrumentType entity, not a
 * number, loaded through the instrument_type_id join column.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
public class Instrument implements Serializable {
    @Id
    @Column(name = "instrument_id")
    private Integer instrumentId;
    @ManyToOne
    @JoinColumn(name = "instrument_type_id")
    private InstrumentType instrumentTypeId;
    private static final long serialVersionUID = 1L;
}
