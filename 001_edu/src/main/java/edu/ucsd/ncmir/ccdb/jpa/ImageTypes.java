/*
 * Maps one row of the image_types table to an object with an integer key and two text columns, a
 * format name and a file extension name. Values are read and written through plain getters and
 * setters, and the class has no relations to other entities.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 *
 * This class is used by an EJB persistence processor.
 */
@Entity
@Table(name = "image_types")
public class ImageTypes implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * No generation strategy is declared, so the key is whatever the caller sets before
	 * persisting.
	 */
	@Id
	@Column(name = "image_type_id")
	private Integer imageTypeId;
	@Column(name = "format_name")
	private String formatName;
	@Column(name = "file_extension_name")
	private String fileExtensionName;
	
	public ImageTypes() {
	}
	
	public Integer getImageTypeId() {
		return imageTypeId;
	}
	
	public void setImageTypeId(Integer imageTypeId) {
		this.imageTypeId = imageTypeId;
	}
	
	public String getFormatName() {
		return formatName;
	}
	
	public void setFormatName(String formatName) {
		this.formatName = formatName;
	}
	
	public String getFileExtensionName() {
		return fileExtensionName;
	}
	
	public void setFileExtensionName(String fileExtensionName) {
		this.fileExtensionName = fileExtensionName;
	}
}
