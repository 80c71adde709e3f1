package edu.ucsd.ncmir.openccdb.servlet;

import edu.ucsd.ncmir.openccdb.util.Queries;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.PropertyResourceBundle;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * This servlet retrieves the thumbnail IDs from the database, performs a logical grouping of them, and forwards the grouped data to
 * the display_thumbnails.jsp page for display.<p>
 *
 */
public class ThumbnailsRetrieverServlet extends HttpServlet {
  /**
   * Assigned in init(). The catch blocks in processRequest() and processRequestInternal() log
   * through it.
   */
  Logger mylogger = null; //used for logging to file

  /** Values of section ID. */
  public final static int RAW_THUMBNAILS_ONLY = 1;
  public final static int RECON_THUMBNAILS_ONLY = 2;
  public final static int SEG_THUMBNAILS_ONLY = 3;
  public final static int ALL_THUMBNAILS = 4; //retrieves image thumbnails from the DB for a given product, and groups them up
  public final static int UP_TO_RECON_THUMBNAILS = 5;
  public final static int UP_TO_SEG_THUMBNAILS = 6;

  /**
   * Read from the persisten_unit_name key. If init() throws, the servlet is not put into service,
   * so no request runs with this still null.
   */
  private String persistenceName = null;  //loaded from the config file in init()

  public ThumbnailsRetrieverServlet() throws Exception {
  }
  
  @Override
  public void init() throws ServletException {
    try {
      super.init();
      mylogger = Logger.getLogger( "thumbnail_retriever_log" );
      mylogger.fatal( "Logger initialized successfully!" );
      // Any failure while reading the config, including a missing file, is rethrown from init() as
      // a ServletException.
      getGlobalValues( this.getServletConfig() );
    } catch( Exception e ) {
      throw new ServletException( e.getClass().getName() + " was thrown from " +
        this.getClass().getName() + ".init(): " + e.getMessage() );
    }
  }


