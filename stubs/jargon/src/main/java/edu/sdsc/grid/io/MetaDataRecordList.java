// Stand-in for the SRB Jargon client API, written from 002_grid's callers: one record of a query result, its fields in order.
package edu.sdsc.grid.io;

import java.io.IOException;

public abstract class MetaDataRecordList
	{
	// the field type of the table-valued fields (the two "definable metadata" fields)
	private static final int TABLE = 14;
	private static final int STRING = 0;

	private String[] names;
	private Object[] values;

	protected MetaDataRecordList(String[] names, Object[] values)
		{
		this.names = names;
		this.values = values;
		}

	public int getFieldCount()
		{
		return this.names.length;
		}

	// the callers read it as the number of fields
	public int getRecordCount()
		{
		return getFieldCount();
		}

	public String getFieldName(int i)
		{
		return this.names[i];
		}

	public int getFieldType(int i)
		{
		return this.names[i].startsWith("definable metadata for") ? TABLE : STRING;
		}

	public String getStringValue(int i)
		{
		return this.values[i] instanceof String ? (String) this.values[i] : null;
		}

	public MetaDataTable getTableValue(int i)
		{
		return this.values[i] instanceof MetaDataTable ? (MetaDataTable) this.values[i] : null;
		}

	// a record of no query's result has no more pages
	public MetaDataRecordList[] getMoreResults() throws IOException
		{
		return null;
		}
	}
