package edu.ucsd.ncmir.openccdb.servlet;

import edu.ucsd.ncmir.ccdb.jpa.RawImageSetParams;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import javax.persistence.Query;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * Serves the data-input wizard's "list" and "edit" actions. Both run inside one transaction and
 * then forward to a JSP.
 */
public class ExistingProductTypesServlet extends HttpServlet {
    
   private Logger mylogger = null;
    
   public void init() throws ServletException {
      super.init();
      /* Get the Logger from config of web app */
      mylogger = Logger.getLogger("default");
   }

   
   /**
    * GET and POST share this method. The transaction begins before dispatching on "action" and
    * commits only after the handler returns, so an exception from either handler skips the commit.
    * Queries is cleaned up in every case.
    */
   protected void processRequest(HttpServletRequest request, HttpServletResponse response)
           throws ServletException, IOException {
      
      Queries queries = null;

      try {
         mylogger.debug(" start of processRequest()....");

         HttpSession session = request.getSession();

         /* top level bean contains all data that needs to be shared across the browser
          * session, just as a caution: note that its scope is global to all portlets! */
         DetailedDataInputSessionBean topLevelBean = 
                 (DetailedDataInputSessionBean) session.getAttribute("LIFERAY_SHARED_dif_top_level_bean");

         /* get connected to DB and perform updates */
         
         queries = new Queries(topLevelBean.getGlobalValuesBean().getPersistenceUnitName());
         queries.getTransaction().begin();
         
         String nextPageURL = null;
         String action = request.getParameter("action");
         // The "action" parameter must be present. Only "list" and "edit" set a page to forward
         // to.
         if (action.equals("list")) {
            // list all existing product types for the wizard in progress
            nextPageURL = listExistingProductTypes(request, queries, topLevelBean);
         }
         else if (action.equals("edit")) {
            // prepare particular existing product for editing -- GOTO page will be product-specific, e.g., survey_form.jsp
            nextPageURL = prepareFormForEdit(request, queries, topLevelBean);
         }
         queries.getTransaction().commit();
         
         // The forward comes after the commit, so the JSP renders data from a committed
         // transaction.
         request.getRequestDispatcher(nextPageURL).forward(request, response);
         
      } catch (Exception e) {
         mylogger.fatal(e.getClass().getName() + " was thrown from " + this.getClass().getName() +
                 ".processRequest() -- Error: " + e.getMessage());
         throw new ServletException(e.getClass().getName() + " was thrown from " + this.getClass().getName() +
                 ".processRequest() -- Error: " + e.getMessage());
      } finally {
         // Cleanup failures are only logged, so they never replace the exception raised in the try
         // block.
         try {
            if (queries != null) {
               queries.cleanUp();
            }
         } catch (Exception fe) {
            mylogger.fatal(fe.getClass().getName() + " was thrown from " + this.getClass().getName()
                    + ".processRequest() when trying to clean up DB connection " +
                    " -- Error: " + fe.getMessage());
         }
      }
   }

   
   /**
    * Builds a map from product type ID to the parameter records of one image set and attaches it
    * as "prod_type_list". Types with no records are left out, so the map may be empty.
    */
   private String listExistingProductTypes (HttpServletRequest request, 
                                           Queries queries,
                                           DetailedDataInputSessionBean topLevelBean) throws Exception {
      String nextPageURL = "";
      try {
         mylogger.debug(" start of processRequest()....");
         
         String imageSetIDStr = request.getParameter("image_set_id");
         String query = "";
         query = " SELECT risp FROM RawImageSetParams risp JOIN risp.rawImageSetId iset JOIN risp.imagingProductTypeId prodType ";
         // the image set id must be numeric so that it cannot alter the query
         query += " WHERE prodType.imagingProductTypeId = :productTypeID AND iset.imageSetId = "
                 + (imageSetIDStr == null ? null : Long.valueOf(imageSetIDStr.trim()));
         // Each type's list comes back ordered by record id.
         query += " ORDER BY risp.id ";
         
         // create the query now and bind parm later
         Query q = queries.getQuery(query);
         
         // attach listByType to request (?)
         LinkedHashMap<Integer, List<RawImageSetParams>> listByType = new LinkedHashMap<Integer, List<RawImageSetParams>>();
         
         // to catch the results of each iteration
         List<RawImageSetParams> listForOneType = null;
         
         // find all product type IDs, ordered by product type name
         query = " SELECT p.imagingProductTypeId FROM ImagingProductTypes p ORDER BY p.imagingProductType ";
         
         mylogger.debug("about to execute query " + query);
         List<Integer> productTypeIDs = queries.executeQuery(query);
         mylogger.debug("list has " + productTypeIDs.size() + " product types!");

         for (Integer productTypeID : productTypeIDs) {
            // The same query object is rebound for each type, and each result replaces
            // listForOneType.
            q.setParameter("productTypeID", productTypeID);
            mylogger.debug("about to execute query " + q.toString() + " with productTypeID of " + productTypeID);
            listForOneType = (List<RawImageSetParams>) q.getResultList();
            mylogger.debug("productTypeID " + productTypeID + " has " + listForOneType.size() + " items...");
            if (listForOneType != null && listForOneType.size() > 0) {
               // this type has recs in result set -- add to front-end map and let UI handle labels etc.
               listByType.put(productTypeID, listForOneType);
            }
         }
         
         request.setAttribute("prod_type_list", listByType);
         nextPageURL = "/utils/existing_prod_types_listing.jsp";

      } catch (Exception e) {
         mylogger.fatal(e.getClass().getName() + " was thrown from " + this.getClass().getName()
                 + ".listExistingProductTypes()" +
                 " -- Error: " + e.getMessage());
         // Only the class name and message are carried forward; the original exception is not
         // attached as a cause.
         throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
                 + ".listExistingProductTypes()" +
                 " -- Error: " + e.getMessage());
      }
      return nextPageURL;
   }
   
   
   /**
    * Loads the record named by "param_id" and picks a form JSP from its product type ID, 1 to 7. A
    * missing record or an unmapped ID leaves the page empty and throws, which ends in
    * processRequest's error path with no commit.
    */
   private String prepareFormForEdit (HttpServletRequest request, 
                                      Queries queries,
                                      DetailedDataInputSessionBean topLevelBean) throws Exception {
      String nextPageURL = "";
      try {
         String rispID = request.getParameter("param_id");
         
         // get current record from risp
         RawImageSetParams risp = (RawImageSetParams) queries.find(RawImageSetParams.class, new Integer(rispID).intValue());
         
         if (risp != null) {
            // figure out which type of data params rec we have and forward to appropriate data-specific form with prefill data
            int productTypeID = risp.getImagingProductTypeId().getImagingProductTypeId();
            if (productTypeID == 1) {
               nextPageURL = "mosaic_form.jsp";
            } else if (productTypeID == 2) {
               nextPageURL = "optical_section_series_form.jsp";
            } else if (productTypeID == 3) {
               nextPageURL = "serial_section_series_form.jsp";
            } else if (productTypeID == 4) {
               nextPageURL = "survey_form.jsp";
            } else if (productTypeID == 5) {
               nextPageURL = "through_focus_series_form.jsp";
            } else if (productTypeID == 6) {
               nextPageURL = "tilt_series_form.jsp";
            } else if (productTypeID == 7) {
               nextPageURL = "time_series_form.jsp";
            }
            
            // The form reads "risp_object" to prefill its fields.
            request.setAttribute("risp_object", risp);
         }
         
         if (nextPageURL.equals("")) {
            throw new Exception("no product type form for param id " + rispID);
         }
         // The prefix is added after the empty check so that the check sees "" and not "/utils/".
         // For example, type 4 gives "/utils/survey_form.jsp".
         nextPageURL = "/utils/" + nextPageURL;

      } catch (Exception e) {
         mylogger.fatal(e.getClass().getName() + " was thrown from " + this.getClass().getName()
                 + ".prepareFormForEdit()" +
                 " -- Error: " + e.getMessage());
         throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
                 + ".prepareFormForEdit()" +
                 " -- Error: " + e.getMessage());
      }
      return nextPageURL;
   }
   
   
   /**
    * Handles the HTTP <code>GET</code> method.
    * @param request servlet request
    * @param response servlet response
    */
   protected void doGet(HttpServletRequest request, HttpServletResponse response)
           throws ServletException, IOException {
      processRequest(request, response);
   }

   /**
    * Handles the HTTP <code>POST</code> method.
    * @param request servlet request
    * @param response servlet response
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
}
