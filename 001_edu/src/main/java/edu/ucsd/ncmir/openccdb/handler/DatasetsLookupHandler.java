package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.JDBCConnectionServices;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.util.List;
import java.util.Vector;

import javax.persistence.Query;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;

import org.apache.log4j.Logger;

/**
 * This class handles the lookup of datasets for which to provide parameters info for
 */

public class DatasetsLookupHandler {

	/**
	 * The logger for handling log messages.
	 */
	private Logger mylogger = null;

	/**
	 * Basic constructor
	 */
	public DatasetsLookupHandler()
	{
		// initialize mylogger
		mylogger = Logger.getLogger("default");
	}

	/**
	 * Do the initial processing prior to having to do the actual display of content.
	 * This method puts the sorted list of all image basenames into the request attribute
	 * <code>image_basenames</code>.
	 * @param actionRequest
	 * @param actionResponse
	 * @param queries
	 * @throws Exception
	 */
	public void process(ActionRequest actionRequest,
			ActionResponse actionResponse,
                        Queries queries)
			throws Exception
	{
		try
		{
                        // JPQL selecting only the basename column, so each row is a String; ORDER
                        // BY returns the list already sorted ascending for the JSP.
                        String query = " SELECT m.imageBasename FROM MicroscopyProducts m ORDER BY m.imageBasename ASC ";
                        System.out.println(this.getClass().getName() + ".process(): about to execute query " + query);
                        List<String> resultList = queries.executeQuery(query);
                        
			// setting attributes into the request to be picked up by the JSP
                        Vector <String> imagebasenames = new Vector();

			// Copies the rows in query order into a Vector. An empty result still yields an empty
			// Vector, so the attribute is always set and never null here.
			for (int i = 0; i < resultList.size(); i++)
                        {
                            imagebasenames.add(resultList.get(i));
                        }
                        System.out.println("There are " + imagebasenames.size() + " image basenames!");
			actionRequest.setAttribute("image_basenames", imagebasenames);
		}
		catch (Exception e)
		{
			// Only the original exception's class name and message survive in the new message; the
			// cause and its stack trace are not chained.
			throw new Exception(e.getClass().getName()+
					" was thrown from "+this.getClass().getName()+
					".process() -- Error: "+e.getMessage());
		}
	}

    /**
     * Looks up products by the request parameter "imagebasename" or, when it is absent, by
     * "productid", and stores the matches under "products_list". If both are sent, only the
     * basename is used.
     */
    public void search(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception
    {
        try
        {
            // retrieve the right objects from the session.
            DetailedDataInputSessionBean topLevelBean =
                            (DetailedDataInputSessionBean)
                            actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean",
                                                                                                            PortletSession.APPLICATION_SCOPE);

            JDBCConnectionServices jcs = new JDBCConnectionServices(topLevelBean.getGlobalValuesBean().getPersistenceFilePath());

            String imageBasename = actionRequest.getParameter("imagebasename");
            Query q = null;
            List<MicroscopyProducts> products = null;

            // if the image basename is not null, it means that a search was performed by imagebasename
            if (imageBasename != null)
            {
                // The basename is bound as a named-query parameter rather than concatenated into
                // the query text.
                q = queries.createEntityNamedQuery("MicroscopyProducts.findByImageBasename");
                q.setParameter("imageBasename", imageBasename);
                System.out.println("About to execute query to look for imagebasename " + imageBasename);
                products = (List<MicroscopyProducts>) q.getResultList();
                System.out.println("  # of records for imagebasename is " + products.size());
            }
            // if the image basename is null, it means that a search was performed by product id
            else
            {
                String productID = actionRequest.getParameter("productid");
                if (productID != null)
                {
                    q = queries.createEntityNamedQuery("MicroscopyProducts.findByMpid");
                    // A non-numeric productid makes new Integer throw NumberFormatException, which
                    // the catch below rewraps like any other failure.
                    q.setParameter("mpid", new Integer(productID));
                    System.out.println("About to execute query to look for product id " + productID);
                    products = (List<MicroscopyProducts>) q.getResultList();
                    System.out.println("  # of records for mpid is " + products.size());
                }
                else
                {
                        // This exception is also caught and rewrapped below, so its text ends up
                        // nested inside the search() message.
                        throw new Exception("From " + this.getClass().getName() + ".search(): invalid value (both product id and image base name are null!");
                }
            }
            // The list may be empty when nothing matches; it is set either way.
            actionRequest.setAttribute("products_list", products);
        }
        catch (Exception e)
        {
                throw new Exception(e.getClass().getName() +
                                                        " was thrown from " + this.getClass().getName() +
                                                        ".search() -- Error: " + e.getMessage());
        }
    }
}
