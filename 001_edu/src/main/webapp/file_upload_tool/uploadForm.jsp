<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the display image to upload for the record ftype/pkid; its thumbnail is made from it --%>
<form method="post" enctype="multipart/form-data"
	action="${pageContext.request.contextPath}/FileUploadToolServlet?event=upload&amp;ftype=<c:out value='${param.ftype}'/>&amp;pkid=<c:out value='${param.pkid}'/>">
<p>Display image <input type="file" name="image_file"/> <input type="submit" value="Upload"/></p>
</form>
