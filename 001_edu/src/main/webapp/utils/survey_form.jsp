<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- survey parameters: a record of ExistingProductTypesServlet (risp_object), or included by /product_types.jsp (survey_data after a load) --%>
<c:set var="prod_type" value="survey"/>
<c:set var="risp" value="${empty risp_object ? survey_data : risp_object}"/>
<%@ include file="/utils/product_type_form_head.jspf" %>
Description <input name="survey_desc" value="<c:out value='${risp.descriptions}'/>"/>
Notes <input name="survey_notes" value="<c:out value='${risp.notes}'/>"/>
<input type="submit" value="Save"/></form>
