/*
 * Loads and saves the anatomical details (system, organ, region, cell and structure types plus
 * tissue, atlas and coordinates) attached to the current microscopy product of a portlet form.
 * retrieveData looks up the product's AnatomicalDetails row and, if one exists, resolves each
 * category's preferred type name through a junction → instance → type join and puts the result on
 * the request. retrieveDataForDropDowns then adds the sorted menu lists. saveData creates or
 * updates the base record through updateDataBean. For each category it resolves a type with
 * getTypeName and getType, then either adds a new instance and junction or repoints the existing
 * instance. One Queries object is passed through every call, and failures are rethrown as plain
 * Exceptions whose message carries the original class name.
 */
package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.ccdb.jpa.AnatomicalCellJunctions;
import edu.ucsd.ncmir.ccdb.jpa.AnatomicalDetails;
import edu.ucsd.ncmir.ccdb.jpa.AnatomicalOrganJunctions;
import edu.ucsd.ncmir.ccdb.jpa.AnatomicalRegionInst;
import edu.ucsd.ncmir.ccdb.jpa.AnatomicalRegionJunctions;
import edu.ucsd.ncmir.ccdb.jpa.AnatomicalRegionTypes;
import edu.ucsd.ncmir.ccdb.jpa.AnatomicalStructureJunctions;
import edu.ucsd.ncmir.ccdb.jpa.AnatomicalSystemJunctions;
import edu.ucsd.ncmir.ccdb.jpa.Atlases;
import edu.ucsd.ncmir.ccdb.jpa.CellInstances;
import edu.ucsd.ncmir.ccdb.jpa.CellTypes;
import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.ccdb.jpa.OrganInstances;
import edu.ucsd.ncmir.ccdb.jpa.OrganTypes;
import edu.ucsd.ncmir.ccdb.jpa.StructureInstances;
import edu.ucsd.ncmir.ccdb.jpa.StructureTypes;
import edu.ucsd.ncmir.ccdb.jpa.SubcellularCompTypes;
import edu.ucsd.ncmir.ccdb.jpa.SystemInstances;
import edu.ucsd.ncmir.ccdb.jpa.SystemTypes;
import edu.ucsd.ncmir.ccdb.jpa.Tissues;
import edu.ucsd.ncmir.openccdb.bean.AnatomicalDetailsSectionBean;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.FormProcessingHelper;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.util.List;

import javax.persistence.NoResultException;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;

import org.apache.log4j.Logger;

/**
 * This class handles two basic reponsibilities: it populates the definitions 
 * tables for the drop down menus and it retrieves the existing anatomical 
 * details association.
 */
public class AnatomicalDetailsHandler {
	private Logger mylogger =null;
	/**
	 * Category codes that select a branch in getType; they are only compared for equality, so the
	 * values matter only in being distinct.
	 */
	private final int TYPE_OF_SYSTEM = 1000;
	private final int TYPE_OF_CELL   = 2000;
	private final int TYPE_OF_ORGAN = 3000;
	private final int TYPE_OF_REGION = 4000;
	private final int TYPE_OF_STRUCTURE = 5000;
	private final int TYPE_OF_SUBCELLULAR = 6000;
	
	public AnatomicalDetailsHandler() {
		this.mylogger = Logger.getLogger("default");
	}

