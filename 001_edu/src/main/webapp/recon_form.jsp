<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="ccdb" tagdir="/WEB-INF/tags" %>
<%-- recons prep_set, save_init, load_recon: the reconstruction's form (to save_new, or save_edit when loaded), its segmentations, and new software and algorithms --%>
<c:set var="bean" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean}"/>
<c:set var="action" value="${bean.portletActionURLPrefix}"/>
<c:set var="r" value="${recon_bean}"/>
<p><c:choose><c:when test="${empty r}">New reconstruction</c:when><c:otherwise>Reconstruction ${r.reconId}</c:otherwise></c:choose>
of the image sets <c:forEach var="id" items="${image_sets_used}">${id} </c:forEach>
<c:if test="${!empty thumbnail_url}"><img src="${thumbnail_url}" alt="thumbnail"/></c:if></p>
<c:if test="${!empty recons_list}"><p>Reconstructions: <c:forEach var="o" items="${recons_list}"><a href="${action}recons&amp;step=load_recon&amp;recon_id=${o.reconId}">${o.reconId}</a> </c:forEach></p></c:if>
<c:if test="${!empty r}"><p>Segmentations: <c:forEach var="s" items="${segs_list}"><a href="${action}segs&amp;step=load_a_seg&amp;seg_id=${s.segId}"><c:out value="${s.segId} ${s.segDesc}"/></a> | </c:forEach>
<a href="${action}segs&amp;step=prep_new_seg&amp;recon_id=${r.reconId}">new segmentation</a>
<c:if test="${display_upload_tool_link == 'yes'}">| <a href="/openccdbdif-portlet/FileUploadToolServlet?event=init&amp;ftype=${ftype}&amp;pkid=${pk_value}">upload files</a></c:if>
<c:forEach var="e" items="${uploaded_files}"><c:forEach var="f" items="${e.value}">| <c:out value="${f}"/> </c:forEach></c:forEach></p></c:if>
<form method="post" action="${action}recons">
<c:choose><c:when test="${empty r}"><input type="hidden" name="step" value="save_new"/></c:when>
<c:otherwise><input type="hidden" name="step" value="save_edit"/><input type="hidden" name="recon_id" value="${r.reconId}"/></c:otherwise></c:choose>
<p>Type <select name="recon_type_select"><ccdb:options items="${recon_types}" selected="${r.reconType.reconTypeId}"/></select>
Program <select name="recon_program_select"><ccdb:options items="${recon_program}" selected="${r.recon.softwareId}"/></select>
Algorithm <select name="recon_algorithm_select"><ccdb:options items="${recon_algorithms}" selected="${r.reconAlgorithm.algorithmId}"/></select>
File format <select name="recon_file_format"><ccdb:options items="${recon_file_formats}" selected="${r.reconFileFormat.fileFormatId}"/></select></p>
<p>Deconvolution program <select name="decon_program_select"><ccdb:options items="${decon_program}" selected="${r.deconSoftware.softwareId}"/></select>
iterations <input name="decon_iterations" value="<c:out value="${r.deconvolutionIterations}"/>"/></p>
<p>Alignment method <select name="alignment_method_select"><ccdb:options items="${alignment_methods}" selected="${r.alignmentMethod.alignmentMethodId}"/></select>
program <select name="alignment_program_select"><ccdb:options items="${alignment_program}" selected="${r.alignmentProgram.softwareId}"/></select></p>
<p>Volume dimensions x <input name="vdim_x" value="${r.volumeDimensionX}"/> y <input name="vdim_y" value="${r.volumeDimensionY}"/> z <input name="vdim_z" value="${r.volumeDimensionZ}"/></p>
<p>Voxel scale x <input name="vscale_x" value="${r.voxelScaleX}"/> y <input name="vscale_y" value="${r.voxelScaleY}"/> z <input name="vscale_z" value="${r.voxelScaleZ}"/>
<select name="voxel_scale_select"><ccdb:options items="${voxel_scale_unit}" selected="${r.voxelScaleUnit.lengthUnit}"/></select></p>
<p>Date (YYYY-MM-DD) <input name="recon_date" value="${r.reconDate}"/> Missing angles <input name="missing_angles" value="<c:out value="${r.missingAngles}"/>"/></p>
<p>Cropping coordinates (<input name="cropping_coord1_x" value="${r.croppingCoordinate1X}"/>, <input name="cropping_coord1_y" value="${r.croppingCoordinate1Y}"/>)
(<input name="cropping_coord2_x" value="${r.croppingCoordinate2X}"/>, <input name="cropping_coord2_y" value="${r.croppingCoordinate2Y}"/>)</p>
<p>Notes <textarea name="notes"><c:out value="${r.reconDesc}"/></textarea></p>
<p>Full resolution file <input name="full_res_notes" value="<c:out value="${r.fullResolutionReconFileDesc}"/>"/>
Down-sampled file <input name="down_res_file" value="<c:out value="${r.downSampledReconFileDesc}"/>"/>
Display file <input name="display_file_desc" value="<c:out value="${r.descForDisplayFile}"/>"/>
Animations <input name="animation_desc" value="<c:out value="${r.descForAnimations}"/>"/></p>
<input type="submit" value="Save"/>
</form>
<p>A program or an algorithm missing from the lists: add it here (or edit the chosen one), then reload this page.</p>
<form method="post" action="/openccdbdif-portlet/ItemOperationsServlet" target="item_list">
<input type="hidden" name="item_type" value="software"/>
<p>Software <select name="event"><option value="new">add</option><option value="edit">edit</option></select>
<select name="sw_id"><ccdb:options items="${recon_program}"/></select>
name <input name="sw"/> version <input name="version"/> <input type="submit" value="Save the software"/></p>
</form>
<form method="post" action="/openccdbdif-portlet/ItemOperationsServlet" target="item_list">
<input type="hidden" name="item_type" value="algorithm"/>
<p>Algorithm <select name="event"><option value="new">add</option><option value="edit">edit</option></select>
<select name="algorithm_id"><ccdb:options items="${recon_algorithms}"/></select>
name <input name="alg"/> description <input name="desc"/> notes <input name="notes"/> <input type="submit" value="Save the algorithm"/></p>
</form>
