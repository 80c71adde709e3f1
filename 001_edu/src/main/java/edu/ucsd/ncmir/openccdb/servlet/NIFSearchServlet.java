package edu.ucsd.ncmir.openccdb.servlet;

import edu.ucsd.ccdb.ontology.nif.client.ConceptSearch_S5;
import edu.ucsd.ccdb.ontology.nif.client.DBService;
import edu.ucsd.ccdb.ontology.nif.client.datamodel.NIFClass;
import edu.ucsd.ncmir.openccdb.util.Constants;

import java.io.IOException;
import java.rmi.ServerException;
import java.sql.Connection;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
 * Implements the endpoint for when an NIF term has to be searched for.
 */
public class NIFSearchServlet extends HttpServlet {
    
    /** 
     * Processes requests for both HTTP <code>GET</code> and <code>POST</code>
     * methods.
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        RequestDispatcher rd = null;
        String nextPageURL = "";
        String term = null;
        Vector<NIFClass> nifClasses = null;
        String dbConnectionFile = null;

        try {
            Constants c = new Constants();
            // The connection file path is looked up again on every request.
            dbConnectionFile = c.getGlobalValue("db_conn_file_for_nif_ccdb_client", getServletConfig());
            
            term = request.getParameter("nif_term");
            
            // A null or empty term skips the search and routes to the error page with a message.
            if((term == null) || (term.equals(""))) {
                request.setAttribute("error_displayer", "Invalid value for term (either null or empty)!");
                nextPageURL = "/utils/error_displayer.jsp";
            } else {
                nifClasses = searchUsingService5(term, dbConnectionFile);
                request.setAttribute("nif_classes", nifClasses);
                nextPageURL = "/utils/nif_search_result_displayer.jsp";
            }

            // The JSP sees only the attribute set on its branch: error_displayer or nif_classes.
            rd = request.getRequestDispatcher(nextPageURL);
            rd.forward(request, response);
        } catch (Exception e) {
            // java.rmi.ServerException extends IOException, which is why it fits the throws
            // clause. Index 1 of the stack trace is this method, since index 0 is getStackTrace
            // itself, so the message names processRequest.
            throw new ServerException(e.getClass().getName() + " was thrown from " +
                    Thread.currentThread().getStackTrace()[1].getMethodName() + "() -- Error: " + e.getMessage());
        }
    }

    
    /**
     * Method that leverages Service 5 for looking up concepts.
     */
    private Vector<NIFClass> searchUsingService5(String term, String dbConnectionFile) throws Exception {
        Vector<NIFClass> result = new Vector<NIFClass>();
        Connection c = null;

        try {
            DBService db = new DBService();
            // The DBService instance is used only to read the connection file. The connection
            // itself comes from the static getConnection call.
            db.readConfig(dbConnectionFile);
            c = DBService.getConnection();
            result = ConceptSearch_S5.searchClass(term, c);

            System.err.println("Returned size:" + result.size());

            return result;
        } catch (Exception e) {
            throw new Exception(e.getClass().getName() + " was thrown from " +
                    Thread.currentThread().getStackTrace()[1].getMethodName() + "() -- Error: " + e.getMessage());
        } finally {
            // Closes the connection on every path, including after the result has been returned.
            if (c != null) {
                c.close();
            }
        }
    }

    
    /**
     * Returns fixed sample classes without calling NIF.
     */
    private Vector<NIFClass> searchUsingService5Stub(String term, String dbConnectionFile) {
        // Both parameters are ignored. It always returns five entries with ids "1" to "5" and
        // matching names, labels and URIs.
        Vector<NIFClass> result = new Vector<NIFClass>();
        NIFClass nifClass = null;
        
        nifClass = new NIFClass();
        nifClass.setId("1");
        nifClass.setName("onto_name_1");
        nifClass.setLabel("NIF lable 1");
        nifClass.setUri("uri_1");
        result.add(nifClass);

        nifClass = new NIFClass();
        nifClass.setId("2");
        nifClass.setName("onto_name_2");
        nifClass.setLabel("NIF lable 2");
        nifClass.setUri("uri_2");
        result.add(nifClass);

        nifClass = new NIFClass();
        nifClass.setId("3");
        nifClass.setName("onto_name_3");
        nifClass.setLabel("NIF lable 3");
        nifClass.setUri("uri_3");
        result.add(nifClass);

        nifClass = new NIFClass();
        nifClass.setId("4");
        nifClass.setName("onto_name_4");
        nifClass.setLabel("NIF lable 4");
        nifClass.setUri("uri_4");
        result.add(nifClass);

        nifClass = new NIFClass();
        nifClass.setId("5");
        nifClass.setName("onto_name_5");
        nifClass.setLabel("NIF lable 5");
        nifClass.setUri("uri_5");
        result.add(nifClass);
        
        return result;
    }

    
    // <editor-fold defaultstate="collapsed" desc="HttpServlet methods. Click on the + sign on the left to edit the code.">
    /** 
     * Handles the HTTP <code>GET</code> method.
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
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
    }// </editor-fold>
}
