/*
 * Searches concepts by free text through the shared cached fetch in CommonXMLUtil.
 */
package edu.ucsd.ccdb.ontology.nif.client;

import edu.ucsd.ccdb.ontology.nif.client.datamodel.NIFClass;

import java.sql.Connection;
import java.util.Vector;

public class ConceptSearch_S5 {


    public ConceptSearch_S5() {

    }

    public static Vector<NIFClass> searchClass(String term, Connection c)
            throws Exception {
        // URLEncoder turns spaces into +, which are then replaced with %20, e.g. "nerve cell"
        // becomes "nerve%20cell"; a literal plus is already %2B by then and stays intact.
        String query = Constants.conceptSearchPrefix + java.net.URLEncoder.encode(term, "UTF-8").replace("+", "%20");
        return CommonXMLUtil.getNIFClasses(query, c);
    }

    public static void main(String[] args) {
        try {
            String term = "mouse";
            // Here the term is appended without encoding, which works for a single plain word like
            // this one.
            String query = Constants.conceptSearchPrefix + term;

            DBService db = new DBService();
            db.readConfig(System.getProperty("nif.db.config", "E:\\PostgresDBConnectionInfo.properties"));
            Connection c = DBService.getConnection();

            Vector<NIFClass> cV = CommonXMLUtil.getNIFClasses(query, c);
            System.err.println("Returned size:" + cV.size());

            for (int i = 0; i < cV.size(); i++) {
                CommonXMLUtil.printNIFClass(cV.get(i));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
