/*
 * Integration tests of the ontology servlets: term search, term import from the ontology source or
 * as user-defined, and autocomplete over stored type names. A one-time setup starts the ontology
 * service and signs a test user in. It leaves that user's top-level bean in one static session
 * that every call shares, and it deletes rows earlier runs may have left, so import counts start
 * from zero. After all tests, cached ontology results whose query URL starts with the service
 * address are removed.
 */
package edu.ucsd.ncmir.openccdb.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.ucsd.ccdb.ontology.nif.client.datamodel.NIFClass;
import edu.ucsd.ncmir.ccdb.jpa.StructureTypes;
import edu.ucsd.ncmir.ccdb.jpa.SubcellularCompTypes;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.util.List;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.portlet.MockRenderResponse;

public class OntologyServletsTest
{
	/**
	 * Shared by all tests of the class; the import servlet needs the top-level bean stored in it,
	 * as the test without it shows.
	 */
	private static MockHttpSession session = new MockHttpSession();
	
	@BeforeClass
	public static void startOntoQuestAndSignIn() throws Exception
	{
		PortletTestSupport.startOntoQuest();
		PortletTestSupport bob = new PortletTestSupport("bob_i11");
		bob.view(new MockRenderResponse());
		session.setAttribute("LIFERAY_SHARED_dif_top_level_bean", bob.getTopLevelBean());
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		// Removes the imported and user-defined terms of previous runs, so the single-import check
		// below counts only this run's row.
		queries.executeUpdate("DELETE FROM structure_types WHERE structure_onto_id = 'birnlex_403' OR preferred_structure_name = 'spine neck i11'");
		queries.executeUpdate("DELETE FROM subcellular_comp_types WHERE preferred_subcellular_name = 'Spine apparatus i11'");
		queries.getTransaction().commit();
		queries.cleanUp();
	}
	
	@AfterClass
	public static void removeCachedResults() throws Exception
	{
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		// Here startOntoQuest supplies the address used as the prefix of the LIKE pattern, so just
		// the cache rows of this service are deleted.
		queries.executeUpdate("DELETE FROM nif_result_cache WHERE query_url LIKE '" + PortletTestSupport.startOntoQuest() + "%'");
		queries.getTransaction().commit();
		queries.cleanUp();
	}
	
	/**
	 * Builds a POST request on the shared session, serves it and returns the request, because the
	 * servlets leave their results as request attributes.
	 */
	private MockHttpServletRequest call(HttpServlet servlet, MockHttpServletResponse response, String... nameValues) throws Exception
	{
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "");
		request.setSession(session);
		PortletTestSupport.serve(servlet, request, response, nameValues);
		return(request);
	}
	
	@Test
	public void searchListsTheClassesOfTheStandIn() throws Exception
	{
		MockHttpServletResponse response = new MockHttpServletResponse();
		
		Vector<NIFClass> classes = (Vector<NIFClass>) call(new NIFSearchServlet(), response, "nif_term", "granule").getAttribute("nif_classes");
		
		assertEquals("/utils/nif_search_result_displayer.jsp", response.getForwardedUrl());
		// The search for granule is expected to give three classes in a fixed order; the label of
		// the first and the ontology name of the third are pinned.
		assertEquals(3, classes.size());
		assertEquals("Granule cell", classes.get(0).getLabel());
		assertEquals("birnlex_307", classes.get(2).getName());
	}
	
	@Test
	public void anEmptySearchTermGoesToTheErrorPage() throws Exception
	{
		MockHttpServletResponse response = new MockHttpServletResponse();
		
		MockHttpServletRequest request = call(new NIFSearchServlet(), response, "nif_term", "");
		
		// An empty term is not searched: the servlet forwards to the error page with the message
		// in the error_displayer attribute.
		assertEquals("/utils/error_displayer.jsp", response.getForwardedUrl());
		assertEquals("Invalid value for term (either null or empty)!", request.getAttribute("error_displayer"));
	}
	
	@Test
	public void importsANIFTermOnceThenFindsItByItsOntologyId() throws Exception
	{
		// Imports the same ontology id twice. Both passes must report the same label, and the
		// second must not add a row, which the count after the loop checks.
		for (int i = 0; i < 2; i++)
		{
			MockHttpServletResponse response = new MockHttpServletResponse();
			
			MockHttpServletRequest request = call(new ImportTermServlet(), response, "term_type", "structure", "src", "nif", "onto_name", "birnlex_403");
			
			assertEquals("/utils/ontology_terms_listing.jsp", response.getForwardedUrl());
			assertEquals("Dendritic spine", request.getAttribute("nif_result"));
		}
		Queries queries = new Queries(PortletTestSupport.UNIT);
		List<StructureTypes> imported = queries.executeQuery("SELECT s FROM StructureTypes s WHERE s.structureOntoId = 'birnlex_403'");
		queries.cleanUp();
		assertEquals(1, imported.size());
		assertEquals("Dendritic spine", imported.get(0).getPreferredStructureName());
		// Name and notes of the stored row come from the ontology, since the request gives only
		// the id.
		assertEquals("A small protrusion of a dendrite that holds a synapse.", imported.get(0).getNotes());
	}
	
	@Test
	public void importsAUserDefinedTermAndListsItWithTheOtherTypes() throws Exception
	{
		MockHttpServletResponse response = new MockHttpServletResponse();
		
		// With src ud the onto_name is the term itself and notes come from the request. The reply
		// lists every structure type in updated_data, so the new one is searched for by name.
		MockHttpServletRequest request = call(new ImportTermServlet(), response, "term_type", "structure", "src", "ud", "onto_name", "spine neck i11", "notes", "seen in CA1");
		
		assertEquals("spine neck i11", request.getAttribute("nif_result"));
		StructureTypes added = null;
		for (StructureTypes s : (List<StructureTypes>) request.getAttribute("updated_data"))
		{
			if ("spine neck i11".equals(s.getPreferredStructureName()))
			{  added = s;  }
		}
		assertEquals("seen in CA1", added.getNotes());
	}
	
	@Test
	public void anImportInASessionWithoutThePortalPageFails() throws Exception
	{
		try
		{
			// Uses a fresh request with no shared session, so the bean is absent. The servlet's
			// NullPointerException comes back wrapped in a ServletException whose message names
			// the exception and the servlet class.
			PortletTestSupport.serve(new ImportTermServlet(), new MockHttpServletRequest("POST", ""), new MockHttpServletResponse(), "term_type", "structure", "src", "ud", "onto_name", "spine neck i11");
			fail();
		}
		catch (ServletException e)
		{  assertTrue(e.getMessage(), e.getMessage().startsWith("java.lang.NullPointerException was thrown from " + ImportTermServlet.class.getName()));  }
	}
	
	@Test
	public void autocompleteCompletesATypeNameTypedInPart() throws Exception
	{
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		// The type is committed before the servlet runs so its query can find it.
		SubcellularCompTypes type = new SubcellularCompTypes(queries.getGeneralSequenceValue());
		type.setPreferredSubcellularName("Spine apparatus i11");
		queries.persist(type);
		queries.getTransaction().commit();
		queries.cleanUp();
		MockHttpServletResponse response = new MockHttpServletResponse();
		
		call(new NIFAutoCompleteServlet(), response, "type", "subcellular", "keywords", "Apparatus I11");
		
		// Keywords match part of the name regardless of case: Apparatus I11 finds Spine apparatus
		// i11. The hit comes back as one line of name, tab and a fixed second field.
		assertEquals("Spine apparatus i11\tjunk_value\n", response.getContentAsString());
	}
}
