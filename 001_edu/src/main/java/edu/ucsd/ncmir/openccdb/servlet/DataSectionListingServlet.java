/*
 * Serves GET and POST alike through processRequest. That method calls processRequestInternal,
 * which checks the mpid or recon_id, psn and section parameters and builds a four-column table of
 * segmentations. It then forwards to a listing JSP, or to display_message.jsp with a message when
 * a parameter is missing. persistenceName is read once in init from global_values.properties. Each
 * request opens its own Queries with that name and cleans it up in a finally block. The two
 * private helpers run the same reconstruction and segmentation queries but return maps keyed by
 * reconstruction.
 */
package edu.ucsd.ncmir.openccdb.servlet;

import edu.ucsd.ncmir.ccdb.jpa.Reconstructions;
import edu.ucsd.ncmir.ccdb.jpa.Segmentation;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.Vector;

import javax.persistence.Query;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

public class DataSectionListingServlet extends HttpServlet
{
	/**
	 * These codes are compared in the switch against the parsed section request parameter, so they
	 * must match the values clients send.
	 */
	public static final int RAW_SECTION = 10;   // arbitrarily chosen; do not change
	public static final int RECON_SECTION = 20; // ditto
	public static final int SEGMENTATION_SECTION = 30; // ditto

	/**
	 * Assigned in init; processRequest logs through it.
	 */
	Logger mylogger = null;
	/**
	 * Stays null until getGlobalValues runs during init.
	 */
	private String persistenceName = null;


	/**
	 * Call super.init, then set up the logger and read the global values from
	 *  global_values.properties.
	 */
	@Override
	public void init() throws ServletException
	{
		try
		{
			// getServletConfig() is usable here because the container has already passed the
			// config to init(ServletConfig), which calls this no-argument init.
			super.init();

			/* set up log4j and some global values */
			mylogger = Logger.getLogger("data_section_listing_log");
			mylogger.fatal("Logger initialized successfully!");
			getGlobalValues(getServletConfig());

		}
		catch (Exception e)
		{
			// A missing properties file or key also ends up here, so the servlet fails to
			// initialize.
			throw new ServletException(e.getClass().getName() + " was thrown from " + getClass().getName() + ".init(): " + e.getMessage());
		}
	}


	/**
	 * Call processRequestInternal() to do all the work.  If everything works, then pass off to
	 * nextPageURL to externally render.
	 */
	protected void processRequest(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		String nextPageURL = null;

		try
		{
			// A missing parameter does not throw: it returns display_message.jsp with a message
			// attribute set.
			nextPageURL = processRequestInternal(request, response);

			System.out.println("  nextPageURL is " + nextPageURL);

			// display_message.jsp has no leading slash and so resolves relative to the current
			// request path, while the listing page path resolves against the context root.
			RequestDispatcher rd = request.getRequestDispatcher(nextPageURL);
			rd.forward(request, response);
		}
		catch(Exception e)
		{
			// nextPageURL is still null here when processRequestInternal itself threw.
			mylogger.fatal("nextPageURL is " + nextPageURL);
			mylogger.fatal(e.getClass().getName() + ".processRequest() -- Error: " + e.getMessage());
			throw new ServletException(e.getClass().getName() + " was thrown from " + getClass().getName() + ".processRequest() -- Error: " + e.getMessage());
		}
	}


