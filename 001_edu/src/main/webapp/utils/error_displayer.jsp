<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the error of a servlet: error_displayer (NIFSearchServlet) or error_message (ThumbnailsRetrieverServlet) --%>
<html><body>
<p>Error: <c:out value="${empty error_displayer ? error_message : error_displayer}"/></p>
</body></html>
