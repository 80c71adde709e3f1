<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the summary of the open product: each section with its action and whether it holds data, the to-do list, check-out, the upload tool --%>
<c:set var="bean" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean}"/>
<c:set var="action" value="${bean.portletActionURLPrefix}"/>
<h2>Product <c:out value="${bean.currentProductID}"/> (<c:out value="${bean.microscopyProductInfo.imageBasename}"/>),
project <c:out value="${bean.project.projectName}"/></h2>
<p><a href="${action}product_info">Product information</a> |
<a href="${action}specimen_desc">Specimen descriptions</a> |
<a href="${bean.fileUploadToolURL}">Upload tool</a> |
<a href="${action}close_product">Close the product</a></p>
<table border="1">
<tr><th>Section</th><th>Has data</th></tr>
<tr><td><a href="${action}product_types&amp;f_action=load_for_product">Product types</a></td><td>${requestScope['10_data'] ? 'yes' : 'no'}</td></tr>
<tr><td><a href="${action}sp&amp;sp_action=show_all">Specimen preparation</a></td><td>${requestScope['20_data'] ? 'yes' : 'no'}</td></tr>
<tr><td><a href="${action}ad&amp;step=prep">Anatomical details</a></td><td>${requestScope['30_data'] ? 'yes' : 'no'}</td></tr>
<tr><td><a href="${action}iparams&amp;f_action=load">Imaging parameters</a></td><td>${requestScope['40_data'] ? 'yes' : 'no'}</td></tr>
<tr><td><a href="${action}2d_image&amp;step=prep">2D image</a></td><td>${requestScope['50_data'] ? 'yes' : 'no'}</td></tr>
<tr><td><a href="${action}recons&amp;step=prep_product">Reconstructions</a></td><td>${requestScope['60_data'] ? 'yes' : 'no'}</td></tr>
<tr><td><a href="${action}segs&amp;step=prep_new_seg">Segmentations</a>
(<a href="/openccdbdif-portlet/DataSectionListingServlet?mpid=${bean.currentProductID}&amp;psn=${bean.currentlyLoggedInUser.screenName}&amp;section=30">listing</a>)</td><td>${requestScope['70_data'] ? 'yes' : 'no'}</td></tr>
</table>
<c:if test="${!empty image_set_id}"><p>Image set <c:out value="${image_set_id}"/>: <img src="${thumbnail_url}" alt="thumbnail"/></p></c:if>
<form method="post" action="${action}to_do_list">
<p>My to-do list:<br/><textarea name="my_to_do_list" rows="5" cols="60"><c:out value="${my_to_do_list}"/></textarea><br/>
<input type="submit" value="Save the to-do list"/> <c:out value="${my_to_do_list_message}"/></p>
</form>
<form method="post" action="${action}action_on_products">
<input type="hidden" name="fm.select.option" value="check_out"/>
<input type="hidden" name="mpid" value="${bean.currentProductID}"/>
<p><input type="submit" value="Check the product out"/></p>
</form>
