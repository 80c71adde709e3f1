/*
 * Maps a row of light_sources with its model, serial number and notes, a many-to-one link to its
 * Manufacturers row, and two sets of Lasers. A laser names a light source in two roles,
 * pumpLightSource and lightSource, so one LightSources row can show up on either side depending on
 * which Lasers field holds it.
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
 * This class is used by an EJB persistence processor.
 */
@Entity
@Table(name = "light_sources")
public class LightSources implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "light_source_id")
	private Integer lightSourceId;
	private String model;
	@Column(name = "serial_number")
	private String serialNumber;
	private String notes;
	/**
	 * Despite the name, this holds the whole Manufacturers entity; the manufacturer_id column
	 * stores its key.
	 */
	@ManyToOne
	@JoinColumn(name = "manufacturer_id")
	private Manufacturers manufacturerId;
	/**
	 * lasersCollection lists lasers that use this source as a pump, and lasersCollection2 lists
	 * those that use it as their main source. Both are inverse sides, so only the Lasers fields
	 * decide membership in the database.
	 */
	@OneToMany(mappedBy = "pumpLightSource")
	private Set<Lasers> lasersCollection;
	@OneToMany(mappedBy = "lightSource")
	private Set<Lasers> lasersCollection2;
	
	public LightSources() {
	}
	
	public Integer getLightSourceId() {
		return lightSourceId;
	}
	
	public void setLightSourceId(Integer lightSourceId) {
		this.lightSourceId = lightSourceId;
	}
	
	public String getModel() {
		return model;
	}
	
	public void setModel(String model) {
		this.model = model;
	}
	
	public String getSerialNumber() {
		return serialNumber;
	}
	
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	
	public String getNotes() {
		return notes;
	}
	
	public void setNotes(String notes) {
		this.notes = notes;
	}
	
	public Manufacturers getManufacturerId() {
		return manufacturerId;
	}
	
	public void setManufacturerId(Manufacturers manufacturerId) {
		this.manufacturerId = manufacturerId;
	}
	
	public Set<Lasers> getLasersCollection() {
		return lasersCollection;
	}
	
	public void setLasersCollection(Set<Lasers> lasersCollection) {
		this.lasersCollection = lasersCollection;
	}
	
	public Set<Lasers> getLasersCollection2() {
		return lasersCollection2;
	}
	
	public void setLasersCollection2(Set<Lasers> lasersCollection2) {
		this.lasersCollection2 = lasersCollection2;
	}
	
}
