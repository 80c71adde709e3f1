<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- ImportTermServlet: the imported term (nif_result, null when NIF has no such term) and the CCDB types of param.term_type --%>
<html><body>
<c:choose>
<c:when test="${nif_result != null}"><p><c:out value="${nif_result}"/> is a CCDB <c:out value="${param.term_type}"/> type now.</p></c:when>
<c:otherwise><p>NIF has no term <c:out value="${param.onto_name}"/>.</p></c:otherwise>
</c:choose>
<h3>The <c:out value="${param.term_type}"/> types</h3>
<ul>
<c:forEach var="t" items="${updated_data}">
<li><c:choose><c:when test="${param.term_type == 'system'}"><c:out value="${t.preferredSystemName} ${t.systemOntoId}"/></c:when><c:when test="${param.term_type == 'organ'}"><c:out value="${t.preferredOrganName} ${t.organOntoId}"/></c:when><c:when test="${param.term_type == 'cell'}"><c:out value="${t.preferredCellName} ${t.cellOntoId}"/></c:when><c:when test="${param.term_type == 'region'}"><c:out value="${t.preferredAnatomicalRegionName} ${t.anatomicalRegionOntoId}"/></c:when><c:otherwise><c:out value="${t.preferredStructureName} ${t.structureOntoId}"/></c:otherwise></c:choose>: <c:out value="${t.notes}"/></li>
</c:forEach>
</ul>
</body></html>
