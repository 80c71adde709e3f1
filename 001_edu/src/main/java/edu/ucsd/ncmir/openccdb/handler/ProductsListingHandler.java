/*
 * Handles a project-listing action by finding which products of the project given in the "pid"
 * parameter the logged-in user may access. It then stores the listing of those products on the
 * request as "projects_listing". It needs the shared top-level bean in the application-scoped
 * portlet session and throws if that bean is absent.
 */
package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.DataAccessUtil;
import edu.ucsd.ncmir.openccdb.util.Queries;
import edu.ucsd.ncmir.openccdb.util.SessionUtil;

import java.util.List;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;

public class ProductsListingHandler extends BaseHandler
{
	
	public void process(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception
	{
		super.process(actionRequest, actionResponse);		
		// The bean is shared across portlets under this key in APPLICATION_SCOPE, so it must be
		// looked up with that scope rather than the default portlet scope.
		DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
		if (topLevelBean==null)
			throw new Exception("From "+getClass().getName()+".process(): top level bean is null!!!");
		String projectID = actionRequest.getParameter("pid");
		System.out.println("About to retrieve listing for project "+projectID);
		System.out.println("projectID in integer form is *"+projectID+"*");
		SessionUtil su = new SessionUtil();
		DataAccessUtil dau = new DataAccessUtil();
		// Integer.parseInt throws NumberFormatException when "pid" is missing or not an integer,
		// so a request without a valid project ID fails here.
		List<String> accessibleProductIDs = dau.getAccessibleProductIDs(Integer.parseInt(projectID),su.getLoggedInUserID(actionRequest), topLevelBean);
		System.out.println("Just got the list of accessible mp ids of "+accessibleProductIDs.toString());
		// Only the IDs returned by the access check are listed, so an empty accessible list gives
		// an empty listing.
		actionRequest.setAttribute("projects_listing", dau.getProductsListing(accessibleProductIDs, actionRequest.getPortletSession(), queries));
		System.out.println("Done retrieving the listing for project "+projectID);
	}

}
