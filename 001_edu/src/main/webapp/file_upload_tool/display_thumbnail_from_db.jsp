<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the file upload tool (FileUploadToolServlet): the thumbnail of the record (thumbnail_url) and the included page --%>
<html><body>
<p><img src="${thumbnail_url}" alt="no thumbnail yet"/></p>
<c:if test="${!empty included_page}"><jsp:include page="${included_page}"/></c:if>
</body></html>
