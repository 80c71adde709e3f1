<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%-- product types (product_types): the parameter records of the product or of one image set, per type its list and its form --%>
<c:set var="bean" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean}"/>
<c:set var="action" value="${bean.portletActionURLPrefix}"/>
<p>Image sets: <a href="${action}product_types&amp;f_action=load_for_product">all</a>
<c:forEach var="set" items="${bean.image2DSectionBean.imageSets}">
| <a href="${action}product_types&amp;f_action=load_for_set&amp;image_set_id=${set.imageSetId}"><c:out value="${set.setName}"/></a>
(<a href="${pageContext.request.contextPath}/ExistingProductTypesServlet?action=list&amp;image_set_id=${set.imageSetId}">listing</a>)
</c:forEach></p>
<c:if test="${empty image_set_id}"><p>Choose an image set to enter new parameters.</p></c:if>
<c:forEach var="type" items="mosaic|mosaic,optical|optical_section_series,serial|serial_section_series,survey|survey,through_focus|through_focus_series,tilt|tilt_series,time|time_series">
<c:set var="prod_type" value="${fn:substringBefore(type, '|')}"/>
<c:set var="list" value="${requestScope[prod_type.concat('_list')]}"/>
<h3><c:out value="${prod_type}"/></h3>
<table border="1">
<tr><c:forEach var="i" begin="0" end="${list.columnCount - 1}"><th><c:out value="${list.getColumnName(i)}"/></th></c:forEach></tr>
<c:forEach var="row" items="${list.dataVector}">
<tr><td><a href="${action}product_types&amp;f_action=load_for_type&amp;prod_type=${prod_type}&amp;param_id=${row[0]}&amp;image_set_id=${image_set_id}">${row[0]}</a></td>
<c:forEach var="cell" items="${row}" begin="1"><td><c:out value="${cell}"/></td></c:forEach></tr>
</c:forEach>
</table>
<c:if test="${!empty image_set_id || !empty requestScope[prod_type.concat('_data')]}">
<jsp:include page="/utils/${fn:substringAfter(type, '|')}_form.jsp"/>
</c:if>
</c:forEach>
