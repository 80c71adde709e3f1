package edu.ucsd.ncmir.openccdb.util;

import java.util.HashMap;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Persistence;
import javax.persistence.Query;

import org.apache.log4j.Logger;

//the JPA facade of the portlet, its servlets and tools: one EntityManager per instance,
//one EntityManagerFactory per persistence unit for the whole application
public class Queries 
{
	private static HashMap<String, EntityManagerFactory> factories = new HashMap<String, EntityManagerFactory>();
	
	private Logger mylogger = null;
	
	private EntityManager em = null;
	
	public Queries(String persistenceUnitName) throws Exception
	{
		mylogger = Logger.getLogger("default");
		
		try
		{
			EntityManagerFactory emf = null;
			
			synchronized(factories)
			{
				emf = factories.get(persistenceUnitName);
				
				if (emf == null)
				{
					emf = Persistence.createEntityManagerFactory(persistenceUnitName);
					factories.put(persistenceUnitName, emf);
				}
			}
			
			em = emf.createEntityManager();
		}
		catch(Exception e)
		{
			throw(new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() 
					+ ".Queries() -- Error: " + e.getMessage()));
		}
	}
	
	public EntityTransaction getTransaction()
	{  return(em.getTransaction());  }
	
	//returns null when no row has the given id; a String id is converted for a numeric key
	public Object find(Class entityClass, Object primaryKey)
	{
		Class idType = em.getMetamodel().entity(entityClass).getIdType().getJavaType();
		
		if ((primaryKey instanceof String) && (idType == Integer.class))
		{  primaryKey = new Integer((String) primaryKey);  }
		
		return(em.find(entityClass, primaryKey));
	}
	
	public void persist(Object entity)
	{  em.persist(entity);  }
	
	public Object merge(Object entity)
	{  return(em.merge(entity));  }
	
	public void remove(Object entity)
	{  em.remove(entity);  }
	
	//the provider's result list as it comes (a java.util.Vector with EclipseLink), never null
	public List executeQuery(String query)
	{  return(em.createQuery(query).getResultList());  }
	
	//the session tag only names the caller in the log
	public List executeQuery(String sessionTag, String query)
	{
		mylogger.debug(sessionTag + ": " + query);
		
		return(executeQuery(query));
	}
	
	//lets NoResultException through: callers catch it
	public Object getSingleResult(String query)
	{  return(em.createQuery(query).getSingleResult());  }
	
	public Query getQuery(String query)
	{  return(em.createQuery(query));  }
	
	public Query createQuery(String query)
	{  return(em.createQuery(query));  }
	
	public Query createNativeQuery(String sql)
	{  return(em.createNativeQuery(sql));  }
	
	public List executeNativeQuery(String sql)
	{  return(em.createNativeQuery(sql).getResultList());  }
	
	public Query createEntityNamedQuery(String queryName)
	{  return(em.createNamedQuery(queryName));  }
	
	//native SQL, executed at once inside the caller's transaction
	public int executeUpdate(String sql)
	{  return(em.createNativeQuery(sql).executeUpdate());  }
	
	public int getGeneralSequenceValue()
	{
		Number value = (Number) em.createNativeQuery("SELECT nextval('" + Constants.GENERAL_SEQUENCE_NAME + "')").getSingleResult();
		
		return(value.intValue());
	}
	
	//rolls back a transaction still open, then closes the EntityManager
	public void cleanUp()
	{
		if (!em.isOpen())
		{  return;  }
		
		if (em.getTransaction().isActive())
		{  em.getTransaction().rollback();  }
		
		em.close();
	}
}
