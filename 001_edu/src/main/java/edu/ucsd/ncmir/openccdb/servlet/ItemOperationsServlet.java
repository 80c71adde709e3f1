/*
 * Creates or edits a Software or Algorithms record from request parameters and answers with an
 * HTML select element that lists every record of that kind. processRequest builds a Queries object
 * from the persistence unit named in the app's persistence.xml and runs the change and the listing
 * query in one transaction. It then hands id|label strings to printOutSelectList, which splits
 * each one and escapes both parts with escapeHtml. Errors are logged through log4j and sent back
 * as an HTTP 500.
 */
package edu.ucsd.ncmir.openccdb.servlet;

import edu.ucsd.ncmir.ccdb.jpa.Algorithms;
import edu.ucsd.ncmir.ccdb.jpa.Software;
import edu.ucsd.ncmir.openccdb.util.JDBCConnectionServices;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class ItemOperationsServlet extends HttpServlet {
  /**
   * Set in init; used only to log failures in processRequest.
   */
  private Logger mylogger = null;

  /**
   * Both init forms set the logger, so it is ready whichever one is called.
   */
  @Override
  public void init(ServletConfig config) throws ServletException {
    mylogger = Logger.getLogger("default");
    super.init(config);
  }

  @Override
  public void init() throws ServletException {
    mylogger = Logger.getLogger("default");
    super.init();
  }
  
  /** 
   * Processes requests for both HTTP <code>GET</code> and <code>POST</code> methods.
   * @param request servlet request
   * @param response servlet response
   */
  protected void processRequest(HttpServletRequest request, HttpServletResponse response)
          throws ServletException, IOException {
    response.setContentType("text/html;charset=UTF-8");
    PrintWriter out = response.getWriter();
    String itemType = null;
    Queries queries = null;

    try {
      itemType = request.getParameter("item_type");
      System.out.println("itemType is "+itemType);

      // A missing item_type is thrown inside the try, so it also ends as a 500 response and
      // doesn't escape the servlet.
      if (itemType == null)
        throw new ServletException("From "+this.getClass().getName()+".processRequest():"
                +"invalid item type (null)!");
      
      // The persistence unit name is read from persistence.xml at its real file path inside the
      // deployed app, once per request.
      JDBCConnectionServices jdbc = new JDBCConnectionServices(getServletContext().getRealPath("/WEB-INF/classes/META-INF/persistence.xml"));
      System.out.println("persistence unit name is "+jdbc.getPersistenceUnitName());
      queries = new Queries(jdbc.getPersistenceUnitName());
      queries.getTransaction().begin();
      System.out.println("  begin transaction...");
      
      // software must match exactly, while any type containing "algorithm" takes the second
      // branch; other types change nothing and write no output before the commit.
      if (itemType.equals("software")) {
        String event = request.getParameter("event");
        System.out.println("  event is "+event);
        Software software = null;
        // event must be new or edit; any other value leaves software null and the setter below
        // throws, ending in the 500 path. For edit, a non-numeric sw_id fails in parseInt the same
        // way.
        if (event.equals("new")) {
          software = new Software();
        } else if (event.equals("edit")) {
          String softwareID = request.getParameter("sw_id");
          software = (Software) queries.find(Software.class, Integer.parseInt(softwareID));
        }
        software.setSoftwareName(request.getParameter("sw"));
        software.setSoftwareVersion(request.getParameter("version"));
        if (event.equals("new")) {
          // A new record gets its key from the shared sequence only after its fields are set, just
          // before persist; an edit keeps its key and goes through merge.
          software.setSoftwareId(queries.getGeneralSequenceValue());
          System.out.println("  about to persist the new Software...");
          queries.persist(software);
        } else if (event.equals("edit")) {
          System.out.println("  about to merget the software with id "+software.getSoftwareId());
          queries.merge(software);
        }
        System.out.println("  about to get the list of all software...");
        // The listing runs after the change in the same transaction, so a new or renamed entry is
        // included.
        List<Software> list = queries.executeQuery("SELECT s FROM Software s ORDER BY s.softwareName, s.softwareVersion");
        Vector<String> items = new Vector<String>();
        for (int i=0; i<list.size(); ++i) {
          software = list.get(i);
          // Each item is encoded as id|label, e.g. id 12, name Tool and version 2 give "12|Tool
          // 2", and printOutSelectList splits it at the bar.
          items.add(software.getSoftwareId() 
                    +"|"+software.getSoftwareName()
                    +" "+software.getSoftwareVersion());
          System.out.println("    just added software "
                             +software.getSoftwareName()
                             +" "+software.getSoftwareVersion()
                             +" to the list!");
        }

        System.out.println("about to print out the select statement");
        printOutSelectList(out, "recon_software", items);
      } else if (itemType.contains("algorithm")) {
        String event = request.getParameter("event");
        System.out.println("  event is "+event);
        
        Algorithms algorithm = null;
        if (event.equals("new")) {
          algorithm = new Algorithms();
        } else if (event.equals("edit")) {
          String algorithmID = request.getParameter("algorithm_id");
          algorithm = (Algorithms) queries.find(Algorithms.class, Integer.parseInt(algorithmID));
        }
        algorithm.setAlgorithm(request.getParameter("alg"));
        algorithm.setAlgorithmDesc(request.getParameter("desc"));
        algorithm.setNotes(request.getParameter("notes"));
        if (event.equals("new")) {
          algorithm.setAlgorithmId(queries.getGeneralSequenceValue());
          System.out.println("  about to persist the new Algorithms...");
          queries.persist(algorithm);
        } else if (event.equals("edit")) {
          System.out.println("  about to merget the software with id "+algorithm.getAlgorithmId());
          queries.merge(algorithm);
        }
        
        System.out.println("  about to get the list of all algorithms...");
        List<Algorithms> list = queries.executeQuery("SELECT a FROM Algorithms a ORDER BY a.algorithm");
        Vector<String> items = new Vector<String>();
        for (int i=0; i<list.size(); ++i) {
          algorithm = list.get(i);
          // The label is built from the description and the notes, not the algorithm field; a null
          // part prints as the text null, e.g. "5|Fast fit -- null".
          items.add(algorithm.getAlgorithmId() 
                    +"|"+algorithm.getAlgorithmDesc()
                    +" -- "+algorithm.getNotes());
        }

        System.out.println("about to print out the select statement");
        printOutSelectList(out, "algorithm_select", items);
      }
      System.out.println("done with processRequest()!");
      // Commit happens only after the select list is written; an earlier failure skips it and only
      // cleans up.
      queries.getTransaction().commit();
      queries.cleanUp();
    } catch (Exception e) {
      mylogger.fatal(e.getClass().getName()+" was thrown from "
                     +this.getClass().getName()+".processRequest()"
                     +" -- Error: "+e.getMessage());
      if (queries != null)
        queries.cleanUp();
      response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getClass().getName()+" was thrown from "
                         +this.getClass().getName()+".processRequest()"
                         +" -- Error: "+e.getMessage());
    } finally {
      // The writer is closed on both the success and the error path, which ends the response.
      out.close();
    }
  }

  /**
   * Writes a select element named selectName with one option per item. StringTokenizer stops at
   * the next bar and skips empty tokens, so a label containing '|' is cut there, and an item with
   * no label part throws NoSuchElementException.
   */
  private void printOutSelectList(PrintWriter out, String selectName, Vector<String> items) {
    out.println("<select name=\""+selectName+"\">");

    StringTokenizer tokenizer = null;
    String value = null;
    String text = null;
    for (int i=0; i<items.size(); ++i) {
      tokenizer = new StringTokenizer(items.get(i), "|");
      value = tokenizer.nextToken();
      text = tokenizer.nextToken();

      out.print("<option value=\""+escapeHtml(value)+"\">");
      out.print(escapeHtml(text));
      out.println("</option>");
    }

    out.println("</select>");
  }

  // escapes stored user input before writing it into the HTML list
  static String escapeHtml(String s) {
    // & must be replaced first; otherwise the & in the entities added by the later replacements
    // would be escaped again, turning < into &amp;lt;.
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&#39;");
  }
  
  // <editor-fold defaultstate="collapsed" desc="HttpServlet methods. Click on the + sign on the left to edit the code.">
  /** 
   * Handles the HTTP <code>GET</code> method.
   * @param request servlet request
   * @param response servlet response
   */
  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
          throws ServletException, IOException {
    // GET and POST share one handler, so the item form may be sent either way.
    processRequest(request, response);
  }

  /** 
   * Handles the HTTP <code>POST</code> method.
   * @param request servlet request
   * @param response servlet response
   */
  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
          throws ServletException, IOException {
    processRequest(request, response);
  }

  /** 
   * Returns a short description of the servlet.
   */
  @Override
  public String getServletInfo() {
    return "Short description";
  }// </editor-fold>
}
