/*
 * Turns ontology-service XML into NIFClass objects. getNIFClasses takes a query URL and a database
 * connection, looks the XML up in the cache table through DBUtil, and on a miss downloads it with
 * getXML and stores it; it then parses the text with JDOM, walks down to the classes element and
 * maps each child through getNIFClass. printNIFClass and main are console helpers for looking at
 * results.
 */
package edu.ucsd.ccdb.ontology.nif.client;

import edu.ucsd.ccdb.ontology.nif.client.datamodel.NIFClass;
import edu.ucsd.ccdb.ontology.nif.client.datamodel.NIFProperty;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.sql.Connection;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class CommonXMLUtil {
	
	/**
	 * Builds one NIFClass from a class element. The id, name, label and url children are read
	 * without a check, so they are expected on every element; comments, synonyms and
	 * other_properties are optional and add nothing when absent.
	 */
	public static NIFClass getNIFClass (Element element) throws Exception {
		NIFClass nc = new NIFClass ();
		
		Element id = element.getChild("id");
		nc.setId(id.getText());
		
		Element name = element.getChild("name");
		nc.setName(name.getText());
		
		Element label = element.getChild("label");
		nc.setLabel(label.getText());
				
		Element url = element.getChild("url");	
		nc.setUri(url.getText());
				
		Element eComments = element.getChild("comments");
		if (eComments != null) {
			// Every child's text is appended in document order, whatever the child element is
			// named; synonyms below are handled the same way.
			List<Element> comments = eComments.getChildren();
			for (int i=0; i<comments.size(); i++) {
				Element comment = comments.get(i);
				nc.getCommentV().addElement(comment.getText());
			}
		}
		
		Element eSynonyms = element.getChild("synonyms");
		if (eSynonyms != null) {
			List<Element> synonyms = eSynonyms.getChildren();
			for (int i=0; i<synonyms.size(); i++) {
				Element synonym = synonyms.get(i);
				nc.getSynonymV().addElement(synonym.getText());
			}
		}		
		
		Element eProperties = element.getChild("other_properties");
		if (eProperties != null) {
			List<Element> properties = eProperties.getChildren();
			if (properties != null) {
				for (int i=0; i<properties.size(); i++) {
					Element property = properties.get(i);
					// getAttributeValue gives null when the child has no name attribute, so a
					// property can be stored with a null name.
					String pname = property.getAttributeValue("name");
					String pvalue = property.getText();
					NIFProperty nprop = new NIFProperty ();
					nprop.setName(pname);
					nprop.setValue(pvalue);
					nc.getPropertyV().addElement(nprop);
				}
			}
		}
		
		return nc;
	}
	
	
	public static Vector<NIFClass> getNIFClasses(String query, Connection c) throws Exception {

		Vector<NIFClass> cV = new Vector<NIFClass> ();
		String xml = null;
		//check cache first, then use NIF to get the result
		xml = DBUtil.getQueryResultCached(query, c);
System.out.println("XML here1:" + xml);
		// A blank cached value counts as a miss, and only a non-blank download is inserted, so an
		// empty response is fetched again on the next call rather than cached.
		if (xml == null || (xml.trim().length() == 0)) { // if this is true, we need to go to NIF to get result, then cache it			
			xml = (getXML(query));
			if (xml != null && xml.trim().length()>0) {				
				DBUtil.insertQueryResult(query, xml, c); //cache the above result for future use!
			}
		}

		// Trimming matters because any whitespace before an XML declaration makes the SAX parser
		// reject the document.
		if (xml != null) xml = xml.trim();
System.out.println("XML:" + xml);
		StringReader sreader = new StringReader (xml);
		SAXBuilder sax = new SAXBuilder ();
		// do not resolve external entities or DTDs from the fetched document
		sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document d = sax.build(sreader);
		Element root = d.getRootElement();
		
		Element classes = null;

		// follow the first child down until the "classes" element is reached
		Element nextElement = root;
		// Only the first child is followed at each level, e.g. result, then data, then classes;
		// classes sitting behind another sibling is not found, and the loop stops at the first
		// element with no children, leaving classes null and the returned vector empty.
		while (!nextElement.getName().trim().equals("classes")) {
			List<Element> tempList = nextElement.getChildren();
			System.out.println("tempList size:" + tempList.size());
			if (tempList.size() == 0) break;
			if (tempList != null && tempList.size()>0) nextElement = tempList.get(0);
			System.out.println("Next element class:" + nextElement.getName());
			if (nextElement.getName().trim().equals("classes")) {
				classes = nextElement;
			}
		}
		
		if (classes != null) {
			List<Element> listC = classes.getChildren(); //list of classes
			System.out.println("class size:" + listC.size());
			for (int i=0; i<listC.size(); i++) {
				NIFClass nc = CommonXMLUtil.getNIFClass(listC.get(i));
				cV.addElement(nc);
			}
		}
		try {
			sreader.close();
		} catch (Exception e) {
			//nothing we can do about it
		}

		return cV;
	}
	
	
	
	//Method to fetch XML page through a URL
	public static String getXML (String query) throws IOException {
		// Returns the whole body as text: readLine drops line terminators and each line gets a
		// newline back, so CRLF input comes out with LF endings; bytes are decoded with the
		// platform default charset.
		System.out.println(query);
		URL url = new URL (query);
		Object o = url.getContent();
		System.out.println(o);
		
        InputStream ostream = url.openStream(); 
        BufferedReader reader =
            new BufferedReader(new InputStreamReader(ostream));

        StringBuffer buff = new StringBuffer (); 
        try {
        String line = reader.readLine();        
        while (line != null) {
        	System.out.println(line);
        	if (line != null) buff.append(line+"\n");
        	line = reader.readLine();
        	
        }
        } finally {
        // The underlying stream is closed even if reading throws; a failure while closing is only
        // printed.
        try {
        	ostream.close();	
		} catch (Exception e) {
			e.printStackTrace();
		}
        }
		
		System.out.println("-------------------"+buff.toString()+"--------------");
		return buff.toString();
		
	}
	
	/**
	 * Prints each field on its own line; the comment and synonym vectors appear in Vector's
	 * toString form, e.g. [a, b].
	 */
	public static void printNIFClass (NIFClass nc) throws Exception {
		System.out.println("ID:" + nc.getId());
		System.out.println("Name:" + nc.getName());
		System.out.println("Label:" + nc.getLabel());
		System.out.println("URI:" + nc.getUri());
		System.out.println("Comments:" + nc.getCommentV());
		System.out.println("Synonyms:" + nc.getSynonymV());
		
		Vector<NIFProperty> npropV = nc.getPropertyV();
		for (int i=0; i<npropV.size(); i++) {
			NIFProperty nprop = npropV.get(i);
			System.out.println("Property name:" + nprop.getName() + "  property value:" + nprop.getValue());
		}		
	}

	
	/**
	 * Fetches one concept-search URL and prints it through getXML, without touching the database
	 * cache.
	 */
	public static void main (String[] args) {
		try {
			String query = Constants.conceptSearchPrefix + "birnlex_388";
			CommonXMLUtil.getXML(query);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
}
