<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%-- the images directly in one folder of the upload (ShowRawImagesServlet: image_info_ids "id|file|1 if in the set"),
checked to be the set's images of this folder (2d_image add_to_imageset) --%>
<html><body>
<h3>Images in <c:out value="${param.folder}"/></h3>
<form method="post" action="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}2d_image">
<input type="hidden" name="step" value="add_to_imageset"/>
<input type="hidden" name="image_set_id" value="<c:out value='${param.iset_id}'/>"/>
<input type="hidden" name="select_method" value="<c:out value='${select_method}'/>"/>
<input type="hidden" name="folder" value="<c:out value='${param.folder}'/>"/>
<c:forEach var="image" items="${image_info_ids}"><c:set var="f" value="${fn:split(image, '|')}"/>
<p><input type="checkbox" name="selected_image_info" value="${f[0]}" ${f[2] == '1' ? 'checked' : ''}/>
<img src="${pageContext.request.contextPath}/RetrieveImageFromDB?src=image_info&amp;type=thumbnail&amp;pk=${f[0]}" alt=""/> <c:out value="${f[1]}"/></p>
</c:forEach>
<input type="submit" value="Make the checked images the set's images of this folder"/>
</form>
</body></html>
