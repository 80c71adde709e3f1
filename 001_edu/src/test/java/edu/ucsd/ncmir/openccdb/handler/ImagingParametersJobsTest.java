/*
 * Drives the iparams portlet action as user bob_i7 on two new products of one experiment, checking
 * that each save and load lands on the expected JSP and returns the saved entity. The load calls
 * carry no product id. Which form they open therefore follows the last retrieve_product: EM
 * parameters for the first product and LM parameters for the second.
 */
package edu.ucsd.ncmir.openccdb.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.ucsd.ncmir.ccdb.jpa.Emproduct;
import edu.ucsd.ncmir.ccdb.jpa.Experiment;
import edu.ucsd.ncmir.ccdb.jpa.LmProduct;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;

import javax.portlet.PortletException;

import org.junit.Test;

public class ImagingParametersJobsTest
{
	@Test
	public void savesEMParametersForOneProductAndLMParametersForAnotherAndLoadsEachInItsForm() throws Exception
	{
		PortletTestSupport bob = new PortletTestSupport("bob_i7");
		Experiment experiment = PortletTestSupport.newExperiment("bob_i7");
		String em = PortletTestSupport.newProduct(experiment, "bob_i7").getMpid() + "";
		String lm = PortletTestSupport.newProduct(experiment, "bob_i7").getMpid() + "";
		bob.action("retrieve_product", "mpid", em, "log", "y");
		// With no parameters saved yet for the product, load goes to the init form rather than an
		// EM or LM content form.
		bob.action("iparams", "f_action", "load");
		assertEquals("/params_init_form.jsp", bob.renderParameter("jspPage"));
		
		// save_type picks the EM entity. step save_new with an empty emproduct_id asks for a new
		// row, and the energy filter fields may be sent empty.
		bob.action("iparams", "f_action", "save", "save_type", "save_em", "step", "save_new", "emproduct_id", "", "magnification", "20000",
			"spot_size", "5", "accelerating_voltage_value", "300", "accelerating_voltage_unit", "kV", "embedding_medium_select", "-1",
			"energy_filter_type", "none", "energy_filter_dispersion", "", "energy_filter_slit", "", "notes", "em notes");
		assertEquals("/product_summary.jsp", bob.renderParameter("jspPage"));
		Emproduct emproduct = (Emproduct) bob.action("iparams", "f_action", "load").getAttribute("emproduct");
		assertEquals("/em_content_form.jsp", bob.renderParameter("jspPage"));
		// The voltage comes back normalized: 300 with unit kV gives 300 × 1000 = 300000.0,
		// compared with zero tolerance.
		assertEquals(300000.0, emproduct.getAcceleratingVoltageNormalizedValue(), 0);
		
		// Opening the second product changes which product the following save and load apply to,
		// so the same iparams load now yields an LM form.
		bob.action("retrieve_product", "mpid", lm, "log", "y");
		bob.action("iparams", "f_action", "save", "save_type", "save_lm", "step", "save_new", "lmproduct_id", "", "coverslips_select", "-1",
			"lens_select", "-1", "lens_magnification", "63", "numerical_aperature", "1.4", "immersion_medium_select", "-1",
			"mounting_medium_select", "-1", "refractive_index", "1.5", "notes", "lm notes");
		LmProduct lmproduct = (LmProduct) bob.action("iparams", "f_action", "load").getAttribute("lmproduct");
		assertEquals("/lm_content_form.jsp", bob.renderParameter("jspPage"));
		// getLensMagnification returns an Integer, so the expected value is boxed to compare by
		// equals.
		assertEquals(Integer.valueOf(63), lmproduct.getLensMagnification());
	}
	
	@Test
	public void refusesToSaveParametersWithoutAStep() throws Exception
	{
		try
		{
			// step is left out, so the handler throws a PortletException whose message ends with
			// the null value it was given.
			new PortletTestSupport("bob_i7").action("iparams", "f_action", "save", "save_type", "save_lm", "lens_magnification", "63");
			fail();
		}
		catch (PortletException e)
		{  assertTrue(e.getMessage(), e.getMessage().endsWith("invalid value for step (null)!"));  }
	}
}
