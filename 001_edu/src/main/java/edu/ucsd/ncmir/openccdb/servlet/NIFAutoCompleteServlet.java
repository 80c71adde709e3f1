package edu.ucsd.ncmir.openccdb.servlet;

import edu.ucsd.ncmir.openccdb.util.Queries;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.PropertyResourceBundle;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/*
 * This servlet provide an auto-complete capabilities to the
 * various text boxes obtaning inputs regarding various NIF
 * items from the user.
 */
public class NIFAutoCompleteServlet extends HttpServlet {

    private String persistenceName = null;
    private String dbConnectionFilepath = null;
    private Logger mylogger = null;

    /** 
     * The init method that are get called upon deploy.
     * Intializes the logger as well. It also calls the getGlobalValue method which will
     * set most of the global values that are needed by the app.
     */
    public void init() throws ServletException {
        try {
            super.init();
            // Logged at fatal level, so the line is written under any log4j threshold except OFF.
            mylogger = Logger.getLogger("data_section_listing_log");
            mylogger.fatal("Logger initialized successfully!");

            // Runs once at deploy and must set persistenceName before any request reaches
            // processRequest.
            getGlobalValues(getServletConfig());

        } catch (Exception e) {
            // Any failure, including a missing properties file or key, stops the servlet from
            // deploying. The cause survives only as its class name and message.
            throw new ServletException(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".init(): " + e.getMessage());
        }
    }

    /** 
     * Processes requests for both HTTP <code>GET</code> and <code>POST</code>
     * methods.
     * Prints out the TSV output comsumed by the auto-complete the class is
     * implementing.
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // The body is tab-separated rows, although the declared type is text/html.
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        String queryString = "";
        Queries queries = null;

        try {
            // A new Queries object is built for each request and released in the finally block.
            queries = new Queries(this.persistenceName);
            mylogger.debug("  just created a Queries object using persistence name *" + this.persistenceName + "*");
            System.out.println("  From " + this.getClass().getName() + ".processRequest(): just created a Queries object using *" +
                    this.persistenceName + "*");

            String keyword = request.getParameter("keywords");
            // Double single quotes so the keyword stays inside the string literal
            if (keyword != null) {
                // Lower-casing matches the LOWER(...) on the column side, which makes the match
                // case-insensitive. Example: "O'Brien" becomes "o''brien". If keywords is absent,
                // concatenation puts the text null into the pattern, so only names containing
                // "null" match.
                keyword = keyword.replace("'", "''").toLowerCase();
            }
            String typeName = request.getParameter("type");
            System.out.println(" From " + this.getClass().getName() + ".processRequest(): type is " + typeName);

            // A missing or unrecognized type leaves queryString empty, and it is still passed to
            // executeQuery.
            if (typeName != null) {
                if (typeName.equals("system")) {
                    // Each branch does a substring match through the surrounding % wildcards and
                    // orders rows by the same column it returns.
                    queryString = " SELECT t.preferredSystemName FROM SystemTypes t WHERE LOWER(t.preferredSystemName) LIKE '%" + keyword + "%' ORDER BY t.preferredSystemName ";
                } else if (typeName.equals("cell")) {
                    queryString = " SELECT t.preferredCellName FROM CellTypes t WHERE LOWER(t.preferredCellName) LIKE '%" + keyword + "%' ORDER BY t.preferredCellName";
                } else if (typeName.equals("organ")) {
                    queryString = " SELECT t.preferredOrganName FROM OrganTypes t WHERE LOWER(t.preferredOrganName) LIKE '%" + keyword + "%' ORDER BY t.preferredOrganName ";
                } else if (typeName.equals("anatomical_region")) {
                    queryString = " SELECT t.preferredAnatomicalRegionName FROM AnatomicalRegionTypes t WHERE LOWER(t.preferredAnatomicalRegionName) LIKE '%" + keyword + "%' ORDER BY t.preferredAnatomicalRegionName ";
                } else if (typeName.equals("structure")) {
                    queryString = " SELECT t.preferredStructureName FROM StructureTypes t WHERE LOWER(t.preferredStructureName) LIKE '%" + keyword + "%' ORDER BY t.preferredStructureName ";
                } else if (typeName.equals("subcellular")) {
                    queryString = " SELECT t.preferredSubcellularName FROM SubcellularTypes t WHERE LOWER(t.preferredSubcellularName) LIKE '%" + keyword + "%' ORDER BY t.preferredSubcellularName ";
                }
            }

            System.out.println(" From " + this.getClass().getName() + ".processRequest(): query is " + queryString);

            List list = queries.executeQuery(queryString);
            System.out.println(" list has " + list.size() + " elements!");
            // Each result becomes one line of two tab-separated fields: the name and a fixed
            // placeholder. Example: "purkinje cell\tjunk_value\n".
            for (int i = 0; i < list.size(); i++) {
                out.print(list.get(i) + "\t" + "junk_value" + "\n");
                System.out.println(" just printed " + list.get(i) + " to the response stream...");
            }
        } catch (Exception e) {
            // The exception is not rethrown. The client gets whatever rows were printed before the
            // failure, possibly none.
            out.close();
            mylogger.fatal(e.getClass().getName() + " was thrown -- Error: " + e.getMessage());
            System.out.println("From " + this.getClass().getName() + ".processRequest(): " + e.getClass().getName() + " was thrown with error of " + e.getMessage());
        } finally {
            try {
                // Runs on both success and failure. Cleanup errors are only logged, so they never
                // reach the client.
                queries.cleanUp();
            } catch (Exception e) {
                mylogger.fatal(e.getClass().getName() + " was thrown when trying to cleanup the db connection -- Error : " + e.getMessage());
            }
        }
    }

    /**
     * Sets the various global valules that are used by the application.
     */
    private void getGlobalValues(ServletConfig config) throws Exception {
        FileInputStream fis = null;
        PropertyResourceBundle prb = null;
        String filePath = null;

        try {
            System.out.println("Start of getGlobalValues()...");

            // The path is resolved against the deployed web application directory.
            filePath = config.getServletContext().getRealPath("/WEB-INF/config/global_values.properties");
            fis = new FileInputStream(filePath);
            prb = new PropertyResourceBundle(fis);

            // The key must appear in the file spelled exactly like this. A missing key makes
            // getString throw, which fails init.
            this.persistenceName = prb.getString("persisten_unit_name");

            fis.close();
        } catch (Exception e) {
            throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getGlobalValues()" + " -- Error: " + e.getMessage());
        }
    }

    // <editor-fold defaultstate="collapsed" desc="HttpServlet methods. Click on the + sign on the left to edit the code.">
    /** 
     * Handles the HTTP <code>GET</code> method.
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // GET and POST are handled identically.
        processRequest(request, response);
    }

    /** 
     * Handles the HTTP <code>POST</code> method.
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    /** 
     * Returns a short description of the servlet.
     * @return a String containing servlet description
     */
    public String getServletInfo() {
        return "Short description";
    }
    // </editor-fold>
}
