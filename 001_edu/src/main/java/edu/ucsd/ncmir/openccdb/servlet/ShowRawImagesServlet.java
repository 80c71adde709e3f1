package edu.ucsd.ncmir.openccdb.servlet;

import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.JDBCConnectionServices;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.LinkedList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * This servlet lists the images directly inside a given folder and marks
 * which of them belong to the given raw image set.
 *
 */
public class ShowRawImagesServlet extends HttpServlet {
    private Logger mylogger = null;
    private HashSet<String> displayableFileTypes = null;

    @Override
    public void init() throws ServletException {
        super.init();
        displayableFileTypes = new HashSet();
        displayableFileTypes.add("jpg");
        displayableFileTypes.add("jpeg");
        displayableFileTypes.add("png");
        displayableFileTypes.add("tif");
        displayableFileTypes.add("tiff");
        displayableFileTypes.add("gif");
        
        mylogger = Logger.getLogger("show_raw_images_log");
        mylogger.fatal("Logging for ShowRawImagesServlet has been successfully set up and ready!");
    }


    /** 
     * Processes requests for both HTTP <code>GET</code> and <code>POST</code>
     * methods.
     * 
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        Connection conn = null;
        try {
            String mpid = request.getParameter("mpid");
            String foldername = request.getParameter("folder");
            String imageSetIDStr = request.getParameter("iset_id");
            // A missing or non-numeric iset_id throws here before select_method is stored; the
            // forward in finally still happens.
            int currentImageSetID = Integer.parseInt(imageSetIDStr);
            if (request.getParameter("select_method") != null){
                // store this method, i.e, whether the method is used
                // for select a full image set, or select a subset of
                // the current raw image set
                request.setAttribute("select_method", request.getParameter("select_method"));
            }
            
            
            JDBCConnectionServices jdbc = new JDBCConnectionServices(getServletContext().getRealPath("/WEB-INF/classes/META-INF/persistence.xml"));
            conn = jdbc.getJDBCConnection();
            String query = "";
             // 1. Get all images (id + filepath) for the passed in foldername
             query = " select file_path, image_info_id from image_info ";
             query    += " where image_info_id in ";
             query    += " (";
             query    += "   select image_info_id from image_info ";
             query    += "   where mpid = ? and file_path like ? ";
             query    += "   order by file_path ";
             query    += " )";
             PreparedStatement folderStmt = conn.prepareStatement(query);
             folderStmt.setInt(1, Integer.parseInt(mpid));
             folderStmt.setString(2, "%" + foldername + "%");
             ResultSet rs = folderStmt.executeQuery();
             
             query = " select count(*) from raw_images ";
             // currentImageSetID is an int, so only its decimal form enters this text.
             query += " where raw_image_set_id=" + currentImageSetID + "  and image_info_id = ? ";
             PreparedStatement pstmt = conn.prepareStatement(query);
             
             // prepare 'id + file path name' for all image files directly
             // inside the folder plus whether the image belongs to the
             // current image set or not
             LinkedList<String> imageInfoIDs = new LinkedList();
             String filepath = null;

             // MIN_VALUE marks startIndex as not yet computed. It is taken from the first row and
             // reused for all rows.
             int startIndex = Integer.MIN_VALUE;
             while (rs.next()){
                 filepath = rs.getString("file_path");
                 if (startIndex == Integer.MIN_VALUE)
                     startIndex = filepath.indexOf(foldername)
                             + foldername.length() + 1;

                 // skip files that are inside deeper subdirectories
                 if (filepath.indexOf("/", startIndex) > 0) {
                    continue;
                 }
                 
                 ResultSet tempRs = null;
                 int belongToCurrentImageSet = 0;
                 
                 // check whether this image is part of the
                 // current raw_image_set or not
                 pstmt.setInt(1, rs.getInt("image_info_id"));
                 tempRs = pstmt.executeQuery();
                 // count(*) always returns exactly one row, so next() needs no check.
                 tempRs.next();
                 if (tempRs.getInt(1) > 0) {
                     belongToCurrentImageSet = 1;
                 } else {
                     belongToCurrentImageSet = 0;
                 }
                 // Each entry has the form "image_info_id|file name|1 or 0", e.g. "42|c.tif|1".
                 imageInfoIDs.add(rs.getInt("image_info_id") + "|"
                         + filepath.substring(startIndex) + "|"
                         + belongToCurrentImageSet);
             }
             rs.close();
             request.setAttribute("image_info_ids", imageInfoIDs);
             
             // 2. Get all image_info_ids that the current raw image set is based on
             query = " select image_info_id from dif_user_defined_imaget_sets_with_image_data "
                   + " where image_set_id= " + currentImageSetID;
             HashSet<String> currentImageinfos = new HashSet();
             
             ResultSet currentImageInfoRs = conn.createStatement().executeQuery(query);
             while (currentImageInfoRs.next()){
                 // The ids are stored as strings, so lookups against this set must use the string
                 // form.
                 currentImageinfos.add(currentImageInfoRs.getInt("image_info_id") + "");
             }
             request.setAttribute("current_image_info_ids", currentImageinfos);
             currentImageInfoRs.close();
        } catch (Exception e) {
            // The exception is logged and not rethrown, so the JSP gets only the attributes set
            // before the failure.
            mylogger.fatal(e.getClass().getName() + " was thrown -- Error: " + e.getMessage());
        }finally{
            try{
                // this is the best place to cleanup the connection
                if (conn != null && (conn.isClosed() == false)){
                    conn.close();
                    System.out.println("    DB connection cleanup was successfully performed!");
                }
            }catch(Exception e){
                mylogger.fatal(e.getClass().getName() + " was cause when trying to cleanup the DB connection -- Error: " + e.getMessage());
            }
            System.out.println("  about to forward to the viewer " + "/utils/show_raw_images.jsp");
            // Forwarding from finally means the viewer is shown even after an exception.
            request.getRequestDispatcher("/utils/show_raw_images.jsp").forward(request, response);
        }
    }

    /**
     * Get a queries instance for the staging persistence unit
     *
     * @param topLevelBean
     * @return queries object
     * @throws Exception
     */
    private Queries getQueries(DetailedDataInputSessionBean topLevelBean) throws Exception {
        Queries queries = new Queries("ccdb_jpa_staging_v2_2PU");
        return queries;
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
