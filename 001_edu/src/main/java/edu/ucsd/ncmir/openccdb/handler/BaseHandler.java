package edu.ucsd.ncmir.openccdb.handler;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;

import edu.ucsd.ncmir.openccdb.util.Queries;

/**
 *
 * Provides the basic functionality for all the other handlers
 * 
 */
public class BaseHandler {
	
	/**
	 * Empty default; subclasses override whichever overload fits their needs.
	 */
	public void process(ActionRequest actionRequest, ActionResponse actionResponse)
			throws Exception {
		// base method
	}
	
	/**
	 * Variant for handlers that need the shared Queries object.
	 */
	public void process(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries)
			throws Exception {
		// base method
	}


	
}
