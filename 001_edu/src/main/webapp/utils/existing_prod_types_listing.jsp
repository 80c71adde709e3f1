<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- ExistingProductTypesServlet action=list: the product-type records of image set param.image_set_id by type (prod_type_list) --%>
<h3>Product types of image set <c:out value="${param.image_set_id}"/></h3>
<c:if test="${empty prod_type_list}"><p>None yet.</p></c:if>
<c:forEach var="entry" items="${prod_type_list}">
<h4><c:out value="${entry.value[0].imagingProductTypeId.imagingProductType}"/></h4>
<table border="1"><tr><th>Id</th><th>Name</th><th>Description</th><th>Notes</th></tr>
<c:forEach var="risp" items="${entry.value}">
<tr><td><a href="${pageContext.request.contextPath}/ExistingProductTypesServlet?action=edit&amp;param_id=${risp.id}">${risp.id}</a></td>
<td><c:out value="${risp.name}"/></td><td><c:out value="${risp.descriptions}"/></td><td><c:out value="${risp.notes}"/></td></tr>
</c:forEach>
</table>
</c:forEach>
