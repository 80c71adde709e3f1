/*
 * Handles a portlet's actions on one microscopy product: loading it for display, saving and
 * closing it, keeping a per-product to-do list in access log rows, and checking the product out
 * and in. retrieveProduct is the main path. It resolves the product through
 * retrieveDataSectionData and sets one Boolean request attribute per data section. It then creates
 * an upload session string, optionally logs the access, and puts the newest to-do list on the
 * request. State is shared through a session bean stored as an application-scoped portlet session
 * attribute, so the other public methods depend on a product having been loaded into that bean
 * first. Data is read and written through Queries, using JPQL or native SQL strings built with the
 * product ID.
 */
package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.ccdb.jpa.CcdbUploadSession;
import edu.ucsd.ncmir.ccdb.jpa.DifLogProductAccess;
import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.ccdb.jpa.ProductStatus;
import edu.ucsd.ncmir.ccdb.jpa.Project;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.Queries;
import edu.ucsd.ncmir.openccdb.util.RandomValuesGenerator;
import edu.ucsd.ncmir.openccdb.util.SessionUtil;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;

import javax.persistence.NoResultException;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;

import org.apache.log4j.Logger;

/**
 * Keeps no per-request state apart from the logger; every method takes the request and the Queries
 * object as arguments and reads the product from the shared session bean.
 */
public class ProductOperationsHandler extends BaseHandler {
    /**
     * Assigned once in the constructor to the log4j logger named "default"; only logDataAccess and
     * isRetrievable write to it, both at fatal level when rethrowing.
     */
    private Logger mylogger = null;
    
    /**
     * Section IDs serve two purposes: checkDataExistence compares them with equals to choose a
     * query, and retrieveProduct appends "_data" to build request attribute names, so "10" becomes
     * "10_data". The values must stay distinct for both uses to work.
     */
    final public static String PRODUCT_TYPES_SECTION = "10";
    final public static String SPECIMEN_PREP_SECTION = "20";
    final public static String SPECIMEN_DESC_SECTION = "30";
    final public static String IMAGING_PARAMS_SECTION = "40";
    final public static String IMAGE_2D_SECTION = "50";
    final public static String RECONSTRUCTIONS_SECTION = "60";
    final public static String SEGMENTATIONS_SECTION = "70";
    
	public ProductOperationsHandler() {
        mylogger = Logger.getLogger("default");
	}
    
