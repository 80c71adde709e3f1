<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the thumbnails of a product (ThumbnailsRetrieverServlet): each image set, the reconstructions made from it and their
segmentations (reconstruction key Integer.MIN_VALUE: segmentations made straight from the set) --%>
<c:set var="image" value="${pageContext.request.contextPath}/RetrieveImageFromDB?type=thumbnail&amp;src="/>
<html><body>
<h3>Thumbnails of product <c:out value="${param.mpid}"/></h3>
<c:forEach var="set" items="${requestScope[attribute_name]}">
<p>Image set ${set.key}: <img src="${image}image_sets&amp;pk=${set.key}" alt=""/></p>
<ul><c:forEach var="recon" items="${set.value}">
<li><c:if test="${recon.key != -2147483648}">Reconstruction ${recon.key}: <img src="${image}reconstructions&amp;pk=${recon.key}" alt=""/></c:if>
<c:forEach var="seg" items="${recon.value}">Segmentation ${seg}: <img src="${image}segmentation&amp;pk=${seg}" alt=""/> </c:forEach></li>
</c:forEach></ul>
</c:forEach>
</body></html>
