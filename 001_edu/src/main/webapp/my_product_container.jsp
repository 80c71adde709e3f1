<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the frame of every product section: the product, the section links, the section title and the included page --%>
<c:set var="bean" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean}"/>
<c:set var="action" value="${bean.portletActionURLPrefix}"/>
<p>Product <c:out value="${bean.currentProductID}"/> (<c:out value="${bean.microscopyProductInfo.imageBasename}"/>),
project <c:out value="${bean.project.projectName}"/>:
<a href="${action}retrieve_product">Summary</a> |
<a href="${action}product_info">Product information</a> |
<a href="${action}specimen_desc">Specimen description</a> |
<a href="${action}product_types&amp;f_action=load_for_product">Product types</a> |
<a href="${action}iparams&amp;f_action=load">Imaging parameters</a> |
<a href="${action}2d_image&amp;step=prep">2D images</a> |
<a href="${action}recons&amp;step=prep_product">Reconstructions</a> |
<a href="${action}ad&amp;step=prep">Anatomical details</a> |
<a href="${action}close_product">Close the product</a>
</p>
<h2><c:out value="${empty param.section_title ? param.panel_title : param.section_title}"/></h2>
<c:if test="${!empty param.included_page}"><jsp:include page="${param.included_page}"/></c:if>