	/**
	 * this method retrieves an existing anatomical details collection
	 * for the current microscopy product, if there is one.  The call to
	 * retrieveDataForDropDowns for populating the drop down menus is also
	 * within this method.
	 * 
	 * @param topLevelBean
	 * @param queries
	 * @param actionRequest
	 * @param actionResponse
	 * @return
	 * @throws Exception
	 */
	public String retrieveData(DetailedDataInputSessionBean topLevelBean,Queries queries, 
							   ActionRequest actionRequest, ActionResponse actionResponse) throws Exception {
		// Assigned only after both lookups succeed; any failure leaves through the catch instead.
		String nextPageURL=null;
		// Used only to build the message of the rethrown exception.
		String methodname = this.getClass().getName()+".retrieveData()";

		try {
			String query = "";
			// Walks from the product to its anatomicalDetailsId association; the product id is
			// appended as text, so product 42 gives "WHERE m.mpid = 42".
			query = " SELECT a ";
			query += " FROM MicroscopyProducts m JOIN m.anatomicalDetailsId a  ";
			query += " WHERE m.mpid  = " + topLevelBean.getCurrentProductID();
			
			System.out.println("  about to execute query " + query);
			List<AnatomicalDetails> list = queries.executeQuery(query);
			
			// A null or empty result means the product has no details yet; no section bean is set,
			// and the page receives only the drop-down data.
			if ((list != null) && (list.size() >=1)) {
				System.out.println("  retrieving the existing anatomical details ID " + list.get(0).getAnatomicalDetailsId().toString());
				AnatomicalDetailsSectionBean anatomicalSectionBean = new AnatomicalDetailsSectionBean();
				// Only the first returned row is used.
				anatomicalSectionBean.setAnatomicalDetails(list.get(0));

				// This id filters all five preferred-name lookups below.
				int anatomicalDetailID = anatomicalSectionBean.getAnatomicalDetails().getAnatomicalDetailsId();

				// Each lookup joins junction → anatomical details and junction → instance → type,
				// and selects only the type's name. It relies on a single junction per category,
				// which saveData creates for a new record.
				query = " SELECT mytype.preferredSystemName FROM AnatomicalSystemJunctions aj JOIN aj.anatomicalDetailsId ad JOIN aj.systemInstId inst JOIN inst.systemTypeId mytype ";
				query += " WHERE ad.anatomicalDetailsId = " + anatomicalDetailID;
				
				
				System.out.println("  from retrieveData(): about to execute " + query);
				// Cast to String because the query selects a single name column, not an entity.
				anatomicalSectionBean.setSystemPreferredName((String)queries.getSingleResult (query));

				query = " SELECT mytype.preferredCellName FROM AnatomicalCellJunctions aj JOIN aj.anatomicalDetailsId ad JOIN aj.cellInstId inst JOIN inst.cellTypeId mytype ";
				query += " WHERE ad.anatomicalDetailsId = " + anatomicalDetailID;
				
				System.out.println("  from retrieveData(): about to execute " + query);
				anatomicalSectionBean.setCellPreferredName((String)queries.getSingleResult (query));

				query = " SELECT mytype.preferredOrganName FROM AnatomicalOrganJunctions aj JOIN aj.anatomicalDetailsId ad JOIN aj.organInstId inst JOIN inst.organTypeId mytype ";
				query += " WHERE ad.anatomicalDetailsId = " + anatomicalDetailID;
				
				System.out.println("  from retrieveData(): about to execute " + query);
				anatomicalSectionBean.setOrganPreferredName((String)queries.getSingleResult(query));
				
				query = " SELECT mytype.preferredAnatomicalRegionName FROM AnatomicalRegionJunctions aj JOIN aj.anatomicalDetailsId ad JOIN aj.regionInstId inst JOIN inst.anatomicalRegionTypesId mytype ";
				query += " WHERE ad.anatomicalDetailsId = " + anatomicalDetailID;
				
				System.out.println("  from retrieveData(): about to execute " + query);
				anatomicalSectionBean.setRegionPreferredName((String)queries.getSingleResult(query));
				
				query = " SELECT mytype.preferredStructureName FROM AnatomicalStructureJunctions aj JOIN aj.anatomicalDetailsId ad JOIN aj.structureInstId inst JOIN inst.structureTypesId mytype ";
				query += " WHERE ad.anatomicalDetailsId = " + anatomicalDetailID;
				
				System.out.println("  from retrieveData(): about to execute " + query);
				anatomicalSectionBean.setStructurePreferredName((String)queries.getSingleResult(query));
			   
				// Request attribute through which the page gets the existing selections; it is set
				// only on this branch.
				actionRequest.setAttribute("anatomical_details_section_bean", anatomicalSectionBean);
			} else {
					 System.out.println("  this is a new anatomical details....");
					 
			}
			
			// Runs for both new and existing details, so the menus are always populated before the
			// page is shown.
			retrieveDataForDropDowns(topLevelBean,queries,actionRequest,actionResponse);
			nextPageURL = "/anatomical_details.jsp";
		
			return nextPageURL;
		}
		catch (Exception e) {
			// Only the original exception's class name and message survive, folded into the text
			// of a new Exception.
			throw new Exception (e.getClass().getName() + " was thrown from " + methodname + 
				   "  -- Error: " + e.getMessage());
		}
	}
	
	
	/**
	 * this method populates the collection for the drop down menu values; 
	 * since it is called from retrieveData it already has a queries 
	 * object available.
	 * 
	 * 
	 * @param topLevelBean topLevelBean.
	 * @param queries queries.
	 * @param actionRequest actionRequest.
	 * @param actionResponse actionResponse.
	 */
	public void retrieveDataForDropDowns
			(DetailedDataInputSessionBean topLevelBean,Queries queries, ActionRequest actionRequest, 
			 ActionResponse actionResponse) throws Exception{
		String methodname = this.getClass().getName()+".retrieveDataForDropDowns()";
		
		try {
			String query = "";
			
			// Each menu list is sorted by its display name and stored under its own request
			// attribute key.
			query  = " SELECT st  FROM SystemTypes st ORDER BY  st.preferredSystemName ";
			actionRequest.setAttribute("system_types", queries.executeQuery(query));
			
			query = " SELECT ot FROM OrganTypes ot ORDER BY ot.preferredOrganName ";
			actionRequest.setAttribute("organ_types", queries.executeQuery(query));
			
			query = " SELECT ct FROM CellTypes ct ORDER BY  ct.preferredCellName ";
			actionRequest.setAttribute("cell_types", queries.executeQuery(query));
			
			query = " SELECT at FROM AnatomicalRegionTypes at ORDER BY at.preferredAnatomicalRegionName ";
			actionRequest.setAttribute("region_types", queries.executeQuery(query));
			
			query = " SELECT str FROM StructureTypes str ORDER BY str.preferredStructureName ";
			actionRequest.setAttribute("structure_types", queries.executeQuery(query));
			
			// Tissue and atlas entries supply the ids that updateDataBean later reads back from
			// tissues_select and atlas_id.
			query = " SELECT t FROM Tissues t ORDER BY t.tissueName ";
			actionRequest.setAttribute("tissues", queries.executeQuery(query));
			
			query = " SELECT a FROM Atlases a ORDER BY a.atlasName ";
			actionRequest.setAttribute("atlases",queries.executeQuery(query));

		} catch (Exception e) {
			// Same wrapping as in retrieveData, naming this method.
			throw new Exception (e.getClass().getName() + " was thrown from " + methodname + 
					   "  -- Error: " + e.getMessage());
		}
	}
	
	


