<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- ad prep: the product's anatomical details (to ad save); the keywords name existing types or new ones --%>
<c:set var="action" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}"/>
<c:set var="b" value="${anatomical_details_section_bean}"/>
<c:set var="d" value="${b.anatomicalDetails}"/>
<form method="post" action="${action}ad">
<input type="hidden" name="step" value="save"/>
<c:if test="${!empty d}"><input type="hidden" name="anatomical_detail_id" value="${d.anatomicalDetailsId}"/></c:if>
<p>System <input name="system_keyword" list="system_types" value="<c:out value="${b.systemPreferredName}"/>"/>
Organ <input name="organ_keyword" list="organ_types" value="<c:out value="${b.organPreferredName}"/>"/>
Region <input name="region_keyword" list="region_types" value="<c:out value="${b.regionPreferredName}"/>"/>
Cell <input name="cell_keyword" list="cell_types" value="<c:out value="${b.cellPreferredName}"/>"/>
Structure <input name="structure_keyword" list="structure_types" value="<c:out value="${b.structurePreferredName}"/>"/></p>
<datalist id="system_types"><c:forEach var="t" items="${system_types}"><option value="<c:out value="${t.preferredSystemName}"/>"/></c:forEach></datalist>
<datalist id="organ_types"><c:forEach var="t" items="${organ_types}"><option value="<c:out value="${t.preferredOrganName}"/>"/></c:forEach></datalist>
<datalist id="region_types"><c:forEach var="t" items="${region_types}"><option value="<c:out value="${t.preferredAnatomicalRegionName}"/>"/></c:forEach></datalist>
<datalist id="cell_types"><c:forEach var="t" items="${cell_types}"><option value="<c:out value="${t.preferredCellName}"/>"/></c:forEach></datalist>
<datalist id="structure_types"><c:forEach var="t" items="${structure_types}"><option value="<c:out value="${t.preferredStructureName}"/>"/></c:forEach></datalist>
<p>Tissue <select name="tissues_select"><option value="-1">Choose an option</option>
<c:forEach var="t" items="${tissues}"><option value="${t.tissueId}" ${t.tissueId == d.tissueId.tissueId ? 'selected' : ''}><c:out value="${t.tissueName}"/></option></c:forEach></select>
Atlas <select name="atlas_id"><option value="-1">Choose an option</option>
<c:forEach var="a" items="${atlases}"><option value="${a.atlasId}" ${a.atlasId == d.atlasId.atlasId ? 'selected' : ''}><c:out value="${a.atlasName}"/></option></c:forEach></select>
medial-lateral <input name="medial_lateral" value="${d.medialLateral}"/> dorsal-ventral <input name="dorsal_ventral" value="${d.dorsalVentral}"/>
anterior-posterior <input name="anterior_posterior" value="${d.anteriorPosterior}"/></p>
<p>Sub-regions <input name="sub_regions" value="<c:out value="${d.subregions}"/>"/> Cell id <input name="cell_id" value="<c:out value="${d.cellId}"/>"/></p>
<p>Notes <textarea name="notes"><c:out value="${d.notes}"/></textarea></p>
<input type="submit" value="Save"/>
</form>