    /**
     * Retrieve the entire product
     * @param actionRequest
     * @param actionResponse
     * @param queries
     * @return
     */
	public boolean retrieveProduct( ActionRequest actionRequest, ActionResponse actionResponse, Queries queries ) throws Exception {
		// The flag only becomes true right before the return, and every failure is rethrown, so a
		// caller never actually receives false.
		boolean couldRetrieve = false;
        System.out.println( "Start retrieving product..." );
        PortletSession session = actionRequest.getPortletSession();
        // If the attribute is absent, topLevelBean is null; its first use inside the try throws a
        // NullPointerException, which the catch blocks wrap.
        DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)session.getAttribute( "LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE );
        try {
            System.out.println( "From retrieveProduct(): " + actionRequest.getContextPath() );
            // Must run first: it may replace the bean's current product ID with the mpid
            // parameter, and every later step reads the product ID from the bean.
            retrieveDataSectionData( actionRequest, actionResponse, queries, topLevelBean );
            System.out.println( "  from retrieveProduct(): about to check the data existence of the sections...." );
            // Each section gets a Boolean attribute telling the view whether the current product
            // already has data for that section.
            actionRequest.setAttribute( PRODUCT_TYPES_SECTION + "_data", checkDataExistence( queries, topLevelBean.getCurrentProductID(), PRODUCT_TYPES_SECTION ) );
            actionRequest.setAttribute( SPECIMEN_DESC_SECTION + "_data", checkDataExistence( queries, topLevelBean.getCurrentProductID(), SPECIMEN_DESC_SECTION ) );
            actionRequest.setAttribute( SPECIMEN_PREP_SECTION + "_data", false );
            actionRequest.setAttribute( IMAGING_PARAMS_SECTION + "_data", checkDataExistence( queries, topLevelBean.getCurrentProductID(), IMAGING_PARAMS_SECTION ) );
            actionRequest.setAttribute( IMAGE_2D_SECTION + "_data", checkDataExistence( queries, topLevelBean.getCurrentProductID(), IMAGE_2D_SECTION ) );
            actionRequest.setAttribute( RECONSTRUCTIONS_SECTION + "_data", checkDataExistence( queries, topLevelBean.getCurrentProductID(), RECONSTRUCTIONS_SECTION ) );
            actionRequest.setAttribute( SEGMENTATIONS_SECTION + "_data", checkDataExistence( queries, topLevelBean.getCurrentProductID(), SEGMENTATIONS_SECTION ) );
            System.out.println( "  from retrieveProduct(): done checking the data exsistence!" );
            System.out.println( "  from retrieveProduct(): about to get the upload session string..." );
            // Every retrieval persists a new upload session row for the current product and the
            // logged-in user's email, and keeps the returned random string on the bean.
            topLevelBean.setUploadSessionString( insertSession( topLevelBean.getCurrentProductID(), topLevelBean.getCurrentlyLoggedInUser().getEmailAddress(), queries ) );
            System.out.println( "  from retrieveProduct(): got upload session string of " + topLevelBean.getUploadSessionString() );
            SessionUtil su = new SessionUtil();
            System.out.println( "  from retrieveProduct(): about to logDataAccess()..." );
            // Runs before the to-do list is read. When log=y, it may create the product status and
            // always adds a log row, and getTheToDoList throws if no log row exists for the
            // product.
            logDataAccess( queries, topLevelBean, su.getLoggedInUserID(actionRequest), actionRequest );
            System.out.println( "  from retrieveProduct(): done logging data accesss....." );
            System.out.println( "  from retrieveProduct(): just committed the transaction...." );
            System.out.println( "  from retrieveProduct(): about to get the to-do list..." );
            // A my_to_do_list request parameter takes precedence over the stored list.
            actionRequest.setAttribute( "my_to_do_list", getTheToDoList( actionRequest, queries ) );
            System.out.println( "  from retrieveProduct(): just got the to-do list!" );

            System.out.println( "Done retrieving product..." );
            couldRetrieve = true;
            return couldRetrieve;
        } catch (Exception e) {
            // Rewraps any failure as a plain Exception whose message carries the original
            // exception's class name and message; the original is not attached as the cause.
            throw new Exception( e.getClass().getName() + " was thrown from " +
                                         getClass().getName() + ".retrieveProduct() " +
                                         " -- Error: " + e.getMessage() );
        }
	}

