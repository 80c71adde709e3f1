<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- through-focus series parameters: a record of ExistingProductTypesServlet (risp_object), or included by /product_types.jsp (through_focus_data after a load);
     the portlet keeps the z step as maxZ, the servlet as zStepValue in um: each form shows its own --%>
<c:set var="prod_type" value="through_focus"/>
<c:set var="risp" value="${empty risp_object ? through_focus_data : risp_object}"/>
<%@ include file="/utils/product_type_form_head.jspf" %>
Description <input name="through_focus_desc" value="<c:out value='${risp.descriptions}'/>"/>
Z step (um) <input name="z_step" value="${empty risp_object ? risp.maxZ : risp.ZStepValue}"/>
Notes <input name="through_focus_notes" value="<c:out value='${risp.notes}'/>"/>
<input type="submit" value="Save"/></form>
