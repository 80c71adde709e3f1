<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the datasets found by /dataset_lookup.jsp (included by /view.jsp) --%>
<c:set var="action" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}"/>
<c:if test="${empty products_list}"><p>No dataset found.</p></c:if>
<c:if test="${!empty products_list}">
<table border="1">
<tr><th>Product ID</th><th>Image basename</th><th>Owner</th></tr>
<c:forEach var="product" items="${products_list}">
<tr><td><a href="${action}retrieve_product&amp;mpid=${product.mpid}&amp;log=y">${product.mpid}</a></td>
<td><c:out value="${product.imageBasename}"/></td><td><c:out value="${product.portalScreenname}"/></td></tr>
</c:forEach>
</table>
</c:if>
<p><a href="${action}dataset_lookup&amp;step=init">Look up another dataset</a></p>
