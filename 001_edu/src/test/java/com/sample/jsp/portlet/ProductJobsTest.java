/*
 * Integration tests for the portlet's product actions, all run as alice_i6 through
 * PortletTestSupport. The constructor runs again for each test method, as JUnit makes a new
 * instance per test, so every test gets a fresh experiment and product with a new mpid. rows reads
 * the database back through a short-lived Queries, and assertFails checks that an action throws
 * PortletException whose message contains the expected text. The user names carry no run suffix,
 * so rows from earlier runs can share these users, and the queries narrow by mpid.
 */
package com.sample.jsp.portlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.util.Arrays;
import java.util.List;

import javax.portlet.PortletException;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockActionRequest;

//the product jobs of JSPPortlet: favourites, check-out, dataset lookup, open, to-do list, close, product information
public class ProductJobsTest
{
	/**
	 * Already wrapped in SQL single quotes so it can be spliced straight into the WHERE clauses
	 * below.
	 */
	private static final String EMAIL = "'alice_i6@example.org'";
	
	private PortletTestSupport alice = null;
	private String mpid = null;
	
	public ProductJobsTest() throws Exception
	{
		alice = new PortletTestSupport("alice_i6");
		mpid = PortletTestSupport.newProduct(PortletTestSupport.newExperiment("alice_i6"), "alice_i6").getMpid() + "";
	}
	
	/**
	 * Native query results follow JPA: a single-column query yields plain values, a multi-column
	 * one yields Object[] rows, as the assertions expect.
	 */
	private static List rows(String sql) throws Exception
	{
		Queries queries = new Queries(PortletTestSupport.UNIT);
		List list = queries.executeNativeQuery(sql);
		queries.cleanUp();
		return(list);
	}
	
	private void assertFails(String message, String action, String... nameValues) throws Exception
	{
		try
		{
			// fail sits inside the try but throws AssertionError, which the PortletException catch
			// does not catch, so an action that succeeds still fails the test.
			alice.action(action, nameValues);
			fail(action + " did not fail");
		}
		catch(PortletException e)
		{  assertTrue(e.getMessage(), e.getMessage().contains(message));  }
	}
	
	@Test
	public void addsFavouritesOfTheUserAndRemovesOnlyHis() throws Exception
	{
		String other = PortletTestSupport.newProduct(PortletTestSupport.newExperiment("alice_i6"), "alice_i6").getMpid() + "";
		// Limiting to these two mpids keeps earlier favourites of alice_i6 out of the comparison;
		// ORDER BY matches the order of the expected list.
		String favourites = "SELECT mpid FROM my_favorites WHERE portal_user_id = " + EMAIL + " AND mpid IN (" + mpid + "," + other + ") ORDER BY mpid";
		
		alice.action("action_on_products", "fm.select.option", "add_to_my_fav", "checked_products", mpid, "checked_products", other);
		assertEquals(Arrays.asList(new Integer(mpid), new Integer(other)), rows(favourites));
		assertEquals("/view_projects_products.jsp", alice.renderParameter("included_page"));
		
		// bob_i6 favourites the same product so that the removal below can be shown to touch
		// alice's row only.
		new PortletTestSupport("bob_i6").action("action_on_products", "fm.select.option", "add_to_my_fav", "checked_products", mpid);
		alice.action("action_on_products", "fm.select.option", "remove_from_my_fav", "checked_products", mpid);
		assertEquals(Arrays.asList(new Integer(other)), rows(favourites));
		assertEquals(1, rows("SELECT mpid FROM my_favorites WHERE portal_user_id = 'bob_i6@example.org' AND mpid = " + mpid).size());
		assertEquals("/view.jsp", alice.renderParameter("jspPage"));
	}
	
	@Test
	public void addingOrRemovingFavouritesWithNoProductCheckedChangesNothing() throws Exception
	{
		String favourites = "SELECT mpid FROM my_favorites WHERE portal_user_id = " + EMAIL + " AND mpid = " + mpid;
		
		// With no checked_products parameter, adding must insert nothing yet still route back to
		// the listing page.
		alice.action("action_on_products", "fm.select.option", "add_to_my_fav", "filter", "my_favs");
		assertEquals(0, rows(favourites).size());
		assertEquals("/view_projects_products.jsp", alice.renderParameter("included_page"));
		alice.action("action_on_products", "fm.select.option", "add_to_my_fav", "checked_products", mpid);
		// Removing with nothing checked leaves the favourite added just before, so the count stays
		// at 1.
		alice.action("action_on_products", "fm.select.option", "remove_from_my_fav", "filter", "my_favs");
		assertEquals(1, rows(favourites).size());
	}
	
	@Test
	public void opensAProductFirstWithAnAccessLogThenWithoutOne() throws Exception
	{
		String log = "SELECT s.status_id, d.portal_user_name FROM dif_log_product_access d JOIN product_status s ON s.product_status_id = d.product_status_id WHERE s.product_id = " + mpid;
		String uploads = "SELECT session_string FROM ccdb_upload_session WHERE email_address = " + EMAIL + " AND mpid = " + mpid;
		// Without log=y, the first open of the product is refused with this message.
		assertFails("There must be some logging for this dataset", "retrieve_product", "mpid", mpid);
		
		MockActionRequest request = alice.action("retrieve_product", "mpid", mpid, "log", "y");
		assertEquals("/product_summary.jsp", alice.renderParameter("jspPage"));
		assertEquals(Boolean.FALSE, request.getAttribute("50_data"));
		// A new product has no saved to-do list, so the attribute is the empty string.
		assertEquals("", request.getAttribute("my_to_do_list"));
		List access = rows(log);
		assertEquals(1, access.size());
		// The access log is reached through product_status; one row is expected, with status_id 10
		// and alice's e-mail as the user name.
		assertEquals(Arrays.asList(10, "alice_i6@example.org"), Arrays.asList((Object[]) access.get(0)));
		// The upload session row stored for this open carries the session string the top-level
		// bean now holds.
		assertEquals(Arrays.asList(alice.getTopLevelBean().getUploadSessionString()), rows(uploads));
		
		// A second retrieve_product with no parameters reopens the current product without
		// logging: the log count stays at 1 while a second upload session row appears.
		alice.action("retrieve_product");
		assertEquals(1, rows(log).size());
		assertEquals(2, rows(uploads).size());
	}
	
