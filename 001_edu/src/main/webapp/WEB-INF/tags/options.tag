<%@ tag body-content="empty" trimDirectiveWhitespaces="true" %>
<%@ attribute name="items" required="true" type="java.util.Collection" %>
<%@ attribute name="selected" required="false" type="java.lang.Object" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%-- the options of a drop-down list from its "value|label" entries, the selected value chosen; -1 is no choice --%>
<option value="-1">Choose an option</option>
<c:forEach var="o" items="${items}"><c:set var="v" value="${fn:substringBefore(o, '|')}"/>
<option value="<c:out value="${v}"/>" ${v == selected ? 'selected' : ''}><c:out value="${fn:substringAfter(o, '|')}"/></option></c:forEach>
