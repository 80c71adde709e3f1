/*
 * Builds a JDBC connection from the EclipseLink connection properties in a persistence.xml file.
 * Both constructors find the file and parse it at once, storing the driver class, a connection URL
 * with user and password appended, and the persistence unit name. getJDBCConnection then opens one
 * Connection on its first call and returns that same object afterwards. cleanup closes it and
 * clears the URL.
 */
package edu.ucsd.ncmir.openccdb.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.portlet.PortletConfig;

import org.apache.log4j.Logger;

public class JDBCConnectionServices 
{
	private Logger mylogger = null;
	
	/**
	 * Cached connection shared by every caller of getJDBCConnection on this instance.
	 */
	private Connection conn = null;
	
	/**
	 * Full URL with user and password query parameters, set by extractConnectionInfo.
	 */
	private String connectionURL = null;
	private String driver = null;
	
	//this file is used to extract connection info: driver, URL, username and password
	private String persistenceFilepath = null;
	
	private String persistenceUnitName = null;
	
	//reads connection info from the given persistence.xml path
	public JDBCConnectionServices(String persistenceFilepath) throws Exception
	{
		this.persistenceFilepath = persistenceFilepath;
		
		mylogger = Logger.getLogger("default");
		
		extractConnectionInfo();
	}
	
	//locates persistence.xml inside the portlet's web application
	public JDBCConnectionServices(PortletConfig portletConfig) throws Exception
	{
		String persistenceFile = "/WEB-INF/classes/META-INF/persistence.xml";
		// getRealPath maps this path inside the deployed web application to a file system path
		// that FileReader can open.
		this.persistenceFilepath = portletConfig.getPortletContext().getRealPath(persistenceFile);
		
		mylogger = Logger.getLogger("default");
		
		extractConnectionInfo();
	}
	
	public Connection getJDBCConnection() throws Exception
	{
		//we only create a connection the first time this method is called
		if (conn != null)
		{  return(conn);  }
		
		try
		{
			// Loads the driver class named in the file so DriverManager can find it. A null or
			// unknown driver name fails here and is wrapped below.
			Class.forName(driver);  
			
			conn = DriverManager.getConnection(connectionURL);
		}
		catch(Exception e)
		{
			throw(new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() 
					+ ".getJDBCConnection() -- Error: " + e.getMessage()));
		}
		
		return(conn);
	}
	
	private void extractConnectionInfo() throws Exception
	{
		BufferedReader br = null;
		
		try
		{
			br = new BufferedReader(new FileReader(this.persistenceFilepath));
			
			String line = null;
			
			String username = null;
			String password = null;
			String url = null;
			
			int startIndex = 0;
			int endIndex = 0;
			
			String tempPersistenceTag = "<persistence-unit name=";
			
			// The scan matches strings line by line rather than parsing XML, so each property must
			// sit on one line, and a repeated key takes the last value read.
			while((line = br.readLine()) != null)
			{
				if (line.indexOf("<property") >= 0)
				{
					if (line.indexOf("eclipselink.jdbc.password") > 0)
					{
						// The value is the text between the last =" and the last quote on the
						// line, so value="dbuser"/> yields dbuser.
						startIndex = line.lastIndexOf("=\"");
						endIndex = line.lastIndexOf("\"");
						password = line.substring(startIndex+2, endIndex);
					}
					else if (line.indexOf("eclipselink.jdbc.user") >= 0)
					{
						startIndex = line.lastIndexOf("=\"");
						endIndex = line.lastIndexOf("\"");
						username = line.substring(startIndex+2, endIndex);
					}
					else if (line.indexOf("eclipselink.jdbc.driver") >= 0)
					{
						startIndex = line.lastIndexOf("=\"");
						endIndex = line.lastIndexOf("\"");
						driver = line.substring(startIndex+2, endIndex);
					}
					else if (line.indexOf("eclipselink.jdbc.url") >= 0)
					{
						startIndex = line.lastIndexOf("=\"");
						endIndex = line.lastIndexOf("\"");
						url = line.substring(startIndex+2, endIndex);
					}
				}
				else if (line.indexOf(tempPersistenceTag) >= 0)
				{
					// The extra 1 skips the opening quote, so name="unitPU" yields unitPU, cut at
					// the next quote.
					startIndex = line.indexOf(tempPersistenceTag) + tempPersistenceTag.length() + 1;
					endIndex = line.indexOf("\"", startIndex);
					this.persistenceUnitName = line.substring(startIndex, endIndex);
				}
			}
			
			// A property that was never found appears as the text null, e.g. a missing password
			// gives ...?user=dbuser&password=null.
			this.connectionURL = url + "?user=" + username + "&password=" + password;
		}
		catch(Exception e)
		{
			throw(new Exception(e.getClass().getName() + " was thrown from " 
					+ this.getClass().getName() + ".extractConnectionInfo() " + " -- Error: " + e.getMessage()));
		}
		finally
		{
			if (br != null)
			{  br.close();  }
		}
	}
	
	public void cleanup() throws Exception
	{
		try
		{
			if ((conn != null) && (!conn.isClosed()))
			{  conn.close();  }
			
			connectionURL = null;
		}
		catch(Exception e)
		{
			throw(new Exception(e.getClass().getName() + " was thrown from " 
					+ this.getClass().getName() + ".cleanup() " + " -- Error: " + e.getMessage()));
		}
	}
	
	public String getPersistenceUnitName()
	{  return(persistenceUnitName);  }  
}
