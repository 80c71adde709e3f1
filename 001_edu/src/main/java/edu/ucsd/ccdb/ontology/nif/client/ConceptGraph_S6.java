/*
 * Wrappers that turn a term and a depth into graph-query URLs and return the parsed classes
 * through CommonXMLUtil.getNIFClasses, which shares the database cache. Each URL is a prefix plus
 * the term plus "?level=" and the level, e.g. term birnlex_161 and level 1 give prefix +
 * "birnlex_161?level=1"; the term is appended unencoded, so it must already be URL-safe.
 */
package edu.ucsd.ccdb.ontology.nif.client;

import edu.ucsd.ccdb.ontology.nif.client.datamodel.NIFClass;

import java.sql.Connection;
import java.util.Vector;

public class ConceptGraph_S6 {

    public ConceptGraph_S6() {
    }

    /**
     * Returns the results unfiltered, unlike getChildren and getSuperclasses.
     */
    public static Vector<NIFClass> getSubclasses(String term, int level,
            Connection c) throws Exception {
        String query = Constants.getSubclassesPrefix + term + "?level="
                + level;

        return CommonXMLUtil.getNIFClasses(query, c);
    }

    public static Vector<NIFClass> getChildren(String term, int level,
            Connection c) throws Exception {
        String query = Constants.getChildrenPrefix + term + "?level="
                + level;

        Vector<NIFClass> ncV = CommonXMLUtil.getNIFClasses(query, c);
        Vector<NIFClass> cleanupV = new Vector<NIFClass>();

        // Drops any result whose name equals the term ignoring case, so the queried concept is not
        // listed among its own children; getSuperclasses filters the same way.
        for (int i = 0; i < ncV.size(); i++) {
            NIFClass nc = ncV.get(i);
            if (!nc.getName().equalsIgnoreCase(term)) {
                cleanupV.addElement(nc);
            }
        }
        return cleanupV;
    }

    public static Vector<NIFClass> getSuperclasses(String term, int level,
            Connection c) throws Exception {
        String query = Constants.getSuperclassesPrefix + term + "?level="
                + level;

        Vector<NIFClass> ncV = CommonXMLUtil.getNIFClasses(query, c);
        Vector<NIFClass> cleanupV = new Vector<NIFClass>();

        for (int i = 0; i < ncV.size(); i++) {
            NIFClass nc = ncV.get(i);
            if (!nc.getName().equalsIgnoreCase(term)) {
                cleanupV.addElement(nc);
            }
        }
        return cleanupV;
    }

    /**
     * Reads the database settings file named by the nif.db.config property, prints the level-1
     * superclasses of one term and closes the connection.
     */
    public static void main(String[] args) {
        try {
            DBService db = new  DBService();
            db.readConfig(System.getProperty("nif.db.config", "E:\\PostgresDBConnectionInfo.properties"));
            java.sql.Connection c = DBService.getConnection();
            Vector<NIFClass> ncV = getSuperclasses("birnlex_161", 1, c);
            System.out.println("RETURN size:" + ncV.size());
            for (int i = 0; i < ncV.size(); i++) {
                NIFClass nc = ncV.get(i);
                CommonXMLUtil.printNIFClass(nc);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
