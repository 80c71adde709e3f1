/*
 * Walks the recons and segs portlet actions as alice_i9 through reconstructions and segmentations
 * built on one image set, checking the database as well as the handler's request attributes. Each
 * test first calls openAProductWithAnImageSet, which fills the alice and imageSetID fields. The
 * query helpers then read rows tied to that set by id. The recons steps are called in the order
 * the handler's session state needs: prep_product or prep_set, then save_init naming the section
 * type, then save_new, or load_recon followed by save_edit. The segs steps follow the same pattern
 * with prep_new_seg, load_a_seg and save_edit.
 */
package edu.ucsd.ncmir.openccdb.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.ccdb.jpa.Reconstructions;
import edu.ucsd.ncmir.ccdb.jpa.Segmentation;
import edu.ucsd.ncmir.ccdb.jpa.SegmentationSets;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.util.List;
import java.util.Map;

import javax.portlet.PortletException;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockActionRequest;
import org.springframework.mock.web.portlet.MockActionResponse;
import org.springframework.mock.web.portlet.MockRenderResponse;

public class ReconsSegsJobsTest
{
	//alice_i9 with her product open, which has the named image set imageSetID
	private PortletTestSupport alice = null;
	/**
	 * Taken from the general sequence in openAProductWithAnImageSet; it stays 0 until that has
	 * run.
	 */
	private int imageSetID = 0;
	
	private void openAProductWithAnImageSet() throws Exception
	{
		alice = new PortletTestSupport("alice_i9");
		alice.view(new MockRenderResponse());
		MicroscopyProducts product = PortletTestSupport.newProduct(PortletTestSupport.newExperiment("alice_i9"), "alice_i9");
		// The image set is written straight to the database in its own transaction and committed
		// before retrieve_product, so the portlet can find it when the product is opened.
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		ImageSets imageSet = new ImageSets();
		imageSet.setImageSetId(imageSetID = queries.getGeneralSequenceValue());
		imageSet.setSetName("set of " + product.getMpid());
		imageSet.setOriginalSet(false);
		// The product is looked up again through this Queries instead of using the object returned
		// by newProduct, so the reference comes from the same Queries that persists the set.
		imageSet.setMproductId((MicroscopyProducts) queries.find(MicroscopyProducts.class, product.getMpid()));
		queries.persist(imageSet);
		queries.getTransaction().commit();
		queries.cleanUp();
		// Opening the product makes it alice's current product, which the later recons and segs
		// actions and getCurrentProductID rely on.
		alice.action("retrieve_product", "mpid", product.getMpid() + "", "log", "y");
	}
	
	/**
	 * Uses a fresh Queries for each query and cleans it up before returning, so each read in a
	 * test has its own.
	 */
	private static List executeQuery(String query) throws Exception
	{
		Queries queries = new Queries(PortletTestSupport.UNIT);
		List list = queries.executeQuery(query);
		queries.cleanUp();
		return(list);
	}
	
	/**
	 * Reconstructions are reached through the ImageSetsUsed link rows for the set and ordered by
	 * recon id. In the second test this puts the first one saved at index 0, ahead of the second.
	 */
	private List<Reconstructions> reconsOfTheImageSet() throws Exception
	{  return(executeQuery("SELECT isu.reconId FROM ImageSetsUsed isu WHERE isu.imageSetId.imageSetId = " + imageSetID + " ORDER BY isu.reconId.reconId"));  }
	
	@Test
	public void aReconstructionIsStartedFromTheImageSetSavedLoadedAndEdited() throws Exception
	{
		openAProductWithAnImageSet();
		
		MockActionRequest request = alice.action("recons", "step", "prep_product");
		assertEquals("/recons_init.jsp", alice.renderParameter("included_page"));
		// prep_product offers the product's image sets, and the first one is the set made above.
		assertEquals(imageSetID, ((ImageSets) ((List) request.getAttribute("image_sets")).get(0)).getImageSetId().intValue());
		
		// save_init with section_type recon and the chosen set ids opens the recon form and keeps
		// the ids for the save_new that follows.
		request = alice.action("recons", "step", "save_init", "section_type", "recon", "image_set_ids", imageSetID + "");
		assertEquals("/recon_form.jsp", alice.renderParameter("included_page"));
		assertEquals(imageSetID, ((List) request.getAttribute("image_sets_used")).get(0));
		
		// vscale_x is given while vdim_x is empty; the recon date is sent as yyyy-MM-dd.
		alice.action("recons", "step", "save_new", "voxel_scale_select", "um", "vscale_x", "2.5", "vdim_x", "", "recon_date", "2011-05-04", "notes", "first notes");
		assertEquals("/product_summary.jsp", alice.renderParameter("jspPage"));
		// Index 0 is safe here because the set has exactly one reconstruction at this point.
		Reconstructions recon = reconsOfTheImageSet().get(0);
		assertEquals("first notes", recon.getReconDesc());
		
		request = alice.action("recons", "step", "load_recon", "recon_id", recon.getReconId() + "");
		assertEquals("/recon_form.jsp", alice.renderParameter("included_page"));
		assertEquals(recon.getReconId(), ((Reconstructions) request.getAttribute("recon_bean")).getReconId());
		// save_edit with voxel_scale_select -1 leads to a null getVoxelScaleX, as the assertions
		// below expect.
		alice.action("recons", "step", "save_edit", "recon_id", recon.getReconId() + "", "voxel_scale_select", "-1", "notes", "edited notes");
		
		List<Reconstructions> recons = reconsOfTheImageSet();
		// A size of 1 shows the edit updated the loaded reconstruction instead of adding a second
		// one.
		assertEquals(1, recons.size());
		assertEquals("edited notes", recons.get(0).getReconDesc());
		assertNull(recons.get(0).getVoxelScaleX());
	}
	
