<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- a message of the file upload tool, with the way back --%>
<p><c:out value="${message}"/></p>
<c:if test="${!empty go_back_URL}"><p><a href="${go_back_URL}">Back</a></p></c:if>
