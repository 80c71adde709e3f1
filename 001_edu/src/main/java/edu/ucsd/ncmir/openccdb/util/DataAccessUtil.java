/*
 * Reads and assembles CCDB data for the portlet: project and product listings, per-user product
 * permissions, drop-down entries, thumbnails, uploaded file names and viewer URLs. It also writes
 * thumbnails onto reconstructions and segmentations. Entity queries go through the Queries helper
 * as JPQL or native SQL. Permission checks and generic drop-downs open plain JDBC connections
 * through JDBCConnectionServices, mostly against ccdb_permission_view, and one method posts the
 * user's screen name to a permission servlet over HTTP. Most calls take their settings from a
 * DetailedDataInputSessionBean: the persistence unit name or file path, the logged in user and the
 * current product. The listing path runs getProductsListing, then groupProductsByProject, then
 * retrieveListingForProject once per project.
 */
package edu.ucsd.ncmir.openccdb.util;

import edu.ucsd.ccdb.permissions.datamodel.MicroscopyPermission;
import edu.ucsd.ncmir.ccdb.jpa.CcdbDataMapping;
import edu.ucsd.ncmir.ccdb.jpa.ContextualHelpLinks;
import edu.ucsd.ncmir.ccdb.jpa.ImageInfo;
import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.ccdb.jpa.Project;
import edu.ucsd.ncmir.ccdb.jpa.ReconstructionTypes;
import edu.ucsd.ncmir.ccdb.jpa.Reconstructions;
import edu.ucsd.ncmir.ccdb.jpa.Segmentation;
import edu.ucsd.ncmir.ccdb.jpa.SegmentedObjectTypes;
import edu.ucsd.ncmir.ccdb.jpa.Time;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.bean.Image2DSectionBean;
import edu.ucsd.ncmir.openccdb.bean.ReconstructionsSectionBean;
import edu.ucsd.ncmir.openccdb.bean.SegmentationsSectionBean;
import edu.ucsd.ncmir.openccdb.bean.SingleProjectListingBean;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.portlet.PortletSession;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * A very comprehensive class containing many methods dealing with retrieving &
 * querying useful data from CCDB.
 */
public class DataAccessUtil {
    /**
     * Log4j logger named "default", fetched once in the constructor; updateThumbnail is the only
     * method here that writes to it, while the rest print to standard output.
     */
    private Logger mylogger = null;

    public DataAccessUtil() {
	mylogger = Logger.getLogger("default");
    }

    /**
     * For a given project, retrieve all the product IDs as strings, ordered
     * by product ID.
     * 
     * @param projectID
     * @param portalUserID
     * @param topLevelBean
     * @return
     * @throws Exception
     */
    public Vector<String> getAccessibleProductIDs(int projectID, String portalUserID,
	    DetailedDataInputSessionBean topLevelBean) throws Exception {
	Vector<String> result = new Vector<String>();
	try {
	    System.out.println("Start of getAccessibleProductIDs()...");

	    // The persistence unit name from the session's global values picks the database the JPQL
	    // runs against, and a new Queries helper is built on every call.
	    String persistenceUnitName = topLevelBean.getGlobalValuesBean().getPersistenceUnitName();
	    Queries queries = new Queries(persistenceUnitName);

	    String stmt = "";
	    stmt = " SELECT m.mpid ";
	    stmt = stmt + " FROM MicroscopyProducts m JOIN m.experimentExperimentId e JOIN e.projectId p ";
	    // The project ID is an int, so it is appended as a number. The ORDER BY keeps the returned
	    // IDs ascending, e.g. products 12, 7 and 30 come back as "7", "12", "30".
	    stmt = stmt + " WHERE p.projectId = " + projectID;
	    stmt = stmt + " ORDER BY m.mpid ASC";

	    System.out.println("About to execute query " + stmt);
	    List<Integer> productIDs = queries.executeQuery(stmt);
	    // A null result from executeQuery is handled like no rows, so the caller gets an empty
	    // vector rather than null.
	    if (productIDs != null) {
		for (int i = 0; i < productIDs.size(); i++) {
		    result.add(productIDs.get(i).intValue() + "");
		}
	    }
	    return result;
	} catch (Exception e) {
	    // Failures are rethrown as a plain Exception whose message carries the original class
	    // name, this class and the method; only the cause's message text is kept.
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getAccessibleProductIDs() -- Error: " + e.getMessage());
	}
    }

    /**
     * Builds one listing per project for the given products, grouping the
     * products by the project they belong to.
     */
    public Vector<SingleProjectListingBean> getProductsListing(List<String> productIDs, PortletSession session,
	    Queries queries) throws Exception {
	Vector<SingleProjectListingBean> listing = new Vector<SingleProjectListingBean>();
	// The bean is shared under this application-scope key. If it is missing,
	// groupProductsByProject fails on it inside its try block before any listing is built.
	DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) session.getAttribute(
		"LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
	// An empty ID list returns an empty listing at once, which also keeps groupProductsByProject
	// from building an IN clause with no items.
	if (productIDs.size() < 1) {
	    return listing;
	}
	// Keys iterate in insertion order, which follows the query's ORDER BY on the project ID. The
	// listing beans therefore come out by ascending project ID, one per project that owns at least
	// one of the given products.
	LinkedHashMap<String, String> products = groupProductsByProject(productIDs, topLevelBean, queries);
	SingleProjectListingBean singleProject = null;
	Set<String> projectIDs = products.keySet();
	Iterator<String> i = projectIDs.iterator();
	String key = null;
	String myProductIDs = null;

	while (i.hasNext()) {
	    key = i.next();
	    myProductIDs = products.get(key);
	    System.out.println("About to retrieve the products " + myProductIDs + " for project " + key);
	    // Goes through the session overload, which reads the top level bean from the session
	    // again; the value passed is a comma separated ID string such as "10,12".
	    singleProject = retrieveListingForProject(Integer.parseInt(key), myProductIDs, session);
	    listing.add(singleProject);
	}
	return listing;
    }

