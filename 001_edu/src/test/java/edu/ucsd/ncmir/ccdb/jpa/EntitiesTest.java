/*
 * Checks the JPA mapping of the CCDBJPA2_2 unit against the live database. Every entity in the
 * metamodel must answer a one-row query. Two EntityManagerHelper instances must share one factory.
 * A project with an experiment must persist and then read back through the project's experiment
 * collection, after which the test removes both.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.persistence.metamodel.EntityType;

import org.junit.Test;

import edu.ucsd.ncmir.ccdb.jpa.entityManager.EntityManagerHelper;
import edu.ucsd.ncmir.openccdb.util.Queries;

public class EntitiesTest
{
	@Test
	public void everyEntityReadsItsTable() throws Exception
	{
		Set<EntityType<?>> entities = new EntityManagerHelper().getEntityManager().getMetamodel().getEntities();
		Queries queries = new Queries("CCDBJPA2_2");
		List<String> failures = new ArrayList<String>();
		
		// Failures are collected rather than thrown, so one run reports every entity whose mapping
		// does not match its table.
		for (EntityType<?> entity : entities)
		{
			// setMaxResults(1) limits the read to one row, but the select still names every mapped
			// column, so a missing column or table still fails.
			try
			{  queries.createQuery("SELECT x FROM " + entity.getName() + " x").setMaxResults(1).getResultList();  }
			catch (Exception e)
			{  failures.add(entity.getName() + ": " + e.getMessage());  }
		}
		queries.cleanUp();
		
		// The fixed count of 187 fails if an entity is added to or dropped from the unit without
		// this test changing.
		assertEquals(187, entities.size());
		// Comparing with an empty list puts every failure message into the assertion output.
		assertEquals(new ArrayList<String>(), failures);
	}
	
	@Test
	public void entityManagersComeFromOneFactory() throws Exception
	{
		EntityManagerHelper helper = new EntityManagerHelper();
		
		// Checked for identity, not equality: a second helper must not build its own factory.
		assertSame(helper.getEntityManager().getEntityManagerFactory(), new EntityManagerHelper().getEntityManager().getEntityManagerFactory());
	}
	
	@Test
	public void persistsAProjectWithAnExperimentAndReadsThemBack() throws Exception
	{
		Queries queries = new Queries("CCDBJPA2_2");
		queries.getTransaction().begin();
		Project project = new Project();
		project.setProjectId(queries.getGeneralSequenceValue());
		project.setProjectName("entities test");
		queries.persist(project);
		Experiment experiment = new Experiment();
		experiment.setExperimentId(queries.getGeneralSequenceValue());
		experiment.setExperimentTitle("entities test experiment");
		experiment.setProjectId(project);
		// Only the experiment's side of the link is set; the project's collection is left
		// unfilled, so the read below shows whether the foreign key was written.
		queries.persist(experiment);
		queries.getTransaction().commit();
		queries.cleanUp();
		
		//a fresh EntityManager, and a refresh past the shared cache, which still holds the project as persisted
		queries = new Queries("CCDBJPA2_2");
		// The eclipselink.refresh hint makes the query reload the project from the database, so
		// its experiment collection is filled from the stored rows.
		project = (Project) queries.createQuery("SELECT p FROM Project p WHERE p.projectId = " + project.getProjectId())
			.setHint("eclipselink.refresh", "true").getSingleResult();
		Set<Experiment> experiments = project.getExperimentCollection();
		
		assertEquals("entities test", project.getProjectName());
		assertEquals(1, experiments.size());
		assertEquals("entities test experiment", experiments.iterator().next().getExperimentTitle());
		queries.getTransaction().begin();
		// The experiment goes first because it references the project.
		queries.remove(experiments.iterator().next());
		queries.remove(project);
		queries.getTransaction().commit();
		queries.cleanUp();
	}
}