	/**
	 * Returns the page to forward to and leaves the result table in the tab_data request
	 * attribute.
	 */
	private String processRequestInternal(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		/* page url for the next jsp view */
		String nextPageURL = "";
		Queries queries = null;

		try
		{

			/* retrieve the request parameters */
			String mpid = request.getParameter("mpid");
			String reconID = null;

			// mpid takes precedence, and recon_id is read only when mpid is absent; if both are
			// sent, recon_id is ignored.
			if (mpid == null)
			{
				reconID = request.getParameter("recon_id");
				if (reconID == null)
				{
					request.setAttribute("message", "Invalid value for mpid (null) and recon id (null)!");
					nextPageURL = "display_message.jsp";
					// Returning from inside the try still runs the finally block, but queries is
					// still null at this point, so nothing is cleaned up.
					return nextPageURL;
				}
			}

			String portalScreenname = request.getParameter("psn");
			if (portalScreenname == null)
			{
				request.setAttribute("message", "Invalid value for psn (null)!");
				nextPageURL = "display_message.jsp";
				return nextPageURL;
			}

			String sectionName = request.getParameter("section");
			if (sectionName == null)
			{
				request.setAttribute("message", "Invalid value for section (null)!");
				nextPageURL = "display_message.jsp";
				return nextPageURL;
			}

			System.out.println("persistenceName is " + persistenceName);
			// This Queries is created fresh for each request and released in the finally block
			// below.
			queries = new Queries(persistenceName);

			// A non-numeric section throws NumberFormatException, which the catch below wraps in a
			// ServletException.
			int sectionID = Integer.parseInt(sectionName);

			/* hold the query results */
			DefaultTableModel tabData = new DefaultTableModel();
			// Every row fills all four columns, and the URL column is left as an empty string for
			// segmentations.
			tabData.addColumn("PK Value");
			tabData.addColumn("URL");
			tabData.addColumn("Description");
			tabData.addColumn("Notes");

			String [] rowData = null;
			String query = "";

			// Only SEGMENTATION_SECTION adds rows; any other code leaves tabData with headers only
			// and still forwards to the listing page.
			switch(sectionID)
			{
				/* SEGMENTATION_SECTION */
				case SEGMENTATION_SECTION:
					List<Segmentation> segList = null;
					Segmentation seg = null;
					/* 1 - in the case of product id has been supplied */
					if (mpid != null)
					{
						// First pass: segmentations whose segmentation set is tied directly to an
						// image set of the product.
						query = " SELECT s FROM Segmentation s JOIN s.segmentationSetId ss JOIN ss.imageSetId iset JOIN iset.mproductId m ";
						// parseInt rejects a non-numeric mpid before it is concatenated into the
						// query.
						query+= " WHERE m.mpid = " + Integer.parseInt(mpid);
						query+= " ORDER BY s.segId ";

						System.out.println("  about to execute " + query );
						segList = queries.executeQuery(query);

						// rendering information into the table
						for (int i=0; segList!= null && i<segList.size(); i++)
						{
							seg = segList.get(i);
							rowData = new String [tabData.getColumnCount()];
							rowData[0] = seg.getSegId().intValue() + "";
							rowData[1] = "";
							rowData[2] = seg.getSegDesc();
							rowData[3] = seg.getNotes();

							tabData.addRow(rowData);
						}

						// NOW, access all segmentation under recon ids as well
						query = " SELECT r.reconId ";
						// Second pass: reconstructions that used the product's image sets, whose
						// segmentations are then appended in ascending recon id order.
						query+= " FROM ImageSetsUsed iused JOIN iused.imageSetId iset JOIN iused.reconId r ";
						query+= " WHERE iset.mproductId.mpid = " + Integer.parseInt(mpid);
						query+= " ORDER BY r.reconId ";

						System.out.println("  about to execute " + query );
						List<Integer> reconIDs = queries.executeQuery(query);

						System.out.println("  just finished executing the query!  Size of result list is " + reconIDs.size());
						if (reconIDs != null)
						{
							query = " SELECT s ";
							query+= " FROM Segmentation s JOIN s.segmentationSetId ss JOIN ss.reconId r ";
							query+= " WHERE r.reconId = ?1 ";

							System.out.println("  the new coming query is " + query);
							// One Query object is built once and reused, with ?1 rebound for each
							// recon id.
							Query q = queries.getQuery(query);
							System.out.println("  just got the Query object... # of reconIDs is " + reconIDs.size());
							for (int i=0; i<reconIDs.size(); i++)
							{
								q.setParameter(1, reconIDs.get(i).intValue());
								System.out.println("  about to execute " + query + " with recon_id " + reconIDs.get(i));
								segList = q.getResultList();

								for (int segIndx = 0; segList != null && segIndx < segList.size(); segIndx ++)
								{
									seg = segList.get(segIndx);
									rowData = new String [tabData.getColumnCount()];
									rowData[0] = seg.getSegId().intValue() + "";
									rowData[1] = "";
									rowData[2] = seg.getSegDesc();
									rowData[3] = seg.getNotes();

									tabData.addRow(rowData);
								}// end of for (int segIndx=0...
							} //end of for (int i=0...
						} /*end of if (reconIDs != null) */
					} /* end of if (mpid != null) */
					else

					/* 2 - in the case of only reconID has been supplied */
					if (reconID != null)
					{
						// Recon-only branch: this runs only when mpid was absent and recon_id was
						// supplied.
						query = " SELECT s ";
						query+= " FROM Segmentation s JOIN s.segmentationSetId ss JOIN ss.reconId r ";
						query+= " WHERE r.reconId = " + Integer.parseInt(reconID);

						segList = queries.executeQuery(query);

						// rendering information into the table
						for (int segIndx = 0; segList != null && segIndx < segList.size(); segIndx ++)
						{
							seg = segList.get(segIndx);
							rowData = new String [tabData.getColumnCount()];
							rowData[0] = seg.getSegId().intValue() + "";
							rowData[1] = "";
							rowData[2] = seg.getSegDesc();
							rowData[3] = seg.getNotes();

							tabData.addRow(rowData);
						}
					}

					break;

				/* RAW SECTION */
				case RAW_SECTION:
					query = " SELECT ";
					break;
			}

			// The JSP reads the table from this attribute.
			request.setAttribute("tab_data", tabData);
            nextPageURL = "/utils/display_sectional_listing.jsp";
            System.out.println("End of processRequestInternal(): nextPageURL is " + nextPageURL);

        }
        catch(Exception e)
        {
			mylogger.fatal(e.getClass().getName() + " was thrown from " + getClass().getName() + ".processRequestInternal() -- Error: " + e.getMessage());
            throw new ServletException(e.getClass().getName() + " was thrown from " + getClass().getName() + ".processRequestInternal() -- Error: " + e.getMessage());

        }
		finally
		{
			// Errors during cleanup are swallowed so they cannot replace the returned page or the
			// exception already being thrown.
			if (queries != null)
			{
				try
				{
					queries.cleanUp();
				}
				catch(Exception ex)
				{}
			}
		}

		return nextPageURL;
    }


