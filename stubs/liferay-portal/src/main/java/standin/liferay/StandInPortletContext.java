/*
 * A plain stand-in for the Liferay 6.2 portal (not Liferay's code): the PortletContext of the web application, over
 * its ServletContext. Its request dispatcher includes through the servlet container's RequestDispatcher, so JSPs
 * really run; the included request has the render request's parameters as its parameters, and the attributes
 * javax.portlet.request and javax.portlet.response (the portlet request's other attributes are the HTTP request's).
 */
package standin.liferay;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;

import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletResponse;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.springframework.mock.web.portlet.ServletWrappingPortletContext;

public class StandInPortletContext extends ServletWrappingPortletContext {

	public StandInPortletContext(ServletContext servletContext) {
		super(servletContext);
	}

	public PortletRequestDispatcher getRequestDispatcher(String path) {
		RequestDispatcher dispatcher = getServletContext().getRequestDispatcher(path);
		return dispatcher == null ? null : new StandInRequestDispatcher(dispatcher);
	}

	private static class StandInRequestDispatcher implements PortletRequestDispatcher {

		private RequestDispatcher dispatcher = null;

		StandInRequestDispatcher(RequestDispatcher dispatcher) {
			this.dispatcher = dispatcher;
		}

		public void include(RenderRequest request, RenderResponse response) throws PortletException, IOException {
			include((PortletRequest) request, (PortletResponse) response);
		}

		public void include(PortletRequest request, PortletResponse response) throws PortletException, IOException {
			HttpServletRequest httpRequest = ((StandInRenderRequest) request).getHttpServletRequest();
			httpRequest.setAttribute("javax.portlet.request", request);
			httpRequest.setAttribute("javax.portlet.response", response);
			try {
				this.dispatcher.include(new ParametersRequest(httpRequest, request.getParameterMap()), ((StandInRenderResponse) response).getHttpServletResponse());
			}
			catch (ServletException e) {
				throw new PortletException(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".include() -- Error: " + e.getMessage(), e);
			}
		}

		public void forward(PortletRequest request, PortletResponse response) throws PortletException {
			throw new PortletException("forward is not offered by the Liferay portal stand-in");
		}
	}

	// the HTTP request as a JSP included by the portlet sees it: the render request's parameters are its parameters
	private static class ParametersRequest extends HttpServletRequestWrapper {

		private Map<String, String[]> parameters = null;

		ParametersRequest(HttpServletRequest request, Map<String, String[]> parameters) {
			super(request);
			this.parameters = parameters;
		}

		public String getParameter(String name) {
			String[] values = this.parameters.get(name);
			return values == null || values.length == 0 ? null : values[0];
		}

		public String[] getParameterValues(String name) {
			return this.parameters.get(name);
		}

		public Enumeration<String> getParameterNames() {
			return Collections.enumeration(this.parameters.keySet());
		}

		public Map<String, String[]> getParameterMap() {
			return this.parameters;
		}
	}
}
