package edu.ucsd.ncmir.openccdb.servlet;

import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.ccdb.jpa.Reconstructions;
import edu.ucsd.ncmir.ccdb.jpa.Segmentation;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * This servlet loads:
 *   1) the thumbnail tree (dynamic tree) in a jsp page
 *   2) the thumbnail nodes in the tree as it grows
 */
public class ThumbnailTreeServlet extends HttpServlet {
  /**
   * Assigned in init(), which the container runs before any request reaches processRequest().
   */
  private Logger mylogger = null;

  @Override
  public void init() throws ServletException {
    super.init();
    
    mylogger = Logger.getLogger("thumbnail_tree_log");
    // Logged at fatal so the startup line passes any level threshold set for this logger except
    // OFF.
    mylogger.fatal("The logger named thumbnail_tree_log is successfully setup and ready for logging...");
  }

  /**
   *
   * @param request
   * @param response
   * @throws ServletException
   * @throws IOException
   */
  protected void processRequest( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException {
    response.setContentType( "text/html;charset=UTF-8" );
    PrintWriter out = response.getWriter();
    System.out.println( "From " + this.getClass().getName() + ".processRequest(): start of method..." );
    
    try {
      String viewerURL = null;
      
      /** get parameters */
      String sectionName = request.getParameter( "section" );
      String pkValue = request.getParameter( "pk_value" );
      System.out.println( "From " + this.getClass().getName() + ".processRequest(): " +
        "(section,pkvalue) is (" + sectionName + "," + pkValue + ")" );

      String action = request.getParameter( "action" );
      // A missing action parameter makes equals() throw a NullPointerException, which the catch
      // below only prints, so the client gets an empty body. An unknown action also gets an empty
      // body.
      if( action.equals( "get_tree" ) ) {
        viewerURL = "/utils/display_thumbnail_tree.jsp";
        request.getRequestDispatcher( viewerURL ).forward( request, response );
      } else if( action.equals( "get_nodes" ) ) {
        HttpSession session = request.getSession();
        // If the session has no such attribute, the cast yields null and the next line throws,
        // ending in the same empty response.
        DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) session.getAttribute( "LIFERAY_SHARED_dif_top_level_bean" );
        Queries queries = new Queries( topLevelBean.getGlobalValuesBean().getPersistenceUnitName() );
        // The transaction spans every query in getNodes(). Commit is reached only when getNodes()
        // returns normally.
        queries.getTransaction().begin();
        getNodes( queries, request, response );
        queries.getTransaction().commit();
      }
    } catch( Exception e ) {
      System.err.println( "From " + this.getClass().getName() + ".processRequest(): " + e.getClass().getName() + " was thrown -- Error: " + e.getMessage() );
    } finally {
      // Closed on every path, including after a forward and after a swallowed exception.
      out.close();
    }
  }

