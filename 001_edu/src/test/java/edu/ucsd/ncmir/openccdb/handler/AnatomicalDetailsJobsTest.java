/*
 * Drives the portlet's "ad" action for the anatomical details of a product. The prep step opens
 * the form with the tissue list and any saved details. The save step stores the details and
 * returns to the product summary. Each test opens a fresh product as a named user and saves
 * keywords ending in the product id, so every run makes new types. The tests cover saving and
 * editing, refusal to write one product's details over another's, and linking a type chosen from a
 * list when its keyword is empty.
 */
package edu.ucsd.ncmir.openccdb.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.ucsd.ncmir.ccdb.jpa.AnatomicalDetails;
import edu.ucsd.ncmir.ccdb.jpa.Tissues;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;
import edu.ucsd.ncmir.openccdb.bean.AnatomicalDetailsSectionBean;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.util.List;

import javax.portlet.PortletException;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockActionRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;

public class AnatomicalDetailsJobsTest
{
	/**
	 * The view is rendered first, as the portal does, and then retrieve_product opens the new
	 * product. After that the session's top-level bean holds it as the current product, which save
	 * reads.
	 */
	private PortletTestSupport openAProduct(String owner) throws Exception
	{
		PortletTestSupport user = new PortletTestSupport(owner);
		user.view(new MockRenderResponse());
		int mpid = PortletTestSupport.newProduct(PortletTestSupport.newExperiment(owner), owner).getMpid();
		user.action("retrieve_product", "mpid", mpid + "", "log", "y");
		return(user);
	}
	
	//the keywords name new types, once per product
	private MockActionRequest save(PortletTestSupport user, String tissueID, String organ, String... more) throws Exception
	{
		// Each keyword ends in the product id, giving names no earlier product used: for product
		// 812, organ "brain" becomes "brain 812".
		String mpid = user.getTopLevelBean().getCurrentProductID() + "";
		// medial_lateral is 1.5, while dorsal_ventral and anterior_posterior are left empty; the
		// test later expects the empty ones back as null, not zero.
		String[] fields = {"atlas_id", "-1", "tissues_select", tissueID, "system_keyword", "nervous system " + mpid,
			"organ_keyword", organ + " " + mpid, "region_keyword", "hippocampus " + mpid, "cell_keyword", "pyramidal cell " + mpid,
			"structure_keyword", "dendrite " + mpid, "medial_lateral", "1.5", "dorsal_ventral", "", "anterior_posterior", ""};
		// The extra pairs come after the fixed ones; a name that appears in both gives the action
		// two values for it.
		String[] all = new String[fields.length + more.length];
		System.arraycopy(fields, 0, all, 0, fields.length);
		System.arraycopy(more, 0, all, fields.length, more.length);
		return(user.action("ad", all));
	}
	
	@Test
	public void anatomicalDetailsAreSavedShownAndEdited() throws Exception
	{
		PortletTestSupport alice = openAProduct("alice_i9");
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		// A tissue made for this test and committed before the save, so its id can be sent in
		// tissues_select.
		Tissues tissue = new Tissues();
		tissue.setTissueId(queries.getGeneralSequenceValue());
		tissue.setTissueName("cortex of alice_i9");
		queries.persist(tissue);
		queries.getTransaction().commit();
		queries.cleanUp();
		
		MockActionRequest request = alice.action("ad", "step", "prep");
		assertEquals("/anatomical_details.jsp", alice.renderParameter("included_page"));
		// Before any save, prep sets the tissue list but no section bean.
		assertNull(request.getAttribute("anatomical_details_section_bean"));
		assertTrue(((List) request.getAttribute("tissues")).size() > 0);
		
		request = save(alice, tissue.getTissueId() + "", "brain", "step", "save", "notes", "first");
		assertEquals("/product_summary.jsp", alice.renderParameter("jspPage"));
		assertEquals(Boolean.TRUE, request.getAttribute("30_data"));
		
		request = alice.action("ad", "step", "prep");
		AnatomicalDetailsSectionBean bean = (AnatomicalDetailsSectionBean) request.getAttribute("anatomical_details_section_bean");
		String mpid = alice.getTopLevelBean().getCurrentProductID() + "";
		assertEquals("brain " + mpid, bean.getOrganPreferredName());
		assertEquals("dendrite " + mpid, bean.getStructurePreferredName());
		AnatomicalDetails details = bean.getAnatomicalDetails();
		// The string "1.5" comes back as a number, and the empty dorsal_ventral as null.
		assertEquals(1.5, details.getMedialLateral(), 0);
		assertNull(details.getDorsalVentral());
		assertEquals(tissue.getTissueId(), details.getTissueId().getTissueId());
		
		// Sending anatomical_detail_id edits the saved row: its id must stay the same while the
		// organ and notes change.
		save(alice, tissue.getTissueId() + "", "cerebellum", "step", "save", "notes", "second", "anatomical_detail_id", details.getAnatomicalDetailsId() + "");
		bean = (AnatomicalDetailsSectionBean) alice.action("ad", "step", "prep").getAttribute("anatomical_details_section_bean");
		assertEquals(details.getAnatomicalDetailsId(), bean.getAnatomicalDetails().getAnatomicalDetailsId());
		assertEquals("cerebellum " + mpid, bean.getOrganPreferredName());
		assertEquals("second", bean.getAnatomicalDetails().getNotes());
	}
	
	@Test
	public void theDetailsOfAnotherProductAreNotSavedOverTheOpenOne() throws Exception
	{
		// Bob saves first, so his product has a details row whose id Alice can send.
		PortletTestSupport bob = openAProduct("bob_i9");
		save(bob, "-1", "brain", "step", "save");
		AnatomicalDetailsSectionBean bean = (AnatomicalDetailsSectionBean) bob.action("ad", "step", "prep").getAttribute("anatomical_details_section_bean");
		assertNotNull(bean);
		
		PortletTestSupport alice = openAProduct("alice_i9");
		try
		{
			// Bob's details id is sent while Alice's product is open; the action must throw a
			// PortletException naming the mismatch rather than save.
			save(alice, "-1", "brain", "step", "save", "anatomical_detail_id", bean.getAnatomicalDetails().getAnatomicalDetailsId() + "");
			fail("the details belong to bob's product");
		}
		catch(PortletException e)
		{  assertTrue(e.getMessage(), e.getMessage().contains("are not associated with the current product"));  }
	}
	
	@Test
	public void aTypeChosenFromTheListWithoutAKeywordIsLinked() throws Exception
	{
		PortletTestSupport bob = openAProduct("bob_i9");
		save(bob, "-1", "brain", "step", "save");
		String chosen = "nervous system " + bob.getTopLevelBean().getCurrentProductID();
		
		PortletTestSupport alice = openAProduct("alice_i9");
		// System and organ keywords are empty while systems_select and organs_select name the
		// types Bob's save created, so Alice's details must link to those existing types.
		alice.action("ad", "step", "save", "atlas_id", "-1", "tissues_select", "-1", "system_keyword", "", "systems_select", chosen,
			"organ_keyword", "", "organs_select", "brain " + bob.getTopLevelBean().getCurrentProductID(), "region_keyword", "ca1",
			"cell_keyword", "granule cell", "structure_keyword", "axon");
		AnatomicalDetailsSectionBean bean = (AnatomicalDetailsSectionBean) alice.action("ad", "step", "prep").getAttribute("anatomical_details_section_bean");
		assertEquals(chosen, bean.getSystemPreferredName());
		assertEquals("brain " + bob.getTopLevelBean().getCurrentProductID(), bean.getOrganPreferredName());
	}
}
