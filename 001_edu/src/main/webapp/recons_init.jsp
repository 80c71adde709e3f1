<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- recons prep_product: the product's reconstructions, and a new one (to save_init) from image sets, member reconstructions or a mosaic --%>
<c:set var="bean" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean}"/>
<c:set var="action" value="${bean.portletActionURLPrefix}"/>
<c:set var="listing" value="/openccdbdif-portlet/DataSectionListingServlet?psn=${bean.currentlyLoggedInUser.screenName}&amp;section=30"/>
<table border="1">
<tr><th>Reconstruction</th><th>Notes</th><th>Segmentations</th></tr>
<c:forEach var="r" items="${recons_list}">
<tr><td><a href="${action}recons&amp;step=load_recon&amp;recon_id=${r.reconId}">${r.reconId}</a></td><td><c:out value="${r.reconDesc}"/></td>
<td><a href="${listing}&amp;recon_id=${r.reconId}">listing</a> | <a href="${action}segs&amp;step=prep_new_seg&amp;recon_id=${r.reconId}">new segmentation</a></td></tr>
</c:forEach>
</table>
<p><a href="${listing}&amp;mpid=${bean.currentProductID}">All segmentations of the product</a></p>
<form method="post" action="${action}recons">
<input type="hidden" name="step" value="save_init"/>
<p><input type="radio" name="section_type" value="recon" checked/> A reconstruction of the image sets
<c:forEach var="s" items="${image_sets}"><input type="checkbox" name="image_set_ids" value="${s.imageSetId}" ${s.imageSetId == image_set_id ? 'checked' : ''}/> <c:out value="${s.setName}"/> </c:forEach></p>
<p><input type="radio" name="section_type" value="super_recon"/> A super reconstruction of
<c:forEach var="r" items="${recons_list}"><input type="checkbox" name="member_recons" value="${r.reconId}"/> ${r.reconId} </c:forEach></p>
<p><input type="radio" name="section_type" value="mosaic"/> A mosaic</p>
<input type="submit" value="Start the reconstruction"/>
</form>
