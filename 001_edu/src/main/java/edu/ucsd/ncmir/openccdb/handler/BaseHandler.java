package edu.ucsd.ncmir.openccdb.handler;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;

/**
 *
 * Provides the basic functionality for all the other handlers
 * 
 */
public class BaseHandler {
	
	public void process(ActionRequest actionRequest, ActionResponse actionResponse)
			throws Exception {
		// base method
	}


	
}
