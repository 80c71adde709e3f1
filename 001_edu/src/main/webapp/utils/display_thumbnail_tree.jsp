<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the thumbnail tree of a product (ThumbnailTreeServlet get_tree): its image sets, their reconstructions and those
segmentations, each node loaded from ThumbnailTreeServlet get_nodes --%>
<c:set var="servlets" value="${pageContext.request.contextPath}"/>
<html><body>
<h3>Thumbnails of product <c:out value="${param.mpid}"/></h3>
<ul id="product"></ul>
<script>
// get_nodes answers ['label|pk|section|thumbnail URL', ...] (the label HTML-escaped, the URL null when there is no
// thumbnail); a node's section names its children
function openNode(list, query) {
	var xhr = new XMLHttpRequest();
	xhr.open("GET", "${servlets}/ThumbnailTreeServlet?action=get_nodes&" + query);
	xhr.onload = function() {
		var text = xhr.responseText;
		var nodes = (text.length > 4) ? text.substring(2, text.length - 2).split("','") : [];
		for (var i = 0; i < nodes.length; i++) {
			var f = nodes[i].split("|");
			var li = list.appendChild(document.createElement("li"));
			var img = li.appendChild(document.createElement("img"));
			img.src = (f[3] != "null") ? f[3] : "${servlets}/images/thumbnail_na.jpg";
			li.insertAdjacentHTML("beforeend", " " + f[0]);
			openNode(li.appendChild(document.createElement("ul")), "section=" + f[2] + "&pk_value=" + f[1]);
		}
	};
	xhr.send();
}
openNode(document.getElementById("product"), "section=product&mpid=<c:out value='${param.mpid}'/>");
</script>
</body></html>
