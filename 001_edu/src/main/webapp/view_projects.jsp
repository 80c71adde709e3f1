<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the projects (show_projects, show_my_projects): projects_tab, its rows ID, name, description, products link (the ID) --%>
<c:set var="action" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}"/>
<table border="1">
<tr><th>Project ID</th><th>Project name</th><th>Project description</th><th>Products</th></tr>
<c:forEach var="row" items="${requestScope.projects_tab.dataVector}">
<tr><td><c:out value="${row[0]}"/></td><td><c:out value="${row[1]}"/></td><td><c:out value="${row[2]}"/></td>
<td><a href="${action}show_projects_products&amp;pid=${row[3]}">products</a> |
<a href="${action}show_datasets&amp;filter=projects_products&amp;pid=${row[3]}">datasets</a></td></tr>
</c:forEach>
</table>
<c:if test="${empty requestScope.projects_tab.dataVector}"><p>No projects.</p></c:if>
