/*
 * Imports an ontology term of one of five kinds (system, organ, cell, anatomical region,
 * structure) into the matching JPA entity table, then forwards to a JSP with the refreshed term
 * list. processRequest reads the term kind and source from the request and opens one transaction
 * on a Queries object built from the persistence unit held by a session bean. For the nif source
 * it looks the term up and, if absent, fetches it from the NIF concept search and persists it; for
 * ud it persists a user-defined term straight from request parameters. The stored label and the
 * re-queried, name-ordered list are set as request attributes before commit, clean-up and forward.
 * The helpers that touch the database or the search service wrap their failures in a new
 * Exception, which processRequest turns into a ServletException.
 */
package edu.ucsd.ncmir.openccdb.servlet;

import edu.ucsd.ccdb.ontology.nif.client.ConceptSearch_S5;
import edu.ucsd.ccdb.ontology.nif.client.DBService;
import edu.ucsd.ccdb.ontology.nif.client.datamodel.NIFClass;
import edu.ucsd.ncmir.ccdb.jpa.AnatomicalRegionTypes;
import edu.ucsd.ncmir.ccdb.jpa.CellTypes;
import edu.ucsd.ncmir.ccdb.jpa.OrganTypes;
import edu.ucsd.ncmir.ccdb.jpa.StructureTypes;
import edu.ucsd.ncmir.ccdb.jpa.SystemTypes;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.io.IOException;
import java.sql.Connection;
import java.util.Vector;

