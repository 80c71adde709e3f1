/*
 * A plain stand-in for the Liferay 6.2 portal (not Liferay's code), which needs Java 8 and so is not run here. It is
 * one servlet that jetty:run adds to the web application (override-web.xml beside this module's pom.xml); it shows
 * the one portlet of WEB-INF/portlet.xml on a page of its own. Per HTTP request it:
 * - signs a user in the plainest way: ?login=<screen name>&email=<e-mail address> (kept in the HTTP session until
 *   ?logout); with none, the portal's user is null, as Liferay's is for a guest;
 * - gives the portlet one PortletSession per HTTP session, whose attributes are the HttpSession's;
 * - sets the request attribute "THEME_DISPLAY" to a ThemeDisplay whose PortletDisplay has the portlet's id;
 * - runs processAction when the URL is an action URL (p_p_lifecycle=1), then render, in the same HTTP request: the
 *   action's request attributes stay and its render parameters replace the request's parameters, as in Liferay.
 * The Portal that PortalUtil gives the portlet is installed once, with the portlet's init, from portlet.xml.
 */
package standin.liferay;

import com.liferay.portal.model.User;
import com.liferay.portal.theme.ThemeDisplay;
import com.liferay.portal.util.PortalUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.portlet.Portlet;
import javax.portlet.PortletException;
import javax.portlet.PortletSession;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.mock.web.portlet.MockActionResponse;
import org.springframework.mock.web.portlet.MockPortletConfig;
import org.springframework.mock.web.portlet.MockPortletRequest;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PortalServlet extends HttpServlet {

	private static final String SIGNED_IN_USER = "standin.liferay.signed_in_user";

	private Portlet portlet = null;
	private MockPortletConfig portletConfig = null;
	private StandInPortletContext portletContext = null;
	private String portletId = null;
	private String title = null;

	public void init() throws ServletException {
		try {
			Element portletElement = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(getServletContext().getResourceAsStream("/WEB-INF/portlet.xml")).getElementsByTagName("portlet").item(0);
			String portletName = getText(portletElement, "portlet-name");
			this.portletId = portletName + "_WAR_" + getServletContext().getContextPath().replaceAll("[^A-Za-z0-9]", "");
			this.title = getText(portletElement, "title");
			// GenericPortlet.render reads the portlet's title from it
			final ResourceBundle resourceBundle = new ListResourceBundle() {
				protected Object[][] getContents() {
					return new Object[][] { { "javax.portlet.title", title } };
				}
			};

			this.portletContext = new StandInPortletContext(getServletContext());
			this.portletConfig = new MockPortletConfig(this.portletContext, portletName) {
				public ResourceBundle getResourceBundle(Locale locale) {
					return resourceBundle;
				}
			};
			NodeList initParams = portletElement.getElementsByTagName("init-param");
			for (int i = 0; i < initParams.getLength(); i++) {
				this.portletConfig.addInitParameter(getText((Element) initParams.item(i), "name"), getText((Element) initParams.item(i), "value"));
			}

			new PortalUtil().setPortal(StandInPortal.newPortal(this.portletId));
			this.portlet = (Portlet) Thread.currentThread().getContextClassLoader().loadClass(getText(portletElement, "portlet-class")).newInstance();
			this.portlet.init(this.portletConfig);
		}
		catch (Exception e) {
			throw new ServletException(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".init() -- Error: " + e.getMessage(), e);
		}
	}

	public void destroy() {
		if (this.portlet != null) {
			this.portlet.destroy();
		}
	}

	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		String portalPath = request.getContextPath() + request.getServletPath();

		// stand-in sign-in and sign-out: a new HTTP session each time, as a portal does
		if (request.getParameter("login") != null || request.getParameter("logout") != null) {
			HttpSession session = request.getSession(false);
			if (session != null) {
				session.invalidate();
			}
			String screenName = request.getParameter("login");
			String emailAddress = request.getParameter("email");
			if (screenName != null && screenName.trim().length() > 0 && emailAddress != null && emailAddress.trim().length() > 0) {
				request.getSession(true).setAttribute(SIGNED_IN_USER, StandInPortal.newUser(screenName.trim(), emailAddress.trim()));
			}
			response.sendRedirect(portalPath);
			return;
		}

		HttpSession session = request.getSession(true);
		User user = (User) session.getAttribute(SIGNED_IN_USER);
		request.setAttribute(StandInPortal.USER, user);
		ThemeDisplay themeDisplay = new ThemeDisplay();
		themeDisplay.getPortletDisplay().setId(this.portletId);
		request.setAttribute("THEME_DISPLAY", themeDisplay);
		PortletSession portletSession = new StandInPortletSession(session, this.portletContext, this.portletId);

		Map<String, String[]> parameters = new LinkedHashMap<String, String[]>();
		for (Map.Entry<String, String[]> parameter : request.getParameterMap().entrySet()) {
			if (!parameter.getKey().startsWith("p_p_")) {
				parameters.put(parameter.getKey(), parameter.getValue());
			}
		}

		try {
			if ("1".equals(request.getParameter("p_p_lifecycle"))) {
				StandInActionRequest actionRequest = new StandInActionRequest(this.portletContext, request);
				setUp(actionRequest, request, portletSession, parameters);
				MockActionResponse actionResponse = new MockActionResponse();
				this.portlet.processAction(actionRequest, actionResponse);
				parameters = actionResponse.getRenderParameterMap();
			}

			response.setContentType("text/html;charset=UTF-8");
			PrintWriter out = response.getWriter();
			out.println("<html><head><title>" + escape(this.title) + "</title></head><body>");
			out.println("<div><a href=\"" + portalPath + "\">" + escape(this.title) + "</a> | Liferay portal stand-in: ");
			if (user == null) {
				out.println("<form method=\"post\" action=\"" + portalPath + "\" style=\"display:inline\">screen name <input name=\"login\"/> e-mail <input name=\"email\"/> <input type=\"submit\" value=\"Sign in\"/></form>");
			}
			else {
				out.println("signed in as " + escape(user.getScreenName()) + " (" + escape(user.getEmailAddress()) + ") <a href=\"" + portalPath + "?logout=1\">Sign out</a>");
			}
			out.println("</div><hr/>");

			StandInRenderRequest renderRequest = new StandInRenderRequest(this.portletContext, request);
			setUp(renderRequest, request, portletSession, parameters);
			this.portlet.render(renderRequest, new StandInRenderResponse(renderRequest, response, out, portalPath, this.portletId));
			out.println("</body></html>");
		}
		catch (PortletException e) {
			throw new ServletException(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".service() -- Error: " + e.getMessage(), e);
		}
	}

	private void setUp(MockPortletRequest portletRequest, HttpServletRequest request, PortletSession portletSession, Map<String, String[]> parameters) {
		portletRequest.setContextPath(request.getContextPath());
		portletRequest.setScheme(request.getScheme());
		portletRequest.setServerName(request.getServerName());
		portletRequest.setServerPort(request.getServerPort());
		portletRequest.addPreferredLocale(request.getLocale());
		portletRequest.setWindowID(this.portletId);
		portletRequest.setSession(portletSession);
		portletRequest.setParameters(parameters);
	}

	private static String getText(Element parent, String tagName) {
		NodeList elements = parent.getElementsByTagName(tagName);
		return elements.getLength() == 0 ? null : elements.item(0).getTextContent().trim();
	}

	private static String escape(String text) {
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
