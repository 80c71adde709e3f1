package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.DataAccessUtil;
import edu.ucsd.ncmir.openccdb.util.Queries;
import edu.ucsd.ncmir.openccdb.util.SessionUtil;

import java.util.List;
import java.util.Vector;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;

public class ShowMyFavoriteProductsHandler extends BaseHandler {
	
	/**
	 *
	 * Puts the listing of the logged-in user's favorite microscopy 
	 * 	products into the request.
	 *
	 *
	 * @param ActionRequest actionRequest: portlet action request object
	 * @param ActionResponse actionResponse: portlet action response object
	 * @param Queries queries: Queries object for database access
	 *
	 * @exception Exception thrown if the top level bean is missing or 
	 * 	an error occurs
	 *
	 */
	public void process(ActionRequest actionRequest, 
		ActionResponse actionResponse, Queries queries) 
		throws Exception {
		
		//get reference to top-level bean
		DetailedDataInputSessionBean topLevelBean = 
			(DetailedDataInputSessionBean) 
				actionRequest.getPortletSession().
					getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
		// Without the shared bean there is no session string for the database query, so stop
		// before any lookup is tried.
		if (topLevelBean == null) {
			throw new Exception("From " + 
				this.getClass().getName() + ".process()" + ": " +
				"top level bean is null!!!");
		}
		
		//get logged-in portal useR ID
		SessionUtil su = new SessionUtil();
		String portalUserID = su.getLoggedInUserID(actionRequest);
		
		//get a list of myfavorites, i.e. MicrospcopyProduct IDs
		System.out.println("About to retrieve the listing of my_favorites " +
			"for portalUserID " + portalUserID);
		List<String> myFavoriteProducts = 
			getMyFovariteProductIDs(portalUserID, topLevelBean, queries);
		
		DataAccessUtil dau = new DataAccessUtil();
		// The view reads the favorites listing from the "my_fav_listing" request attribute.
		actionRequest.setAttribute("my_fav_listing", 
			dau.getProductsListing(myFavoriteProducts, 
				actionRequest.getPortletSession(), queries));
		System.out.println("Done retrieving the listing for portalUserID " + 
			portalUserID);
	}
	
	/**
	 *
	 * This method is called to get a list of productIDs for a given 
	 * 	portalUserID 
	 *
	 *
	 * @param String portalUserID: logged-in portal user ID
	 * @param DetailedDataInputSessionBean topLevelBean: top-level bean 
	 * 	holding the session data for the portlet
	 * @param Queries queries: Queries object for database access
	 *
	 * @return Vector<String>: list of MPIDs
	 *
	 * @exception Exception thrown if an error occurs
	 *
	 */
	private Vector<String> getMyFovariteProductIDs(String portalUserID, 
		DetailedDataInputSessionBean topLevelBean,
		Queries queries)
		throws Exception { 
		
		Vector<String> result = new Vector<String>();
		
		try {
			//escape quotes for the JPQL string literal
			String safeUserID = (portalUserID == null) ? null : 
				portalUserID.replace("'", "''");
			String query = "";
			// The user ID is pasted into the query as a quoted literal. Doubling its quotes turns
			// a'b into 'a''b', so the ID stays inside one literal.
			query = " SELECT mf.mpid FROM MyFavorites mf WHERE " + 
				"mf.portalUserId = '" + safeUserID + "'";
			
			// Selecting mf.mpid returns the related MicroscopyProducts entities, not numbers, so
			// each one is turned back into its ID as a string below.
			List<MicroscopyProducts> products =  
				queries.executeQuery(
					topLevelBean.getCcdbPortalSessionString(), query);
			// A null result leaves the list empty, so the listing is built from no IDs.
			if (products != null) {
				for (int i = 0; i < products.size(); i++) {
					result.add(products.get(i).getMpid() + "");
				}
			}
			
			return result;
		}
		catch(Exception e) {
			// Callers get a plain Exception whose message names the original exception type and
			// this method.
			throw new Exception(e.getClass().getName() + 
				" was thrown from " +
				this.getClass().getName() + 
				".getMyFovariteProductIDs() -- Error: " + e.getMessage());
		}
	}
}
