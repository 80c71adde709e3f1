/*
 * Lists, adds and removes the logged-in user's favorite microscopy products. process gets the user
 * ID from SessionUtil and calls getMyProjects, which selects that user's favorite product IDs
 * through the persistence session named by the shared top-level bean; DataAccessUtil then turns
 * those IDs into listing beans that are stored in the request as projects_listing. The add and
 * remove actions both read product IDs from the checked_products parameter and identify the user
 * by the portal e-mail address, then persist or remove MyFavorites rows through Queries. Each
 * public method catches any failure and rethrows a plain Exception whose message names the
 * original exception type and the method.
 */
package edu.ucsd.ncmir.openccdb.handler;

import com.liferay.portal.util.PortalUtil;

import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.ccdb.jpa.MyFavorites;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.bean.SingleProjectListingBean;
import edu.ucsd.ncmir.openccdb.util.DataAccessUtil;
import edu.ucsd.ncmir.openccdb.util.Queries;
import edu.ucsd.ncmir.openccdb.util.SessionUtil;

import java.util.List;
import java.util.Vector;

import javax.persistence.Query;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;

public class ShowMyProjectsAndProductsHandler extends BaseHandler {

	public void process(ActionRequest actionRequest, 
		ActionResponse actionResponse, Queries queries) 
		throws Exception {

		try {
			PortletSession session = 
				actionRequest.getPortletSession();
			
			//get logged-in portal useR ID
			SessionUtil su = new SessionUtil();
			
			// This ID comes from SessionUtil, while the add and remove actions below store and
			// match favorites by the portal user's e-mail address.
			String portalUserID = su.getLoggedInUserID(actionRequest);
			actionRequest.setAttribute("projects_listing", 
				getMyProjects(portalUserID, session, queries));
			// Marks the stored listing as the favorites display for whatever renders this request.
			actionRequest.setAttribute("display_type", "my_favorites");
		}
		catch(Exception e) {
			throw new Exception(e.getClass().getName() + 
				" was thrown from " +
				this.getClass().getName() + 
				".process() -- Error: " + e.getMessage());
		}
	}
	
	
	public Vector<SingleProjectListingBean> getMyProjects(String portalUserID, 
		PortletSession session, Queries queries) throws Exception {
		
		//return value
		Vector<SingleProjectListingBean> listingBean = 
			new Vector<SingleProjectListingBean>();
		
		try {
			DetailedDataInputSessionBean topLevelBean = 
				(DetailedDataInputSessionBean) session.
					getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
			System.out.println("Just got the topLevelBean...");
			System.out.println("Just got the Queries object...");
			
			//escape quotes for the JPQL string literal
			String safeUserID = (portalUserID == null) ? null : 
				portalUserID.replace("'", "''");
			String query = "";

			query = " SELECT m.mpid ";
			query = query + " FROM MyFavorites m "; 
			// Example: an ID of a'b is written into the literal as a''b, so the closing quote
			// still ends the string.
			query = query + 
					" WHERE m.portalUserId = '" + safeUserID + "'";
			System.out.println("About to execute query " + query);
			// Each result is cast to MicroscopyProducts, and its mpid is appended to the empty
			// string to turn it into a String ID.
			List products =  
				queries.executeQuery(
					topLevelBean.getCcdbPortalSessionString(), query);
			
			Vector productIDs = new Vector();
			for (int i = 0; i < products.size(); i++) {
				productIDs.add(((MicroscopyProducts)products.get(i)).
					getMpid() + "");
			}

			DataAccessUtil dau = new DataAccessUtil();
			// This replaces the empty Vector created above with the listing beans built from the
			// collected IDs.
			listingBean = dau.getProductsListing(productIDs, 
				session, queries);
			
			return listingBean;
		}
		catch(Exception e) {
			throw new Exception(e.getClass().getName() + 
				" was thrown from " +
				this.getClass().getName() + 
				".getMyProjects() -- Error: " + e.getMessage());
		}
	}

