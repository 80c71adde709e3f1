<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- sp new_protocol, save_protocol, retrieve_protocol: the protocol's form (to save_protocol), its steps and the stocks --%>
<c:set var="action" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}"/>
<jsp:include page="${menu_file}"/>
<h2><c:choose><c:when test="${is_new_protocol}">New protocol</c:when><c:otherwise>Protocol <c:out value="${protocol.protocolId}"/></c:otherwise></c:choose></h2>
<form method="post" action="${action}sp">
<input type="hidden" name="sp_action" value="save_protocol"/>
<c:if test="${!empty protocol}"><input type="hidden" name="protocol_id" value="${protocol.protocolId}"/></c:if>
<p>Name <input name="protocol_name" value="<c:out value="${protocol.protocolName}"/>"/></p>
<p>Notes <textarea name="notes"><c:out value="${protocol.notes}"/></textarea></p>
<p>Type
<input type="checkbox" name="protocol_type" value="filled_cell" ${protocol.filledCellType ? 'checked' : ''}/> filled cell
<input type="checkbox" name="protocol_type" value="protein_localization" ${protocol.proteinLocalizationType ? 'checked' : ''}/> protein localization
<input type="checkbox" name="protocol_type" value="correlation" ${protocol.correlatedLmEmType ? 'checked' : ''}/> correlated LM/EM
<input type="checkbox" name="protocol_type" value="other" ${protocol.otherType ? 'checked' : ''}/> other</p>
<input type="submit" value="Save"/>
</form>
<c:if test="${!empty protocol}">
<h3>Steps</h3>
<table border="1">
<tr><th>Order</th><th>Step</th><th>Notes</th></tr>
<c:forEach var="s" items="${protocol_steps}">
<tr><td><c:out value="${s.stepOrder}"/></td>
<td><c:if test="${!empty s.chemicalFixationId}">chemical fixation </c:if><c:if test="${!empty s.dehydrationId}">dehydration </c:if><c:if test="${!empty s.embeddingId}">embedding </c:if><c:if test="${!empty s.freezingFixationId}">freezing fixation </c:if><c:if test="${!empty s.microtomyId}">microtomy </c:if><c:if test="${!empty s.molecularLocalizationId}">molecular localization </c:if><c:if test="${!empty s.stainId}">stain</c:if></td>
<td><c:out value="${s.notes}"/></td></tr>
</c:forEach>
</table>
<h3>Chemical stocks</h3>
<ul><c:forEach var="name" items="${chem_stocks}"><li><c:out value="${name}"/></li></c:forEach></ul>
<h3>Antibody stocks</h3>
<ul><c:forEach var="name" items="${antibody_stocks}"><li><c:out value="${name}"/></li></c:forEach></ul>
</c:if>
