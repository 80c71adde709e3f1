// Stand-in for the SRB Jargon client API, written from 002_grid's callers: a record of SRB fields.
package edu.sdsc.grid.io.srb;

import edu.sdsc.grid.io.MetaDataField;
import edu.sdsc.grid.io.MetaDataRecordList;
import edu.sdsc.grid.io.MetaDataTable;

public class SRBMetaDataRecordList extends MetaDataRecordList
	{
	public SRBMetaDataRecordList(MetaDataField field, MetaDataTable table)
		{
		super(new String[] {field.getName()}, new Object[] {table});
		}

	SRBMetaDataRecordList(String[] names, Object[] values)
		{
		super(names, values);
		}
	}
