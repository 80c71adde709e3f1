package edu.ucsd.ncmir.openccdb.servlet;

import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.LinkedHashSet;
import java.util.List;

import javax.persistence.Query;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * This servlet is used for getting the sub directories of a given
 * start_folder.
 *     1. Get all row images' file paths for patte %start_folder%
 *     2. Using the start_folder path to overlap all row images'
 *        file path to get all sub directories.
 *     3. Use '|' as a deliminator to concatenate different data into a string for
 *        further processing at the client UI side
 */
public class RawImageManagerServlet extends HttpServlet {
    private Logger mylogger = null;

    @Override
    public void init() throws ServletException {
        super.init();
        
        mylogger = Logger.getLogger("raw_image_manager_logger");
        mylogger.fatal("Logger for RawImageManagerServlet has been successfully set up!");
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
        // Content type and charset must be set before getWriter(), or the writer will not use
        // UTF-8.
        response.setContentType("text/html;charset=UTF-8");

        PrintWriter out = response.getWriter();
        Queries queries = null;
        try {
            HttpSession session         = request.getSession();
            // we are in Liferay Portal !!
            DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)session.getAttribute("LIFERAY_SHARED_dif_top_level_bean");
            // A session without the shared bean makes getQueries throw a NullPointerException; the
            // catch below logs it and the response body stays empty.
            queries = getQueries(topLevelBean);

            
            String startFoldername = request.getParameter("folder_name");
            String mpidStr = request.getParameter("mpid");
            String currentImageSetID = request.getParameter("iset_id");
            
            System.out.println("  mpid is " + mpidStr + ", start_folder is " + startFoldername);
            // The transaction is committed only at the end of the try block. On any exception it
            // is left uncommitted and only cleanUp() runs in finally.
            queries.getTransaction().begin();
            String query = "";
            
            // Get image file_path
            query = " SELECT i.filePath FROM ImageInfo i WHERE i.mpid = :mpid AND i.filePath LIKE :folder_name"
                    + " ORDER BY i.filePath "; 
            System.out.println("  about to execute query " + query 
                    + " with startFoldername " + startFoldername);
            // A missing or non-numeric mpid makes Integer.valueOf throw before the query runs. The
            // % on both sides lets the folder name match anywhere in the path.
            List<String> list = queries.createQuery(query).setParameter("mpid", Integer.valueOf(mpidStr))
                    .setParameter("folder_name", "%" + startFoldername + "%").getResultList();
            System.out.println("  just got the list with size of  " + list.size());
            String restOfFilepath = null;
            // MIN_VALUE marks startIndex as not yet computed. It is worked out once from the first
            // path and reused for every path, so all matched paths are taken to hold the start
            // folder at the same offset.
            int startIndex = Integer.MIN_VALUE, slashIndex = -1, tempIndex = -1;
            // keep each foldername in a HashSet so that there is no duplicate
            LinkedHashSet<String> subfolders = new LinkedHashSet();
            
            System.out.println("  about to iterate through the list...");

            // Collect the direct subfolders of the start folder from the file paths
            for (String filePath : list) {
                System.out.print("    filePath is " + filePath);

                // Find the start index
                if (startIndex == Integer.MIN_VALUE){
                    // Example: filePath "/microscopy_1/a/b/c.tif" and folder "a" give tempIndex 14
                    // and startIndex 16, so restOfFilepath is "b/c.tif".
                    tempIndex = filePath.indexOf(startFoldername);
                    startIndex = tempIndex + startFoldername.length() + 1;
                }
                
                // Find the rest of filepath after the current directory
                restOfFilepath   = filePath.substring(startIndex);
                System.out.println("  --> restOfFilepath is " + restOfFilepath);
                // A file directly inside the start folder has no slash here (-1) and is skipped.
                // Only a path with at least one deeper directory yields a subfolder.
                slashIndex = restOfFilepath.indexOf("/");
                System.out.println("      slashIndex is " + slashIndex);
                
                if (slashIndex > 0){
                    System.out.println("    about to add the file for " 
                            + restOfFilepath + " into the subfolders set");
                   // A path without "/microscopy_" gives -1 here, and the substring below then
                   // throws, which aborts the whole response.
                   int tempStartIndex
                           = filePath.indexOf("/microscopy_"); // the offset of the main directory start
                   // In the example this is 14 + 1 + 1 + 1 = 17, so the substring is
                   // "/microscopy_1/a/b". tempIndex comes from the first path, not the current
                   // one.
                   int tempEndIndex
                           = tempIndex  
                           + startFoldername.length()
                           + slashIndex
                           + 1; // adjust for the "/" separator
                   System.out.println("    sindex, eindex are " 
                           + tempStartIndex + "," + tempEndIndex);
                   System.out.println("    about to add the startfoldername of " 
                           + (filePath.substring(tempStartIndex, tempEndIndex)) + " into the subfolders set");
                   // Insertion order is kept, so subfolders come out in the file_path order of the
                   // query. Many files in one subfolder collapse into a single entry.
                   subfolders.add(filePath.substring(tempStartIndex, tempEndIndex));
                }
            }
            // With no subfolders nothing is printed at all, not even an empty "[]".
            if (subfolders.size() > 0){
                    query =  " SELECT COUNT(i) FROM RawImages r JOIN r.imageInfoId i JOIN r.rawImageSetId iset ";
                    query += " WHERE iset.imageSetId = :iset_id";
                    query += " AND i.filePath LIKE :folder_name";
                    // The query is built once, and folder_name is rebound for each subfolder
                    // below.
                    Query q = queries.createQuery(query).setParameter("iset_id", Integer.valueOf(currentImageSetID));
                    
                    // Output is a list of quoted strings "label|mpid|subfolder|iset_id|flag", e.g.
                    // ['b|7|/microscopy_1/a/b|3|1'], with commas only between items.
                    out.print("[");
                    boolean addComma = false;
                    int index = -1;
                    String nodeLabel = null;
                    boolean containsSelectedImages = false;
                    for(String subfoldername : subfolders) {
                        if (addComma){
                            out.print(",");
                        }else{
                            addComma = true;
                        }
                        // The label is the last path segment. A name without "/" is used whole.
                        index = subfoldername.lastIndexOf("/");
                        if (index >= 0){
                            nodeLabel = subfoldername.substring(index + 1);
                        }else{
                          nodeLabel = subfoldername;  
                        }
                        // check whether this folder contains images that are part of the currently
                        // selected Raw Image set or not
                        if ( ((Long)q.setParameter("folder_name", "%" + subfoldername + "%").getSingleResult()) > 0L){
                            containsSelectedImages = true;
                        }else{
                            containsSelectedImages = false;
                        }
                        
                        out.print("'" + nodeLabel + "|" + ItemOperationsServlet.escapeHtml(mpidStr) 
                                + "|" + subfoldername 
                                + "|" + ItemOperationsServlet.escapeHtml(request.getParameter("iset_id"))
                                + "|" + (containsSelectedImages? "1" : "0")
                                + "'");
                    }
                    out.print("]");
            }

            queries.getTransaction().commit();
            System.out.println("end of " + this.getClass().getName() + ".processRequest().");
        } catch (Exception e) {
            mylogger.fatal(e.getClass().getName() + " was thrown -- Error: " + e.getMessage());
            System.out.println("From " + this.getClass().getName() + ": " + e.getClass().getName()
                    + " was thrown -- Error: " + e.getMessage());
        }finally{
            try{
                out.close();
                if (queries != null){
                    queries.cleanUp();
                }
            }catch(Exception e){
                mylogger.fatal(e.getClass().getName() + " was cause when trying to cleanup the DB connection -- Error: " + e.getMessage());
            }
            
        }
    }

    /**
     * Get a queries instance for the persistence unit of the given top level bean
     *
     * @param topLevelBean
     * @return queries object
     * @throws Exception
     */
    private Queries getQueries(DetailedDataInputSessionBean topLevelBean) throws Exception {
        // The persistence unit name comes from the session bean, so a null bean throws here.
        Queries queries = new Queries(topLevelBean.getGlobalValuesBean().getPersistenceUnitName());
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
