/*
 * Drives the segmentation part of a portlet data-entry form, always working through the shared
 * top-level session bean held in application scope. prepForNewForm, loadASegmentation and
 * loadAllSegmentations fill request attributes for a JSP page and return its path. processRequest
 * saves submitted data through updateBean and then saveSegmentationData. The current Segmentation
 * held in the section bean links these calls: the prep and load methods set or clear it, and
 * updateBean reads it to decide between creating a new row and editing an existing one. Failures
 * in the action methods are rethrown as a plain Exception whose message carries the original class
 * name and message.
 */
package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.ccdb.jpa.Algorithms;
import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.ccdb.jpa.Persons2;
import edu.ucsd.ncmir.ccdb.jpa.Reconstructions;
import edu.ucsd.ncmir.ccdb.jpa.Segmentation;
import edu.ucsd.ncmir.ccdb.jpa.SegmentationSets;
import edu.ucsd.ncmir.ccdb.jpa.SegmentedObjectTypes;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.bean.SegmentationsSectionBean;
import edu.ucsd.ncmir.openccdb.util.Constants;
import edu.ucsd.ncmir.openccdb.util.DataAccessUtil;
import edu.ucsd.ncmir.openccdb.util.FormProcessingHelper;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import javax.persistence.Query;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;

import org.apache.log4j.Logger;

public class SegmentationHandler
{	
	/**
	 * Assigned once in the constructor from the log4j logger named "default" and used for all
	 * debug and info output.
	 */
	private Logger mylogger = null;
	
	public SegmentationHandler()
	{
	 	mylogger = Logger.getLogger("default");
	}
	
