/*
 * Fills the request attribute projects_tab for two portlet actions: process asks a new
 * ShowProjectsBean for the general project tab, and processMyProjects asks it for the My Projects
 * tab. Both read the top-level bean from application scope, where the portlets of the same
 * application can share it, and pass it to the bean. Any failure is rethrown as a plain Exception
 * that names the original type and the method.
 */
package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.bean.ShowProjectsBean;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;

public class ShowProjectsHandler extends BaseHandler {
	
	/**
	 * This overrides BaseHandler's two-argument process, which takes no Queries object.
	 */
	@Override
	public void process(ActionRequest actionRequest, 
		ActionResponse actionResponse) throws Exception {

		try {
			ShowProjectsBean showProjectBean = new ShowProjectsBean();
			DetailedDataInputSessionBean topLevelBean = 
				(DetailedDataInputSessionBean) actionRequest.
					getPortletSession().getAttribute(
						"LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
			
			actionRequest.setAttribute("projects_tab", 
				showProjectBean.getProjectDataTab(topLevelBean));
		}
		catch(Exception e) {
			throw new Exception(e.getClass().getName() + 
				" was thrown from " +
				this.getClass().getName() + 
				".process() -- Error: " + e.getMessage());
		}
	}
	
	//process My Projects requests
	public void processMyProjects(ActionRequest actionRequest, 
		ActionResponse actionResponse) throws Exception {

		try {
			ShowProjectsBean showProjectBean = new ShowProjectsBean();
			DetailedDataInputSessionBean topLevelBean = 
				(DetailedDataInputSessionBean) actionRequest.
					getPortletSession().getAttribute(
						"LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
			
			// The only difference from process is that getMyProjectsDataTab builds the tab stored
			// under the same attribute name.
			actionRequest.setAttribute("projects_tab", 
				showProjectBean.getMyProjectsDataTab(topLevelBean));
		}
		catch(Exception e) {
			throw new Exception(e.getClass().getName() + 
				" was thrown from " +
				this.getClass().getName() + 
				".processMyProjects() -- Error: " + e.getMessage());
		}
	}
}
