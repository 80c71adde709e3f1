<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- DataSectionListingServlet: the message for a missing parameter --%>
<html><body><p><c:out value="${message}"/></p></body></html>
