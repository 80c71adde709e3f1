/*
 * A plain stand-in for the Liferay 6.2 portal (not Liferay's code): the Portal that PortalUtil hands to the portlet,
 * and the signed-in User, as java.lang.reflect.Proxy objects answering only the methods the portlet calls.
 */
package standin.liferay;

import com.liferay.portal.model.User;
import com.liferay.portal.util.Portal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.portlet.PortletRequest;

public class StandInPortal implements InvocationHandler {

	// the request attribute that holds the signed-in User (none for a guest), as Liferay's WebKeys.USER
	public static final String USER = "USER";

	private String portletId = null;

	private StandInPortal(String portletId) {
		this.portletId = portletId;
	}

	public static Portal newPortal(String portletId) {
		return (Portal) Proxy.newProxyInstance(Portal.class.getClassLoader(), new Class[] { Portal.class }, new StandInPortal(portletId));
	}

	public static User newUser(String screenName, String emailAddress) {
		return (User) Proxy.newProxyInstance(User.class.getClassLoader(), new Class[] { User.class }, new StandInUser(screenName, emailAddress));
	}

	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (args != null && args.length == 1 && args[0] instanceof PortletRequest) {
			PortletRequest request = (PortletRequest) args[0];
			if (name.equals("getUser")) {
				return request.getAttribute(USER);
			}
			if (name.equals("getPortalURL")) {
				return request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort();
			}
			if (name.equals("getPortletId")) {
				return this.portletId;
			}
		}
		if (name.equals("getPortletNamespace") && args.length == 1 && args[0] instanceof String) {
			return "_" + args[0] + "_";
		}
		if (name.equals("toString") && args == null) {
			return "Liferay portal stand-in";
		}
		throw new UnsupportedOperationException("Portal." + name + "() is not offered by the Liferay portal stand-in");
	}

	private static class StandInUser implements InvocationHandler {

		private String screenName = null;
		private String emailAddress = null;

		StandInUser(String screenName, String emailAddress) {
			this.screenName = screenName;
			this.emailAddress = emailAddress;
		}

		public Object invoke(Object proxy, Method method, Object[] args) {
			String name = method.getName();
			if (name.equals("getScreenName")) {
				return this.screenName;
			}
			if (name.equals("getEmailAddress")) {
				return this.emailAddress;
			}
			// Jetty's session compares a new attribute value with the old one
			if (name.equals("equals")) {
				return args[0] instanceof User && this.screenName.equals(((User) args[0]).getScreenName());
			}
			throw new UnsupportedOperationException("User." + name + "() is not offered by the Liferay portal stand-in");
		}
	}
}
