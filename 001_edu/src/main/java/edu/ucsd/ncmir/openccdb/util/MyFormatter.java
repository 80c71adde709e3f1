/*
 * Turns possibly-null strings, numbers and dates into display strings, with null mapped to an
 * empty string. Dates come out as month/day/year, as day-of-week, day, month, year, or as
 * year-month-day. Each form is made by splitting toString output or a SimpleDateFormat result into
 * tokens. All methods are static and stateless, and three of the date methods also print the raw
 * value to standard output.
 */
package edu.ucsd.ncmir.openccdb.util;

import java.math.BigInteger;
import java.sql.Date;

public class MyFormatter 
{
	public static String formatString(String str)
	{
		String result = "";
		
		if (str == null)
		{  result = "";  }
		else
		{  result = str;  }
		
		return(result);
	}
	
	public static String formatDate(Date date)
	{
		String result = "";
		
		if (date == null)
		{  result = "";  }
		else
		{  
			result = date.toString();
			
			//expected format is YYYY-MM-DD
			String[] temp = result.split("-");
			// Splitting on hyphens gives year, month and day in that order, which are rearranged
			// to MM/DD/YYYY with leading zeros kept.
			result = temp[1] + "/" + temp[2] + "/" + temp[0];
		}
		
		return(result);
	}
	
	public static String formatUtilDate(java.util.Date date)
	{
		String result = "";
		
		if (date == null)
		{  result = "";  }
		else
		{  
			// Formats in the JVM's default time zone before the same rearrangement.
			result = new java.text.SimpleDateFormat("yyyy-MM-dd").format(date);
			
			//expected format is YYYY-MM-DD
			String[] temp = result.split("-");
			result = temp[1] + "/" + temp[2] + "/" + temp[0];
		}
		
		return(result);
	}
	
	public static String formatDate(java.util.Date date)
	{
		String result = "";
		
		if (date == null)
		{  result = "";  }
		else
		{  
			result = date.toString();
			System.out.println("From " + (Thread.currentThread().getStackTrace()[1]).getMethodName() + ": date from DB is " + date.toString());
			
			// java.util.Date.toString gives six space-separated tokens, DOW MON DD HH:MM:SS TZ
			// YYYY, so the year is token 5.
			String[] temp = result.split(" ");
			
			if (temp.length > 5)
			{
				int month = 0;
				
				//1st element is day of week
				//2nd element is month
				//3rd element is day of month
				if (temp[1].equalsIgnoreCase("jan"))
				{  month = 1;  }
				else if (temp[1].equalsIgnoreCase("feb"))
				{  month = 2;  }
				else if (temp[1].equalsIgnoreCase("mar"))
				{  month = 3;  }
				else if (temp[1].equalsIgnoreCase("apr"))
				{  month = 4;  }
				else if (temp[1].equalsIgnoreCase("may"))
				{  month = 5;  }
				else if (temp[1].equalsIgnoreCase("jun"))
				{  month = 6;  }
				else if (temp[1].equalsIgnoreCase("jul"))
				{  month = 7;  }
				else if (temp[1].equalsIgnoreCase("aug"))
				{  month = 8;  }
				else if (temp[1].equalsIgnoreCase("sep"))
				{  month = 9;  }
				else if (temp[1].equalsIgnoreCase("oct"))
				{  month = 10;  }
				else if (temp[1].equalsIgnoreCase("nov"))
				{  month = 11;  }
				else if (temp[1].equalsIgnoreCase("dec"))
				{  month = 12;  }
				
				// The month is unpadded while the day keeps its zero, so a Feb token with day 05
				// gives 2/05/YYYY. An unrecognised month name leaves 0.
				result = month + "/" + temp[2] + "/" + temp[5];
			}
			else
			{
				//expected format is YYYY-MM-DD
				temp = result.split("-");
				// Reached when toString gives fewer than six tokens, as a java.sql.Date does when
				// passed through this java.util.Date parameter, because overload choice follows
				// the declared type.
				result = temp[1] + "/" + temp[2] + "/" + temp[0];
			}
		}
		
		
		return(result);
	}
	
	//convert java.util.Date to e.g. Wed, 16 Feb 2011
	public static String formatDateTo_DOW_MONTH_DATE_YEAR(java.util.Date date)
	{
		String result = "";
		
		if (date == null)
		{  result = "";  }
		else
		{  
			result = date.toString();
			System.out.println("From " + (Thread.currentThread().getStackTrace()[1]).getMethodName() + ": date from DB is " + date.toString());
			
			String[] temp = result.split(" ");
			
			// Requires the six-token toString layout; tokens 0, 2, 1 and 5 become DOW, DD MON
			// YYYY.
			result = temp[0] + ", " + temp[2] + " " + temp[1] + " " + temp[5];
		}
		
		return(result);
	}
	
	/**
	 * Uses Double's own string form, so a whole value such as 3 prints as 3.0.
	 */
	public static String formatDouble(Double value)
	{
		String result = null;
		
		if (value == null)
		{  result = "";  }
		else
		{  result = value.doubleValue() + "";  }
		
		return(result);
	}
	
	public static String formatInteger(Integer value)
	{
		String result = null;
		
		if (value == null)
		{  result = "";  }
		else
		{  result = value.intValue() + "";  }
		
		return(result);
	}
	
	public static String formatBigInteger(BigInteger value)
	{
		String result = null;
		
		if (value == null)
		{  result = "";  }
		else
		{  result = value + "";  }
		
		return(result);
	}
	
	//expect value of date is java.util.Date
	public static String formatDateToYYYY_MM_DD(java.util.Date date)
	{
		String result = "";
		
		if (date == null)
		{  result = "";  }
		else
		{  
			result = date.toString();
			System.out.println("From " + (Thread.currentThread().getStackTrace()[1]).getMethodName() + ": date from DB is " + date.toString());
			
			String[] temp = result.split(" ");
			
			// With fewer than six tokens the raw toString is returned, which for a java.sql.Date
			// is already YYYY-MM-DD.
			if (temp.length > 5)
			{
				String month = "";
				
				//1st element is day of week
				//2nd element is month
				//3rd element is day of month
				if (temp[1].equalsIgnoreCase("jan"))
				{  month = "01";  }
				else if (temp[1].equalsIgnoreCase("feb"))
				{  month = "02";  }
				else if (temp[1].equalsIgnoreCase("mar"))
				{  month = "03";  }
				else if (temp[1].equalsIgnoreCase("apr"))
				{  month = "04";  }
				else if (temp[1].equalsIgnoreCase("may"))
				{  month = "05";  }
				else if (temp[1].equalsIgnoreCase("jun"))
				{  month = "06";  }
				else if (temp[1].equalsIgnoreCase("jul"))
				{  month = "07";  }
				else if (temp[1].equalsIgnoreCase("aug"))
				{  month = "08";  }
				else if (temp[1].equalsIgnoreCase("sep"))
				{  month = "09";  }
				else if (temp[1].equalsIgnoreCase("oct"))
				{  month = "10";  }
				else if (temp[1].equalsIgnoreCase("nov"))
				{  month = "11";  }
				else if (temp[1].equalsIgnoreCase("dec"))
				{  month = "12";  }
				
				// The month comes back zero-padded, e.g. Feb with day 05 gives YYYY-02-05.
				result = temp[5] + "-" + month + "-" + temp[2];
			}
		}
		
		return(result);
	}
}
