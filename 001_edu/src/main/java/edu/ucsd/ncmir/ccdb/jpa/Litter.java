/*
 * Maps a litter record, made of a key with a name and a description, and lists the Animal rows
 * that point to it through their litterId field. With no @Table, the table name defaults to the
 * entity name Litter.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

/**
 *
 * This class is used by an EJB persistence processor.
 */
@Entity
public class Litter implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "litter_id")
	private Integer litterId;
	@Column(name = "litter_name")
	private String litterName;
	@Column(name = "litter_desc")
	private String litterDesc;
	/**
	 * This is the inverse side of the litterId field on Animal. To move an animal, assign the
	 * litter on that Animal, because edits to this set alone are not stored.
	 */
	@OneToMany(mappedBy = "litterId")
	private Set<Animal> animalCollection;
	
	public Litter() {
	}
	
	public Integer getLitterId() {
		return litterId;
	}
	
	public void setLitterId(Integer litterId) {
		this.litterId = litterId;
	}
	
	public String getLitterName() {
		return litterName;
	}
	
	public void setLitterName(String litterName) {
		this.litterName = litterName;
	}
	
	public String getLitterDesc() {
		return litterDesc;
	}
	
	public void setLitterDesc(String litterDesc) {
		this.litterDesc = litterDesc;
	}
	
	public Set<Animal> getAnimalCollection() {
		return animalCollection;
	}
	
	public void setAnimalCollection(Set<Animal> animalCollection) {
		this.animalCollection = animalCollection;
	}
}
