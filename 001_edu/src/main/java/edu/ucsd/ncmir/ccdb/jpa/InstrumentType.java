/*
 * Maps a row of instrument_type, made of a key and a type label, and exposes the Instrument rows
 * that refer to it through their instrumentTypeId field.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 *
 * This class is used by an EJB persistence processor.
 */
@Entity
@Table(name = "instrument_type")
public class InstrumentType implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "instrument_type_id")
	private Integer instrumentTypeId;
	@Column(name = "instrument_type")
	private String instrumentType;
	/**
	 * This is the inverse side: the instrumentTypeId field of Instrument holds the foreign key, so
	 * this set is loaded from that column and changes to it alone are not persisted. It is null on
	 * a newly constructed object.
	 */
	@OneToMany(mappedBy = "instrumentTypeId")
	private Set<Instrument> instrumentCollection;
	
	public InstrumentType() {
	}
	
	public Integer getInstrumentTypeId() {
		return instrumentTypeId;
	}
	
	public void setInstrumentTypeId(Integer instrumentTypeId) {
		this.instrumentTypeId = instrumentTypeId;
	}
	
	public String getInstrumentType() {
		return instrumentType;
	}
	
	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}
	
	public Set<Instrument> getInstrumentCollection() {
		return instrumentCollection;
	}
	
	public void setInstrumentCollection(Set<Instrument> instrumentCollection) {
		this.instrumentCollection = instrumentCollection;
	}
}
