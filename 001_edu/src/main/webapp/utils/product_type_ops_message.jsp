<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- ProductTypeOperationsServlet after a save: its message, and the way back to the records of the image set --%>
<p><c:out value="${message}"/></p>
<p><a href="${pageContext.request.contextPath}/ExistingProductTypesServlet?action=list&amp;image_set_id=<c:out value='${image_set_id}'/>">Product types of image set <c:out value="${image_set_id}"/></a></p>
