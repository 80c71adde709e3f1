/*
 * Exercises the sp portlet action as alice_i10 through each of its sp_action values, checking the
 * JSP chosen and the request attributes each one sets. The save helper creates a protocol through
 * save_protocol and returns the saved entity from the protocol attribute, so later steps can use
 * its id. Protocol steps are written straight to the database and joined to a protocol through
 * StepsInProtocol rows; retrieve_protocol then reads them back.
 */
package edu.ucsd.ncmir.openccdb.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.ccdb.jpa.SpProtocolSteps;
import edu.ucsd.ncmir.ccdb.jpa.SpProtocols;
import edu.ucsd.ncmir.ccdb.jpa.StepsInProtocol;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.util.List;
import java.util.Vector;

import javax.portlet.PortletException;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockActionRequest;

//the sp action: list, new, save, open and apply specimen preparation protocols
public class SpecimenPreparationJobsTest
{
	/**
	 * Each call builds a new PortletTestSupport for alice_i10, so no test reuses another's object.
	 */
	private PortletTestSupport alice() throws Exception
	{  return(new PortletTestSupport("alice_i10"));  }
	
	/**
	 * protocol_type is sent twice, filled_cell and other, so one save carries two types. No
	 * protocol_id is sent, so each call makes a new protocol.
	 */
	private SpProtocols save(PortletTestSupport user, String name) throws Exception
	{  return((SpProtocols) user.action("sp", "sp_action", "save_protocol", "protocol_name", name, "notes", "n", "protocol_type", "filled_cell", "protocol_type", "other").getAttribute("protocol"));  }
	
	@Test
	public void showAllListsEveryProtocol() throws Exception
	{
		PortletTestSupport alice = alice();
		SpProtocols protocol = save(alice, "listed_i10");
		
		// The listing may also hold protocols saved by other tests, so the loop searches for the
		// matching row instead of checking a count.
		DefaultTableModel list = (DefaultTableModel) alice.action("sp", "sp_action", "show_all").getAttribute("protocol_list");
		
		assertEquals("/sp/protocols_listing.jsp", alice.renderParameter("jspPage"));
		boolean found = false;
		for (int i = 0; i < list.getRowCount(); i++)
		{  found |= list.getValueAt(i, 0).equals(protocol.getProtocolId() + "") && list.getValueAt(i, 1).equals("listed_i10");  }
		assertTrue(found);
	}
	
	@Test
	public void newProtocolOpensTheEmptyForm() throws Exception
	{
		PortletTestSupport alice = alice();
		
		MockActionRequest request = alice.action("sp", "sp_action", "new_protocol");
		
		// A new protocol is marked by is_new_protocol together with the new-protocol navigation
		// file.
		assertEquals(Boolean.TRUE, request.getAttribute("is_new_protocol"));
		assertEquals("/sp/nav_new_protocol.jsp", request.getAttribute("menu_file"));
		assertEquals("/sp/sp_main.jsp", alice.renderParameter("jspPage"));
	}
	
	@Test
	public void saveProtocolPersistsANewOneThenResetsTheTypesOfAnExistingOne() throws Exception
	{
		PortletTestSupport alice = alice();
		int id = save(alice, "saved_i10").getProtocolId();
		
		// Sending protocol_id makes this an update. With only correlation given, the earlier
		// filled_cell and other flags become FALSE rather than being kept.
		alice.action("sp", "sp_action", "save_protocol", "protocol_id", id + "", "protocol_name", "renamed_i10", "protocol_type", "correlation");
		
		assertEquals("/sp/sp_main.jsp", alice.renderParameter("jspPage"));
		// Reads the protocol back through its own Queries to check what was stored.
		Queries queries = new Queries(PortletTestSupport.UNIT);
		SpProtocols saved = (SpProtocols) queries.find(SpProtocols.class, id);
		queries.cleanUp();
		assertEquals("renamed_i10", saved.getProtocolName());
		assertEquals(Boolean.FALSE, saved.getFilledCellType());
		assertEquals(Boolean.FALSE, saved.getOtherType());
		assertEquals(Boolean.TRUE, saved.getCorrelatedLmEmType());
	}
	
	@Test
	public void retrieveProtocolGivesItsStepsInOrder() throws Exception
	{
		PortletTestSupport alice = alice();
		SpProtocols protocol = save(alice, "stepped_i10");
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		// Two steps with orders 1 and 2, each joined to the protocol by its own StepsInProtocol
		// row. Every id is taken from the general sequence.
		for (int i = 1; i <= 2; i++)
		{
			SpProtocolSteps step = new SpProtocolSteps();
			step.setStepId(queries.getGeneralSequenceValue());
			step.setStepOrder(i);
			step.setNotes("step " + i);
			queries.persist(step);
			StepsInProtocol link = new StepsInProtocol();
			link.setStepInProtocolId(queries.getGeneralSequenceValue());
			link.setProtocolId(protocol);
			link.setStepId(step);
			queries.persist(link);
		}
		queries.getTransaction().commit();
		queries.cleanUp();
		
		MockActionRequest request = alice.action("sp", "sp_action", "retrieve_protocol", "protocol_id", protocol.getProtocolId() + "");
		
		// The steps come back as a List in step order, step 1 first.
		List<SpProtocolSteps> steps = (List<SpProtocolSteps>) request.getAttribute("protocol_steps");
		assertEquals(2, steps.size());
		assertEquals("step 1", steps.get(0).getNotes());
		assertEquals("step 2", steps.get(1).getNotes());
		// An existing protocol gets the existing-protocol navigation file instead of the
		// new-protocol one.
		assertEquals("/sp/nav_existing_protocol.jsp", request.getAttribute("menu_file"));
		assertEquals("/sp/sp_main.jsp", alice.renderParameter("jspPage"));
	}
	
	@Test
	public void applyProtocolOffersTheProductsOfTheOpenProductsProject() throws Exception
	{
		PortletTestSupport alice = alice();
		SpProtocols protocol = save(alice, "applied_i10");
		MicroscopyProducts product = PortletTestSupport.newProduct(PortletTestSupport.newExperiment("alice_i10"), "alice_i10");
		// The current product is set directly on the top-level bean, without retrieve_product,
		// before apply_protocol is called.
		alice.getTopLevelBean().setCurrentProductID(product.getMpid());
		
		MockActionRequest request = alice.action("sp", "sp_action", "apply_protocol", "protocol_id", protocol.getProtocolId() + "");
		
		List<MicroscopyProducts> products = (List<MicroscopyProducts>) request.getAttribute("viewalbe_products");
		// Exactly one product is offered: the one just made, which is the only product of its new
		// experiment.
		assertEquals(1, products.size());
		assertEquals(product.getMpid(), products.get(0).getMpid());
		assertTrue(((List) request.getAttribute("projects_list")).size() > 0);
		assertEquals("/sp/apply_protocol.jsp", alice.renderParameter("jspPage"));
	}
	
	@Test
	public void anEmptySpActionIsRefused() throws Exception
	{
		try
		{
			// A sp_action of a single space is refused like an invalid value.
			alice().action("sp", "sp_action", " ");
			fail();
		}
		catch (PortletException e)
		{  assertTrue(e.getMessage().contains("invalid value for sp_action"));  }
	}
}
