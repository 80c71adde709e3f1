<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the products listing per project (projects_listing) and the form of action_on_products; filter, p_filter and pid
     let its handler list the same view again (after show_projects_products, which sets no view_filter: the project's products) --%>
<c:set var="action" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}"/>
<c:set var="filter" value="${empty requestScope.view_filter ? 'projects_products' : requestScope.view_filter}"/>
<c:choose>
<c:when test="${empty requestScope.projects_listing}"><p>No datasets to list.</p></c:when>
<c:otherwise>
<form method="post" action="${action}action_on_products">
<input type="hidden" name="filter" value="${filter}"/>
<c:if test="${!empty requestScope.project_filter}"><input type="hidden" name="p_filter" value="${requestScope.project_filter}"/></c:if>
<c:if test="${filter == 'projects_products'}"><input type="hidden" name="pid" value="${requestScope.projects_listing[0].projectID}"/></c:if>
<c:forEach var="project" items="${requestScope.projects_listing}">
<c:if test="${project.products.rowCount > 0}">
<h3>Project <c:out value="${project.projectID}"/></h3>
<table border="1">
<tr><th>Select</th><th>Check out</th><th>Product ID</th><th>Image basename</th><th>Permission</th><th>Product status</th><th>Checked out by</th></tr>
<c:forEach var="row" items="${project.products.dataVector}">
<tr><td><input type="checkbox" name="checked_products" value="${row[0]}"/></td>
<td><input type="radio" name="mpid" value="${row[0]}"/></td>
<td><a href="${action}retrieve_product&amp;mpid=${row[0]}&amp;log=y"><c:out value="${row[0]}"/></a></td>
<td><c:out value="${row[1]}"/></td>
<td>${row[2].canRead ? 'read ' : ''}${row[2].canShare ? 'share ' : ''}${row[2].canWrite ? 'write' : ''}</td>
<td><c:out value="${row[4]}"/></td><td><c:out value="${row[5]}"/></td></tr>
</c:forEach>
</table>
</c:if>
</c:forEach>
<p><select name="fm.select.option">
<option value="add_to_my_fav">Add to my favorites</option>
<option value="remove_from_my_fav">Remove from my favorites</option>
<option value="check_out">Check out</option>
<option value="check_in">Check in</option>
</select> <input type="submit" value="Go"/></p>
</form>
</c:otherwise>
</c:choose>
