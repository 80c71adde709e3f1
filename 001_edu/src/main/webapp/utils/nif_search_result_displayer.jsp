<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- NIFSearchServlet: the NIF classes found for param.nif_term, each to be imported as a CCDB type (ImportTermServlet) --%>
<html><body>
<h3>NIF classes for <c:out value="${param.nif_term}"/></h3>
<c:if test="${empty nif_classes}"><p>No class found.</p></c:if>
<c:forEach var="nifClass" items="${nif_classes}">
<form method="post" action="${pageContext.request.contextPath}/ImportTermServlet">
<p><b><c:out value="${nifClass.label}"/></b> (<c:out value="${nifClass.name}"/>) <a href="<c:out value="${nifClass.uri}"/>"><c:out value="${nifClass.uri}"/></a><br/>
<c:forEach var="comment" items="${nifClass.commentV}"><c:out value="${comment}"/><br/></c:forEach>
<c:if test="${!empty nifClass.synonymV}">Synonyms: <c:forEach var="synonym" items="${nifClass.synonymV}" varStatus="s"><c:if test="${!s.first}">, </c:if><c:out value="${synonym}"/></c:forEach><br/></c:if>
<c:forEach var="property" items="${nifClass.propertyV}"><c:out value="${property.name}"/>: <c:out value="${property.value}"/><br/></c:forEach>
<input type="hidden" name="src" value="nif"/>
<input type="hidden" name="onto_name" value="<c:out value="${nifClass.name}"/>"/>
<select name="term_type">
<option value="system">system</option><option value="organ">organ</option><option value="cell">cell</option>
<option value="region">anatomical region</option><option value="structure">structure</option>
</select>
<input type="submit" value="Import"/></p>
</form>
</c:forEach>
</body></html>
