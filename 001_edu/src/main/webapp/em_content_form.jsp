<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%-- EM imaging parameters: the page of iparams load for an EM product (emproduct); included by /params_init_form.jsp for a new record --%>
<c:set var="action" value="${sessionScope.LIFERAY_SHARED_dif_top_level_bean.portletActionURLPrefix}"/>
<c:if test="${!empty emproduct}"><p><a href="${action}retrieve_product">Product summary</a></p></c:if>
<h3>EM imaging parameters</h3>
<form method="post" action="${action}iparams">
<input type="hidden" name="f_action" value="save"/>
<input type="hidden" name="save_type" value="save_em"/>
<input type="hidden" name="step" value="${empty emproduct ? 'save_new' : 'save_edit'}"/>
<input type="hidden" name="emproduct_id" value="${emproduct.emproductId}"/>
Magnification <input name="magnification" value="${emproduct.magnification}"/>
Spot size (nm) <input name="spot_size" value="${emproduct.spotSizeValue}"/>
Accelerating voltage <input name="accelerating_voltage_value" value="${emproduct.acceleratingVoltageValue}"/>
<select name="accelerating_voltage_unit"><c:forEach var="unit" items="V,kV"><option ${unit == emproduct.acceleratingVoltageUnit.voltageUnit ? 'selected' : ''}>${unit}</option></c:forEach></select><br/>
Embedding medium <select name="embedding_medium_select"><option value="-1">none</option>
<c:forEach var="item" items="${embedding_medium}"><c:set var="id" value="${fn:substringBefore(item, '|')}"/>
<option value="${id}" ${id == emproduct.embeddingMedium.embeddingMediumId ? 'selected' : ''}><c:out value="${fn:substringAfter(item, '|')}"/></option></c:forEach></select><br/>
Energy filter: type <input name="energy_filter_type" value="<c:out value='${emproduct.energyFilterType}'/>"/>
dispersion <input name="energy_filter_dispersion" value="<c:out value='${emproduct.energyFilterDispersion}'/>"/>
slit <input name="energy_filter_slit" value="<c:out value='${emproduct.energyFilterSlit}'/>"/><br/>
Notes <input name="notes" value="<c:out value='${emproduct.notes}'/>"/>
<input type="submit" value="Save"/></form>