    /**
     * Return true if the given data sections exists for the specified product ID; otherwise, return false
     * @param queries
     * @param mpID
     * @param dataSection The section is identified by the section IDs such as 
     *  PRODUCT_TYPES_SECTION, SPECIMEN_PREP_SECTION, etc.
     * @return
     * @throws java.lang.Exception
     */
    private boolean checkDataExistence( Queries queries, int mpID, String dataSection ) throws Exception {
        // Each section branch builds a query that joins back to the product's mpid; the section
        // counts as present when the last query run returns at least one row.
        boolean exists = false;
        String query = "";
        
        try {
            List list = null;
            
            // Product types: looks for raw image set parameters attached to any image set of this
            // product.
            if( dataSection.equals(PRODUCT_TYPES_SECTION) ){
                query = " SELECT params ";
                query += " FROM RawImageSetParams params  JOIN params.rawImageSetId imageSet JOIN imageSet.mproductId mproductId ";
                query += " WHERE mproductId.mpid = " + mpID;            
            } else if( dataSection.equals(SPECIMEN_DESC_SECTION) ){
                // Specimen description: the anatomical details that the product itself references.
                query = " SELECT a ";
                query += " FROM MicroscopyProducts m JOIN m.anatomicalDetailsId a ";
                query += " WHERE m.mpid = " + mpID;                        
            } else if( dataSection.equals(SPECIMEN_PREP_SECTION) ) {
                // TODO: Add the logic to check Specimen_Prob here...
            } else if( dataSection.equals(IMAGING_PARAMS_SECTION) ){
                // Imaging parameters count when the product has either an electron microscopy
                // record or a light microscopy record. When no Emproduct row is found, query is
                // replaced with the LmProduct query, which the shared check at the end runs.
                query = " SELECT em ";
                query += " FROM Emproduct em JOIN em.mproduct mproduct";
                query += " WHERE mproduct.mpid = " + mpID;
                
                // If an electron microscopy product is found, return true -- 
                // there is no need to check further for light microscopy products
                list = queries.executeQuery( query );
                if( list != null && list.size() > 0 )
                    return true;
                
                query = " SELECT lm ";
                query += " FROM LmProduct lm JOIN lm.mproduct mproduct";
                query += " WHERE mproduct.mpid = " + mpID;
                
            } else if( dataSection.equals(IMAGE_2D_SECTION) ){
                // 2D images: any image set linked directly to the product.
                query = " SELECT isets ";
                query += " FROM ImageSets isets JOIN isets.mproductId mproductId ";
                query += " WHERE mproductId.mpid = " + mpID;                                
            } else if( dataSection.equals(RECONSTRUCTIONS_SECTION) ){
                // A reconstruction counts when an ImageSetsUsed row ties it to an image set of
                // this product.
                query = " SELECT recon ";
                query += " FROM ImageSetsUsed isetsUsed JOIN isetsUsed.reconId recon JOIN isetsUsed.imageSetId iset JOIN iset.mproductId mproductId ";
                query += " WHERE mproductId.mpid = " + mpID;                                
            } else if( dataSection.equals(SEGMENTATIONS_SECTION) ){
                query = " SELECT segSets ";
                query += " FROM SegmentationSets segSets JOIN segSets.imageSetId riset JOIN riset.mproductId mproductId ";
                query += " WHERE mproductId.mpid = " + mpID;                                
                // If a segmentation set is found , return true -- 
                // there is no need to check further for the segmentation
                list = queries.executeQuery( query );
                if( list != null && list.size() > 0 )
                    return true;
                
                // Fallback for segmentations: the subquery collects the IDs of reconstructions
                // built from this product's image sets, and the outer query finds segmentations
                // whose segmentation set belongs to one of those reconstructions.
                query = " SELECT s FROM Segmentation s JOIN s.segmentationSetId sset JOIN sset.reconId recon ";
                query += " WHERE recon.reconId IN (";
                query += " SELECT r.reconId ";
                query += " FROM ImageSetsUsed iused JOIN iused.imageSetId iset JOIN iset.mproductId m JOIN iused.reconId r ";
                query += " WHERE m.mpid = " + mpID;
                query += ")";
            }
            
            // Runs whichever query the chosen branch left in query. A null or empty result gives
            // false; one or more rows gives true.
            list = queries.executeQuery( query );
            if( list != null && list.size() >= 1 )
                exists = true;
            else 
                exists = false;

            return exists;
            
        } catch (Exception e) {
            throw new Exception( e.getClass().getName() + " was thrown from " + getClass().getName() + ".checkDataExistence() -- Error: " + e.getMessage() );
        }
    }
    
    /**
     * Resolves which product to load. With an mpid parameter, it parses the value, stores it on
     * the bean, loads the MicroscopyProducts entity, and looks up the owning Project; a
     * non-numeric value throws NumberFormatException, which the catch wraps. Without the
     * parameter, it reuses the bean's current ID, which must be zero or more: an ID of -1 throws,
     * while 0 is accepted. After that, it fills every data section through the section handlers.
     */
    public void retrieveDataSectionData( ActionRequest actionRequest, ActionResponse actionResponse, Queries queries, DetailedDataInputSessionBean topLevelBean ) throws Exception {
        try {
            String mpidStr = actionRequest.getParameter( "mpid" );
            int mpID = Integer.MIN_VALUE;
            if( mpidStr == null ) {
                if( topLevelBean.getCurrentProductID() < 0 )
                    throw  new Exception( "From " + getClass().getName() + ".retrieveDataSectionData(): mpid is null!" );
                else
                    mpID = topLevelBean.getCurrentProductID();
            } else {
                mpID = Integer.parseInt( mpidStr );
                topLevelBean.setCurrentProductID( mpID );
                topLevelBean.setMicroscopyProductInfo( (MicroscopyProducts)queries.find(MicroscopyProducts.class, (new Integer(mpidStr)).intValue() ) );
                
                String query =" SELECT DISTINCT p ";
                query += " FROM MicroscopyProducts mp JOIN mp.experimentExperimentId exp JOIN exp.projectId p ";
                query += " WHERE mp.mpid =  " + mpidStr;
                
                // The project on the bean is only replaced when the query finds one; otherwise the
                // bean keeps whatever project it held before.
                List list = queries.executeQuery( query );
                if( list != null && list.size() > 0 )
                    topLevelBean.setProject( (Project)list.get(0) );
            }
            
            // The section handlers run only after the bean or request already identifies the
            // resolved product, in this order: product info, 2D images, reconstructions,
            // segmentations.
            ProductInformationHandler prodInfoHandler = new ProductInformationHandler();
            prodInfoHandler.retrieveAProductsInfo( actionRequest, actionResponse, queries );
            
            Image2DHandler i2dHandler = new Image2DHandler();
            i2dHandler.retrieve( topLevelBean, queries, actionRequest, actionResponse, "something other than new", null );
            
            ReconsHandler reconHandler = new ReconsHandler();
            reconHandler.retrieveReconData( topLevelBean, queries, actionRequest, actionResponse );
            
            SegmentationHandler segHandler = new SegmentationHandler();
            segHandler.retrieveSegmentationData( topLevelBean, queries, actionRequest, actionResponse );
        
            System.out.println( "  from retrieveDataSectionData(): done retrieving the data sections!" );
            
        } catch (Exception e) {
            throw new Exception( e.getClass().getName() + " was thrown from " + getClass().getName() + ".retrieveDataSectionData() -- Error: " + e.getMessage() );
        
        }

    }
    
