/*
 * A plain stand-in for the Liferay 6.2 portal (not Liferay's code): a PortletURL back to the portal servlet,
 * <portal path>?p_p_id=..&p_p_lifecycle=1 (action) or 0 (render)[&p_p_state=..] followed by the URL's
 * parameters in the order they were set, so that a URL ending in "javax.portlet.action=" takes an action name
 * appended to it.
 */
package standin.liferay;

import java.util.Map;

import org.springframework.mock.web.portlet.MockPortalContext;
import org.springframework.mock.web.portlet.MockPortletURL;

public class StandInPortletURL extends MockPortletURL {

	private String portalPath = null;
	private String portletId = null;
	private String urlType = null;

	public StandInPortletURL(String portalPath, String portletId, String urlType) {
		super(new MockPortalContext(), urlType);
		this.portalPath = portalPath;
		this.portletId = portletId;
		this.urlType = urlType;
	}

	public String toString() {
		StringBuilder url = new StringBuilder(this.portalPath);
		url.append("?").append(encodeParameter("p_p_id", this.portletId));
		url.append("&p_p_lifecycle=").append(URL_TYPE_ACTION.equals(this.urlType) ? "1" : "0");
		if (getWindowState() != null) {
			url.append("&p_p_state=").append(getWindowState());
		}
		for (Map.Entry<String, String[]> parameter : getParameterMap().entrySet()) {
			for (String value : parameter.getValue()) {
				url.append("&").append(encodeParameter(parameter.getKey(), value));
			}
		}
		return url.toString();
	}
}
