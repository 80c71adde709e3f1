package edu.ucsd.ncmir.openccdb.servlet;

import edu.ucsd.ccdb.ontology.nif.client.DBService;
import edu.ucsd.ncmir.openccdb.fileupload.util.CCDBImage;
import edu.ucsd.ncmir.openccdb.fileupload.util.FileUploadHandler;
import edu.ucsd.ncmir.openccdb.fileupload.util.ThumbnailCreator;
import edu.ucsd.ncmir.openccdb.util.JDBCConnectionServices;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.log4j.Logger;

/**
 * Uploads an image, stores it with a thumbnail, and then shows the thumbnail page. GET is handled
 * exactly like POST.
 */
public class FileUploadToolServlet extends HttpServlet {

   /* Logger */
   private Logger mylogger = null;


   @Override
   public void init() throws ServletException {

      /* Get the Logger from config file */
      mylogger = Logger.getLogger(this.getClass());
   }


   /**
    * Forwards to the POST method, as both perform the same functionality for this tool.
    * 
    * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
    *      javax.servlet.http.HttpServletResponse)
    */
   @Override
   public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
   {
      this.doPost(request, response);
   }


   /**
    * @see HttpServlet#doPost(HttpServletRequest request,
    *      HttpServletResponse response)
    */
   @Override
   public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
   {
      String methodname = this.getClass().getName() + ".doPost()";

      // The user events come in here
      String eventName = request.getParameter("event");

      // e.g., pkid=4
      String primaryKeyValue = request.getParameter("pkid");

      // e.g., ftype=raw  --> get the correct table based on the file type
      String imageType = request.getParameter("ftype");
      
      String sessionID = null;
      // e.g., sid=4 --> this is browser session id from where the client comes from.  TODO: we don't need this right now.
      
      JDBCConnectionServices jdbcConnection = null;
      
      // the table primary key for displaying the thumbnail
      int pkValueForThumbnail = Integer.MIN_VALUE;  // this can be overwritten after an image is uploaded.
        
      if (primaryKeyValue == null) {
         // no primary key given: fall back to the browser session id
         sessionID = request.getParameter("sid");
      }

      try {
         
         String viewerURL = "";

         System.out.println("DBG: ---- event = " + eventName);

         // The "event" parameter must be present. "init" only shows the form and "upload" stores
         // the image. Any other value does neither, but still reaches the display step below.
         if (eventName.equals("init")) { // for viewing the JSP page only

            request.setAttribute("included_page", "uploadForm.jsp");

         } 
         
         else if (eventName.equals("upload")) { // for doing the upload -- this will go the data base!             

            // Connection settings are read from persistence.xml under the web app's real path. The
            // connection is released in the finally block.
            jdbcConnection = new JDBCConnectionServices(getServletContext().getRealPath("/WEB-INF/classes/META-INF/persistence.xml"));

            Connection conn = jdbcConnection.getJDBCConnection();
            
            FileUploadHandler handler = new FileUploadHandler();
            System.out.println("About to upload file...");
            // The order matters. The stored file name feeds thumbnail generation, both names are
            // then written by updateTables, and its return value becomes the key shown in the
            // thumbnail URL.
            String uploadedFile = handler.storeImageToFile(request, getServletContext(), conn);       // store uploaded image
            mylogger.info("Done uploading file " + uploadedFile);
            
            System.out.println("About to create thumbnail...");
            ThumbnailCreator tc = new ThumbnailCreator();
            // Makes a square jpg thumbnail using the size argument 100. Its file name is derived
            // from the uploaded file's name.
            String thumbnailFile = tc.generateSquareThumbnail(uploadedFile,
                    tc.generateThumbnailFileName(uploadedFile), 100, "jpg");
            mylogger.info("Done creating thumbnail file " + thumbnailFile);
            
            System.out.println("About to update the table(s)...");
            // update the current table setting the file name
            pkValueForThumbnail = handler.updateTables(request, conn, uploadedFile, thumbnailFile);
            mylogger.info("Done updating the table(s)...");
         }

         // for display
         imageType = request.getParameter("ftype");
         String srcTablename = "";
         // note: what if we have other types to add? need to look at table names, etc. and add cases?
         if (imageType.equals("raw"))   srcTablename = "image_sets";
         else if (imageType.equals("recon"))  srcTablename = "reconstructions";
         else if (imageType.equals("seg"))  srcTablename = "segmentation";
         // Example: ftype=recon with updateTables returning 12 gives
         // "/openccdbdif-portlet/RetrieveImageFromDB?src=reconstructions&type=thumbnail&pk=12".
         // Without an upload the key stays Integer.MIN_VALUE, so the URL ends in pk=-2147483648.
         request.setAttribute("thumbnail_url", "/openccdbdif-portlet/RetrieveImageFromDB?src=" + srcTablename + "&type=thumbnail&pk=" + pkValueForThumbnail);

         viewerURL = "/file_upload_tool/display_thumbnail_from_db.jsp";
                     
         RequestDispatcher rd = request.getRequestDispatcher(viewerURL);

         if (rd == null)
            this.log("**** ERROR: In HandlerBase._dispatch(): rd is null! getURL() returned: " + viewerURL);
         
         rd.forward(request, response);
         

      } catch (Exception e) {
         // Only the class name and message reach the ServletException; the cause is not chained.
         mylogger.fatal(e.getClass().getName() + " was thrown -- Error: " + e.getMessage());
         throw new ServletException(e.getClass().getName() + " was thrown from " + methodname + ".  Error: " + e.getMessage());
      } finally {
         try {
            // Cleanup errors are logged and never rethrown.
            if (jdbcConnection != null) jdbcConnection.cleanup();
         } catch (Exception e) {
            mylogger.fatal(e.getClass().getName() + " was thrown when trying to cleanup the DB connection -- Error: " + e.getMessage());
         }
      }

   }


