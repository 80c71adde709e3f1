//stand-in for the getMicroscopyPermissionByUsername servlet of the separate CCDB permission service (not available
//here), written from this project's callers (test.CCDBPermissionServletTester, DataAccessUtil.getAccessibleProducts):
//reads a screen name (a serialized String) from the POST body and writes back the serialized Vector<MicroscopyPermission>
//of that screen name's rows of ccdb_permission_view; its database is the setting ccdb.jdbc.url
package edu.ucsd.ccdb.permissions.servlets;

import edu.ucsd.ccdb.permissions.datamodel.MicroscopyPermission;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetMicroscopyPermissionByUsername extends HttpServlet
{
	private static final long serialVersionUID = 1L;
	
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		try
		{
			ObjectInputStream inputFromClient = new ObjectInputStream(request.getInputStream());
			String screenName = (String) inputFromClient.readObject();
			
			Vector<MicroscopyPermission> permissions = new Vector<MicroscopyPermission>();
			
			Class.forName("org.postgresql.Driver");
			Connection conn = DriverManager.getConnection(System.getProperty("ccdb.jdbc.url", "jdbc:postgresql://localhost:5432/ccdb?user=postgres"));
			
			try
			{
				PreparedStatement pstmt = conn.prepareStatement("select * from ccdb_permission_view where portal_screenname = ? order by mpid");
				pstmt.setString(1, screenName);
				ResultSet rs = pstmt.executeQuery();
				
				while (rs.next())
				{
					MicroscopyPermission permission = new MicroscopyPermission();
					permission.setMpid(rs.getInt("mpid"));
					permission.setProjectId(rs.getInt("project_id"));
					permission.setImageBasename(rs.getString("image_basename"));
					permission.setCanRead(rs.getBoolean("canread"));
					permission.setCanWrite(rs.getBoolean("canwrite"));
					permission.setCanShare(rs.getBoolean("canshare"));
					permissions.add(permission);
				}
				
				rs.close();
			}
			finally
			{
				conn.close();
			}
			
			ObjectOutputStream outputToClient = new ObjectOutputStream(response.getOutputStream());
			outputToClient.writeObject(permissions);
			outputToClient.flush();
			outputToClient.close();
		}
		catch(Exception e)
		{
			throw new ServletException(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".doPost() -- Error: " + e.getMessage());
		}
	}
}
