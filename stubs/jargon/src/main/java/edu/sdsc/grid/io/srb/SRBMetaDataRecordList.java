// Stand-in for the SRB Jargon client API, written from 002_grid's callers: a record of SRB fields, on one page of a query's result.
package edu.sdsc.grid.io.srb;

import edu.sdsc.grid.io.MetaDataField;
import edu.sdsc.grid.io.MetaDataRecordList;
import edu.sdsc.grid.io.MetaDataTable;

public class SRBMetaDataRecordList extends MetaDataRecordList
	{
	// the next page of the query's result, null on the last one
	MetaDataRecordList[] morePages;

	public SRBMetaDataRecordList(MetaDataField field, MetaDataTable table)
		{
		super(new String[] {field.getName()}, new Object[] {table});
		}

	SRBMetaDataRecordList(String[] names, Object[] values)
		{
		super(names, values);
		}

	public MetaDataRecordList[] getMoreResults()
		{
		return this.morePages;
		}
	}
