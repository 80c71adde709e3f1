package edu.ucsd.ncmir.openccdb.util;

import com.liferay.portal.util.PortalUtil;

import javax.portlet.ActionRequest;

//the portal user signed in to the request: the e-mail address is the portal user ID of the DIF tables
public class SessionUtil 
{
	public SessionUtil()
	{
		
	}
	
	public String getLoggedInUserID(ActionRequest actionRequest) throws Exception
	{  return(PortalUtil.getUser(actionRequest).getEmailAddress());  }
	
	public String getLoggedInUserScreenName(ActionRequest actionRequest) throws Exception
	{  return(PortalUtil.getUser(actionRequest).getScreenName());  }
}
