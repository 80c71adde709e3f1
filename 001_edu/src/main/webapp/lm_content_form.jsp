<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%-- LM imaging parameters: the page of iparams load for an LM product (lmproduct); included by /params_init_form.jsp for a new record --%>
<c:set var="action" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}"/>
<c:if test="${!empty lmproduct}"><p><a href="${action}retrieve_product">Product summary</a></p></c:if>
<h3>LM imaging parameters</h3>
<form method="post" action="${action}iparams">
<input type="hidden" name="f_action" value="save"/>
<input type="hidden" name="save_type" value="save_lm"/>
<input type="hidden" name="step" value="${empty lmproduct ? 'save_new' : 'save_edit'}"/>
<input type="hidden" name="lmproduct_id" value="${lmproduct.lmproductId}"/>
Coverslips <select name="coverslips_select"><option value="-1">none</option>
<c:forEach var="item" items="${coverslips}"><c:set var="id" value="${fn:substringBefore(item, '|')}"/>
<option value="${id}" ${id == lmproduct.coverslips.coverslipId ? 'selected' : ''}><c:out value="${fn:substringAfter(item, '|')}"/></option></c:forEach></select>
Lens <select name="lens_select"><option value="-1">none</option>
<c:forEach var="item" items="${lens}"><c:set var="id" value="${fn:substringBefore(item, '|')}"/>
<option value="${id}" ${id == lmproduct.lens.lensId ? 'selected' : ''}><c:out value="${fn:substringAfter(item, '|')}"/></option></c:forEach></select>
Lens magnification <input name="lens_magnification" value="${lmproduct.lensMagnification}"/>
Numerical aperture <input name="numerical_aperature" value="<c:out value='${lmproduct.numericalAperture}'/>"/><br/>
Immersion medium <select name="immersion_medium_select"><option value="-1">none</option>
<c:forEach var="item" items="${immersion_medium}"><c:set var="id" value="${fn:substringBefore(item, '|')}"/>
<option value="${id}" ${id == lmproduct.immersionMedium.immersionMediumId ? 'selected' : ''}><c:out value="${fn:substringAfter(item, '|')}"/></option></c:forEach></select>
Mounting medium <select name="mounting_medium_select"><option value="-1">none</option>
<c:forEach var="item" items="${mounting_medium}"><c:set var="id" value="${fn:substringBefore(item, '|')}"/>
<option value="${id}" ${id == lmproduct.mountingMedium.mountingMediumId ? 'selected' : ''}><c:out value="${fn:substringAfter(item, '|')}"/></option></c:forEach></select>
Refractive index <input name="refractive_index" value="<c:out value='${lmproduct.refractiveIndex}'/>"/><br/>
Notes <input name="notes" value="<c:out value='${lmproduct.notes}'/>"/>
<input type="submit" value="Save"/></form>
