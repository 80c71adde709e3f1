/*
 * Tests the NIF ontology client against a local OntoQuest server and the Postgres database. Class
 * setup starts the server, loads the database settings and opens one connection that all tests
 * share. Each test calls the client with that connection. Class teardown deletes the cache rows
 * whose query URL begins with the server's address, then closes the connection.
 */
package edu.ucsd.ccdb.ontology.nif.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import edu.ucsd.ccdb.ontology.nif.client.datamodel.NIFClass;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;

public class NIFClientTest
{
	/**
	 * Base URL from startOntoQuest; teardown uses it as a LIKE prefix so that only rows cached for
	 * this server are removed.
	 */
	private static String ontoquestURL = null;
	/**
	 * Shared by every test and opened only after readConfig has loaded the properties file.
	 */
	private static Connection c = null;
	
	// the stand-in stays up for the whole test run: Constants keeps the address it first reads
	@BeforeClass
	public static void startOntoQuestAndConnect() throws Exception
	{
		ontoquestURL = PortletTestSupport.startOntoQuest();
		new DBService().readConfig("src/main/webapp/WEB-INF/config/PostgresDBConnectionInfo.properties");
		c = DBService.getConnection();
	}
	
	@AfterClass
	public static void removeCachedResults() throws Exception
	{
		c.createStatement().executeUpdate("delete from nif_result_cache where query_url like '" + ontoquestURL + "%'");
		c.close();
	}
	
	@Test
	public void searchListsTheMatchingClassesThenAnswersFromTheCache() throws Exception
	{
		// The query string is the concept search prefix plus the term; the update below matches
		// the same string as the cache key.
		String query = Constants.conceptSearchPrefix + "purkinje";
		
		Vector<NIFClass> classes = CommonXMLUtil.getNIFClasses(query, c);
		
		assertEquals(2, classes.size());
		assertEquals("Purkinje cell layer", classes.get(0).getLabel());
		assertEquals("birnlex_302", classes.get(1).getName());
		assertEquals("Purkinje neuron", classes.get(1).getSynonymV().get(0));
		assertEquals("Neuron", classes.get(1).getPropertyV().get(0).getValue());
		
		// Rewrites the stored XML in the database; if the second call still returned the server's
		// label, it was not reading from the cache.
		PreparedStatement ps = c.prepareStatement("update nif_result_cache set result_xml = replace(result_xml, 'Purkinje cell layer', 'cached layer') where query_url = ?");
		ps.setString(1, query);
		// Exactly one row must match, so the first call stored its result once.
		assertEquals(1, ps.executeUpdate());
		assertEquals("cached layer", CommonXMLUtil.getNIFClasses(query, c).get(0).getLabel());
	}
	
	@Test
	public void theCacheLookupAndInsertCloseTheirStatements() throws Exception
	{
		final List<PreparedStatement> prepared = new ArrayList<PreparedStatement>();
		// The proxy passes every Connection call on to the shared connection and records each
		// PreparedStatement returned, so the test can check the statements after the client is
		// done.
		Connection recording = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Connection.class }, new InvocationHandler()
		{
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
			{
				Object result = method.invoke(c, args);
				if (result instanceof PreparedStatement)
				{  prepared.add((PreparedStatement) result);  }
				return(result);
			}
		});
		
		CommonXMLUtil.getNIFClasses(Constants.conceptSearchPrefix + "granule", recording);
		
		// Two statements are expected, one for the cache lookup and one for the insert, and both
		// must be closed when the call returns.
		assertEquals(2, prepared.size());
		assertTrue(prepared.get(0).isClosed());
		assertTrue(prepared.get(1).isClosed());
	}
	
	@Test
	public void superclassesWalkUpTheGivenLevels() throws Exception
	{
		// Level 2 asks for two steps up from birnlex_304; the expected order is parent first, then
		// grandparent.
		Vector<NIFClass> classes = ConceptGraph_S6.getSuperclasses("birnlex_304", 2, c);
		
		assertEquals(2, classes.size());
		assertEquals("Pyramidal cell", classes.get(0).getLabel());
		assertEquals("Neuron", classes.get(1).getLabel());
	}
}
