<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- DataSectionListingServlet: the segmentations of a product or a reconstruction; each opens in the portlet --%>
<c:set var="action" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}"/>
<html><body>
<h2>Segmentations of <c:out value="${empty param.mpid ? 'reconstruction' : 'product'} ${empty param.mpid ? param.recon_id : param.mpid}"/></h2>
<table border="1">
<tr><th>Segmentation</th><th>Description</th><th>Notes</th></tr>
<c:forEach var="row" items="${tab_data.dataVector}">
<tr><td><a href="${action}segs&amp;step=load_a_seg&amp;seg_id=${row[0]}">${row[0]}</a></td><td><c:out value="${row[2]}"/></td><td><c:out value="${row[3]}"/></td></tr>
</c:forEach>
</table>
</body></html>
