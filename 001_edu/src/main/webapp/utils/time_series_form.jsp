<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- time series parameters: a record of ExistingProductTypesServlet (risp_object), or included by /product_types.jsp (time_data after a load) --%>
<c:set var="prod_type" value="time"/>
<c:set var="risp" value="${empty risp_object ? time_data : risp_object}"/>
<%@ include file="/utils/product_type_form_head.jspf" %>
Frame count <input name="frame_count" value="${risp.frameCount}"/>
Frame interval <input name="frame_interval_value" value="${risp.frameIntervalValue}"/>
<select name="frame_interval_unit"><c:forEach var="unit" items="ms,s,min,h"><option ${unit == risp.frameIntervalUnit.timeUnit ? 'selected' : ''}>${unit}</option></c:forEach></select>
Stimulation interval <input name="stimulation_interval_value" value="${risp.stimulationIntervalValue}"/>
<select name="stimulation_interval_unit"><c:forEach var="unit" items="ms,s,min,h"><option ${unit == risp.stimulationIntervalUnit.timeUnit ? 'selected' : ''}>${unit}</option></c:forEach></select><br/>
Type <input name="time_series_type" value="<c:out value='${risp.timeSeriesType}'/>"/>
Description <input name="time_desc" value="<c:out value='${risp.descriptions}'/>"/>
Notes <input name="time_notes" value="<c:out value='${risp.notes}'/>"/>
<input type="submit" value="Save"/></form>
