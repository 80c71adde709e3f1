<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the links above an existing protocol (protocol) and the other protocols (viewable_protocols_list) --%>
<c:set var="bean" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean}"/>
<c:set var="action" value="${bean.portletActionURLPrefix}"/>
<p><a href="${bean.portletRenderURLPrefix}">Home</a> |
<a href="${action}sp&amp;sp_action=show_all">All protocols</a> |
<a href="${action}sp&amp;sp_action=new_protocol">New protocol</a>
<c:if test="${!empty protocol}"> |
<a href="${action}sp&amp;sp_action=retrieve_protocol&amp;protocol_id=${protocol.protocolId}">Reopen this protocol</a> |
<a href="${action}sp&amp;sp_action=apply_protocol&amp;protocol_id=${protocol.protocolId}">Apply this protocol</a></c:if>
</p>
<c:if test="${!empty viewable_protocols_list}">
<p>Protocols: <c:forEach var="p" items="${viewable_protocols_list}">
<a href="${action}sp&amp;sp_action=retrieve_protocol&amp;protocol_id=${p.protocolId}"><c:out value="${p.protocolName}"/></a>
</c:forEach></p>
</c:if>
