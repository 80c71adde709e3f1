// Stand-in for the SRB Jargon client API, written from 002_grid's callers: the catalogue fields of SRB.
package edu.sdsc.grid.io.srb;

import edu.sdsc.grid.io.MetaDataField;
import edu.sdsc.grid.io.MetaDataSet;

public class SRBMetaDataSet extends MetaDataSet
	{
	public static MetaDataField getField(String name)
		{
		return new MetaDataField(name);
		}
	}
