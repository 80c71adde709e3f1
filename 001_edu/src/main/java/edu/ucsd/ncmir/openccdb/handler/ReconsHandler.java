/*
 * Handles portlet action requests for the reconstruction section of a data-entry flow. The "step"
 * request parameter selects the work. Some steps list reconstructions for one image set or for a
 * whole product. Others prepare the drop-down data and request attributes that the recon form page
 * needs. The rest copy form fields into a Reconstructions entity and persist it with its link
 * rows. Shared state is the top-level DetailedDataInputSessionBean in application-scoped session
 * storage, whose ReconstructionsSectionBean carries the current recon, the chosen image set ids or
 * member recons, and the mosaic flag. A save_new depends on a prior save_init or prep_set having
 * filled those fields.
 */
package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.ccdb.jpa.Algorithms;
import edu.ucsd.ncmir.ccdb.jpa.AlignmentMethods;
import edu.ucsd.ncmir.ccdb.jpa.FileFormats;
import edu.ucsd.ncmir.ccdb.jpa.ImageInfo;
import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.ccdb.jpa.ImageSetsUsed;
import edu.ucsd.ncmir.ccdb.jpa.LengthMeasurement;
import edu.ucsd.ncmir.ccdb.jpa.MemberReconstructions;
import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.ccdb.jpa.RawImages;
import edu.ucsd.ncmir.ccdb.jpa.ReconstructionTypes;
import edu.ucsd.ncmir.ccdb.jpa.Reconstructions;
import edu.ucsd.ncmir.ccdb.jpa.Segmentation;
import edu.ucsd.ncmir.ccdb.jpa.SegmentationSets;
import edu.ucsd.ncmir.ccdb.jpa.Software;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.bean.ReconstructionsSectionBean;
import edu.ucsd.ncmir.openccdb.util.Constants;
import edu.ucsd.ncmir.openccdb.util.DataAccessUtil;
import edu.ucsd.ncmir.openccdb.util.FormProcessingHelper;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.sql.Date;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.persistence.NoResultException;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;

import org.apache.log4j.Logger;

/**
 * Holds no request state of its own besides the logger; most methods read the top-level bean from
 * the portlet session, and each database access goes through a JPQL string passed to the given
 * Queries object.
 */
public class ReconsHandler extends BaseHandler
{

  /**
   * Logger named "default", set once in the constructor and used for the debug, info and fatal
   * trace lines below.
   */
  private Logger mylogger = null;

  public ReconsHandler() {
    mylogger = Logger.getLogger("default");
    mylogger.debug("ReconsHandler object created!");
  }

  /**
   * Handles only save_init and prep; prep lists the recons of one image set when image_set_id is
   * given, otherwise the recons of the current product.
   */
  public String processRequest_org(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception
  {
    String nextpageURL = "";
    try
    {
      // The bean is read from application scope under a fixed key; the prep branch without
      // image_set_id takes the product id from it.
      DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
      String step = actionRequest.getParameter("step");
      if (step == null) {
        throw new Exception("From " + this.getClass().getName() + ".processRequest(): step is null!");
      }
      if (step.equals("save_init"))
      {
        nextpageURL = processSaveInitForm(actionRequest, actionResponse, queries);
      }
      else if (step.equals("prep"))
      {
        String query = "";
        List<Reconstructions> list = null;
        String imageSetID = actionRequest.getParameter("image_set_id");
        System.out.println("imagesetid = " + imageSetID);

        // Integer.parseInt puts only a numeric literal into the query; a non-numeric id throws
        // NumberFormatException, which the catch below rewraps.
        if (imageSetID != null)
        {
          query = " SELECT r ";
          query += " FROM ImageSetsUsed isu ";
          query += "   JOIN isu.reconId r JOIN isu.imageSetId iset ";
          query += " WHERE iset.imageSetId = " + Integer.parseInt(imageSetID);
          query += " ORDER BY iset.imageSetId ";
        }
        else
        {
          query = " SELECT r ";
          query += " FROM ImageSetsUsed isu ";
          query += "   JOIN isu.reconId r JOIN isu.imageSetId iset JOIN iset.mproductId m ";
          query += " WHERE m.mpid = " + topLevelBean.getCurrentProductID();
          query += " ORDER BY r.reconId ";
        }

        mylogger.debug("About to execute query " + query);
        list = queries.executeQuery(query);
        nextpageURL = prepareReconsForSetInitForm(actionRequest, actionResponse, queries, list);
      }
      mylogger.debug("Done executing processRequest() with nextpageURL = " + nextpageURL);
    }
    catch (Exception e) {
      // Any failure becomes a plain Exception whose message carries the original class name and
      // message; the original exception is not attached as the cause.
      throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".processRequest() -- " + " Error: " + e.getMessage());
    }

    return nextpageURL;
  }

