<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- tilt series parameters: a record of ExistingProductTypesServlet (risp_object), or included by /product_types.jsp (tilt_data after a load) --%>
<c:set var="prod_type" value="tilt"/>
<c:set var="risp" value="${empty risp_object ? tilt_data : risp_object}"/>
<%@ include file="/utils/product_type_form_head.jspf" %>
Description <input name="tilt_desc" value="<c:out value='${risp.descriptions}'/>"/><br/>
Minimum angle <input name="min_angle" value="${risp.minAngle}"/> Maximum angle <input name="max_angle" value="${risp.maxAngle}"/>
Increment <input name="tilt_increment" value="${risp.tiltAngleIncrement}"/> (all three numbers)<br/>
Notes <input name="tilt_notes" value="<c:out value='${risp.notes}'/>"/>
<input type="submit" value="Save"/></form>
