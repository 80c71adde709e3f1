package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.ccdb.jpa.SpProtocolSteps;
import edu.ucsd.ncmir.ccdb.jpa.SpProtocols;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.DataAccessUtil;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.util.List;
import java.util.Vector;

import javax.portlet.ActionRequest;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Loads and saves specimen-preparation protocols and pushes each result onto the portlet request
 * as a named attribute for the view.
 */
public class SpecimenPreparationHandler
{
	 private Logger mylogger = null;
	 private Queries queries = null;
	 private DetailedDataInputSessionBean topLevelBean = null;


	 public SpecimenPreparationHandler(Queries queries, DetailedDataInputSessionBean topLevelBean)
	 {
		mylogger = Logger.getLogger("default");
		this.queries = queries;
		this.topLevelBean = topLevelBean;
	 }

	/**
	 * making the database calls to retrieve all the information for the selected protocol, including
	 * each steps, chemical/reagents, etc info.
	 *
	 * @param protocolID ID associtated with the protocol that the user wants to re-edit
	 * @param request the underling ActionRequest object, inside which the query results should be pushed onto
	 * @throws Exception
	 */
	public void retrieveProtocol(String protocolID, ActionRequest request) throws Exception
	{
		String query = "";

		try
		{
			/* get the current protocol */
			request.setAttribute("protocol", (SpProtocols) queries.find(SpProtocols.class, Integer.parseInt(protocolID)));

			/* get all the steps and its info within the current protocol */
			query = " SELECT protocolSteps ";

			// Outer joins keep a step in the result even when some of its optional detail
			// references are empty.
			query+= " FROM StepsInProtocol steps ";
			query+= "  LEFT OUTER JOIN steps.protocolId protocol ";
			query+= "  LEFT OUTER JOIN steps.stepId protocolSteps ";
			query+= "  LEFT OUTER JOIN protocolSteps.dehydrationId dehydration";
			query+= "  LEFT OUTER JOIN protocolSteps.stainId staining";
			query+= "  LEFT OUTER JOIN protocolSteps.embeddingId embedding";
			query+= "  LEFT OUTER JOIN protocolSteps.freezingFixationId freezing";
			query+= "  LEFT OUTER JOIN protocolSteps.microtomyId microtomy";
			query+= "  LEFT OUTER JOIN protocolSteps.chemicalFixationId chemicalFixation";
			query+= "  LEFT OUTER JOIN protocolSteps.molecularLocalizationId molecularLocalization";
			// protocolID has already been through Integer.parseInt above, so a non-numeric value
			// fails there, before this query is built.
			query+= " WHERE protocol.protocolId = " + protocolID;
			// Steps are ordered by the id of the link row in StepsInProtocol, not by the step's
			// own id.
			query+= " ORDER BY steps.stepInProtocolId ";

			List<SpProtocolSteps> protocolSteps = queries.executeQuery(query);

			/* never hand a null steps list to the request */
			if (protocolSteps == null)
			{
				protocolSteps = new Vector<SpProtocolSteps>();
			}
			request.setAttribute("protocol_steps", protocolSteps);


			/* get the viewable procotols list */
			request.setAttribute("viewable_protocols_list", getViewableProtocolsList());

			/* reagent list for non-antibody stocks */
			query = " SELECT stock.name ";
			query+= " FROM ReagentComponentStock stock ";
			query+= " WHERE stock.antibodyId IS NULL ";
			query+= " ORDER BY stock.name ";
			request.setAttribute("chem_stocks", queries.executeQuery(query));

			/* reagent list for antibody stocks */
			query = " SELECT antibody.antigent ";
			query+= " FROM ReagentComponentStock stock JOIN stock.antibodyId antibody";
			query+= " ORDER BY antibody.antigent ";
			request.setAttribute("antibody_stocks", queries.executeQuery(query));
		}
		catch(Exception e)
		{
			// Only the cause's class name and message are kept in the new exception; its stack
			// trace is not carried over.
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".retrieveProtocol() -- Error: " + e.getMessage());
		}
	}


	/**
	 * save either a totally new protocol, or changes to "protocol-level" info with an existing protocol, including
	 * protocol name, notes, and also protocol type.
	 *
	 * @param request the ActionRequest carrying the protocol parameters
	 * @return ID for newly created or existing protocol
	 * @throws Exception
	 */
	public int saveProtocolInfo(ActionRequest request) throws Exception
	{
		// Placeholder only; both branches below set protocolID before it is used or returned.
		int protocolID = Integer.MIN_VALUE;
		String query = "";

		try
		{
			SpProtocols protocol = null;
			// A missing protocol_id parameter means a new protocol. Any other value, even an empty
			// string, is taken as an existing id and goes to parseInt.
			String temp = request.getParameter("protocol_id");
			boolean newProtocol = false;

			/* persist a new protocol or merge changes to existing one  */
			if (temp == null) /* new protocol */
			{
				newProtocol = true;
				protocol = new SpProtocols();
				// The new id comes from the general sequence and is set before persist, so it is
				// known before the insert and can be returned.
				protocolID = queries.getGeneralSequenceValue();
				protocol.setProtocolId(new Integer(protocolID));

			}
			else /* existing protocol */
			{
				newProtocol = false;
				protocolID = Integer.parseInt(temp);
				protocol = (SpProtocols) queries.find(SpProtocols.class, new Integer(temp).intValue());

				// reset all four protocol type flags; the checked ones are set again below
				protocol.setFilledCellType(Boolean.FALSE);
				protocol.setProteinLocalizationType(Boolean.FALSE);
				protocol.setCorrelatedLmEmType(Boolean.FALSE);
				protocol.setOtherType(Boolean.FALSE);
			}

			/* other protocol-level information */
			protocol.setProtocolName(request.getParameter("protocol_name"));
			protocol.setNotes(request.getParameter("notes"));


			/* handling protocol type checkboxes */
			String [] types = request.getParameterValues("protocol_type");
			// With no boxes checked, types is null and no flag is set: an existing protocol keeps
			// all four at FALSE. Unrecognised values are ignored.
			for (int i=0; types != null && i<types.length; i++)
			{
				if (types[i].equals("filled_cell"))
				{
					protocol.setFilledCellType(Boolean.TRUE);
				}
				else
				if (types[i].equals("protein_localization"))
				{
					protocol.setProteinLocalizationType(Boolean.TRUE);
				}
				else
				if (types[i].equals("correlation"))
				{
					protocol.setCorrelatedLmEmType(Boolean.TRUE);
				}
				else
				if (types[i].equals("other"))
				{
					protocol.setOtherType(Boolean.TRUE);
				}
			}

			/* finally, execute the persist call */
			if (newProtocol)
			{
				// A new entity must be persisted. The existing one came from find and has its
				// changes merged.
				queries.persist(protocol);
			}
			else
			{
				queries.merge(protocol);
			}

			request.setAttribute("protocol", protocol);

			/* get all the steps and its info within the current protocol */
			query = " SELECT protocolSteps ";

			// Same steps query as in retrieveProtocol; change both together.
			query+= " FROM StepsInProtocol steps ";
			query+= "  LEFT OUTER JOIN steps.protocolId protocol ";
			query+= "  LEFT OUTER JOIN steps.stepId protocolSteps ";
			query+= "  LEFT OUTER JOIN protocolSteps.dehydrationId dehydration";
			query+= "  LEFT OUTER JOIN protocolSteps.stainId staining";
			query+= "  LEFT OUTER JOIN protocolSteps.embeddingId embedding";
			query+= "  LEFT OUTER JOIN protocolSteps.freezingFixationId freezing";
			query+= "  LEFT OUTER JOIN protocolSteps.microtomyId microtomy";
			query+= "  LEFT OUTER JOIN protocolSteps.chemicalFixationId chemicalFixation";
			query+= "  LEFT OUTER JOIN protocolSteps.molecularLocalizationId molecularLocalization";
			query+= " WHERE protocol.protocolId = " + protocolID;
			query+= " ORDER BY steps.stepInProtocolId ";

			List<SpProtocolSteps> protocolSteps = queries.executeQuery(query);

			/* never hand a null steps list to the request */
			if (protocolSteps == null)
			{
				protocolSteps = new Vector<SpProtocolSteps>();
			}
			request.setAttribute("protocol_steps", protocolSteps);


			/* get the viewable procotols list */
			request.setAttribute("viewable_protocols_list", getViewableProtocolsList());

			// Callers get the id of the protocol just saved, whether it was new or existing.
			return protocolID;

		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".saveNewProtocolInfo() -- Error: " + e.getMessage());
		}
	}


	/**
	 * retrieve the products which the user is authorized and are under the same project as the current product,
	 * plus all available projects, as destinations for applying the specified protocol
	 *
	 * @param request the ActionRequest carrying the protocol ID
	 * @throws Exception
	 */
	public void applyProtocol(ActionRequest request) throws Exception
	{
		try
		{
			String protocolIDStr = request.getParameter("protocol_id");

			// Whitespace-only ids are rejected along with null ones. The value is not parsed here.
			if (protocolIDStr == null || protocolIDStr.trim().length() < 1)
			{
				throw new Exception("From " + getClass().getName() + ".applyProtocol(): invalid value for protocol ID (null or empty!)");
			}

			/* retrieve viewable products */
			DataAccessUtil dau = new DataAccessUtil();

			// retrieves the products under the same project as the current product.
			request.setAttribute("viewalbe_products", dau.getVieableProductsUnderSameProject(queries, topLevelBean.getCurrentProductID(), topLevelBean));

			// retrieving all available projects
			request.setAttribute("projects_list", dau.getAllProjects(queries));

		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".applyProtocol() -- Error: " + e.getMessage());
		}
	}


	/**
	 * Returns all the available protocol information, summarizing in a table containing protocol id,
	 * protocol name and description
	 */
	public DefaultTableModel getViewableProtocols() throws Exception
	{
		// Columns are added before the query, so an empty or failed lookup still leaves a table
		// with its three headers.
		DefaultTableModel result = new DefaultTableModel();
		result.addColumn("Protocol id");
		result.addColumn("Protocol name");
		result.addColumn("Description");

		try
		{
			String [] rowData = null;
			/* 1 - in the case of viewable protocol */
			List<SpProtocols> protocols = getViewableProtocolsList();

			// No protocols gives a header-only table rather than null.
			if (protocols == null || protocols.size() < 1)
			{
				return result;
			}

			SpProtocols sp = null;
			for (int i =0; i < protocols.size(); i++)
			{
				sp = protocols.get(i);
				rowData = new String [result.getColumnCount()];
				// Column 0 is the protocol id as text, for example "42".
				rowData[0] = sp.getProtocolId().toString().trim();
				rowData[1] = sp.getProtocolName();
				rowData[2] = sp.getNotes();

				result.addRow(rowData);
			}

			return result;
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".getViewableProtocols() -- Error: " + e.getMessage());
		}

	}


	/**
	 * Returns the raw SpProtocols objects, ordered by protocol id
	 */
	public List<SpProtocols> getViewableProtocolsList() throws Exception
	{
		// The query has no filter, so every protocol is returned, ordered by id.
		try
		{
			/* 1 - in the case of viewable protocol */
			String query = "";
			query = " SELECT sp ";
			query+= " FROM SpProtocols sp ";
			query+= " ORDER BY sp.protocolId ";

			return queries.executeQuery(query);
		}
		catch(Exception e)
		{
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".getViewableProtocolsList() -- Error: " + e.getMessage());
		}

	}
}