	/**
	 * Builds a LinkedHashMap from each reconstruction tied to the product's image sets to its
	 * segmentations. The insertion order follows ascending recon id, and iteration keeps that
	 * order.
	 */
	private LinkedHashMap<Reconstructions, Vector<Segmentation>> getObjectsForSegListingForProduct(Queries queries, Integer mpID) throws Exception
	{
		LinkedHashMap<Reconstructions, Vector<Segmentation>> result = new LinkedHashMap<Reconstructions, Vector<Segmentation>> ();
		try
		{
			String query = "";
			/* 1 - in the case of product id has been supplied */

			/* NOW, access all segmentation under recon ids as well */
			query = " SELECT r ";
			query+= " FROM ImageSetsUsed iused JOIN iused.imageSetId iset JOIN iused.reconId r ";
			query+= " WHERE iset.mproductId.mpid = " + mpID.intValue();
			query+= " ORDER BY r.reconId ";

			System.out.println("  about to execute " + query );
			List<Reconstructions> recons = queries.executeQuery(query);

			System.out.println("  just finished executing the query!  Size of result list is " + recons.size());

			if (recons != null)
			{
				query = " SELECT s ";
				query+= " FROM Segmentation s JOIN s.segmentationSetId ss JOIN ss.reconId r ";
				query+= " WHERE r.reconId = ?1 ";

				System.out.println("  the new coming query is " + query);
				Query q = queries.getQuery(query);
				System.out.println("  just got the Query object... # of reconIDs is " + recons.size());

				for (int i=0; i<recons.size(); i++)
				{
					// The ?1 positional parameter is bound to the current reconstruction's id
					// before each run.
					q.setParameter(1, recons.get(i).getReconId().intValue());
					System.out.println("  about to execute " + query + " with recon_id " + recons.get(i));
					result.put(recons.get(i), (Vector<Segmentation>) q.getResultList());
				}

			}
			return result;
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".getObjectsForSegListingForProduct() -- Error: " + e.getMessage());
		}
	}


	/**
	 * CURRENTLY, THIS METHOD HAS NOT BEEN USED
	 */
	private LinkedHashMap<Reconstructions, Vector<Segmentation>> getObjectsForSegListingForRecon(Queries queries, Integer reconID) throws Exception
	{
		// Returns a single-entry map: the reconstruction found by id, mapped to the segmentations
		// under it.
		LinkedHashMap<Reconstructions, Vector<Segmentation>> result = new LinkedHashMap<Reconstructions, Vector<Segmentation>> ();
		try
		{
			String query = "";

			query = " SELECT s ";
			query+= " FROM Segmentation s JOIN s.segmentationSetId ss JOIN ss.reconId r ";
			query+= " WHERE r.reconId = " + reconID;

			result.put((Reconstructions) queries.find(Reconstructions.class, reconID.intValue()),
				 (Vector<Segmentation>) queries.executeQuery(query));

			return result;
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".getObjectsForSegListingForRecon() -- Error: " + e.getMessage());
		}
	}

    /**
     * Handles the HTTP <code>GET</code> method.
     * @param request servlet request
     * @param response servlet response
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        processRequest(request, response);
    }

    /**
     * Handles the HTTP <code>POST</code> method.
     * @param request servlet request
     * @param response servlet response
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        processRequest(request, response);
    }

	/**
	 * Reads the persistence unit name from the persisten_unit_name key; a missing key throws
	 * MissingResourceException, which is wrapped below.
	 */
	private void getGlobalValues(ServletConfig config) throws Exception
	{
		try
		{
			System.out.println("Start of getGlobalValues()...");

			// getRealPath returns null when the web application is not expanded on disk, in which
			// case opening the stream fails.
			String filePath = config.getServletContext().getRealPath("/WEB-INF/config/global_values.properties");
			System.out.println("From " + getClass().getName() + ".getGlobalValues(): filepath = " + filePath);

			FileInputStream fis = new FileInputStream(filePath);
			PropertyResourceBundle prb = new PropertyResourceBundle(fis);
			persistenceName = prb.getString("persisten_unit_name");

			fis.close();
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".getGlobalValues()" +
				" -- Error: " + e.getMessage());
		}
	}
}
