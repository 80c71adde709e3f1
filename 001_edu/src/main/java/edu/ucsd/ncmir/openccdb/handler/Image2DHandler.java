/*
 * Stores and loads 2D image sets for the microscopy product held in a session bean shared across
 * portlets under application scope. save fills an ImageSets entity from request parameters through
 * updateBean, then persists or merges it and sets its thumbnail. addToImageSet first removes and
 * then inserts raw_images links between the set and image files, chosen by file or by folder. It
 * then rebuilds the processed_image_sets rows that map the set to the original sets of its files.
 * retrieve loads the product's sets, the chosen set's file listing, thumbnail ids and upload info
 * into request attributes, and prepareForForm adds the option lists for the form's dropdowns.
 */
package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.ccdb.jpa.Devices;
import edu.ucsd.ncmir.ccdb.jpa.DigitizingInfo;
import edu.ucsd.ncmir.ccdb.jpa.FileFormats;
import edu.ucsd.ncmir.ccdb.jpa.ImageInfo;
import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.ccdb.jpa.LengthMeasurement;
import edu.ucsd.ncmir.ccdb.jpa.Persons2;
import edu.ucsd.ncmir.ccdb.jpa.ProcessedImageSets;
import edu.ucsd.ncmir.ccdb.jpa.RawImages;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.bean.Image2DSectionBean;
import edu.ucsd.ncmir.openccdb.util.Constants;
import edu.ucsd.ncmir.openccdb.util.DataAccessUtil;
import edu.ucsd.ncmir.openccdb.util.FormProcessingHelper;
import edu.ucsd.ncmir.openccdb.util.JDBCConnectionServices;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Portlet handler whose work is done by save, addToImageSet, retrieve and prepareForForm; process
 * is left empty. The only instance state is the logger, so each method works only from its
 * arguments, the request and the shared session bean.
 */
public class Image2DHandler extends BaseHandler {
  
  /**
   * Marker set name that identifies an original image set. Queries in this class treat a set as
   * original when its name is null or equals this marker, and several methods overwrite a null
   * name with it when they meet such a set.
   */
  public static final String ORIGINAL_IMAGE_SET_NAME = "__ORIGINAL-IMAGE-SET__";
  /**
   * Assigned once in the constructor to the log4j logger named "default", so every debug and fatal
   * message here goes to that one logger.
   */
  Logger mylogger = null;
  
  public Image2DHandler () {
    mylogger = Logger.getLogger ("default");  
  }
  
  /**
   * Intentionally does nothing; callers reach this handler through the named operations below
   * instead of this generic entry point.
   */
  @Override
  public void process (ActionRequest actionRequest, ActionResponse actionResponse)  throws Exception {
  }

