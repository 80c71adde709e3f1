<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the portlet's frame: navigation, the panel title and the included page (render parameters after an action, request attributes after doView) --%>
<c:set var="action" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}"/>
<c:set var="included_page" value="${empty param.included_page ? requestScope.included_page : param.included_page}"/>
<c:set var="panel_title" value="${empty param.panel_title ? requestScope.panel_title : param.panel_title}"/>
<p>
<a href="${action}show_datasets">My favorites</a> |
<a href="${action}show_datasets&amp;filter=my_datasets">My own datasets</a> |
My viewable datasets (<a href="${action}show_datasets&amp;filter=my_viewables&amp;p_filter=my_projects">my projects</a>,
<a href="${action}show_datasets&amp;filter=my_viewables&amp;p_filter=all_projects">all projects</a>) |
All datasets (<a href="${action}show_datasets&amp;filter=all&amp;p_filter=my_projects">my projects</a>,
<a href="${action}show_datasets&amp;filter=all&amp;p_filter=all_projects">all projects</a>) |
<a href="${action}show_projects">All projects</a> |
<a href="${action}show_my_projects">My projects</a> |
<a href="${action}dataset_lookup&amp;step=init">Dataset lookup</a> |
<a href="${action}sp&amp;sp_action=show_all">Specimen preparation protocols</a>
</p>
<h2><c:out value="${panel_title}"/></h2>
<c:if test="${!empty included_page}"><jsp:include page="${included_page}"/></c:if>
