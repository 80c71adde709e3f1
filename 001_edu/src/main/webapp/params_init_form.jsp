<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- iparams load for a product without imaging parameters: enter them either as EM or as LM parameters --%>
<p><a href="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}retrieve_product">Product summary</a></p>
<h2>Imaging parameters</h2>
<p>This product has no imaging parameters yet: enter them for electron (EM) or for light microscopy (LM).</p>
<jsp:include page="/em_content_form.jsp"/>
<jsp:include page="/lm_content_form.jsp"/>
