<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the page of the portlet's test action: a form posting testAction with form_action --%>
<form method="post" action="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}testAction">
<p>The test action ran. <input type="text" name="form_action"/> <input type="submit" value="Run it again"/></p>
</form>
