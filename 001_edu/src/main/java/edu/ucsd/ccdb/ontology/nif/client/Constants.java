/*
 * Holds the service base URL, taken from the nif.ontoquest.url system property or a default, and
 * the endpoint prefixes derived from it once when the class loads, so the property must be set
 * before first use.
 */
package edu.ucsd.ccdb.ontology.nif.client;

public class Constants {

    private static String ontoquestURL = System.getProperty("nif.ontoquest.url", "http://nif-services.neuinfo.org/ontoquest/");
    public static String conceptSearchPrefix = ontoquestURL + "concepts/search/";
    public static String getSubclassesPrefix = ontoquestURL + "graph/subclasses/";
    public static String getSuperclassesPrefix = ontoquestURL + "graph/superclasses/";
    public static String getChildrenPrefix = ontoquestURL + "graph/children/";

    public Constants() {
    }
}