  /**
   * Flow: updateBean builds or loads the entity and copies the form into it; then the entity is
   * persisted with a fresh sequence id if it has none, or merged if it has one; finally the
   * thumbnail is settled and the entity merged again. Any failure is rewrapped by the catch below.
   */
  public void save (ActionRequest actionRequest, ActionResponse actionResponse,
                    Queries queries)  throws Exception {
    try {
      PortletSession session = actionRequest.getPortletSession();
      // The bean is read from application scope under a key shared by all portlets of the
      // application; if it is absent, topLevelBean is null and the next line throws
      // NullPointerException, which the catch turns into the wrapped message.
      DetailedDataInputSessionBean topLevelBean = 
        (DetailedDataInputSessionBean) 
         session.getAttribute ("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);    
      Image2DSectionBean image2DSectionBean = topLevelBean.getImage2DSectionBean ();

      // updateBean leaves the bean's image set list non-null whenever it returns normally, so the
      // null test below passes after this call.
      ImageSets thisImageset = 
          updateBean (actionRequest, image2DSectionBean, queries, topLevelBean);

      mylogger.debug ("Just finished updating the bean...");
      
      // purpose is fixed to "recon" here, so only the first branch of the following test runs.
      String purpose = "recon";
      if (purpose.equals ("recon")) {
        mylogger.debug ("This set of images is for recon purpose!");
        if (image2DSectionBean.getImageSets() != null) {

          // An id that is null or not positive marks an entity that has never been stored, so it
          // needs a primary key from the general sequence before persist; any positive id means
          // the row exists and merge updates it.
          if (thisImageset.getImageSetId() == null || thisImageset.getImageSetId().intValue() <= 0) {

            mylogger.debug ("about to get the value for the pk of this imageset!");          
            thisImageset.setImageSetId (queries.getGeneralSequenceValue ());

            mylogger.debug ("About to persist imageset with imagesetid " 
                            + thisImageset.getImageSetId());
            queries.persist (thisImageset);
          }  
          else {
            mylogger.debug ("About to merge the imageset with imagesetid " 
                          + thisImageset.getImageSetId());
            queries.merge (thisImageset);
            
            mylogger.debug ("just merged image set with id of " 
                            + thisImageset.getImageSetId());
          }        
          // image_set_thumbnail carries the primary key of an ImageInfo row; that file's thumbnail
          // bytes are copied onto the set. If the key matches no row, find gives no entity and the
          // getter call fails, ending in the wrapped exception.
          String imageInfoID = actionRequest.getParameter ("image_set_thumbnail");
          
          if (imageInfoID != null) {
            ImageInfo imageInfo = 
                (ImageInfo) queries.find (ImageInfo.class, imageInfoID);
            thisImageset.setRawThumbnailFile (imageInfo.getThumbnailFile());
          }
          else if (thisImageset.getRawThumbnailFile() == null 
              || thisImageset.getRawThumbnailFile().length < 1) {
            thisImageset.setRawThumbnailFile (new byte [0]);
          }
          
          // This second merge writes the thumbnail change; it must come after the persist or merge
          // above so that a new set already has its id.
          queries.merge (thisImageset);
        }
        
      }
      else if (purpose.equals ("fp")) {
      }      
    }
    catch (Exception e) {
      // Only the original exception's class name and message are carried into the new exception's
      // text, prefixed by this class and method name.
      String mssg = e.getClass().getName() + " was thrown -- Error: " + e.getMessage();
      mylogger.fatal (mssg);

      throw new Exception ("From " + getClass().getName() + ".save(): " + mssg);
    }
  }
  
  /**
   * image_set_id must parse as an int, or NumberFormatException is rewrapped below. select_method
   * "file" takes the per-file path with the folder parameter; every other non-null value takes the
   * folder-checkbox path. A missing select_method throws NullPointerException.
   */
  public void addToImageSet (ActionRequest request, ActionResponse actionResponse,
          Queries queries)  throws Exception {
    
    try {
      PortletSession session = request.getPortletSession();
      DetailedDataInputSessionBean topLevelBean = 
              (DetailedDataInputSessionBean) 
              session.getAttribute ("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);    

      String imageSetIDStr = request.getParameter ("image_set_id");
      int imageSetID = Integer.parseInt (imageSetIDStr);
      String selectionMethod = request.getParameter ("select_method"); 
      if (selectionMethod.equals ("file")) {
        String currentFolderIDStr = request.getParameter ("folder");
        handleAddImagesToImageSet (queries, currentFolderIDStr, imageSetID, topLevelBean, request);
      }
      else {
        // folder
        handleAddFoldersImagesToImageSet (queries, imageSetID, topLevelBean, request);
      }
      // Runs after either branch so the rebuilt source mappings reflect the set's final raw_images
      // rows.
      handleDataForProcessedImageSets (queries, imageSetID);
    }
    catch (Exception e) {
      String mssg = e.getClass().getName() + " was thrown -- Error: " + e.getMessage();
      mylogger.fatal (mssg);

      throw new Exception ("From " + getClass().getName() + ".save(): " + mssg);
    }
  }
  
  /******************************************************************************************************************************************    
   * 
   * @param queries
   * @param currentFoldername
   * @param imageSetID
   * @param topLevelBean
   * @param request
   * @throws Exception
   * 
   * The user wants to add files to an image set. They may add either a file or a folder (which reprsesents a set of file. This method 
   * is for the case when the addendee is a file. It just tags along the file that the user has selected.
   * ******************************************************************************************************************************************/
  private void handleAddImagesToImageSet (Queries queries, String currentFoldername, int imageSetID,
          DetailedDataInputSessionBean topLevelBean, ActionRequest request) throws Exception {
    // Two steps in fixed order: remove the set's links for every product file whose path contains
    // the folder name, then insert one link for each checked file, so the folder ends up with
    // exactly the checked files.
    try {
      // first delete existing files in folder
      deleteRawImagesRecordsForFoldersFiles (queries, currentFoldername, imageSetID, topLevelBean);
      
      // Positional VALUES with no column list, so the three values fill raw_images columns in
      // table order: a new id from general_sequence, then the file id and the set id bound below.
      String stmt = " INSERT INTO raw_images VALUES (NEXTVAL('general_sequence'), #imageInfoID, #imageSetID) ";
      Query q = queries.createNativeQuery (stmt);
      
      // insert new raw_images records for that file(s) that the user has selected
      String[] selectedImageInfoIDs = request.getParameterValues ("selected_image_info");
      if (selectedImageInfoIDs == null) selectedImageInfoIDs = new String [0];  // none checked: the folder keeps none
      // The one native query is reused, with its parameters rebound on each pass; a duplicate id
      // in the request inserts two rows, and a non-numeric id throws NumberFormatException from
      // parseInt.
      for (String imageInfoID : selectedImageInfoIDs) {
        q.setParameter ("imageInfoID", Integer.parseInt (imageInfoID));
        q.setParameter ("imageSetID", imageSetID);
        q.executeUpdate ();
      }
    }
    catch (Exception e) {
      // The method name comes from element 1 of the current thread's stack trace, which on common
      // JVMs is this method's own frame, since element 0 is getStackTrace itself.
      throw new Exception (e.getClass().getName() + "." + 
              Thread.currentThread().getStackTrace()[1].getMethodName() + " -- Error: " + e.getMessage());
    }
  }

  /******************************************************************************************************************************************    
   * 
   * @param queries
   * @param currentImageSetID
   * @param topLevelBean
   * @param request
   * @throws Exception
   * 
   * The user wants to add files to an image set. They may add either a folder (which reprsesents a bunch of file) or a single file. This method 
   * is for the case when the addendee is a folder. It adds every file within it.
   * ******************************************************************************************************************************************/
  private void handleAddFoldersImagesToImageSet_to_be_deleted (Queries queries, int currentImageSetID,
          DetailedDataInputSessionBean topLevelBean, ActionRequest request) throws Exception {
    // Deletes links for folders with status "2", then links each direct child file of every value
    // in folder_checkboxes. Each checkbox value is used whole as a folder name, with no status
    // split and no product filter; a missing parameter makes the loop throw NullPointerException.
    try {
      // first delete existing files in folder
      deleteRawImagesRecordsForWholeImageSet (queries, currentImageSetID, topLevelBean, request);  
      
      List<ImageInfo> imageInfoList = null;
      int indexOfFolder = 0;
      RawImages newRawImages = null;
      String query = "";
      String filePath = null;
      
      // get the ids for all the files inside this folder
      query = " SELECT i FROM ImageInfo i WHERE i.filePath LIKE :filePath ";
      
      Query imageInfoQuery = queries.createQuery (query);
      // iterate thro/ each selected folder
      String[] selectedFolderNames = request.getParameterValues ("folder_checkboxes");
      // get this imageset object
      ImageSets currentImageSet = 
              (ImageSets) queries.find (ImageSets.class, new Integer(currentImageSetID).intValue());
    
      
      for (String selectedFoldername : selectedFolderNames) {
        // The leading and trailing % match the folder name anywhere in the path, so the loop below
        // must still reject files that sit deeper than one level.
        imageInfoQuery.setParameter ("filePath", "%" + selectedFoldername + "%");
        imageInfoList = imageInfoQuery.getResultList();
        
        for (ImageInfo imageInfo : imageInfoList) {
          // get the file path, and see if a file name appears after this folder name
          filePath = imageInfo.getFilePath();
          // Example: path "/data/run1/img001.tif" with folder "run1" gives 6 + 4 + 1 = 11, the
          // index just past the slash; no "/" occurs from 11 on, so the file is a direct child.
          // For "/data/run1/sub/a.tif" a slash is found at 14, so the file is skipped.
          indexOfFolder = (filePath.indexOf (selectedFoldername) + selectedFoldername.length() + 1);
          if (filePath.indexOf ("/", indexOfFolder) < 0) {
            // this file path indeed has a folder as parent path - creat a new raw_images record link for it
            newRawImages = new RawImages ();
            
            // Primary keys come from the general sequence before persist instead of being
            // generated by the database.
            newRawImages.setId(queries.getGeneralSequenceValue());
            newRawImages.setImageInfoId (imageInfo);
            newRawImages.setRawImageSetId (currentImageSet);
            
            queries.persist(newRawImages);
          }
        }
      }      
    }
    catch (Exception e) {
      throw new Exception (e.getClass().getName() + "." + Thread.currentThread().getStackTrace()[1].getMethodName() 
              + " -- Error: " + e.getMessage());
    }
  }
  
  /**
   * Each folder_checkboxes value has the form "folder|status". First the delete helper removes
   * links for status "2" folders. Then every status "1" folder has each of its direct child files,
   * within the current product, linked to the set; status "0" and "2" folders are skipped here.
   */
  private void handleAddFoldersImagesToImageSet (Queries queries, int currentImageSetID,
          DetailedDataInputSessionBean topLevelBean, ActionRequest request) throws Exception {
    try {
      // first delete existing files in folder
      deleteRawImagesRecordsForWholeImageSet (queries, currentImageSetID, topLevelBean, request);  
      
      List<ImageInfo> imageInfoList = null;
      int indexOfFolder = 0;
      RawImages newRawImages = null;
      String query = "";
      String filePath = null;
      
      // get the ids for all the files inside this folder
      query = " SELECT i FROM ImageInfo i WHERE i.filePath LIKE :filePath AND i.mpid = " + 
              topLevelBean.getCurrentProductID();
      
      Query imageInfoQuery = queries.createQuery (query);
      // iterate thro/ each selected folder
      String[] folderStatus = request.getParameterValues ("folder_checkboxes");
      // A missing parameter becomes an empty array, so no links are added.
      if (folderStatus == null) folderStatus = new String [0];
      String selectedFoldername =  null, status = null;
      StringTokenizer st = null;
      
      // get this imageset object
      ImageSets currentImageSet = (ImageSets) queries.find (ImageSets.class, 
              new Integer(currentImageSetID).intValue());
    
      for (String checkboxValue : folderStatus) {
        // Each value must contain a name and a status separated by "|"; a value without a second
        // token makes nextToken throw NoSuchElementException.
        st = new StringTokenizer (checkboxValue, "|");
        selectedFoldername = st.nextToken();
        status = st.nextToken();
        if (status.equals ("0") || status.equals ("2"))
          continue;
        
        imageInfoQuery.setParameter ("filePath", "%" + selectedFoldername + "%");
        imageInfoList = imageInfoQuery.getResultList();

        for (ImageInfo imageInfo : imageInfoList) {
          // get the file path, and see if a file name appears after this folder name
          filePath = imageInfo.getFilePath();
          // Same direct-child test as the file path example above: the search starts one character
          // past the folder name, and any further "/" means the file sits in a subfolder.
          indexOfFolder = (filePath.indexOf (selectedFoldername) + selectedFoldername.length() + 1);
          if (filePath.indexOf ("/", indexOfFolder) < 0) {
            // this file path indeed has a folder as parent path - creat a new raw_images record link for it
            newRawImages = new RawImages ();

            newRawImages.setId(queries.getGeneralSequenceValue());
            newRawImages.setImageInfoId (imageInfo);
            newRawImages.setRawImageSetId (currentImageSet);

            queries.persist(newRawImages);
          }
        }
      }      
    }
    catch (Exception e) {
      throw new Exception (e.getClass().getName() + "." + Thread.currentThread().getStackTrace()[1].getMethodName() 
              + " -- Error: " + e.getMessage());
    }
  }
  
  /**
   * Returns the id of the set that links this file and counts as original, meaning its name is
   * null or the marker. A set found with a null name is renamed to the marker and merged. When no
   * such set exists, the NoResultException is turned into an "Invalid state" message, which the
   * outer catch then wraps again.
   */
  private int getOriginalImageSetIDOfImageInfo (Queries queries, int imageInfoID) throws Exception {
    Integer originalImageSetID = null;
    
    try {
      // find the original image set for this iamge
      String query = " SELECT iset FROM RawImages r JOIN r.imageInfoId i JOIN r.rawImageSetId iset " + 
              "WHERE i.imageInfoId = " + imageInfoID + " AND (iset.setName IS NULL OR iset.setName='" + ORIGINAL_IMAGE_SET_NAME + "') ";
    
      try {
        mylogger.debug (" about to execute query " + query);
        // getSingleResult on the shared Queries object runs the JPQL string built above, which has
        // the file id and marker concatenated into it.
        ImageSets originalSet = (ImageSets) queries.getSingleResult (query);
        originalImageSetID = originalSet.getImageSetId().intValue();
        // Because the query accepts only a null name or the marker, in practice only null names
        // reach the rename here.
        if (originalSet.getSetName() == null || originalSet.getSetName().trim().equals("")) {
          originalSet.setSetName (ORIGINAL_IMAGE_SET_NAME);
          queries.merge (originalSet);
        }
      }
      catch (NoResultException nre) {
        // everything must have an original image set corresponding to it
        throw new Exception ("Invalid state! ImageInfo " + imageInfoID + " has no original set!!!");
      }
    }
    catch (Exception e) {
      throw new Exception (e.getClass().getName() + "." + Thread.currentThread().getStackTrace()[1].getMethodName() 
              + " -- Error: " + e.getMessage());
    }
        
    // Unboxed on return; every path that reaches here has assigned the id, since the others end by
    // throwing.
    return originalImageSetID;
  } 
  
  /*****************************************************************************************************************
   * 
   * @param queries
   * @param resultImageSetID - the resultset id whose assocatied source/original imagesets (which can be more 
   *                           than 1) are to be found
   *****************************************************************************************************************/
  private void handleDataForProcessedImageSets (Queries queries, int resultImageSetID) throws Exception {
    // Rebuilds the set's source mappings from scratch. It deletes the rows where this set is the
    // result, collects the distinct original sets of its files and writes one mapping row per
    // original set. The delete comes first so that repeated calls do not pile up duplicate rows.
    try {
      // first delete any existing record
      String query = " DELETE FROM ProcessedImageSets WHERE resultImageSetId.imageSetId = :imageSetID ";
      queries.getQuery (query).setParameter ("imageSetID", resultImageSetID).executeUpdate();
      
      // The LinkedHashSet drops repeated ids and keeps first-seen order, so ten files from one
      // original set still give a single mapping row.
      LinkedHashSet<Integer> originalImageSetIDs = new LinkedHashSet<Integer>();
                               
      // get the image info ids of the files in this image set
      query = " SELECT i.imageInfoId ";
      query += " FROM RawImages r JOIN  r.imageInfoId i ";
      query += " WHERE r.rawImageSetId.imageSetId = " + resultImageSetID;

      List<Integer> imageInfoIDs = (List<Integer>) queries.executeQuery (query);
      
        // find the original image set for this iamge
      query = " SELECT iset FROM RawImages r JOIN r.imageInfoId i JOIN r.rawImageSetId iset " 
            + "WHERE i.imageInfoId = :imageInfoID AND " 
          + "(iset.setName IS NULL OR iset.setName='" + ORIGINAL_IMAGE_SET_NAME + "') ";
      // One query is reused for every file. getSingleResult throws NoResultException when a file
      // has no original set and NonUniqueResultException when it has several. Either ends the
      // rebuild in the catch, after the delete above has already run.
      Query q = queries.getQuery (query);
      ImageSets originalSet = null;
      
      for (Integer imageInfoID : imageInfoIDs) {
        originalSet = (ImageSets) q.setParameter ("imageInfoID", imageInfoID.intValue())
                .getSingleResult ();

        originalImageSetIDs.add (originalSet.getImageSetId());

        // A set with a null name is renamed to the marker and merged, so later queries find it by
        // name.
        if (originalSet.getSetName() == null || originalSet.getSetName().trim().equals("")) {
          originalSet.setSetName (ORIGINAL_IMAGE_SET_NAME);
          queries.merge (originalSet);
        }       
      }
      
      // Example: result set 50 holds files 7, 8 and 9; files 7 and 8 belong to original set 10 and
      // file 9 to set 11. The id set is {10, 11}, and two rows are written: 10 to 50 and 11 to 50.
      ImageSets resultSet = (ImageSets) queries.find (ImageSets.class, resultImageSetID);
      ImageSets sourceSet = null;
      ProcessedImageSets mapping = null;
      
      for (Integer sourceImageSetID : originalImageSetIDs) {
        sourceSet = (ImageSets) queries.find (ImageSets.class, sourceImageSetID.intValue());

        mapping = new ProcessedImageSets();
        // Each mapping row also gets its primary key from the general sequence.
        mapping.setId (queries.getGeneralSequenceValue());
        mapping.setSourceImageSetId (sourceSet);
        mapping.setResultImageSetId (resultSet);

        queries.persist (mapping);
      }
    }
    catch (Exception e) {
      String mssg = e.getClass().getName() + " was thrown -- Error: " + e.getMessage();
      mylogger.fatal (mssg);

      throw new Exception ("From " + getClass().getName() + ".handleDataForProcessedImageSets(): " + mssg);
    }
  }
  
/**
 * Like save, but walks every image set held in the bean: an entity without a positive id gets a
 * sequence id, is persisted and then gets raw_images links from my_check_boxes, while an existing
 * one is only merged and its links stay as they are.
 */
public void save_to_be_deleted (ActionRequest actionRequest, ActionResponse actionResponse,
                    Queries queries)  throws Exception {
    try {
      PortletSession session = actionRequest.getPortletSession();
      DetailedDataInputSessionBean topLevelBean = 
        (DetailedDataInputSessionBean) 
         session.getAttribute ("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);    
      
      Image2DSectionBean image2DSectionBean = topLevelBean.getImage2DSectionBean ();

      ImageSets thisImageset = 
          updateBean (actionRequest, image2DSectionBean, queries, topLevelBean);

      mylogger.debug ("Just finished updating the bean...");
      
      String purpose = "recon";
      if (purpose.equals ("recon")) {
        mylogger.debug ("This set of images is for recon purpose!");
        if (image2DSectionBean.getImageSets() != null) {
          
          List<ImageSets> imagesets = image2DSectionBean.getImageSets();
          
          mylogger.debug ("imagesets has # of elements of " 
                  + ((imagesets == null) ? "null" : (imagesets.size() + "")));
          
          // The bean's list is non-null here because updateBean created it if it was missing.
          int count = imagesets.size();
          
          mylogger.debug ("count = " + count);
          
          ImageSets imageset = null;
          for (int i = 0; i < count; i++) {
            imageset = imagesets.get(i);
            // A null entry in the list stops the whole save with an exception, even when earlier
            // entries have already been persisted.
            if (imageset == null) {
              mylogger.fatal ("some imageset is null, which is invalid!!!");
              throw new Exception ("From" + getClass().getName() + ".save(): some imageset is null, which is invalid!");
            }
            mylogger.debug ("imageset is NOT null and imageset's id is " + imageset.getImageSetId());
            if (imageset.getImageSetId() == null 
                || imageset.getImageSetId().intValue() <= 0) {
              mylogger.debug ("about to get the value for the pk of this imageset!");
              imageset.setImageSetId (queries.getGeneralSequenceValue ());
              mylogger.debug ("About to persist imageset with imagesetid " 
                              + imageset.getImageSetId());
              queries.persist (imageset);
              mylogger.debug ("just persisted image set with ID of " + imageset.getImageSetId());
              
              // Links are written only for a set persisted in this call, once its new id exists so
              // the link rows can reference it.
              saveRecordsForRawImagesTable (actionRequest, queries, imageset);
            }  
            else {
              mylogger.debug ("About to merge the imageset with imagesetid " 
                            + imageset.getImageSetId());
              queries.merge (imageset);
              mylogger.debug ("just merged image set with id of " + imageset.getImageSetId());
            }        
          }
        }
      }
      else if (purpose.equals ("fp")) {
      }      
    }
    catch (Exception e) {
      String mssg = e.getClass().getName() + " was thrown -- Error: " + e.getMessage();
      mylogger.fatal (mssg);

      throw new Exception ("From " + getClass().getName() + ".save(): " + mssg);
    }
  }

  /**
   * Removes every raw_images row of the set and then writes links for the checked files again, so
   * the set ends with exactly the current selection. It returns the distinct original set ids of
   * those files, as gathered by saveRecordsForRawImagesTable.
   */
  private LinkedHashSet updateRecordsForRawImagesTable (ActionRequest actionRequest, Queries queries, ImageSets thisImageset) 
          throws Exception {
    
    LinkedHashSet<Integer> originalImageSetIDs = new LinkedHashSet<Integer> ();  

    try {
      String query = " DELETE FROM RawImages r WHERE r.rawImageSetId.imageSetId = :imageSetID ";
      Query deleteQuery = queries.createNativeQuery (query);
      deleteQuery.setParameter ("imageSetID", thisImageset);

      deleteQuery.executeUpdate ();

      originalImageSetIDs = saveRecordsForRawImagesTable (actionRequest, queries, thisImageset);      

    }
    catch (Exception e) {
      throw new Exception (e.getClass().getName() + " was thrown from " 
                  + getClass().getName() + ".updateRecordsForRawImagesTable() -- Error: " + e.getMessage());
    }
    
    return originalImageSetIDs;
  }
  
  
  /**
   * Each my_check_boxes value has the file id before its first "|". For each value the method
   * takes a sequence id, loads the ImageInfo, links it to the set and records the file's original
   * set id from dif_original_imaget_sets_with_image_data. It returns those ids, without repeats,
   * in selection order, and an empty set when nothing is checked.
   */
  private LinkedHashSet<Integer> saveRecordsForRawImagesTable (ActionRequest actionRequest, Queries queries, ImageSets thisImageset) throws Exception {
    LinkedHashSet<Integer> originalImageSetIDs = new LinkedHashSet<Integer> ();  

    try {
      String[] selectedImageInfoIDs = actionRequest.getParameterValues ("my_check_boxes");
      if (selectedImageInfoIDs == null) { // there's no file selected for this image set
        System.out.println ("  selectedImageInfoIDs is null or empty! i.e. there's no file in the set to be saved!");
        return new LinkedHashSet<Integer> ();
      }

      String query = " SELECT i FROM ImageInfo i WHERE i.imageInfoId = :imageInfoID ";
      List list = null;

      mylogger.debug ("Just got the query object for the insert statement");

      Query imageInfoQuery = queries.getQuery(query);            

      int pkValue = 0;

      String pStmtStr = "";
      pStmtStr = " select distinct image_set_id from dif_original_imaget_sets_with_image_data ";
      pStmtStr += " where image_info_id= #imageInfoID ";

      Query originalImageSetQuery = queries.getQuery(pStmtStr);

      RawImages rawImage = null;
      String imageInfoID = null;
      
      for (int index = 0; index < selectedImageInfoIDs.length; index++) {    
        mylogger.debug ("About to get the next val!");
        pkValue = queries.getGeneralSequenceValue();

        mylogger.debug ("  pkvalue = " + pkValue);
        rawImage = new RawImages ();
        rawImage.setId (pkValue);
        // Example: "42|x" gives "42". A value with no "|" makes indexOf return -1, and
        // substring(0, -1) throws StringIndexOutOfBoundsException.
        imageInfoID = selectedImageInfoIDs[index].substring (0, selectedImageInfoIDs[index].indexOf("|"));
        list = imageInfoQuery.setParameter ("imageInfoID", new Integer (imageInfoID)).getResultList();

        // Only the first row is used; an unknown id gives an empty list, and get(0) throws
        // IndexOutOfBoundsException.
        rawImage.setImageInfoId ((ImageInfo) list.get (0));
        rawImage.setRawImageSetId (thisImageset);  

        list = originalImageSetQuery.setParameter ("imageInfoID", imageInfoID).getResultList();
        // The first image_set_id returned for the file is taken as its original set; adding it to
        // the LinkedHashSet keeps one entry per set.
        originalImageSetIDs.add ((Integer) list.get (0));

        queries.persist (rawImage);

        System.out.println ("  Just persisted a record into raw_images with (" + pkValue + "," 
                          + thisImageset.getImageSetId() + "," + selectedImageInfoIDs[index] + ")");
        mylogger.debug ("  Just persisted a record into raw_images with (" + pkValue + "," 
                          + thisImageset.getImageSetId() + "," + selectedImageInfoIDs[index] + ")");
      }

    }
    catch (Exception e) {
      throw new Exception (e.getClass().getName() + " was thrown from " 
                  + getClass().getName() + ".saveRecordsForRawImagesTable() -- Error: " + e.getMessage());
    }
    
    return originalImageSetIDs;
  }
  
  /**
   * Picks the entity to fill, then copies the form into it. If the bean has no list yet, a new
   * list and a new entity are created; a non-blank imageset_id loads that set; otherwise a new
   * entity is appended to the list. Blank or non-numeric numeric fields become null, "-1" in a
   * select means none, and every set filled here is flagged non-original.
   */
  private ImageSets updateBean (ActionRequest actionRequest, Image2DSectionBean image2dSectionBean, Queries queries ,
                              DetailedDataInputSessionBean topLevelBean) throws Exception  {
       String methodname = getClass().getName() + ".updateBean()";
       boolean isUserDefinedImageSet = true;
       ImageSets imageSet = null;

       FormProcessingHelper formProcessingHelper = new FormProcessingHelper();
       
     try {
      String imagesetID = actionRequest.getParameter ("imageset_id");
      if (image2dSectionBean.getImageSets() == null) {      
        mylogger.debug ("No image sets exists!");
        image2dSectionBean.setImageSets(new Vector ());
        imageSet = new ImageSets ();
        image2dSectionBean.getImageSets().add (imageSet);
      }
      else {
        mylogger.debug ("Some image set exists!");
        
        // Example: imageset_id "25" loads set 25 with find; an empty or missing value falls to the
        // new-set branch.
        if (imagesetID != null && !imagesetID.equals ("")) {
          int isetID = Integer.parseInt (imagesetID);
          // The flag is set true just before the test, so only the find branch runs and the
          // request attribute is always true on this path.
          isUserDefinedImageSet = true;
          
          if (isUserDefinedImageSet) {
            // If no set has this id, find yields no entity, and the first setter call below throws
            // NullPointerException, ending in the wrapped exception.
            imageSet = (ImageSets) queries.find (ImageSets.class, new Integer (imagesetID).intValue());
            actionRequest.setAttribute ("is_user_defined_image_set", new Boolean (true));
          }
          else {
            // original images are being used
            System.out.println ("From " + methodname + ": an original image set was selected...." + isetID);
            String temp = actionRequest.getParameter ("step");
            if (temp != null && temp.equals ("save_original")) {
              imageSet = (ImageSets) queries.find (ImageSets.class, isetID); 
            }
            else {
              // creating a new processed imagine set from an original imageset 
              imageSet = new ImageSets ();
            }
            
            actionRequest.setAttribute ("is_user_defined_image_set", new Boolean (false));
          }
        }
        else {
          // must be a new set 
          imageSet = new ImageSets ();
          image2dSectionBean.getImageSets().add (imageSet);
          mylogger.debug ("just added a new and first set!");
        }
          
      }
      
      // A product must be attached to the session bean before any field is written, because every
      // set is bound to it.
      if (topLevelBean.getMicroscopyProductInfo() == null) {
        throw new Exception ("From " + methodname + ": invalid state because mp id for the set is null!!!");

      }
     
      imageSet.setMproductId (topLevelBean.getMicroscopyProductInfo());
      mylogger.debug ("  just set the mpid");
      
      // The raw parameter is stored as is, so a missing set_name leaves the name null, and queries
      // here then treat the set as original.
      imageSet.setSetName (actionRequest.getParameter("set_name"));
      
      String temp = actionRequest.getParameter("magnification");

      // isANumber guards the Integer constructor; any value it rejects clears the field to null
      // instead of keeping the old value.
      if (formProcessingHelper.isANumber(temp)) {
        imageSet.setMagnification (new Integer (temp));
      }
      else {
        imageSet.setMagnification(null);
      }
      
      mylogger.debug ("  just set the magnification");
      
      temp = actionRequest.getParameter("acquisition_date");
      mylogger.debug ("    acquisition date is " + temp);
      System.out.println ("    acquisition date is " + temp);
      
      // Fewer than 8 characters after trimming counts as no date, which clears the field.
      if (temp == null || temp.trim().length() < 8) {
        imageSet.setAcquisitionDate(null);
      }
      else {
        mylogger.debug ("      about to create a Date object and store it to the imageSet object...");
        System.out.println ("      about to create a Date object and store it to the imageSet object...");
	      // the date arrives as MM/DD/YYYY
	      String[] array = temp.split("/");
	      // Reorders MM/DD/YYYY into the YYYY-MM-DD form that Date.valueOf parses: parts [0], [1],
	      // [2] become [2]-[0]-[1]. A value with fewer than three "/" parts throws
	      // ArrayIndexOutOfBoundsException, and a badly formed result makes valueOf throw
	      // IllegalArgumentException.
	      temp = array[2] + "-" + array[0] + "-" + array[1];
	      imageSet.setAcquisitionDate (Date.valueOf(temp));
	      mylogger.debug ("      just stored the date of " + Date.valueOf(temp).toString() + " to the imageSet object!");
	      System.out.println ("      just stored the date of " + Date.valueOf(temp).toString() + " to the imageSet object!");        
      }
      
      mylogger.debug ("  just set the acquisition date...");

      temp = actionRequest.getParameter("data_file_format");
      // "-1" means no format; any other value is parsed as a FileFormats id, and a missing
      // parameter throws NullPointerException on equals.
      if (temp.equals ("-1")) {
          imageSet.setDataFileFormat (null);
      }
      else {
          imageSet.setDataFileFormat(
                  (FileFormats) queries.find (FileFormats.class, new Integer(temp).intValue()));           
          mylogger.debug ("  just set the data_file format");
      }
      
      temp = actionRequest.getParameter("x_size");
      if (formProcessingHelper.isANumber(temp)) {
        imageSet.setXSize(new Integer (temp));
      }
      else {
        imageSet.setXSize(null);
      }
      
      mylogger.debug ("  just set the x_size");
      
      temp = actionRequest.getParameter("y_size");
      if (formProcessingHelper.isANumber(temp)) {
        imageSet.setYSize(new Integer (temp));
      }
      else {
        imageSet.setYSize(null);
      }
      
      mylogger.debug ("just set y_size");
      
      temp = actionRequest.getParameter("z_size");
      if (formProcessingHelper.isANumber(temp)) {
        imageSet.setZSize(new Integer (temp));
      }
      else {
        imageSet.setZSize(null);
      }
      mylogger.debug ("just set z_size");
      
      
      temp = actionRequest.getParameter("x_resolution");
      if (formProcessingHelper.isANumber(temp)) {
        imageSet.setXResolution(new Double (temp));
      }
      else {
        imageSet.setXResolution(null);
      }
      mylogger.debug ("just set x resolution");
      
      
      temp = actionRequest.getParameter("y_resolution");
      if (formProcessingHelper.isANumber(temp)) {
        imageSet.setYResolution(new Double (temp));
      }
      else {
        imageSet.setYResolution(null);
      }
      mylogger.debug ("just set y resolution");
      
      temp = actionRequest.getParameter("z_resolution");
      if (formProcessingHelper.isANumber(temp)) {
        imageSet.setZResolution(new Double (temp));
      }
      else {
        imageSet.setZResolution (null);
      }
      mylogger.debug ("just set z resolution");

      temp = actionRequest.getParameter("resolution_unit_select");
      // "-1" clears the unit; any other value must equal a LengthMeasurement lengthUnit such as
      // "nm", which prepareForForm lists as the part before the bar.
      if (temp.equals ("-1")) {
        imageSet.setResolutionUnit(null);
      }
      else {
        String query = "SELECT unit FROM LengthMeasurement unit WHERE unit.lengthUnit = :lengthUnit";
        try {
          LengthMeasurement lm = (LengthMeasurement) queries.createQuery (query)
                  .setParameter ("lengthUnit", temp).getSingleResult ();
          imageSet.setResolutionUnit (lm);
        }
        catch (NoResultException nre) {
          throw new Exception ("From " + getClass().getName() 
              + ".updateBean(): in valid state!  The selected unit " + temp + " was not one of the available ones!" );
        }
        
      }
      
      imageSet.setNotes(actionRequest.getParameter("notes"));
      mylogger.debug ("just set notes");

      // Digitizing info is filled only when the set has none yet; an existing record is left
      // unchanged, whatever the form holds.
      DigitizingInfo di = imageSet.getDigitizingInfo();  
      
      if (di == null) {
        String digitizingInfoId = actionRequest.getParameter ("digitizing_info_id");

        // When digitizing_info_id is present, that record is reused; a non-numeric value makes the
        // Integer constructor throw NumberFormatException.
        if (digitizingInfoId != null) {
          di = (DigitizingInfo) queries.find (DigitizingInfo.class, new Integer (digitizingInfoId).intValue());
          mylogger.debug ("just used the existing digitizing info id " + di);
        }
        else {
          di = new DigitizingInfo ();
          // A new record takes its id from the general sequence; bit depth stays unset unless the
          // form gives a number.
          di.setDigitizingInfoId (queries.getGeneralSequenceValue ());

          temp = actionRequest.getParameter ("bit_depth");
          if (formProcessingHelper.isANumber(temp)) {
            di.setBitDepth (new Integer (temp));
          }

          temp = actionRequest.getParameter("person");

          // "-1" means nobody; other values are Persons2 ids. A missing parameter throws
          // NullPointerException on equals, and the platform select below behaves the same way.
          if (!temp.equals ("-1")) {
            di.setDigitizedBy ((Persons2) queries.find (Persons2.class, new Integer (temp).intValue()));
          }
          else {
            di.setDigitizedBy (null);
          }

          temp = actionRequest.getParameter("platform");

          if (!temp.equals ("-1")) {
            di.setDigitizingPlatform ((Devices) queries.find (Devices.class, new Integer (temp).intValue()));
          }
          else {
            di.setDigitizingPlatform (null);
          }

          di.setNotes(actionRequest.getParameter("digitizing_notes"));

          mylogger.debug ("just created a new digitizinginfo object and set the values");
        }

        imageSet.setDigitizingInfo(di);
      }
      
      // Every set saved through this method is marked non-original, which is what retrieve filters
      // on when it lists the product's sets.
      imageSet.setOriginalSet (false);
      
      imageSet.setDownloadableFileDesc (actionRequest.getParameter ("downloadable_file_notes"));
      imageSet.setDownsampledFileDesc (actionRequest.getParameter ("downsampled_file_notes"));
      imageSet.setDisplayImageDesc (actionRequest.getParameter ("display_image_desc"));
      imageSet.setRawAnimationDesc ((actionRequest.getParameter ("raw_animation_desc")));
      
      mylogger.debug ("just set the last notes...");

      // Null display and thumbnail bytes become empty arrays, so both columns are written
      // non-null; save relies on this and later sets a real thumbnail.
      if (imageSet.getRawDisplayFile() == null) {
        imageSet.setRawDisplayFile (new byte [0]);
      }
      if (imageSet.getRawThumbnailFile() == null) {
        imageSet.setRawThumbnailFile (new byte [0]);
      }

      mylogger.debug ("done setting values to the bean!");
     }
     catch (Exception e) {
       throw new Exception (e.getClass().getName() + " was thrown from " + methodname + " -- Error: " + e.getMessage());
     }

    System.out.println ("From " + methodname + ": done executing updateBean()!");
    
    return imageSet;
  }
  
  /**
   * Lists all of the product's sets, then builds the file table from every image_info row of the
   * product through a plain JDBC connection. That connection is configured from the
   * persistence.xml path resolved by the portlet context. cleanup runs on success and again in the
   * catch whenever the connection object was made.
   */
  public void retrieve_old (DetailedDataInputSessionBean topLevelBean, Queries queries) throws Exception {
    JDBCConnectionServices jdbc = null;
    try {
      String query = "";

      query = " SELECT iset ";
      query += " FROM ImageSets iset ";   
      query += " JOIN iset.mproductId m ";
      query += " WHERE m.mpid = " + topLevelBean.getCurrentProductID();

      List<ImageSets> list = queries.executeQuery (query);
   
      Image2DSectionBean i2dSectionBean = new Image2DSectionBean ();
      topLevelBean.setImage2DSectionBean (i2dSectionBean);

      i2dSectionBean.setImageSets (list);
        
      DefaultTableModel imageInfoListing =  new DefaultTableModel ();
      imageInfoListing.addColumn ("Image info id");
      imageInfoListing.addColumn ("File path");
      imageInfoListing.addColumn ("Image size");
      imageInfoListing.addColumn ("Thumbnail url");
      
      String[] rowData = null;
      
      System.out.println ("portletConfig==null is " + (topLevelBean.getPortletConfig()==null));
      
      // getRealPath resolves the descriptor within the deployed web application; the portlet
      // config must already be on the bean, or this line throws NullPointerException.
      jdbc = 
            new JDBCConnectionServices (topLevelBean.getPortletConfig().getPortletContext().getRealPath ("/WEB-INF/classes/META-INF/persistence.xml"));
    
      Connection conn = jdbc.getJDBCConnection();
      query = " SELECT * FROM image_info WHERE mpid = " + topLevelBean.getCurrentProductID();
      query += " ORDER BY image_info_id ";
      
      Statement stmt = conn.createStatement();
      ResultSet rs = stmt.executeQuery(query);
      String temp = null;
      
      while (rs.next()) {
        // Each row has four strings matching the columns added above: id, file name, size and
        // thumbnail URL.
        rowData = new String [imageInfoListing.getColumnCount()];
        
        rowData [0] = rs.getInt("image_info_id") + "";
        
        temp = rs.getString("file_path");
        
        // Keeps the text after the last "/"; a path without "/" gives lastIndexOf -1, so +1 = 0
        // keeps the whole path.
        rowData [1] = temp.substring (temp.lastIndexOf ("/")+1);
        rowData [2] = rs.getInt("image_size") + "";
        // The thumbnail URL names the image_info source, the thumbnail type and the row's primary
        // key, so the file's thumbnail is served back by the RetrieveImageFromDB endpoint.
        rowData [3] = "/openccdbdif-portlet/RetrieveImageFromDB?src=image_info&type=thumbnail&pk=" + rs.getInt("image_info_id");

        imageInfoListing.addRow (rowData);
      }
      
      i2dSectionBean.setCurrentImageInfoListing (imageInfoListing);
      rs.close();
      stmt.close();
      jdbc.cleanup();
      } 
      catch (Exception e) {    
        if (jdbc != null) jdbc.cleanup();
        throw new Exception (e.getClass().getName() + " was thrown from " 
                + getClass().getName() + ".retrieve() " 
                + " -- Error: " + e.getMessage());
      }

       
  }
  
  /**
   * Before loading, renames every image set in the database with a null name to the marker, across
   * all products. It then delegates with the request's op and image_set_id and fills the dropdown
   * lists.
   */
  public void retrieve (ActionRequest actionRequest, ActionResponse actionResponse,
                         Queries queries) throws Exception {
    mylogger.debug ("===== START OF retrieve(ActionRequest actionRequest, ActionResponse actionResponse) =====");
    DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) 
        actionRequest.getPortletSession()
        .getAttribute ("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
    
    // legacy image sets which have no set names are given the set name of "__ORIGINAL-IMAGE-SET__"
    String query = "";
    query = " SELECT iset FROM ImageSets iset WHERE iset.setName IS NULL ";
    List<ImageSets> list = (List<ImageSets>) queries.executeQuery(query);
    for (ImageSets iset : list) {
      iset.setSetName (ORIGINAL_IMAGE_SET_NAME);
      queries.merge (iset);
    }
    
    // The op and image_set_id request parameters choose the set to show; see the main retrieve for
    // how null and "new" are handled.
    retrieve (topLevelBean, queries, actionRequest, actionResponse, actionRequest.getParameter("op"), actionRequest.getParameter("image_set_id"));
    prepareForForm (actionRequest, actionResponse, queries);
    mylogger.debug ("===== END OF retrieve(ActionRequest actionRequest, ActionResponse actionResponse) =====");
  }

  /**
   * Same as the request-driven retrieve, except that the caller supplies the operation and set id
   * and no names are normalized first.
   */
  public void retrieve (ActionRequest actionRequest, ActionResponse actionResponse,
                         Queries queries, String operation, String imageSetID) throws Exception {
    mylogger.debug ("===== START OF retrieve(ActionRequest actionRequest, ActionResponse actionResponse) =====");
    
    DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) 
        actionRequest.getPortletSession()
        .getAttribute ("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
    
    retrieve (topLevelBean, queries, actionRequest, actionResponse, operation, imageSetID);
    prepareForForm (actionRequest, actionResponse, queries);
    mylogger.debug ("===== END OF retrieve(ActionRequest actionRequest, ActionResponse actionResponse) =====");
  }
  

  /**
   * Replaces the section bean with a fresh one and fills it with the product's non-original sets
   * and the sets that appear as results in processed_image_sets. It then picks one set and loads
   * that set's member ids, thumbnail ids, file table, processed flag and uploaded-file info into
   * the request.
   */
  public void retrieve (DetailedDataInputSessionBean topLevelBean, Queries queries,
                        ActionRequest actionRequest, ActionResponse actionResponse,
                        String operation, String imageSetID) throws Exception {
    String methodname = getClass().getName() + ".retrieve()";
    
    try { 
      String query = "";
      Image2DSectionBean i2dSectionBean = new Image2DSectionBean ();
      topLevelBean.setImage2DSectionBean (i2dSectionBean);
      // retrieve the image sets of the current product which are not original sets
      query = " SELECT iset ";
      query += " FROM ImageSets iset ";   
      query += " JOIN iset.mproductId m ";
      query += " WHERE m.mpid = " + topLevelBean.getCurrentProductID();
      query += "         AND iset.originalSet=false ";
      query += " ORDER BY iset.imageSetId ";
      
      List<ImageSets> list = (List<ImageSets>) queries.executeQuery (query); 

      topLevelBean.setImage2DSectionBean (i2dSectionBean);
      i2dSectionBean.setImageSets (list);
     
      // retrieve handling for image sets which were derived from others
      query = " SELECT iset ";
      query += " FROM ImageSets iset  ";
      // A set is listed as user defined when some processed_image_sets row has it as the result
      // and that result belongs to the current product.
      query += " WHERE iset.imageSetId IN (SELECT pset.resultImageSetId.imageSetId FROM ProcessedImageSets pset " + 
               "JOIN pset.resultImageSetId resultSetID " + 
              "WHERE resultSetID.mproductId.mpid = ";
      query += topLevelBean.getCurrentProductID();
      query += ") ";
      query += " ORDER BY iset.imageSetId ";
      
      i2dSectionBean.setUserDefinedImageSets (queries.executeQuery(query));
  
      String temp = null;
      
      // Set choice: op "new" shows no set; no id shows the first listed set, lowest id first
      // because of the ORDER BY; otherwise the given id is used. Example: op null, id null, listed
      // ids 12 and 15 gives "12".
      if (operation != null && operation.equals ("new")) {
        imageSetID = null;
      }
      else if (imageSetID == null) {
        if (list != null && list.size() > 0) {
          imageSetID = (list.get (0)).getImageSetId() + "";
        }
        else {
          imageSetID = null;        
        }
      }
      
      // Maps each member file id, as a string, to TRUE, so the view can test whether a file
      // belongs to the chosen set. It is attached to the bean before being filled, and it stays
      // empty when no set is chosen.
      Hashtable<String, Boolean> imageInfoSet = new Hashtable ();
      i2dSectionBean.setImageInfoIDsOfSet (imageInfoSet);
      
      mylogger.debug ("  imageSetID is " + imageSetID);
      System.out.println ("  imageSetID is " + imageSetID);
      
      if (imageSetID != null) {
        // only a numeric id goes into the queries below
        imageSetID = Integer.toString (Integer.parseInt (imageSetID));

        // get the image info ids of the files in this image set
        query = " SELECT i.imageInfoId ";
        query += " FROM RawImages r JOIN r.imageInfoId i JOIN r.rawImageSetId ris ";
        query += " WHERE ris.imageSetId = " + imageSetID;
        mylogger.debug ("about to execute query " + query);
        System.out.print ("about to execute query ..." + query);
        List<Integer> imageInfoIDList = queries.executeQuery (query);
        mylogger.debug (imageInfoIDList.size() + " records");
        System.out.println (imageInfoIDList.size() + " records");
        for (int i =0; i < imageInfoIDList.size(); i++) {
          imageInfoSet.put (imageInfoIDList.get(i).intValue()+"", new Boolean (true));
        }

        // set up the attributes for the thumnail id/url and thumbnail url
        actionRequest.setAttribute ("image_set_id", imageSetID);
        actionRequest.setAttribute ("thumbnail_url", 
                                    "/openccdbdif-portlet/RetrieveImageFromDB?src=image_sets&type=thumbnail&pk=" + imageSetID );
        
        // Maps each recon that uses the set to the segmentation ids under that recon; the one
        // query is rebound through positional parameter ?1 for each recon.
        LinkedHashMap<Integer, Vector<Integer>> thumbnailIDsList = new LinkedHashMap ();
        String pQuery = " SELECT s.segId FROM Segmentation s JOIN s.segmentationSetId ss JOIN ss.reconId r WHERE r.reconId =?1 ";
        Query q = queries.getQuery(pQuery);

        // get the ids of the recons which use this set
        query = " SELECT r.reconId ";
        query += " FROM ImageSetsUsed iused JOIN iused.imageSetId iset JOIN iused.reconId r ";
        query += " WHERE iset.imageSetId = " + imageSetID.toString();      
        List<Integer> resultList = queries.executeQuery (query);
        
        for (int i = 0; i < resultList.size(); i++) {
          q.setParameter (1, resultList.get(i));
          thumbnailIDsList.put (resultList.get(i), (Vector) q.getResultList());
        }

        // get all the ids of the segmentations that are derived from this image set
        query = " SELECT s.segId ";
        query += " FROM Segmentation s JOIN s.segmentationSetId ss ";
        query += " WHERE ss.imageSetId.imageSetId = " + imageSetID;        
        resultList = queries.executeQuery (query);
        if (resultList != null && resultList.size() > 0) {
          // Integer.MIN_VALUE serves as a sentinel key for segmentations built directly on the
          // set; it is added only when at least one exists, and it comes last in the map's
          // insertion order.
          thumbnailIDsList.put (new Integer (Integer.MIN_VALUE),  (Vector) resultList);
        }
        
        printThumbnailTable (thumbnailIDsList);
        
        actionRequest.setAttribute ("thumbnail_ids", thumbnailIDsList);
        
        // Populate the table of the image info for the current image set
        DefaultTableModel imageInfoListing =  new DefaultTableModel ();
        imageInfoListing.addColumn ("Image info id");
        imageInfoListing.addColumn ("File path");
        imageInfoListing.addColumn ("Image size");
        imageInfoListing.addColumn ("Thumbnail url");

        String[] rowData = null;

        query = " SELECT i ";
        query += " FROM RawImages r JOIN r.imageInfoId i JOIN r.rawImageSetId ris ";
        query += " WHERE ris.imageSetId = " + imageSetID;

        List imageInfolist = queries.executeQuery (query);
        ImageInfo imageInfo = null;

        for (int i = 0; i < imageInfolist.size(); i++) {
          imageInfo = (ImageInfo) imageInfolist.get (i);
          // row format: image info id, image filename, image size, thumbnail url
          rowData = new String [imageInfoListing.getColumnCount()];
          rowData [0] = imageInfo.getImageInfoId().intValue() + "";

          temp = imageInfo.getFilePath();  // extract the filename from the path
          // Same file-name rule as elsewhere: the text after the last "/", or the whole path if
          // there is none.
          rowData [1] = temp.substring (temp.lastIndexOf ("/")+1);
          rowData [2] = imageInfo.getImageSize() + "";
          rowData [3] = "/openccdbdif-portlet/RetrieveImageFromDB?src=image_info&type=thumbnail&pk=" + imageInfo.getImageInfoId().intValue();

          imageInfoListing.addRow (rowData);
        }

        i2dSectionBean.setCurrentImageInfoListing (imageInfoListing);

        query = " SELECT pset FROM ProcessedImageSets pset JOIN pset.resultImageSetId resultSetID ";
        query += " WHERE resultSetID.imageSetId = " + imageSetID;
        list = queries.executeQuery (query);
        
        System.out.println ("From " + methodname + ": just executed query " + query + ", which returns " 
                + list.size() + " records!");
        
        // A set that is the result of at least one processed_image_sets row is reported as user
        // defined; otherwise false.
        if (list != null && list.size() > 0) {
          actionRequest.setAttribute ("is_user_defined_image_set", new Boolean (true));
        }
        else {
          actionRequest.setAttribute ("is_user_defined_image_set", new Boolean (false));         
        }
     
      // Upload info is gathered only for a chosen set, for its four file purposes, keyed by the 2D
      // section and the numeric set id.
      DataAccessUtil dau = new DataAccessUtil();
      actionRequest.setAttribute ("uploaded_files", 
           dau.getUploadFilesInfo (queries, Constants.IMAGE_2D_SECTION, Integer.parseInt(imageSetID),
           new int [] {Image2DSectionBean.PURPOSE_2D_IMAGE_PARAMETER_FILE, Image2DSectionBean.PURPOSE_2D_IMAGE_DOWNLOADABLE_FILE,
           Image2DSectionBean.PURPOSE_2D_IMAGE_DOWNSAMPLED_FILE, Image2DSectionBean.PURPOSE_2D_IMAGE_ANIMATION_FILE}));
            
      }
      
      mylogger.info ("Done retrieving image2d data");
    } 
    catch (Exception e) {    
      throw new Exception (e.getClass().getName() + " was thrown from " 
              + getClass().getName() + ".retrieve() " 
              + " -- Error: " + e.getMessage());
    }
  } 
  
  /**
   * Prints each key and its segmentation ids to standard output in the map's insertion order,
   * recon ids first and the sentinel key last when present; a null id list would throw
   * NullPointerException.
   */
  private void printThumbnailTable (LinkedHashMap<Integer, Vector<Integer>> thumbnailsTab) {
    Iterator reconIterator = null;
    Vector<Integer> segIDs = null;
    reconIterator = thumbnailsTab.keySet().iterator();
    System.out.println ("  printThumbnailTable() - size: " + thumbnailsTab.size());
    while (reconIterator.hasNext()) {
      Integer reconID = (Integer) reconIterator.next();
      System.out.println ("  printThumbnailTable() - recon id: " + reconID);
      segIDs = thumbnailsTab.get(reconID);
      for (int i = 0; i < segIDs.size(); i++) {
        System.out.println ("    printThumbnailTable() - seg id: " + segIDs.get(i));        
      }
    }
  }
  
/**
 * Builds "id|label" strings for the form's dropdowns and stores them as request attributes:
 * persons, cameras, scanners, resolution units and image2d file formats. Each list is produced by
 * one query and one loop, and a failure in any query aborts the rest.
 */
public void prepareForForm (ActionRequest request, ActionResponse response,
                            Queries queries) throws Exception {
    try {
        String query = "";
        // populate persons list
        Vector<String> v = null;
        query = " SELECT p FROM Persons2 p ORDER BY p.firstName ";

        List<Persons2> list = (List<Persons2>) queries.executeQuery(query);

        v = new Vector();

        for (Persons2 person:list) {
          // Format: "<personId>|<first> <last> - <email>", sorted by first name.
          v.add (person.getPersonId().intValue() + "|" + person.getFirstName() + " " + 
                  person.getLastName() + " - " + person.getEmail());
        }

        request.setAttribute ("persons", v);

        // populate the camera list
        query = "";

        query = " SELECT device.deviceId, device.deviceModel, camera.cameraName FROM Devices device " 
              + "JOIN device.camera camera ORDER BY camera.cameraName ";

        List<Object[]> rowData = queries.executeQuery (query);
        v = new Vector ();

        for (Object[] c : rowData) {
          // A null device model becomes an empty string, so the label starts with a space.
          // Example: [12, null, "X"] gives "12| X".
          v.add (c [0] + "|" + (c[1] != null ? c[1] :"") + " " + c[2]);
        }

        request.setAttribute ("cameras", v);

        query = " SELECT device.deviceId, device.deviceModel, scanner.scannerName FROM Devices device " +
                "JOIN device.scanner scanner ORDER BY scanner.scannerName ";

        rowData = queries.executeQuery(query);
        v = new Vector ();

        for (Object[] s : rowData) {
          v.add (s [0] + "|" + (s[1] != null ? s[1] : "") + " " + s[2]);
        }
        
        request.setAttribute ("scanners", v);

        // get list of length unit:
        query = " SELECT unit FROM LengthMeasurement unit "  +
                "WHERE unit.lengthUnit in ('nm', 'um', 'mm') ORDER BY unit.normalizedValue ";

        List<LengthMeasurement> unitList = (List<LengthMeasurement>) queries.executeQuery (query);

        v = new Vector ();

        for (LengthMeasurement unit : unitList) {
          v.add (unit.getLengthUnit() + "|" + unit.getLengthUnit() + "/pixel");
        }

        request.setAttribute("resolution_unit", v);

        // get all the file formats
        query = " SELECT ff FROM FileFormatMappings ffm JOIN ffm.purposeId ffp JOIN ffm.fileFormatId ff " +
                    "WHERE ffp.fileFormatPurposeId = 1000 " +  // fileformatpurpose will always be 1000 for image2d
                     "ORDER BY ff.fileFormat ";
        
        List<FileFormats> fileFormats = queries.executeQuery (query);
        v = new Vector ();

        for (FileFormats fileFormat : fileFormats) {
          v.add (fileFormat.getFileFormatId().intValue() + "|" + fileFormat.getFileFormat());
        }

        request.setAttribute("file_formats", v);
    }  
    catch (Exception e) {    
      throw new Exception (e.getClass().getName() + " was thrown from " 
              + getClass().getName() + ".prepareForForm() -- Error: " + e.getMessage());
    }
 }
  
  /**
   * Returns true when no processed_image_sets row has this set as its result within product mpid,
   * and false when one exists; an id that matches no set also gives true. Both values are
   * concatenated straight into the native SQL.
   */
  private boolean isOriginalImageSet (Queries queries, String imageSetID, int mpid) throws Exception {
    String methodname = getClass().getName() + ".isOriginalImageSet()";
    boolean isOriginalSet = false;
    
    try {
      String query = "SELECT pset.* FROM processed_image_sets pset, image_sets iset";
      query += " WHERE result_image_set_id = " + imageSetID + " AND pset.result_image_set_id=iset.image_set_id ";
      query += "  AND iset.mproduct_id = " + mpid;
      System.out.println("From " + methodname + ": about to execute query " + query);
      List list = queries.executeNativeQuery(query);

      
      if (list != null && list.size() > 0) {
        isOriginalSet = false;
      }
      else {
        isOriginalSet = true;
      }
    }
    catch (Exception e) {    
      throw new Exception (e.getClass().getName() + " was thrown from " 
              + methodname + " -- Error: " + e.getMessage());
    }   
    
      
    System.out.println ("From " + methodname + ": isOriginalSet is " + isOriginalSet);
    
    return isOriginalSet;
  }
  
  /**
   * Removes the set's links for every product file whose path contains the folder name anywhere.
   * Files in nested folders are included, unlike the direct-child filter used when links are
   * added.
   */
  private void deleteRawImagesRecordsForFoldersFiles (Queries queries, String currentFoldername, int currentImagesetID,
          DetailedDataInputSessionBean topLevelBean) throws Exception {
    try {
      String stmt = "";
      stmt = " select i.imageInfoId from ImageInfo i where i.mpid = " + topLevelBean.getCurrentProductID() + 
          " AND i.filePath like :filePath ";
      List<Integer> imageInfoIDs = queries.createQuery (stmt)
          .setParameter ("filePath", "%" + currentFoldername + "%").getResultList ();
      
      // The set id is concatenated into the statement once, and only the file id is rebound for
      // each delete.
      stmt = " DELETE FROM raw_images WHERE raw_image_set_id = " + currentImagesetID;
      stmt += "    AND image_info_id = #imageInfoID ";
      
      Query q = queries.createNativeQuery (stmt);

      for (Integer imageInfoID : imageInfoIDs) {
        q.setParameter ("imageInfoID", imageInfoID.intValue());
        q.executeUpdate();
      }
    }
    catch (Exception e) {
      throw new Exception (e.getClass().getName() + " was thrown from " 
                  + getClass().getClass() + ".deleteRawImagesRecordsForFoldersFiles() -- Error: " + e.getMessage());
    }
  }
  
  /**
   * Removes links only for folders whose checkbox status is "2"; status "0" and "1" folders, and a
   * request without folder_checkboxes, leave all links in place.
   */
  private void deleteRawImagesRecordsForWholeImageSet (Queries queries, int currentImagesetID,
          DetailedDataInputSessionBean topLevelBean, ActionRequest request) throws Exception {
    try {
      String stmt = "";
      String[] folderCheckboxes = request.getParameterValues ("folder_checkboxes");
      if (folderCheckboxes == null || folderCheckboxes.length < 1) {
        // no folder was selected -then no delete is needed to be done!
        return;
      }
      
      // Prepared once with the set id concatenated in; each pass binds one file id and deletes at
      // most that file's link to this set.
      stmt = " DELETE FROM raw_images WHERE image_info_id = #imageInfoID AND raw_image_set_id = " + currentImagesetID;
      
      Query query = queries.createNativeQuery (stmt);
      
      StringTokenizer st = null;
      // Iterate thro/ each selected folder
      LinkedList<String> filesInFolder = null;
      
      for (String folderCheckbox : folderCheckboxes) {
        mylogger.debug ("foldercheckbox value is " + folderCheckbox);
        st = new StringTokenizer (folderCheckbox, "|");
        String foldername = st.nextToken();
        String folderStatus = st.nextToken();
        if (folderStatus.equals("0") || folderStatus.equals("1")) {
          // nothing has changed for this folder
        }
        else if (folderStatus.equals ("2")) { // status for deselection
          // delete the files under this folder
          filesInFolder = getImageInfoIDForFoldersFiles (queries, topLevelBean, foldername);
          mylogger.debug ("filesInFolder has " + filesInFolder.size());
          // delete every file that's under selected folder 
          for (String imageInfoID : filesInFolder) {
            query.setParameter ("imageInfoID", Integer.parseInt(imageInfoID));
            query.executeUpdate();
          }
        }
        
      }
    }
    catch (Exception e) {
      throw new Exception (e.getClass().getName() + " was thrown from " 
                  + getClass().getClass() + ".deleteRawImagesRecordsForFoldersFiles() -- Error: " + e.getMessage());
    }
  }
  
  /**
   * Returns, as strings, the ids of files whose path contains the folder name with no "/" after
   * it, across all products. The offset past the folder name is computed from the first matched
   * path only and then reused for every later path.
   */
  private LinkedList<String> getImageInfoIDForFoldersFiles (Queries queries, DetailedDataInputSessionBean topLevelBean,
          String foldername) throws Exception {
    LinkedList<String> result = new LinkedList<String> ();
    try {
      String stmt = "";
      stmt = " SELECT i FROM ImageInfo i WHERE i.filePath LIKE :filePath  ";
      // get all the files which are under this folder
      List<ImageInfo> list = queries.createQuery (stmt)
          .setParameter ("filePath", "%" + foldername + "%").getResultList ();
      String filePath = null;
      int indexOfFolder = Integer.MIN_VALUE;
      
      // now consider only those which are only 1-level below this folder
      for (ImageInfo imageInfo : list) {
        // get the file path, and see if a file name appears after this folder name
        filePath = imageInfo.getFilePath();
        // Integer.MIN_VALUE marks that the offset has not been computed; it is set on the first
        // loop pass. Example: folder "run1" in "/data/run1/a.tif" gives 6 + 4 + 1 = 11.
        if (indexOfFolder == Integer.MIN_VALUE) {
          indexOfFolder = (filePath.indexOf (foldername) + foldername.length() + 1);
        }
        if (filePath.indexOf ("/", indexOfFolder) < 0) {
          result.add (imageInfo.getImageInfoId().toString());
        }
      }      

    }
    catch (Exception e) {
      throw new Exception (e.getClass().getName() + " was thrown from " 
                  + getClass().getClass() + ".deleteRawImagesRecordsForFoldersFiles() -- Error: " + e.getMessage());
    }
    
    return result;
  }
}
