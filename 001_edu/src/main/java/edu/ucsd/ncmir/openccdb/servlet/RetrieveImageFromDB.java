package edu.ucsd.ncmir.openccdb.servlet;

import edu.ucsd.ncmir.openccdb.util.JDBCConnectionServices;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The purpose of this servlet is to retrieve an image (or a thumbnail)
 * out of the DB for a certain table / object by passing in the table name,
 * the image type (thumbnail or display image), and the pk value.
 */
public class RetrieveImageFromDB extends HttpServlet {
   
    /** 
     * Processes requests for both HTTP <code>GET</code> and <code>POST</code>
     * methods.
     * 
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        JDBCConnectionServices jdbc = null;
        InputStream is = null;
        try {
            
            // A new JDBC service is created per request from the deployed persistence.xml.
            jdbc = new JDBCConnectionServices(getServletContext().getRealPath("/WEB-INF/classes/META-INF/persistence.xml"));
            Connection conn = jdbc.getJDBCConnection();
            
            String sourceTable = request.getParameter("src");
            String imageType   = request.getParameter("type");
            String pkValue     = request.getParameter("pk");
            
            String pkColumnname = null, imageColumnname = null;
            String sectionName = "";
            String query = "";
            
            // A missing src throws a NullPointerException, which surfaces as a ServletException.
            // Any type other than "thumbnail" selects the display column. A missing type throws
            // once a known table is matched.
            if (sourceTable.equals("image_info")){
                sectionName = "Image info";
                pkColumnname = "image_info_id";
            
                if (imageType.equals("thumbnail")){
                    imageColumnname = "thumbnail_file";
                }else{
                    imageColumnname = "display_file";
                }
            }else if (sourceTable.equals("image_sets")){
                sectionName = "Image set";

                pkColumnname = "image_set_id";
            
                if (imageType.equals("thumbnail")){
                    imageColumnname = "raw_thumbnail_file";
                }else{
                    imageColumnname = "raw_display_file";
                }
                
            }else if (sourceTable.equals("super_reconstructions")){
                sectionName = "Reconstruction";
                pkColumnname = "super_recon_id";
                
                if (imageType.equals("thumbnail")){
                    imageColumnname = "recon_thumnail_file";
                }else{
                    imageColumnname = "recon_display_file";
                }
            }else if (sourceTable.equals("reconstructions") || sourceTable.equals("reconstruction")){
                sectionName = "Reconstruction";
                pkColumnname = "recon_id";
                
                if (imageType.equals("thumbnail")){
                    imageColumnname = "recon_thumbnail_file";
                }else{
                    imageColumnname = "recon_display_file";
                }
            }else if (sourceTable.equals("segmentation")){
                sectionName = "Segmentation";
                pkColumnname = "seg_id";
                
                if (imageType.equals("thumbnail")){
                    imageColumnname = "seg_thumbnail_file";
                }else{
                    imageColumnname = "seg_display_file";
                }
            }
            
            // build query to get the correct column
            query =  " SELECT " + imageColumnname + " FROM " + sourceTable;
            query += " WHERE  " + pkColumnname + "=?";
            System.out.println("  about to execute query " + query);
            
            // a source table that none of the above names has no image
            ResultSet rs = null;
            if (pkColumnname != null){
                PreparedStatement stmt = conn.prepareStatement(query);
                // A missing or non-numeric pk makes parseInt throw.
                stmt.setInt(1, Integer.parseInt(pkValue));
                rs = stmt.executeQuery();
            }
            
            
            // Only the first matching row is read.
            if (rs != null && rs.next()){
                is = rs.getBinaryStream(1);
                
                byte[] buffer = new byte[1024];
                int bytesRead = 0;
                
                OutputStream os = response.getOutputStream();
                
                // A SQL NULL in the column gives a null stream here, and the else branch then
                // sends the placeholder image.
                if (is != null){
                    boolean hasByte = false, contentTypeSet = false;
                    while ((bytesRead = is.read(buffer)) > 0) {
                        // The content type is set only when the stored value has at least one
                        // byte; both placeholder paths write without setting it.
                        if ( !contentTypeSet){
                            contentTypeSet = true;
                            response.setContentType("image/jpeg");
                        }
                        os.write(buffer, 0, bytesRead);
                        hasByte = true;
                    }
                    // A non-null but zero-length value is replaced by the placeholder image.
                    if (!hasByte){
                        is.close();
                        is = new FileInputStream(new File(getServletContext().getRealPath("/images/thumbnail_na.jpg")));
                        while ((bytesRead = is.read(buffer)) > 0) {
                            os.write(buffer, 0, bytesRead);
                        }
                    }
                }else{
                    System.out.println("no thumbnail is available/applicable...");
                    is = new FileInputStream(new File(getServletContext().getRealPath("/images/thumbnail_na.jpg")));
                    System.out.println("just created the is object...");
                    while ((bytesRead = is.read(buffer)) > 0) {
                        os.write(buffer, 0, bytesRead);
                    }
                    System.out.println("just finished outputing the thumbnail_na.jpg out to the output stream!");
                }

                if (os != null) {
                    os.flush();
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
            }else{
                // An unknown table or a pk with no row gets an HTML text instead of image bytes.
                response.setContentType("text/html; charset=UTF-8");
                PrintWriter out = response.getWriter();
                String text = "";
                if (imageType.equals("thumbnail")){
                    text = "Thumbnail";
                }else{
                    text = "Image";
                }
                out.println("<span style=\"color:grey\">" + text + " not available</span>");
            }
            if (rs != null){
                rs.close();
            }
            // This close runs only on the success path. On exceptions only jdbc.cleanup() in
            // finally runs.
            conn.close();
            System.out.println("done processing for "  + sectionName + " " + pkValue);
        } catch (Exception e) {
            System.out.println(e.getClass().getName() + " was thrown from " 
                    + this.getClass().getName() + ".processRequest() " 
                    + " -- Error: " + e.getMessage());
            // Only the class name and message are carried over; the original exception is not
            // attached as the cause.
            throw new ServletException(e.getClass().getName() + " was thrown from " 
                    + this.getClass().getName() + ".processRequest() " 
                    + " -- Error: " + e.getMessage());
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (jdbc != null) {
                    jdbc.cleanup();
                }
            } catch (Exception e) {
                System.out.println(e.getClass().getName() + " was thrown when trying to cleanup the DB connection -- Error: " + e.getMessage());
            }
        }
    }




    // <editor-fold defaultstate="collapsed" desc="HttpServlet methods. Click on the + sign on the left to edit the code.">
    /** 
     * Handles the HTTP <code>GET</code> method.
     * 
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    /** 
     * Handles the HTTP <code>POST</code> method.
     * 
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    /** 
     * Returns a short description of the servlet.
     * 
     * @return a String containing servlet description
     */
    @Override
    public String getServletInfo() {
        return "Short description";
    }// </editor-fold>

}