	@Test
	public void aReconstructionStartedAfterLoadingAnotherIsANewOne() throws Exception
	{
		openAProductWithAnImageSet();
		alice.action("recons", "step", "save_init", "section_type", "recon", "image_set_ids", imageSetID + "");
		alice.action("recons", "step", "save_new", "voxel_scale_select", "-1", "notes", "first");
		// A reconstruction is now loaded in the session. The prep_set below must leave it behind
		// so that the next save_new creates a new row.
		alice.action("recons", "step", "load_recon", "recon_id", reconsOfTheImageSet().get(0).getReconId() + "");
		
		MockActionRequest request = alice.action("recons", "step", "prep_set", "image_set_id", imageSetID + "");
		assertEquals("/recon_form.jsp", alice.renderParameter("included_page"));
		// recons_list holds the one reconstruction already made from the set.
		assertEquals(1, ((List) request.getAttribute("recons_list")).size());
		alice.action("recons", "step", "save_new", "voxel_scale_select", "-1", "notes", "second");
		
		List<Reconstructions> recons = reconsOfTheImageSet();
		assertEquals(2, recons.size());
		assertEquals("first", recons.get(0).getReconDesc());
		assertEquals("second", recons.get(1).getReconDesc());
	}
	
	@Test
	public void aSegmentationOfTheReconstructionIsSavedLoadedAndEdited() throws Exception
	{
		openAProductWithAnImageSet();
		alice.action("recons", "step", "save_init", "section_type", "recon", "image_set_ids", imageSetID + "");
		alice.action("recons", "step", "save_new", "voxel_scale_select", "-1", "notes", "recon");
		String reconID = reconsOfTheImageSet().get(0).getReconId() + "";
		
		// prep_new_seg puts the recon id back on the request as a String for the segmentation
		// form.
		MockActionRequest request = alice.action("segs", "step", "prep_new_seg", "recon_id", reconID);
		assertEquals("/seg_form_content.jsp", alice.renderParameter("jspPage"));
		assertEquals(reconID, request.getAttribute("recon_id"));
		// is_manual_seg yes is stored as Boolean.TRUE and no as Boolean.FALSE, as the checks below
		// show.
		alice.action("segs", "step", "save_new", "recon_id", reconID, "seg_desc", "mitochondria", "is_manual_seg", "yes", "seg_algorithms_select", "-1");
		assertEquals("/product_summary.jsp", alice.renderParameter("jspPage"));
		// Segmentations are found through their segmentation set's reconstruction.
		List<Segmentation> segs = executeQuery("SELECT s FROM Segmentation s WHERE s.segmentationSetId.reconId.reconId = " + reconID);
		assertEquals(1, segs.size());
		assertEquals(Boolean.TRUE, segs.get(0).getIsManual());
		
		String segID = segs.get(0).getSegId() + "";
		request = alice.action("segs", "step", "load_a_seg", "seg_id", segID);
		assertEquals("/seg_form_content.jsp", alice.renderParameter("jspPage"));
		assertEquals(segID, request.getAttribute("pk_value"));
		// save_edit sends no seg_id, so it changes the segmentation loaded just before by
		// load_a_seg.
		alice.action("segs", "step", "save_edit", "seg_desc", "cristae", "is_manual_seg", "no");
		
		segs = executeQuery("SELECT s FROM Segmentation s WHERE s.segmentationSetId.reconId.reconId = " + reconID);
		assertEquals(1, segs.size());
		assertEquals("cristae", segs.get(0).getSegDesc());
		assertEquals(Boolean.FALSE, segs.get(0).getIsManual());
		
		// Loading a segmentation and then preparing a new one must drop the loaded one. The
		// save_new after it then adds vesicles beside cristae, giving 2 rows rather than
		// overwriting.
		alice.action("segs", "step", "load_a_seg", "seg_id", segID);
		alice.action("segs", "step", "prep_new_seg", "recon_id", reconID);
		alice.action("segs", "step", "save_new", "recon_id", reconID, "seg_desc", "vesicles", "is_manual_seg", "yes");
		assertEquals(2, executeQuery("SELECT s FROM Segmentation s WHERE s.segmentationSetId.reconId.reconId = " + reconID + " AND s.segDesc IN ('cristae', 'vesicles')").size());
	}
	
