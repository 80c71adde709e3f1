<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- ad prep: the product's anatomical details (to ad save); each type is chosen from its list or named by a keyword (an existing or a new name) --%>
<c:set var="action" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}"/>
<c:set var="b" value="${anatomical_details_section_bean}"/>
<c:set var="d" value="${b.anatomicalDetails}"/>
<form method="post" action="${action}ad">
<input type="hidden" name="step" value="save"/>
<c:if test="${!empty d}"><input type="hidden" name="anatomical_detail_id" value="${d.anatomicalDetailsId}"/></c:if>
<p>System <select name="systems_select"><option value="">Choose an option</option>
<c:forEach var="t" items="${system_types}"><option value="<c:out value="${t.preferredSystemName}"/>" ${t.preferredSystemName == b.systemPreferredName ? 'selected' : ''}><c:out value="${t.preferredSystemName}"/></option></c:forEach></select>
or a new one <input name="system_keyword"/>
Organ <select name="organs_select"><option value="">Choose an option</option>
<c:forEach var="t" items="${organ_types}"><option value="<c:out value="${t.preferredOrganName}"/>" ${t.preferredOrganName == b.organPreferredName ? 'selected' : ''}><c:out value="${t.preferredOrganName}"/></option></c:forEach></select>
or a new one <input name="organ_keyword"/>
Region <select name="region_select"><option value="">Choose an option</option>
<c:forEach var="t" items="${region_types}"><option value="<c:out value="${t.preferredAnatomicalRegionName}"/>" ${t.preferredAnatomicalRegionName == b.regionPreferredName ? 'selected' : ''}><c:out value="${t.preferredAnatomicalRegionName}"/></option></c:forEach></select>
or a new one <input name="region_keyword"/>
Cell <select name="cell_types_select"><option value="">Choose an option</option>
<c:forEach var="t" items="${cell_types}"><option value="<c:out value="${t.preferredCellName}"/>" ${t.preferredCellName == b.cellPreferredName ? 'selected' : ''}><c:out value="${t.preferredCellName}"/></option></c:forEach></select>
or a new one <input name="cell_keyword"/>
Structure <select name="structure_types_select"><option value="">Choose an option</option>
<c:forEach var="t" items="${structure_types}"><option value="<c:out value="${t.preferredStructureName}"/>" ${t.preferredStructureName == b.structurePreferredName ? 'selected' : ''}><c:out value="${t.preferredStructureName}"/></option></c:forEach></select>
or a new one <input name="structure_keyword"/></p>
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
