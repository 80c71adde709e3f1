package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.util.List;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;

/**
 * Handler that looks up the information of the current microscopy product, either
 * for display in the request or for storage in the session bean.
 */

public class ProductInformationHandler
{
    public ProductInformationHandler()
    {}

    /**
     * Do the initial processing prior to having to do the actual display of content.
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
            // retrieve the right objects from the session.
            PortletSession session = actionRequest.getPortletSession();
            DetailedDataInputSessionBean topLevelBean =
                            (DetailedDataInputSessionBean) session.getAttribute("LIFERAY_SHARED_dif_top_level_bean",PortletSession.APPLICATION_SCOPE);

            // query to find the current product by its id
            String query = " SELECT m FROM MicroscopyProducts m WHERE m.mpid = " + topLevelBean.getCurrentProductID();
            System.out.println(this.getClass().getName() + ".process(): about to execute quer " + query);

            // currentProductID is an int, so the concatenated literal is always numeric. Only the
            // first row is used.
            List<MicroscopyProducts> product = queries.executeQuery(query);

            // setting attributes into the request to be picked up by the JSP
            if (product.size() > 0)
                actionRequest.setAttribute("product_object", product.get(0));
            else
                actionRequest.setAttribute("product_object", null);
        }
        catch (Exception e)
        {
            // Wraps any failure, keeping only the original class name and message.
            throw new Exception(e.getClass().getName()+
                       " was thrown from "+this.getClass().getName()+
                       ".process() -- "+
                       "Error: "+e.getMessage());
        }
    }

    /**
     * Method that gets the information of a specific product.
     * @param actionRequest
     * @param actionResponse
     * @param queries
     * @throws Exception
     */
    public void retrieveAProductsInfo(ActionRequest actionRequest,
                                       ActionResponse actionResponse,
                                       Queries queries)
                    throws Exception
    {
        try
        {
            // retrieve the right objects from the session.
            PortletSession session = actionRequest.getPortletSession();
            DetailedDataInputSessionBean topLevelBean =
                            (DetailedDataInputSessionBean) session.getAttribute("LIFERAY_SHARED_dif_top_level_bean",PortletSession.APPLICATION_SCOPE);

            // query to find the current product by its id
            String query = " SELECT m FROM MicroscopyProducts m WHERE m.mpid = " + topLevelBean.getCurrentProductID();
            System.out.println(this.getClass().getName() + ".retrieveAProductsInfo(): about to execute quer " + query);

            // Same lookup as process(), but the result is stored in the shared session bean, where
            // updateEMProductBean() and updateLMProductBean() read it.
            List<MicroscopyProducts> product = queries.executeQuery(query);

            // store the product in the session bean
            if (product.size() > 0)
                topLevelBean.setMicroscopyProductInfo(product.get(0));
            else
                topLevelBean.setMicroscopyProductInfo(null);
        }
        catch (Exception e)
        {
            throw new Exception(e.getClass().getName()+
                       " was thrown from "+this.getClass().getName()+
                       ".process() -- "+
                       "Error: "+e.getMessage());
        }
    }
}
