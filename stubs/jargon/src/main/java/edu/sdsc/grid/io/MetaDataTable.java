// Stand-in for the SRB Jargon client API, written from 002_grid's callers: rows of (name, value), each with an operator.
package edu.sdsc.grid.io;

import java.io.IOException;

public class MetaDataTable
	{
	private int[] operators;
	private String[][] values;

	public MetaDataTable(int[] operators, String[][] values)
		{
		this.operators = operators;
		this.values = values;
		}

	public int getRowCount()
		{
		return this.values.length;
		}

	public int getColumnCount()
		{
		return 2;
		}

	public String getStringValue(int row, int column)
		{
		return this.values[row][column];
		}

	/**
	 *  true when every row of this table, as a condition, holds for some row of the given metadata
	 */
	public boolean matches(MetaDataTable metadata) throws IOException
		{
		for (int i = 0; i < getRowCount(); i++)
			{
			boolean found = false;
			for (int k = 0; metadata != null && k < metadata.getRowCount() && !found; k++)
				{
				found = metadata.getStringValue(k, 0).equals(getStringValue(i, 0))
					&& MetaDataCondition.test(metadata.getStringValue(k, 1), this.operators[i], getStringValue(i, 1));
				}
			if (!found)
				{
				return false;
				}
			}
		return true;
		}
	}
