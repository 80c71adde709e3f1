/*
 * Runs two JPA queries against a named persistence unit and prints their results to standard
 * output. main takes the unit name from the persistence.unit system property, or a default, and
 * passes it to process. process stores a factory and entity manager in fields, runs both queries
 * in one transaction and closes both in finally. getSequenceValue uses the em field, so it works
 * only while process holds it open.
 */
package edu.ucsd.ncmir.ccdb.jpa.test;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

public class TestImageOperations {

	@PersistenceUnit
	EntityManagerFactory emf;
	EntityManager em;

	// constructer has no work to do
	public TestImageOperations() {
	}

	// process() is where all the work is done
	private void process(String persistenceName) throws Exception {
		try {

			emf = Persistence.createEntityManagerFactory(persistenceName);
			em = emf.createEntityManager();

			em.getTransaction().begin();

			String query = "";
			List list = null;

			query = "SELECT unit FROM LengthMeasurement unit WHERE unit.lengthUnit = 'um'";
			list = em.createQuery(query)
					.getResultList();
			System.out.println("Query "+query+" returns "+ list.size() + " records!");
			for (int i = 0; i < list.size(); i++) {
				System.out.println(" "+list.get(i));
			}
			
			query = "select m.filePath from CcdbDataMapping m where m.mpid.mpid=2 and m.purposeId.dataPurposeId=:purposeID";
			Query pQuery = em.createQuery(query);
			// The named parameter is bound before execution; getSingleResult throws if zero or
			// several paths match, skipping the commit.
			pQuery.setParameter("purposeID", new Integer(7));
			System.out.println("QUery "+query+" returns "+pQuery.getSingleResult());

			em.getTransaction().commit();
		} finally {
			// Runs even when a query throws, so the transaction is then closed without commit.
			if (em != null)
				em.close();
			if (emf != null)
				emf.close();
		}
	}

	public int getSequenceValue(String sequenceName) throws Exception {
		int nextVal = -1;
		try {
			if (sequenceName == null) {
				throw new Exception(
						"From "
								+ this.getClass().getName()
								+ ".getSequenceValue(): the given sequence name is null!");
			}
			String queryStr = " SELECT nextval(?1)";
			System.out.println(this.getClass().getName()
					+ ".getSequenceValue(String): about to execute query "
					+ queryStr);

			// prepare the SQL query; the sequence name is bound as a parameter
			Query query = em.createNativeQuery(queryStr);
			// Binds the sequence name to positional parameter 1 rather than splicing it into the
			// SQL text.
			query.setParameter(1, sequenceName);
			System.out.println("Just got the query object.  Now, get the result list...");

			// get result:
			List result = query.getResultList();
			// Treats the first result row as a List and takes its first column; concatenating with
			// "" turns a numeric value such as 42 into "42" for parseInt.
			List myList = (List) result.get(0);
			nextVal = Integer.parseInt(myList.get(0) + "");
			System.out.println("nextval is " + nextVal);

			return nextVal;
		} catch (Exception e) {
			// Every failure, including the null-name check, is rethrown as a plain Exception whose
			// message names the original exception class.
			throw new Exception(e.getClass().getName() + " was thrown from "
					+ this.getClass().getName()
					+ ".getSequenceValue() -- Error: " + e.getMessage());
		}
	}

	public static void main(String[] args) {
		try {
			String persistenceName = "";
			persistenceName = System.getProperty("persistence.unit", "openccdb_jpaPU");

			TestImageOperations ti = new TestImageOperations();
			ti.process(persistenceName);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

}
