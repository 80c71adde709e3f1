<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the links above a new protocol's form --%>
<c:set var="bean" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean}"/>
<p><a href="${bean.portletRenderURLPrefix}">Home</a> |
<a href="${bean.portletActionURLPrefix}sp&amp;sp_action=show_all">All protocols</a></p>
