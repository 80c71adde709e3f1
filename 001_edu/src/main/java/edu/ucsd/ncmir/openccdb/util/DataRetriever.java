/*
 * Guards a product thumbnail lookup: the permission must be non-null and allow reading, or an
 * exception is raised, and the result is an insertion-ordered string map.
 */
package edu.ucsd.ncmir.openccdb.util;

import edu.ucsd.ncmir.openccdb.ProductPermission;

import java.util.LinkedHashMap;
import java.util.Vector;

public class DataRetriever 
{
	public void retrieveProjectProductListing(Vector<Vector> projects) throws Exception
	{
		
	}
	
	public LinkedHashMap<String, String> getReconAndSegThumbnails(int productID, ProductPermission productPermission) throws Exception
	{
		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
		
		try
		{
			if (productPermission == null)
			{  throw(new Exception("From " + this.getClass().getName() + ".getThumbnails(): the product permission is null!"));  }
			
			if (!productPermission.canRead())
			{  throw(new Exception("From " + this.getClass().getName() + ".getThumbnails(): Inefficient permissions!"));  }
			
			
		}
		catch(Exception e)
		{
			// The failed checks above are caught here too, so their text ends up nested, e.g.
			// java.lang.Exception was thrown from ...getThumbnails() -- Error: From
			// ...getThumbnails(): the product permission is null!
			throw(new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getThumbnails() -- Error: " + e.getMessage()));
		}
		
		return(result);
	}
}
