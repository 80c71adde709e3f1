<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- sp apply_protocol: the products of the open product's project (viewalbe_products) and all projects (projects_list); nothing applies yet --%>
<jsp:include page="${menu_file}"/>
<h2>Apply the protocol</h2>
<h3>Products of the open product's project</h3>
<c:if test="${empty viewalbe_products}"><p>No product is open.</p></c:if>
<ul><c:forEach var="m" items="${viewalbe_products}"><li><c:out value="${m.mpid}"/> <c:out value="${m.imageBasename}"/></li></c:forEach></ul>
<h3>Projects</h3>
<ul><c:forEach var="p" items="${projects_list}"><li><c:out value="${p.projectId}"/> <c:out value="${p.projectName}"/></li></c:forEach></ul>
