// Stand-in for the SRB Jargon client API, written from 002_grid's callers: an error of the SRB server, with its type and standard message.
package edu.sdsc.grid.io.srb;

import java.io.IOException;

public class SRBException extends IOException
	{
	public static final int NO_CONNECTION = 1;
	public static final int NO_SUCH_OBJECT = 2;
	public static final int UNKNOWN_FIELD = 3;
	public static final int UNKNOWN_OPERATOR = 4;
	public static final int UNKNOWN_PERMISSION = 5;

	private static final String[] STANDARD_MESSAGES = {"", "cannot connect to the SRB server", "no such file or collection",
		"unknown catalogue field", "unknown query operator", "unknown access permission"};

	private int type;

	public SRBException(int type, String message)
		{
		super(message);
		this.type = type;
		}

	public int getType()
		{
		return this.type;
		}

	public String getStandardMessage()
		{
		return STANDARD_MESSAGES[this.type];
		}
	}
