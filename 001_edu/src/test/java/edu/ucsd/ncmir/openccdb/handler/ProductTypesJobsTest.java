/*
 * Exercises the product_types portlet action as alice_i7 on a new product with one image set. It
 * saves mosaic, time and tilt parameter rows against that set, lists them per type and loads one
 * back by id. The listings come back as DefaultTableModel request attributes. Column 0 of each row
 * holds the row id as a String and column 1 a name, and that id is what load_for_type takes as
 * param_id.
 */
package edu.ucsd.ncmir.openccdb.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.ucsd.ncmir.ccdb.jpa.RawImageSetParams;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;

import javax.portlet.PortletException;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockActionRequest;

public class ProductTypesJobsTest
{
	@Test
	public void savesTwoProductTypesOfAnImageSetListsThemAndLoadsOne() throws Exception
	{
		PortletTestSupport alice = new PortletTestSupport("alice_i7");
		String setID = alice.retrieveNewProductWithImageSet("alice_i7");
		
		// prod_type names the kind of row and image_set_id ties it to the set; only the fields for
		// that kind are sent.
		alice.action("product_types", "f_action", "save", "prod_type", "mosaic", "step", "save_new", "image_set_id", setID,
			"mosaic_name", "big mosaic", "x_tiles", "3", "y_tiles", "4", "mosaic_desc", "tiles", "mosaic_notes", "");
		// The stimulation interval value is sent empty while its unit is still given.
		alice.action("product_types", "f_action", "save", "prod_type", "time", "step", "save_new", "image_set_id", setID, "frame_count", "100",
			"frame_interval_value", "2", "frame_interval_unit", "min", "stimulation_interval_value", "", "stimulation_interval_unit", "s",
			"time_series_type", "calcium", "time_desc", "every two minutes", "time_notes", "");
		
		// load_for_product is called without any product or set id, so what it lists comes from
		// alice's session state after the two saves.
		MockActionRequest listed = alice.action("product_types", "f_action", "load_for_product");
		assertEquals("/my_product_container.jsp", alice.renderParameter("jspPage"));
		assertEquals("/product_types.jsp", alice.renderParameter("included_page"));
		DefaultTableModel mosaics = (DefaultTableModel) listed.getAttribute("mosaic_list");
		DefaultTableModel times = (DefaultTableModel) listed.getAttribute("time_list");
		// One row per list shows that the mosaic and time saves each landed in their own list and
		// neither was duplicated.
		assertEquals(1, mosaics.getRowCount());
		assertEquals("big mosaic", mosaics.getValueAt(0, 1));
		assertEquals(1, times.getRowCount());
		// Row 0, column 0 of the time list is passed straight back as param_id, together with the
		// matching prod_type.
		MockActionRequest loaded = alice.action("product_types", "f_action", "load_for_type", "prod_type", "time", "param_id", (String) times.getValueAt(0, 0));
		// The interval is normalized to seconds: 2 with unit min gives 2 × 60 = 120.0.
		assertEquals(120.0, ((RawImageSetParams) loaded.getAttribute("time_data")).getFrameIntervalNormalizedValue(), 0);
	}
	
	@Test
	public void savesATiltSeriesWithAnEmptyAngleAsNone() throws Exception
	{
		PortletTestSupport alice = new PortletTestSupport("alice_i7");
		String setID = alice.retrieveNewProductWithImageSet("alice_i7");
		
		// min_angle is set while max_angle and tilt_increment are empty, to check that empty
		// numeric fields are stored as null rather than zero or an error.
		MockActionRequest saved = alice.action("product_types", "f_action", "save", "prod_type", "tilt", "step", "save_new", "image_set_id", setID,
			"tilt_desc", "single axis", "min_angle", "-60", "max_angle", "", "tilt_increment", "", "tilt_notes", "");
		// The save's own request already carries the updated tilt list, so the new row's id is
		// read from its row 0 without a separate listing call.
		String tiltID = (String) ((DefaultTableModel) saved.getAttribute("tilt_list")).getValueAt(0, 0);
		RawImageSetParams tilt = (RawImageSetParams) alice.action("product_types", "f_action", "load_for_type", "prod_type", "tilt", "param_id", tiltID).getAttribute("tilt_data");
		assertEquals(-60.0, tilt.getMinAngle(), 0);
		assertNull(tilt.getMaxAngle());
		assertNull(tilt.getTiltAngleIncrement());
	}
	
	@Test
	public void refusesToSaveWithoutAProductType() throws Exception
	{
		try
		{
			// prod_type is missing entirely, so the handler refuses with a message ending in
			// prod_type is null!.
			new PortletTestSupport("alice_i7").action("product_types", "f_action", "save", "step", "save_new", "survey_desc", "overview");
			fail();
		}
		catch (PortletException e)
		{  assertTrue(e.getMessage(), e.getMessage().endsWith("prod_type is null!"));  }
	}
}
