/*
 * A plain stand-in for the Liferay 6.2 portal (not Liferay's code): the PortletSession of an HTTP session. Its
 * attributes are the HttpSession's, as in Liferay: APPLICATION_SCOPE names as they are (so the servlets of the web
 * application read them with request.getSession().getAttribute(..)), PORTLET_SCOPE names as
 * "javax.portlet.p.<portlet id>?<name>".
 */
package standin.liferay;

import javax.portlet.PortletContext;
import javax.servlet.http.HttpSession;

import org.springframework.mock.web.portlet.MockPortletSession;

public class StandInPortletSession extends MockPortletSession {

	private HttpSession session = null;
	private String portletScopePrefix = null;

	public StandInPortletSession(HttpSession session, PortletContext portletContext, String portletId) {
		super(portletContext);
		this.session = session;
		this.portletScopePrefix = "javax.portlet.p." + portletId + "?";
	}

	private String getSessionName(String name, int scope) {
		return scope == APPLICATION_SCOPE ? name : this.portletScopePrefix + name;
	}

	public Object getAttribute(String name) {
		return getAttribute(name, PORTLET_SCOPE);
	}

	public Object getAttribute(String name, int scope) {
		return this.session.getAttribute(getSessionName(name, scope));
	}

	public void setAttribute(String name, Object value) {
		setAttribute(name, value, PORTLET_SCOPE);
	}

	public void setAttribute(String name, Object value, int scope) {
		this.session.setAttribute(getSessionName(name, scope), value);
	}
}