	//add the selected microscopy products to myfavorites
	public void addProductsToMyFavorites(ActionRequest actionRequest, 
		ActionResponse actionResponse, Queries queries) throws Exception {
		
		try {
			//get logged-in portal user's e-mail address
			String portalUserID = 
				PortalUtil.getUser(actionRequest).getEmailAddress();
			
			MyFavorites myFavs = null;
			MicroscopyProducts product = null;
			
			// The query is built once with a named parameter, and productID is rebound for each
			// checked product.
			String queryStr = 
				" SELECT m FROM MicroscopyProducts m WHERE m.mpid = " + 
					":productID ";
			Query query = queries.createQuery(queryStr);
			String[] productIDs = 
				actionRequest.getParameterValues("checked_products");
			// Because of the null check in the loop condition, a request with no checked_products
			// persists nothing.
			for (int i = 0; productIDs != null && i < productIDs.length; i++) {
				myFavs = new MyFavorites();
				// Each favorite gets a new key from the general sequence, and nothing is looked up
				// first, so every checked entry persists its own row.
				myFavs.setMyFavoriteId(
					new Integer(queries.getGeneralSequenceValue()));
				myFavs.setPortalUserId(portalUserID);
				// The parameter must parse as an integer, and get(0) needs at least one matching
				// product; otherwise the exception is caught and rethrown below.
				query.setParameter("productID", new Integer(productIDs[i]));
				product = 
					(MicroscopyProducts) query.getResultList().get(0);
				myFavs.setMpid(product);
				queries.persist(myFavs);
			}
		}
		catch(Exception e) {
			throw new Exception(e.getClass().getName() + 
				" was thrown from " +
				this.getClass().getName() + 
				".addProductsToMyFavorites() -- Error: " + e.getMessage());
		}
	}

	//remove the selected microscopy products from myfavorites
	public void removeProductsFromMyFavorites(ActionRequest actionRequest, 
		ActionResponse actionResponse, Queries queries) throws Exception {
		
		try {
			//get logged-in portal user's e-mail address
			String portalUserID = 
				PortalUtil.getUser(actionRequest).getEmailAddress();
			
			String[] productIDs = 
				actionRequest.getParameterValues("checked_products");
			
			if (productIDs != null && productIDs.length > 0) {
				// Builds a comma-separated list, so ["12","7"] gives "12,7"; parseInt throws on
				// any non-numeric entry, so only integers reach the IN clause.
				String productIDsStr = "";
				for (int i = 0; i < productIDs.length; i++) {
					if (i > 0) {
						productIDsStr += ",";
					}
					//only numeric IDs go into the query
					productIDsStr += Integer.parseInt(productIDs[i]);
				}
				
				System.out.println("removeProductsFromMyFavorites() - " +
					"products to be removed from myfav: " + productIDsStr);
				
				String queryStr = 
					" SELECT mf FROM MyFavorites mf JOIN mf.mpid mproduct " + 
						"WHERE mf.portalUserId = :userID " + 
						"AND mproduct.mpid IN (" + productIDsStr + ")";
				System.out.println("About to execute query " + queryStr);
				Query query = queries.createQuery(queryStr);
				// Binding the user as a parameter limits the selection to rows owned by this
				// e-mail address, even when another user has favorited the same product.
				query.setParameter("userID", portalUserID);
				List<MyFavorites> myfavs = query.getResultList();
				for (int i = 0; i < myfavs.size(); i++) {
					System.out.println("About to remove product " + 
						myfavs.get(i));
					// Only existing favorites are removed; checked IDs that this user never
					// favorited match no row and are skipped.
					queries.remove(myfavs.get(i));
				}
			}
		}
		catch(Exception e) {
			throw new Exception(e.getClass().getName() + 
				" was thrown from " +
				this.getClass().getName() + 
				".removeProductsFromMyFavorites() -- Error: " + 
				e.getMessage());
		}
	}
	
}