	@Test
	public void savesTheToDoListOnTheLatestAccessLog() throws Exception
	{
		alice.action("retrieve_product", "mpid", mpid, "log", "y");
		
		// The to-do list is saved against the access log of the product opened above, and the next
		// logged open reads it back.
		MockActionRequest request = alice.action("to_do_list", "my_to_do_list", "stain the sections");
		assertEquals("Your to-do list has been successfully saved!", request.getAttribute("my_to_do_list_message"));
		assertEquals("/product_summary.jsp", alice.renderParameter("jspPage"));
		assertEquals(Arrays.asList("stain the sections"), rows("SELECT d.my_to_do_list FROM dif_log_product_access d JOIN product_status s ON s.product_status_id = d.product_status_id WHERE s.product_id = " + mpid));
		assertEquals("stain the sections", alice.action("retrieve_product", "mpid", mpid, "log", "y").getAttribute("my_to_do_list"));
	}
	
	@Test
	public void checksAnOpenProductOutOnlyOnce() throws Exception
	{
		alice.action("retrieve_product", "mpid", mpid, "log", "y");
		
		// The first check_out marks the product checked out; a second one on the same product must
		// fail with the "checked out before" message.
		alice.action("action_on_products", "fm.select.option", "check_out", "mpid", mpid);
		assertEquals(Arrays.asList(Boolean.TRUE), rows("SELECT is_checked_out FROM product_status WHERE product_id = " + mpid));
		assertEquals("/product_summary.jsp", alice.renderParameter("jspPage"));
		assertFails("has been checked out before", "action_on_products", "fm.select.option", "check_out", "mpid", mpid);
	}
	
	@Test
	public void looksADatasetUpByImageBasenameOrProductID() throws Exception
	{
		// init lists the image basenames, and the product made in the constructor is expected
		// under image_ followed by its mpid.
		assertTrue(((List) alice.action("dataset_lookup", "step", "init").getAttribute("image_basenames")).contains("image_" + mpid));
		assertEquals("/dataset_lookup.jsp", alice.renderParameter("included_page"));
		
		List found = (List) alice.action("dataset_lookup", "step", "search", "imagebasename", "image_" + mpid).getAttribute("products_list");
		assertEquals(new Integer(mpid), ((MicroscopyProducts) found.get(0)).getMpid());
		assertEquals("/dataset_lookup_result.jsp", alice.renderParameter("included_page"));
		// The same product is found by basename and by product ID, each search sending the result
		// to the result page.
		found = (List) alice.action("dataset_lookup", "step", "search", "productid", mpid).getAttribute("products_list");
		assertEquals(new Integer(mpid), ((MicroscopyProducts) found.get(0)).getMpid());
		// An unknown product ID such as -1 gives an empty list rather than an error.
		assertTrue(((List) alice.action("dataset_lookup", "step", "search", "productid", "-1").getAttribute("products_list")).isEmpty());
	}
	
	@Test
	public void closesTheProductBackToTheFavourites() throws Exception
	{
		alice.action("retrieve_product", "mpid", mpid, "log", "y");
		
		MockActionRequest request = alice.action("close_product");
		// Closing sets the current product ID to Integer.MIN_VALUE and clears the product
		// information held by the bean.
		assertEquals(Integer.MIN_VALUE, alice.getTopLevelBean().getCurrentProductID());
		assertNull(alice.getTopLevelBean().getMicroscopyProductInfo());
		assertEquals("my_favs", request.getAttribute("view_filter"));
		assertEquals("/view_projects_products.jsp", alice.renderParameter("included_page"));
	}
	
	@Test
	public void showsTheProductInformationAndTheSpecimenDescriptions() throws Exception
	{
		alice.action("retrieve_product", "mpid", mpid, "log", "y");
		
		MockActionRequest request = alice.action("product_info");
		assertEquals(new Integer(mpid), ((MicroscopyProducts) request.getAttribute("product_object")).getMpid());
		assertEquals("/my_product_container.jsp", alice.renderParameter("jspPage"));
		assertEquals("/product_info.jsp", alice.renderParameter("included_page"));
		// specimen_desc works on the product opened above and only switches the included page.
		alice.action("specimen_desc");
		assertEquals("/specimen_desc.jsp", alice.renderParameter("included_page"));
	}
	
	@Test
	public void theStubJobsShowTheirPages() throws Exception
	{
		// Placeholder actions are still routed, each one only selecting its own page.
		alice.action("not_implemented");
		assertEquals("/utils/not_implemented_yet.jsp", alice.renderParameter("jspPage"));
		alice.action("testAction", "form_action", "anything");
		assertEquals("/test_jsp.jsp", alice.renderParameter("jspPage"));
	}
}
