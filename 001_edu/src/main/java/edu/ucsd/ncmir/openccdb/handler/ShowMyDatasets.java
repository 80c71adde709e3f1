/*
 * Handles the "my datasets" action by reading the shared top-level bean from the
 * application-scoped session and calling its getCcdbPortalSessionString(). When that bean is
 * missing, the resulting NullPointerException is rethrown as an Exception naming this class.
 */
package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.Queries;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;

public class ShowMyDatasets extends BaseHandler
{
	
	public void process(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception
	{	
		try
		{			
			PortletSession session = actionRequest.getPortletSession();
			DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)session.getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
			// This call is the only place the bean is dereferenced, so it is where a missing bean
			// is detected.
			topLevelBean.getCcdbPortalSessionString();
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName()+" was thrown from "+getClass().getName()+".process() -- error: "+e.getMessage());
		}
	}

}
