package edu.ucsd.ncmir.openccdb.test;

import edu.ucsd.ccdb.permissions.datamodel.MicroscopyPermission;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

public class CCDBPermissionServletTester {

	public static void main(String[] args) 
	{
		try
		{
			String host = "localhost:8080";
			
			String surl = "http://" + host + "/CCDBPermissionServlets/getMicroscopyPermissionByUsername";
			
			URL url = new URL(surl);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	
			// Connection has to be open for writing
			conn.setDoOutput(true);
			// POST instead of GET method
			conn.setRequestMethod("POST");
	
			// We need two streams here (responses and request)
			// an OutputStream to send data
			ObjectOutputStream outputToServlet = new ObjectOutputStream(conn.getOutputStream());
			
			outputToServlet.writeObject("sample_user");
			outputToServlet.flush();
			// The whole request body must be written and the stream closed before
			// getInputStream(), which sends the POST and waits for the reply.
			outputToServlet.close();
			// here we deal with servlet (receiving data)
	
			ObjectInputStream inputFromServlet = new ObjectInputStream(conn.getInputStream());
			Object o = inputFromServlet.readObject();
			// Unchecked cast: anything that is not a Vector fails here, but the element types are
			// never checked because println only calls toString().
			Vector<MicroscopyPermission> vmp = (Vector<MicroscopyPermission>)o;
			System.out.println(vmp);
			
		}
		catch(Exception e)
		{  e.printStackTrace();  }
	}

}
