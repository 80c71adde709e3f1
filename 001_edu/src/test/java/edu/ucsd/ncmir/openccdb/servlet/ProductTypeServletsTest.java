/*
 * Integration tests of product type parameters on an image set. ProductTypeOperationsServlet saves
 * new or edited entries, and ExistingProductTypesServlet lists them by image set or opens one for
 * editing; the portlet path of the same form is exercised alongside. Each test creates a fresh
 * product with an image set for a test user and puts that user's top-level bean in the session
 * before any servlet call. Failures are checked both as messages on a page and as thrown
 * ServletExceptions.
 */
package edu.ucsd.ncmir.openccdb.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.ucsd.ncmir.ccdb.jpa.RawImageSetParams;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;

import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.portlet.MockActionRequest;

public class ProductTypeServletsTest
{
	/**
	 * An instance field, so each test method, run by JUnit on its own instance, starts with an
	 * empty session.
	 */
	private MockHttpSession session = new MockHttpSession();
	
	@Test
	public void savesAProductTypeListsItAndReopensItForEditing() throws Exception
	{
		PortletTestSupport carol = new PortletTestSupport("carol_i7");
		String setID = carol.retrieveNewProductWithImageSet("carol_i7");
		session.setAttribute("LIFERAY_SHARED_dif_top_level_bean", carol.getTopLevelBean());
		
		// Saves a new through-focus entry; empty notes are accepted.
		MockHttpServletRequest request = call(new ProductTypeOperationsServlet(), "f_action", "save", "prod_type", "through_focus", "step", "save_new",
			"image_set_id", setID, "through_focus_desc", "focus", "z_step", "0.5", "through_focus_notes", "");
		assertEquals("Your data has successfully been saved!", request.getAttribute("message"));
		request = call(new ExistingProductTypesServlet(), "action", "list", "image_set_id", setID);
		// The list is a map from an integer key to entries; the saved entry is read from key 5 of
		// that map.
		List<RawImageSetParams> focus = ((LinkedHashMap<Integer, List<RawImageSetParams>>) request.getAttribute("prod_type_list")).get(5);
		// The z step is stored normalized: 0.5 entered comes back as 500.0, matched exactly with
		// delta 0.
		assertEquals(500.0, focus.get(0).getZStepNormalizedValue(), 0);
		// Editing by param_id puts the stored object in risp_object and forwards to the
		// through-focus form.
		request = call(new ExistingProductTypesServlet(), "action", "edit", "param_id", focus.get(0).getId() + "");
		assertEquals("focus", ((RawImageSetParams) request.getAttribute("risp_object")).getDescriptions());
		assertEquals("/utils/through_focus_series_form.jsp", ((MockHttpServletResponse) request.getAttribute("response")).getForwardedUrl());
		// Edits the same entry through the portlet action path, setting z step 0.75, and then
		// loads it back through that path.
		carol.action("product_types", "f_action", "save", "prod_type", "through_focus", "step", "save_edit", "param_id", focus.get(0).getId() + "",
			"through_focus_desc", "focus", "z_step", "0.75", "through_focus_notes", "");
		MockActionRequest loaded = carol.action("product_types", "f_action", "load_for_type", "prod_type", "through_focus", "param_id", focus.get(0).getId() + "");
		assertTrue(PortletTestSupport.render("/utils/through_focus_series_form.jsp", "through_focus_data", loaded.getAttribute("through_focus_data")).contains("name=\"z_step\" value=\"0.75\""));
		request = call(new ExistingProductTypesServlet(), "action", "edit", "param_id", focus.get(0).getId() + "");
		// After that portlet save, the servlet's edit still renders z step 0.5 in the form; the
		// test pins this as well as the 0.75 the portlet load shows.
		assertTrue(PortletTestSupport.render("/utils/through_focus_series_form.jsp", "risp_object", request.getAttribute("risp_object")).contains("name=\"z_step\" value=\"0.5\""));
		// A servlet edit with an empty z step is accepted, and the new description shows in the
		// next listing.
		call(new ProductTypeOperationsServlet(), "f_action", "save", "prod_type", "through_focus", "step", "save_edit", "param_id", focus.get(0).getId() + "",
			"image_set_id", setID, "through_focus_desc", "refocused", "z_step", "", "through_focus_notes", "");
		request = call(new ExistingProductTypesServlet(), "action", "list", "image_set_id", setID);
		assertEquals("refocused", ((LinkedHashMap<Integer, List<RawImageSetParams>>) request.getAttribute("prod_type_list")).get(5).get(0).getDescriptions());
	}
	
	@Test
	public void savesATiltSeriesWithAnEmptyIncrementAndShowsASaveThatFails() throws Exception
	{
		PortletTestSupport carol = new PortletTestSupport("carol_i7");
		String setID = carol.retrieveNewProductWithImageSet("carol_i7");
		session.setAttribute("LIFERAY_SHARED_dif_top_level_bean", carol.getTopLevelBean());
		
		// A tilt series with an empty increment saves successfully.
		MockHttpServletRequest request = call(new ProductTypeOperationsServlet(), "f_action", "save", "prod_type", "tilt", "step", "save_new",
			"image_set_id", setID, "tilt_desc", "tilt", "min_angle", "-60", "max_angle", "60", "tilt_increment", "", "tilt_notes", "");
		assertEquals("Your data has successfully been saved!", request.getAttribute("message"));
		request = call(new ExistingProductTypesServlet(), "action", "list", "image_set_id", setID);
		RawImageSetParams tilt = ((LinkedHashMap<Integer, List<RawImageSetParams>>) request.getAttribute("prod_type_list")).get(6).get(0);
		// The empty increment is stored as null, not zero, and the entry sits under key 6.
		assertNull(tilt.getTiltAngleIncrement());
		// A non-numeric max angle fails the edit. The NumberFormatException is reported in the
		// message, and the servlet forwards to the operations message page instead of throwing.
		request = call(new ProductTypeOperationsServlet(), "f_action", "save", "prod_type", "tilt", "step", "save_edit", "param_id", tilt.getId() + "",
			"image_set_id", setID, "tilt_desc", "tilt", "min_angle", "-60", "max_angle", "sixty", "tilt_increment", "2", "tilt_notes", "");
		assertTrue((String) request.getAttribute("message"), ((String) request.getAttribute("message")).contains("NumberFormatException"));
		assertEquals("/utils/product_type_ops_message.jsp", ((MockHttpServletResponse) request.getAttribute("response")).getForwardedUrl());
		try
		{
			// An empty param_id on edit is not turned into a message: the NumberFormatException
			// reaches the caller inside a ServletException.
			call(new ExistingProductTypesServlet(), "action", "edit", "param_id", "");
			fail();
		}
		catch (ServletException e)
		{  assertTrue(e.getMessage(), e.getMessage().contains("NumberFormatException"));  }
	}
	
	/**
	 * Serves one POST request on the test's session. The response is stored as the request
	 * attribute response, so callers get both from the returned request.
	 */
	private MockHttpServletRequest call(HttpServlet servlet, String... nameValues) throws Exception
	{
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/");
		request.setSession(session);
		MockHttpServletResponse response = new MockHttpServletResponse();
		request.setAttribute("response", response);
		PortletTestSupport.serve(servlet, request, response, nameValues);
		return(request);
	}
}
