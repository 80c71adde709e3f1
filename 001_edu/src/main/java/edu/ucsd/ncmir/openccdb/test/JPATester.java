/*
 * Opens a JPA persistence unit, runs one JPQL query inside a transaction and prints how many rows
 * came back, then closes the entity manager and its factory. The unit name comes from the
 * persistence.unit system property, with a built-in default.
 */
package edu.ucsd.ncmir.openccdb.test;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceUnit;

public class JPATester 
{
	/**
	 * Assigned directly in process through Persistence.createEntityManagerFactory, so a run from
	 * main works without container injection.
	 */
	@PersistenceUnit
	EntityManagerFactory emf;
	
	EntityManager em;
	private void process() throws Exception
	{
		try
		{
			String persistenceName = System.getProperty("persistence.unit", "ccdb_jpa_local_2.5.3PU");
			System.out.println("Start running JPATester...");
			emf = Persistence.createEntityManagerFactory(persistenceName);
			System.out.println("  Just got the emf");
			em = emf.createEntityManager();
			System.out.println("  Just got the em");
			em.getTransaction().begin();
			System.out.println("Start a new transaction...");
			
			String query = "";
			
			query = " select m from MicroscopyProducts m where m.mpid in (10001, 10002)  ";
			
			System.out.println("About to execute query " + query);
			List result = em.createQuery(query).getResultList();
			System.out.println("result size is " + result.size());
						
			em.getTransaction().commit();
			System.out.println("Transaction ended successfully!");
		}
		finally
		{
			// Either handle stays null if creating the factory or the manager throws, so each is
			// checked before it is closed, and the manager is closed before the factory that made
			// it.
			if (em == null)
			{
				System.out.println("em is null!");
			}
			else
			{
				em.close();
			}
			
			if (emf == null)
			{
				System.out.println("emf is null!");
			}
			else
			{
				emf.close();
			}
		}
	}

	public static void main(String[] agrgs) 
	{
		try
		{
			JPATester t = new JPATester();
			t.process();
		}
		catch(Exception e)
		{
			System.out.println(e.getClass().getName() + " was thrown -- Error: " + e.getMessage());
		}
	}

}