	//resets the segmentation section of the top level bean
	public void retrieveSegmentationData(DetailedDataInputSessionBean topLevelBean, Queries queries, ActionRequest actionRequest, ActionResponse actionResponse) throws Exception
	{
		try
		{
			SegmentationsSectionBean segSectionBean = new SegmentationsSectionBean();
			topLevelBean.setSegmentationsSectionBean(segSectionBean);
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName()+" was thrown from "+getClass().getName()+".retrieveReconData()  -- Error: "+e.getMessage());
		}
	}
	
	/**
	 * handles all the requests relating segmentation processing!
	 * 
	 * @param actionRequest the ActionRequest (in order to grab form data!)
	 * @param actionResponse
	 * @param queries
	 */
	public String processRequest(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception
	{
		String nextpageURL = "";
		try
		{
			String step = actionRequest.getParameter("step");
			if (step==null)
				throw new Exception("From "+getClass().getName()+".processRequest(): step is null!");
			// The step value does not choose between insert and update. updateBean picks that from
			// whether the section bean holds a current segmentation, and saveSegmentationData
			// picks it from the segment ID.
			if (step.equals("save_new") || step.equals("save_edit") )//this is the case as soon as the user saves new or edited data
			{
				Segmentation currentSegBean = updateBean(actionRequest, actionResponse, queries);
				saveSegmentationData(actionRequest, actionResponse, queries, currentSegBean);
			}
			mylogger.debug("Done executing processRequest() with nextpageURL = "+nextpageURL);
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName()+" was thrown from "+getClass().getName()+".processRequest() -- " +
					" Error: "+e.getMessage());
		}
		return nextpageURL;
	}
	
	//prepares the form for a new segmentation (e.g. from the "Add Segmentation" link)
	public String prepForNewForm(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception
	{
		String nextpageURL = "";
		try
		{
			DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
			// Clearing the current segmentation makes the next save through updateBean build a new
			// Segmentation instead of editing the last one loaded.
			topLevelBean.getSegmentationsSectionBean().setCurrentSegmentationBean(null);
			// A null segID makes the form get a fresh "sid" timestamp rather than a "pk_value".
			prepareForSegmentationForm(queries, actionRequest, actionResponse, null);
			String reconID = actionRequest.getParameter("recon_id");
			if (reconID!=null)
			{
				mylogger.info("recon_id is "+reconID);
				actionRequest.setAttribute("recon_id", actionRequest.getParameter("recon_id"));
				//the recon id comes in as a request parameter
				String query = " SELECT r FROM Reconstructions r WHERE r.reconId =  "+Integer.parseInt(reconID);
				List list = queries.executeQuery(query);
				// "recon_used" is set only when a matching reconstruction exists and its stored
				// thumbnail has at least one byte.
				if (list.size()>0 && ((Reconstructions)list.get(0)).getReconThumbnailFile().length>0)
				{
					mylogger.debug("found the recon with id "+reconID);
					actionRequest.setAttribute("recon_used", list.get(0));
				}
				// These are the image sets linked to the reconstruction through ImageSetsUsed,
				// sorted by image set ID.
				query = " SELECT iset FROM ImageSetsUsed iused JOIN iused.reconId r JOIN iused.imageSetId iset";
				query = query + " WHERE r.reconId = "+Integer.parseInt(reconID);
				query = query + " ORDER BY iset.imageSetId ";
				actionRequest.setAttribute("image_sets_used", queries.executeQuery(query));
			}
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName()+" was thrown from "+getClass().getName()+".prepForNewForm() " +
					" -- Error: "+e.getMessage());
		}
		nextpageURL = "/seg_form_content.jsp";
		return nextpageURL;
	}
		
	/**
	 * Every call loads the three drop-down lists and sets "ftype" to "seg". With a segID it also
	 * sets "pk_value", an optional "thumbnail_url", "recon_used" and "image_sets_used" for that
	 * segmentation. With a null segID it sets only a timestamp "sid".
	 */
	private void prepareForSegmentationForm(Queries queries, ActionRequest request, ActionResponse response, Integer segID) throws Exception
	{
		try
		{
			String query = "";
			String methodname = getClass().getName()+".prepareForSegmentationForm()";
			DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)request.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
			
			DataAccessUtil dau = new DataAccessUtil();
			
			request.setAttribute("seg_algorithms", dau.getDataForDropDownList(topLevelBean, "algorithms", "algorithm_id", "algorithm"));
			// The display columns are passed as one comma-separated string, so each person entry
			// is built from first name, last name and email.
			request.setAttribute("seg_persons",dau.getDataForDropDownList(topLevelBean, "persons_2", "person_id", "first_name,last_name,email"));
			mylogger.debug("  just loaded the person list...");
			request.setAttribute("seg_types", dau.getDataForSegTypesDropDownList(queries));
			mylogger.debug("  just loaded the seg types list...");

			//set the id of the form
			request.setAttribute("ftype", "seg");
			
			if (segID!=null)
			{
				mylogger.debug("  segID is "+segID);
				request.setAttribute("pk_value", segID.intValue()+"");
				Segmentation seg = (Segmentation)queries.find(Segmentation.class, segID.intValue());
				if (seg!=null && seg.getSegThumbnailFile()!=null && seg.getSegThumbnailFile().length>0)
				{
					mylogger.debug("    just found seg "+seg.getSegId().intValue());
					// The URL points the form at the image servlet for this segmentation's
					// thumbnail; for example, segID 42 gives a URL ending in "&pk=42". It is set
					// only when the stored thumbnail is non-empty.
					request.setAttribute("thumbnail_url", "/openccdbdif-portlet/RetrieveImageFromDB?src=segmentation&type=thumbnail&pk="+segID.intValue());
					System.out.println("From "+methodname+": found the seg and it has a thumbnail available");
				}
				else
				{
					mylogger.debug("  it's either that the seg was not found or thumbnail is not available!!!!");
					System.out.println("From "+methodname+": it's either that the seg was not found or thumbnail is not available!");
				}
				
				//retrieve the recon used for creating the given segmentation
				query = " SELECT r FROM Segmentation s JOIN s.segmentationSetId ss JOIN ss.reconId r WHERE s.segId = "+segID.intValue();
				List<Reconstructions> list = queries.executeQuery(query);				
				Reconstructions recon = null;
				
				// The assignment inside the condition sets recon to the first row before its
				// thumbnail length is tested. The attribute is set only when that thumbnail is
				// non-empty.
				if (list.size()>0 && (recon = list.get(0)).getReconThumbnailFile().length>0)
					request.setAttribute("recon_used", recon);
				
				//retrieve the image sets used for creation of the given seg
				query = " SELECT DISTINCT iset FROM Segmentation s JOIN s.segmentationSetId ss JOIN ss.imageSetId iset ";
				query = query + " WHERE s.segId = "+segID.intValue();
				List<ImageSets> imageSetlist = queries.executeQuery(query);
				// This second query adds the image sets used by the recon of that same set.
				// DISTINCT works within each query only, and the two results are concatenated with
				// addAll.
				query = " SELECT DISTINCT iused.imageSetId ";
				query = query + " FROM ImageSetsUsed iused JOIN iused.reconId r ";
				query = query + " WHERE r.reconId IN (SELECT ss.reconId.reconId FROM Segmentation s JOIN s.segmentationSetId ss WHERE s.segId =  "+segID.intValue()+") ";
				List<ImageSets> newList = queries.executeQuery(query);
				if (newList!=null && newList.size()>0)
				{
					imageSetlist.addAll(newList);
				}
				request.setAttribute("image_sets_used", imageSetlist);
				
			}
			else
				request.setAttribute("sid", Calendar.getInstance().getTimeInMillis()+"");
			mylogger.debug("  end of prepareForSegmentationForm()!");
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName()+" was thrown from "+getClass().getName()+".prepareForSegmentationForm() " +
					" -- Error: "+e.getMessage());
		}
	}

	/**
	 * gets a list of all recons that have been created using the current product!
	 */
	private List<Reconstructions> getReconsForCurrentProduct(Queries queries, DetailedDataInputSessionBean topLevelBean) throws Exception
	{
		List<Reconstructions> result = null;
		try
		{
			String query = "";
			query = " SELECT r ";
			query = query + " FROM ImageSetsUsed isu ";
			query = query + "   JOIN isu.reconId r JOIN isu.imageSetId iset JOIN iset.mproductId m ";
			query = query + " WHERE m.mpid = "+topLevelBean.getCurrentProductID();		
			query = query + " ORDER BY r.reconId ";
			result = queries.executeQuery(query);
		}
		catch (Exception e)
		{
			throw new Exception(e.getClass().getName()+" was thrown from "+getClass().getName()+".getReconIdsForCurrentProduct() -- Error: "+e.getMessage());
		}
		return result;
	}
	
	/**
	 * Called when we should do a prep for a series of recon forms (i.e. an image set)
	 * 
	 * @param actionRequest
	 * @param actionResponse
	 * @param queries
	 * @param reconsList The list of all reconstructions that have been generated from the current product -- note that
	 *                   this should NOT be null (i.e. one should make sure at least an empty list is passed in)!!!!!!
	 */
	private String prepareReconsForSetInitForm(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries, List<Reconstructions> reconsList) throws Exception
	{
		DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
		
		String nextpageURL = "";
		try
		{
			mylogger.debug("About to execute prepareReconInitForm()...");
			mylogger.debug("topLevelBean==null is "+(topLevelBean==null));
			List list = getImageSetListForProduct(queries, topLevelBean);
			// A product with no image sets is rejected here, so "image_sets" is never set to an
			// empty list.
			if (list==null || list.size()<1)
				throw new Exception("From "+getClass().getName()+".prepareReconInitForm(): there is NO image set to create the reconstruction from!");
			
			actionRequest.setAttribute("image_sets", list);
			actionRequest.setAttribute("recons_list", reconsList);
			String step = actionRequest.getParameter("step");
			if (step.equals("prep_set"))
				nextpageURL = "/recon_form.jsp";
			else 
			{
				if (step.equals("prep_product"))
					nextpageURL = "/recons_init.jsp";//init page contains the list of recons
			}
			mylogger.debug("Done executing prepareReconInitForm()!  The viewer is "+nextpageURL);
		}
		catch(Exception e)
		{
			String message = e.getClass().getName()+" was thrown -- Error: "+e.getMessage();
			mylogger.fatal(message);
			throw new Exception("From "+getClass().getName()+".prepareReconsForSetInitForm(): "+message);
		}
		return nextpageURL;
	}
	
	/**
	 * Returns every image set whose product's mpid equals the bean's current product ID, or an
	 * empty list when there are none.
	 */
	private List getImageSetListForProduct(Queries queries, DetailedDataInputSessionBean topLevelBean) throws Exception
	{
		List result = null;
		try
		{
			String query = "";
			query = " SELECT iset ";
			query = query + " FROM ImageSets iset ";
			query = query + "   JOIN iset.mproductId m ";
			query = query + " WHERE m.mpid = "+topLevelBean.getCurrentProductID();		
			mylogger.debug("About to execute query "+query);
			result = queries.executeQuery(query);
		}
		catch (Exception e)
		{
			throw new Exception(e.getClass().getName()+" was thrown from "+getClass().getName()+".getReconListForProduct()" +
			                    " -- Error: "+e.getMessage());
		}
		return result;
	}

	//updates the current seg bean with the submitted form data
	private Segmentation updateBean(ActionRequest request, ActionResponse response, Queries queries) throws Exception
	{	
		Segmentation currentSegBean = null;
		try
		{
			DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)request.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
			currentSegBean = topLevelBean.getSegmentationsSectionBean().getCurrentSegmentationBean();
			if (currentSegBean==null)
			{
				mylogger.debug("currentSegBean is null, so we need to create a new seg object!");
				currentSegBean = new Segmentation();
				String reconID = request.getParameter("recon_id");
				// "recon_id" must be present and numeric on a new save, or Integer.parseInt
				// throws. If no reconstruction has that ID, find yields null and
				// getSegmentationSet fails on it.
				currentSegBean.setSegmentationSetId(getSegmentationSet(request, response, queries, (Reconstructions)queries.find(Reconstructions.class, Integer.parseInt(reconID))));
				topLevelBean.getSegmentationsSectionBean().setCurrentSegmentationBean(currentSegBean);
			}
			else
			{
				// Looked up by the ID of the segmentation held in the session, so fields changed
				// on the session copy but not saved are replaced by the database values.
				currentSegBean = (Segmentation)queries.find(Segmentation.class, topLevelBean.getSegmentationsSectionBean().getCurrentSegmentationBean().getSegId().intValue());
				topLevelBean.getSegmentationsSectionBean().setCurrentSegmentationBean(currentSegBean);
				mylogger.debug("just got the recon object from the db to make sure that it has the latest thumbnail and display file content!");
			}

			FormProcessingHelper fph = new FormProcessingHelper();			

			mylogger.debug("  about to set the bean's values...");
			
			currentSegBean.setSegDesc(request.getParameter("seg_desc"));
			currentSegBean.setPurpose(request.getParameter("seg_purpose"));
			currentSegBean.setAnalysisDesc(request.getParameter("analysis_desc"));			
			//for drop-down lists
			currentSegBean.setSegAlgorithm((Algorithms)fph.getSelectedItemFromDropDownList(request, "seg_algorithms_select", Algorithms.class, queries));
			currentSegBean.setSegmentedObjectTypeId((SegmentedObjectTypes)fph.getSelectedItemFromDropDownList(request, "seg_types_select", SegmentedObjectTypes.class, queries));
			currentSegBean.setSegPersonName((Persons2)fph.getSelectedItemFromDropDownList(request, "seg_person_select", Persons2.class, queries));
			//end for-drop down lists
			String temp = request.getParameter("is_manual_seg");
			// Only the exact value "yes" marks the segmentation as manual, and any other value
			// marks it not manual. A missing parameter throws NullPointerException, which is
			// wrapped below.
			if (temp.equals("yes"))
				currentSegBean.setIsManual(new Boolean(true));
			else
				currentSegBean.setIsManual(new Boolean(false));
			
			currentSegBean.setNotes(request.getParameter("seg_notes"));
			currentSegBean.setSegDisplayImageDesc(request.getParameter("display_file_desc"));
			currentSegBean.setSegDownloadableFileDesc(request.getParameter("downloadable_file_desc"));
			currentSegBean.setSegAnimationDesc(request.getParameter("animation_desc"));
			mylogger.debug("  done setting the bean's values...");
			// Null file fields are stored as empty arrays. prepareForSegmentationForm treats a
			// zero-length thumbnail the same as a missing one.
			if (currentSegBean.getSegDisplayFile()==null)
				currentSegBean.setSegDisplayFile(new byte[0]);
			if (currentSegBean.getSegThumbnailFile()==null)
				currentSegBean.setSegThumbnailFile(new byte[0]);
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName()+" was thrown from"+getClass().getName()+".updateBean() -- Error: "+e.getMessage());
		}
		return currentSegBean;
	}
	
	/**
	 * Always perform the saving of seg data regardless whether it's for new or existing data!
	 * 
	 * @param actionRequest
	 * @param actionResponse
	 * @param queries
	 * @param currentSegBean
	 * @throws Exception
	 */
	private void saveSegmentationData(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries, Segmentation currentSegBean) throws Exception
	{		
		try
		{
			mylogger.info("  ---- start of saveSegmentationData ----");
			mylogger.debug("    just got the topLevelBean...");
			if (currentSegBean==null)
				throw new Exception("From "+getClass().getName()+".saveReconData(): currentRecon is null!");			
			
			mylogger.debug("    currentSegBean==null is "+(currentSegBean==null));
			
			if (currentSegBean.getSegId()==null || currentSegBean.getSegId().intValue()<0)
			{
				mylogger.debug("    this is a new seg...");
				currentSegBean.setSegId(queries.getGeneralSequenceValue());
				queries.persist(currentSegBean);
				mylogger.debug("    just done persisting currentSegBean");
			}
			else
			{
				mylogger.debug("    this is an existing seg...");
				queries.merge(currentSegBean);
				mylogger.debug("    just done merginng currentSegBean");
			}
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName()+" was thrown from"+getClass().getName()+".saveReconData() -- Error: "+e.getMessage());
		}
	}

	/**
	 * Looks for a SegmentationSets row for the recon and uses the first one found. If there is
	 * none, it creates one with a general sequence ID and persists it at once, before the
	 * segmentation that will refer to it is saved. A null recon throws NullPointerException, which
	 * is wrapped.
	 */
	private SegmentationSets getSegmentationSet(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries, Reconstructions recon) throws Exception
	{
		String query = ""; 
		SegmentationSets segmentationSet = null;
		try
		{
			//first, determine if there is already a set that has this recon id...if so, reuse it...otherwise, we'll create a new one!
			query = " SELECT seg_sets ";
			query = query + " FROM SegmentationSets seg_sets ";
			query = query + "  JOIN seg_sets.reconId r";
			query = query + " WHERE r.reconId="+recon.getReconId().intValue();
			List<SegmentationSets> list = queries.executeQuery(query);
			if (list!=null && list.size()>0)
				segmentationSet = list.get(0);
			else
			{
				segmentationSet = new SegmentationSets();
				segmentationSet.setSegmentationSetId(queries.getGeneralSequenceValue());
				segmentationSet.setReconId(recon);
				queries.persist(segmentationSet);				
			}
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName()+" was thrown from "+getClass().getName()+".saveSegmentationData() -- Error: "+e.getMessage());
		}
		return segmentationSet;
	}
		
	//loads the segmentation given by the "seg_id" parameter into the form
	public String loadASegmentation(ActionRequest request, ActionResponse response, DetailedDataInputSessionBean topLevelBean, Queries queries) throws Exception
	{
		String nextPageURL = "";
		try
		{			
			String segIDStr = request.getParameter("seg_id");
			if (segIDStr==null || segIDStr.length()<1)
				throw new Exception("From "+getClass().getName()+".loadASegmentation(): invalid value of recon id (null)!");
			DataAccessUtil dau = new DataAccessUtil();
			//3 is the segmentation entity type; 17 and 19 are its display and downloadable file types
			dau.updateThumbnail(topLevelBean.getCurrentProductID(), Constants.SEG_SECTION, Integer.parseInt(segIDStr), queries);
			// The thumbnail update above runs before this lookup. If no segmentation has the ID,
			// seg is null and the getSegId() call below throws.
			Segmentation seg = (Segmentation)queries.find(Segmentation.class, Integer.parseInt(segIDStr));
			request.setAttribute("seg_bean", seg);	
			// Only the files whose purpose is one of the two listed section constants are listed
			// for this segmentation.
			request.setAttribute("uploaded_files", dau.getUploadFilesInfo(queries, Constants.SEG_SECTION, seg.getSegId(), new int[]{SegmentationsSectionBean.PURPOSE_SEG_DATA_FILE, SegmentationsSectionBean.PURPOSE_SEG_ANIMATION_FILE}));
			topLevelBean.getSegmentationsSectionBean().setCurrentSegmentationBean(seg);
			prepareForSegmentationForm(queries, request, response, seg.getSegId());
			nextPageURL = "/seg_form_content.jsp";
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName()+" was thrown from "+getClass().getName()+".loadASegmentation()" +
					"  -- Error: "+e.getMessage());
		}
		return nextPageURL;
	}
	
	//load all segmentations associated with the current product!
	public String loadAllSegmentations(ActionRequest request, ActionResponse response, DetailedDataInputSessionBean topLevelBean, Queries queries) throws Exception
	{
		String nextPageURL = "";
		try
		{
			String productIDStr = request.getParameter("prod_id");
			if (productIDStr==null || productIDStr.length()<1)
				throw new Exception("From "+getClass().getName()+".loadAllSegmentations(): invalid value of product id (null)!");
			String query = "";
			//retrieve the segs that have been directly associated with the product id
			query = " SELECT s FROM Segmentation s JOIN s.segmentationSetId ss JOIN ss.imageSetId iset JOIN iset.mproductId m ";
			query = query + " WHERE m.mpid = "+topLevelBean.getCurrentProductID();
			request.setAttribute("direct_segs_list", queries.executeQuery(query));
			//we need to retrieve segs associated with the recons of the current product (even though they may not be directly associated with the product!)
			query = " SELECT r.reconId ";
			query = query + " FROM ImageSetsUsed iused JOIN iused.imageSetId iset JOIN iused.reconId r ";
			query = query + " WHERE iset.mproductId.mpid = "+topLevelBean.getCurrentProductID();
			query =  query + " ORDER BY r.reconId ";
			List<Integer> reconIDs = queries.executeQuery(query);
			// Maps recon ID to that recon's segmentation IDs, in the order the recon IDs were
			// returned. Recons with no segmentations get no entry; for example, if recon 5 has
			// segs 8 and 9 and recon 6 has none, the map is {5=[8, 9]}.
			LinkedHashMap<Integer, Vector<Integer>> list = new LinkedHashMap<Integer, Vector<Integer>>();
			Query q;
			Vector<Integer> segList = null;
			
			if (reconIDs!=null)
			{
				query = " SELECT s.segId ";
				query = query + " FROM Segmentation s JOIN s.segmentationSetId ss JOIN ss.reconId r ";
				query = query + " WHERE r.reconId = ?1 ";
				// The query is built once, and its single positional parameter is rebound for each
				// recon in the loop.
				q = queries.getQuery(query);
				
				for(int i=0;i<reconIDs.size();i++)
				{
					q.setParameter(1, reconIDs.get(i));
					segList = (Vector<Integer>) q.getResultList();
					if (segList!=null && segList.size()>0)
						list.put(reconIDs.get(i), segList);
				}
			}
			
			request.setAttribute("segs_list", list);			
			//the listing is of all the product's segmentations, so none of them is the current one
			Segmentation seg = null;
			request.setAttribute("seg_bean", seg);
			topLevelBean.getSegmentationsSectionBean().setCurrentSegmentationBean(seg);
			// Passing null gives the listing page the drop-down data and a fresh "sid", without
			// any segmentation-specific attributes.
			prepareForSegmentationForm(queries, request, response, null);
			nextPageURL = "/segmentations_listing.jsp";
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName()+" was thrown from "+getClass().getName()+".loadAllSegmentations()" +
					"  -- Error: "+e.getMessage());
		}
		return nextPageURL;
	}
}
