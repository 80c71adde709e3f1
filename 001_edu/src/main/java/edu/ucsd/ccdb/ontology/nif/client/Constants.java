package edu.ucsd.ccdb.ontology.nif.client;

public class Constants {

    public static String conceptSearchPrefix = "http://nif-services.neuinfo.org/ontoquest/concepts/search/";
    public static String getSubclassesPrefix = "http://nif-services.neuinfo.org/ontoquest/graph/subclasses/";
    public static String getSuperclassesPrefix = "http://nif-services.neuinfo.org/ontoquest/graph/superclasses/";
    public static String getChildrenPrefix = "http://nif-services.neuinfo.org/ontoquest/graph/children/";

    public Constants() {
    }
}
