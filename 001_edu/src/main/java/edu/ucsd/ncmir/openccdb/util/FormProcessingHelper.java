/*
 * Reads form parameters from a portlet ActionRequest and turns them into strings, numbers or
 * looked-up entities, using null or "-1" when a field is absent or empty. Each method takes only
 * the first value of a multi-valued parameter and keeps no state between calls.
 */
package edu.ucsd.ncmir.openccdb.util;

import java.math.BigInteger;

import javax.portlet.ActionRequest;

public class FormProcessingHelper 
{
	public FormProcessingHelper()
	{
		
	}
	
	public String getSelectedItemFromDropDownList(ActionRequest request, String selectName) throws Exception
	{
		String result = null;
		
		String[] selectedItemValue = request.getParameterValues(selectName);
	
		// A missing or valueless parameter gives the sentinel "-1" rather than null.
		if ((selectedItemValue != null) && (selectedItemValue.length > 0))
		{  result = selectedItemValue[0];  }
		else
		{  result = "-1";  }
		
		return(result);
	}
	
	public Object getSelectedItemFromDropDownList(ActionRequest request, String selectName, Class entityname, Queries queries) throws Exception
	{
		Object result = null;
		
		String[] selectedItemValue = request.getParameterValues(selectName);
	
		String value = null;
		if ((selectedItemValue != null) && (selectedItemValue.length > 0))
		{
			value = selectedItemValue[0];
			// A value such as "7" fetches entity 7 through queries.find, while "0" or "-3" gives
			// null with no lookup. Non-numeric text throws NumberFormatException.
			if (Integer.parseInt(value) > 0)
			{  result = queries.find(entityname, Integer.parseInt(value));  }
			else
			{  result = null;  }
		}
		else
		{  result = null;  }
		
		return(result);
	}
	
	public String getSelectedStringItemFromDropDownList(ActionRequest request, String selectName) throws Exception
	{
		String result = null;
		
		String[] selectedItemValue = request.getParameterValues(selectName);
	
		if ((selectedItemValue != null) && (selectedItemValue.length > 0))
		{  result = selectedItemValue[0];  }
		else
		{  result = null;  }
		
		return(result);
	}
	
	public Double getDoubleValueFromFormElement(String elementName, ActionRequest request)
	{
		Double myDouble = null;
		
		String temp = request.getParameter(elementName);
		// An empty string gives null, but other text that Double cannot parse, such as "abc",
		// throws NumberFormatException.
		if ((temp != null) && (temp.length() > 0))
		{  myDouble = new Double(temp);  }
		else
		{  myDouble = null;  }
		
		return(myDouble);
	}
	
	public BigInteger getBigInteger(String inputName, ActionRequest request)
	{
		BigInteger myInt = null;
		
		String temp = request.getParameter(inputName);
		if ((temp != null) && (temp.length() > 0))
		{  myInt = new BigInteger(temp);  }
		else
		{  myInt = null;  }
		
		return(myInt);
	}
	
	public boolean isANumber(String str)
	{
		boolean result = false;
		
			// Null and blank strings are rejected first. After that, any text Double.parseDouble
			// accepts counts, so "3.5", "-2" and "1e3" all return true.
			if (str == null)
			{  return(false);  }
			
			if (str.trim().length() < 1)
			{  return(false);  }
		
		try
		{
			Double.parseDouble(str);
			result = true;
		}
		catch(NumberFormatException e)
		{  result = false;  }
		
		return(result);
	}
}
