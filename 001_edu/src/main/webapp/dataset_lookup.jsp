<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- look a dataset up by its image basename or by its product id (included by /view.jsp) --%>
<c:set var="action" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}"/>
<form method="post" action="${action}dataset_lookup">
<input type="hidden" name="step" value="search"/>
<p>Image basename: <select name="imagebasename">
<c:forEach var="name" items="${image_basenames}"><option value="<c:out value="${name}"/>"><c:out value="${name}"/></option></c:forEach>
</select> <input type="submit" value="Look up"/></p>
</form>
<form method="post" action="${action}dataset_lookup">
<input type="hidden" name="step" value="search"/>
<p>Product id: <input type="text" name="productid"/> <input type="submit" value="Look up"/></p>
</form>
