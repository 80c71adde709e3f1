/*
 * A plain stand-in for the Liferay 6.2 portal (not Liferay's code): the RenderRequest of an HTTP request. Its
 * attributes are the HTTP request's, as in Liferay (so the JSPs that the portlet includes see them too).
 */
package standin.liferay;

import javax.portlet.PortletContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.mock.web.portlet.MockRenderRequest;

public class StandInRenderRequest extends MockRenderRequest {

	private HttpServletRequest request = null;

	public StandInRenderRequest(PortletContext portletContext, HttpServletRequest request) {
		super(null, portletContext);
		this.request = request;
	}

	public HttpServletRequest getHttpServletRequest() {
		return this.request;
	}

	public Object getAttribute(String name) {
		return this.request.getAttribute(name);
	}

	public void setAttribute(String name, Object value) {
		this.request.setAttribute(name, value);
	}
}
