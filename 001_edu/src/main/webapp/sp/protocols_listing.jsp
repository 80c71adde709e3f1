<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- sp show_all: every protocol (protocol_list: id, name, description), each opened with retrieve_protocol --%>
<c:set var="bean" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean}"/>
<c:set var="action" value="${bean.portletActionURLPrefix}"/>
<p><a href="${bean.portletRenderURLPrefix}">Home</a> |
<a href="${action}sp&amp;sp_action=new_protocol">New protocol</a></p>
<h2>Specimen preparation protocols</h2>
<table border="1">
<tr><th>Protocol id</th><th>Protocol name</th><th>Description</th></tr>
<c:forEach var="row" items="${protocol_list.dataVector}">
<tr><td><a href="${action}sp&amp;sp_action=retrieve_protocol&amp;protocol_id=${row[0]}"><c:out value="${row[0]}"/></a></td>
<td><c:out value="${row[1]}"/></td><td><c:out value="${row[2]}"/></td></tr>
</c:forEach>
</table>