    /**
     * Does nothing unless the request has log=y. It then makes sure the product has a
     * ProductStatus row and appends a new DifLogProductAccess row that copies the to-do list of
     * the existing entry with the highest ID, so the list carries forward from one access to the
     * next.
     */
    private void logDataAccess( Queries queries, DetailedDataInputSessionBean topLevelBean, String portalUserID, ActionRequest actionRequest ) throws Exception {
        try{
            String query = "";
            List list = null;
            String log = actionRequest.getParameter( "log" );
            // Log only when explicitly requested
            if( log != null && log.equals("y") ){

                // Looks up the product's status row, which every log entry references.
                query = "SELECT ps FROM ProductStatus ps JOIN ps.productId prod WHERE prod.mpid=" + topLevelBean.getCurrentProductID();
                
                System.out.println( "About to execute query " + query );
                list = queries.executeQuery( query );
                
                System.out.println( "Just executed query " + query );
                
                
                int productStatusID = -1;
                // With no status yet, the project is found through the product's experiment and
                // stored on the bean. A new ID is then drawn from the general sequence, and the
                // status row is inserted with native SQL.
                if( list == null || list.size() <= 0 )  {
                    System.out.println( "No product status exists yet!" );
                    query = " SELECT p FROM MicroscopyProducts m JOIN m.experimentExperimentId e JOIN e.projectId p WHERE m.mpid = " + topLevelBean.getCurrentProductID();
                    System.out.println( "About to execute query " + query );
                    list = queries.executeQuery( query );
                
                    topLevelBean.setProject( (Project)list.get(0) );
                
                    productStatusID = queries.getGeneralSequenceValue();
                    
                    /* First, add a new ProductStatus record so we can store the to-do list */
                    query = " INSERT INTO product_status VALUES ( ";
                    query += productStatusID + "," + topLevelBean.getCurrentProductID() + ", '" + portalUserID + "',";
                    query += "10, " + topLevelBean.getProject().getProjectId();
                    query += ") ";
                    System.out.println( "About to execute query " + query );
                    queries.executeUpdate( query );
                } else {
                    // If several status rows exist, the first one returned is used.
                    productStatusID = ((ProductStatus)list.get(0)).getProductStatusId();
                    System.out.println( "productStatusID is " + productStatusID );
                }

                /* Get to-do list */
                query = " SELECT d ";
                query += " FROM DifLogProductAccess d JOIN d.productStatusId ps ";
                query += " WHERE ps.productStatusId = " + productStatusID; 
                // Sorting by productAccessId in descending order makes list.get(0) the entry with
                // the highest ID.
                query += " ORDER BY d.productAccessId DESC ";
                System.out.println( "About to execute query " + query );
                mylogger.debug( "About to execute query " + query );
                list = queries.executeQuery( query );
                String toDoList = null;
                if( list != null && list.size() > 0 ) {
                    toDoList = ((DifLogProductAccess)list.get(0)).getMyToDoList();
                } else {
                    // With no earlier entry, the new row starts with an empty to-do list rather
                    // than null.
                    toDoList = "";
                }            

                /* Insert a new row into the log table */
                System.out.println( "About to insert a new record into the log..." );
                // The new entry gets its own sequence ID, the portal user ID, the current time and
                // the status row, which is loaded by ID through find.
                DifLogProductAccess logItem = new DifLogProductAccess();
                logItem.setProductAccessId( queries.getGeneralSequenceValue() );
                logItem.setPortalUserName( portalUserID );
                logItem.setAccessTime( Calendar.getInstance().getTime() );
                logItem.setProductStatusId( (ProductStatus)queries.find( ProductStatus.class, productStatusID ) );
                logItem.setMyToDoList( toDoList );
                queries.persist( logItem );
                System.out.println( "Done inserting a new record into the log!" );
                
            }
            
        } catch (Exception e) {
            // Logged at fatal level before rethrowing, so the failure reaches the log even if a
            // caller discards the exception.
            mylogger.fatal( e.getClass().getName() + " was thrown -- Error: " + e.getMessage() );
            throw new Exception( "From " + getClass().getName() + ".logDataAccess(): " + e.getClass().getName() + 
                                 " was thrown -- Error: " + e.getMessage() );
        }
    }
    
