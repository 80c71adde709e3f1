// Stand-in for the SRB Jargon client API, written from 002_grid's callers: a catalogue field to select.
package edu.sdsc.grid.io;

public class MetaDataSelect
	{
	private String fieldName;

	MetaDataSelect(String fieldName)
		{
		this.fieldName = fieldName;
		}

	public String getFieldName()
		{
		return this.fieldName;
		}
	}
