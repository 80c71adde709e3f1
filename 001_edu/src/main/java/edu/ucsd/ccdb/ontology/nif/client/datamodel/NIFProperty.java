package edu.ucsd.ccdb.ontology.nif.client.datamodel;

/*
 * One of the other properties of a NIF class: its name and value.
 */
public class NIFProperty {

	private String name = null;
	private String value = null;

	public NIFProperty() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
