/*
 * Maps a length unit, keyed by its unit string together with a normalized numeric value, and
 * exposes the entities that refer to a unit. SegmentedFlatObject points here through four separate
 * fields, so four sets are kept, one per field. Emproduct links through spotSizeUnit and Lasers
 * through wave. All six sets are inverse sides read from those owning fields, so a link is changed
 * by setting the field on the referring entity.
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
@Table(name = "length_measurement")
public class LengthMeasurement implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The key is the unit string itself rather than a number, so the referring join columns store
	 * that string.
	 */
	@Id
	@Column(name = "length_unit")
	private String lengthUnit;
	@Column(name = "normalized_value")
	private double normalizedValue;
	/**
	 * The numbered suffixes tell the sets apart only by their mappedBy field: 1 is diameterUnit, 2
	 * is thresholdUnit, 3 is labelingIntensityUnit and 4 is lengthUnit. One SegmentedFlatObject
	 * can therefore appear in several of these sets at once.
	 */
	@OneToMany(mappedBy = "diameterUnit")
	private Set<SegmentedFlatObject> segmentedFlatObjectCollection;
	@OneToMany(mappedBy = "thresholdUnit")
	private Set<SegmentedFlatObject> segmentedFlatObjectCollection2;
	@OneToMany(mappedBy = "labelingIntensityUnit")
	private Set<SegmentedFlatObject> segmentedFlatObjectCollection3;
	@OneToMany(mappedBy = "lengthUnit")
	private Set<SegmentedFlatObject> segmentedFlatObjectCollection4;
	@OneToMany(mappedBy = "spotSizeUnit")
	private Set<Emproduct> emproductCollection;
	@OneToMany(mappedBy = "wave")
	private Set<Lasers> lasersCollection;
	
	public LengthMeasurement() {
	}
	
	public String getLengthUnit() {
		return lengthUnit;
	}
	
	public void setLengthUnit(String lengthUnit) {
		this.lengthUnit = lengthUnit;
	}
	
	public double getNormalizedValue() {
		return normalizedValue;
	}
	
	public void setNormalizedValue(double normalizedValue) {
		this.normalizedValue = normalizedValue;
	}
	
	public Set<SegmentedFlatObject> getSegmentedFlatObjectCollection() {
		return segmentedFlatObjectCollection;
	}
	
	public void setSegmentedFlatObjectCollection(Set<SegmentedFlatObject> segmentedFlatObjectCollection) {
		this.segmentedFlatObjectCollection = segmentedFlatObjectCollection;
	}
	
	public Set<SegmentedFlatObject> getSegmentedFlatObjectCollection2() {
		return segmentedFlatObjectCollection2;
	}
	
	public void setSegmentedFlatObjectCollection2(Set<SegmentedFlatObject> segmentedFlatObjectCollection2) {
		this.segmentedFlatObjectCollection2 = segmentedFlatObjectCollection2;
	}
	
	public Set<SegmentedFlatObject> getSegmentedFlatObjectCollection3() {
		return segmentedFlatObjectCollection3;
	}
	
	public void setSegmentedFlatObjectCollection3(Set<SegmentedFlatObject> segmentedFlatObjectCollection3) {
		this.segmentedFlatObjectCollection3 = segmentedFlatObjectCollection3;
	}
	
	public Set<SegmentedFlatObject> getSegmentedFlatObjectCollection4() {
		return segmentedFlatObjectCollection4;
	}
	
	public void setSegmentedFlatObjectCollection4(Set<SegmentedFlatObject> segmentedFlatObjectCollection4) {
		this.segmentedFlatObjectCollection4 = segmentedFlatObjectCollection4;
	}
	
	public Set<Emproduct> getEmproductCollection() {
		return emproductCollection;
	}
	
	public void setEmproductCollection(Set<Emproduct> emproductCollection) {
		this.emproductCollection = emproductCollection;
	}
	
	public Set<Lasers> getLasersCollection() {
		return lasersCollection;
	}
	
	public void setLasersCollection(Set<Lasers> lasersCollection) {
		this.lasersCollection = lasersCollection;
	}
	
}
