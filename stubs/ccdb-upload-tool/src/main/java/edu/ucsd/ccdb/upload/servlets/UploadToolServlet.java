//stand-in for the separate CCDB upload tool (not available here), written from this project's callers (the product
//summary's "Upload tool" link of DetailedDataInputSessionBean.getFileUploadToolURL, and what the 2D image jobs read of an
//upload): GET ?session=<string> shows the product of that ccdb_upload_session row and a form of a folder name and image
//files; the POST stores each file as microscopy_<mpid>/<folder>/<file> under the setting ccdb.upload.root (default
//ccdb-upload under java.io.tmpdir) with its image_info row (a 100-pixel JPEG thumbnail) and a raw_images row in the
//product's original image set; its database is the setting ccdb.jdbc.url
package edu.ucsd.ccdb.upload.servlets;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

public class UploadToolServlet extends HttpServlet
{
	private static final long serialVersionUID = 1L;
	
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		try
		{
			Connection conn = this.getConnection();
			
			try
			{
				int mpid = this.getProductID(conn, request.getParameter("session"));
				if (mpid < 0)
				{
					response.sendError(HttpServletResponse.SC_FORBIDDEN, "Unknown upload session");
					return;
				}
				
				response.setContentType("text/html;charset=UTF-8");
				PrintWriter out = response.getWriter();
				out.println("<html><body><h3>Upload to product " + mpid + "</h3>");
				out.println("<form method=\"post\" enctype=\"multipart/form-data\">folder <input name=\"folder\"/>");
				out.println("images <input type=\"file\" name=\"file\" multiple/> <input type=\"submit\" value=\"Upload\"/></form></body></html>");
			}
			finally
			{
				conn.close();
			}
		}
		catch(Exception e)
		{
			throw new ServletException(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".doGet() -- Error: " + e.getMessage());
		}
	}
	
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		try
		{
			Connection conn = this.getConnection();
			
			try
			{
				int mpid = this.getProductID(conn, request.getParameter("session"));
				if (mpid < 0)
				{
					response.sendError(HttpServletResponse.SC_FORBIDDEN, "Unknown upload session");
					return;
				}
				
				conn.setAutoCommit(false);
				int imageSetID = this.getOriginalImageSetID(conn, mpid);
				File folder = new File(System.getProperty("ccdb.upload.root", new File(System.getProperty("java.io.tmpdir"), "ccdb-upload").getPath()), "microscopy_" + mpid + "/" + request.getParameter("folder"));
				folder.mkdirs();
				
				PreparedStatement imageStmt = conn.prepareStatement("insert into image_info (image_info_id, file_path, image_size, mpid, thumbnail_file) values (nextval('general_sequence'), ?, ?, ?, ?) returning image_info_id");
				PreparedStatement rawStmt = conn.prepareStatement("insert into raw_images (id, image_info_id, raw_image_set_id) values (nextval('general_sequence'), ?, ?)");
				StringBuilder stored = new StringBuilder();
				
				for (Part part : request.getParts())
				{
					if (part.getSubmittedFileName() == null || part.getSubmittedFileName().length() == 0)
						continue;
					
					File file = new File(folder, part.getSubmittedFileName());
					Files.copy(part.getInputStream(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
					imageStmt.setString(1, file.getPath());
					imageStmt.setLong(2, file.length());
					imageStmt.setInt(3, mpid);
					imageStmt.setBytes(4, this.getThumbnail(file));
					ResultSet rs = imageStmt.executeQuery();
					rs.next();
					rawStmt.setInt(1, rs.getInt(1));
					rawStmt.setInt(2, imageSetID);
					rawStmt.executeUpdate();
					stored.append(file.getPath() + " (image_info_id " + rs.getInt(1) + ", image set " + imageSetID + ")\n");
					rs.close();
				}
				
				conn.commit();
				response.setContentType("text/plain;charset=UTF-8");
				response.getWriter().print("Stored for product " + mpid + ":\n" + stored);
			}
			finally
			{
				conn.close();
			}
		}
		catch(Exception e)
		{
			throw new ServletException(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".doPost() -- Error: " + e.getMessage());
		}
	}
	
	private Connection getConnection() throws Exception
	{
		Class.forName("org.postgresql.Driver");
		return(DriverManager.getConnection(System.getProperty("ccdb.jdbc.url", "jdbc:postgresql://localhost:5432/ccdb?user=postgres")));
	}
	
	//the product of the upload session, -1 for none
	private int getProductID(Connection conn, String session) throws Exception
	{
		PreparedStatement pstmt = conn.prepareStatement("select mpid from ccdb_upload_session where session_string = ?");
		pstmt.setString(1, session);
		ResultSet rs = pstmt.executeQuery();
		int mpid = rs.next() ? rs.getInt("mpid") : -1;
		rs.close();
		return(mpid);
	}
	
	//the product's original image set, made when it has none
	private int getOriginalImageSetID(Connection conn, int mpid) throws Exception
	{
		PreparedStatement pstmt = conn.prepareStatement("select image_set_id from image_sets where mproduct_id = ? and original_set order by image_set_id");
		pstmt.setInt(1, mpid);
		ResultSet rs = pstmt.executeQuery();
		if (!rs.next())
		{
			rs.close();
			pstmt = conn.prepareStatement("insert into image_sets (image_set_id, mproduct_id, original_set) values (nextval('general_sequence'), ?, true) returning image_set_id");
			pstmt.setInt(1, mpid);
			rs = pstmt.executeQuery();
			rs.next();
		}
		int imageSetID = rs.getInt(1);
		rs.close();
		return(imageSetID);
	}
	
	//a 100-pixel square JPEG of the image, scaled to fit and centred on black
	private byte[] getThumbnail(File file) throws Exception
	{
		BufferedImage image = ImageIO.read(file);
		double scale = 100.0 / Math.max(image.getWidth(), image.getHeight());
		int width = (int) Math.round(image.getWidth() * scale);
		int height = (int) Math.round(image.getHeight() * scale);
		
		BufferedImage thumbnail = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = thumbnail.createGraphics();
		graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		graphics.drawImage(image, (100 - width) / 2, (100 - height) / 2, width, height, null);
		graphics.dispose();
		
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(thumbnail, "jpg", bytes);
		return(bytes.toByteArray());
	}
}