	/**
	 * this method saves both the userdefined anatomical details menu values 
	 * and the base anatomical details object, together with the instances
	 * and junctions that link them.
	 * 
	 * 
	 * 
	 * @param request the ActionRequest.
	 * @param response the ActionResponse.
	 * @return String
	 */
	public String saveData(ActionRequest request, ActionResponse response, Queries queries) throws Exception {
		String nextPageURL=null;
		
		try {
			// The shared top-level bean lives in application scope and supplies the current
			// product id for every lookup below.
			DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean)request.getPortletSession().
															getAttribute("LIFERAY_SHARED_dif_top_level_bean",
															PortletSession.APPLICATION_SCOPE);
			boolean newRecord = false;
			// The presence of anatomical_detail_id chooses the path: present means update the
			// existing record, absent means create a new one.
			String anatomicalDetailID = request.getParameter("anatomical_detail_id");
			AnatomicalDetails anatomicalDetail = null;
			if (anatomicalDetailID != null) {
				System.out.println("  from saveData(): anatomical details exist!");
				newRecord = false;
				// Checks that the submitted id belongs to the current product before anything is
				// written. For example, if the product's details id is 17 and the form sends 18,
				// or the product has no details, the exception is thrown.
				MicroscopyProducts currentProduct =
					(MicroscopyProducts)queries.find(MicroscopyProducts.class,
													 new Integer (topLevelBean.getCurrentProductID()).intValue());
				AnatomicalDetails currentDetails = (currentProduct == null) ? null : currentProduct.getAnatomicalDetailsId();
				if ((currentDetails == null) ||
					!currentDetails.getAnatomicalDetailsId().equals(new Integer(anatomicalDetailID))) {
					throw new Exception ("anatomical details " + anatomicalDetailID +
										 " are not associated with the current product");
				}
			} else {
				System.out.println("  from saveData(): new anatomical details record!");
				newRecord = true;
			}
			
			// Builds or loads the base entity and copies the form fields into it; it is not yet
			// persisted or merged.
			anatomicalDetail = updateDataBean (request,queries, newRecord);
			System.out.println("  from saveData(): just finished updating the anatomicalDetail's data bean");
			
			if (newRecord) {
				// The new details are persisted first so that the product and the junctions
				// created below can refer to them.
				queries.persist(anatomicalDetail);
				
				MicroscopyProducts mproduct = 
					(MicroscopyProducts)queries.find(MicroscopyProducts.class,
													 new Integer (topLevelBean.getCurrentProductID()).intValue());
				// Links the product to its new details; only new records change the product.
				mproduct.setAnatomicalDetailsId(anatomicalDetail);
				queries.merge(mproduct);
			}
			else {
				// Existing details are merged; their junctions and instances are adjusted per
				// category below.
				queries.merge(anatomicalDetail);
				System.out.println("  from saveData(): just finished merging the existing anatomical detail id " + anatomicalDetail.getAnatomicalDetailsId());
			}
			
			String typeStr = null;
			String query = "";
			List list = null;
			Object type = null;
			typeStr = request.getParameter("systems_select");
			// A typed keyword overrides the menu choice. Keyword "retina" with menu value "eye"
			// resolves the label "retina", while an empty keyword falls back to "eye". getType
			// then finds or creates the matching type row.
			type = getType(getTypeName(request.getParameter("system_keyword"), typeStr),queries,TYPE_OF_SYSTEM);
			
			System.out.println("  from saveData(): about to handle system's data...");
			
			// getType called with TYPE_OF_SYSTEM builds a SystemTypes, so this cast matches that
			// branch.
			System.out.println("  from saveData(): type pk value is " + ((SystemTypes)type).getSystemTypeId().toString());
			if (newRecord) {
				SystemInstances instance = new SystemInstances();
				// The instance id is stored as the string form of a sequence value, while the
				// junction id below takes the numeric value directly.
				instance.setSystemInstId(queries.getGeneralSequenceValue() + "");
				instance.setSystemTypeId((SystemTypes)type);
				// The instance is persisted before the junction that refers to it.
				queries.persist(instance);
				
				System.out.println("  from saveData(): just persisted systemInstance");

				AnatomicalSystemJunctions junction = new AnatomicalSystemJunctions();
				junction.setSystemJunctionId(queries.getGeneralSequenceValue());
				junction.setSystemInstId(instance);
				junction.setAnatomicalDetailsId(anatomicalDetail);
				
				System.out.println("  from saveData(): about to persist system junction...");
				queries.persist(junction);
				
				System.out.println("  from saveData(): done persisting the system junction!");
				System.out.println("  from saveData(): just finshed adding a new system instance and junction");

			} else {  // NOT NEW RECORD
			   // For an existing record, the junction is found by details id and its instance is
			   // repointed to the new type. No junction or instance is added or removed, and only
			   // the first match is used.
			   query = " SELECT aj ";
			   query += " FROM AnatomicalSystemJunctions aj JOIN aj.anatomicalDetailsId a JOIN aj.systemInstId inst ";
			   query += " WHERE a.anatomicalDetailsId = " + anatomicalDetail.getAnatomicalDetailsId().intValue();
			   
			   list = queries.executeQuery (query);
			   SystemInstances instance = ((AnatomicalSystemJunctions)list.get(0)).getSystemInstId();
			   instance.setSystemTypeId((SystemTypes)type);
			   queries.merge(instance);
			   
			   System.out.println("  from saveData(): just finished updating the system instance");
			}
			
			// Organs follow the same find-or-create and link-or-repoint steps as systems, using
			// the organ form fields.
			typeStr = request.getParameter("organs_select");
			type = getType(getTypeName(request.getParameter("organ_keyword"), typeStr),queries,TYPE_OF_ORGAN);
			
			System.out.println("  from saveData(): about to handle organ's data....");
			       
			if (newRecord) {
				OrganInstances instance = new OrganInstances();
				instance.setOrganInstId(queries.getGeneralSequenceValue() + "");
				instance.setOrganTypeId((OrganTypes)type);
				queries.persist(instance);
				
				AnatomicalOrganJunctions junction = new AnatomicalOrganJunctions();
				junction.setOrganJunctionId(queries.getGeneralSequenceValue());
				junction.setOrganInstId(instance);
				junction.setAnatomicalDetailsId(anatomicalDetail);
				queries.persist(junction);
				
				System.out.println("  from saveData(): just finished adding a new organ instance and junction");
			} else {
				query = " SELECT aj ";
				query += " FROM AnatomicalOrganJunctions aj JOIN aj.anatomicalDetailsId a JOIN aj.organInstId inst ";
				query += " WHERE a.anatomicalDetailsId = " + anatomicalDetail.getAnatomicalDetailsId().intValue();
			   
				list = queries.executeQuery (query);
				OrganInstances instance = ((AnatomicalOrganJunctions)list.get(0)).getOrganInstId();
				instance.setOrganTypeId((OrganTypes)type);
				queries.merge(instance);
				
				System.out.println("  from saveData(): just finished updating the existing organ instance");
				
			}
			
			// Regions repeat the pattern; their instance stores the type through
			// setAnatomicalRegionTypesId.
			typeStr = request.getParameter("region_select");
			type = getType(getTypeName(request.getParameter("region_keyword"), typeStr),queries,TYPE_OF_REGION);
			
			System.out.println("  from saveData(): about to handle region's data....");
				
			if (newRecord) {
				AnatomicalRegionInst instance = new AnatomicalRegionInst();
				instance.setRegionInstId(queries.getGeneralSequenceValue() + "");
				instance.setAnatomicalRegionTypesId((AnatomicalRegionTypes)type);
				queries.persist(instance);
				
				AnatomicalRegionJunctions junction = new AnatomicalRegionJunctions();
				junction.setRegionJunctionId(queries.getGeneralSequenceValue());
				junction.setRegionInstId(instance);
				junction.setAnatomicalDetailsId(anatomicalDetail);
				queries.persist(junction);
				
				System.out.println("  from saveData(): just finished adding new region instance and junction");
			} else {

				query = " SELECT aj ";
				query += " FROM AnatomicalRegionJunctions aj JOIN aj.anatomicalDetailsId a JOIN aj.regionInstId inst ";
				query += " WHERE a.anatomicalDetailsId = " + anatomicalDetail.getAnatomicalDetailsId().intValue();
			   
				list = queries.executeQuery (query);
				AnatomicalRegionInst instance = ((AnatomicalRegionJunctions)list.get(0)).getRegionInstId();
				instance.setAnatomicalRegionTypesId((AnatomicalRegionTypes)type);
				queries.merge(instance);
				
				System.out.println("  from saveData(): just finished updating the region instance");
			}
			
			// Cell types repeat the pattern with the cell_types_select and cell_keyword fields.
			typeStr = request.getParameter("cell_types_select");
			type = getType(getTypeName(request.getParameter("cell_keyword"), typeStr),queries,TYPE_OF_CELL);
			
			System.out.println("  from saveData(): about to handle cell typs's data....");
				
			if (newRecord) {
				CellInstances instance = new CellInstances();
				instance.setCellInstId(queries.getGeneralSequenceValue() + "");
				instance.setCellTypeId((CellTypes)type);
				queries.persist(instance);
				
				AnatomicalCellJunctions junction = new AnatomicalCellJunctions();
				junction.setCellJunctionId(queries.getGeneralSequenceValue());
				junction.setCellInstId(instance);
				junction.setAnatomicalDetailsId(anatomicalDetail);
				queries.persist(junction);
				
				System.out.println("  from saveData(): just finished adding new cell type instance and junction");
			} else {

				query = " SELECT aj ";
				query += " FROM AnatomicalCellJunctions aj JOIN aj.anatomicalDetailsId a JOIN aj.cellInstId inst ";
				query += " WHERE a.anatomicalDetailsId = " + anatomicalDetail.getAnatomicalDetailsId().intValue();
			   
				list = queries.executeQuery (query);
				CellInstances instance = ((AnatomicalCellJunctions)list.get(0)).getCellInstId();
				instance.setCellTypeId((CellTypes)type);
				queries.merge(instance);
				
				System.out.println("  from saveData(): just finished updating the cell type instance");
			}
			
			// Structures complete the five categories that retrieveData reads back.
			typeStr = request.getParameter("structure_types_select");
			type = getType(getTypeName(request.getParameter("structure_keyword"), typeStr),queries,TYPE_OF_STRUCTURE);
			
			System.out.println("  from saveData(): about to handle structure's data....");
				
			if (newRecord) {
				StructureInstances instance = new StructureInstances();
				instance.setStructureInstId(queries.getGeneralSequenceValue() + "");
				instance.setStructureTypesId((StructureTypes)type);
				queries.persist(instance);
				
				AnatomicalStructureJunctions junction = new AnatomicalStructureJunctions();
				junction.setStructureJunctionId(queries.getGeneralSequenceValue());
				junction.setStructureInstId(instance);
				junction.setAnatomicalDetailsId(anatomicalDetail);
				queries.persist(junction);
				
				System.out.println("  from saveData(): just finished adding new structure instance and junction");
			} else {

				query = " SELECT aj ";
				query += " FROM AnatomicalStructureJunctions aj JOIN aj.anatomicalDetailsId a JOIN aj.structureInstId inst ";
				query += " WHERE a.anatomicalDetailsId = " + anatomicalDetail.getAnatomicalDetailsId().intValue();
			   
				list = queries.executeQuery (query);
				StructureInstances instance = ((AnatomicalStructureJunctions)list.get(0)).getStructureInstId();
				instance.setStructureTypesId((StructureTypes)type);
				queries.merge(instance);
				
				System.out.println("  from saveData(): just finished updating the structure instance");
			}
			
			// nextPageURL is never assigned in this method, so the initial null is returned.
			return nextPageURL;
			
		} catch (Exception e) {
			// Rewraps like the other methods, adding this class name to the message.
			throw new Exception (e.getClass().getName() + " was thrown from " + this.getClass().getName() +
												 Thread.currentThread().getStackTrace()[0].getMethodName() + " -- Error: " + e.getMessage());
		}
	}
	
	
	/**
	 * this method updates the anatomical details base object
	 * 
	 * 
	 * 
	 * @param request the ActionRequest.
	 * @param queries the queries.
	 * @returns AnatomicalDetails.
	 */
	private AnatomicalDetails updateDataBean(ActionRequest request, Queries queries, boolean newRecord) throws Exception{
		AnatomicalDetails anatomicalDetails = null;
		FormProcessingHelper formProcessingHelper = new FormProcessingHelper();
		
		try {
			
			// A new record gets a blank entity whose id comes from the general sequence; an
			// existing one is loaded by the id that saveData has already checked against the
			// product.
			if (newRecord) {
				anatomicalDetails = new AnatomicalDetails();
				anatomicalDetails.setAnatomicalDetailsId(queries.getGeneralSequenceValue());
			} else {
			   anatomicalDetails = (AnatomicalDetails)queries.find(AnatomicalDetails.class, 
				   										new Integer (request.getParameter("anatomical_detail_id")).intValue());
			}
			// Text fields are copied as sent; a missing parameter stores null.
			anatomicalDetails.setSubregions(request.getParameter("sub_regions"));
			anatomicalDetails.setCellId(request.getParameter("cell_id"));
			anatomicalDetails.setNotes(request.getParameter("notes"));
			// Only medial_lateral is tested. When it is present, all three coordinates are read
			// together through FormProcessingHelper, and when it is absent the stored coordinates
			// are left unchanged.
			if(request.getParameter("medial_lateral")!= null){
				anatomicalDetails.setMedialLateral(formProcessingHelper.getDoubleValueFromFormElement("medial_lateral", request));
				anatomicalDetails.setDorsalVentral(formProcessingHelper.getDoubleValueFromFormElement("dorsal_ventral", request));
				anatomicalDetails.setAnteriorPosterior(formProcessingHelper.getDoubleValueFromFormElement("anterior_posterior", request));
			}
			// Atlas and tissue ids are parsed with new Integer. A missing or non-numeric value
			// raises NumberFormatException, which the catch below rewraps.
			anatomicalDetails.setAtlasId((Atlases)queries.find(Atlases.class,new Integer(request.getParameter("atlas_id")).intValue()));
			anatomicalDetails.setTissueId((Tissues)queries.find(Tissues.class,new Integer(request.getParameter("tissues_select")).intValue()));

			// The caller decides whether to persist or merge the returned entity.
			return anatomicalDetails;

		} catch (Exception e) {
			throw new Exception (e.getClass().getName() + " was thrown from " + this.getClass().getName() + 
					             Thread.currentThread().getStackTrace()[0].getMethodName() + " -- Error:" + e.getMessage());
		}
	}

	
	/**
	 * a keyword names the type (an existing or a new one); without a keyword
	 * the type chosen from the drop down menu is taken
	 * 
	 * 
	 * @param keyword keyword.
	 * @param selectedType selectedType.
	 * @returns String.
	 */
	private String getTypeName(String keyword, String selectedType) {
		// Returns the menu value only when the keyword is null or empty and a menu value exists.
		// Otherwise the keyword is returned, so both null gives null and an empty keyword with no
		// menu value gives "".
		if (((keyword == null) || (keyword.length() == 0)) && (selectedType != null)) {
			return selectedType;
		}
		return keyword;
	}

	
	/**
	 * a generic utility method to determine if a given user defined
	 * keyword menu option is an existing definition; if it exists it is
	 * returned from the database, if not a new instance of the type 
	 * object is created, persisted and returned to the calling method
	 * 
	 * 
	 * @param ontoLabel ontoLabel.
	 * @param queries queries.
	 * @param typeID typeID.
	 * @returns Object.
	 */
	private Object getType(String ontoLabel, Queries queries, int typeID) 
	        throws Exception{
		Object result = null;
		String query = "";
		try {
			Object newOntoLabelForType = null;
			// Each branch prepares the lookup query with a named parameter and also builds a
			// candidate new type holding a fresh sequence value and the label. The candidate is
			// built before the lookup, so a sequence value is used even when the type already
			// exists.
			if (typeID == TYPE_OF_SYSTEM) {
				query = " SELECT t FROM SystemTypes t WHERE t.preferredSystemName = :onto_label ";
				newOntoLabelForType = new SystemTypes (queries.getGeneralSequenceValue());
				((SystemTypes)newOntoLabelForType).setPreferredSystemName(ontoLabel);
			} else if (typeID == TYPE_OF_CELL){
				query = " SELECT t FROM CellTypes t WHERE t.preferredCellName = :onto_label ";
				newOntoLabelForType = new CellTypes (queries.getGeneralSequenceValue());
				((CellTypes)newOntoLabelForType).setPreferredCellName(ontoLabel);
			} else if (typeID == TYPE_OF_ORGAN) {
				query = " SELECT t FROM OrganTypes t WHERE t.preferredOrganName = :onto_label ";
				newOntoLabelForType = new OrganTypes (queries.getGeneralSequenceValue());
				((OrganTypes)newOntoLabelForType).setPreferredOrganName(ontoLabel);
			} else if (typeID == TYPE_OF_REGION) {
				query = " SELECT t FROM AnatomicalRegionTypes t WHERE t.preferredAnatomicalRegionName = :onto_label ";
				newOntoLabelForType = new AnatomicalRegionTypes (queries.getGeneralSequenceValue());
				((AnatomicalRegionTypes)newOntoLabelForType).setPreferredAnatomicalRegionName(ontoLabel);
			} else if (typeID == TYPE_OF_STRUCTURE) {
				query = " SELECT t FROM StructureTypes t WHERE t.preferredStructureName = :onto_label ";
				newOntoLabelForType = new StructureTypes (queries.getGeneralSequenceValue());
				((StructureTypes)newOntoLabelForType).setPreferredStructureName(ontoLabel);
			}  else if (typeID == TYPE_OF_SUBCELLULAR) {
				query = " SELECT t FROM SubcellularTypes t WHERE t.preferredSubcellularName = :onto_label ";
				newOntoLabelForType = new SubcellularCompTypes (queries.getGeneralSequenceValue());
				((SubcellularCompTypes)newOntoLabelForType).setPreferredSubcellularName(ontoLabel);
			} else {
				// Any code other than the six constants is rejected before a query is run.
				throw new Exception ("From " + Thread.currentThread().getStackTrace()[1].getMethodName() +
						             ": invalid value for typeID (" + typeID + ")");
			}
			
			try {
					// The label is bound as a parameter rather than concatenated. Under standard
					// JPA, more than one match raises NonUniqueResultException, which is not
					// caught here and reaches the outer catch.
					result =  queries.createQuery(query).setParameter("onto_label", ontoLabel).getSingleResult();
			}	catch (NoResultException ne) {
				    // that's ok, this is a new type of user-defined ontology entry ...
					queries.persist(newOntoLabelForType);
					result = newOntoLabelForType;
			}
		
			return result;
		} catch (Exception e) {
			// Every failure, including an unknown type code, is rethrown with its original class
			// name and message.
			throw new Exception (e.getClass().getName() + " was thrown from " + this.getClass().getName() +
					             Thread.currentThread().getStackTrace()[1].getMethodName() + " -- Error:" + e.getMessage());
		}
	}
}