   /**
    * Sets up for an appropriate message display.
    * @param request
    * @param message
    * @param goBackURL
    */
   public void prepareForMessageDisplay(HttpServletRequest request, String message, String goBackURL) {
      // These three attributes are what the message page reads, and included_page selects
      // display_message.jsp.
      request.setAttribute("message", message);
      request.setAttribute("included_page", "display_message.jsp");
      request.setAttribute("go_back_URL", goBackURL);
   }


   /**
    * TODO: this method needs more work ...
    * @return the value of the "go_back_url" form field, or null if there is none
    * @throws java.lang.Exception
    */
   public String getGoBackURL(HttpServletRequest request) throws Exception {
      // Parses the request as multipart with commons-fileupload and returns the first form field
      // named "go_back_url", or null. Parsing reads the request body. A FileUploadException,
      // including one for a non-multipart request, is rethrown as a plain Exception.
      String resultURL = null;
      System.out.println("DBG ---- about to execute getGoBackURL()");
      try {
         Enumeration e = request.getParameterNames();
         String param = null;
         while (e.hasMoreElements()) {
            param = (String) e.nextElement();
            System.out.println(" ***************** param name = " + param);
         }

         // Create a factory for disk-based file items
         FileItemFactory factory = new DiskFileItemFactory();
         System.out.println("DBG ---- just done creating factory");

         // Create a new file upload handler
         ServletFileUpload upload = new ServletFileUpload(factory);
         System.out.println("DBG ---- step 3");

         // Parse the request
         List/* FileItem */items = upload.parseRequest(request);

         System.out.println("DBG --- items.size = " + items.size());

         // Process the uploaded items
         Iterator itorator = items.iterator();
         String fieldname = "";
         String fieldValue = "";
         while (itorator.hasNext())
         {
            FileItem item = (FileItem) itorator.next();
            System.out.println("Testing ...... testing ........ fieldname, value = " + item.getFieldName() + ", "
                     + item.getString());
            if (item.isFormField())
            {
               System.out.println("fieldname, value = " + item.getFieldName() + ", " + item.getString()
                        + " is a form field.");
               fieldname = item.getFieldName();
               fieldValue = item.getString();
               // The break makes the first matching field win over any later duplicate.
               if (fieldname != null && fieldname.equals("go_back_url")) {
                  resultURL = fieldValue;
                  break;
               }
            }
         }

      } catch (FileUploadException ex) {
         throw new Exception(ex.getClass().getName() + " was thrown from " + this.getClass().getName() +
                 ".getGoBackURL() -- Error: " + ex.getMessage()); 
      }

      return resultURL;
   }

   
   /**
    * Streams the display image of the given type for product mpID. mpID must parse as an int. When
    * no row holds a non-null image, nothing is written and the response is left as it was.
    */
   public void serveDisplayImageFromDB(DBService dbService, String mpID, String imageType, HttpServletResponse response) throws Exception {
      String methodname = this.getClass().getName() + ".serveDisplayImageFromDB()";
      Connection conn = null;

      try {
         String query = "";
         String fieldname = "";
         String outputFilename = "";   // image file name has a naming convention according to this specification -- see code below
         if (imageType != null)  {
            if (imageType.equals("raw")) {
               fieldname = "r_display_file";
               outputFilename = mpID + "_raw_512x512.jpg";
            }
            else if (imageType.equals("recon")) {
               fieldname = "v_display_file";
               outputFilename = mpID + "_recon_512x512.jpg";
            }
            else if (imageType.equals("seg")) {
               fieldname = "s_display_file";
               outputFilename = mpID + "_seg_512x512.jpg";
            }
         }
         // The column name comes only from the fixed choices above, and mpID is bound as a
         // parameter. Example: type "raw" with mpID "42" selects r_display_file and names the file
         // "42_raw_512x512.jpg".
         query = " SELECT " + fieldname + " FROM web_image_files WHERE mproduct_id=?";
 
         conn = dbService.getConnection();
         PreparedStatement pstmt = conn.prepareStatement(query);
         pstmt.setInt(1, Integer.parseInt(mpID));
         
         boolean imageExists = false;
         ResultSet rs = pstmt.executeQuery();
         InputStream is = null;
         // The scan stops at the first row whose image column is not null.
         while (rs.next()) {
            is = rs.getBinaryStream(1);   
            if (is != null) {
               imageExists = true;
               break;
            }
         }
         if (imageExists) {  // display image in browser
            CCDBImage image = new CCDBImage();
            image.setOutputFilename(outputFilename);
            image.parseImageContent(is);

            long contentLength = (int) image.getImageContentLength();
            ByteArrayInputStream input = new ByteArrayInputStream(image.getImageContent());

            // reset clears any buffered body and headers so that only the image headers set below
            // are sent. It throws IllegalStateException if the response is already committed.
            response.reset();
            response.setContentLength((int) contentLength);
            response.setContentType("");  // "" --> this will take the client browser's default
            response.setHeader("Content-disposition", "inline; filename=\"" + image.getOutputFilename() + "\"");

            BufferedOutputStream bos = new BufferedOutputStream(response.getOutputStream());

            // Writes exactly contentLength bytes, one at a time, from the in-memory copy of the
            // image.
            while (contentLength-- > 0) {
               bos.write(input.read());
            }
            bos.flush();
         }
      } catch (Exception e) {
         throw new Exception(e.getClass().getName() + " was thrown from " + methodname +
                 " -- Error: " +
                 e.getMessage());
      } finally {
         // Only the connection is closed here; it is closed whether or not an exception occurred.
         if (conn != null) conn.close();
      }
   }

}
