/*
 * Stands in for the NIF OntoQuest web service that the ontology client (edu.ucsd.ccdb.ontology.nif.client) calls:
 * answers /ontoquest/concepts/search/{term} and /ontoquest/graph/{subclasses|superclasses|children}/{term}?level={n}
 * by searching and walking the terms of ontology.txt, in the XML the client reads (root, data, classes, class).
 */
package edu.ucsd.ncmir.stubs.ontoquest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class OntoQuestServer implements HttpHandler {

	private List<Term> terms = new ArrayList<Term>();

	public OntoQuestServer() throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/ontology.txt"), "UTF-8"));
		String line = null;
		while ((line = reader.readLine()) != null) {
			if (line.trim().length() == 0 || line.startsWith("#")) continue;
			String[] cols = line.split(";", -1);
			terms.add(new Term(terms.size() + 1, cols));
		}
		reader.close();
	}

	// starts the server on 127.0.0.1 (port 0: a free port)
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/ontoquest/", new OntoQuestServer());
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
		System.out.println("NIF OntoQuest stand-in: -Dnif.ontoquest.url=http://127.0.0.1:" + server.getAddress().getPort() + "/ontoquest/");
	}

	public void handle(HttpExchange exchange) throws IOException {
		String[] parts = exchange.getRequestURI().getPath().substring("/ontoquest/".length()).split("/", 3);
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/ontoquest/";
		List<Term> found = null;
		if (parts.length == 3 && parts[0].equals("concepts") && parts[1].equals("search")) {
			found = search(parts[2]);
		} else if (parts.length == 3 && parts[0].equals("graph")) {
			int level = 1;
			String query = exchange.getRequestURI().getQuery();
			if (query != null && query.startsWith("level=")) level = Integer.parseInt(query.substring(6));
			Term term = find(parts[2]);
			if (parts[1].equals("subclasses")) found = walk(term, level, false, false);
			else if (parts[1].equals("superclasses")) found = walk(term, level, true, false);
			else if (parts[1].equals("children")) found = walk(term, level, false, true);
		}
		byte[] body = (found == null ? "<error>no such service</error>" : toXML(found, base)).getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(found == null ? 404 : 200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	// the terms whose name, label or a synonym is the given text, then those whose label or a synonym contains it
	private List<Term> search(String text) {
		List<Term> found = new ArrayList<Term>();
		String lower = text.toLowerCase();
		for (Term t : terms) {
			if (t.name.equalsIgnoreCase(text) || t.label.equalsIgnoreCase(text) || t.synonyms.contains(lower)) found.add(t);
		}
		for (Term t : terms) {
			boolean contains = t.label.toLowerCase().contains(lower);
			for (String s : t.synonyms) contains = contains || s.contains(lower);
			if (contains && !found.contains(t)) found.add(t);
		}
		return found;
	}

	private Term find(String name) {
		for (Term t : terms) {
			if (t.name.equalsIgnoreCase(name)) return t;
		}
		return null;
	}

	// up to level steps along is_a (and part_of for children), upwards (superclasses) or downwards
	private List<Term> walk(Term start, int level, boolean up, boolean partOf) {
		List<Term> found = new ArrayList<Term>();
		List<Term> current = new ArrayList<Term>();
		if (start != null) current.add(start);
		for (int i = 0; i < level && !current.isEmpty(); i++) {
			List<Term> next = new ArrayList<Term>();
			for (Term t : current) {
				for (Term other : terms) {
					boolean linked = up ? t.isA.contains(other.name) || (partOf && t.partOf.contains(other.name))
							: other.isA.contains(t.name) || (partOf && other.partOf.contains(t.name));
					if (linked && other != start && !found.contains(other)) {
						found.add(other);
						next.add(other);
					}
				}
			}
			current = next;
		}
		return found;
	}

	private String toXML(List<Term> found, String base) {
		StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ontoquest><data><classes>\n");
		for (Term t : found) {
			xml.append("<class><id>" + t.id + "</id><name>" + t.name + "</name><label>" + escape(t.label) + "</label>");
			xml.append("<url>" + base + "concepts/search/" + t.name + "</url>");
			xml.append("<comments><comment>" + escape(t.definition) + "</comment></comments><synonyms>");
			for (String s : t.synonymLabels) xml.append("<synonym>" + escape(s) + "</synonym>");
			xml.append("</synonyms><other_properties>");
			for (String p : t.isA) xml.append("<property name=\"is_a\">" + escape(find(p).label) + "</property>");
			for (String p : t.partOf) xml.append("<property name=\"part_of\">" + escape(find(p).label) + "</property>");
			xml.append("</other_properties></class>\n");
		}
		return xml.append("</classes></data></ontoquest>\n").toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static List<String> list(String column) {
		return column.length() == 0 ? new ArrayList<String>() : Arrays.asList(column.split(","));
	}

	private static class Term {
		int id;
		String name, label, definition;
		List<String> synonymLabels, synonyms = new ArrayList<String>(), isA, partOf;

		Term(int id, String[] cols) {
			this.id = id;
			this.name = cols[0];
			this.label = cols[1];
			this.synonymLabels = list(cols[2]);
			for (String s : synonymLabels) synonyms.add(s.toLowerCase());
			this.isA = list(cols[3]);
			this.partOf = list(cols[4]);
			this.definition = cols[5];
		}
	}
}
