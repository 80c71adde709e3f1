<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="ccdb" tagdir="/WEB-INF/tags" %>
<%-- segs prep_new_seg, load_a_seg: the segmentation's form (to save_new, or save_edit when loaded) and new algorithms --%>
<c:set var="bean" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean}"/>
<c:set var="action" value="${bean.portletActionURLPrefix}"/>
<c:set var="s" value="${seg_bean}"/>
<p>Product <c:out value="${bean.currentProductID}"/>: <a href="${action}retrieve_product">Summary</a> |
<a href="${action}recons&amp;step=prep_product">Reconstructions</a></p>
<h2><c:choose><c:when test="${empty s}">New segmentation</c:when><c:otherwise>Segmentation ${s.segId}</c:otherwise></c:choose></h2>
<p><c:if test="${!empty thumbnail_url}"><img src="${thumbnail_url}" alt="thumbnail"/></c:if>
<c:if test="${!empty recon_used}">Of the reconstruction <a href="${action}recons&amp;step=load_recon&amp;recon_id=${recon_used.reconId}">${recon_used.reconId}</a>
<img src="/openccdbdif-portlet/RetrieveImageFromDB?src=reconstructions&amp;type=thumbnail&amp;pk=${recon_used.reconId}" alt="thumbnail"/></c:if>
<c:if test="${!empty image_sets_used}">Image sets: <c:forEach var="i" items="${image_sets_used}"><c:out value="${i.imageSetId} ${i.setName}"/> </c:forEach></c:if>
<c:if test="${!empty s}"><a href="/openccdbdif-portlet/FileUploadToolServlet?event=init&amp;ftype=${ftype}&amp;pkid=${pk_value}">upload files</a>
<c:forEach var="e" items="${uploaded_files}"><c:forEach var="f" items="${e.value}">| <c:out value="${f}"/> </c:forEach></c:forEach></c:if></p>
<form method="post" action="${action}segs">
<c:choose><c:when test="${empty s}"><input type="hidden" name="step" value="save_new"/>
<c:choose><c:when test="${!empty recon_id}"><input type="hidden" name="recon_id" value="<c:out value="${recon_id}"/>"/><p>Of the reconstruction <c:out value="${recon_id}"/></p></c:when>
<c:otherwise><p>Of the reconstruction (id) <input name="recon_id"/></p></c:otherwise></c:choose></c:when>
<c:otherwise><input type="hidden" name="step" value="save_edit"/></c:otherwise></c:choose>
<p>Description <input name="seg_desc" value="<c:out value="${s.segDesc}"/>"/> Purpose <input name="seg_purpose" value="<c:out value="${s.purpose}"/>"/></p>
<p>Analysis <textarea name="analysis_desc"><c:out value="${s.analysisDesc}"/></textarea></p>
<p>Algorithm <select name="seg_algorithms_select"><ccdb:options items="${seg_algorithms}" selected="${s.segAlgorithm.algorithmId}"/></select>
Segmented object <select name="seg_types_select"><ccdb:options items="${seg_types}" selected="${s.segmentedObject.typeId}"/></select>
By <select name="seg_person_select"><ccdb:options items="${seg_persons}" selected="${s.segPersonName.personId}"/></select></p>
<p>Manual <input type="radio" name="is_manual_seg" value="yes" ${s.isManual ? 'checked' : ''}/> yes <input type="radio" name="is_manual_seg" value="no" ${s.isManual ? '' : 'checked'}/> no</p>
<p>Notes <textarea name="seg_notes"><c:out value="${s.notes}"/></textarea></p>
<p>Display file <input name="display_file_desc" value="<c:out value="${s.segDisplayImageDesc}"/>"/>
Downloadable file <input name="downloadable_file_desc" value="<c:out value="${s.segDownloadableFileDesc}"/>"/>
Animations <input name="animation_desc" value="<c:out value="${s.segAnimationDesc}"/>"/></p>
<input type="submit" value="Save"/>
</form>
<p>An algorithm missing from the list: add it here (or edit the chosen one), then reload this page.</p>
<form method="post" action="/openccdbdif-portlet/ItemOperationsServlet" target="item_list">
<input type="hidden" name="item_type" value="algorithm"/>
<p>Algorithm <select name="event"><option value="new">add</option><option value="edit">edit</option></select>
<select name="algorithm_id"><ccdb:options items="${seg_algorithms}"/></select>
name <input name="alg"/> description <input name="desc"/> notes <input name="notes"/> <input type="submit" value="Save the algorithm"/></p>
</form>