    /**
     * Only the 2D image section is saved here; Image2DHandler takes its input from the request.
     */
    public void saveProduct( ActionRequest actionRequest, ActionResponse actionResponse, Queries queries ) throws Exception {
        try {
            // Image set info
            Image2DHandler image2DHandler = new Image2DHandler();
            image2DHandler.save( actionRequest, actionResponse, queries );
            
        } catch (Exception e) {
            throw new Exception( e.getClass().getName() + " was thrown from " + getClass().getName() + ".saveData() -- Error: " + e.getMessage() );
        }
        
    }
    
    /**
     * Clears the dataset data held on the shared bean; nothing is written to the database.
     */
    public void closeProduct( ActionRequest actionRequest, ActionResponse actionResponse ) throws Exception {
        try {
            PortletSession       session      = actionRequest.getPortletSession();
            DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)session.getAttribute( "LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE );

            topLevelBean.cleanUpDatasetSessionData();
            
        } catch (Exception e) {
            throw new Exception( e.getClass().getName() + " was thrown from " + getClass().getName() + ".closeProduct() -- Error: " + e.getMessage() );
        }
    }

    /**
     * Save the user's input in the to-do list 
     * @param actionRequest
     * @param actionResponse
     * @param queries
     * @return
     */
    public String saveToDoList( ActionRequest actionRequest, ActionResponse actionResponse, Queries queries ) throws Exception {
        // Overwrites the to-do list on the current product's log entry with the highest ID and
        // merges it; no new log row is added. At least one log row must exist, which logDataAccess
        // creates when a product is retrieved with log=y.
        String query = "";
        String message = "";
        try{
            PortletSession       session      = actionRequest.getPortletSession(); 
            DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)session.getAttribute( "LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE );
            // Get the latest log entry for this product
            query = " SELECT d ";
            query += " FROM DifLogProductAccess d JOIN d.productStatusId ps JOIN ps.productId mp ";
            query += " WHERE mp.mpid = " + topLevelBean.getCurrentProductID();
            query += " ORDER BY d.productAccessId DESC ";
            List list = queries.executeQuery( query );
            DifLogProductAccess logItem = null;
            
            if( list == null || list.size() <= 0 )  {
                throw new Exception( "From " + getClass().getName() + ".saveToDoList(): invalid state! There must be some logging for this dataset but none was found!" );
            } else {
                logItem = (DifLogProductAccess)list.get( 0 );
                // A missing my_to_do_list parameter stores null as the list.
                logItem.setMyToDoList( actionRequest.getParameter("my_to_do_list") );
                queries.merge( logItem );
            }
            
            // The message is only set after the merge succeeds; any failure skips it and rethrows.
            message = "Your to-do list has been successfully saved!";
        } catch (Exception e) {
            throw new Exception( e.getClass().getName() + " was thrown from " + getClass().getName() + ".saveToDoList() -- Error: " + e.getMessage() );
        }

        return message;
    }

