/*
 * Handles the 2D image section of a data-input portlet: it reads, edits and stores ImageSets
 * records for the current microscopy product, along with the image files linked to each set. Both
 * save and retrieve start from the top-level session bean stored in application scope under
 * "LIFERAY_SHARED_dif_top_level_bean". save first calls updateBean, which picks or creates an
 * ImageSets entity and copies form parameters onto it. save then persists or merges that entity,
 * rebuilds its RawImages rows from the checked boxes, and may record a ProcessedImageSets link
 * back to the set it came from. retrieve replaces the section bean with fresh query results and
 * puts the selected set's image IDs, thumbnail map and file table on the request. prepareForForm
 * then adds the dropdown lists, and retrieve(ActionRequest, ActionResponse, Queries) calls the two
 * in that order.
 */
package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.ccdb.jpa.Devices;
import edu.ucsd.ncmir.ccdb.jpa.DigitizingInfo;
import edu.ucsd.ncmir.ccdb.jpa.FileFormats;
import edu.ucsd.ncmir.ccdb.jpa.ImageInfo;
import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.ccdb.jpa.Persons2;
import edu.ucsd.ncmir.ccdb.jpa.ProcessedImageSets;
import edu.ucsd.ncmir.ccdb.jpa.RawImages;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.bean.Image2DSectionBean;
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
import java.util.List;
import java.util.Vector;

import javax.persistence.Query;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * A handler whose process method does nothing; the work is done by calling save, retrieve and
 * prepareForForm directly. Nearly every method catches any exception and throws a new plain
 * Exception whose message starts with the exception's class name and the method name, so only that
 * text is kept, not the original stack trace.
 */
public class Image2DHandler_org extends BaseHandler {
    /**
     * Log4j logger named "default", looked up once per handler instance in the constructor; debug
     * output also goes to standard output through the println calls below.
     */
    Logger mylogger = null; 
    public Image2DHandler_org() {
        mylogger = Logger.getLogger("default");
    }
    
    /**
     * Empty by design in this handler, so calls through the base-class entry point have no effect
     * here.
     */
    @Override
    public void process(ActionRequest actionRequest, ActionResponse actionResponse) throws Exception {
    }

    /**
     * Saves the image set built by updateBean. A positive id means the row already exists, so it
     * is merged and its raw-image links are replaced. Otherwise it gets a new sequence id, is
     * persisted, may be linked to its source set, and has its raw-image links inserted. The
     * thumbnail is set last, followed by one more merge. Any failure is rethrown with the prefix
     * "From <class>.save(): ".
     */
    public void save(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception {
        try {
            PortletSession session = actionRequest.getPortletSession();            
            // Application scope lets portlets share this bean; if the attribute is missing, the
            // next line throws a NullPointerException, which the catch block rethrows as a plain
            // Exception.
            DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) session.getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
            Image2DSectionBean image2DSectionBean = topLevelBean.getImage2DSectionBean();
            // updateBean also changes the section bean, for example by adding a new empty
            // ImageSets to its list, and returns the entity to save.
            ImageSets imageset = updateBean(actionRequest, image2DSectionBean, queries, topLevelBean);
            
            mylogger.debug("Just finished updating the bean...");

            // Set to the fixed value "recon", so the recon branch below is the one that runs.
            String purpose = "recon";
            
            if(purpose.equals("recon")) {
                mylogger.debug("This set of images is for recon purpose!");
                
                //Save image sets and raw images
                if(image2DSectionBean.getImageSets() != null) {
                        // A null or non-positive id marks an entity that has never been stored;
                        // for example, an id of 0 sends the set to the persist branch, which gives
                        // it a new id.
                        if( imageset.getImageSetId()!=null && imageset.getImageSetId().intValue()>0) {
                            mylogger.debug("About to merge the imageset with imagesetid " +  imageset.getImageSetId());
                            // Merge writes the values copied from the form onto the stored row,
                            // and only then are the set's RawImages rows deleted and rebuilt from
                            // the current checkbox selection.
                            queries.merge(imageset);
                            mylogger.debug("just merged image set with id of " + imageset.getImageSetId());
                            updateRecordsForRawImagesTable(actionRequest, actionResponse, queries, imageset);
                        }
                        else {
                            //Save image set
                            mylogger.debug("about to get the value for the pk of this imageset!");
                            // The entity does not create its own key here; it takes the next value
                            // of the shared general sequence, which also supplies ids for
                            // processed-set links, raw images and digitizing info.
                            imageset.setImageSetId(queries.getGeneralSequenceValue());
                            
                            mylogger.debug("About to persist imageset with imagesetid " +  imageset.getImageSetId());
                            queries.persist(imageset);
                            
                            //The following if block is used to establish relationship 
                            //between original recon-ready image set and processed image set
                            String imagesetID = actionRequest.getParameter("imageset_id");
                            // imageset_id names the set the user was viewing. When that set is an
                            // original of the current product, the new set counts as a processed
                            // result of it. This matches updateBean, which builds a fresh
                            // ImageSets when an original set is selected without
                            // step=save_original.
                            if(imagesetID!=null && isOriginalImageSet(queries, imagesetID, topLevelBean.getCurrentProductID())) {
                                ProcessedImageSets pset = new ProcessedImageSets();
                                // The link row gets its own sequence value, so every new derived
                                // set uses two sequence values before any raw-image rows are
                                // added.
                                pset.setId(queries.getGeneralSequenceValue());
                                // new Integer throws NumberFormatException for non-numeric text;
                                // the catch block rethrows it as a plain Exception, and the source
                                // entity is loaded by its integer key.
                                pset.setSourceImageSetId((ImageSets)queries.find(ImageSets.class, new Integer(imagesetID).intValue()));
                                pset.setResultImageSetId(imageset);
                                queries.persist(pset);
                            }
                            
                            mylogger.debug("just persisted image set with ID of " + imageset.getImageSetId());
                            // Raw-image rows are added only after persist, so each RawImages row
                            // points to a set that already has its id; no delete is needed because
                            // a new set has no rows yet.
                            saveRecordsForRawImagesTable(actionRequest, actionResponse, queries, imageset);
                            
                        }

                        //Update image set's thumbnail file
                        String imageInfoID = actionRequest.getParameter("image_set_thumbnail");
                        // image_set_thumbnail carries an ImageInfo id; the thumbnail bytes of that
                        // image file are copied onto the set, replacing whatever it had before.
                        if(imageInfoID != null) {  //The user has selected a thumbnail
                            ImageInfo imageInfo = (ImageInfo) queries.find(ImageInfo.class, imageInfoID);                            
                            imageset.setRawThumbnailFile(imageInfo.getThumbnailFile());
                        }
                        else {  //The user has not selected a thumbnail
                            // With no selection, an existing thumbnail is kept, and a null or
                            // empty one becomes a zero-length array, so the entity always has a
                            // non-null byte array.
                            if(imageset.getRawThumbnailFile() == null || imageset.getRawThumbnailFile().length < 1)
                                imageset.setRawThumbnailFile(new byte[0]);
                        }
                        // This second merge stores the thumbnail change, which is made after the
                        // persist or merge above in both branches.
                        queries.merge(imageset);
                }
            } else if (purpose.equals("fp")) {
                //do nothing at the moment
            }
            
        } catch (Exception e) {
            // The new message keeps only the exception's class name and message, and the fatal log
            // entry records the same text.
            String mssg = e.getClass().getName() + " was thrown -- Error: " + e.getMessage();  
            mylogger.fatal(mssg);
            throw new Exception("From " + getClass().getName() + ".save(): " + mssg);
        }
    }