import javax.persistence.NoResultException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ImportTermServlet extends HttpServlet {
  /**
   * Accepted values of the term_type parameter; each one selects one entity class and one table in
   * every branch below. A value matching none of them leaves the listing query as an empty string
   * and persists no row.
   */
  public static final String SYSTEM_TYPE = "system";
  public static final String ORGAN_TYPE = "organ";
  public static final String CELL_TYPE = "cell";
  public static final String REGION_TYPE = "region";
  public static final String STRUCTURE_TYPE = "structure";

  /** 
   * Processes requests for both HTTP <code>GET</code> and <code>POST</code> methods.
   * 
   * @param request servlet request
   * @param response servlet response
   */
  protected void processRequest(HttpServletRequest request, HttpServletResponse response)
          throws ServletException, IOException {
    // Used only in the text of the ServletException thrown at the end.
    String methodname = this.getClass().getName()+".processRequest()";
    // Declared outside the try so the catch block can clean it up; it stays null if the failure
    // comes before construction, e.g. when the session bean is missing.
    Queries queries = null;
    try {
      System.out.println("Start of "+this.getClass().getName()+".processRequest()...");
      
      // term_type picks the kind and src picks nif or ud; onto_name is the NIF class name for nif
      // and the display name for ud.
      String termType = request.getParameter("term_type");
      String source = request.getParameter("src");
      String ontoName = request.getParameter("onto_name");
      String updatedDataQuery = "";
      String ontoLabel = null;

      // get the top_level_bean from session
      HttpSession session = request.getSession();
      System.out.println("About to get the topLevelBean object using attribute named LIFERAY_SHARED_dif_top_level_bean");
      // Shared session bean that supplies the persistence unit name and the NIF database config
      // path; if it is absent, the dereference below throws and the request ends in a
      // ServletException.
      DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) session.getAttribute("LIFERAY_SHARED_dif_top_level_bean");
      System.out.println("topLevel is null? "+(topLevelBean != null? "no": "yes"));

      // first create a Queries instance to be used by all query objects
      queries = new Queries(topLevelBean.getGlobalValuesBean().getPersistenceUnitName());
      System.out.println("  just created a Queries object...");
      // One transaction covers the optional insert and the listing query, and it is committed only
      // once both have succeeded.
      queries.getTransaction().begin();

      // Only builds the JPQL that lists every term of the chosen kind by preferred name; it runs
      // after the insert so a new term shows up in the list.
      if (termType.equals(SYSTEM_TYPE)) {
        updatedDataQuery = " SELECT st "
                           +" FROM SystemTypes st"
                           +" ORDER BY  st.preferredSystemName ";
      } else if (termType.equals(ORGAN_TYPE)) {
        updatedDataQuery = " SELECT ot"
                           +" FROM OrganTypes ot"
                           +" ORDER BY ot.preferredOrganName ";
      } else if (termType.equals(CELL_TYPE)) {
        updatedDataQuery = " SELECT ct"
                           +" FROM CellTypes ct"
                           +" ORDER BY  ct.preferredCellName ";
      } else if (termType.equals(REGION_TYPE)) {
        updatedDataQuery = " SELECT at"
                           +" FROM AnatomicalRegionTypes at"
                           +" ORDER BY at.preferredAnatomicalRegionName ";
      } else if (termType.equals(STRUCTURE_TYPE)) {
        updatedDataQuery = " SELECT str"
                           +" FROM StructureTypes str"
                           +" ORDER BY str.preferredStructureName ";
      }
      
      System.out.println("  from "+methodname+": updatedDataQuery is "+updatedDataQuery);
      System.out.println("  from "+methodname+": source is "+source);

      // For nif, an existing row with the same ontology id is reused and its stored preferred name
      // becomes the label; only a missing one is imported. Any source other than nif or ud leaves
      // ontoLabel null and inserts nothing.
      if (source.equals("nif")) {
        // ontoName is compared with the ontology id column, which insertTermFromNIF fills with the
        // NIF class name, not with the preferred name.
        ontoLabel = termExists(ontoName, termType, queries);
        if (ontoLabel == null) {
          System.out.println("  ImportTermServlet.processRequest(): about to insert the new term "+ontoName+" into our ccdb database");
          // The NIF config path comes from the session bean; the returned label is null when the
          // search finds nothing.
          ontoLabel = insertTermFromNIF(queries, ontoName, termType, request,
            topLevelBean.getGlobalValuesBean().getDbConnectionFilePath());
          System.out.println("  ImportTermServlet.processRequest(): term is "+ontoName+" newPKValue is "+ontoLabel);
        }
      } else if ((source.equals("ud"))) {
        System.out.println("  ImportTermServlet.processRequest(): about to insert the new user-defined term "+ontoName+" into our ccdb database");
        ontoLabel = insertUserDefinedTerm(queries, termType, request);
        System.out.println("  ImportTermServlet.processRequest(): new user-defined term is "+ontoName+" newPKValue is  "+ontoLabel);
      }

      // nif_result holds the preferred label, or null when nothing was found, imported or
      // inserted.
      request.setAttribute("nif_result", ontoLabel);
      request.setAttribute("updated_data", queries.executeQuery(updatedDataQuery));
      // Commit follows the listing query, so a failure there leaves the insert uncommitted and the
      // catch block only cleans up.
      queries.getTransaction().commit();
      queries.cleanUp();
      request.getRequestDispatcher("/utils/ontology_terms_listing.jsp").forward(request, response);
    } catch (Exception e) {
      System.out.println(e.getClass().getName()
                         +" was thrown from processRequest() -- Error: "
                         +e.getMessage());
      if (queries != null) {
        queries.cleanUp();
      }
      throw new ServletException(e.getClass().getName()+" was thrown from "+methodname+" -- Error: "+e.getMessage());
    }
  }

  /**
   * Returns the preferred name stored for the row whose ontology id equals ontoName, or null when
   * there is none. This is native SQL, so it uses database table and column names rather than
   * entity names. More than one matching row makes getSingleResult throw NonUniqueResultException,
   * which is wrapped like any other error.
   */
  private String termExists(String ontoName, String termType, Queries queries) throws Exception {
    String ontoLabel = null;
    try {
      String query = "";
      if (termType.equals(SYSTEM_TYPE)) {
        query = " SELECT preferred_system_name FROM system_types WHERE system_onto_id = ?";
      } else if (termType.equals(ORGAN_TYPE)) {
        query = " SELECT preferred_organ_name FROM organ_types WHERE organ_onto_id = ?";
      } else if (termType.equals(CELL_TYPE)) {
        query = " SELECT preferred_cell_name FROM cell_types WHERE cell_onto_id = ?";
      } else if (termType.equals(REGION_TYPE)) {
        query = " SELECT preferred_anatomical_region_name FROM anatomical_region_types WHERE anatomical_region_onto_id = ?";
      } else if (termType.equals(STRUCTURE_TYPE)) {
        query = " SELECT preferred_structure_name FROM structure_types WHERE structure_onto_id = ?";
      }
      try {
        ontoLabel = (String) queries.createNativeQuery(query).setParameter(1, ontoName).getSingleResult();
      } catch (NoResultException nre) {
        ontoLabel = null;
      }
      
      return ontoLabel;
    } catch (Exception e) {
      // Element 1 of the stack trace names the running method, since element 0 is getStackTrace
      // itself.
      throw new Exception(e.getClass().getName()+" was thrown from "+this.getClass().getName()+"."+Thread.currentThread().getStackTrace()[1].getMethodName()
              +" -- Error: "+e.getMessage());
    }
  }

  /**
   * Searches NIF for newTerm and, when at least one class comes back, persists the first one as a
   * new row of the chosen kind and returns its NIF label. The ontology id is the class name, the
   * reference link is built from that same name, and the notes join the class comments. An empty
   * search result returns null and persists nothing.
   */
  private String insertTermFromNIF(Queries queries, String newTerm, 
                                   String termType, HttpServletRequest request,
                                   String dbConnecitonFilePath) throws Exception {
    int newPKValue = Integer.MIN_VALUE;
    String ontoLabel = null;

    try {
      Vector<NIFClass> list = searchUsingService5(newTerm, dbConnecitonFilePath);
      if (list.size() > 0) {
        // Only the first hit is used and any further matches are ignored, so the stored and
        // returned label can differ from newTerm.
        NIFClass nifClass = list.get(0);
        // The key is drawn from the shared sequence before the kind is checked, so a kind that
        // matches no branch still uses up a value.
        newPKValue = queries.getGeneralSequenceValue();
        System.out.println("    found the term "+newTerm+" on NIF...");
        if (termType.equals(SYSTEM_TYPE)) {
          SystemTypes systemType = new SystemTypes();
          systemType.setSystemTypeId(newPKValue);
          systemType.setSystemOntoId(nifClass.getName());
          systemType.setPreferredSystemName(nifClass.getLabel());
          systemType.setOntoUri(nifClass.getUri());
          systemType.setReferenceUrl("http://neurolex.org/wiki/"+nifClass.getName());
          // A null or empty comment list gives null notes; a list gives the comments joined by
          // bars.
          systemType.setNotes(getNotes(nifClass.getCommentV()));
          queries.persist(systemType);
          ontoLabel = nifClass.getLabel();
          System.out.println("    just inserted the new system term "+newTerm+" with pk value "+newPKValue);
        } else if (termType.equals(ORGAN_TYPE)) {
          OrganTypes organType = new OrganTypes();
          organType.setOrganTypeId(newPKValue);
          organType.setOrganOntoId(nifClass.getName());
          organType.setPreferredOrganName(nifClass.getLabel());
          organType.setOntoUri(nifClass.getUri());
          organType.setReferenceUrl("http://neurolex.org/wiki/"+nifClass.getName());
          organType.setNotes(getNotes(nifClass.getCommentV()));
          queries.persist(organType);
          ontoLabel = nifClass.getLabel();
        } else if (termType.equals(CELL_TYPE)) {
          CellTypes cellType = new CellTypes();
          cellType.setCellTypeId(newPKValue);
          cellType.setCellOntoId(nifClass.getName());
          cellType.setPreferredCellName(nifClass.getLabel());
          cellType.setOntoUri(nifClass.getUri());
          cellType.setReferenceUrl("http://neurolex.org/wiki/"+nifClass.getName());
          cellType.setNotes(getNotes(nifClass.getCommentV()));
          queries.persist(cellType);
          ontoLabel = nifClass.getLabel();
        } else if (termType.equals(REGION_TYPE)) {
          AnatomicalRegionTypes regionType = new AnatomicalRegionTypes();
          regionType.setAnatomicalRegionId(newPKValue);
          regionType.setAnatomicalRegionOntoId(nifClass.getName());
          regionType.setPreferredAnatomicalRegionName(nifClass.getLabel());
          regionType.setOntoUri(nifClass.getUri());
          regionType.setReferenceUrl("http://neurolex.org/wiki/"+nifClass.getName());
          regionType.setNotes(getNotes(nifClass.getCommentV()));
          queries.persist(regionType);
          ontoLabel = nifClass.getLabel();
        } else if (termType.equals(STRUCTURE_TYPE)) {
          StructureTypes structureType = new StructureTypes();
          structureType.setStructureId(newPKValue);
          structureType.setStructureOntoId(nifClass.getName());
          structureType.setPreferredStructureName(nifClass.getLabel());
          structureType.setOntoUri(nifClass.getUri());
          structureType.setReferenceUrl("http://neurolex.org/wiki/"+nifClass.getName());
          structureType.setNotes(getNotes(nifClass.getCommentV()));
          queries.persist(structureType);
          ontoLabel = nifClass.getLabel();
        }
      } else {
        newPKValue = Integer.MIN_VALUE;
        ontoLabel = null;
        System.out.println("    counldn't find the term "+newTerm+" on NIF!");
      }

      return ontoLabel;
    } catch (Exception e) {
      throw new Exception(e.getClass().getName()+" was thrown from "
              +Thread.currentThread().getStackTrace()[1].getMethodName()
              +" -- Error: "+e.getMessage());
    }
  }

  /**
   * Inserts a term with no ontology record: only the key, preferred name and notes are set, so the
   * ontology id stays unset and termExists, which compares ontology ids, won't match it later. It
   * returns the onto_name parameter as the label even when the kind matches no branch.
   */
  private String insertUserDefinedTerm(Queries queries, String termType, HttpServletRequest request) 
          throws Exception {
    int newPKValue = Integer.MIN_VALUE;
    String ontoLabel = null;

    try {
      newPKValue = queries.getGeneralSequenceValue();
      ontoLabel = request.getParameter("onto_name");

      if (termType.equals(SYSTEM_TYPE)) {
        SystemTypes systemType = new SystemTypes();
        systemType.setSystemTypeId(newPKValue);
        systemType.setPreferredSystemName(request.getParameter("onto_name"));
        systemType.setNotes(request.getParameter("notes"));
        queries.persist(systemType);
        System.out.println("    just inserted the new system term "+request.getParameter("onto_name")+" with pk value "+newPKValue);
      } else if (termType.equals(ORGAN_TYPE)) {
        OrganTypes organType = new OrganTypes();
        organType.setOrganTypeId(newPKValue);
        organType.setPreferredOrganName(request.getParameter("onto_name"));
        organType.setNotes(request.getParameter("notes"));
        queries.persist(organType);
      } else if (termType.equals(CELL_TYPE)) {
        CellTypes cellType = new CellTypes();
        cellType.setCellTypeId(newPKValue);
        cellType.setPreferredCellName(request.getParameter("onto_name"));
        cellType.setNotes(request.getParameter("notes"));
        queries.persist(cellType);
      } else if (termType.equals(REGION_TYPE)) {
        AnatomicalRegionTypes regionType = new AnatomicalRegionTypes();
        regionType.setAnatomicalRegionId(newPKValue);
        regionType.setPreferredAnatomicalRegionName(request.getParameter("onto_name"));
        regionType.setNotes(request.getParameter("notes"));
        queries.persist(regionType);
      } else if (termType.equals(STRUCTURE_TYPE)) {
        StructureTypes structureType = new StructureTypes();
        structureType.setStructureId(newPKValue);
        structureType.setPreferredStructureName(request.getParameter("onto_name"));
        structureType.setNotes(request.getParameter("notes"));
        queries.persist(structureType);
      }

      return ontoLabel;
    } catch (Exception e) {
      throw new Exception(e.getClass().getName()+" was thrown from "
              +Thread.currentThread().getStackTrace()[1].getMethodName()
              +" -- Error: "+e.getMessage());
    }
  }
  
  /**
   * Joins the NIF comment strings with '|' in list order, e.g. ["a", "b", "c"] gives "a|b|c", and
   * a single comment comes back unchanged. A null or empty list returns null rather than an empty
   * string.
   */
  private String getNotes(Vector<String> nifComments) {
    int count = 0;
    String tempStr = null;
    
    if ((nifComments != null) && (nifComments.size() > 0)) {
      count = nifComments.size();
      tempStr = "";
      for (int i=0; i<count; ++i) {
        if (i>0) {
          tempStr += "|"+nifComments.get(i);
        } else {
          // The first element replaces the seed, so the result never starts with a separator.
          tempStr = nifComments.get(i);
        }
      }
    }
    
    return tempStr;
  }

  // uses the search service 5 from NIF
  private Vector<NIFClass> searchUsingService5(String term, String dbConnectionFilePath) throws Exception {
    Vector<NIFClass> result = new Vector<NIFClass>();
    Connection c = null;
    
    try {
      // The NIF database settings are read from the given file before the connection is requested,
      // and the connection is closed in finally whether the search returns or throws.
      DBService db = new DBService();
      db.readConfig(dbConnectionFilePath);
      c = DBService.getConnection();
      result = ConceptSearch_S5.searchClass(term, c);

      return result;
    } catch (Exception e) {
      throw new Exception(e.getClass().getName()+" was thrown from "
                          +Thread.currentThread().getStackTrace()[1].getMethodName()+"() "
                          +"-- Error: "+e.getMessage());
    } finally {
      if (c != null) {
        c.close();
      }
    }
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
    // GET and POST share one handler, so the parameters behave the same whether they come in the
    // query string or in a form body.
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
