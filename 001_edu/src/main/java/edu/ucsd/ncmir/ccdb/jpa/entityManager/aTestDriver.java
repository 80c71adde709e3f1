/*
 * Runs a console check of Project loading: main fetches projects through getProject and prints
 * each project's id and its experiment set. Each method builds its own EntityManager from a new
 * EntityManagerHelper, wraps the work in a transaction and closes the manager in finally.
 * updateProject copies only the description onto the stored row.
 */
package edu.ucsd.ncmir.ccdb.jpa.entityManager;

import edu.ucsd.ncmir.ccdb.jpa.Experiment;
import edu.ucsd.ncmir.ccdb.jpa.Project;
import edu.ucsd.ncmir.ccdb.jpa.Specimen;

import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class aTestDriver {

    public static void main(String[] args) {
	try {
	    Specimen sp = new Specimen();
	    sp.setMicrotome("test");
	    aTestDriver driver = new aTestDriver();
	    List<Project> pl = driver.getProject();

	    for (int i = 0; i < pl.size(); i++) {
		System.out.println(pl.get(i).getProjectId());
		System.out.println(pl.get(i).getExperimentCollection());
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}

    }

    public void updateProject(Project p) {
	EntityManagerHelper helper = new EntityManagerHelper();
	EntityManager em = helper.getEntityManager();

	try {
	    em.getTransaction().begin();
	    // Loads the managed row by id, so the change to it is written at commit with no merge
	    // call.
	    Project pOld = em.find(Project.class, p.getProjectId());
	    System.out.println("pOld:" + pOld);
	    // An unknown id changes nothing, but the empty transaction is still committed.
	    if (pOld != null) {
		pOld.setProjectDesc(p.getProjectDesc());
	    }
	    em.getTransaction().commit();
	} finally {
	    em.close();
	}

    }

    public synchronized List<Project> getProject() {
	EntityManagerHelper helper = new EntityManagerHelper();
	EntityManager manager = helper.getEntityManager();

	try {
	    manager.getTransaction().begin();
	    Query query = manager
		    .createQuery("SELECT p FROM Project p where p.projectId = 1");
	    List<Project> results = query.getResultList();
	    for (int i = 0; i < results.size(); i++) {
		Project p = results.get(i);
		// Calling size while the manager is open loads the collection if it is lazy, so main can
		// still print it after close.
		Set<Experiment> expS = p.getExperimentCollection();
		System.out.println("Experiment size:" + expS.size());
	    }
	    manager.getTransaction().commit();
	    return results;
	} finally {
	    // A successful commit leaves no active transaction, so only a failure before commit rolls
	    // back here.
	    if (manager.getTransaction().isActive()) {
		manager.getTransaction().rollback();
	    }
	    manager.close();
	}
    }

}
