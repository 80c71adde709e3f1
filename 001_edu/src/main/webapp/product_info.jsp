<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the information of the open product, read only (included by /my_product_container.jsp) --%>
<c:set var="product" value="${product_object}"/>
<c:if test="${empty product}"><p>No product information.</p></c:if>
<c:if test="${!empty product}">
<table border="1">
<tr><th>Product ID</th><td>${product.mpid}</td></tr>
<tr><th>Image basename</th><td><c:out value="${product.imageBasename}"/></td></tr>
<tr><th>Owner</th><td><c:out value="${product.portalScreenname}"/></td></tr>
<tr><th>Experiment</th><td><c:out value="${product.experiment.experimentTitle}"/></td></tr>
<tr><th>Project</th><td><c:out value="${product.experiment.projectId.projectName}"/></td></tr>
<tr><th>Submitted</th><td><c:out value="${product.submittedDate}"/></td></tr>
<tr><th>Modified</th><td><c:out value="${product.modifiedDate}"/></td></tr>
<tr><th>Notes</th><td><c:out value="${product.notes}"/></td></tr>
</table>
</c:if>
