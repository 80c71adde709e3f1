/*
 * Maps one laser record with its type, medium, wavelength values, flags, pulse text, power and
 * notes, plus three many-to-one links. Two links point at LightSources, one for the light source
 * itself and one for the pump source, each through its own join column. The third points at
 * LengthMeasurement as the wavelength unit. Lasers owns all three foreign keys, which is why
 * LightSources and LengthMeasurement list lasers only through mappedBy. With no @Table, the entity
 * name Lasers is used as the table name.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 *
 * This class is used by an EJB persistence processor.
 */
@Entity
public class Lasers implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "laser_id")
	private Integer laserId;
	@Column(name = "laser_type")
	private String laserType;
	private String medium;
	@Column(name = "wave_length_value")
	private Integer waveLengthValue;
	@Column(name = "wave_length_normalized_value")
	private Integer waveLengthNormalizedValue;
	@Column(name = "frequency_doubled")
	private Boolean frequencyDoubled;
	private Boolean tunable;
	private String pulse;
	/**
	 * A primitive double cannot hold null, so a new object has power 0.0 and cannot mark power as
	 * unknown, unlike the boxed Integer and Boolean fields.
	 */
	private double power;
	private String notes;
	@ManyToOne
	private LengthMeasurement wave;
	@ManyToOne
	@JoinColumn(name = "pump_light_source")
	private LightSources pumpLightSource;
	@ManyToOne
	@JoinColumn(name = "light_source")
	private LightSources lightSource;
	
	public Lasers() {
	}
	
	public Integer getLaserId() {
		return laserId;
	}
	
	public void setLaserId(Integer laserId) {
		this.laserId = laserId;
	}
	
	public String getLaserType() {
		return laserType;
	}
	
	public void setLaserType(String laserType) {
		this.laserType = laserType;
	}
	
	public String getMedium() {
		return medium;
	}
	
	public void setMedium(String medium) {
		this.medium = medium;
	}
	
	public Integer getWaveLengthValue() {
		return waveLengthValue;
	}
	
	public void setWaveLengthValue(Integer waveLengthValue) {
		this.waveLengthValue = waveLengthValue;
	}
	
	public Integer getWaveLengthNormalizedValue() {
		return waveLengthNormalizedValue;
	}
	
	public void setWaveLengthNormalizedValue(Integer waveLengthNormalizedValue) {
		this.waveLengthNormalizedValue = waveLengthNormalizedValue;
	}
	
	public Boolean getFrequencyDoubled() {
		return frequencyDoubled;
	}
	
	public void setFrequencyDoubled(Boolean frequencyDoubled) {
		this.frequencyDoubled = frequencyDoubled;
	}
	
	public Boolean getTunable() {
		return tunable;
	}
	
	public void setTunable(Boolean tunable) {
		this.tunable = tunable;
	}
	
	public String getPulse() {
		return pulse;
	}
	
	public void setPulse(String pulse) {
		this.pulse = pulse;
	}
	
	public double getPower() {
		return power;
	}
	
	public void setPower(double power) {
		this.power = power;
	}
	
	public String getNotes() {
		return notes;
	}
	
	public void setNotes(String notes) {
		this.notes = notes;
	}
	
	public LengthMeasurement getWave() {
		return wave;
	}
	
	public void setWave(LengthMeasurement wave) {
		this.wave = wave;
	}
	
	public LightSources getPumpLightSource() {
		return pumpLightSource;
	}
	
	public void setPumpLightSource(LightSources pumpLightSource) {
		this.pumpLightSource = pumpLightSource;
	}
	
	public LightSources getLightSource() {
		return lightSource;
	}
	
	public void setLightSource(LightSources lightSource) {
		this.lightSource = lightSource;
	}
}
