<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%-- 2D images (2d_image prep): the product's image sets; the chosen set (image_set_id) with its images, the folders of
the product's upload to put into it, and its details form (2d_image save) --%>
<c:set var="bean" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean}"/>
<c:set var="action" value="${bean.portletActionURLPrefix}"/>
<c:set var="mpid" value="${bean.currentProductID}"/>
<c:set var="servlets" value="${pageContext.request.contextPath}"/>
<p>Image sets:
<c:forEach var="s" items="${bean.image2DSectionBean.imageSets}">
<a href="${action}2d_image&amp;step=prep&amp;image_set_id=${s.imageSetId}"><c:out value="${s.setName}"/></a> |
<c:if test="${s.imageSetId == image_set_id}"><c:set var="set" value="${s}"/></c:if>
</c:forEach>
<a href="${action}2d_image&amp;step=prep&amp;op=new">New image set</a> |
<a href="${servlets}/ThumbnailTreeServlet?action=get_tree&amp;mpid=${mpid}" target="_blank">Thumbnail tree</a> |
<a href="${servlets}/ThumbnailsRetrieverServlet?mpid=${mpid}&amp;psn=${bean.currentlyLoggedInUser.screenName}&amp;section=4" target="_blank">Thumbnail overview</a></p>

<c:if test="${!empty set}">
<h3><c:out value="${set.setName}"/></h3>
<p><img src="${thumbnail_url}" alt="no thumbnail"/>
<a href="${servlets}/FileUploadToolServlet?event=init&amp;ftype=raw&amp;pkid=${image_set_id}" target="_blank">Upload its display image</a> |
<a href="${action}product_types&amp;f_action=load_for_set&amp;image_set_id=${image_set_id}">Product types</a>
(<a href="${servlets}/ExistingProductTypesServlet?action=list&amp;image_set_id=${image_set_id}" target="_blank">list</a>) |
<a href="${action}recons&amp;step=prep_set&amp;image_set_id=${image_set_id}">New reconstruction from it</a></p>
<c:forEach var="recon" items="${thumbnail_ids}">
<p><c:if test="${recon.key != -2147483648}">Reconstruction ${recon.key}: <img src="${servlets}/RetrieveImageFromDB?src=reconstructions&amp;type=thumbnail&amp;pk=${recon.key}" alt=""/></c:if>
<c:forEach var="seg" items="${recon.value}">Segmentation ${seg}: <img src="${servlets}/RetrieveImageFromDB?src=segmentation&amp;type=thumbnail&amp;pk=${seg}" alt=""/></c:forEach></p>
</c:forEach>