  /**
   * Use the parameters (section and pk id) to determine what nodes to display, then retrieve the node info for display
   * @param queries
   * @param request
   * @param response
   * @throws Exception
   */
  private void getNodes( Queries queries, HttpServletRequest request, HttpServletResponse response ) throws Exception {
    try {
      String viewerURL = null;
      
      /** get parameters */
      String sectionName = request.getParameter( "section" );
      String pkValue = request.getParameter( "pk_value" );
      String mpid = request.getParameter( "mpid" );
      System.out.println( "From " + this.getClass().getName() + ".processRequest(): " +
        "(section,pkvalue) is (" + sectionName + "," + pkValue + ")" );

      // With no section, the request is treated like get_tree and forwarded to the tree page.
      if( sectionName == null ) {
        viewerURL = "/utils/display_thumbnail_tree.jsp";
        request.getRequestDispatcher( viewerURL ).forward( request, response );
      } else {
        /** setup for displaying this section */
        DefaultTableModel dataTab = new DefaultTableModel(); //stores the contents of the table
        String[] rowData = null;
        String query = "";

        /** prepare the table fields */
        dataTab.addColumn( "Node label" );
        dataTab.addColumn( "Node pk id" );
        dataTab.addColumn( "Section name" );
        dataTab.addColumn( "Description/notes" );
        dataTab.addColumn( "Thumbnail URL" );

        /** get the correct data based on the section and pk value */
        mylogger.debug( "sectionName is " + sectionName );
        // Each branch lists the children of one node type and tags them with the section name used
        // to request their own children. Product gives image sets tagged raw, raw gives recons
        // tagged recon, and recon gives segs tagged seg. For example, a raw node with pk 12 is
        // expanded by a request with section=raw and pk_value=12. An unknown section adds no rows
        // and prints [].
        if( sectionName.equals( "product" ) ) {
          // mpid is concatenated into the query text, so it is checked before the string is built.
          // A null mpid passes the check.
          checkNumericParameter( "mpid", mpid );
          query = " SELECT iset";
          query = query + " FROM ImageSets iset";
          query = query + "   WHERE iset.mproductId.mpid = " + mpid;
          query = query + "    AND iset.originalSet=false";
          query = query + "  ORDER BY iset.imageSetId ";
          List<ImageSets> imagesets = queries.executeQuery( query );
          for( ImageSets imageset: imagesets ) {
            rowData = new String[dataTab.getColumnCount()];
            rowData[0] =  imageset.getSetName();
            rowData[1] = imageset.getImageSetId().toString();
            rowData[2] = "raw";
            rowData[3] = imageset.getNotes();
            mylogger.debug( "about to check the thumbnail URL..." );
            // A zero-length thumbnail counts as missing, so only a non-empty blob gets a URL.
            if( imageset.getRawThumbnailFile() != null && imageset.getRawThumbnailFile().length > 0 ) {
              rowData[4] =  "/openccdbdif-portlet/RetrieveImageFromDB?src=image_sets&type=thumbnail&pk=" + imageset.getImageSetId().intValue();
            } else {
              rowData[4] = null; //no thumbnail available
            }
            mylogger.debug( "just got the raw thumbnail URL");
            dataTab.addRow( rowData );
          }
        } else if( sectionName.equals( "raw" ) ) {
          checkNumericParameter( "pk_value", pkValue );
          query = " SELECT recon";
          query = query + " FROM ImageSetsUsed iused JOIN iused.reconId recon";
          query = query + "   WHERE iused.imageSetId.imageSetId = " + pkValue;
          query = query + "  ORDER BY recon.reconId ";
          List<Reconstructions> recons = queries.executeQuery( query );
          for( Reconstructions recon: recons ) {
            rowData = new String[dataTab.getColumnCount()];
            rowData[0] =  recon.getReconDesc();
            rowData[1] = recon.getReconId().toString();
            rowData[2] = "recon";
            rowData[3] = recon.getReconDesc();
            if( recon.getReconThumbnailFile() != null && recon.getReconThumbnailFile().length > 0 ) {
              rowData[4] =  "/openccdbdif-portlet/RetrieveImageFromDB?src=reconstructions&type=thumbnail&pk=" + recon.getReconId().intValue();
            } else {
              rowData[4] = null; //no thumbnail available
            }
            dataTab.addRow( rowData );
          }
        } else if( sectionName.equals( "recon" ) ) {
          checkNumericParameter( "pk_value", pkValue );
          query = " SELECT s";
          query = query + " FROM Segmentation s JOIN s.segmentationSetId segSet";
          query = query + "   WHERE segSet.reconId.reconId = " + pkValue;
          query = query + "  ORDER BY s.segId ";
          List<Segmentation> segs = queries.executeQuery( query );
          for( Segmentation seg: segs ) {
            rowData = new String[dataTab.getColumnCount()];
            rowData[0] =  seg.getSegDesc();
            rowData[1] = seg.getSegId().intValue() + ""; //converted to string
            rowData[2] = "seg";
            rowData[3] = seg.getNotes();
            if( seg.getSegThumbnailFile() != null && seg.getSegThumbnailFile().length > 0 ) {
              rowData[4] =  "/openccdbdif-portlet/RetrieveImageFromDB?src=segmentation&type=thumbnail&pk=" + seg.getSegId().intValue();
            } else {
              rowData[4] = null; //no thumbnail available
            }
            dataTab.addRow( rowData );
          }
        }
        
        /** send data to view */
        mylogger.debug( "just got the list of items.  About to print out the result list...." );
        // Nothing is written until every query has finished, so a failing query leaves the body
        // empty rather than holding half a list.
        PrintWriter out = response.getWriter();
        String outputStr = null;
        // Writes a comma-separated list of single-quoted label|pk|section|url strings, e.g. ['Set
        // A|12|raw|/openccdbdif-portlet/RetrieveImageFromDB?src=image_sets&type=thumbnail&pk=12','Set
        // B|13|raw|null']. A missing URL prints as the text null through string concatenation.
        // Only the label goes through escapeHtml.
        out.print( "[" ); //opens the list of nodes
        for( int row = 0; row < dataTab.getRowCount(); row++ ) {
          outputStr = "'" + ItemOperationsServlet.escapeHtml( "" + dataTab.getValueAt( row, 0 ) ) + "|" + dataTab.getValueAt( row, 1 ) + "|" + dataTab.getValueAt( row, 2 ) + "|" + dataTab.getValueAt( row, 4 ) + "'";
          if( row > 0 ) {
            outputStr = "," + outputStr;
          }
          out.print( outputStr );
          System.out.println( "     just wrote to out stream: " + outputStr );
        }
        out.print( "]" ); //closes the list of nodes
      }
    } catch( Exception e ) {
      String message = e.getClass().getName() + " was thrown -- Error: " + e.getMessage();
      System.err.println( "From " + this.getClass().getName() + ".processRequest(): " + message );
      mylogger.fatal( message );
      // Rethrown so that processRequest() skips the commit. There the exception is only printed.
      throw new Exception( "From " + this.getClass().getName() + ".getNodes() -- Error: " + e.getMessage() );
    }
  }

  /**
   * Rejects a parameter that is neither null nor an integer, since it is placed directly into a query.
   * @param name
   * @param value
   * @throws Exception
   */
  private void checkNumericParameter( String name, String value ) throws Exception {
    // String.matches() needs the whole value to match. For example, 12 and -3 pass, while 12a and
    // an empty string fail.
    if( value != null && !value.matches( "-?\\d+" ) ) {
      throw new Exception( "Invalid value for " + name + "!" );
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
  protected void doGet( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException {
    processRequest( request, response );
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
  protected void doPost( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException {
    processRequest( request, response );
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