    /**
     * Opens a connection from the settings at the given path and rewraps any failure with this
     * method's name.
     */
    private Connection getJDBCConnection(String connectionFilepath) throws Exception {
	try {
	    JDBCConnectionServices jdbc = new JDBCConnectionServices(connectionFilepath);
	    return jdbc.getJDBCConnection();
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getJDBCConnection() -- Error: " + e.getMessage());
	}
    }

    private SingleProjectListingBean retrieveListingForProject(int projectID, String productIDs, PortletSession session)
	    throws Exception {
	SingleProjectListingBean result = null;
	DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) session.getAttribute(
		"LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
	// Forwards to the public overload only when the session holds the bean; a missing bean is an
	// error rather than an empty listing.
	if (topLevelBean != null) {
	    result = retrieveListingForProject(projectID, productIDs, topLevelBean);
	} else {
	    throw new Exception("From " + this.getClass().getName()
		    + ".retrieveListingForProject(): top level bean is null!");
	}
	return result;
    }

    /**
     * Builds the product listing of a project from a comma separated list of
     * product IDs, skipping products the current user has no permission on.
     */
    public SingleProjectListingBean retrieveListingForProject(int projectID, String productIDs,
	    DetailedDataInputSessionBean topLevelBean) throws Exception {
	// The bean is created before the try, so an ID string with no tokens, such as "" or ",,",
	// returns it before any products table is set.
	SingleProjectListingBean result = new SingleProjectListingBean(projectID);
	try {
	    if (productIDs == null) {
		throw new Exception("From " + this.getClass().getName() + ": productIDs is null!");
	    }
	    System.out.println("  from retrieveListingForProject(): about to retrieve listing for products " + productIDs
		    + " for project " + projectID);
	    System.out.println("About to tokenzied the productIDs string " + productIDs);
	    // Splits on commas only and trims nothing, so a token like " 12" makes Integer.parseInt
	    // throw and the whole call fail.
	    StringTokenizer st = new StringTokenizer(productIDs, ",");
	    String productID = null;
	    String stmt = null;
	    List<Object[]> myProducts = null;
	    String query = "";
	    // Permission lookup for one product and the logged in user's screen name. The single
	    // prepared statement is reused for every token, with both parameters bound again on each
	    // pass.
	    query = " SELECT * FROM ccdb_permission_view ";
	    query = query + " WHERE mpid=? AND portal_screenname=? ";

	    if (st.countTokens() < 1) {
		return result;
	    }
	    // Opens a fresh JDBC connection and a fresh Queries helper for every call. The JDBC side
	    // uses the persistence file path from the global values and the JPA side uses the unit
	    // name.
	    JDBCConnectionServices jdbcConn = new JDBCConnectionServices(topLevelBean.getGlobalValuesBean()
		    .getPersistenceFilePath());
	    Connection conn = jdbcConn.getJDBCConnection();
	    PreparedStatement pstmt = conn.prepareStatement(query);
	    ResultSet rs = null;
	    MicroscopyPermission mpPermission = null;
	    MicroscopyProducts mproduct = null;
	    Queries queries = new Queries(topLevelBean.getGlobalValuesBean().getPersistenceUnitName());
	    DefaultTableModel listing = new DefaultTableModel();
	    listing.addColumn("Product ID"); // column 0
	    listing.addColumn("Image basename"); // column 1
	    listing.addColumn("Permission"); // column 2
	    listing.addColumn("Thumbnails"); // column 3
	    listing.addColumn("Product status"); // column 4
	    listing.addColumn("Checked out by"); // column 5

	    Object[] rowData = null;

	    while (st.hasMoreTokens()) {
		productID = st.nextToken();

		// Each token must parse as an int, and the logged in user's screen name is read from the
		// bean again on every pass.
		pstmt.setInt(1, Integer.parseInt(productID));
		pstmt.setString(2, topLevelBean.getCurrentlyLoggedInUser().getScreenName());
		System.out.println("  from retrieveListingForProject(): about to execute query " + query
		    + " with mpid, portal_screenname = " + productID + "," + topLevelBean.getCurrentlyLoggedInUser().getScreenName());
		rs = pstmt.executeQuery();

		// No permission row means the user may still own the product. The product is loaded
		// through JPA and kept only when its portal screen name equals the user's, and in that
		// case read, share and write are all granted.
		if (!rs.next()) {
		    System.out.println("  from retrieveListingForProject(): coundn't find the product in the ccdb_permission_view");
		    mproduct = (MicroscopyProducts) queries.find(MicroscopyProducts.class, productID);
		    System.out.println("  from retrieveListingForProject(): just tried to find mp " + productID
		    	+ " from microscopy_products table. result is null? "+(mproduct==null));
		    System.out.println("");
		    // Skipping a product adds no row for it, so the table can end up with fewer rows than
		    // there were tokens.
		    if (mproduct.getPortalScreenname() == null
			    || !mproduct.getPortalScreenname().equals(topLevelBean.getCurrentlyLoggedInUser().getScreenName())) {
			// don't put this product in the result, because the
			// current user have no permission on this product!
			continue;
		    } else {
			// it's OK given that the current user is the owner of
			// this product!
			mpPermission = new MicroscopyPermission();
			mpPermission.setMpid(Integer.parseInt(productID));
			mpPermission.setImageBasename(mproduct.getImageBasename());
			mpPermission.setCanRead(true);
			mpPermission.setCanShare(true);
			mpPermission.setCanWrite(true);
		    }
		} else {
		    System.out.println("  from retrieveListingForProject(): found the product in the permission table...");
		    // A permission row exists, so the flags are copied straight from the view's canread,
		    // canshare and canwrite columns.
		    mpPermission = new MicroscopyPermission();
		    mpPermission.setMpid(Integer.parseInt(productID));
		    mpPermission.setImageBasename(rs.getString("image_basename"));
		    mpPermission.setCanRead(rs.getBoolean("canread"));
		    mpPermission.setCanShare(rs.getBoolean("canshare"));
		    mpPermission.setCanWrite(rs.getBoolean("canwrite"));
		}

		// Looks up the product's logged status and the portal user tied to that log entry. When
		// several log rows match, only the first returned row fills the table.
		stmt = " SELECT m.mpid, m.imageBasename, s.status, d.portalUserName ";
		stmt = stmt
			+ " FROM DifLogProductAccess d JOIN d.productStatusId ps JOIN ps.productId m JOIN ps.statusId s ";
		stmt = stmt + " WHERE m.mpid = " + productID;
		System.out.println("About to execute query " + stmt);
		myProducts = queries.executeQuery(stmt);

		if (myProducts != null && myProducts.size() >= 1) {
		    if (myProducts.size() > 0) {
			System.out.println("myProducts has " + myProducts.size() + " items.");
			// Row layout: ID and basename from the log query, the permission object, a null
			// thumbnail slot, then the status and the user name.
			rowData = new Object[listing.getColumnCount()];
			rowData[0] = myProducts.get(0)[0];
			rowData[1] = myProducts.get(0)[1];
			rowData[2] = mpPermission;
			rowData[3] = null;
			rowData[4] = myProducts.get(0)[2];
			rowData[5] = myProducts.get(0)[3];
			listing.addRow(rowData);
		    }
		} else {
		    // With no access log row, the product is shown with status "data input" and "n/a" as
		    // checker, using the basename held in the permission object.
		    rowData = new Object[listing.getColumnCount()];
		    rowData[0] = new Integer(productID);
		    rowData[1] = mpPermission.getImageBasename();
		    rowData[2] = mpPermission;
		    rowData[3] = null;
		    rowData[4] = "data input";
		    rowData[5] = "n/a";
		    listing.addRow(rowData);
		}
	    }
	    // The table is set on the bean only after every token is handled; an exception partway
	    // through is rethrown instead of returning a partial listing.
	    result.setProducts(listing);
	    System.out.println("  from retrieveListingForProject(): project " + projectID + " has "
		    + listing.getRowCount() + " products!");
	    jdbcConn.cleanup();
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + Thread.currentThread().getStackTrace()[0].getMethodName() + " -- Error: " + e.getMessage());
	}
	return result;
    }

    /**
     * Joins the items with commas; null for a null list.
     */
    private String getItemsInString(List<String> list) {
	// Example: ["5", "7", "9"] gives "5,7,9". An empty list skips the loop and also returns null,
	// the same as a null list.
	String result = null;

	if (list == null) {
	    return null;
	}
	for (int i = 0; i < list.size(); i++) {
	    if (i == 0) {
		result = list.get(i);
	    } else {
		result = result + "," + list.get(i);
	    }
	}

	return result;
    }

    /**
     * Maps each project ID to the comma separated IDs of the given products
     * belonging to it.
     */
    private LinkedHashMap<String, String> groupProductsByProject(List<String> productIDs,
	    DetailedDataInputSessionBean topLevelBean, Queries queries) throws Exception {
	LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
	try {
	    System.out.println("Start of groupProductsByProject() using persistence named "
		    + topLevelBean.getGlobalValuesBean().getPersistenceUnitName());
	    String query = "";
	    query = " SELECT p.projectId, m.mpid ";
	    query = query + " FROM MicroscopyProducts m JOIN m.experimentExperimentId e JOIN e.projectId p ";
	    // The IDs are inserted into the IN list as they are, e.g. "10", "12", "11" become IN
	    // (10,12,11). IDs with no matching product produce no row and drop out of the map.
	    query = query + " WHERE m.mpid IN (" + getItemsInString(productIDs) + ")";
	    query = query + " ORDER BY p.projectId ASC, m.mpid ASC ";
	    System.out.print("About to execute query " + query);
	    List<Object[]> rs = queries.executeQuery("12345", query);
	    Object[] rowData = null;
	    String projectID = null;
	    Integer prodID = null;
	    String productIDStr = null;
	    if (rs != null) {
		for (int i = 0; i < rs.size(); i++) {
		    rowData = rs.get(i);
		    // Column 0 is the project ID and column 1 the product ID, both read as Integer; the
		    // project key is stored as a string.
		    projectID = ((Integer) rowData[0]).toString();
		    prodID = (Integer) rowData[1];
		    // Builds one comma list per project. Rows (3,10), (3,12) and (5,11) give {"3" ->
		    // "10,12", "5" -> "11"}, with product IDs ascending inside each project because of the
		    // ORDER BY.
		    productIDStr = result.get(projectID);
		    if (productIDStr == null) {
			result.put(projectID, prodID.toString());
			System.out.println("Just added a new mapping for project " + projectID + " with productID "
				+ prodID);
		    } else {
			result.put(projectID, productIDStr + "," + prodID.toString());
			System.out.println("Updated mapped list of project " + projectID + " is " + productIDStr + ","
				+ prodID);
		    }
		    System.out.println("About to put an item to the linked hash map for projectID, productID = "
			    + ((Integer) rowData[0]).toString() + "," + ((Integer) rowData[1]).toString());

		}
	    }
	    System.out.println("Done grouping products by project!");
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".groupProductsByProject() -- Error: " + e.getMessage());
	}
	return result;
    }

    public int getSequenceValue(String sequenceName, DetailedDataInputSessionBean topLevelBean, Queries queries)
	    throws Exception {
	// Delegates with the persistence unit name taken from the bean's global values.
	return getSequenceValue(sequenceName, topLevelBean.getGlobalValuesBean().getPersistenceUnitName(), queries);
    }

    public int getSequenceValue(String sequenceName, String persistenceUnitName, Queries queries) throws Exception {
	int nextVal = -1;
	try {
	    if (sequenceName == null) {
		throw new Exception("From " + this.getClass().getName()
			+ ".getSequenceValue(): the given sequence name is null!");
	    }
	    // The sequence name goes into nextval(...) exactly as given, so it must already be written
	    // in the form the database's nextval expects. The first row's value is returned as an int.
	    String query = " SELECT nextval(" + sequenceName + ")";
	    List<Integer> result = queries.executeQuery(query);
	    nextVal = result.get(0).intValue();
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getSequenceValue() -- Error: " + e.getMessage());
	}
	return nextVal;
    }

    /**
     * Retrieve the unique set of data for populating drop-down list.
     * 
     * @param topLevelBean
     * @param tablename
     * @param pkColumnname
     * @param contentColumnaname
     * @return
     * @throws Exception
     */
    public Vector<String> getDataForDropDownList(DetailedDataInputSessionBean topLevelBean, String tablename,
	    String pkColumnname, String contentColumnaname) throws Exception {
	Vector<String> result = new Vector<String>();
	try {
	    // Passes the persistence file path, not the unit name, because the other overload talks to
	    // the database through plain JDBC.
	    result = getDataForDropDownList(topLevelBean.getGlobalValuesBean().getPersistenceFilePath(), tablename,
		    pkColumnname, contentColumnaname);
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getDataForDropDownList() " + " -- Error: " + e.getMessage());
	}
	return result;
    }

    /**
     * Returns "pk|content" entries; several content columns are joined with
     * spaces.
     */
    public Vector<String> getDataForDropDownList(String connectionFilepath, String tablename, String pkColumnname,
	    String contentColumnanames) throws Exception {
	Vector<String> result = new Vector<String>();
	try {
	    String query = "";
	    JDBCConnectionServices jdbc = new JDBCConnectionServices(connectionFilepath);
	    Connection conn = jdbc.getJDBCConnection();
	    // The content column list appears in both the SELECT and the ORDER BY, so entries are
	    // sorted by content rather than by key. DISTINCT drops repeated key/content pairs.
	    query = " SELECT DISTINCT " + pkColumnname + "," + contentColumnanames + " FROM " + tablename
		    + " ORDER BY " + contentColumnanames;
	    System.out.println("about to execute query " + query + " using JDBC!");
	    ResultSet rs = conn.createStatement().executeQuery(query);
	    int columnCount = rs.getMetaData().getColumnCount();
	    String[] colnames = contentColumnanames.split(",");
	    String temp = null;
	    while (rs.next()) {
		// Two result columns means a single content column, read by its full name: key 4 with
		// content "Brain" gives "4|Brain".
		if (columnCount == 2) {
		    result.add(rs.getInt(pkColumnname) + "|" + rs.getString(contentColumnanames));
		} else {
		    // With several content columns, each is read by its trimmed name and gets a leading
		    // space. Key 4 with "first, last" values "Ann" and "Lee" gives "4| Ann Lee".
		    temp = rs.getInt(pkColumnname) + "|";
		    for (int i = 1; i < columnCount; i++) {
			temp += (" " + rs.getString(colnames[i - 1].trim()));
		    }
		    System.out.println("just put " + temp + " into the result vector!");
		    result.add(temp);
		}
	    }
	    rs.close();
	    conn.close();
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getDataForDropDownList() " + " -- Error: " + e.getMessage());
	}
	return result;
    }

    public Vector<String> getDataForReconTypesDropDownList(Queries queries) throws Exception {
	Vector<String> result = new Vector<String>();
	try {
	    String query = "";
	    query = " SELECT reconTypes ";
	    query += (" FROM ReconstructionTypes reconTypes ");
	    query += (" ORDER BY reconTypes.reconTypeId ");
	    List<ReconstructionTypes> list = queries.executeQuery(query);
	    ReconstructionTypes reconType = null;
	    for (int i = 0; i < list.size(); i++) {
		reconType = list.get(i);
		// Entries use the same "id|name" form as getDataForDropDownList; recon types are ordered
		// by their ID.
		result.add(reconType.getReconTypeId().intValue() + "|" + reconType.getReconType());
	    }
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getDataForReconTypesDropDownList() " + " -- Error: " + e.getMessage());
	}
	return result;
    }

    public Vector<String> getDataForSegTypesDropDownList(Queries queries) throws Exception {
	Vector<String> result = new Vector<String>();
	try {
	    String query = "";
	    query = " SELECT segTypes ";
	    query += (" FROM SegmentedObjectTypes segTypes ");
	    query += (" ORDER BY segTypes.type2 ");
	    List<SegmentedObjectTypes> list = queries.executeQuery(query);
	    SegmentedObjectTypes segType = null;
	    for (int i = 0; i < list.size(); i++) {
		segType = list.get(i);
		// Segmented object types are ordered by their type2 text rather than by ID, and each entry
		// is "typeId|type2".
		result.add(segType.getTypeId().intValue() + "|" + segType.getType2());
	    }
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getDataForSegTypesDropDownList() " + " -- Error: " + e.getMessage());
	}
	return result;
    }

    public String getContextualHelpLink(Queries queries, int contextualHelpLinkID) throws Exception {
	String result = "";
	try {
	    String queryStr = "";
	    queryStr = " SELECT c FROM ContextualHelpLinks c WHERE c.id = :id ";
	    // The ID is bound as a named parameter. When no row matches the method returns null,
	    // otherwise it returns the URL of the first matching row.
	    List<ContextualHelpLinks> list = queries.getQuery(queryStr)
		    .setParameter("id", new Integer(contextualHelpLinkID)).getResultList();
	    if (list == null || list.size() < 1) {
		result = null;
	    } else {
		result = list.get(0).getUrl();
	    }
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getContextualHelpLink() " + " -- Error: " + e.getMessage());
	}
	return result;
    }

    /**
     * Converts the given time value in the given unit to the normalized unit;
     * null for an empty value.
     */
    public Double getNormalizedTimeValue(Queries queries, String value, String unit) throws Exception {
	Double result = null;
	try {
	    // A null, empty or blank value returns null before any query runs, so an unfilled time
	    // field is not treated as an error.
	    if (value == null || value.trim().length() < 1) {
		return null;
	    }
	    Time t = new Time();
	    String query = " SELECT t FROM Time t WHERE t.timeUnit = :unit ";
	    // Only the first Time row for the unit is used, and the value is multiplied by its
	    // normalized factor; for example "2" with a factor of 60 gives 120.0. A unit with no row,
	    // or a value that is not a number, makes the call throw.
	    List list = queries.getQuery(query).setParameter("unit", unit).getResultList();
	    t = (Time) list.get(0);
	    result = new Double(Double.parseDouble(value) * t.getNormalizedValue());
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getNormalizedTimeValue(): " + e.getMessage());
	}
	return result;
    }

    /**
     * Returns a data model containing 3 columns:
     * <UL>
     * <LI>column 1: PK value
     * <LI>column 2: thumbnail URL
     * <LI>column 3: image descriptions
     * </UL>
     * for the data in a section and this data model can be used to populate the
     * Thumbnails column of the Table displaying the products in DIF
     * 
     * @param queries
     * @param rawImageSetID
     * @param reconID
     * @param segID
     * @return
     * @throws Exception
     */
    public DefaultTableModel getThumbnailsData(Queries queries, int rawImageSetID, int reconID, int segID)
	    throws Exception {
	DefaultTableModel result = new DefaultTableModel();
	try {
	    // The table always gets exactly three rows, in the order raw image set, reconstruction,
	    // segmentation, and the first column holds each key as a string.
	    result.addColumn("PK value");
	    result.addColumn("Thumbnail URL");
	    result.addColumn("Descriptions");
	    String[] rowData = null;
	    // get the thumbnail of the raw data
	    ImageSets imageSet = (ImageSets) queries.find(ImageSets.class, rawImageSetID);
	    rowData = new String[result.getColumnCount()];
	    rowData[0] = rawImageSetID + "";
	    // A null or zero-length thumbnail blob gives a null URL for a missing thumbnail. Otherwise
	    // the URL points at the image servlet with the source table, the type "thumbnail" and the
	    // primary key.
	    if (imageSet.getRawThumbnailFile() == null || imageSet.getRawThumbnailFile().length <= 0) {
		rowData[1] = null;
	    } else {
		rowData[1] = "/openccdbdif-portlet/RetrieveImageFromDB?src=image_sets&type=thumbnail&pk="
			+ rawImageSetID;
	    }

	    rowData[2] = imageSet.getNotes();
	    result.addRow(rowData);

	    // get the thumbnail of the recon data
	    Reconstructions recon = (Reconstructions) queries.find(Reconstructions.class, reconID + "");
	    rowData = new String[result.getColumnCount()];
	    rowData[0] = reconID + "";
	    if (recon.getReconThumbnailFile() == null || recon.getReconThumbnailFile().length <= 0) {
		rowData[1] = null;
	    } else {
		rowData[1] = "/openccdbdif-portlet/RetrieveImageFromDB?src=reconstructions&type=thumbnail&pk=" + reconID;
	    }
	    rowData[2] = recon.getReconDesc();
	    result.addRow(rowData);

	    // get the thumbnail of the seg data
	    Segmentation seg = (Segmentation) queries.find(Segmentation.class, segID);
	    rowData = new String[result.getColumnCount()];
	    rowData[0] = segID + "";
	    if (seg.getSegThumbnailFile() == null || seg.getSegThumbnailFile().length <= 0) {
		rowData[1] = null;
	    } else {
		rowData[1] = "/openccdbdif-portlet/RetrieveImageFromDB?src=segmentation&type=thumbnail&pk=" + segID;
	    }
	    rowData[2] = seg.getSegDesc();
	    result.addRow(rowData);

	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getThumbnailsData(): " + e.getMessage());
	}
	return result;
    }

    /**
     * Returns all Project objects ordered by project ID.
     * 
     * @param queries
     * @return
     * @throws Exception
     */
    public List<Project> getAllProjects(Queries queries) throws Exception {
	List<Project> result = new Vector<Project>();
	String query = "";
	try {
	    query = " SELECT p FROM Project p ORDER BY p.projectId ";
	    // The list returned by executeQuery is handed back as it is, holding every project with no
	    // filtering by user.
	    result = queries.executeQuery(query);
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getAllProjects(): " + e.getMessage());
	}
	return result;
    }

    /**
     * Returns the MicroscopyProducts objects of the given project, ordered by
     * mpid.
     * 
     * @param queries
     * @param projectID
     * @param topLevelBean
     * 
     * @return
     * @throws Exception
     */
    public List<MicroscopyProducts> getViewableProductsOfProject(Queries queries, int projectID,
	    DetailedDataInputSessionBean topLevelBean) throws Exception {
	List<MicroscopyProducts> result = new Vector<MicroscopyProducts>();
	String query = "";
	try {
	    // DISTINCT keeps each product entity once even if the joins yield repeated rows.
	    query = " SELECT DISTINCT m ";
	    query = query + " FROM MicroscopyProducts m JOIN m.experimentExperimentId e JOIN e.projectId p ";
	    query = query + " WHERE p.projectId = " + projectID;
	    query = query + " ORDER BY m.mpid ";
	    result = queries.executeQuery(query);
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getViewableProductsOfProject(): " + e.getMessage());
	}
	return result;
    }

    /**
     * @param queries
     * @param productID
     * @param topLevelBean
     * 
     * @return the MicroscopyProducts objects that are in the same project as
     *         the current working product.
     * @throws Exception
     */
    public List<MicroscopyProducts> getVieableProductsUnderSameProject(Queries queries, int productID,
	    DetailedDataInputSessionBean topLevelBean) throws Exception {
	List<MicroscopyProducts> result = null;
	String query = "";
	try {
	    // The project is found from the bean's current product ID, not from the productID
	    // argument, and a negative ID gives an empty list without any query.
	    if (topLevelBean.getCurrentProductID() < 0) {
		result = new Vector<MicroscopyProducts>();
	    } else {
		query = " SELECT DISTINCT p ";
		query = query + " FROM MicroscopyProducts m JOIN m.experimentExperimentId e JOIN e.projectId p ";
		query = query + " WHERE m.mpid = " + topLevelBean.getCurrentProductID();
		// The first project joined to the current product decides which products are returned. If
		// that entry is null, the result stays null rather than empty.
		Project project = (Project) queries.executeQuery(query).get(0);
		if (project != null) {
		    result = getViewableProductsOfProject(queries, project.getProjectId(), topLevelBean);
		}

	    }
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getVieableProductsUnderSameProject(): " + e.getMessage());
	}
	return result;
    }

    /**
     * Sends the current logged in user's screen name to the permission servlet
     * and reads back its reply; the returned vector is left empty.
     * 
     * @param topLevelBean
     * @return
     * @throws Exception
     */
    public Vector<MicroscopyPermission> getAccessibleProducts(DetailedDataInputSessionBean topLevelBean)
	    throws Exception {
	Vector<MicroscopyPermission> result = new Vector<MicroscopyPermission>();
	try {
	    String surl = topLevelBean.getGlobalValuesBean().getPermissionServletURL();

	    URL url = new URL(surl);
	    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	    // Output is enabled before the body is written, and the screen name is sent as a
	    // Java-serialized object. The reply is opened only after the request body has been flushed
	    // and closed.
	    conn.setDoOutput(true);
	    conn.setRequestMethod("POST");
	    ObjectOutputStream outputToServlet = new ObjectOutputStream(conn.getOutputStream());
	    outputToServlet.writeObject(topLevelBean.getCurrentlyLoggedInUser().getScreenName());
	    outputToServlet.flush();
	    outputToServlet.close();
	    ObjectInputStream inputFromServlet = new ObjectInputStream(conn.getInputStream());
	    // The reply is read as a single serialized object and cast to a vector of permissions.
	    Object o = inputFromServlet.readObject();
	    @SuppressWarnings("unchecked")
	    Vector<MicroscopyPermission> vmp = (Vector<MicroscopyPermission>) o;
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " thrown from " + this.getClass().getName()
		    + ".getAccesibleProducts() -- Error:" + e.getMessage());
	}
	return result;
    }

    public Vector<MicroscopyPermission> getAccessibleProductsOfProject(DetailedDataInputSessionBean topLevelBean,
	    int projectID) throws Exception {
	Vector<MicroscopyPermission> result = new Vector<MicroscopyPermission>();
	try {
	    String query = "";
	    query = " select * from ccdb_permission_view ";
	    // The project ID is appended as an int and the screen name is bound as a parameter. Each
	    // view row for that pair becomes one MicroscopyPermission, so a user without rows gets an
	    // empty vector.
	    query += (" where project_id=" + projectID + " and portal_screenname = ?");
	    JDBCConnectionServices jdbc = new JDBCConnectionServices(topLevelBean.getGlobalValuesBean()
		    .getPersistenceFilePath());
	    Connection conn = jdbc.getJDBCConnection();
	    System.out.println("about to execute query " + query + " using JDBC!");
	    PreparedStatement pstmt = conn.prepareStatement(query);
	    pstmt.setString(1, topLevelBean.getCurrentlyLoggedInUser().getScreenName());
	    ResultSet rs = pstmt.executeQuery();
	    MicroscopyPermission permission = null;

	    while (rs.next()) {
		permission = new MicroscopyPermission();
		permission.setMpid(rs.getInt("mpid"));
		permission.setProjectId(rs.getInt("project_id"));
		permission.setImageBasename(rs.getString("image_basename"));
		permission.setCanRead(rs.getBoolean("canread"));
		permission.setCanShare(rs.getBoolean("canshare"));
		permission.setCanWrite(rs.getBoolean("canwrite"));
		result.add(permission);
	    }

	    rs.close();
	    conn.close();
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " thrown from " + this.getClass().getName()
		    + ".getAccessibleProductsOfProject() -- Error:" + e.getMessage());
	}
	return result;
    }

    public boolean isProductAccessible(DetailedDataInputSessionBean topLevelBean, int productID) throws Exception {
	boolean result = false;
	try {
	    String query = "";
	    query = " select * from ccdb_permission_view ";
	    query += (" where mpid=" + productID + " and portal_screenname = ?");
	    JDBCConnectionServices jdbc = new JDBCConnectionServices(topLevelBean.getGlobalValuesBean()
		    .getPersistenceFilePath());
	    Connection conn = jdbc.getJDBCConnection();
	    System.out.println("about to execute query " + query + " using JDBC!");
	    PreparedStatement pstmt = conn.prepareStatement(query);
	    pstmt.setString(1, topLevelBean.getCurrentlyLoggedInUser().getScreenName());
	    ResultSet rs = pstmt.executeQuery();

	    // Any row at all counts as accessible; the row's read, share and write flags are not
	    // examined.
	    if (rs.next()) {
		result = true;
	    } else {
		result = false;
	    }

	    rs.close();
	    conn.close();
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " thrown from " + this.getClass().getName()
		    + ".isProductAccessible() -- Error:" + e.getMessage());
	}
	return result;
    }

    public MicroscopyPermission getProductPermissions(DetailedDataInputSessionBean topLevelBean, int productID)
	    throws Exception {
	MicroscopyPermission result = new MicroscopyPermission();
	try {
	    String query = "";
	    query = " select * from ccdb_permission_view ";
	    query += (" where mpid=" + productID + " and portal_screenname = ?");
	    JDBCConnectionServices jdbc = new JDBCConnectionServices(topLevelBean.getGlobalValuesBean()
		    .getPersistenceFilePath());
	    Connection conn = jdbc.getJDBCConnection();
	    System.out.println("about to execute query " + query + " using JDBC!");
	    PreparedStatement pstmt = conn.prepareStatement(query);
	    pstmt.setString(1, topLevelBean.getCurrentlyLoggedInUser().getScreenName());
	    ResultSet rs = pstmt.executeQuery();
	    // permission refers to the same object as result, so the setters fill the returned object
	    // directly.
	    MicroscopyPermission permission = result;

	    if (rs.next()) {
		permission.setMpid(rs.getInt("mpid"));
		permission.setProjectId(rs.getInt("project_id"));
		permission.setImageBasename(rs.getString("image_basename"));
		permission.setCanRead(rs.getBoolean("canread"));
		permission.setCanShare(rs.getBoolean("canshare"));
		permission.setCanWrite(rs.getBoolean("canwrite"));
	    } else {
		// With no row for this user, a deny-all permission is returned with only the product ID
		// set; the project ID and basename keep their defaults.
		permission.setMpid(productID);
		permission.setCanRead(false);
		permission.setCanShare(false);
		permission.setCanWrite(false);
	    }

	    rs.close();
	    conn.close();
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " thrown from " + this.getClass().getName()
		    + ".getProductPermissions() -- Error:" + e.getMessage());
	}
	return result;
    }

    /**
     * Returns a Hashtable having key, val pairs as follows:
     * 
     * <UL>
     * <LI>Integer purposeID, linkedlist of file names of all files matching
     * the given purposeID and pkvalue of the given sectionID
     * </UL>
     * 
     * @param queries
     * @param sectionID
     * @param pkvalue
     * @param purposeIDs
     *            all purposeIDs involved
     * @return
     * @throws Exception
     */
    public Hashtable<Integer, LinkedList<String>> getUploadFilesInfo(Queries queries, int sectionID, int pkvalue,
	    int[] purposeIDs) throws Exception {
	Hashtable<Integer, LinkedList<String>> filePurposes = new Hashtable<Integer, LinkedList<String>>();
	String query = "";
	try {
	    // Every requested purpose gets a key, and a purpose with no mapped files ends up holding
	    // an empty list.
	    for (int purposeID : purposeIDs) {
		filePurposes.put(new Integer(purposeID), new LinkedList<String>());
	    }
	    String columnname = "";
	    // The section decides which key column of CcdbDataMapping is compared with pkvalue. The
	    // query is built once, and only the purposeID parameter changes on each pass.
	    if (sectionID == Constants.IMAGE_2D_SECTION) {
		columnname = "imageSetId.imageSetId";
	    } else if (sectionID == Constants.RECON_SECTION) {
		columnname = "reconId.reconId";
	    } else if (sectionID == Constants.SEG_SECTION) {
		columnname = "segId.segId";
	    }
	    query = " SELECT m FROM CcdbDataMapping m JOIN m.purposeId p WHERE p.dataPurposeId = :purposeID AND m."
		    + columnname + "=" + pkvalue;

	    Query q = queries.createQuery(query);
	    List<CcdbDataMapping> list = null;
	    LinkedList<String> filepaths = null;
	    String filePath = null;
	    int index = -1;
	    for (int purposeID : purposeIDs) {
		filepaths = new LinkedList<String>();
		q.setParameter("purposeID", new Integer(purposeID));
		list = q.getResultList();
		for (CcdbDataMapping m : list) {
		    filePath = m.getFilePath();
		    if (filePath != null) {
			// Only the part after the last slash is kept, e.g. "/data/p1/slice.tif" becomes
			// "slice.tif". A path with no slash stays whole, and a null path is added as null.
			if ((index = filePath.lastIndexOf("/")) >= 0) {
			    filePath = filePath.substring(index + 1);
			}
		    }
		    filepaths.add(filePath);
		}
		// If a purpose ID appears twice, its later pass overwrites the earlier list with the same
		// query result.
		filePurposes.put(new Integer(purposeID), filepaths);
	    }
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getUploadFilesInfo()" + "when executing query " + query + " -- Error: " + e.getMessage());
	}
	return filePurposes;
    }

    /**
     * updates thumbnail of a recon or seg with the one stored in image_info
     * for the file mapped to it.
     * 
     * @param mpID
     * @param sectionID
     * @param pkValue
     * @param queries
     * @throws Exception
     */
    public void updateThumbnail(int mpID, int sectionID, int pkValue, Queries queries) throws Exception {
	try {
	    String columnname = "";
	    int purposeID = -1;
	    // Only the recon and seg sections are handled, and each selects its mapping through the
	    // purpose of its display image file.
	    if (sectionID == Constants.RECON_SECTION) {
		columnname = "reconId.reconId";
		purposeID = ReconstructionsSectionBean.PURPOSE_RECON_DISPLAY_IMAGE_FILE;
	    } else if (sectionID == Constants.SEG_SECTION) {
		columnname = "segId.segId";
		purposeID = SegmentationsSectionBean.PURPOSE_SEG_DISPLAY_IMAGE_FILE;
	    }
	    String query = " SELECT m FROM CcdbDataMapping m WHERE m." + columnname + " = " + pkValue
		    + " AND m.purposeId.dataPurposeId = " + purposeID;
	    List<CcdbDataMapping> list = queries.executeQuery(query);
	    // With no mapped display file there is nothing to copy, so the method returns without any
	    // change.
	    if (list == null || list.size() < 1) {
		return;
	    }
	    // Only the first mapping's file path is used, matched against image_info rows of the same
	    // product. getSingleResult expects one row, and zero rows is turned into an error.
	    query = " SELECT i FROM ImageInfo i WHERE i.filePath = '" + list.get(0).getFilePath() + "' AND i.mpid="
		    + mpID;
	    ImageInfo imageInfo = null;
	    try {
		imageInfo = (ImageInfo) queries.getSingleResult(query);
	    } catch (NoResultException ne) {
		mylogger.debug(" query " + query + " returns 0 record!!!!!");
		throw new Exception(" From " + this.getClass().getName() + ".updateThumbnail(): query " + query
			+ " returns 0 record!");
	    }
	    // The thumbnail bytes are copied onto the reconstruction or segmentation entity, which is
	    // then merged so the change goes through the persistence context.
	    if (sectionID == Constants.RECON_SECTION) {
		Reconstructions recon = (Reconstructions) queries.find(Reconstructions.class, new Integer(pkValue)
			.intValue());
		recon.setReconThumbnailFile(imageInfo.getThumbnailFile());
		queries.merge(recon);
		mylogger.info("The thumbnail of recon " + recon.getReconId().intValue()
			+ " was replaced by one from image_info with ID " + imageInfo.getImageInfoId().intValue());
	    } else if (sectionID == Constants.SEG_SECTION) {
		Segmentation seg = (Segmentation) queries.find(Segmentation.class, new Integer(pkValue).intValue());
		seg.setSegThumbnailFile(imageInfo.getThumbnailFile());
		queries.merge(seg);
		mylogger.info("The thumbnail of seg " + seg.getSegId().intValue()
			+ " was replaced by one from image_info with ID " + imageInfo.getImageInfoId().intValue());
	    }
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".updateThumbnail() -- Error: " + e.getMessage());
	}
    }

    /**
     * For a given file purpose to the given section, find the rigth URL
     * to WIB so that the WIB can properly display the selected data viewer
     * along with the selected file in a 2D or 3D environment.
     * 
     * @param sectionname
     * @param pkValue
     * @param topLevelBean
     * @param queries
     * @return
     * @throws Exception
     */
    public String getWIBDisplayURL(String sectionname, int pkValue, DetailedDataInputSessionBean topLevelBean,
	    Queries queries) throws Exception {
	String wibDisplayURL = null;
	try {
	    System.out.println("Start of getAccessibleProductIDs()...");

	    String query = "";

	    // figure out the column name and the purpose ID
	    String pkColumnname = "";
	    int purposeID = -1;

	    // The section name picks the native key column and the file purpose: "raw", "recon" and
	    // "seg" map to image sets, reconstructions and segmentations, each with its own viewer
	    // file purpose.
	    if (sectionname.equals("raw")) {
		pkColumnname = "image_set_id";
		purposeID = Image2DSectionBean.PURPOSE_2D_IMAGE_WIB_FILE;
	    } else if (sectionname.equals("recon")) {
		pkColumnname = "recon_id";
		purposeID = ReconstructionsSectionBean.PURPOSE_RECON_ZOOMIFY_IMAGE_FILE;
	    } else if (sectionname.equals("seg")) {
		pkColumnname = "seg_id";
		purposeID = SegmentationsSectionBean.PURPOSE_SEG_ZOOMIFY_FILE;
	    }
	    // Native SQL restricted to the bean's current product; the first returned file path is the
	    // one displayed.
	    query = " SELECT file_path FROM ccdb_data_mapping WHERE mpid=" + topLevelBean.getCurrentProductID() + " AND "
		    + pkColumnname + "=" + pkValue + " AND purpose_id=" + purposeID;

	    List<String> wibFilePaths = queries.createNativeQuery(query).getResultList();
	    String wibFilePath = wibFilePaths.get(0);

	    if (wibFilePath == null || wibFilePath.trim().equals("")) {
		return null;
	    }
	    // first find out file type
	    int lastDotIndex = wibFilePath.lastIndexOf(".");
	    if (lastDotIndex < 0) {
		return null;
	    }
	    String fileExtension = wibFilePath.substring(lastDotIndex + 1);

	    wibDisplayURL = getWIBDisplayURLPrefixFromSupportedFormats(topLevelBean, fileExtension);

	    // The full stored file path is appended to the prefix; with no matching viewer the method
	    // returns null.
	    if (wibDisplayURL != null) {
		wibDisplayURL = wibDisplayURL + wibFilePath;
	    }
	} catch (Exception e) {
	    throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName()
		    + ".getWIBDisplayURL() -- Error: " + e.getMessage());
	}
	return wibDisplayURL;
    }

    /**
     * Returns the 2D or 3D displayer URL prefix whose supported formats
     * contain the given extension, or null.
     */
    private String getWIBDisplayURLPrefixFromSupportedFormats(DetailedDataInputSessionBean topLevelBean,
	    String fileExtension) throws Exception {
	if (fileExtension == null || fileExtension.trim().equals("")) {
	    return null;
	}
	String prefix = null;
	StringTokenizer tokenizer = null;
	HashSet<String> supportedFormats = null;
	// Format lists are whitespace separated tokens in the global properties, and matching is
	// case-sensitive, so "TIF" does not match "tif".
	String supportedFormatsStr = topLevelBean.getGlobalValuesBean().getPropertyValue("wib_2d_supported_formats");
	tokenizer = new StringTokenizer(supportedFormatsStr);
	while (tokenizer.hasMoreTokens()) {
	    if (supportedFormats == null) {
		supportedFormats = new HashSet<String>();
	    }
	    supportedFormats.add(tokenizer.nextToken());
	}
	// 2D is checked first, so an extension listed for both viewers gets the 2D prefix; the 3D list
	// is read only when 2D has no match.
	if (supportedFormats != null && supportedFormats.contains(fileExtension)) {
	    prefix = topLevelBean.getGlobalValuesBean().getPropertyValue("wib_2d_displayer_url_prefix");
	} else {
	    supportedFormatsStr = topLevelBean.getGlobalValuesBean().getPropertyValue("wib_3d_supported_formats");
	    tokenizer = new StringTokenizer(supportedFormatsStr);
	    supportedFormats = new HashSet<String>();
	    while (tokenizer.hasMoreTokens()) {
		supportedFormats.add(tokenizer.nextToken());
	    }
	    // An extension found in neither list gives null, which in turn makes getWIBDisplayURL
	    // return null.
	    if (supportedFormats.contains(fileExtension)) {
		prefix = topLevelBean.getGlobalValuesBean().getPropertyValue("wib_3d_displayer_url_prefix");
	    } else {
		prefix = null;
	    }
	}
	return prefix;
    }

}
