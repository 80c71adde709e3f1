<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- serial section series parameters: a record of ExistingProductTypesServlet (risp_object), or included by /product_types.jsp (serial_data after a load) --%>
<c:set var="prod_type" value="serial"/>
<c:set var="risp" value="${empty risp_object ? serial_data : risp_object}"/>
<%@ include file="/utils/product_type_form_head.jspf" %>
Description <input name="serial_desc" value="<c:out value='${risp.descriptions}'/>"/>
Z resolution <input name="z_resolution_value" value="${risp.ZResolutionValue}"/>
<select name="z_resolution_unit"><c:forEach var="unit" items="nm,um,mm"><option ${unit == risp.ZResolutionUnit.thicknessUnit ? 'selected' : ''}>${unit}</option></c:forEach></select><br/>
Cutting plane <input name="cutting_plane" value="<c:out value='${risp.cuttingPlane}'/>"/>
Notes <input name="serial_notes" value="<c:out value='${risp.notes}'/>"/>
<input type="submit" value="Save"/></form>