    /**
     * Works like save, but it walks every ImageSets in the section bean's list and merges or
     * persists each one by the same id rule. It ignores the entity returned by updateBean, writes
     * no ProcessedImageSets link and does not touch thumbnails. Its error messages also name
     * save().
     */
    public void save_to_be_deleted(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception {
        try {
            PortletSession session = actionRequest.getPortletSession();            
            DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) session.getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
            Image2DSectionBean image2DSectionBean = topLevelBean.getImage2DSectionBean();
            updateBean(actionRequest, image2DSectionBean, queries, topLevelBean);
            
            mylogger.debug("Just finished updating the bean...");

            String purpose = "recon";
            
            if(purpose.equals("recon")) {
                mylogger.debug("This set of images is for recon purpose!");
                
                //Save image sets and raw images
                if(image2DSectionBean.getImageSets() != null) {
                    // The list is the same object that updateBean may have just appended a new
                    // empty set to.
                    List<ImageSets> imagesets = image2DSectionBean.getImageSets();
                    mylogger.debug("imagesets has # of elements of " + (imagesets == null? "null" : imagesets.size()+""));
                    int count = imagesets.size();
                    mylogger.debug("count = " + count);
                    ImageSets imageset = null;

                    // Sets are handled in list order, and each one gets its own raw-image update
                    // or insert using the same checkbox values from the one request.
                    for(int i=0; i<count; i++) {
                        imageset = imagesets.get(i);
                        
                        // A null entry stops the loop with an exception, and any set after it is
                        // left unsaved.
                        if(imageset == null) {
                            mylogger.fatal("some imageset is null, which is invalid!!!");
                            throw new Exception("From" + this.getClass().getName() + ".save(): some imageset is null, which is invalid!");
                        }
                        else
                            mylogger.debug("imageset is NOT null and imageset's id is " + imageset.getImageSetId());
                        
                        // Same existence test as in save: a positive id means merge and replace
                        // links, otherwise take a sequence id and persist.
                        if( imageset.getImageSetId()!=null && imageset.getImageSetId().intValue()>0) {
                            mylogger.debug("About to merge the imageset with imagesetid " +  imageset.getImageSetId());
                            queries.merge(imageset);
                            mylogger.debug("just merged image set with id of " + imageset.getImageSetId());
                            updateRecordsForRawImagesTable(actionRequest, actionResponse, queries, imageset);
                        }
                        else {
                            //Save image set
                            mylogger.debug("about to get the value for the pk of this imageset!");
                            imageset.setImageSetId(queries.getGeneralSequenceValue());
                            
                            mylogger.debug("About to persist imageset with imagesetid " +  imageset.getImageSetId());
                            queries.persist(imageset);
                            mylogger.debug("just persisted image set with ID of " + imageset.getImageSetId());
                            saveRecordsForRawImagesTable(actionRequest, actionResponse, queries, imageset);
                            
                        }
                    } // end for
                }
            } else if (purpose.equals("fp")) {
                //do nothing at the moment
            }
        } catch (Exception e) {
            String mssg = e.getClass().getName() + " was thrown -- Error: " + e.getMessage();  
            mylogger.fatal(mssg);
            throw new Exception("From " + getClass().getName() + ".save(): " + mssg);
        }
    }

    
    /**
     * Makes the set's RawImages rows match the current checkbox selection exactly. It first
     * deletes every row for the set, then inserts one row per checked value. If no box is checked,
     * the delete has already run, so the set is left with no raw images. A value that is checked
     * twice gives two rows with different ids.
     */
    private void updateRecordsForRawImagesTable(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries, ImageSets imageset) throws Exception {
        try {
            //Delete from raw images table, which are not needed anymore
            String query = " DELETE FROM RawImages WHERE rawImageSetId = :imageSetID ";
            // Bulk JPQL delete bound to the entity itself; it runs directly against the database
            // and does not update RawImages entities already loaded in the persistence context.
            Query deleteQuery = queries.getQuery(query);
            deleteQuery.setParameter("imageSetID", imageset);
            deleteQuery.executeUpdate();
            
            // Each checkbox value has the form "<imageInfoId>|<rest>", and only the text before
            // the first "|" is used as the key.
            String[] selectedImageInfoIDs = actionRequest.getParameterValues("my_check_boxes");
            // A null array means no box was checked; the delete above stays in effect and nothing
            // is inserted.
            if(selectedImageInfoIDs==null) {
                System.out.println("  selectedImageInfoIDs is null or empty! i.e. there's no file in the set to be saved!");
                return;
            }
            
            // Lookup of one ImageInfo by primary key; the query object is built once and reused
            // with a new parameter on each pass through the loop.
            query = " SELECT i FROM ImageInfo i WHERE i.imageInfoId = :imageInfoID ";

            List list = null;
            mylogger.debug("Just got the query object for the insert statement");
            
            Query imageInfoQuery = queries.getQuery(query);
            
            int pkValue = 0;
            RawImages rawImage = null;
            String imageInfoID = null;
            for(int index=0; index<selectedImageInfoIDs.length; index++) {
                //Save association of those selected image files and the imageset into raw_images tables                    
                mylogger.debug("About to get the next val!");
                // Each raw-image row uses its own value from the general sequence as its id.
                pkValue = queries.getGeneralSequenceValue();
                mylogger.debug("  pkvalue = " + pkValue);
                
                rawImage = new RawImages();
                rawImage.setId(pkValue);
                // For a value such as "42|scan.tif" the id is "42"; a value with no "|" makes
                // indexOf return -1, so substring throws, and the catch block rethrows it.
                imageInfoID = selectedImageInfoIDs[index].substring(0, selectedImageInfoIDs[index].indexOf("|"));
                list = imageInfoQuery.setParameter("imageInfoID", new Integer(imageInfoID)).getResultList();
                // Takes the first match; if no ImageInfo has that id, get(0) throws, and the catch
                // block rethrows it, leaving any rows persisted earlier in this call in place.
                rawImage.setImageInfoId( (ImageInfo) list.get(0) );
                rawImage.setRawImageSetId(imageset);
                queries.persist(rawImage);
                
                // The same trace line goes to both standard output and the debug log, showing the
                // new id, the set id and the raw checkbox value.
                System.out.println("  Just persisted a record into raw_images with (" + pkValue + "," + imageset.getImageSetId() + "," + selectedImageInfoIDs[index] + ")");
                mylogger.debug("  Just persisted a record into raw_images with (" + pkValue + "," + imageset.getImageSetId() + "," + selectedImageInfoIDs[index] + ")");                    
            }
        
        } catch(Exception e) {
            // The message names this method so a failure can be told apart from the matching
            // failure in saveRecordsForRawImagesTable.
            throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".updateRecordsForRawImagesTable() -- Error: " + e.getMessage());
        }
    }
    
    /**
     * Insert-only version of the method above, used for sets that were just persisted: it adds one
     * RawImages row per checked value and deletes nothing. With no boxes checked, it returns and
     * inserts nothing.
     */
    private void saveRecordsForRawImagesTable(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries, ImageSets imageset) throws Exception {
        try {
            // Same "<imageInfoId>|<rest>" checkbox values as in updateRecordsForRawImagesTable.
            String[] selectedImageInfoIDs = actionRequest.getParameterValues("my_check_boxes");
            
            if(selectedImageInfoIDs == null) {
                System.out.println("  selectedImageInfoIDs is null or empty! i.e. there's no file in the set to be saved!");
                return;                
            }

            // One query object is shared by all passes through the loop, and only its parameter
            // changes.
            String query = " SELECT i FROM ImageInfo i WHERE i.imageInfoId = :imageInfoID ";

            
            List list = null;
            mylogger.debug("Just got the query object for the insert statement");
                
            Query imageInfoQuery = queries.getQuery(query);

            int pkValue = 0;
            RawImages rawImage = null;
            String imageInfoID = null;
            for(int index=0; index<selectedImageInfoIDs.length; index++) {
                //Save association of those selected image files and the imageset into raw_images tables                    
                mylogger.debug("About to get the next val!");
                pkValue = queries.getGeneralSequenceValue();
                mylogger.debug("  pkvalue = " + pkValue);
                    
                rawImage = new RawImages();
                rawImage.setId(pkValue);
                // For "7|a.tif" the parsed id is 7; a value without "|" throws here, and the catch
                // block rethrows it.
                imageInfoID = selectedImageInfoIDs[index].substring(0, selectedImageInfoIDs[index].indexOf("|"));
                list = imageInfoQuery.setParameter("imageInfoID", new Integer(imageInfoID)).getResultList();
                // An ImageInfo id with no matching row makes get(0) throw, which ends the loop and
                // rethrows the error as a plain Exception.
                rawImage.setImageInfoId( (ImageInfo) list.get(0) );
                rawImage.setRawImageSetId(imageset);
                queries.persist(rawImage);
                    
                System.out.println("  Just persisted a record into raw_images with (" + pkValue + "," + imageset.getImageSetId() + "," + selectedImageInfoIDs[index] + ")");
                mylogger.debug("  Just persisted a record into raw_images with (" + pkValue + "," + imageset.getImageSetId() + "," + selectedImageInfoIDs[index] + ")");                    
            }
        
        } catch(Exception e) {
            // Any failure, including bad checkbox text, comes back as a plain Exception naming
            // this method.
            throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".saveRecordsForRawImagesTable() -- Error: " + e.getMessage());
        }
    }

    
    /**
     * Chooses the ImageSets entity to edit and copies form fields onto it. If the section bean has
     * no list yet, a new list with one new set is created. If imageset_id names a processed
     * (user-defined) set, that row is loaded and the attribute is set to true. If it names an
     * original set, that row is loaded only for step=save_original; otherwise a new entity is
     * built, and the attribute is set to false. If there is no id, a new set is appended to the
     * list.
     */
    private ImageSets updateBean(ActionRequest actionRequest, Image2DSectionBean image2dSectionBean, Queries queries, DetailedDataInputSessionBean topLevelBean) throws Exception {
        String methodname = this.getClass().getName() + ".updateBean()";
        // Starts as true and is recomputed only when imageset_id is present and the bean already
        // has a list.
        boolean isUserDefinedImageSet = true;
        ImageSets imageSet = null;
        FormProcessingHelper formProcessingHelper = new FormProcessingHelper();
        
        try {
            String imagesetID = actionRequest.getParameter("imageset_id");          

            // A null list means retrieve has not filled this section bean, so the new set becomes
            // the list's only element.
            if(image2dSectionBean.getImageSets() == null) {
                mylogger.debug("No image sets exists!");
                image2dSectionBean.setImageSets(new Vector<ImageSets>());
                imageSet = new ImageSets();
                image2dSectionBean.getImageSets().add(imageSet);
            } else {
                mylogger.debug("Some image set exists!");

                // An empty string is treated the same as a missing parameter, so the request
                // creates a new set.
                if(imagesetID!=null && !imagesetID.equals("")) {
                    System.out.println("From " + methodname + ": about to call parseInt() on " + imagesetID);
                    // A non-numeric id throws NumberFormatException here, before any lookup; the
                    // catch block rethrows it.
                    int isetID = Integer.parseInt(imagesetID);
                    // isOriginalImageSet returns false only when a processed-image-set row names
                    // this id as its result within the current product, so the negation marks a
                    // processed result.
                    isUserDefinedImageSet = !isOriginalImageSet(queries, imagesetID, topLevelBean.getCurrentProductID());
                    System.out.println("From " + methodname + ": isUserDefinedImageSet is " + isUserDefinedImageSet);
                    
                    if(isUserDefinedImageSet) {
                        System.out.println("From " + methodname + ": about to find the imageset witd ID " + imagesetID);
                        // The user-defined set is loaded by id and edited in place; it is not
                        // added to the section bean's list.
                        imageSet = (ImageSets) queries.find(ImageSets.class, new Integer(imagesetID).intValue());
                        System.out.println("From " + methodname + ": found the imageset " + isetID + " from the list of existing user-defined image sets?" + (imagesetID != null));
                        actionRequest.setAttribute("is_user_defined_image_set", new Boolean(true));
                    }
                    else {      //Attempt to update fields of original imageset
                        System.out.println("From " + methodname + ": an original image set was selected...." + isetID);
                        System.out.println("From " + methodname + ": found the imageset id " + imagesetID + " from the list of " + image2dSectionBean.getImageSets().size() + " existing original imagesets!");

                        // step=save_original edits the stored original row itself. Any other step
                        // builds a fresh entity from the form, which save then persists and links
                        // as a result derived from this original.
                        String temp = actionRequest.getParameter("step");
                        if(temp!=null && temp.equals("save_original")) {
                            imageSet = (ImageSets) queries.find(ImageSets.class, isetID);
                        }
                        else {
                            // Unlike the new-set branch below, this fresh entity is not appended
                            // to the section bean's list.
                            imageSet = new ImageSets();
                        }
                        actionRequest.setAttribute("is_user_defined_image_set", new Boolean(false));
                    }
                } else {    //must be a new set
                    imageSet = new ImageSets();
                    image2dSectionBean.getImageSets().add(imageSet);
                }
            }                
        
            System.out.println("From " + methodname + ": about to store the other values to the imageSet bean");
            
            // The microscopy product must already be on the top-level bean, because every set is
            // tied to it.
            if(topLevelBean.getMicroscopyProductInfo() == null)
                throw new Exception("From " + methodname + ": invalid state because mp id for the set is null!!!");
            // Whether the set is new or loaded, it is assigned the current product's info object,
            // replacing any earlier value.
            imageSet.setMproductId(topLevelBean.getMicroscopyProductInfo());
            mylogger.debug("  just set the mpid");
            imageSet.setSetName(actionRequest.getParameter("set_name"));
            String temp = actionRequest.getParameter("magnification");
            // The magnification is cleared to null whenever isANumber rejects the text, so leaving
            // the field blank erases a stored value.
            if(formProcessingHelper.isANumber(temp))
                imageSet.setMagnification(new Integer(temp));
            else
                imageSet.setMagnification(null);
            mylogger.debug("  just set the magnification");
            
            temp = actionRequest.getParameter("acquisition_date");
            mylogger.debug("    acquisition date is " + temp);
            System.out.println("    acquisition date is " + temp);
            // Values shorter than eight characters, missing values and blank values all clear the
            // acquisition date. Eight characters is the shortest form with a one-digit month, a
            // one-digit day and a four-digit year.
            if(temp != null && temp.trim().length() >= 8) {
                mylogger.debug("      about to create a Date object and store it to the imageSet object...");
                System.out.println("      about to create a Date object and store it to the imageSet object...");
                // Convert MM/dd/yyyy into yyyy-MM-dd
                String[] array = temp.split("/");
                // Splitting on "/" gives [month, day, year], which is reordered into the
                // year-month-day form that Date.valueOf accepts. Text with fewer than three parts
                // throws ArrayIndexOutOfBoundsException, and the catch block rethrows it.
                temp = array[2] + "-" + array[0] + "-" + array[1];
                
                // Date.valueOf throws IllegalArgumentException if the reordered text is not a
                // valid date string; that also ends up in the catch block.
                imageSet.setAcquisitionDate(Date.valueOf(temp));
                mylogger.debug("      just stored the date of " + Date.valueOf(temp).toString() + " to the imageSet object!");
                System.out.println("      just stored the date of " + Date.valueOf(temp).toString() + " to the imageSet object!");
            }
            else {
                imageSet.setAcquisitionDate(null);
            }
            mylogger.debug("  just set the acquisition date...");

            // "-1" is the form's value for no selection and clears the format; any other value is
            // read as a FileFormats primary key.
            temp = actionRequest.getParameter("data_file_format");
            if(temp.equals("-1"))
                imageSet.setDataFileFormat(null);
            else
                imageSet.setDataFileFormat((FileFormats) queries.find(FileFormats.class, (new Integer(temp)).intValue()));
            mylogger.debug("  just set the data_file format");
            temp = actionRequest.getParameter("x_size");
            // The x, y and z sizes follow the same rule: integer text is stored as an Integer, and
            // anything isANumber rejects becomes null.
            if(formProcessingHelper.isANumber(temp))
                imageSet.setXSize(new Integer(temp));
            else
                imageSet.setXSize(null);
            mylogger.debug("  just set the x_size");
            temp = actionRequest.getParameter("y_size");
            if(formProcessingHelper.isANumber(temp))
                imageSet.setYSize(new Integer(temp));
            else
                imageSet.setYSize(null);
            mylogger.debug("just set y_size");
            temp = actionRequest.getParameter("z_size");
            if(formProcessingHelper.isANumber(temp))
                imageSet.setZSize(new Integer(temp));
            else
                imageSet.setZSize(null);
            mylogger.debug("just set z_size");
            // Resolutions are read as Double, so fractional values such as "0.5" are kept;
            // rejected text clears the field.
            temp = actionRequest.getParameter("x_resolution");
            if(formProcessingHelper.isANumber(temp))
                imageSet.setXResolution(new Double(temp));
            else
                imageSet.setXResolution(null);
            mylogger.debug("just set x resolution");
            temp = actionRequest.getParameter("y_resolution");
            if(formProcessingHelper.isANumber(temp))
                imageSet.setYResolution(new Double(temp));
            else
                imageSet.setYResolution(null);
            mylogger.debug("just set y resolution");
            temp = actionRequest.getParameter("z_resolution");
            if(formProcessingHelper.isANumber(temp))
                imageSet.setZResolution(new Double(temp));
            else
                imageSet.setZResolution(null);
            mylogger.debug("just set z resolution");
            // Notes and the four descriptions below are copied as given; a missing parameter
            // stores null.
            imageSet.setNotes(actionRequest.getParameter("notes"));
            mylogger.debug("just set notes");
            
            //Prepare or use the digitizing info
            DigitizingInfo di = imageSet.getDigitizingInfo();
            // Digitizing info is resolved only when the set has none. A set that already has
            // digitizing info keeps it unchanged, so the bit depth, person, platform and
            // digitizing notes fields are ignored for that set.
            if(di == null) {
                String digitizingInfoId = actionRequest.getParameter("digitizing_info_id");
                // digitizing_info_id selects an existing record to share; in that case the bit
                // depth, person and platform fields are not read.
                if(digitizingInfoId != null) {  //Use the existing digitizing info that matches the specified id
                    di = (DigitizingInfo) queries.find(DigitizingInfo.class, (new Integer(digitizingInfoId)).intValue());
                    mylogger.debug("just used the existing digitizing info id " + di);
                }
                else {
                    di = new DigitizingInfo();
                    // A new record gets its key from the general sequence, the same source used
                    // for image sets and raw images.
                    di.setDigitizingInfoId(queries.getGeneralSequenceValue());
                    temp = actionRequest.getParameter("bit_depth");
                    // Bit depth has no else branch, so text that isANumber rejects simply leaves
                    // it unset on the new record.
                    if(formProcessingHelper.isANumber(temp))
                        di.setBitDepth(new Integer(temp));
                    temp = actionRequest.getParameter("person");
                    // "-1" means no person was chosen; any other value is read as a Persons2 key.
                    // The platform below uses the same "-1" rule with Devices.
                    if(!temp.equals("-1"))
                        di.setDigitizedBy((Persons2) queries.find(Persons2.class, (new Integer(temp)).intValue()));
                    else
                        di.setDigitizedBy(null);
                    temp = actionRequest.getParameter("platform");
                    if(!temp.equals("-1"))
                        di.setDigitizingPlatform((Devices) queries.find(Devices.class, (new Integer(temp)).intValue()));
                    else
                        di.setDigitizingPlatform(null);
                    di.setNotes(actionRequest.getParameter("digitizing_notes"));
                    mylogger.debug("just created a new digitizinginfo object and set the values");
                }
                // The chosen or new digitizing info is attached to the set, so later saves of this
                // set take the branch that keeps it unchanged.
                imageSet.setDigitizingInfo(di);
            }
            
            imageSet.setDownloadableFileDesc(actionRequest.getParameter("downloadable_file_notes"));
            imageSet.setDownsampledFileDesc(actionRequest.getParameter("downsampled_file_notes"));
            imageSet.setDisplayImageDesc(actionRequest.getParameter("display_image_desc"));            
            imageSet.setRawAnimationDesc(actionRequest.getParameter("raw_animation_desc"));
            mylogger.debug("just set the last notes...");            
            // The display and thumbnail byte arrays are given zero-length defaults, so both are
            // non-null when save persists or merges the set.
            if(imageSet.getRawDisplayFile() == null)
                imageSet.setRawDisplayFile(new byte[0]);
            if(imageSet.getRawThumbnailFile() == null)
                imageSet.setRawThumbnailFile(new byte[0]);
            
            mylogger.debug("done setting values to the bean!");                 
        } catch (Exception e) {
            // Every failure above, including parse errors, comes out as a plain Exception naming
            // updateBean; the log line after the try block runs only on success.
            throw new Exception ( e.getClass().getName() + " was thrown from " + methodname + " -- Error: " + e.getMessage());
        }

        System.out.println("From " + methodname + ": done executing updateBean()!");
        return imageSet;
    }

    // Get both image set info and image info listing
    public void retrieve_old(DetailedDataInputSessionBean topLevelBean, Queries queries) throws Exception {
        // Declared outside the try block so the catch block can still release the connection
        // helper.
        JDBCConnectionServices jdbc = null;
        try {
            String query = "";
            // Lists every set linked to the current product, with no split into original and
            // processed sets; the product id is an int added straight into the text.
            query = " SELECT iset ";
            query = query + " FROM ImageSets iset ";
            query = query + " JOIN iset.mproductId m ";
            query = query + " WHERE m.mpid = " + topLevelBean.getCurrentProductID();
            List<ImageSets> list = queries.executeQuery(query);

            // A new section bean replaces the previous one on the session bean, so any state held
            // in the old one is dropped.
            Image2DSectionBean i2dSectionBean = new Image2DSectionBean();
            topLevelBean.setImage2DSectionBean(i2dSectionBean);
            
            i2dSectionBean.setImageSets(list);
            // Table layout shared with the other retrieve methods: image info id, bare file name,
            // image size and thumbnail URL, all stored as strings.
            DefaultTableModel imageInfoListing = new DefaultTableModel();
            imageInfoListing.addColumn("Image info id");
            imageInfoListing.addColumn("File path");
            imageInfoListing.addColumn("Image size");
            imageInfoListing.addColumn("Thumbnail url");
            
            String[] rowData = null;

            System.out.println("portletConfig==null is " + (topLevelBean.getPortletConfig()==null));
            // The JDBC connection is configured from persistence.xml, found through the portlet
            // context; a null portlet config makes this line throw.
            jdbc = new JDBCConnectionServices(topLevelBean.getPortletConfig().getPortletContext().getRealPath("/WEB-INF/classes/META-INF/persistence.xml"));
            Connection conn = jdbc.getJDBCConnection();
            // Plain SQL over the image_info table for the whole product, sorted by id, so the
            // table lists every file in the product, not only the files of one set.
            query = " SELECT * FROM image_info WHERE mpid = " + topLevelBean.getCurrentProductID();
            query = query + " ORDER BY image_info_id ";
    
            Statement stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery(query);
            String temp = null;
            while (rs.next()) {
                rowData = new String[imageInfoListing.getColumnCount()];
                rowData[0] = rs.getInt("image_info_id") +"";
                temp = rs.getString("file_path");
                // Only the part after the last "/" is kept, so "a/b/c.tif" becomes "c.tif"; a path
                // with no "/" gives lastIndexOf -1 and is kept whole.
                rowData[1] = temp.substring(temp.lastIndexOf("/")+1);
                rowData[2] = rs.getInt("image_size")+"";
                // The thumbnail is served by a servlet, with the image_info row picked by its
                // primary key in pk.
                rowData[3] = "/openccdbdif-portlet/RetrieveImageFromDB?src=image_info&type=thumbnail&pk=" + rs.getInt("image_info_id");
                imageInfoListing.addRow(rowData);    
            }
            i2dSectionBean.setCurrentImageInfoListing(imageInfoListing);
            rs.close();
            stmt.close();
            // On success the helper is cleaned up after the result set and statement are closed;
            // on failure, the catch block calls only jdbc.cleanup().
            jdbc.cleanup();
            
        } catch (Exception e) {
            if (jdbc != null) jdbc.cleanup();
            throw new Exception ( e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".retrieve() " + " -- Error: " + e.getMessage());
        }        
     }

    // Get both image set info and image info listing
    public void retrieve(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception {
        // Entry point for showing the section: fills the section bean and request attributes, then
        // adds the dropdown lists. There is no try block, so the already rethrown exceptions from
        // the two calls pass straight to the caller.
        mylogger.debug("===== START OF retrieve(ActionRequest actionRequest, ActionResponse actionResponse) =====");        
        
        // Reads the same application-scope bean that save uses, so the next save sees the section
        // bean built here.
        DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
        retrieve(topLevelBean, queries, actionRequest, actionResponse);
        // Runs after retrieve; it only adds the persons, cameras, scanners and file-format lists
        // to the request.
        prepareForForm(actionRequest, actionResponse, queries);
        
        mylogger.debug("===== END OF retrieve(ActionRequest actionRequest, ActionResponse actionResponse) =====");    
    }

    // Get both image set info and image info listing
    public void retrieve_to_be_deleted(DetailedDataInputSessionBean topLevelBean, Queries queries, ActionRequest actionRequest, ActionResponse actionResponse) throws Exception {
        JDBCConnectionServices jdbc = null;
        try {
            String query = "";
            // Creates the fresh section bean; unlike the four-argument retrieve, this version
            // keeps no separate user-defined list, and its file table lists every image of the
            // product.
            Image2DSectionBean i2dSectionBean = new Image2DSectionBean();
            topLevelBean.setImage2DSectionBean(i2dSectionBean);
            
            query = " SELECT iset ";
            query = query + " FROM ImageSets iset ";
            query = query + " JOIN iset.mproductId m ";
            query = query + " WHERE m.mpid = " + topLevelBean.getCurrentProductID();
            query = query + " ORDER BY iset.imageSetId ";
            List<ImageSets> list = queries.executeQuery(query);

            topLevelBean.setImage2DSectionBean(i2dSectionBean);
            i2dSectionBean.setImageSets(list);
            
            String imageSetID = null;
            // op=new clears the selection, so no set-specific request attributes are written and
            // the form opens empty.
            String temp = actionRequest.getParameter("op");
            if(temp!=null && temp.equals("new")) {
                imageSetID = null;
            }
            else {
                imageSetID = actionRequest.getParameter("image_set_id");
                // With no explicit choice, the lowest-id set of the product is shown; an empty
                // product leaves the selection null.
                if(imageSetID == null) {    //Render the first image set of list
                    if(list != null && list.size() > 0)
                        imageSetID = (list.get(0)).getImageSetId() + "";
                    else
                        imageSetID = null;
                }
            }
            
            // Placed on the bean before it is filled; the entries added below are visible through
            // the bean, and each id string is mapped to true.
            Hashtable<String, Boolean> imageInfoSet = new Hashtable<String, Boolean>();
            i2dSectionBean.setImageInfoIDsOfSet(imageInfoSet);

            mylogger.debug("  imageSetID is " + imageSetID);  System.out.println("  imageSetID is " + imageSetID);
            // The selected id is turned into an int and back to text before use, so non-numeric
            // input throws and is rethrown, and "007" becomes "7".
            if(imageSetID != null) {
                // Only numeric ids are placed into the queries below
                imageSetID = Integer.toString(Integer.parseInt(imageSetID));
                // Reads the ImageInfo ids linked to the selected set through its RawImages rows.
                query = " SELECT i.imageInfoId ";
                query = query + " FROM RawImages r JOIN r.imageInfoId i JOIN r.rawImageSetId ris ";
                query = query + " WHERE ris.imageSetId = " + imageSetID;
                mylogger.debug("about to execute query " + query);    System.out.print("about to execute query ..." + query);
                List<Integer> imageInfoIDList = queries.executeQuery(query);
                mylogger.debug(imageInfoIDList.size() + " records");
                System.out.println(imageInfoIDList.size() + " records");
                for(int i=0; i<imageInfoIDList.size(); i++) {
                    imageInfoSet.put(imageInfoIDList.get(i).intValue() + "", new Boolean(true));
                    mylogger.debug("  just put the pair (" + imageInfoIDList.get(i) + ", true) into the imageInfoSet hashtable!");
                    System.out.println("  just put the pair (" + imageInfoIDList.get(i) + ", true) into the imageInfoSet hashtable!");
                }
                actionRequest.setAttribute("image_set_id", imageSetID);
                // The set's own thumbnail comes from the image_sets source of the same servlet
                // that image_info thumbnails use.
                actionRequest.setAttribute("thumbnail_url", "/openccdbdif-portlet/RetrieveImageFromDB?src=image_sets&type=thumbnail&pk=" + imageSetID);
            
                // Maps each reconstruction id to its segmentation ids, keeping the order in which
                // the ids were added.
                LinkedHashMap<Integer, Vector<Integer>> thumbnailIDsList = new LinkedHashMap<Integer, Vector<Integer>>();
            
                // Positional-parameter query, built once and run once per reconstruction found
                // below.
                String pQuery = " SELECT s.segId FROM Segmentation s JOIN s.segmentationSetId ss JOIN ss.reconId r WHERE r.reconId =?1 ";
                Query q = queries.getQuery(pQuery);
                // Finds the reconstructions whose ImageSetsUsed rows refer to the selected set.
                query = " SELECT r.reconId ";
                query = query + " FROM ImageSetsUsed iused JOIN iused.imageSetId iset JOIN iused.reconId r ";
                query = query + " WHERE iset.imageSetId = " + imageSetID.toString();
                List<Integer> resultList = queries.executeQuery(query);
            
                for(int i=0; i<resultList.size(); i++) {
                    q.setParameter(1, resultList.get(i));
                    thumbnailIDsList.put(resultList.get(i), (Vector<Integer>) q.getResultList());
                }
            
                // Segmentation sets can also refer to the image set directly; their segmentation
                // ids are collected separately from the per-reconstruction ones.
                query = " SELECT s.segId ";
                query = query + " FROM Segmentation s JOIN s.segmentationSetId ss ";
                query = query + " WHERE ss.imageSetId.imageSetId = " + imageSetID;
                resultList = queries.executeQuery(query);
            
                if(resultList!=null && resultList.size()>0) {
                    // Directly linked segmentations go under the sentinel key Integer.MIN_VALUE,
                    // not a reconstruction id, and only when at least one exists.
                    thumbnailIDsList.put(new Integer(Integer.MIN_VALUE), (Vector<Integer>) resultList);
                }

                // Debug print of the map; the page reads the map from the thumbnail_ids attribute
                // set next.
                printThumbnailTable(thumbnailIDsList);
                actionRequest.setAttribute("thumbnail_ids", thumbnailIDsList);
            }                       
            DefaultTableModel imageInfoListing = new DefaultTableModel();
            imageInfoListing.addColumn("Image info id");
            imageInfoListing.addColumn("File path");
            imageInfoListing.addColumn("Image size");
            imageInfoListing.addColumn("Thumbnail url");
            
            String[] rowData = null;

            System.out.println("portletConfig==null is " + (topLevelBean.getPortletConfig()==null));
            // Same persistence.xml-based JDBC setup as retrieve_old; the file table covers every
            // image_info row of the product.
            jdbc = new JDBCConnectionServices(topLevelBean.getPortletConfig().getPortletContext().getRealPath("/WEB-INF/classes/META-INF/persistence.xml"));
            Connection conn = jdbc.getJDBCConnection();
            query = " SELECT * FROM image_info WHERE mpid = " + topLevelBean.getCurrentProductID();
            query = query + " ORDER BY image_info_id ";
    
            Statement stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery(query);
            
            while (rs.next()) {
                rowData = new String[imageInfoListing.getColumnCount()];
                rowData[0] = rs.getInt("image_info_id") +"";
                temp = rs.getString("file_path");
                rowData[1] = temp.substring(temp.lastIndexOf("/")+1);
                rowData[2] = rs.getInt("image_size")+"";
                rowData[3] = "/openccdbdif-portlet/RetrieveImageFromDB?src=image_info&type=thumbnail&pk=" + rs.getInt("image_info_id");
                imageInfoListing.addRow(rowData);    
            }
            i2dSectionBean.setCurrentImageInfoListing(imageInfoListing);
            rs.close();
            stmt.close();
            jdbc.cleanup();
            
            mylogger.info("Done retrieving image2d data");         
        } catch (Exception e) {
            if (jdbc != null) jdbc.cleanup();
            throw new Exception ( e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".retrieve() " + " -- Error: " + e.getMessage());
        }        
     }

    // Get both original and user-defined image sets, and the image info listing of the selected set
    public void retrieve(DetailedDataInputSessionBean topLevelBean, Queries queries, ActionRequest actionRequest, ActionResponse actionResponse) throws Exception {
        // Fills a new section bean with two lists and, for the selected set, writes request
        // attributes. The two lists are original sets (those that are never the result of
        // processing) and user-defined sets (processing results within this product). The selected
        // set's attributes are its member image ids, a thumbnail map and a file table. A
        // user-defined set's table comes from its source set. Whether the set is user-defined is
        // finally written to the is_user_defined_image_set attribute.
        String methodname = this.getClass().getName() + ".retrieve()";
        try {
            String query = "";
            Image2DSectionBean i2dSectionBean = new Image2DSectionBean();
            topLevelBean.setImage2DSectionBean(i2dSectionBean);
            
            //Original image sets, i.e. not the result of processing another set
            query = " SELECT iset ";
            // Only the product filter limits the outer query; the NOT IN subquery below has no
            // product condition.
            query = query + " FROM ImageSets iset ";
            query = query + " JOIN iset.mproductId m ";
            query = query + " WHERE m.mpid = " + topLevelBean.getCurrentProductID();
            // Any set that appears as a result in ProcessedImageSets, for any product, is excluded
            // from the list of originals.
            query = query + "       AND iset.imageSetId NOT IN (SELECT resultSetID.imageSetId FROM ProcessedImageSets pset JOIN pset.resultImageSetId resultSetID) ";
            query = query + " ORDER BY iset.imageSetId ";
            List<ImageSets> list = queries.executeQuery(query);

            topLevelBean.setImage2DSectionBean(i2dSectionBean);
            // updateBean relies on this list being non-null when it decides whether a request
            // edits an existing list or starts a new one.
            i2dSectionBean.setImageSets(list);
            
            //User-defined image sets
            query = " SELECT iset ";
            query = query + " FROM ImageSets iset  ";
            // A set is user-defined when it is the result of a ProcessedImageSets link and belongs
            // to the current product.
            query = query + " WHERE iset.imageSetId IN (SELECT pset.resultImageSetId.imageSetId FROM ProcessedImageSets pset JOIN pset.resultImageSetId resultSetID WHERE resultSetID.mproductId.mpid = ";
            query = query + topLevelBean.getCurrentProductID();
            query = query + ") ";
            query = query + " ORDER BY iset.imageSetId ";
            i2dSectionBean.setUserDefinedImageSets(queries.executeQuery(query));
            
            String imageSetID = null;
            String temp = actionRequest.getParameter("op");
            // op=new leaves the selection null, so none of the set-specific attributes below are
            // written.
            if(temp!=null && temp.equals("new")) {
                imageSetID = null;
            }
            else {
                // The chosen id may belong to either list; the default is the first original set,
                // and with no originals it stays null.
                imageSetID = actionRequest.getParameter("image_set_id");
                if(imageSetID == null) {    //Render the first image set of list
                    if(list != null && list.size() > 0)
                        imageSetID = (list.get(0)).getImageSetId() + "";
                    else
                        imageSetID = null;
                }
            }
            
            Hashtable<String, Boolean> imageInfoSet = new Hashtable<String, Boolean>();
            i2dSectionBean.setImageInfoIDsOfSet(imageInfoSet);

            mylogger.debug("  imageSetID is " + imageSetID);  System.out.println("  imageSetID is " + imageSetID);
            // The id is normalised below, so text that is not an integer throws and is rethrown,
            // and only integer text reaches the queries.
            if(imageSetID != null) {
                // Only numeric ids are placed into the queries below
                imageSetID = Integer.toString(Integer.parseInt(imageSetID));
                // Member ids come from the selected set's own RawImages rows, even for a
                // user-defined set, and become the keys of imageInfoSet.
                query = " SELECT i.imageInfoId ";
                query = query + " FROM RawImages r JOIN r.imageInfoId i JOIN r.rawImageSetId ris ";
                query = query + " WHERE ris.imageSetId = " + imageSetID;
                mylogger.debug("about to execute query " + query);    System.out.print("about to execute query ..." + query);
                List<Integer> imageInfoIDList = queries.executeQuery(query);
                mylogger.debug(imageInfoIDList.size() + " records");
                System.out.println(imageInfoIDList.size() + " records");
                for(int i=0; i<imageInfoIDList.size(); i++) {
                    imageInfoSet.put(imageInfoIDList.get(i).intValue() + "", new Boolean(true));
                    mylogger.debug("  just put the pair (" + imageInfoIDList.get(i) + ", true) into the imageInfoSet hashtable!");
                    System.out.println("  just put the pair (" + imageInfoIDList.get(i) + ", true) into the imageInfoSet hashtable!");
                }
                actionRequest.setAttribute("image_set_id", imageSetID);
                actionRequest.setAttribute("thumbnail_url", "/openccdbdif-portlet/RetrieveImageFromDB?src=image_sets&type=thumbnail&pk=" + imageSetID);
            
                LinkedHashMap<Integer, Vector<Integer>> thumbnailIDsList = new LinkedHashMap<Integer, Vector<Integer>>();
            
                // Same reconstruction-to-segmentation lookup as in retrieve_to_be_deleted: one
                // parameterised query per reconstruction that used this set.
                String pQuery = " SELECT s.segId FROM Segmentation s JOIN s.segmentationSetId ss JOIN ss.reconId r WHERE r.reconId =?1 ";
                Query q = queries.getQuery(pQuery);
                query = " SELECT r.reconId ";
                query = query + " FROM ImageSetsUsed iused JOIN iused.imageSetId iset JOIN iused.reconId r ";
                query = query + " WHERE iset.imageSetId = " + imageSetID.toString();
                List<Integer> resultList = queries.executeQuery(query);
            
                for(int i=0; i<resultList.size(); i++) {
                    q.setParameter(1, resultList.get(i));
                    thumbnailIDsList.put(resultList.get(i), (Vector<Integer>) q.getResultList());
                }
            
                query = " SELECT s.segId ";
                query = query + " FROM Segmentation s JOIN s.segmentationSetId ss ";
                query = query + " WHERE ss.imageSetId.imageSetId = " + imageSetID;
                resultList = queries.executeQuery(query);
            
                if(resultList!=null && resultList.size()>0) {
                    // Directly linked segmentations again use the Integer.MIN_VALUE key, added
                    // only if there are any.
                    thumbnailIDsList.put(new Integer(Integer.MIN_VALUE), (Vector<Integer>) resultList);
                }

                printThumbnailTable(thumbnailIDsList);
                actionRequest.setAttribute("thumbnail_ids", thumbnailIDsList);

                // Unlike the older versions, this table holds only the images of one set, not
                // every image of the product.
                DefaultTableModel imageInfoListing = new DefaultTableModel();
                imageInfoListing.addColumn("Image info id");
                imageInfoListing.addColumn("File path");
                imageInfoListing.addColumn("Image size");
                imageInfoListing.addColumn("Thumbnail url");
                
                String[] rowData = null;

                //A user-defined set lists the images of its source set
                if(isOriginalImageSet(queries, imageSetID, topLevelBean.getCurrentProductID())) {
                    // An original set lists the ImageInfo rows linked through its own RawImages.
                    query = " SELECT i ";
                    query = query + " FROM RawImages r JOIN r.imageInfoId i JOIN r.rawImageSetId ris ";
                    query = query + " WHERE ris.imageSetId = " + imageSetID;
                }
                else {
                    // Looks up the source set of this result set. If result set 50 was derived
                    // from set 12, the table shows set 12's images.
                    query = " SELECT sourceSet.imageSetId ";
                    query = query + " FROM ProcessedImageSets pset JOIN pset.resultImageSetId resultSet JOIN pset.sourceImageSetId sourceSet ";
                    query = query + " WHERE resultSet.imageSetId = " + imageSetID;
                    List sourceImageSetIDs = queries.executeQuery(query);
                    query = " SELECT i ";
                    query = query + " FROM RawImages r JOIN r.imageInfoId i JOIN r.rawImageSetId ris ";
                    // Uses the first source id returned; with no source row, get(0) throws, and
                    // the catch block rethrows it.
                    query = query + " WHERE ris.imageSetId = " + ((Integer) sourceImageSetIDs.get(0)).intValue();
                }
                List imageInfolist = queries.executeQuery(query);
                ImageInfo imageInfo = null;
                for(int i=0; i<imageInfolist.size(); i++) {
                    imageInfo = (ImageInfo) imageInfolist.get(i);
                    rowData = new String[imageInfoListing.getColumnCount()];
                    rowData[0] = imageInfo.getImageInfoId().intValue() + "";
                    temp = imageInfo.getFilePath();
                    // Keeps only the name after the last "/", as in the other listings.
                    rowData[1] = temp.substring(temp.lastIndexOf("/")+1);
                    rowData[2] = imageInfo.getImageSize() + "";
                    // Each row's thumbnail URL points at the image_info source with that row's id
                    // as pk.
                    rowData[3] = "/openccdbdif-portlet/RetrieveImageFromDB?src=image_info&type=thumbnail&pk=" + imageInfo.getImageInfoId().intValue();
                    imageInfoListing.addRow(rowData);
                }
                i2dSectionBean.setCurrentImageInfoListing(imageInfoListing);

                // The final user-defined flag comes from whether any ProcessedImageSets row has
                // this set as its result, with no product check, unlike isOriginalImageSet.
                query = " SELECT pset FROM ProcessedImageSets pset JOIN pset.resultImageSetId resultSetID ";
                query = query + " WHERE resultSetID.imageSetId = " + imageSetID;
                list = queries.executeQuery(query);
                System.out.println("From " + methodname + ": just executed query " + query + ", which returns " + list.size() + " records!");
                if(list != null && list.size() > 0)
                    actionRequest.setAttribute("is_user_defined_image_set", new Boolean(true));
                else
                    actionRequest.setAttribute("is_user_defined_image_set", new Boolean(false));
            }
            mylogger.info("Done retrieving image2d data");
        } catch (Exception e) {
            throw new Exception ( e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".retrieve() " + " -- Error: " + e.getMessage());
        }
    }
     
     /**
      * Prints each key of the thumbnail map and its segmentation ids to standard output, in the
      * map's insertion order; nothing is returned or changed.
      */
     private void printThumbnailTable(LinkedHashMap<Integer, Vector<Integer>> thumbnailsTab) {
        Iterator reconIterator = null;
        Vector<Integer> segIDs = null;
        reconIterator = thumbnailsTab.keySet().iterator();
        System.out.println("  printThumbnailTable() - size: " + thumbnailsTab.size());
        while(reconIterator.hasNext()) {
            Integer reconID = (Integer) reconIterator.next();
            System.out.println("  printThumbnailTable() - recon id: " + reconID);
            segIDs = thumbnailsTab.get(reconID);
            for(int i=0; i<segIDs.size(); i++)
                System.out.println("    printThumbnailTable() - seg id: " + segIDs.get(i));
        }
     }

    /**
     * Puts four dropdown lists on the request, each a Vector of "id|label" strings. Persons are
     * sorted by first name and read "id|first last - email". Cameras and scanners read
     * "deviceId|model name", and a null model becomes an empty string, so the label starts with a
     * space. File formats read "id|format".
     */
    public void prepareForForm(ActionRequest request, ActionResponse response, Queries queries) throws Exception {
        try {
            String query = "";
            Vector<String> v = null;
            
            //retrieve the persons2 list...
            query = " SELECT p FROM Persons2 p ORDER BY p.firstName ";
            List<Persons2> list2 = queries.executeQuery(query);
            v = new Vector<String>();
            for(Persons2 p : list2)
                v.add(p.getPersonId().intValue() + "|" + p.getFirstName() + " " + p.getLastName() + " - " + p.getEmail());
            request.setAttribute("persons", v);
            
            
            //retrieve the list of cameras
            query = "";
            // The inner join on device.camera means only devices with a camera record are listed;
            // scanners below are chosen the same way.
            query = " SELECT device.deviceId, device.deviceModel, camera.cameraName FROM Devices device JOIN device.camera camera ORDER BY camera.cameraName ";
            List<Object[]> rowData = queries.executeQuery(query);            
            v = new Vector<String>();
            for(Object[] c : rowData)
                v.add(c[0] + "|" + (c[1] != null ? c[1] : "") + " " + c[2]);
            request.setAttribute("cameras", v);     //cameras list
            
            //retrieve the list of scanners
            query = " SELECT device.deviceId, device.deviceModel, scanner.scannerName FROM Devices device JOIN device.scanner scanner ORDER BY scanner.scannerName ";
            rowData = queries.executeQuery(query);
            v = new Vector<String>();
            for(Object[] s : rowData)
                v.add(s[0] + "|" + (s[1] != null ? s[1] : "") + " " + s[2]);
            request.setAttribute("scanners", v);    //scanner list
            
            //retrieve the file formats list..
            query = " SELECT ff FROM FileFormats ff ORDER BY ff.fileFormat ";
            // File formats are sorted by name, and each entry pairs the format id with its name.
            List<FileFormats> fileFormats = queries.executeQuery(query);
            v = new Vector<String>();
            for(FileFormats fileFormat : fileFormats) {
                v.add(fileFormat.getFileFormatId().intValue() + "|" + fileFormat.getFileFormat());
            }
            request.setAttribute("file_formats", v);    //file formats list
            
        } catch (Exception e) {
            // Any query failure is rethrown as a plain Exception naming prepareForForm, and
            // attributes already set stay on the request.
            throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".prepareForForm() -- Error: " + e.getMessage());
        }
    }
    
    /**
     * Returns true unless a processed_image_sets row has this id as its result set and that set
     * belongs to product mpid. So an id with no processed link, and an id whose result set belongs
     * to another product, both count as original. Non-numeric text makes parseInt throw, and the
     * catch block rethrows it.
     */
    private boolean isOriginalImageSet(Queries queries, String imageSetID, int mpid) throws Exception {
        String methodname = this.getClass().getName() + ".isOriginalImageSet()";
        
        boolean isOriginalSet = false;
        try {
            String query = "";
            
            // Native SQL, with a comma join tied by result_image_set_id = image_set_id.
            query = "SELECT pset.* FROM processed_image_sets pset, image_sets iset";
            query = query + " WHERE result_image_set_id = " + Integer.parseInt(imageSetID) + " AND pset.result_image_set_id=iset.image_set_id ";
            query = query + "  AND iset.mproduct_id = " + mpid;
            
            System.out.println("From " + methodname + ": about to execute query " + query);
            // Any returned row means the set is a processing result; a null or empty list means it
            // is treated as original.
            List list = queries.executeNativeQuery(query);
            if(list != null && list.size()>0)
                isOriginalSet = false;
            else
                isOriginalSet = true;
        } catch (Exception e) {
            throw new Exception ( e.getClass().getName() + " was thrown from " + methodname + " -- Error: " + e.getMessage());
        }
        System.out.println("From " + methodname + ": isOriginalSet is " + isOriginalSet);
        return isOriginalSet;
    }
    
}
