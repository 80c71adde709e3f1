<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- mosaic parameters: a record of ExistingProductTypesServlet (risp_object), or included by /product_types.jsp (mosaic_data after a load) --%>
<c:set var="prod_type" value="mosaic"/>
<c:set var="risp" value="${empty risp_object ? mosaic_data : risp_object}"/>
<%@ include file="/utils/product_type_form_head.jspf" %>
Name <input name="mosaic_name" value="<c:out value='${risp.name}'/>"/>
X tiles <input name="x_tiles" value="${risp.maxX}"/> Y tiles <input name="y_tiles" value="${risp.maxY}"/><br/>
Description <input name="mosaic_desc" value="<c:out value='${risp.descriptions}'/>"/>
Notes <input name="mosaic_notes" value="<c:out value='${risp.notes}'/>"/>
<input type="submit" value="Save"/></form>
