/*
 * A plain stand-in for the Liferay 6.2 portal (not Liferay's code): the RenderResponse of an HTTP request. What the
 * portlet writes goes to the HTTP response; its action and render URLs lead back to the portal servlet.
 */
package standin.liferay;

import java.io.PrintWriter;

import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.mock.web.portlet.MockPortalContext;
import org.springframework.mock.web.portlet.MockPortletURL;
import org.springframework.mock.web.portlet.MockRenderResponse;

public class StandInRenderResponse extends MockRenderResponse {

	private HttpServletResponse response = null;
	private PrintWriter writer = null;
	private String portalPath = null;
	private String portletId = null;

	public StandInRenderResponse(RenderRequest renderRequest, HttpServletResponse response, PrintWriter writer, String portalPath, String portletId) {
		super(new MockPortalContext(), renderRequest);
		this.response = response;
		this.writer = writer;
		this.portalPath = portalPath;
		this.portletId = portletId;
		setNamespace("_" + portletId + "_");
	}

	public HttpServletResponse getHttpServletResponse() {
		return this.response;
	}

	public PrintWriter getWriter() {
		return this.writer;
	}

	public PortletURL createActionURL() {
		return new StandInPortletURL(this.portalPath, this.portletId, MockPortletURL.URL_TYPE_ACTION);
	}

	public PortletURL createRenderURL() {
		return new StandInPortletURL(this.portalPath, this.portletId, MockPortletURL.URL_TYPE_RENDER);
	}
}