  /**
   * Processes requests for both HTTP <code>GET</code> and <code>POST</code> methods.
   * @param request servlet request
   * @param response servlet response
   * @throws ServletException if a servlet-specific error occurs
   * @throws IOException if an I/O error occurs
   */
  protected void processRequest( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException {
    String nextPageURL = null;

    // processRequestInternal() turns its own failures into the error page URL. This catch handles
    // failures of the forward itself and anything else that escapes, and rethrows them as a
    // ServletException.
    try {
      nextPageURL = processRequestInternal( request, response );
      System.out.println( "  nextPageURL is " + nextPageURL );
      RequestDispatcher rd = request.getRequestDispatcher( nextPageURL );
      rd.forward( request, response );
    } catch( Exception e ) {
        mylogger.fatal( "nextPageURL is " + nextPageURL );
        mylogger.fatal( e.getClass().getName() + ".processRequest() -- Error: " + e.getMessage() );
        throw new ServletException( e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".processRequest() -- Error: " + e.getMessage() );
    }
  }


  /**
   * This internal method performs all the work necessary for this servlet.  Specifically, relies on the following
   * parameters:
   *   1) mpid: the product
   *   2) psn: the portal screen name
   *   3) section: the section ID (see the static ints in this class)
   *
   * This is intended to:
   *   1) determine the thumbnail IDs depending on the section
   *   2) store them as request attributes
   *   3) return the URL of the JSP for display
   * @param request
   * @param response
   * @return the URL of the next page
   * @throws ServletException
   * @throws IOException
   */
  private String processRequestInternal( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException {
    Queries queries = null;
    String nextPageURL = "";

    try {
      //get the mpid and section parameter
      String mpid = request.getParameter( "mpid" );
      // These three checks run before any Queries object exists, so the early returns leave
      // nothing for the finally block to clean up.
      if( mpid == null ) {
        request.setAttribute( "error_message", "Invalid value for mpid (null)!" );
        return ( nextPageURL = "/utils/error_displayer.jsp" );
      }
      String portalScreenname = request.getParameter( "psn" );
      if( portalScreenname == null ) {
        request.setAttribute( "error_message", "Invalid value for psn (null)!" );
        return( nextPageURL = "/utils/error_displayer.jsp" );
      }
      String sectionName = request.getParameter( "section" );
      if( sectionName == null ) {
        request.setAttribute( "error_message", "Invalid value for mpid (null)!" );
        return( nextPageURL = "/utils/error_displayer.jsp" );
      }
      
      System.out.println( "persistenceName is " + persistenceName );
      queries = new Queries( persistenceName );
      // A non-numeric section or mpid throws NumberFormatException, which the catch below turns
      // into the error page.
      int sectionID = Integer.parseInt( sectionName );
      String attributeName = ""; //the object attribute name of the retrieved thumbnails
      Object thumbnailsTab = null;

      // Only section 4 sets a page URL and an attribute. For any other value, nextPageURL and
      // attributeName keep their empty-string defaults and thumbnailsTab stays null.
      switch( sectionID ) {
        case ( ALL_THUMBNAILS ):
          attributeName = "all_thumbnails";
          thumbnailsTab = getAllThumbnails( queries, Integer.parseInt( mpid ) );
          printThumbnailTable( (LinkedHashMap<Integer, LinkedHashMap<Integer, Vector<Integer>>>) thumbnailsTab );
          nextPageURL = "/utils/display_thumbnails.jsp";
          break;
        default:
          break;
      } //end of switch( sectionID )
      
      // The JSP reads attribute_name to learn which request attribute holds the table, here
      // all_thumbnails.
      request.setAttribute( "attribute_name", attributeName );

      //these steps are the same regardless of what the section is
      request.setAttribute( attributeName, thumbnailsTab );

      System.out.println( "End of processRequestInternal(): nextPageURL is " + nextPageURL );
    } catch( Exception e ) {
      mylogger.fatal( e.getClass().getName() + ".processRequestInternal() -- Error: " + e.getMessage() );
      request.setAttribute(
        "error_message",
        e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".processRequestInternal() -- Error: " + e.getMessage()
      );
      nextPageURL = "/utils/error_displayer.jsp";
    } finally {
      // Runs on every path that created queries, including the error path. A failing cleanUp() is
      // ignored so it cannot replace the page URL already chosen.
      if( queries != null ) {
        try {
          queries.cleanUp();
        } catch( Exception ex ) {
        }
      }
    }

    return nextPageURL;
  }


  /**
   * This method retrieves all the thumbnail IDs from the database.
   * @param queries
   * @param productID
   * @return
   * @throws Exception
   */
  private LinkedHashMap<Integer, LinkedHashMap<Integer, Vector<Integer>>> getAllThumbnails( Queries queries, int productID ) throws Exception {
    //goal is to create a data structures that stores the analyses - raw/recon/seg
    LinkedHashMap<Integer, LinkedHashMap<Integer, Vector<Integer>>> result = new LinkedHashMap<Integer, LinkedHashMap<Integer, Vector<Integer>>>();
    
    // Builds a map of image set ID to (recon ID to seg IDs). Recon keys follow the ascending
    // reconId order from getReconIDs(), and segs made straight from the image set come last under
    // Integer.MIN_VALUE. For example, image set 7 with recons 10 and 11 and one direct seg 40
    // gives {7={10=[...], 11=[...], -2147483648=[40]}}.
    try {
      System.out.println( "Start of getAllThumbnails()" );

      Vector<Integer> imageSetIDs = getImageSetIDs( queries, productID );
      // Appends to the same vector, so IDs from the second query follow those from the first, and
      // an ID found by both queries appears twice.
      getImageSetIDsForNonRawData( queries, productID, imageSetIDs );
      System.out.println( "From " + this.getClass().getName() + ".getAllThumbnails(): just finished getting the rawIDs, which has " + imageSetIDs.size() + " items!" );
      if( imageSetIDs.size() < 0 )
        return result;

      //now build the result data structure
      System.out.println( "  about to get further info for the raw ids..." );
      int imageSetID = -1; //raw data id
      int reconID = -1; //recon data id
      Vector<Integer> reconIDs = new Vector<Integer>(); //list of IDs for the recons
      Vector<Integer> segIDs = null; //list of IDs for the segs
      LinkedHashMap<Integer, Vector<Integer>> reconHash = null; //stores a map of the reconIDs and segIDs for the corresponding raw ID
      // When an image set ID repeats, its put replaces the earlier inner map, but the key keeps
      // its first position in the LinkedHashMap.
      for( int imageSetsIndex = 0; imageSetsIndex < imageSetIDs.size(); imageSetsIndex++ ) {
        imageSetID = imageSetIDs.get( imageSetsIndex ).intValue();
        System.out.println( "  processing for imagesetid " + imageSetID );
        reconIDs = getReconIDs( queries, imageSetID );
        System.out.println( "  about to get the recons for imageset id " + imageSetID );
        reconHash = new LinkedHashMap<Integer, Vector<Integer>>();
        System.out.println( "    # of recons is " + reconHash.size() );
        //now get the segIDs for each reconID
        for( int reconIndex = 0; reconIndex < reconIDs.size(); reconIndex++ ) {
          reconID = reconIDs.get( reconIndex );
          System.out.println( "  about to get the segs for recon id " + reconID );
          segIDs = getSegIDsFromRecon( queries, reconID );
          System.out.println( "    # of segs is " + segIDs.size() );
          //add these segIDs to this reconID
          reconHash.put( reconID, segIDs );
        }
        //put it all together in the result LinkedHashMap
        result.put( imageSetID, reconHash );
        
        //now get the segs for this imagesetID that were generated straight from it
        System.out.println( "  about to check for segs created directly from imageset..." );
        segIDs = getSegIDsFromImageSet( queries, imageSetID );
        // An image set without direct segs gets no MIN_VALUE key. One with neither recons nor
        // direct segs still maps to an empty inner map.
        if( segIDs.size() > 0 ) {
          System.out.println( "    # of segs is " + segIDs.size() );
          //artificially set the recon key to MIN_VALUE, since these segs have no recon
          reconHash.put( Integer.MIN_VALUE, segIDs );
          // reconHash is already stored in result, so the MIN_VALUE entry added above is visible
          // there even before this put.
          result.put( imageSetID, reconHash );
        } else {
          System.out.println( "    No segs found!" );
        }
      }

      System.out.println( "End of getAllThumbnails()" );
    } catch( Exception e ) {
      System.out.println( e.getClass().getName() + ".getAllThumbnails() -- Error: " + e.getMessage() );
      throw new Exception( e.getClass().getName() + ".getAllThumbnails() -- Error: " + e.getMessage() );
    }

    return result;
  }
  

  /**
   * This method retrieves all the images sets IDs for a given product.
   * @param queries
   * @param productID
   * @return
   * @throws Exception
   */
  private Vector<Integer> getImageSetIDs( Queries queries, int productID ) throws Exception {
    Vector<Integer> result = new Vector<Integer>();
    String query = "";

    try {
      query = " SELECT resultSet.imageSetId ";
      // Image sets that are the result image set of a processing step, limited to the given
      // product.
      query = query + " FROM ProcessedImageSets pset JOIN pset.resultImageSetId resultSet JOIN resultSet.mproductId product WHERE product.mpid = " + productID;

      // The cast assumes executeQuery() returns a Vector. Any other List type fails here with
      // ClassCastException, which is wrapped below, and the same holds for the other ID queries.
      result = (Vector<Integer>) queries.executeQuery( query );
    } catch( Exception e ) {
      throw new Exception(
        e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getImageSetIDs() -- Error: " + e.getMessage()
      );
    }
    
    return result;
  }


  /**
   * This method appends to rawIDsVector the IDs of the product's used image sets that have raw images with image info ID 1.
   * @param queries
   * @param productID
   * @param rawIDsVector
   * @throws Exception
   */
  private void getImageSetIDsForNonRawData( Queries queries, int productID, Vector<Integer> rawIDsVector ) throws Exception {
    String query = "";

    try {
      query = " SELECT iset.imageSetId ";
      // Only used image sets of the product that also have a raw image with imageInfoId 1 are
      // returned.
      query = query + " FROM ImageSetsUsed iu JOIN iu.imageSetId iset JOIN iset.mproductId product WHERE product.mpid = " + productID;
      query = query + "  AND iset.imageSetId IN ( ";
      query = query + "      SELECT iset2.imageSetId ";
      query = query + "      FROM RawImages ri JOIN ri.imageInfoId ii JOIN ri.rawImageSetId iset2 ";
      query = query + "      WHERE ii.imageInfoId = 1 ";
      query = query + " )";
      System.out.print( "From " + this.getClass().getName() + ".getImageSetIDsForNonRawData(): About to execute query " + query );
      Vector<Integer> temp = (Vector<Integer>) queries.executeQuery( query );
      System.out.println( ", which returns " + temp.size() + " records!" );
      for( int i = 0; i < temp.size(); i++ ) {
        rawIDsVector.add( temp.get( i ) );
      }
    } catch( Exception e ) {
      throw new Exception(
        e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getImageSetIDs() -- Error: " + e.getMessage()
      );
    }

    return;
  }
  

  /**
   * This method retrieves all the recon IDs for a given imageSetID.
   * @param queries
   * @param imageSetID
   * @return
   * @throws Exception
   */
  private Vector<Integer> getReconIDs( Queries queries, int imageSetID ) throws Exception {
    Vector<Integer> result = new Vector<Integer>();
    String query = "";

    try {
      query = " SELECT r.reconId ";
      query = query + " FROM ImageSetsUsed iused JOIN iused.imageSetId i JOIN iused.reconId r ";
      query = query + " WHERE i.imageSetId = " + imageSetID;
      // This ordering fixes the order of the recon keys in the result map.
      query = query +" ORDER BY r.reconId ";

      result = (Vector<Integer>) queries.executeQuery( query );
    } catch( Exception e ) {
      throw new Exception(
        e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getReconIDs() -- Error: " + e.getMessage()
        );
    }

    return result;
  }
  

  /**
   * This method retrieves all the seg IDs for a given imageSetID.
   * @param queries
   * @param imageSetID
   * @return
   * @throws Exception
   */
  private Vector<Integer> getSegIDsFromImageSet( Queries queries, int imageSetID ) throws Exception {
    Vector<Integer> result = new Vector<Integer>();
    String query = "";

    try {
      query = " SELECT s.segId ";
      // Segs linked to the image set through their segmentation set, not through a recon.
      query = query + " FROM Segmentation s JOIN  s.segmentationSetId sset JOIN sset.imageSetId i ";
      query = query + " WHERE i.imageSetId = " + imageSetID;
      query = query + " ORDER BY s.segId ";

      result = (Vector<Integer>) queries.executeQuery( query );
    } catch( Exception e ) {
      throw new Exception(
        e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getSegIDsFromImageSet() -- Error: " + e.getMessage()
        );
    }

    return result;
  }
  

  /**
   * This method retrieves all the seg IDs for a given reconID.
   * @param queries
   * @param reconID
   * @return
   * @throws Exception
   */
  private Vector<Integer> getSegIDsFromRecon( Queries queries, int reconID ) throws Exception {
    Vector<Integer> result = new Vector<Integer>();
    String query = "";

    try {
      query = " SELECT s.segId ";
      // Segs reached through the recon of their segmentation set.
      query = query + " FROM Segmentation s JOIN  s.segmentationSetId sset JOIN sset.reconId r ";
      query = query + " WHERE r.reconId = " + reconID;
      query = query + " ORDER BY s.segId ";

      result = (Vector<Integer>) queries.executeQuery( query );
    } catch( Exception e ) {
      throw new Exception(
        e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getSegIDsFromRecon() -- Error: " + e.getMessage()
        );
    }

    return result;
  }


  /**
   * This method gets a number of global values used by this servlet from the config file.
   * @param config
   * @throws Exception
   */
  private void getGlobalValues( ServletConfig config ) throws Exception {
    try {
      System.out.println( "Start of getGlobalValues()..." );
      FileInputStream fis;
      PropertyResourceBundle prb;
      String filePath;

      //read global values from a file
      filePath = config.getServletContext().getRealPath( "/WEB-INF/config/global_values.properties" );
      System.out.println( "From " + this.getClass().getName() + ".getGlobalValues(): filepath = " + filePath );
      fis = new FileInputStream( filePath );
      // The stream is closed even when parsing fails or the key is absent, since getString() then
      // throws MissingResourceException.
      try {
        prb = new PropertyResourceBundle( fis );
        persistenceName = prb.getString( "persisten_unit_name" );
      } finally {
        fis.close();
      }
    } catch( Exception e ) {
      throw new Exception( e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getGlobalValues() -- Error: " + e.getMessage() );
    }
  }


  /****************************************************************************/
  /****************************** Debugging *************************************************/
  /****************************************************************************/

    /**
     * Print out the input set of thumbnail IDs.
     *
     * @param thumbnailsTab
     */
    private void printThumbnailTable( LinkedHashMap<Integer, LinkedHashMap<Integer, Vector<Integer>>> thumbnailsTab ) {
      Iterator rawThumbnailsIDs = thumbnailsTab.keySet().iterator();
      LinkedHashMap<Integer,Vector<Integer>> reconThumbnailIDs = null;
      Iterator reconIterator = null;
      Vector segIDs = null;

      while( rawThumbnailsIDs.hasNext() ) {
        Integer rawID = (Integer)rawThumbnailsIDs.next();
        System.out.println( "raw ID: " + rawID );
        reconThumbnailIDs = thumbnailsTab.get( rawID );
        reconIterator = reconThumbnailIDs.keySet().iterator();
        while( reconIterator.hasNext() ) {
          Integer reconID = (Integer)reconIterator.next();
          // Segs made directly from an image set print under recon id -2147483648, the
          // Integer.MIN_VALUE key.
          System.out.println( "  recon id: " + reconID );
          segIDs = reconThumbnailIDs.get( reconID );
          for( int i = 0; i < segIDs.size(); i++ ) {
            System.out.println( "    seg id: " + segIDs.get( i ) );
          }
        }
      }
    }
    
  /**
   * Handles the HTTP <code>GET</code> method.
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
   * @return a String containing servlet description
   */
  @Override
  public String getServletInfo() {
    return "Short description";
  }
}
