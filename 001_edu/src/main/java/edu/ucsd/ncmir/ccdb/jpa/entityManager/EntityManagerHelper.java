/*
 * Lazily builds one JPA EntityManagerFactory, kept in a static field shared by every instance, and
 * hands out a new EntityManager from it on each call; close shuts that shared factory for all
 * callers.
 */
package edu.ucsd.ncmir.ccdb.jpa.entityManager;

import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * JPA EntityManagerFactory Helper class.
 */
public class EntityManagerHelper {
    public static void main(String[] args) {
    }
    
    public static final Properties jpaProperties = new Properties();
    
    public static EntityManagerFactory fac = null;
    
    public EntityManager getEntityManager() {
        // A closed factory is rebuilt here, so getEntityManager still works after close has been
        // called.
        if (fac == null || !fac.isOpen()) {
            fac = Persistence.createEntityManagerFactory("CCDBJPA2_2", jpaProperties);
        }
        return fac.createEntityManager();
        }
    
    public void close(){
	try {
	    fac.close();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

}
