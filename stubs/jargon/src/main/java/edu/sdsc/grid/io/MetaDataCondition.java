// Stand-in for the SRB Jargon client API, written from 002_grid's callers: a condition on a catalogue field.
package edu.sdsc.grid.io;

import edu.sdsc.grid.io.srb.SRBException;

import java.util.regex.Pattern;

public class MetaDataCondition
	{
	// the operator codes as 002_grid maps them (QueryMetaData.getOperand)
	public static final int EQUAL = 0;
	private static final int LESS_THAN = 2;
	private static final int GREATER_THAN = 3;
	private static final int LESS_OR_EQUAL = 4;
	private static final int GREATER_OR_EQUAL = 5;
	private static final int NOT_EQUAL = 8;
	private static final int LIKE = 10;
	private static final int NOT_LIKE = 11;

	private String fieldName;
	private int operator;
	private String value;
	private MetaDataTable table;

	MetaDataCondition(String fieldName, int operator, String value, MetaDataTable table)
		{
		this.fieldName = fieldName;
		this.operator = operator;
		this.value = value;
		this.table = table;
		}

	public String getFieldName()
		{
		return this.fieldName;
		}

	public int getOperator()
		{
		return this.operator;
		}

	public String getStringValue()
		{
		return this.value;
		}

	public MetaDataTable getTableValue()
		{
		return this.table;
		}

	/**
	 *  compares a catalogue value with an operand: as numbers when both are numbers, else as strings;
	 *  like takes SQL wildcards (% any, _ one character)
	 */
	public static boolean test(String value, int operator, String operand) throws SRBException
		{
		if (value == null || operand == null)
			{
			return false;
			}
		if (operator == LIKE || operator == NOT_LIKE)
			{
			StringBuffer regex = new StringBuffer();
			for (char c : operand.toCharArray())
				{
				regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote("" + c));
				}
			return value.matches(regex.toString()) == (operator == LIKE);
			}
		int order;
		try
			{
			order = Double.compare(Double.parseDouble(value), Double.parseDouble(operand));
			}
		catch (NumberFormatException e)
			{
			order = value.compareTo(operand);
			}
		switch (operator)
			{
			case EQUAL: return order == 0;
			case NOT_EQUAL: return order != 0;
			case LESS_THAN: return order < 0;
			case GREATER_THAN: return order > 0;
			case LESS_OR_EQUAL: return order <= 0;
			case GREATER_OR_EQUAL: return order >= 0;
			}
		throw new SRBException(SRBException.UNKNOWN_OPERATOR, "operator " + operator);
		}
	}