    /**
     * When the request already carries my_to_do_list, that text is returned unchanged without a
     * query. Otherwise, the list comes from the current product's log entry with the highest ID,
     * and a product with no log entry is treated as an error.
     */
    public String getTheToDoList( ActionRequest actionRequest, Queries queries ) throws Exception {
        String query = "";
        String toDoList = "";
        try{
            if( actionRequest.getParameter("my_to_do_list") != null )
                toDoList = actionRequest.getParameter("my_to_do_list");
            else {
                PortletSession session      = actionRequest.getPortletSession();
                DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)session.getAttribute( "LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE );
                
                System.out.println( "    About to get the to-do list..." );
                // Get the to-do list from the latest log entry for this product
                query = " SELECT d ";
                query += " FROM DifLogProductAccess d JOIN d.productStatusId ps JOIN ps.productId mp ";
                query += " WHERE mp.mpid = " + topLevelBean.getCurrentProductID();
                query += " ORDER BY d.productAccessId DESC ";
                System.out.print( "    From getTheToDoList(): about to execute query " + query );
                List list = queries.executeQuery( query );
                DifLogProductAccess logItem = null;
                if( list == null || list.size() <= 0 )  {
                    throw new Exception( "From " + getClass().getName() + ".saveToDoList(): invalid state! There must be some logging for this dataset but none was found!" );
                } 
                System.out.println( " -- returns " + list.size() + " records!");
                logItem = (DifLogProductAccess)list.get( 0 );
                toDoList = logItem.getMyToDoList();
                System.out.println( "Done getting the to-do list!" );
            }

        } catch (Exception e) {
            throw new Exception( e.getClass().getName() + " was thrown from " + getClass().getName() + ".saveToDoList() -- Error: " + e.getMessage() );
        }

        return toDoList;
    }
    
    private String insertSession( int mpid , String email, Queries queries) throws Exception {
		// Each call creates a new CcdbUploadSession row with a fresh sequence ID, a random string,
		// the product, the user's email and the creation time, then returns the string.
		String sessionString = RandomValuesGenerator.randomstring();
		long time = System.currentTimeMillis();
		Timestamp timeStamp = new Timestamp(time);
		
		CcdbUploadSession uploadSession = new CcdbUploadSession();
		uploadSession.setUploadSessionId( queries.getGeneralSequenceValue() );
		// The product is loaded by ID so the upload session references the MicroscopyProducts
		// entity rather than a bare number.
		uploadSession.setMpid( ( MicroscopyProducts )queries.find( MicroscopyProducts.class, mpid ));
		uploadSession.setSessionString( sessionString );
		uploadSession.setCreatedTime( timeStamp );
		uploadSession.setEmailAddress( email );
			
	    queries.persist( uploadSession );
		return sessionString;
	}
    
    private boolean isRetrievable( Queries queries, ActionRequest request, int productID) throws Exception {
        boolean result = false;
        try{
            String mpidStr = request.getParameter( "mpid" );
            int mpID = -1;
            if( mpidStr == null ) {
                throw  new Exception( "From " + getClass().getName() + ".retrieveDataSectionData(): mpid is null!" );
            } else {
                mpID = Integer.parseInt(mpidStr);
            }
            
            String query = "";
            query = " SELECT dif ";
            query += " FROM DifLogProductAccess dif JOIN dif.productStatusId ps ";
            query += " WHERE ps.productId.mpid = " + mpID;
            query += " ORDER BY dif.productAccessId DESC ";
            
            List list = queries.executeQuery( query );
            
        } catch (Exception e) {
            mylogger.fatal( e.getClass().getName() + " was thrown -- Error: " + e.getMessage() );
            throw new Exception( "From " + getClass().getName() + ".isRetrievable(): " + e.getClass().getName() + 
                                 " was thrown -- Error: " + e.getMessage() );
        }
        
        return result;
    }

