/*
 * A plain stand-in for the Liferay 6.2 portal (not Liferay's code): the PortletSession of an HTTP session. Its
 * attributes are the HttpSession's, as in Liferay: APPLICATION_SCOPE names as they are (so the servlets of the web
 * application read them with request.getSession().getAttribute(..)), PORTLET_SCOPE names as
 * "javax.portlet.p.<portlet id>?<name>".
 */
package standin.liferay;

import java.util.Enumeration;
import java.util.Vector;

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

	public void removeAttribute(String name) {
		removeAttribute(name, PORTLET_SCOPE);
	}

	public void removeAttribute(String name, int scope) {
		this.session.removeAttribute(getSessionName(name, scope));
	}

	public Enumeration<String> getAttributeNames() {
		return getAttributeNames(PORTLET_SCOPE);
	}

	public Enumeration<String> getAttributeNames(int scope) {
		Vector<String> names = new Vector<String>();
		Enumeration<String> sessionNames = this.session.getAttributeNames();
		while (sessionNames.hasMoreElements()) {
			String name = sessionNames.nextElement();
			if (scope == APPLICATION_SCOPE) {
				names.add(name);
			}
			else if (name.startsWith(this.portletScopePrefix)) {
				names.add(name.substring(this.portletScopePrefix.length()));
			}
		}
		return names.elements();
	}

	public String getId() {
		return this.session.getId();
	}

	public void invalidate() {
		this.session.invalidate();
	}
}
