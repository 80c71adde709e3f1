/*
 * Builds project-grouped product listings for a portlet view and adds or removes products from a
 * user's favorites. process reads the "filter" and "p_filter" parameters, picks one listing
 * method, and stores the result, the filter and a panel title as request attributes for the view.
 * Most listing methods first collect project IDs and pass them to a getProductsListingInfo
 * overload. That overload queries each project's product IDs, joins them into a comma-separated
 * string and hands them to DataAccessUtil.retrieveListingForProject. Every method reads the
 * top-level bean from the application-scoped portlet session, and each catch rethrows a plain
 * Exception naming the method.
 */
package edu.ucsd.ncmir.openccdb.handler;

import com.liferay.portal.util.PortalUtil;

import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.ccdb.jpa.MyFavorites;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.bean.SingleProjectListingBean;
import edu.ucsd.ncmir.openccdb.util.DataAccessUtil;
import edu.ucsd.ncmir.openccdb.util.JDBCConnectionServices;
import edu.ucsd.ncmir.openccdb.util.Queries;
import edu.ucsd.ncmir.openccdb.util.SessionUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Vector;

import javax.persistence.Query;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;

public class ShowProjectsProductsHandler
    extends BaseHandler {

  public ShowProjectsProductsHandler() {
  }

  // Doubles single quotes so a value can be embedded in a quoted query literal
  private static String quoteLiteral(String value) {
    // Doubling quotes turns O'Brien into O''Brien. A null value stays null, and string
    // concatenation then writes the text null between the quotes.
    return (value == null) ? null : value.replace("'", "''");
  }

  @Override
  public void process(ActionRequest actionRequest, ActionResponse actionResponse,
                      Queries queries) throws Exception {
    // Any failure below, including one already wrapped by a listing method, is wrapped again. The
    // final message then carries both method names.
    try {
      System.out.println("  start of " + this.getClass().getName() + ".process()...");
      PortletSession session = actionRequest.getPortletSession();

      SessionUtil su = new SessionUtil();
      String portalUserID = su.getLoggedInUserID(actionRequest);

      String viewFilter = actionRequest.getParameter("filter");
      String projectFilter = actionRequest.getParameter("p_filter");
      String pid=actionRequest.getParameter("pid");
      // With no p_filter, pid decides the project scope. A request with pid=42 and no p_filter
      // gets "project_number", and its title starts with "Project 42 > ". Without pid the scope is
      // "my_projects".
      if (projectFilter == null) {
        if(pid==null)
          projectFilter = "my_projects";
        else
          projectFilter ="project_number";
      }
      // This must be set before the listing calls below, because getAllDatasetsListing and
      // getMyViewableDatasetsListing read project_filter back as a request attribute, not as a
      // parameter.
      actionRequest.setAttribute("project_filter", projectFilter);
      System.out.println(
          "from ShowProjectsProductsHandler: projectfilter, viewFilter is " +
          projectFilter + "," + viewFilter);
      Vector<SingleProjectListingBean> listing = null;
      String panelTitle = "";
      // Setting viewFilter here keeps the equals calls below from running on null and makes the
      // my_favs branch match as well.
      if (viewFilter == null) {
        listing = getMyFavoritesListing(portalUserID, session, queries);
        viewFilter="my_favs";
        panelTitle="My Favorites";
      }
      // A filter value matching no branch leaves listing null and the base title empty, so the
      // title becomes just the prefix, e.g. "My projects > ".
      if (viewFilter.equals("my_favs")) {
        listing = getMyFavoritesListing(portalUserID, session, queries);
        panelTitle="My Favorites";
      }
      else if (viewFilter.equals("my_datasets")) {
        listing = getMyOwnDatasetsListing(su.getLoggedInUserScreenName(
            actionRequest), session, queries);
        panelTitle="My own datasets";
      }
      else if (viewFilter.equals("my_viewables")) {
        listing = getMyViewableDatasetsListing(session, actionRequest, queries);
        panelTitle="My viewable datasets";
      }
      else if (viewFilter.equals("all")) {
        listing = getAllDatasetsListing(session, actionRequest);
        panelTitle="All datasets";
      }
      else if (viewFilter.equals("projects_products")) {
        listing = getProductsOfAProjectListing(session, actionRequest, queries);
        panelTitle="All datasets";
      }


      // Any p_filter other than the two named values, such as "all_projects", falls to the "All
      // projects" prefix.
      if(projectFilter.equals("my_projects"))
        panelTitle = "My projects > "+panelTitle ;
      else if(projectFilter.equals("project_number"))
        panelTitle = "Project "+pid+" > "+panelTitle ;
      else
        panelTitle = "All projects > "+panelTitle ;


      actionRequest.setAttribute("projects_listing", listing);
      actionRequest.setAttribute("view_filter", viewFilter);
      actionRequest.setAttribute("panel_title", panelTitle);
    }
    catch (Exception e) {
      // The new exception is built without a cause, so only the original class name and message
      // survive in it.
      throw new
          Exception(e.getClass().getName() + " was thrown from " +
                    this.getClass().getName() + ".process() -- Error: " +
                    e.getMessage());
    }

  }

  /**
   * Reads the user's favorite rows by portalUserId, turns each result into its mpid as a String,
   * and lets DataAccessUtil.getProductsListing build the listing from that ID vector.
   */
  public Vector<SingleProjectListingBean>
      getMyFavoritesListing(String portalUserID, PortletSession session,
                            Queries queries)
      throws Exception {
    Vector<SingleProjectListingBean> listingBean = new Vector<
        SingleProjectListingBean> ();
    try {
      DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)
          (session.getAttribute(
              "LIFERAY_SHARED_dif_top_level_bean"
              , PortletSession.APPLICATION_SCOPE));
      System.out.println("Just got the topLevelBean...");

      System.out.println("Just got the Queries object...");

      String query = "";
      query = " SELECT m.mpid ";
      query += " FROM MyFavorites m ";
      query += " WHERE m.portalUserId = '" + quoteLiteral(portalUserID) + "'";
      System.out.println("About to execute query " + query);
      // This executeQuery overload also takes the top-level bean's portal session string.
      List products = queries.executeQuery(topLevelBean.
                                           getCcdbPortalSessionString(), query);
      Vector productIDs = new Vector();
      for (int i = 0; i < products.size(); i++) {
        // Each ID is stored as text, e.g. mpid 17 becomes "17", which is the form
        // getProductsListing is given.
        productIDs.add( ( (MicroscopyProducts) products.get(i)).getMpid() + "");
      }
      DataAccessUtil dau = new DataAccessUtil();
      listingBean = dau.getProductsListing(productIDs, session, queries);
    }
    catch (Exception e) {
      throw new
          Exception(e.getClass().getName() + " was thrown from " +
                    this.getClass().getName() + ".getMyFavoritesListing() -- Error: " +
                    e.getMessage());
    }
    return listingBean;
  }

  /**
   * Picks project IDs according to the project_filter request attribute, then lists every product
   * of those projects through the JPA join (listing type 2). It builds its own Queries from the
   * persistence unit name instead of taking one as a parameter.
   */
  public Vector<SingleProjectListingBean>
      getAllDatasetsListing(PortletSession session, ActionRequest request)
      throws Exception {
    Vector<SingleProjectListingBean> listingBean = new Vector<
        SingleProjectListingBean> ();
    try {
      DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)
          (session.getAttribute(
              "LIFERAY_SHARED_dif_top_level_bean"
              , PortletSession.APPLICATION_SCOPE));
      System.out.println(
          "From getAllDatasetsListing(): just got the topLevelBean...");
      Queries queries = new Queries(topLevelBean.getGlobalValuesBean().
                                    getPersistenceUnitName());
      System.out.println("Just got the Queries object...");
      String queryStr = "";
      String projectsFilter = (String)request.getAttribute("project_filter");
      // "all_projects" selects each project that has at least one product. "project_number"
      // selects only the requested pid. A null or "my_projects" filter selects the projects whose
      // portalScreenname is the logged-in user's.
      if (projectsFilter != null && !projectsFilter.equals("my_projects"))
      {
        if(projectsFilter.equals("all_projects")){
          queryStr = " SELECT DISTINCT p.projectId ";
          queryStr += " FROM MicroscopyProducts m ";
          queryStr += "  JOIN m.experimentExperimentId e JOIN e.projectId p ";
          queryStr += " ORDER BY p.projectId ";
        }
        else if(projectsFilter.equals("project_number")){
          queryStr = " SELECT p.projectId ";
          queryStr += " FROM Project p ";
          // Integer.parseInt lets only a number into the query text. A missing or non-numeric pid
          // throws here and is wrapped by the catch below.
          queryStr += " WHERE p.projectId = " + Integer.parseInt(request.getParameter("pid"));
        }
      }
      else{
        queryStr = " SELECT p.projectId ";
        queryStr += " FROM Project p ";
        queryStr += " WHERE p.portalScreenname = '" +
            quoteLiteral(topLevelBean.getCurrentlyLoggedInUser().getScreenName()) + "'";
        queryStr += " ORDER BY p.projectId ";
      }
      System.out.println("About to execute query " + queryStr);
      List projects = queries.executeQuery(queryStr);
      // Listing type 2 fetches products through the product/experiment/project join with no check
      // on who owns them.
      listingBean = getProductsListingInfo(projects
                                           ,session, queries, 2);

    }
    catch (Exception e) {
      throw new
          Exception(e.getClass().getName() + " was thrown from " +
                    this.getClass().getName() + ".getAllDatasetsListing() -- Error: " +
                    e.getMessage());
    }
    return listingBean;
  }

  /**
   * Collects readable project IDs with native SQL over JDBC from the permission views, then lists
   * per project the products the user owns or may read.
   */
  public Vector<SingleProjectListingBean>
      getMyViewableDatasetsListing(PortletSession session,
                                   ActionRequest request,
                                   Queries queries) throws Exception {
    Vector<SingleProjectListingBean> listingBean = new Vector<
        SingleProjectListingBean> ();
    JDBCConnectionServices jdbc = null;
    try {
      DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)
          (session.getAttribute(
              "LIFERAY_SHARED_dif_top_level_bean"
              , PortletSession.APPLICATION_SCOPE));
      System.out.println(
          "From getMyViewableDatasetsListing(): just got the topLevelBean...");

      String query = "";
      String projectFilter = (String)request.getAttribute("project_filter");
      // "all_projects" takes every project with a readable row. "project_number" takes the pid
      // only if it has a readable row. Otherwise the projects are limited to the user's readable
      // rows that also appear in ccdb_project_permission_view for the same screen name.
      if(projectFilter!=null && !projectFilter.equals("my_projects")){
        if(projectFilter.equals("all_projects")){
          query = " select distinct project_id from ccdb_permission_view ";
          query += " where canread = true " ;
          query += " ORDER BY project_id ";
        }
        else if(projectFilter.equals("project_number")){
          query = " select distinct project_id from ccdb_permission_view ";
          query += " where canread = true AND project_id = " + Integer.parseInt(request.getParameter("pid"));
        }
      }
      else{
        query =
            " select distinct project_id from ccdb_permission_view ";
        query += " WHERE portal_screenname = '" +
            quoteLiteral(topLevelBean.getCurrentlyLoggedInUser().getScreenName()) + "'";
        query += " AND canread = true AND project_id IN ( ";
        query += "   SELECT project_id FROM ccdb_project_permission_view WHERE portal_screenname = '" +
            quoteLiteral(topLevelBean.getCurrentlyLoggedInUser().getScreenName()) + "' ";
        query += "    )  ";
        query += " ORDER BY project_id ";
      }

      System.out.println("About to execute query " + query);
      // The JDBC connection comes from the persistence file path, not from the Queries object
      // passed in.
      jdbc = new JDBCConnectionServices(topLevelBean.
          getGlobalValuesBean().getPersistenceFilePath());
      ResultSet rs = jdbc.getJDBCConnection().createStatement().executeQuery(
          query);
      // projects stays null when the query returns no rows, and the method then returns the empty
      // vector built above.
      Vector<Integer> projects = null;
      while (rs.next()) {
        if (projects == null) {
          projects = new Vector<Integer> ();
        }
        projects.add(new Integer(rs.getInt("project_id")));
      }
      jdbc.cleanup();

      if (projects != null) {
        // The three-argument overload combines owned and permitted products for the logged-in
        // user.
        listingBean = getProductsListingInfo(projects, session, queries);
      }
    }
    catch (Exception e) {
      // The connection is released here too when a failure happens before or during the read.
      if (jdbc != null) {
        jdbc.cleanup();
      }
      throw new
          Exception(e.getClass().getName() + " was thrown from " +
                    this.getClass().getName() +
                    ".getMyViewableDatasetsListing() -- Error: " +
                    e.getMessage());
    }
    return listingBean;
  }

  /**
   * Builds one listing entry per project that has products. listingType 1
   * reads product IDs natively from the permission view for the logged-in
   * user; listingType 2 reads them through the JPA product/project join.
   */
  @SuppressWarnings("unchecked")
  public Vector<SingleProjectListingBean> getProductsListingInfo(List<Integer>
      projectIDs, PortletSession session, Queries queries, int listingType)
      throws
      Exception {
    Vector<SingleProjectListingBean> listing = new Vector<
        SingleProjectListingBean> ();
    DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)
        (session.getAttribute("LIFERAY_SHARED_dif_top_level_bean"
                              , PortletSession.APPLICATION_SCOPE));
    // An empty project list returns the empty listing without building or running a query.
    if (projectIDs.size() < 1) {
      System.out.println(
          "getProductsListingInfo(): no project to retrieve data for!");
      return listing;
    }
    System.out.println(
        "getProductsListingInfo(): about to retrieve info for " +
        projectIDs.size() + " projects!");

    String queryStr = "";
    try {
      Query query = null;
      // The query is built once with placeholder ?1 and re-bound for each project in the loop.
      // Native SQL goes through createNativeQuery, and the entity join through getQuery.
      if (listingType == 1) {
        queryStr = " SELECT mpid ";
        queryStr += " FROM ccdb_permission_view ";
        queryStr += " WHERE project_id = ?1 AND portal_screenname = '" +
            quoteLiteral(topLevelBean.getCurrentlyLoggedInUser().getScreenName()) + "'";
        queryStr += " ORDER BY mpid ";
        query = queries.createNativeQuery(queryStr);
      }
      else if (listingType == 2) {
        queryStr = " SELECT m.mpid ";
        queryStr += " FROM MicroscopyProducts m JOIN m.experimentExperimentId e JOIN e.projectId p ";
        queryStr += " WHERE p.projectId = ?1 ";
        queryStr += " ORDER BY m.mpid ";
        query = queries.getQuery(queryStr);
      }
      String productIDStr = "";
      SingleProjectListingBean singleProject = null;
      int projectID = 0;
      DataAccessUtil dau = new DataAccessUtil();
      List mpIDs = null;
      for (int i = 0; i < projectIDs.size(); i++) {
        productIDStr = "";
        projectID = projectIDs.get(i).intValue();
        mpIDs = query.setParameter(1, Integer.valueOf(projectID)).getResultList();
        // The IDs are joined with commas and no trailing separator, e.g. [5, 9, 12] becomes
        // "5,9,12".
        for (int j = 0; j < mpIDs.size(); j++) {
          if (j > 0) {
            productIDStr += ",";
          }
          productIDStr += (mpIDs.get(j)).toString();
        }
        // Projects with no products add no entry, so the listing can be shorter than projectIDs.
        if (mpIDs.size() > 0) {
          singleProject = dau.retrieveListingForProject(projectID, productIDStr,
              topLevelBean);
          listing.add(singleProject);
        }
      }
    }
    catch (Exception e) {
      throw new
          Exception(e.getClass().getName() + " was thrown via " +
                    this.getClass().getName() + ".getAllProductsListing() -- Error: " +
                    e.getMessage());
    }
    return listing;
  }

  // Lists, per project, the products the logged-in user owns or has permission on
  public Vector<SingleProjectListingBean> getProductsListingInfo(List<Integer>
      projectIDs, PortletSession session, Queries queries) throws
      Exception {
    Vector<SingleProjectListingBean> listing = new Vector<
        SingleProjectListingBean> ();
    DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)
        (session.getAttribute("LIFERAY_SHARED_dif_top_level_bean"
                              , PortletSession.APPLICATION_SCOPE));
    // An empty project list returns the empty listing without opening a JDBC connection.
    if (projectIDs.size() < 1) {
      System.out.println(
          "getProductsListingInfo(): no project to retrieve data for!");
      return listing;
    }
    System.out.println(
        "getProductsListingInfo(): about to retrieve info for " +
        projectIDs.size() + " projects!");

    try {
      JDBCConnectionServices jdbcConn = new JDBCConnectionServices(topLevelBean.
          getGlobalValuesBean().getPersistenceFilePath());
      Connection conn = jdbcConn.getJDBCConnection();
      String query = "";
      // The UNION merges products from the user's own projects view and from the permission view,
      // with duplicate mpids removed. Both ? placeholders take the same project ID below.
      query =
          " select mpid from dif_projects_products_view WHERE project_id = ? AND portal_screenname = '" +
          quoteLiteral(topLevelBean.getCurrentlyLoggedInUser().getScreenName()) + "'";
      query += " union ";
      query += " select mpid from ccdb_permission_view WHERE project_id = ? AND portal_screenname = '" +
          quoteLiteral(topLevelBean.getCurrentlyLoggedInUser().getScreenName()) + "'";
      query += " order by mpid ";

      PreparedStatement pstmt = conn.prepareStatement(query);
      String productIDStr = "";
      SingleProjectListingBean singleProject = null;
      int projectID = 0;
      DataAccessUtil dau = new DataAccessUtil();
      ResultSet rs = null;
      for (int i = 0; i < projectIDs.size(); i++) {
        productIDStr = "";
        projectID = projectIDs.get(i).intValue();
        // Both placeholders are re-bound on each pass, so the one prepared statement serves every
        // project.
        pstmt.setInt(1, projectID);
        pstmt.setInt(2, projectID);
        rs = pstmt.executeQuery();
        while (rs.next()) {
          // An empty string means no ID has been appended yet, so rows 3 and 8 give "3,8".
          if (!productIDStr.equals("")) {
            productIDStr += ",";
          }
          productIDStr += rs.getInt(1);
        }
        // Element 1 of the current thread's stack trace is this method's own frame, so its name
        // appears in the log.
        System.out.println("  from " + this.getClass().getName() + "." +
                           Thread.currentThread().getStackTrace()[1].
                           getMethodName() +
                           ": let's retrieve listing info for products " +
                           productIDStr + " of project " + projectID);
        // A project with no rows in either view gets no listing entry.
        if (!productIDStr.equals("")) {
          singleProject = dau.retrieveListingForProject(projectID,
              productIDStr, topLevelBean);
          listing.add(singleProject);
        }

      }
      jdbcConn.cleanup();

    }
    catch (Exception e) {
      throw new
          Exception(e.getClass().getName() + " was thrown via " +
                    this.getClass().getName() + ".getAllProductsListing() -- Error: " +
                    e.getMessage());
    }
    return listing;
  }

  /**
   * Lists the products whose portalScreenname equals the given screen name. process passes the
   * logged-in user's screen name. Unlike the favorites query, this one selects whole
   * MicroscopyProducts entities, then keeps only their mpids as strings.
   */
  public Vector<SingleProjectListingBean>
      getMyOwnDatasetsListing(String portalScreenname,
                              PortletSession session,
                              Queries queries)
      throws Exception {
    Vector<SingleProjectListingBean> listingBean = new Vector<
        SingleProjectListingBean> ();
    try {
      DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)
          (session.getAttribute(
              "LIFERAY_SHARED_dif_top_level_bean"
              , PortletSession.APPLICATION_SCOPE));

      String query = "";
      query = " SELECT m ";
      query += " FROM MicroscopyProducts m ";
      query += " WHERE m.portalScreenname = '" + quoteLiteral(portalScreenname) + "'";
      List products = queries.executeQuery(topLevelBean.
                                           getCcdbPortalSessionString(), query);

      Vector productIDs = new Vector();
      for (int i = 0; i < products.size(); i++) {
        productIDs.add( ( (MicroscopyProducts) products.get(i)).getMpid() + "");
      }
      DataAccessUtil dau = new DataAccessUtil();

      // DataAccessUtil.getProductsListing builds the listing from the vector of mpid strings.
      listingBean = dau.getProductsListing(productIDs, session, queries);

    }
    catch (Exception e) {
      throw new
          Exception(e.getClass().getName() + " was thrown from " +
                    this.getClass().getName() + ".getMyOwnDatasetsListing() -- Error: " +
                    e.getMessage());
    }
    return listingBean;
  }

  public void addProductsToMyFavorites(ActionRequest actionRequest,
                                       ActionResponse actionResponse,
                                       Queries queries) throws
      Exception {

    try {
      // The user's email address serves as portalUserId for the favorite rows.
      // removeProductsFromMyFavorites matches rows on the same value.
      String portalUserID = PortalUtil.getUser(actionRequest).
          getEmailAddress();

      MyFavorites myFavs = null;
      MicroscopyProducts product = null;
      String queryStr =
          " SELECT m FROM MicroscopyProducts m WHERE m.mpid = :productID ";
      // The named-parameter query is created once and re-bound for each checked product.
      Query query = queries.createQuery(queryStr);
      String[] productIDs = actionRequest.getParameterValues(
          "checked_products");
      // A request with no checked_products values skips the loop and adds nothing.
      for (int i = 0; productIDs != null && i < productIDs.length; i++) {
        myFavs = new MyFavorites();
        // Each favorite gets its primary key from the general sequence before it is persisted.
        myFavs.setMyFavoriteId(new Integer(queries.getGeneralSequenceValue()));
        myFavs.setPortalUserId(portalUserID);
        // A non-numeric ID throws NumberFormatException. An ID with no product makes get(0) throw.
        // Either way the loop stops, and favorites persisted on earlier passes are not undone
        // here.
        query.setParameter("productID", new Integer(productIDs[i]));
        product = (MicroscopyProducts) query.getResultList().get(0);
        myFavs.setMpid(product);
        // Nothing checks for an existing favorite, so checking a product that is already a
        // favorite adds another row for it.
        queries.persist(myFavs);
      }
    }
    catch (Exception e) {
      throw new
          Exception(e.getClass().getName() + " was thrown from " +
                    this.getClass().getName() +
                    ".addProductsToMyFavorites() -- Error: " + e.getMessage());
    }
  }

  public void removeProductsFromMyFavorites(ActionRequest actionRequest,
      ActionResponse actionResponse, Queries queries) throws
      Exception {
    try {
      String portalUserID = PortalUtil.getUser(actionRequest).
          getEmailAddress();

      String[] productIDs = actionRequest.getParameterValues(
          "checked_products");
      // A null or empty checked_products array removes nothing and runs no query.
      if (productIDs != null && productIDs.length > 0) {
        String productIDsStr = "";
        // Trimmed values are parsed first, e.g. [" 4", "11"] gives "4,11". A non-numeric value
        // throws before any query runs, so nothing is removed.
        for (int i = 0; i < productIDs.length; i++) {
          if (i > 0) {
            productIDsStr += ",";
          }
          // only numeric IDs may go into the IN list
          productIDsStr += Integer.parseInt(productIDs[i].trim());
        }
        System.out.println(
            "removeProductsFromMyFavorites() - products to be removed from myfav: " +
            productIDsStr);
        String queryStr =
            " SELECT mf FROM MyFavorites mf JOIN mf.mpid mproduct WHERE mproduct.mpid IN (" +
            productIDsStr + ") AND mf.portalUserId = '" + quoteLiteral(portalUserID) + "'";
        System.out.println("About to execute query " + queryStr);
        // The query matches every favorite row of this user for the listed products, so each
        // duplicate row is removed too.
        List<MyFavorites> myfavs = queries.executeQuery(queryStr);
        for (int i = 0; i < myfavs.size(); i++) {
          System.out.println("About to remove product " + myfavs.get(i));
          queries.remove(myfavs.get(i));
        }
      }
    }
    catch (Exception e) {
      throw new
          Exception(e.getClass().getName() + " was thrown from " +
                    this.getClass().getName() +
                    ".removeProductsFromMyFavorites() -- Error: " +
                    e.getMessage());
    }
  }

  /**
   * Lists all products of the single project named by the pid parameter, regardless of owner,
   * through listing type 2.
   */
  public Vector<SingleProjectListingBean>
      getProductsOfAProjectListing(PortletSession session,
                                   ActionRequest request,
                                   Queries queries) throws Exception {
    Vector<SingleProjectListingBean> listingBean = new Vector<
        SingleProjectListingBean> ();
    try {
      System.out.println("Just got the Queries object...");
      String temp = request.getParameter("pid");
      // A missing pid and a non-integer pid each throw a descriptive Exception. The outer catch
      // then wraps that message once more.
      if (temp == null) {
        throw new Exception("From " + this.getClass().getName() +
                            ".getProductsOfAProjectListing(): invalid value (null) for project ID!");
      }
      int projectID = -1;
      try {
        projectID = Integer.parseInt(temp);
      }
      catch (NumberFormatException n) {
        throw new Exception("From " + this.getClass().getName() +
                            ".getProductsOfAProjectListing(): invalid value (" +
                            temp +
                            ") for project ID!  It must be an integer");
      }
      // A one-element list lets the shared per-project routine serve a single project.
      Vector<Integer> projects = new Vector<Integer> ();
      projects.add(new Integer(projectID));
      listingBean = getProductsListingInfo(projects
                                           , session, queries, 2);

    }
    catch (Exception e) {
      throw new
          Exception(e.getClass().getName() + " was thrown from " +
                    this.getClass().getName() +
                    ".getProductsOfAProjectListing() -- Error: " +
                    e.getMessage());
    }
    return listingBean;
  }

}