  /**
   * This method is the central point for processing recon-related requests.
   */
  public String processRequest(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception
  {

    // Stays empty for an unknown step and for save_new and save_edit, since only the save_init and
    // prep branches assign a page.
    String nextpageURL = "";
    try
    {
      DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
      String step = actionRequest.getParameter("step");
      if (step == null) {
        throw new Exception("From " + this.getClass().getName() + ".processRequest(): step is null!");
      }
      if (step.equals("save_init"))
      {
        //process the save init form
        nextpageURL = processSaveInitForm(actionRequest, actionResponse, queries);

      } else if (step.equals("prep_set"))
      {
        String query = "";
        List<Reconstructions> list = null;
        String imageSetID = actionRequest.getParameter("image_set_id");
        System.out.println("imagesetid = " + imageSetID);
        // prep_set requires an image set id, unlike the older prep step, which falls back to the
        // whole product.
        if (imageSetID == null) {
          throw new Exception("From " + this.getClass().getName() + ".processRequest(): illegal value of image set id (null)!");
        }

        query = " SELECT r ";
        query += " FROM ImageSetsUsed isu ";
        query += "   JOIN isu.reconId r JOIN isu.imageSetId iset ";
        query += " WHERE iset.imageSetId = " + Integer.parseInt(imageSetID);
        query += " ORDER BY iset.imageSetId ";

        // Records the chosen set as the only image set used and clears the current recon, so
        // updateBean will build a new Reconstructions and saveReconData will link it to this one
        // set; a bare id such as "42" works because later readers take the first "|"-separated
        // token.
        String[] temp = new String[1];
        temp[0] = imageSetID;
        topLevelBean.getReconstructionsSectionBean().setImageSetIdsUsed(temp);
        topLevelBean.getReconstructionsSectionBean().setCurrentRecon(null);
        mylogger.debug("About to execute query " + query);
        list = queries.executeQuery(query);
        // Called with a null id, so the form is prepared in insert mode. Its recons_list attribute
        // is then replaced by the set's own recons in prepareReconsForSetInitForm.
        this.prepareForReconForm(queries, null, actionRequest, actionResponse);
        nextpageURL = prepareReconsForSetInitForm(actionRequest, actionResponse, queries, list);
      } else if (step.equals("prep_product"))
      {
        String query = "";
        List<Reconstructions> list = null;

        // DISTINCT keeps a recon that is linked to several image sets of the product from
        // appearing once per ImageSetsUsed row.
        query = " SELECT DISTINCT r ";
        query += " FROM ImageSetsUsed isu ";
        query += "   JOIN isu.reconId r JOIN isu.imageSetId iset JOIN iset.mproductId m ";
        query += " WHERE m.mpid = " + topLevelBean.getCurrentProductID();
        query += " ORDER BY r.reconId ";

        mylogger.debug("About to execute query " + query);
        list = queries.executeQuery(query);

        //get super reconstructions as well...
        if (list != null && list.size() > 0)
        {
          // Builds an IN list from the found ids, e.g. recons 5 and 9 give "IN (5,9 )", and
          // appends the super recons having any of them as members. The guard above avoids running
          // an empty IN list.
          query = " SELECT DISTINCT mr.superReconId ";
          query += " FROM MemberReconstructions mr ";
          query += " WHERE mr.reconId.reconId IN (";
          String temp = "";
          for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
              temp += ",";
            }

            temp += list.get(i).getReconId().intValue();
          }
          query += temp;
          query += " )";


          List<Reconstructions> tempList = (List<Reconstructions>) queries.executeQuery(query);
          for (int i = 0; i < tempList.size(); i++) {
            list.add(tempList.get(i));
          }
        }

        nextpageURL = prepareReconsForSetInitForm(actionRequest, actionResponse, queries, list);
      } else if (step.equals("save_new") || step.equals("save_edit"))
      {
        // updateBean fills the session's recon from the form fields; saveReconData then inserts or
        // merges according to the step. The returned page stays empty on this path.
        Reconstructions currentRecon = this.updateBean(actionRequest, actionResponse, queries);
        //save the recon data
        this.saveReconData(actionRequest, actionResponse, queries, currentRecon);
      }
      // Echoes image_set_id back as a request attribute for the next page; it is null when the
      // parameter was absent.
      actionRequest.setAttribute("image_set_id", actionRequest.getParameter("image_set_id"));

      mylogger.debug("Done executing processRequest() with nextpageURL = " + nextpageURL);
    }
    catch (Exception e) {
      throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".processRequest() -- " + " Error: " + e.getMessage());
    }

    return nextpageURL;
  }

  /**
   * Inserts the recon on save_new and adds link rows based on the section bean. Image set ids take
   * priority over member recons, and member recons over the mosaic flag; if none is set, an
   * exception is thrown. On save_edit only the recon itself is merged.
   */
  private void saveReconData(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries, Reconstructions currentRecon) throws Exception
  {

    try
    {
      mylogger.info("  ---- start of saveReconData ----");

      DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
      ReconstructionsSectionBean reconSectionBean = topLevelBean.getReconstructionsSectionBean();
      mylogger.debug("    just got the topLevelBean...");
      if (currentRecon == null) {
        throw new Exception("From " + this.getClass().getName() + ".saveReconData(): currentRecon is null!");
      }
      mylogger.debug("    currentRecon==null is " + (currentRecon == null));
      String step = actionRequest.getParameter("step");

      if (step != null && step.equals("save_new"))
      {

        mylogger.debug("    this is a new recon...");

        // The key comes from the general sequence before persist; each link row below draws its
        // own key from the same sequence.
        currentRecon.setReconId(queries.getGeneralSequenceValue());
        queries.persist(currentRecon);
        mylogger.debug("    just done persisting currentRecon");
        if (reconSectionBean.getImageSetIdsUsed() != null)
        {
          String[] imageSetIDs = reconSectionBean.getImageSetIdsUsed();

          // An empty array passes the outer null test and is rejected here, so a recon always gets
          // at least one candidate link.
          if (imageSetIDs == null || imageSetIDs.length < 1) {
            throw new Exception("From " + this.getClass().getName() + ".saveReconData(): invalid value for imageSetIDs.  It should have at least one element!");
          }
          ImageSetsUsed imagesetUsed = null;
          ImageSets imageSet = null;

          StringTokenizer t = null;

          for (int i = 0; i < imageSetIDs.length; i++)
          {
            //the image set id is the first "|"-separated token
            t = new StringTokenizer(imageSetIDs[i], "|");

            // Each entry is parsed up to its first "|", e.g. "42|label" gives 42. An id with no
            // ImageSets row is skipped, so the loop can persist fewer links than there are
            // entries.
            imageSet = (ImageSets) queries.find(ImageSets.class, Integer.parseInt(t.nextToken()));
            if (imageSet != null)
            {
              imagesetUsed = new ImageSetsUsed();

              imagesetUsed.setId(queries.getGeneralSequenceValue());
              imagesetUsed.setImageSetId(imageSet);
              imagesetUsed.setReconId(currentRecon);
              queries.persist(imagesetUsed);
              mylogger.debug("    just done persisting imageSetUsed with pk = " + imagesetUsed.getId());
            }

          } //for i

        }//if imagestUsed != null
        else if (reconSectionBean.getReconsUsed() != null)
        {
          //persist the basic super recon to the database
          String[] memberReconIDs = reconSectionBean.getReconsUsed();
          Reconstructions reconUsed = null;
          MemberReconstructions member = null;
          for (int i = 0; i < memberReconIDs.length; i++)
          {
            // Each chosen member recon gets one MemberReconstructions row pointing from it to the
            // new super recon.
            reconUsed = (Reconstructions) queries.find(Reconstructions.class, memberReconIDs[i]);
            member = new MemberReconstructions();

            member.setId(queries.getGeneralSequenceValue());
            member.setReconId(reconUsed);
            member.setSuperReconId(currentRecon);

            queries.persist(member);
          }
        } else if (reconSectionBean.isMosaic())
        {
          //for mosaic, an empty imageset is created first so that
          //the relationship can be recorded.

          //create an empty imageset
          ImageSets imageSet = new ImageSets();

          // The placeholder set belongs to the current product. Its display and thumbnail are
          // zero-length arrays rather than null.
          imageSet.setImageSetId(queries.getGeneralSequenceValue());
          imageSet.setMproductId((MicroscopyProducts) queries.find(MicroscopyProducts.class, new Integer(topLevelBean.getCurrentProductID()).intValue()));
          imageSet.setRawDisplayFile(new byte[0]);
          imageSet.setRawThumbnailFile(new byte[0]);
          imageSet.setNotes("Empty record for non 2D-image data");

          //create imageused
          ImageSetsUsed isetUsed = new ImageSetsUsed();

          isetUsed.setId(queries.getGeneralSequenceValue());
          isetUsed.setImageSetId(imageSet);
          isetUsed.setReconId(currentRecon);

          //create a raw image using image info id =1
          RawImages rawImages = new RawImages();

          rawImages.setId(queries.getGeneralSequenceValue());
          // The raw image row is tied to the ImageInfo row with key 1 and to the placeholder set.
          rawImages.setImageInfoId((ImageInfo) queries.find(ImageInfo.class, new Integer(1).intValue()));
          rawImages.setRawImageSetId(imageSet);

          // The image set is persisted before the raw image and the link, since both of those
          // refer to it.
          queries.persist(imageSet);
          queries.persist(rawImages);
          queries.persist(isetUsed);

          System.out.println("    just persisted empty records from image_info to image_sets_used for the non-2D image data set!");

        } else
        {
          throw new Exception("From " + this.getClass().getName() + ".saveReconData(): invalid state - both image used IDs and recon IDs are null!");
        }

      } //enf if step==save_new
      else if (step.equals("save_edit"))
      {
        //update the existing recon

        mylogger.debug("    this is an existing recon...");
        // No link rows are touched on edit. The recon id was set from the recon_id parameter in
        // updateBean, so merge targets that stored row.
        queries.merge(currentRecon);
        mylogger.debug("    just done merginng currentRecon");
      }//end if


      mylogger.info("  ---- end of saveReconData ----");

    }//try
    catch (Exception e) {
      throw new Exception(e.getClass().getName() + " was thrown from" + this.getClass().getName() + ".saveReconData() -- Error: " + e.getMessage());
    }
  }//saveReconData

  /**
   * Picks the recon to fill, then overwrites each listed field from the form. Without a current
   * recon in the session, it creates a new one and stores it there. Otherwise it reloads the recon
   * by id from the database, so the thumbnail and display bytes are current, and replaces the
   * session copy.
   */
  private Reconstructions updateBean(ActionRequest request, ActionResponse response, Queries queries) throws Exception
  {
    Reconstructions currentReconBean = null;

    try
    {
      DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) request.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
      currentReconBean = topLevelBean.getReconstructionsSectionBean().getCurrentRecon();
      if (currentReconBean == null)
      {
        mylogger.debug("currentReconBean is null, so we need to create a new recon object!");
        currentReconBean = new Reconstructions();
        topLevelBean.getReconstructionsSectionBean().setCurrentRecon(currentReconBean);
      } else
      {
        //get from database to make sure that we got the latest values for
        //the thumbnail and display file.
        currentReconBean = (Reconstructions) queries.find(Reconstructions.class, topLevelBean.getReconstructionsSectionBean().getCurrentRecon().getReconId().intValue());
        topLevelBean.getReconstructionsSectionBean().setCurrentRecon(currentReconBean);
        mylogger.debug("just got the recon object from the db to make sure that it has the latest thumbnail and display file content!");
      }

      FormProcessingHelper fph = new FormProcessingHelper();

      mylogger.debug("  about to set the bean's values...");
      // Recon type is looked up by parsing the selected value as an integer id; the other
      // drop-downs go through the helper overload that is given the entity class.
      currentReconBean.setReconType((ReconstructionTypes) queries.find(ReconstructionTypes.class, new Integer(fph.getSelectedItemFromDropDownList(request, "recon_type_select")).intValue()));
      mylogger.debug("  just got the value for recon type...");
      currentReconBean.setReconSoftwareId((Software) fph.getSelectedItemFromDropDownList(request, "recon_program_select", Software.class, queries));
      mylogger.debug("  just got the value for recon program...");
      currentReconBean.setReconAlgorithm((Algorithms) fph.getSelectedItemFromDropDownList(request, "recon_algorithm_select", Algorithms.class, queries));
      currentReconBean.setReconFileFormat((FileFormats) fph.getSelectedItemFromDropDownList(request, "recon_file_format", FileFormats.class, queries));

      Software tempSoftware = (Software) fph.getSelectedItemFromDropDownList(request, "decon_program_select", Software.class, queries);
      currentReconBean.setDeconSoftware(tempSoftware);
      System.out.println("decon program id is " + request.getParameter("decon_program_select"));
      System.out.println("found the software? " + (tempSoftware != null ? "yes" : "not found"));

      currentReconBean.setAlignmentMethod((AlignmentMethods) fph.getSelectedItemFromDropDownList(request, "alignment_method_select", AlignmentMethods.class, queries));
      currentReconBean.setAlignmentProgram((Software) fph.getSelectedItemFromDropDownList(request, "alignment_program_select", Software.class, queries));
      currentReconBean.setVolumeDimensionX(fph.getDoubleValueFromFormElement("vdim_x", request));
      currentReconBean.setVolumeDimensionY(fph.getDoubleValueFromFormElement("vdim_y", request));
      currentReconBean.setVolumeDimensionZ(fph.getDoubleValueFromFormElement("vdim_z", request));
      mylogger.debug("  just set the value for volume dimension ");
      currentReconBean.setVoxelScaleX(fph.getDoubleValueFromFormElement("vscale_x", request));
      currentReconBean.setVoxelScaleY(fph.getDoubleValueFromFormElement("vscale_y", request));
      currentReconBean.setVoxelScaleZ(fph.getDoubleValueFromFormElement("vscale_z", request));
      mylogger.debug("  just set the value for voxel scale");
      // "-1" is the placeholder option. Any other value is matched against
      // LengthMeasurement.lengthUnit, and prepareForReconForm offers only nm, um and mm.
      String temp = request.getParameter("voxel_scale_select");
      if (!temp.equals("-1"))
      {
        // Single quotes are doubled so the value stays inside the string literal, e.g. o'k becomes
        // 'o''k'.
        String query = "SELECT unit FROM LengthMeasurement unit WHERE unit.lengthUnit = '" + temp.replace("'", "''") + "'";
        try
        {
          currentReconBean.setVoxelScaleUnit((LengthMeasurement) queries.getSingleResult(query));
        } catch (NoResultException nre)
        {
          // An unmatched unit makes getSingleResult throw NoResultException, which is turned into
          // an invalid-state error naming the unit.
          throw new Exception("From " + this.getClass().getName() + ".updateBean(): in valid state!  The selected unit " + temp + " was not one of the available ones!");
        }

      } else
      { //the user must select the "Choose an option" item, which is "-1"
        currentReconBean.setVoxelScaleUnit(null);
      }

      temp = request.getParameter("recon_date");
      mylogger.debug("  temp is " + temp);

      Date date = null;
      // Date.valueOf expects year-month-day with dashes; the shortest accepted form, a four-digit
      // year with one-digit month and day, is 8 characters. Null or shorter input stores no date,
      // and longer malformed text throws IllegalArgumentException.
      if (temp != null && temp.length() >= 8)
      {
        date = Date.valueOf(temp);
      } else
      {
        date = null;
      }
      mylogger.debug("  just got the date and date==null is " + (date == null));
      currentReconBean.setReconDate(date);
      mylogger.debug("  just set the value for recon date");
      // Iteration count, missing angles and the text fields below are stored as raw strings, so an
      // absent parameter stores null.
      currentReconBean.setDeconvolutionIterations(request.getParameter("decon_iterations"));
      currentReconBean.setMissingAngles(request.getParameter("missing_angles"));
      mylogger.debug("  just set the value for alignment program");
      currentReconBean.setCroppingCoordinate1X(fph.getDoubleValueFromFormElement("cropping_coord1_x", request));
      currentReconBean.setCroppingCoordinate1Y(fph.getDoubleValueFromFormElement("cropping_coord1_y", request));
      mylogger.debug("  just set the value for cropping coordinate 1");
      currentReconBean.setCroppingCoordinate2X(fph.getDoubleValueFromFormElement("cropping_coord2_x", request));
      currentReconBean.setCroppingCoordinate2Y(fph.getDoubleValueFromFormElement("cropping_coord2_y", request));
      mylogger.debug("  just set the value for cropping coordinate 2");


      currentReconBean.setReconDesc(request.getParameter("notes"));
      currentReconBean.setFullResolutionReconFileDesc(request.getParameter("full_res_notes"));
      currentReconBean.setDownSampledReconFileDesc(request.getParameter("down_res_file"));
      currentReconBean.setDescForDisplayFile(request.getParameter("display_file_desc"));

      currentReconBean.setDescForAnimations(request.getParameter("animation_desc"));
      mylogger.debug("  just set the value for animation descriptions...");

      String step = request.getParameter("step");

      // On edit the id comes from the recon_id parameter and replaces the id of the loaded recon;
      // a missing or non-numeric value throws here. On save_new the id stays unset until
      // saveReconData assigns one.
      if (step != null && step.equals("save_edit"))
      {
        currentReconBean.setReconId(new Integer(request.getParameter("recon_id")));
      }

      // Null byte arrays are replaced by empty ones, so the stored display and thumbnail are never
      // null; prepareForReconForm reads the thumbnail's length.
      if (currentReconBean.getReconDisplayFile() == null)
      {
        currentReconBean.setReconDisplayFile(new byte[0]);
      }
      if (currentReconBean.getReconThumbnailFile() == null)
      {
        currentReconBean.setReconThumbnailFile(new byte[0]);
      }

    }//try
    catch (Exception e) {
      throw new Exception(e.getClass().getName() + " was thrown from" + this.getClass().getName() + ".updateBean() -- Error: " + e.getMessage());
    }

    return currentReconBean;

  }

  /**
   * This method gets the list of recons for the selected product
   * 
   * @return A List
   */
  private List<Reconstructions> getReconsForCurrentProduct(Queries queries, DetailedDataInputSessionBean topLevelBean) throws Exception
  {
    List<Reconstructions> result = null;
    try
    {
      String query = "";

      // Without DISTINCT, a recon linked to n image sets of the product appears n times, ordered
      // by recon id.
      query = " SELECT r ";
      query += " FROM ImageSetsUsed isu ";
      query += "   JOIN isu.reconId r JOIN isu.imageSetId iset JOIN iset.mproductId m ";
      query += " WHERE m.mpid = " + topLevelBean.getCurrentProductID();
      query += " ORDER BY r.reconId ";

      result = (List<Reconstructions>) queries.executeQuery(query);
      return result;
    }//try
    catch (Exception e) {
      throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getReconIdsForCurrentProduct() -- Error: " + e.getMessage());
    }
  }

  private List<Segmentation> getSegmentationsForCurrentRecon(Queries queries, DetailedDataInputSessionBean topLevelBean, int reconID) throws Exception
  {
    List<Segmentation> result = null;
    try
    {
      String query = "";


      query = " SELECT r ";
      query += " FROM ImageSetsUsed isu ";
      query += "   JOIN isu.reconId r JOIN isu.imageSetId iset JOIN iset.mproductId m ";
      query += " WHERE m.mpid = " + topLevelBean.getCurrentProductID();
      query += " ORDER BY r.reconId ";


      result = (List<Segmentation>) queries.executeQuery(query);
      return result;
    }//try
    catch (Exception e) {
      throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getSegmentationsForCurrentRecon() -- Error: " + e.getMessage());
    }
  }

  /**
   * This method puts the image sets of the product and the given recons
   * in the request and returns the next page for the current step.
   */
  private String prepareReconsForSetInitForm(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries, List<Reconstructions> reconsList) throws Exception
  {
    // The bean is fetched before the try, so a failure here is not rewrapped by the catch below.
    DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
    String nextpageURL = "";

    try
    {

      mylogger.debug("About to execute prepareReconInitForm()...");

      mylogger.debug("topLevelBean==null is " + (topLevelBean == null));
      // Image sets always cover the whole current product, while recons_list holds whatever list
      // the caller built.
      List list = getImageSetListForProduct(queries, topLevelBean);
      actionRequest.setAttribute("image_sets", list);

      actionRequest.setAttribute("recons_list", reconsList);

      // prep_set leads to the recon form itself and prep_product to the initial listing page; any
      // other step returns an empty page.
      String step = actionRequest.getParameter("step");
      if (step.equals("prep_set"))
      {
        nextpageURL = "/recon_form.jsp";
      }
      else if (step.equals("prep_product"))
      {
        nextpageURL = "/recons_init.jsp";
      }
      mylogger.debug("Done executing prepareReconInitForm()!  The viewer is " + nextpageURL);

    }
    catch (Exception e) {

      // Logs the error at fatal level before rethrowing, unlike the other methods, which only
      // rethrow.
      String message = e.getClass().getName() + " was thrown -- Error: " + e.getMessage();
      mylogger.fatal(message);
      throw new Exception("From " + this.getClass().getName() + ".prepareReconsForSetInitForm(): " + message);
    }
    return nextpageURL;
  }

  private List getImageSetListForProduct(Queries queries, DetailedDataInputSessionBean topLevelBean) throws Exception
  {
    List result = null;
    try
    {
      String query = "";


      query = " SELECT iset ";
      query += " FROM ImageSets iset ";
      query += " JOIN iset.mproductId m ";
      query += " WHERE m.mpid = " + topLevelBean.getCurrentProductID();
      // Keeps only named sets and leaves out those named with the reserved marker.
      query += "   AND iset.setName IS NOT NULL AND iset.setName <> '__ORIGINAL-IMAGE-SET__' ";
      query += " ORDER BY iset.imageSetId ";

      mylogger.debug("About to execute query " + query);
      result = queries.executeQuery(query);
    }//try
    catch (Exception e) {
      throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getReconListForProduct()" + " -- Error: " + e.getMessage());
    }//catch
    return result;
  }

  /**
   * Sets which of the three kinds of recon will be created. Each section type clears the other two
   * fields, so saveReconData's priority picks the intended one. An unknown type keeps whatever the
   * bean held. The current recon is cleared so the next save inserts a new record.
   */
  public String processSaveInitForm(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception
  {
    String nextpageURL = "";

    try
    {
      DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
      ReconstructionsSectionBean reconSectionBean = topLevelBean.getReconstructionsSectionBean();
      if (reconSectionBean == null) {
        throw new Exception("From " + this.getClass().getName() + ".processSaveInitForm(): invalid state because reconSectionBean is null!");
      }

      reconSectionBean.setCurrentRecon(null);
      String sectionName = actionRequest.getParameter("section_type");
      if (sectionName.equals("super_recon"))
      {
        // getParameterValues returns null when no member was selected. All three fields then end
        // up empty, and saveReconData reports invalid state.
        reconSectionBean.setReconsUsed(actionRequest.getParameterValues("member_recons"));
        reconSectionBean.setImageSetIdsUsed(null);
        reconSectionBean.setMosaic(false);
      } else if (sectionName.equals("recon"))
      {
        reconSectionBean.setImageSetIdsUsed(actionRequest.getParameterValues("image_set_ids"));
        reconSectionBean.setReconsUsed(null);
        reconSectionBean.setMosaic(false);
      } else if (sectionName.equals("mosaic"))
      {
        reconSectionBean.setImageSetIdsUsed(null);
        reconSectionBean.setReconsUsed(null);
        reconSectionBean.setMosaic(true);
      }

      prepareForReconForm(queries, null, actionRequest, actionResponse);
      nextpageURL = "/recon_form.jsp";

    }
    catch (Exception e) {
      throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".processSaveInitForm() " + " -- Error: " + e.getMessage());

    }

    return nextpageURL;
  }

  /**
   * Fills the drop-down lists and the unit options. With an id it also sets the thumbnail link,
   * the linked image sets and the segmentation ids of that recon. With null it sets a time-based
   * sid and the image set ids from the session.
   */
  private void prepareForReconForm(Queries queries, Integer reconID, ActionRequest actionRequest, ActionResponse actionResponse) throws Exception
  {

    try
    {
      String query = "";

      DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
      //prepare the drop-down list data that the recon form will need
      DataAccessUtil dau = new DataAccessUtil();
      actionRequest.setAttribute("recon_types", dau.getDataForReconTypesDropDownList(queries));
      // The same software query feeds the recon, deconvolution and alignment program lists.
      actionRequest.setAttribute("recon_program", dau.getDataForDropDownList(topLevelBean, "software", "software_id", "software_name, software_version"));
      actionRequest.setAttribute("recon_algorithms", dau.getDataForDropDownList(topLevelBean, "algorithms", "algorithm_id", "algorithm"));
      actionRequest.setAttribute("decon_program", dau.getDataForDropDownList(topLevelBean, "software", "software_id", "software_name, software_version"));
      actionRequest.setAttribute("alignment_program", dau.getDataForDropDownList(topLevelBean, "software", "software_id", "software_name, software_version"));
      actionRequest.setAttribute("alignment_methods", dau.getDataForDropDownList(topLevelBean, "alignment_methods", "alignment_method_id", "alignment_method"));
      actionRequest.setAttribute("recon_file_formats", dau.getDataForDropDownList(topLevelBean, "file_formats", "file_format_id", "file_format"));

      query = " SELECT unit FROM LengthMeasurement unit WHERE unit.lengthUnit in ('nm', 'um', 'mm') ORDER BY unit.normalizedValue ";
      List<LengthMeasurement> unitList = queries.executeQuery(query);
      Vector v = new Vector();
      for (LengthMeasurement unit : unitList)
      {
        // Each option is "unit|unit/pixel", e.g. "nm|nm/pixel"; the list is ordered by
        // normalizedValue.
        v.add(unit.getLengthUnit() + "|" + unit.getLengthUnit() + "/pixel");
      }
      actionRequest.setAttribute("voxel_scale_unit", v);
      actionRequest.setAttribute("ftype", "recon");
      if (reconID != null)
      { //this is an update operation

        actionRequest.setAttribute("pk_value", reconID.intValue() + "");

        //check whether the selected recon has a thumbnail
        query = " SELECT r FROM Reconstructions r WHERE r.reconId =  " + reconID.intValue();
        List list = queries.executeQuery(query);
        // The thumbnail link is only offered when stored bytes exist; the empty array written by
        // updateBean gives no link.
        if (list.size() > 0 && ((Reconstructions) list.get(0)).getReconThumbnailFile().length > 0)
        {
          actionRequest.setAttribute("thumbnail_url", "/openccdbdif-portlet/RetrieveImageFromDB?src=reconstructions&type=thumbnail&pk=" + reconID.intValue());
        }
        query = " SELECT iset.imageSetId FROM ImageSetsUsed iused JOIN iused.reconId r JOIN iused.imageSetId iset";
        query += " WHERE r.reconId = " + reconID.intValue();
        query += " ORDER BY iset.imageSetId ";
        actionRequest.setAttribute("image_sets_used", queries.executeQuery(query));
        query = " SELECT s.segId ";
        query += " FROM Segmentation s JOIN s.segmentationSetId ss JOIN ss.reconId r ";
        query += " WHERE r.reconId = " + reconID.intValue();

        actionRequest.setAttribute("segs_created", queries.executeQuery(query));
      } else
      { //this is an insert operation
        //unique id for the new recon record
        actionRequest.setAttribute("sid", Calendar.getInstance().getTimeInMillis() + "");
        //only for the non-mosaic operations
        if (!topLevelBean.getReconstructionsSectionBean().isMosaic() && topLevelBean.getReconstructionsSectionBean().getImageSetIdsUsed() != null)
        {
          String[] imageSetIDs = topLevelBean.getReconstructionsSectionBean().getImageSetIdsUsed();
          if (imageSetIDs == null) {
            throw new Exception("From " + this.getClass().getName() + ".prepareForReconForm() - invalid state: ids of imageset(s) used was null!");
          }
          Vector<Integer> tempList = new Vector<Integer>();

          StringTokenizer tokenizer = null;
          for (int i = 0; i < imageSetIDs.length; i++)
          {
            // Only the first "|"-separated token is kept and parsed, e.g. "7|x" gives 7; a
            // non-numeric token throws NumberFormatException.
            tokenizer = new StringTokenizer(imageSetIDs[i], "|");
            tempList.add(new Integer(tokenizer.nextToken()));
          }//for i
          actionRequest.setAttribute("image_sets_used", tempList);
        }//end if not mosaic

      } //end if(reconID != null)

      //recons list of recons for the same product
      actionRequest.setAttribute("recons_list", getReconsForCurrentProduct(queries, topLevelBean));

      // Segmentations are only looked up for an existing recon; in insert mode no segs_list
      // attribute is set.
      if (reconID != null)
      {
        mylogger.info("About to get the list of segmentations for recon id " + reconID.intValue());
        actionRequest.setAttribute("segs_list", getSegmentationsOfRecon(queries, reconID.intValue() + ""));
      } else
      {
        mylogger.info("There's no recon id, so there's no need to retrieve the segmentation list!");
      }

      //this is for displaying the link to file upload tool
      actionRequest.setAttribute("display_upload_tool_link", "yes");


    }//try
    catch (Exception e) {
      throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".prepareForReconForm() " + " -- Error: " + e.getMessage());

    }

  }

  /**
   * Resets the section by installing a fresh ReconstructionsSectionBean. This drops the current
   * recon, the chosen image sets and member recons, and the mosaic flag.
   */
  public void retrieveReconData(DetailedDataInputSessionBean topLevelBean, Queries queries, ActionRequest actionRequest, ActionResponse actionResponse) throws Exception
  {

    try
    {
      ReconstructionsSectionBean reconSectionBean = new ReconstructionsSectionBean();
      topLevelBean.setReconstructionsSectionBean(reconSectionBean);
    }//try
    catch (Exception e) {
      throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".retrieveReconData()" + "  -- Error: " + e.getMessage());
    }
  }

  /**
   * Opens an existing recon for editing. It validates the id, updates the stored thumbnail, and
   * loads the recon into both the request and the session as the current recon, so a later
   * save_edit reloads it in updateBean. It then adds its segmentations and uploaded files, and
   * prepares the form in update mode.
   */
  public String loadARecon(ActionRequest request, ActionResponse response, DetailedDataInputSessionBean topLevelBean, Queries queries) throws Exception
  {
    String nextPageURL = "";

    try
    {
      //get the recon id and load the rest of the pieces
      String reconStr = request.getParameter("recon_id");
      if (reconStr == null || reconStr.length() < 1) {
        throw new Exception("From " + this.getClass().getName() + ".loadARecon(): invalid value of recon id (null)!");
      }
      //check the thumbnail image and save if necessary
      DataAccessUtil dau = new DataAccessUtil();
      dau.updateThumbnail(topLevelBean.getCurrentProductID(), Constants.RECON_SECTION, Integer.parseInt(reconStr), queries);


      //retrieve data from recon table and put it in the request and session
      Reconstructions recon = (Reconstructions) queries.find(Reconstructions.class, Integer.parseInt(reconStr));
      request.setAttribute("recon_bean", recon);
      topLevelBean.getReconstructionsSectionBean().setCurrentRecon(recon);

      List list = getSegmentationsOfRecon(queries, reconStr);
      request.setAttribute("segmentations", list);

      //now get all the files that have been uploaded for this recon
      mylogger.debug("about to retrieve the uploaded file info for this recon " + recon.getReconId().toString());
      // Only uploaded files whose purpose is one of these four are listed for the recon.
      int[] purposeIDs = {ReconstructionsSectionBean.PURPOSE_RECON_DATA_FILE, ReconstructionsSectionBean.PURPOSE_RECON_DOWN_SAMPLED_FILE, ReconstructionsSectionBean.PURPOSE_RECON_ANIMATION_FILE, ReconstructionsSectionBean.PURPOSE_RECON_IMAGE_MAP_FILE};

      request.setAttribute("uploaded_files", dau.getUploadFilesInfo(queries, Constants.RECON_SECTION, recon.getReconId(), purposeIDs));
      // The parsed int is boxed to a non-null Integer, so prepareForReconForm takes its update
      // branch and sets pk_value, thumbnail_url, image_sets_used and segs_created.
      prepareForReconForm(queries, Integer.parseInt(reconStr), request, response);

      nextPageURL = "/recon_form.jsp";

    } //try
    catch (Exception e) {
      throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".loadARecon()" + "  -- Error: " + e.getMessage());

    }
    return nextPageURL;
  }

  public List<SegmentationSets> getSegmentationSetsOfRecon(Queries queries, String reconID) throws Exception
  {
    List<SegmentationSets> segSets = null;

    String query = "";
    try
    {
      // reconID is placed into the query as given, so a non-numeric string fails at execution, and
      // the message then includes the full query text.
      query = " SELECT s ";
      query += " FROM SegmentationSets s JOIN s.reconId r ";
      query += " WHERE r.reconId = " + reconID;

      segSets = queries.executeQuery(query);

    } catch (Exception e)
    {
      throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getSegmentationSetsOfRecon()" + "when executing query " + query + " -- Error: " + e.getMessage());
    }

    return segSets;
  }

  public List<SegmentationSets> getListOfSegmentationSets(Queries queries, int superReconID) throws Exception
  {
    List<SegmentationSets> segSets = null;

    String query = "";
    try
    {
      // Selects the segmentation sets attached to a super recon through superReconId rather than
      // through reconId.
      query = " SELECT seg_sets ";
      query += " FROM SegmentationSets seg_sets ";
      query += "   JOIN seg_sets.superReconId sr  ";
      query += " WHERE sr.superReconId = " + superReconID;

      segSets = queries.executeQuery(query);

    } catch (Exception e)
    {
      throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getListOfSegmentationsSet()" + "when executing query " + query + " -- Error: " + e.getMessage());

    }

    return segSets;
  }

  /**
   * It returns the segmentations of the parameter recon
   */
  public List<Segmentation> getSegmentationsOfRecon(Queries queries, String reconID) throws Exception
  {
    List<Segmentation> segs = null;

    String query = "";
    try
    {
      // Segmentations are reached through their segmentation set's recon; a recon without sets
      // yields no rows.
      query = " SELECT s ";
      query += " FROM Segmentation s ";
      query += " JOIN s.segmentationSetId ss JOIN ss.reconId r ";
      query += " WHERE r.reconId = " + reconID;
      segs = queries.executeQuery(query);

    } catch (Exception e)
    {
      throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getSegmentationsOfRecon()" + "when executing query " + query + " -- Error: " + e.getMessage());
    }

    return segs;
  }

  /** This method retrieves the segmentations associated with the given super recon
   */
  public List<Segmentation> getListOfSegmentations(Queries queries, int superReconID) throws Exception
  {

    List<Segmentation> segs = null;
    String query = "";
    try
    {
      // Same join as getListOfSegmentationSets, one level further, returning the segmentations
      // inside those super recon sets.
      query = " SELECT s ";
      query += " FROM Segmentation s ";
      query += "   JOIN s.segmentationSetId seg_sets JOIN seg_sets.superReconId sr  ";
      query += " WHERE sr.superReconId = " + superReconID;

      segs = queries.executeQuery(query);

    } catch (Exception e)
    {
      throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".getListOfSegmentations()" + "when executing query " + query + " -- Error: " + e.getMessage());
    }

    return segs;
  }
}
