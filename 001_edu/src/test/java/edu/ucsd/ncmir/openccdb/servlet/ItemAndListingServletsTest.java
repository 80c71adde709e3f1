/*
 * Integration tests driving the item and listing servlets through PortletTestSupport.serve. They
 * check both the HTML or forwarded result and the rows the servlets leave in the database. The
 * first test adds and edits a software entry and an algorithm, reading back the select list each
 * call returns. The second builds a product, an image set and a reconstruction with one
 * segmentation on each side, then lists segmentations by product and by reconstruction. Database
 * setup and checks go through Queries objects, each released with cleanUp once used.
 */
package edu.ucsd.ncmir.openccdb.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.ccdb.jpa.ImageSetsUsed;
import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.ccdb.jpa.Reconstructions;
import edu.ucsd.ncmir.ccdb.jpa.Segmentation;
import edu.ucsd.ncmir.ccdb.jpa.SegmentationSets;
import edu.ucsd.ncmir.ccdb.jpa.Software;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;
import edu.ucsd.ncmir.openccdb.util.Queries;


import javax.servlet.http.HttpServlet;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class ItemAndListingServletsTest
{
	/**
	 * Serves one request on a fresh response and returns that response; every caller writes
	 * nameValues as alternating parameter names and values.
	 */
	private static MockHttpServletResponse call(HttpServlet servlet, MockHttpServletRequest request, String... nameValues) throws Exception
	{  return(PortletTestSupport.serve(servlet, request, new MockHttpServletResponse(), nameValues));  }
	
	@Test
	public void softwareAndAlgorithmsAreAddedAndEditedAndTheFreshListComesBack() throws Exception
	{
		// Adding a software entry replies with the whole refreshed select list, not just the new
		// option; the version carries angle brackets so the reply shows them escaped.
		String reply = call(new ItemOperationsServlet(), new MockHttpServletRequest("POST", "/ItemOperationsServlet"), "item_type", "software", "event", "new", "sw", "IMOD i9", "version", "4.<1>").getContentAsString();
		assertTrue(reply, reply.startsWith("<select name=\"recon_software\">"));
		assertTrue(reply, reply.contains("\">IMOD i9 4.&lt;1&gt;</option>"));
		
		// Cuts the new row's id out of the reply: if the reply holds <option value="123"> before
		// the new text, the first substring ends in value="123 and the part after its last quote
		// is 123.
		String softwareID = reply.substring(0, reply.indexOf("\">IMOD i9 4.&lt;1&gt;"));
		softwareID = softwareID.substring(softwareID.lastIndexOf('"') + 1);
		reply = call(new ItemOperationsServlet(), new MockHttpServletRequest("POST", "/ItemOperationsServlet"), "item_type", "software", "event", "edit", "sw_id", softwareID, "sw", "IMOD i9", "version", "4.11").getContentAsString();
		assertTrue(reply, reply.contains("<option value=\"" + softwareID + "\">IMOD i9 4.11</option>"));
		Queries queries = new Queries(PortletTestSupport.UNIT);
		// Reads the row back by its id to confirm the stored version changed, not only the
		// rendered option.
		assertEquals("4.11", ((Software) queries.find(Software.class, softwareID)).getSoftwareVersion());
		queries.cleanUp();
		
		// An edit with an empty sw_id is expected to fail with status 500.
		assertEquals(500, call(new ItemOperationsServlet(), new MockHttpServletRequest("POST", "/ItemOperationsServlet"), "item_type", "software", "event", "edit", "sw_id", "", "sw", "IMOD i9", "version", "4.12").getStatus());
		
		// Algorithms reply with their own select list, each option reading description, then " --
		// ", then notes.
		reply = call(new ItemOperationsServlet(), new MockHttpServletRequest("POST", "/ItemOperationsServlet"), "item_type", "recon_algorithm", "event", "new", "alg", "wbp", "desc", "weighted back-projection i9", "notes", "R-weighted").getContentAsString();
		assertTrue(reply, reply.startsWith("<select name=\"algorithm_select\">"));
		assertTrue(reply, reply.contains("\">weighted back-projection i9 -- R-weighted</option>"));
	}
	
	/**
	 * Persists a segmentation set tied to the given image set or reconstruction (the callers pass
	 * null for the other) and one segmentation under it carrying desc. The set is persisted first
	 * because the segmentation refers to it. Both ids come from the general sequence, and the
	 * caller must already have begun the transaction that commits them.
	 */
	private static void newSegmentation(Queries queries, ImageSets imageSet, Reconstructions recon, String desc)
	{
		SegmentationSets segmentationSet = new SegmentationSets();
		segmentationSet.setSegmentationSetId(queries.getGeneralSequenceValue());
		segmentationSet.setImageSetId(imageSet);
		segmentationSet.setReconId(recon);
		queries.persist(segmentationSet);
		Segmentation seg = new Segmentation();
		seg.setSegId(queries.getGeneralSequenceValue());
		seg.setSegmentationSetId(segmentationSet);
		seg.setSegDesc(desc);
		queries.persist(seg);
	}
	
	@Test
	public void theSegmentationsOfAProductOrAReconstructionAreListed() throws Exception
	{
		MicroscopyProducts product = PortletTestSupport.newProduct(PortletTestSupport.newExperiment("alice_i9"), "alice_i9");
		Queries queries = new Queries(PortletTestSupport.UNIT);
		// All test rows go in one transaction, committed before any servlet runs so the servlets'
		// own queries can see them.
		queries.getTransaction().begin();
		ImageSets imageSet = new ImageSets();
		imageSet.setImageSetId(queries.getGeneralSequenceValue());
		imageSet.setMproductId((MicroscopyProducts) queries.find(MicroscopyProducts.class, product.getMpid()));
		queries.persist(imageSet);
		Reconstructions recon = new Reconstructions();
		recon.setReconId(queries.getGeneralSequenceValue());
		queries.persist(recon);
		// The only link from the reconstruction to the product is this ImageSetsUsed row, so the
		// product listing can reach the reconstruction's segmentation only through it.
		ImageSetsUsed used = new ImageSetsUsed();
		used.setId(queries.getGeneralSequenceValue());
		used.setImageSetId(imageSet);
		used.setReconId(recon);
		queries.persist(used);
		newSegmentation(queries, null, recon, "of the recon");
		newSegmentation(queries, imageSet, null, "of the image set");
		queries.getTransaction().commit();
		queries.cleanUp();
		
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/DataSectionListingServlet");
		// Listing by product id finds both segmentations, with the image set's row first and the
		// description in column 2.
		MockHttpServletResponse response = call(new DataSectionListingServlet(), request, "mpid", product.getMpid() + "", "psn", "alice_i9", "section", "30");
		assertEquals("/utils/display_sectional_listing.jsp", response.getForwardedUrl());
		DefaultTableModel tab = (DefaultTableModel) request.getAttribute("tab_data");
		assertEquals(2, tab.getRowCount());
		assertEquals("of the image set", tab.getValueAt(0, 2));
		assertEquals("of the recon", tab.getValueAt(1, 2));
		
		request = new MockHttpServletRequest("GET", "/DataSectionListingServlet");
		// Listing by reconstruction id gives only the segmentation made on the reconstruction.
		call(new DataSectionListingServlet(), request, "recon_id", recon.getReconId() + "", "psn", "alice_i9", "section", "30");
		tab = (DefaultTableModel) request.getAttribute("tab_data");
		assertEquals(1, tab.getRowCount());
		assertEquals("of the recon", tab.getValueAt(0, 2));
		
		request = new MockHttpServletRequest("GET", "/DataSectionListingServlet");
		// Without psn the servlet forwards to the message page instead of the listing, and the
		// message shows the missing value as (null).
		response = call(new DataSectionListingServlet(), request, "mpid", product.getMpid() + "", "section", "30");
		assertEquals("display_message.jsp", response.getForwardedUrl());
		assertEquals("Invalid value for psn (null)!", request.getAttribute("message"));
	}
}
