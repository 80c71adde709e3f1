/*
 * A plain stand-in for the Liferay 6.2 portal (not Liferay's code): the ActionRequest of an HTTP request. Its
 * attributes are the HTTP request's, as in Liferay, so that what the action sets is there in the render phase
 * that follows in the same HTTP request.
 */
package standin.liferay;

import javax.portlet.PortletContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.mock.web.portlet.MockActionRequest;

public class StandInActionRequest extends MockActionRequest {

	private HttpServletRequest request = null;

	public StandInActionRequest(PortletContext portletContext, HttpServletRequest request) {
		super(null, portletContext);
		this.request = request;
	}

	public Object getAttribute(String name) {
		return this.request.getAttribute(name);
	}

	public void setAttribute(String name, Object value) {
		this.request.setAttribute(name, value);
	}
}