<p>The folders of the upload (check a folder to put its own images into the set; a folder's name shows its images):</p>
<form method="post" action="${action}2d_image">
<input type="hidden" name="step" value="add_to_imageset"/>
<input type="hidden" name="image_set_id" value="${image_set_id}"/>
<input type="hidden" name="select_method" value="folder"/>
<ul><li><a href="${servlets}/ShowRawImagesServlet?mpid=${mpid}&amp;folder=microscopy_${mpid}&amp;iset_id=${image_set_id}&amp;select_method=file">microscopy_${mpid}</a><ul id="folders"></ul></li></ul>
<input type="submit" value="Put the checked folders into the set"/>
</form>
<script>
// RawImageManagerServlet answers ['label|mpid|folder|iset_id|1 if it holds images of the set', ...]
function openFolder(list, folder) {
	var xhr = new XMLHttpRequest();
	xhr.open("GET", "${servlets}/RawImageManagerServlet?mpid=${mpid}&iset_id=${image_set_id}&folder_name=" + encodeURIComponent(folder));
	xhr.onload = function() {
		var text = xhr.responseText;
		var nodes = (text.length > 4) ? text.substring(2, text.length - 2).split("','") : [];
		for (var i = 0; i < nodes.length; i++) {
			addFolder(list, nodes[i].split("|"));
		}
	};
	xhr.send();
}
// a folder: its check box (folder_checkboxes "folder|0" unchanged, "|1" checked, "|2" unchecked), its images, its sub-folders
function addFolder(list, f) {
	var li = list.appendChild(document.createElement("li"));
	var box = li.appendChild(document.createElement("input"));
	var field = li.appendChild(document.createElement("input"));
	box.type = "checkbox";
	box.checked = (f[4] == "1");
	field.type = "hidden";
	field.name = "folder_checkboxes";
	field.value = f[2] + "|0";
	box.onchange = function() { field.value = f[2] + "|" + ((box.checked == (f[4] == "1")) ? "0" : (box.checked ? "1" : "2")); };
	var images = li.appendChild(document.createElement("a"));
	images.href = "${servlets}/ShowRawImagesServlet?mpid=${mpid}&iset_id=${image_set_id}&select_method=file&folder=" + encodeURIComponent(f[2]);
	images.appendChild(document.createTextNode(f[0]));
	openFolder(li.appendChild(document.createElement("ul")), f[2]);
}
openFolder(document.getElementById("folders"), "microscopy_${mpid}");
</script>
</c:if>

<form method="post" action="${action}2d_image">
<input type="hidden" name="step" value="${is_user_defined_image_set || empty set ? 'save' : 'save_original'}"/>
<input type="hidden" name="imageset_id" value="${set.imageSetId}"/>
<c:if test="${!empty set}">
<p>Images of the set (the chosen one gives the set its thumbnail):</p>
<c:forEach var="row" items="${bean.image2DSectionBean.currentImageInfoListing.dataVector}">
<input type="radio" name="image_set_thumbnail" value="${row[0]}"/><img src="${row[3]}" alt=""/> <c:out value="${row[1]}"/> (${row[2]} bytes)<br/>
</c:forEach>
</c:if>
<p>Set name <input name="set_name" value="<c:out value='${set.setName}'/>"/>
Magnification <input name="magnification" value="${set.magnification}"/>
<fmt:setLocale value="en_US"/>Acquisition date (MM/DD/YYYY) <input name="acquisition_date" value="<fmt:formatDate value='${set.acquisitionDate}' pattern='MM/dd/yyyy'/>"/>
Data file format <select name="data_file_format"><option value="-1">none</option>
<c:forEach var="o" items="${file_formats}"><c:set var="v" value="${fn:substringBefore(o, '|')}"/>
<option value="${v}" ${v == set.dataFileFormat.fileFormatId ? 'selected' : ''}><c:out value="${fn:substringAfter(o, '|')}"/></option></c:forEach></select></p>
<p>Size x <input name="x_size" value="${set.XSize}"/> y <input name="y_size" value="${set.YSize}"/> z <input name="z_size" value="${set.ZSize}"/></p>
<p>Resolution x <input name="x_resolution" value="${set.XResolution}"/> y <input name="y_resolution" value="${set.YResolution}"/>
z <input name="z_resolution" value="${set.ZResolution}"/>
<select name="resolution_unit_select"><option value="-1">no unit</option>
<c:forEach var="o" items="${resolution_unit}"><c:set var="v" value="${fn:substringBefore(o, '|')}"/>
<option value="${v}" ${v == set.resolutionUnit.lengthUnit ? 'selected' : ''}>${fn:substringAfter(o, '|')}</option></c:forEach></select></p>
<p>Notes <textarea name="notes"><c:out value="${set.notes}"/></textarea></p>
<c:choose><c:when test="${empty set.digitizingInfo}">
<p>Digitizing: bit depth <input name="bit_depth"/>
by <select name="person"><option value="-1">nobody</option>
<c:forEach var="o" items="${persons}"><option value="${fn:substringBefore(o, '|')}"><c:out value="${fn:substringAfter(o, '|')}"/></option></c:forEach></select>
platform <select name="platform"><option value="-1">none</option>
<c:forEach var="o" items="${cameras}"><option value="${fn:substringBefore(o, '|')}">camera <c:out value="${fn:substringAfter(o, '|')}"/></option></c:forEach>
<c:forEach var="o" items="${scanners}"><option value="${fn:substringBefore(o, '|')}">scanner <c:out value="${fn:substringAfter(o, '|')}"/></option></c:forEach></select>
notes <input name="digitizing_notes"/></p>
</c:when><c:otherwise>
<p>Digitizing: bit depth ${set.digitizingInfo.bitDepth}, <c:out value="${set.digitizingInfo.notes}"/></p>
</c:otherwise></c:choose>
<p>Downloadable file <input name="downloadable_file_notes" value="<c:out value='${set.downloadableFileDesc}'/>"/>
Downsampled file <input name="downsampled_file_notes" value="<c:out value='${set.downsampledFileDesc}'/>"/>
Display image <input name="display_image_desc" value="<c:out value='${set.displayImageDesc}'/>"/>
Animation <input name="raw_animation_desc" value="<c:out value='${set.rawAnimationDesc}'/>"/></p>
<c:forEach var="files" items="${uploaded_files}"><c:if test="${!empty files.value}"><p>Uploaded files (purpose ${files.key}): <c:out value="${files.value}"/></p></c:if></c:forEach>
<input type="submit" value="Save the image set"/>
</form>
