<%-- the specimen descriptions of the open product: a placeholder, the portlet gives it no data (included by /my_product_container.jsp) --%>
<p>The specimen descriptions are not available yet.</p>
