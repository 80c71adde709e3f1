// Stand-in for the SRB Jargon client API, written from 002_grid's callers: a catalogue field, as SRBMetaDataSet.getField gives it.
package edu.sdsc.grid.io;

public class MetaDataField
	{
	private String name;

	public MetaDataField(String name)
		{
		this.name = name;
		}

	public String getName()
		{
		return this.name;
		}
	}