	@Test
	public void aMissingReconstructionIdGivesTheHandlersMessage() throws Exception
	{
		openAProductWithAnImageSet();
		try
		{
			// load_recon is called without recon_id, and the handler's message names the null
			// value.
			alice.action("recons", "step", "load_recon");
			fail("no recon id was given");
		}
		catch(PortletException e)
		{  assertTrue(e.getMessage(), e.getMessage().contains("invalid value of recon id (null)!"));  }
	}
	
	@Test
	public void aMosaicStartedAfterPreparingAnImageSetIsAMosaic() throws Exception
	{
		openAProductWithAnImageSet();
		alice.action("recons", "step", "prep_set", "image_set_id", imageSetID + "");
		// This save_init sends no image_set_ids; the set comes from the prep_set before it.
		alice.action("recons", "step", "save_init", "section_type", "mosaic");
		alice.action("recons", "step", "save_new", "voxel_scale_select", "-1", "notes", "mosaic");
		
		// No link row ties the set itself to any reconstruction. Yet exactly one link row among
		// the product's image sets points at the reconstruction described as mosaic.
		assertEquals(0, reconsOfTheImageSet().size());
		assertEquals(1, executeQuery("SELECT isu FROM ImageSetsUsed isu WHERE isu.reconId.reconDesc = 'mosaic' AND isu.imageSetId.mproductId.mpid = "
			+ alice.getTopLevelBean().getCurrentProductID()).size());
	}
	
	//a segmentation set of the image set with one segmentation, as made directly from the set
	private int newSegmentationOfTheImageSet() throws Exception
	{
		// The segmentation set and its one segmentation are made in one transaction, with both ids
		// from the general sequence. The set points at the image set and has no reconstruction.
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		SegmentationSets set = new SegmentationSets();
		set.setSegmentationSetId(queries.getGeneralSequenceValue());
		set.setImageSetId((ImageSets) queries.find(ImageSets.class, imageSetID));
		queries.persist(set);
		Segmentation seg = new Segmentation();
		seg.setSegId(queries.getGeneralSequenceValue());
		seg.setSegmentationSetId(set);
		queries.persist(seg);
		queries.getTransaction().commit();
		queries.cleanUp();
		return(seg.getSegId());
	}
	
	@Test
	public void aSegmentationOfTheImageSetShowsTheSet() throws Exception
	{
		openAProductWithAnImageSet();
		MockActionRequest request = alice.action("segs", "step", "load_a_seg", "seg_id", newSegmentationOfTheImageSet() + "");
		// For a segmentation made straight from a set, load_a_seg lists that set in
		// image_sets_used.
		assertEquals(imageSetID, ((ImageSets) ((List) request.getAttribute("image_sets_used")).get(0)).getImageSetId().intValue());
	}
	
	@Test
	public void allSegmentationsOfTheProductAreListed() throws Exception
	{
		openAProductWithAnImageSet();
		alice.action("recons", "step", "save_init", "section_type", "recon", "image_set_ids", imageSetID + "");
		alice.action("recons", "step", "save_new", "voxel_scale_select", "-1", "notes", "recon");
		Integer reconID = reconsOfTheImageSet().get(0).getReconId();
		alice.action("segs", "step", "prep_new_seg", "recon_id", reconID + "");
		alice.action("segs", "step", "save_new", "recon_id", reconID + "", "seg_desc", "mitochondria", "is_manual_seg", "yes");
		// The direct segmentation is made after the one on the reconstruction, so the product now
		// has one segmentation of each kind.
		int segID = newSegmentationOfTheImageSet();
		
		// loadAllSegmentations is called directly rather than through the portlet, with a
		// hand-built request that shares alice's session and names the product in prod_id.
		MockActionRequest request = new MockActionRequest("segs");
		request.setSession(alice.session);
		request.addParameter("prod_id", alice.getTopLevelBean().getCurrentProductID() + "");
		Queries queries = new Queries(PortletTestSupport.UNIT);
		// The handler is given alice's top-level bean and an open Queries, and this test cleans up
		// the Queries afterwards.
		new SegmentationHandler().loadAllSegmentations(request, new MockActionResponse(), alice.getTopLevelBean(), queries);
		queries.cleanUp();
		// Direct segmentations come back as a list. Those on reconstructions come in a map keyed
		// by recon id, here one entry holding one segmentation.
		assertEquals(segID, ((Segmentation) ((List) request.getAttribute("direct_segs_list")).get(0)).getSegId().intValue());
		assertEquals(1, ((List) ((Map) request.getAttribute("segs_list")).get(reconID)).size());
	}
}
