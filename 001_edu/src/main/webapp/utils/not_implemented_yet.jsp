<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the page of a job not implemented yet --%>
<p>This function is not implemented yet.
<a href="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}">Back to my favorites</a></p>
