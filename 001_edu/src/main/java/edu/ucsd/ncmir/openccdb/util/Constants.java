/*
 * Holds shared integer and string codes for product listing tabs, product visibility stages and
 * microscopy section types. It also offers a lookup that reads a single value from the web
 * application's global properties file.
 */
package edu.ucsd.ncmir.openccdb.util;

import java.io.FileInputStream;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.servlet.ServletConfig;

public class Constants 
{
	public final static String VERSION = "2.2.6";
	
	//possible states of products listing tabs
	public final static int PRODUCTS_LISTING_MY_OWN = 1;
	public final static int PRODUCTS_LISTING_COLLABORATION = 2;
	public final static int PRODUCTS_LISTING_MY_FAVORTIES = 3;
	public final static int PRODUCTS_LISTING_HISTORY = 4;
	public final static int PRODUCTS_LISTING_DATASET_LOOKUP = 5;
	
	public static final String TOP_LEVEL_SESSION_BEAN = "LIFERAY_SHARED_dif_top_level_bean";
	
	public static final String GENERAL_SEQUENCE_NAME = "general_sequence";
	
	/**
	 * Visibility stages are spaced ten apart and rise from data input to published.
	 */
	public static final int PRODUCT_VISIBILITY_DATA_INPUT = 10;
	public static final int PRODUCT_VISIBILITY_SUBMITED = 20;
	public static final int PRODUCT_VISIBILITY_CURATED = 30;
	public static final int PRODUCT_VISIBILITY_PUBLISHED = 40;
	
	//identify the type of Microscopy Section
	public static final int IMAGE_2D_SECTION = 1;
	public static final int RECON_SECTION = 2;
	public static final int SEG_SECTION = 3;
	
	public Constants()
	{
		
	}
	
	public String getGlobalValue(String propertyName, ServletConfig config) throws Exception
	{
		String result = null;
		
		try
		{
			// The file is opened and parsed again on every call, and getRealPath resolves it
			// inside the deployed application. The stream can be closed before the lookup because
			// the bundle has already read all entries.
			FileInputStream in = new FileInputStream(config.getServletContext().getRealPath("/WEB-INF/config/global_values.properties"));
			ResourceBundle rb = new PropertyResourceBundle(in);
			in.close();
			result = rb.getString(propertyName);
		}
		catch(Exception e)
		{
			// A missing file or a missing key ends here and is rethrown as a plain Exception
			// carrying the original class name, this method's name taken from the stack trace, and
			// the original message.
			throw(new Exception(e.getClass().getName() + " was thrown from " + (Thread.currentThread().getStackTrace()[1]).getMethodName() + "() -- Error: " + e.getMessage()));
		}
		
		return(result);
	}
}