    /**
     * Checks out a product to the logged-in user.
     * @param queries
     * @param topLevelBean
     * @param actionRequest
     * @throws java.lang.Exception
     */
    public void checkOutProduct(Queries queries, DetailedDataInputSessionBean topLevelBean, ActionRequest actionRequest) throws Exception {
        // Acts only when the native permission view has a canwrite row for this mpid and the
        // user's screen name. Without that row, the method returns silently and changes nothing.
        try{
            // Get the product ID
            String mpid = actionRequest.getParameter( "mpid" );
            if( mpid == null || mpid.trim().equals("") ) {
                throw new Exception( "From " + getClass().getName() + ".checkOutProduct(): invalid value for the mpid (either null or empty!)" );             
            }
            // Only a numeric product ID may go into the queries
            mpid = String.valueOf( Integer.parseInt( mpid.trim() ) );

            // Check write permission
            String query = "";
            query = " SELECT * FROM ccdb_permission_view ";
            // Single quotes in the screen name are doubled so they stay inside the SQL string
            // literal; for example, a'b becomes a''b.
            query += " WHERE mpid = " + mpid + " AND portal_screenname='" + topLevelBean.getCurrentlyLoggedInUser().getScreenName().replace( "'", "''" ) + "'";
            query += "   AND canwrite = true ";
            List list = queries.executeNativeQuery( query );
            if( list != null && list.size() >= 1 ) {
                query = " SELECT p FROM ProductStatus p WHERE p.productId.mpid = " + mpid;
                ProductStatus productStatus = null; 
                try{
                    // If the status row is already checked out, the exception thrown here is not a
                    // NoResultException, so it skips the catch below and reaches the outer catch.
                    // Otherwise, the flag is set and the row is merged.
                    productStatus = (ProductStatus)queries.getSingleResult( query );
                    if( productStatus.getIsCheckedOut() ) {
                        throw new Exception( "From " + getClass().getName() + "checkOutProduct(): product " + mpid + " has been checked out before!" );
                    } else {
                        productStatus.setIsCheckedOut( Boolean.TRUE );
                        queries.merge( productStatus );
                    }                    
                } catch ( NoResultException ne ) {
                    productStatus = new ProductStatus( queries.getGeneralSequenceValue() );
                    productStatus.setProductId( (MicroscopyProducts)queries.find( MicroscopyProducts.class, (new Integer(mpid)).intValue() ) );
                    productStatus.setPortalUserName( topLevelBean.getCurrentlyLoggedInUser().getEmailAddress() );
                    productStatus.setStatusId(null);
                    // Requires the bean to hold a project, normally set during retrieval; its ID
                    // is used to load the Project entity.
                    productStatus.setProjectId( (Project)queries.find( Project.class, topLevelBean.getProject().getProjectId().intValue() ) );
                    productStatus.setIsCheckedOut( Boolean.TRUE );
                    queries.persist( productStatus );
                }
            }            
        } catch (Exception e) {
            throw new Exception( e.getClass().getName() + " was thrown from " + getClass().getName() + ".checkOutProduct() -- Error: " + e.getMessage() );
        }
    }

    /**
     * Checks in a product previously checked out.
     * @param queries
     * @param topLevelBean
     * @param actionRequest
     * @throws java.lang.Exception
     */
    public void checkInProduct( Queries queries, DetailedDataInputSessionBean topLevelBean, ActionRequest actionRequest ) throws Exception {
        // Uses the same write-permission check as checkOutProduct. When it passes, the checked-out
        // flag is cleared whatever its current value; a user without write permission gets no
        // change and no error.
        try{
            // Get the product ID
            String mpid = actionRequest.getParameter( "mpid" );
            if( mpid == null || mpid.trim().equals("") ) {
                throw new Exception( "From " + getClass().getName() + ".checkOutProduct(): invalid value for the mpid (either null or empty!)" );             
            }
            // Only a numeric product ID may go into the queries
            mpid = String.valueOf( Integer.parseInt( mpid.trim() ) );

            // Check write permission
            String query = "";
            query = " SELECT * FROM ccdb_permission_view ";
            query += " WHERE mpid = " + mpid + " AND portal_screenname='" + topLevelBean.getCurrentlyLoggedInUser().getScreenName().replace( "'", "''" ) + "'";
            query += "   AND canwrite = true ";

            List list = queries.executeNativeQuery( query );
            if( list != null && list.size() >= 1 ) {
                query = " SELECT p FROM ProductStatus p WHERE p.productId.mpid = " + mpid;
                ProductStatus productStatus = null; 
                try{
                    productStatus = (ProductStatus)queries.getSingleResult( query );
                    productStatus.setIsCheckedOut( Boolean.FALSE );
                    queries.merge( productStatus );
                } catch ( NoResultException ne ) {
                    throw new Exception( "From " + getClass().getName() + ".checkInProduct(): invalid state, i.e. no check-out record found for product " + mpid ); 
                }
            }            
        } catch (Exception e) {
            throw new Exception( e.getClass().getName() + " was thrown from " + getClass().getName() + ".checkOutProduct() -- Error: " + e.getMessage() );
        }

    }
    
}
