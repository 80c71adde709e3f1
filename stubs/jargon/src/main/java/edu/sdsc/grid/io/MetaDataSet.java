// Stand-in for the SRB Jargon client API, written from 002_grid's callers: builds selections and conditions.
package edu.sdsc.grid.io;

public class MetaDataSet
	{
	public static MetaDataSelect newSelection(String fieldName)
		{
		return new MetaDataSelect(fieldName);
		}

	public static MetaDataSelect[] newSelection(String[] fieldNames)
		{
		MetaDataSelect[] selects = new MetaDataSelect[fieldNames.length];
		for (int i = 0; i < fieldNames.length; i++)
			{
			selects[i] = newSelection(fieldNames[i]);
			}
		return selects;
		}

	public static MetaDataCondition newCondition(String fieldName, int operator, String value)
		{
		return new MetaDataCondition(fieldName, operator, value, null);
		}

	/**
	 *  a condition on a table-valued field: every row (name, value) of the table must hold
	 */
	public static MetaDataCondition newCondition(String fieldName, MetaDataTable table)
		{
		return new MetaDataCondition(fieldName, MetaDataCondition.EQUAL, null, table);
		}
	}
