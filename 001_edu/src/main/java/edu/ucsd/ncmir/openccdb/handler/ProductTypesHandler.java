package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.ccdb.jpa.ImagingProductTypes;
import edu.ucsd.ncmir.ccdb.jpa.RawImageSetParams;
import edu.ucsd.ncmir.ccdb.jpa.Thickness;
import edu.ucsd.ncmir.ccdb.jpa.Time;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.FormProcessingHelper;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.util.List;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * This class handles user actions for product types, which are stored as RawImageSetParams records.
 * Related elements such as mosaics, tiltseries, surveys, and so forth come under product types.
 */

public class ProductTypesHandler extends BaseHandler {
	// Variable
	private Logger mylogger = null;
	
	/**
	 * Constructor
	 */
	public ProductTypesHandler() {
		// Create a logger object
		mylogger = Logger.getLogger("default");
		mylogger.debug("ReconsHandler object created!");
	}
	
	/**
	 * A method that handles categories of user action that happen while the user is working on the "Product Types" tab.
	 * 
    * @param actionRequest the ActionRequest object, which encapsulates the request to process a portlet-mode-specific
    *                request from the client.
    * @param actionResponse the ActionResponse object, which encapsulates the response to a portlet action request.
	 * @param queries Queries object, a helper that serves as the conduit for queries to the CCDB server.
	 * @return returns a String object with the url for the next page.
	 * 
    * @throws Exception if there were problems processing the request.
	 */
	public String processRequest(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception {
		String nextpageURL = "";
		
		// The following try block basically delegates the real work to other methods below.
		try {
			// Save two attributes before proceeding...
			actionRequest.setAttribute("image_set_id", actionRequest.getParameter("image_set_id"));
			// These copies are made before f_action is checked, so they are in place whichever
			// branch runs.
			actionRequest.setAttribute("param_id", actionRequest.getParameter("param_id"));
			
			// First, determine further action by checking the "f_action" parameter.
		   String formAction = actionRequest.getParameter("f_action");

		   // f_action is required. Load is tested before save, so an action containing both words
		   // is handled as a load. An action containing neither skips both branches and just
		   // returns the page.
		   if (formAction == null) {
		   	throw new Exception("From " + getClass().getName() + ".processRequest(): form action is null!");
		   }
		   
		   // Load product type data.  There are different ways to query data: by product (e.g. a specific block/piece), by set (image set), or by type (e.g. time series).
		   if (formAction.indexOf("load") >= 0) {
		   	// An action that contains "load" but matches none of the three names below loads
		   	// nothing.
		   	if (formAction.equals("load_for_product")) {
	   			nextpageURL = getProductTypes(actionRequest, actionResponse, queries, formAction);
		   	} else if (formAction.equals("load_for_set")) {
		   		// For image set
		   		mylogger.info("About to handle load_for_set...");
		   		nextpageURL = getProductTypes(actionRequest, actionResponse, queries, formAction);
		   		mylogger.info("Done handling load_for_set...");
		   	} else if (formAction.equals("load_for_type")) {
		   		// For loading a specific product type data
		   		String paramID = actionRequest.getParameter("param_id");

		   		// parseInt below also needs an integer. Text such as "12a" throws
		   		// NumberFormatException, which the catch at the end reports.
		   		if (paramID == null) {
		   			throw new Exception("From " + getClass().getName() + ".processRequest(): param_id is null!");
		   		}
		   		
		   		// Get the product type
		   		loadAProductType(actionRequest, queries, actionRequest.getParameter("prod_type"), Integer.parseInt(paramID));
		   		
		   		// We now need to refresh the table
	   			// Check if image_set_id exists in the request (or, now the attribute). If it does, load for set; otherwise, load for product.
	   			String temp = actionRequest.getParameter("image_set_id");
	   			
	   			// Determine the loading option that will be used
	   			if (temp == null || temp.trim().length() < 1) {
	   				// An empty or whitespace-only image_set_id counts as absent, so "  " reloads
	   				// by product.
	   				temp = "load_for_product";
	   			} else {
	   				temp = "load_for_set";
	   			}   			

	   			// After the single record is placed in its _data attribute, the seven tables are
	   			// rebuilt so the page still lists every record.
	   			nextpageURL = getProductTypes(actionRequest, actionResponse, queries, temp);
		   	}
		   } else if (formAction.indexOf("save") >= 0) {
		   // Otherwise, user chose to save data...
				// First, determine product type
		   	String prodType = actionRequest.getParameter("prod_type");
		   	
		   	if (prodType == null) {
		   		throw new Exception("From " + getClass().getName() + ".processRequest(): prod_type is null!");
		   	}
		   	
		   	mylogger.info("About to save data for " + prodType + "...");
		   	
		   	// Based on the product type, invoke the corresponding (save) method.
		   	if (prodType.equalsIgnoreCase("mosaic")) {
		   		// Save mosaic data
		   		saveMosaicData(actionRequest, actionResponse, queries);
		   	} else if (prodType.equalsIgnoreCase("optical")) {
		   		// Save optical section series data
		   		saveOpticalSectionSeriesData(actionRequest, actionResponse, queries);
		   	} else if (prodType.equalsIgnoreCase("serial")) {
		   		// Save serial section series data
		   		saveSerialSectionSeriesData(actionRequest, actionResponse, queries);		   		
		   	} else if (prodType.equals("survey")) {
		   		// Save section data
		   		saveSurveySectionData(actionRequest, actionResponse, queries);
		   	} else if (prodType.equalsIgnoreCase("through_focus")) {
		   		// Save through focus series data
		   		saveThroughFocusSeriesData(actionRequest, actionResponse, queries);		   		
		   	} else if (prodType.equalsIgnoreCase("tilt")) {
		   		// Save tilt series data
		   		saveTiltSeriesData(actionRequest, actionResponse, queries);		   		
		   	} else if (prodType.equalsIgnoreCase("time")) {
		   		// Save time series data
		   		saveTimeSeriesData(actionRequest, actionResponse, queries);		   		
		   	} else {
		   		// An unknown prod_type throws before any save and before the tables are reloaded.
		   		throw new Exception("From " + getClass().getName() + ".processRequest(): invalid value for prod_type (" + prodType + ")");
		   	}

		   	mylogger.info("Done saving data for " + prodType + ".  About to get products types...");
		   	
		   	// After completing the save, load the product types again, which populates the relevant table.
		   	// First, we need to check if this is a /set/ or /product/ page.
				// Check if image_set_id exists in the request (or, now the attribute). If it does, load for set; otherwise, load for product.
				String temp = actionRequest.getParameter("image_set_id");
				
				// Determine the loading option that will be used
				if (temp == null || temp.trim().length() < 1) {
					// This is the same choice as in the load_for_type branch; keep the two in
					// step.
					temp = "load_for_product";
				} else {
					temp = "load_for_set";
				}   			
				
				mylogger.debug("  temp is " + temp);
				nextpageURL = getProductTypes(actionRequest, actionResponse, queries, temp);
				
				mylogger.info("Done loading the product types!");
		   }
		   
		   // After done executing the required actions, set the nextPageURL
		   nextpageURL = "/product_types.jsp";   
		   
			// Whatever getProductTypes returned, every path reaching this point ends with
			// /product_types.jsp, including actions that matched no branch.
			mylogger.debug("Done executing processRequest() with nextpageURL = " + nextpageURL);
			
			// Done!
			return nextpageURL;
		} catch (Exception e) {
			// Every failure leaves as a plain Exception whose message names the original exception
			// class. Since the save and load methods wrap their own errors too, messages nest. For
			// example, a non-integer param_id on a mosaic save gives "java.lang.Exception was
			// thrown from ...processRequest() --  Error: java.lang.NumberFormatException was
			// thrown from ...saveMosaicData() -- ...".
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".processRequest() -- " + " Error: " + e.getMessage());
		}
		
	}
	
	/**
	 * A method that saves the data for a mosaic.
	 * 
    * @param actionRequest the ActionRequest object, which encapsulates the request to process a portlet-mode-specific
    *                request from the client.
    * @param actionResponse the ActionResponse object, which encapsulates the response to a portlet action request.
	 * @param queries Queries object, a helper that serves as the conduit for queries to the CCDB server.
	 * 	 
    * @throws Exception if there were problems saving the mosaic data.	 
	 */
	public void saveMosaicData(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception {
		// Variables
		String rawImagesetID = null;
		
		try {
			// Prepare a FormProcessingHelper object
			FormProcessingHelper fph = new FormProcessingHelper();
			
			// Variable
			RawImageSetParams risp = null;
			
			// Determine if we add new data or update existing data
			String step = actionRequest.getParameter("step");
			
			// Only the exact value save_new creates a record. Any other step value means editing
			// an existing record and requires param_id.
			if (step.equals("save_new")) {
				// Create a new RawImageSetParam object
				risp = new RawImageSetParams();
			} else {
				// Get the existing object based on the id
				String paramID = actionRequest.getParameter("param_id");
				
				// A null param_id and a non-integer one both end this save through the catch
				// below.
				if (paramID == null) {
					throw new Exception("From " + getClass().getName() + ": parameter value is null!");
				}
				
				// Get the data for an existing mosaic
				risp = (RawImageSetParams) queries.find(RawImageSetParams.class, Integer.parseInt(paramID));
			}
			
			// Start working on storing the values into the object...
			String tempStr = null;
			
			// Mosaic name
			risp.setName(actionRequest.getParameter("mosaic_name"));
			
			// X tiles
			tempStr = actionRequest.getParameter("x_tiles");
			
			// Whatever isANumber rejects clears the tile count to null instead of failing the
			// save. Accepted text is stored as a Double.
			if (!fph.isANumber(tempStr)) {
				risp.setMaxX(null);
			} else {
				risp.setMaxX(new Double(tempStr));
			}
			
			// Y tiles
			tempStr = actionRequest.getParameter("y_tiles");

			if (!fph.isANumber(tempStr)) {
				risp.setMaxY(null);
			} else {
				risp.setMaxY(new Double(tempStr));
			}
			
			// Descriptions
			risp.setDescriptions(actionRequest.getParameter("mosaic_desc"));
			
			// Notes
			risp.setNotes(actionRequest.getParameter("mosaic_notes"));
			
			// Save the new object to the database
			if (risp.getId() != null) {
				// Update an existing record
				queries.merge(risp);
			} else {
				// Save the object as a new record...
				// Set the image set relationship
				rawImagesetID = actionRequest.getParameter("image_set_id");		
				// Only a new record gets its image set link, its product type and a fresh id from
				// the general sequence. An update through merge keeps the ones already stored, so
				// a different image_set_id sent with an edit is not used. The id is assigned only
				// here, just before persist, which is why a null getId() above marks the record as
				// new.
				risp.setRawImageSetId((ImageSets) queries.find(ImageSets.class, (new Integer(rawImagesetID)).intValue()));		
				
				// Something needs to be set for imagingProductTypeId -- mosaic = 1
				risp.setImagingProductTypeId((ImagingProductTypes) queries.find(ImagingProductTypes.class, (new Integer(1)).intValue()));			

				// Set a new value for id
				risp.setId(new Integer(queries.getGeneralSequenceValue()));
				
				// Save the object
				queries.persist(risp);
			}

		} catch (Exception e) {
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".saveMosaicData() -- " + " Error: " + e.getMessage());
		}
	}
	
	/**
	 * A method that saves the data for an optical section series.
    * @param actionRequest the ActionRequest object, which encapsulates the request to process a portlet-mode-specific
    *                request from the client.
    * @param actionResponse the ActionResponse object, which encapsulates the response to a portlet action request.
	 * @param queries Queries object, a helper that serves as the conduit for queries to the CCDB server.
	 * 	 
    * @throws Exception if there were problems saving the optical section series data.	 
	 */
	public void saveOpticalSectionSeriesData(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception {
		// Variable
		String rawImagesetID = null;
		
		try {
			// Variable
			RawImageSetParams risp = null;
			
			// Determine if we add new data or update existing data
			String step = actionRequest.getParameter("step");
			// The other save methods share this lookup, while saveMosaicData repeats the same
			// logic inline. Keep the two in step.
			risp = getRawImageSetParam(queries, step, actionRequest.getParameter("param_id"));

			// Start working on storing the values into the object...
			
			// Descriptions
			risp.setDescriptions(actionRequest.getParameter("optical_desc"));
			
			// Thickness
			String value = null;
			String unit = null;
			Thickness thickness = null;
			
			value = actionRequest.getParameter("z_resolution_value");
			
			// A blank or missing z_resolution_value leaves the stored value, unit and normalized
			// value as they were. On an update the old z resolution therefore survives; these
			// fields are not cleared the way the mosaic tile counts are.
			if (value != null && value.trim().length() > 0) {
				// There's a value for z resolution...
				unit = actionRequest.getParameter("z_resolution_unit");
				
				// Set the z resolution value
				risp.setZResolutionValue(new Double(value));
				
				mylogger.debug("  z resolution value is " + value);
				
				// Query the database for the given thickness (quotes in the unit are escaped)
				String query = " SELECT thickness FROM Thickness thickness WHERE thickness.thicknessUnit = '" + (unit == null ? null : unit.replace("'", "''")) + "'";
				mylogger.debug("  about to execute query " + query);
				thickness = (Thickness) queries.getSingleResult(query);
				mylogger.debug("  thickness==null?" + ((thickness == null)?"true":"false"));
				
				// Set the thickness object
				risp.setZResolutionUnit(thickness);
				
				// Set the normalized value
				mylogger.debug("about to set the normalized value for z resolution...");
				mylogger.debug("  normalized value is " + (thickness.getNormalizedValue() * risp.getZResolutionValue().doubleValue()));
				// The normalized value is the unit's normalized factor times the entered value.
				// For example, 2.5 entered with a Thickness whose normalized value is 10 stores
				// 25. It reads the value back from risp, so it must come after
				// setZResolutionValue.
				risp.setZResolutionNormalizedValue(thickness.getNormalizedValue() * risp.getZResolutionValue());
				mylogger.debug("done!!!!");
			}
			
			// Cutting plane
			risp.setCuttingPlane(actionRequest.getParameter("cutting_plane"));
			
			// Notes
			risp.setNotes(actionRequest.getParameter("optical_notes"));
			
			// Save the new object to the database
			if (risp.getId() != null) {
				// Update an existing record
				queries.merge(risp);
			} else {
				// Save the object as a new record...
				// Set the image set relationship
				rawImagesetID = actionRequest.getParameter("image_set_id");		
				risp.setRawImageSetId((ImageSets) queries.find(ImageSets.class, (new Integer(rawImagesetID)).intValue()));		
				
				// Something needs to be set for imagingProductTypeId -- optical = 2
				risp.setImagingProductTypeId((ImagingProductTypes) queries.find(ImagingProductTypes.class, (new Integer(2)).intValue()));			

				// Set a new value for id
				risp.setId(new Integer(queries.getGeneralSequenceValue()));
				
				// Save the object
				queries.persist(risp);
			}		
		} catch (Exception e) {
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".saveOpticalSectionSeriesData() -- " + " Error: " + e.getMessage());
		}
	}
	
	/**
	 * A method that saves the data for a serial section series.
    * @param actionRequest the ActionRequest object, which encapsulates the request to process a portlet-mode-specific
    *                request from the client.
    * @param actionResponse the ActionResponse object, which encapsulates the response to a portlet action request.
	 * @param queries Queries object, a helper that serves as the conduit for queries to the CCDB server.
	 * 	 
    * @throws Exception if there were problems saving the serial section series data.	 
	 */
	public void saveSerialSectionSeriesData(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception {
		// Variable
		String rawImagesetID = null;
		
		try {
			// Prepare a FormProcessingHelper object
			FormProcessingHelper fph = new FormProcessingHelper();
			
			// Variable
			RawImageSetParams risp = null;
			
			// Determine if we add new data or update existing data
			String step = actionRequest.getParameter("step");
			risp = getRawImageSetParam(queries, step, actionRequest.getParameter("param_id"));

			// Start working on storing the values into the object...
			
			// Descriptions
			risp.setDescriptions(actionRequest.getParameter("serial_desc"));
			
			// Thickness
			String value = null;
			String unit = null;
			Thickness thickness = null;
			
			value = actionRequest.getParameter("z_resolution_value");
			
			// Here the guard is isANumber rather than a blank check. Whatever it rejects leaves
			// the stored z resolution fields as they were.
			if (fph.isANumber(value)) {
				// There's a value for z resolution...
				unit = actionRequest.getParameter("z_resolution_unit");
				
				// Set the z resolution value
				risp.setZResolutionValue(new Double(value));
				
				// Query the database for the given thickness (quotes in the unit are escaped)
				thickness = (Thickness) queries.getSingleResult(" SELECT t FROM Thickness t WHERE t.thicknessUnit = '" + (unit == null ? null : unit.replace("'", "''")) + "'");
				
				// Set the thickness object
				risp.setZResolutionUnit(thickness);
				
				// Set the normalized value
				risp.setZResolutionNormalizedValue(thickness.getNormalizedValue() * risp.getZResolutionValue());
			}
			
			// Cutting plane
			risp.setCuttingPlane(actionRequest.getParameter("cutting_plane"));
			
			// Notes
			risp.setNotes(actionRequest.getParameter("serial_notes"));
			
			// Save the new object to the database
			if (risp.getId() != null) {
				// Update an existing record
				queries.merge(risp);
			} else {
				// Save the object as a new record...
				// Set the image set relationship
				rawImagesetID = actionRequest.getParameter("image_set_id");		
				risp.setRawImageSetId((ImageSets) queries.find(ImageSets.class, (new Integer(rawImagesetID)).intValue()));		
				
				// Something needs to be set for imagingProductTypeId -- serial = 3
				risp.setImagingProductTypeId((ImagingProductTypes) queries.find(ImagingProductTypes.class, (new Integer(3)).intValue()));			

				// Set a new value for id
				risp.setId(new Integer(queries.getGeneralSequenceValue()));
				
				// Save the object
				queries.persist(risp);
			}		
		} catch (Exception e) {
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".saveSerialSectionSeriesData() -- " + " Error: " + e.getMessage());
		}
	}
	
	/**
	 * A method that saves the data for a survey section series.
    * @param actionRequest the ActionRequest object, which encapsulates the request to process a portlet-mode-specific
    *                request from the client.
    * @param actionResponse the ActionResponse object, which encapsulates the response to a portlet action request.
	 * @param queries Queries object, a helper that serves as the conduit for queries to the CCDB server.
	 * 	 
    * @throws Exception if there were problems saving the survey section series data.	 
	 */
	public void saveSurveySectionData(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception {
		// Variable
		String rawImagesetID = null;
		
		try {
			// Variable
			RawImageSetParams risp = null;
			
			// Determine if we add new data or update existing data
			String step = actionRequest.getParameter("step");
			// Survey records take only descriptions and notes from the form, so no field here is
			// parsed as a number.
			risp = getRawImageSetParam(queries, step, actionRequest.getParameter("param_id"));

			// Start working on storing the values into the object...
			
			// Descriptions
			risp.setDescriptions(actionRequest.getParameter("survey_desc"));

			// Notes
			risp.setNotes(actionRequest.getParameter("survey_notes"));
			
			// Save the new object to the database
			if (risp.getId() != null) {
				// Update an existing record
				queries.merge(risp);
			} else {
				// Save the object as a new record...
				// Set the image set relationship
				rawImagesetID = actionRequest.getParameter("image_set_id");		
				risp.setRawImageSetId((ImageSets) queries.find(ImageSets.class, (new Integer(rawImagesetID)).intValue()));		
				
				// Something needs to be set for imagingProductTypeId -- survey = 4
				risp.setImagingProductTypeId((ImagingProductTypes) queries.find(ImagingProductTypes.class, (new Integer(4)).intValue()));			

				// Set a new value for id
				risp.setId(new Integer(queries.getGeneralSequenceValue()));
				
				// Save the object
				queries.persist(risp);
			}		
		} catch (Exception e) {
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".saveSurveySectionData() -- " + " Error: " + e.getMessage());
		}
	}
	
	/**
	 * A method that saves the data for a through focus series.
    * @param actionRequest the ActionRequest object, which encapsulates the request to process a portlet-mode-specific
    *                request from the client.
    * @param actionResponse the ActionResponse object, which encapsulates the response to a portlet action request.
	 * @param queries Queries object, a helper that serves as the conduit for queries to the CCDB server.
	 * 	 
    * @throws Exception if there were problems saving the through focus series data.	 
	 */
	public void saveThroughFocusSeriesData(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception {
		// Variable
		String rawImagesetID = null;
		
		try {
			// Variable
			RawImageSetParams risp = null;
			
			// Determine if we add new data or update existing data
			String step = actionRequest.getParameter("step");
			risp = getRawImageSetParam(queries, step, actionRequest.getParameter("param_id"));

			// Start working on storing the values into the object...
			String tempStr = null;
			
			// Descriptions
			risp.setDescriptions(actionRequest.getParameter("through_focus_desc"));

			// Maximum Z
			tempStr = actionRequest.getParameter("z_step");
			
			// A blank or whitespace-only z_step clears maxZ. Any other text must parse as a
			// Double, or the save aborts with NumberFormatException.
			if (tempStr != null && tempStr.trim().length() >= 1) {
				risp.setMaxZ(new Double(tempStr));
	   	} else {
	 			risp.setMaxZ(null);
	   	}
			
			// Notes
			risp.setNotes(actionRequest.getParameter("through_focus_notes"));
			
			// Save the new object to the database
			if (risp.getId() != null) {
				// Update an existing record
				queries.merge(risp);
			} else {
				// Save the object as a new record...
				// Set the image set relationship
				rawImagesetID = actionRequest.getParameter("image_set_id");		
				risp.setRawImageSetId((ImageSets) queries.find(ImageSets.class, (new Integer(rawImagesetID)).intValue()));		
				
				// Something needs to be set for imagingProductTypeId -- through_focus = 5
				risp.setImagingProductTypeId((ImagingProductTypes) queries.find(ImagingProductTypes.class, (new Integer(5)).intValue()));			

				// Set a new value for id
				risp.setId(new Integer(queries.getGeneralSequenceValue()));
				
				// Save the object
				queries.persist(risp);
			}		
		} catch (Exception e) {
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".saveThroughFocusSeriesData() -- " + " Error: " + e.getMessage());
		}
	}
	
	/**
	 * A method that saves the data for a tilt series.
    * @param actionRequest the ActionRequest object, which encapsulates the request to process a portlet-mode-specific
    *                request from the client.
    * @param actionResponse the ActionResponse object, which encapsulates the response to a portlet action request.
	 * @param queries Queries object, a helper that serves as the conduit for queries to the CCDB server.
	 * 	 
    * @throws Exception if there were problems saving the tilt series data.	 
	 */
	public void saveTiltSeriesData(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception {
		// Variable
		String rawImagesetID = null;
		
		try {
			// Variable
			RawImageSetParams risp = null;
			
			// Determine if we add new data or update existing data
			String step = actionRequest.getParameter("step");
			risp = getRawImageSetParam(queries, step, actionRequest.getParameter("param_id"));

			// Start working on storing the values into the object...
			String tempStr = null;
			
			// Descriptions
			risp.setDescriptions(actionRequest.getParameter("tilt_desc"));

			// Min angle
			tempStr = actionRequest.getParameter("min_angle");
			
			// All three tilt fields follow this pattern. Blank or whitespace-only input clears the
			// column, and anything else must parse as a Double.
			if (tempStr == null || tempStr.trim().length() < 1) {
				risp.setMinAngle(null);
			}else {
				risp.setMinAngle(new Double(tempStr));
			}
			
			// Max angle
			tempStr = actionRequest.getParameter("max_angle");
			
			if (tempStr == null || tempStr.trim().length() < 1) {
				risp.setMaxAngle(null);
			}else {
				risp.setMaxAngle(new Double(tempStr));
			}
			
			// Tilt increment
			tempStr = actionRequest.getParameter("tilt_increment");
			
			if (tempStr == null || tempStr.trim().length() < 1) {
				risp.setTiltAngleIncrement(null);
			}else {
				risp.setTiltAngleIncrement(new Double(tempStr));
			}
			
			// Notes
			risp.setNotes(actionRequest.getParameter("tilt_notes"));
			
			// Save the new object to the database
			if (risp.getId() != null) {
				// Update an existing record
				queries.merge(risp);
			} else {
				// Save the object as a new record...
				// Set the image set relationship
				rawImagesetID = actionRequest.getParameter("image_set_id");		
				risp.setRawImageSetId((ImageSets) queries.find(ImageSets.class, (new Integer(rawImagesetID)).intValue()));		
				
				// Something needs to be set for imagingProductTypeId -- tilt = 6
				risp.setImagingProductTypeId((ImagingProductTypes) queries.find(ImagingProductTypes.class, (new Integer(6)).intValue()));			

				// Set a new value for id
				risp.setId(new Integer(queries.getGeneralSequenceValue()));
				
				// Save the object
				queries.persist(risp);
			}		
		} catch (Exception e) {
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".saveTiltSeriesData() -- " + " Error: " + e.getMessage());
		}
	}
	
	/**
	 * A method that saves the data for a time series.
    * @param actionRequest the ActionRequest object, which encapsulates the request to process a portlet-mode-specific
    *                request from the client.
    * @param actionResponse the ActionResponse object, which encapsulates the response to a portlet action request.
	 * @param queries Queries object, a helper that serves as the conduit for queries to the CCDB server.
	 * 	 
    * @throws Exception if there were problems saving the time series data.	 
	 */
	public void saveTimeSeriesData(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception {
		// Variable
		String rawImagesetID = null;
		
		try {
			// Variable
			RawImageSetParams risp = null;
			
			// Determine if we add new data or update existing data
			String step = actionRequest.getParameter("step");
			risp = getRawImageSetParam(queries, step, actionRequest.getParameter("param_id"));

			// Start working on storing the values into the object...
			String tempStr = null;
			
			// Frame count
			tempStr = actionRequest.getParameter("frame_count");
			
			// Only null and the exact empty string clear frame_count. Any other text goes to new
			// Integer, so a decimal such as 2.5 throws NumberFormatException and aborts the save.
			if (tempStr != null && !tempStr.equals("")) {
				risp.setFrameCount(new Integer(tempStr));
			} else {
				risp.setFrameCount(null);
			}
			
			// Frame interval
			String value = null;
			String unit = null;
			// unit and time are shared by both interval blocks. Each block reassigns both before
			// using them, so neither block depends on the other.
			Time time = null;
			
			value = actionRequest.getParameter("frame_interval_value");
			
			// The unit text is passed directly to find as the key of a Time row. The normalized
			// value is that row's factor times the entered value, e.g. 3 with a factor of 1000
			// stores 3000. A blank value keeps the stored interval, unit and normalized value
			// unchanged.
			if (value != null && value.trim().length() > 0) {
				// There's a value for the frame interval...
				unit = actionRequest.getParameter("frame_interval_unit");
				
				// Set the frame interval value
				risp.setFrameIntervalValue(new Double(value));
				
				// Look up the given time unit
				time = (Time) queries.find(Time.class, unit);
				
				// Set unit
				risp.setFrameIntervalUnit(time);
				
				// Set the normalized value
				risp.setFrameIntervalNormalizedValue(time.getNormalizedValue() * risp.getFrameIntervalValue());
			}
			
			// Stimulation interval
			value = actionRequest.getParameter("stimulation_interval_value");
			
			// This follows the same rule as the frame interval. A blank value keeps the stored
			// stimulation interval; otherwise the unit text is the Time key and the normalized
			// value is factor times value.
			if (value != null && value.trim().length() > 0) {
				// There's a value for the stimulation interval...
				unit = actionRequest.getParameter("stimulation_interval_unit");
				
				// Set the stimulation interval value
				risp.setStimulationIntervalValue(new Double(value));
				
				// Look up the given time unit
				time = (Time) queries.find(Time.class, unit);
				
				// Set unit
				risp.setStimulationIntervalUnit(time);
				
				// Set the normalized value
				risp.setStimulationIntervalNormalizedValue(time.getNormalizedValue() * risp.getStimulationIntervalValue());
			}
			
			// Time series type
			risp.setTimeSeriesType(actionRequest.getParameter("time_series_type"));
			
			// Description
			risp.setDescriptions(actionRequest.getParameter("time_desc"));
			
			// Notes
			risp.setNotes(actionRequest.getParameter("time_notes"));
			
			// Save the new object to the database
			if (risp.getId() != null) {
				// Update an existing record
				queries.merge(risp);
			} else {
				// Save the object as a new record...
				// Set the image set relationship
				rawImagesetID = actionRequest.getParameter("image_set_id");		
				risp.setRawImageSetId((ImageSets) queries.find(ImageSets.class, (new Integer(rawImagesetID)).intValue()));		
				
				// Something needs to be set for imagingProductTypeId -- time series = 7
				risp.setImagingProductTypeId((ImagingProductTypes) queries.find(ImagingProductTypes.class, (new Integer(7)).intValue()));			

				// Set a new value for id
				risp.setId(new Integer(queries.getGeneralSequenceValue()));
				
				// Save the object
				queries.persist(risp);
			}		
		} catch (Exception e) {
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".saveTimeSeriesData() -- " + " Error: " + e.getMessage());
		}
	}
	
	/**
	 * This method returns a RawImageSetParams object based on the step and param_id.
	 * 
	 * @param queries A Queries objects, a helper that translates method calls to database operations.
	 * @param step A string value that indicates if we're doing add new or updates.
	 * @param rawImagesetParamID A string value that represents the parameter (for image set) id.
	 * @return an RawImageSetParams object
	 * 
    * @throws Exception if there are problems getting the proper RawImageSetParams object.
	 */
	private RawImageSetParams getRawImageSetParam(Queries queries, String step, String rawImagesetParamID) throws Exception {
		// Variable
		RawImageSetParams risp = null;

		try {
			// This is the same rule as in saveMosaicData: only save_new builds a new object. Every
			// other step loads the record named by the id, and a non-integer id fails in parseInt.
			if (step.equals("save_new")) {
				// Create a new RawImageSetParam object
				risp = new RawImageSetParams();
			} else {
				// Get the existing object based on the id
				if (rawImagesetParamID == null) {
					throw new Exception("From " + getClass().getName() + ".getRawImageSetParam(): parameter id value is null!");
				}
				
				// Get the data for an existing record
				risp = (RawImageSetParams) queries.find(RawImageSetParams.class, Integer.parseInt(rawImagesetParamID));
			}
			
			return risp;
		} catch (Exception e) {
			throw new Exception(e.getClass().getName() + "was thrown from " + getClass().getName() + ".getRawImageSetParam(): " + e.getMessage());
		}
	}
	
	/**
	 * This method accepts input parameters and returns the JSP page that will be used.
	 * 
    * @param actionRequest the ActionRequest object, which encapsulates the request to process a portlet-mode-specific
    *                request from the client.
    * @param actionResponse the ActionResponse object, which encapsulates the response to a portlet action request.
    * @param queries A Queries objects, a helper that translates method calls to database operations.
	 * @param formAction A string value that indicates the action the user wants to perform.
	 * @return a string value for the JSP page that will be used.
	 * 
    * @throws Exception if there are problems returning the JSP page
	 */
	private String getProductTypes(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries, String formAction) throws Exception {
		// Variable
		String nextPageURL = null;

		try {
			// Variable
			String query = "";
		   
		   // Product mode reads the current product from the bean in the application-scoped
		   // portlet session. That bean must already be stored there under this shared name before
		   // this runs.
		   if (formAction.equals("load_for_product")) {
			   // Retrieve associated product types for a given material product
			   DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);	   
			   // getCurrentProductID returns an int, so there is no null case for the query.
			   int productID = topLevelBean.getCurrentProductID();
			   
			   query =  " SELECT risp ";
			   query += " FROM RawImageSetParams risp ";
			   query += "  JOIN risp.rawImageSetId raw_set ";
			   query += "  JOIN raw_set.mproductId mproduct ";
			   query += "  JOIN risp.imagingProductTypeId prod_type ";
			   // productID is an int, so only digits and an optional sign reach the query text.
			   query += " WHERE mproduct.mpid = " + productID;
			   // Results come grouped by product type, with ascending ids within a type. That
			   // order carries straight into each table's rows below.
			   query += " ORDER BY prod_type.imagingProductTypeId, risp.id ";
		   } else if (formAction.equals("load_for_set")) {
		   	String rawImagesetID = actionRequest.getParameter("image_set_id");
		   	
		   	// The id goes into the query text, so only accept an integer
		   	if (rawImagesetID != null && !rawImagesetID.trim().matches("-?\\d+")) {
		   		throw new Exception("From " + getClass().getName() + ".getProductTypes(): invalid image_set_id!");
		   	}
		   	
		   	query =  " SELECT risp ";
			   query += " FROM RawImageSetParams risp ";
			   query += "  JOIN risp.rawImageSetId raw_set ";
			   query += "  JOIN risp.imagingProductTypeId prod_type ";
			   // When present, the id here has already passed the integer check above.
			   query += " WHERE raw_set.imageSetId = " + rawImagesetID;
			   query += " ORDER BY prod_type.imagingProductTypeId, risp.id ";
		   } else if (formAction.equals("load_for_type")) {
		   	
		   }
		   
		   System.out.println("About to execute query " + query);
		   mylogger.info("about to execute query " + query);
				   
			// Prepare the different DefaultTableModel objects
			DefaultTableModel mosaicList = new DefaultTableModel();
			// The column order here fixes the rowData indexes filled in the mosaic loop.
			mosaicList.addColumn("Mosaic id");
			mosaicList.addColumn("Mosaic name");
			mosaicList.addColumn("Descriptions");
			mosaicList.addColumn("Notes");
			
			DefaultTableModel opticalList = new DefaultTableModel();
			opticalList.addColumn("Optical id");
			opticalList.addColumn("Descriptions");
			opticalList.addColumn("Notes");
			
			DefaultTableModel serialList = new DefaultTableModel();
			serialList.addColumn("Serial section series id");
			serialList.addColumn("Descriptions");
			serialList.addColumn("Notes");
			
			DefaultTableModel tiltList = new DefaultTableModel();
			tiltList.addColumn("Tilt id");
			tiltList.addColumn("Descriptions");
			tiltList.addColumn("Notes");
			
			DefaultTableModel surveyList = new DefaultTableModel();
			surveyList.addColumn("Survey id");
			surveyList.addColumn("Descriptions");
			surveyList.addColumn("Notes");
			
			DefaultTableModel throughFocusList = new DefaultTableModel();
			throughFocusList.addColumn("Through focus id");
			throughFocusList.addColumn("Desc");
			throughFocusList.addColumn("Notes");
			
			DefaultTableModel timeList = new DefaultTableModel();
			timeList.addColumn("Time id");
			timeList.addColumn("Descriptions");
			timeList.addColumn("Notes");
			
			// Run the query
		   System.out.println("  I'm about to execute query " + query);
		   mylogger.debug("  I'm abou to execute query " + query);
			List products = queries.executeQuery(query);
			System.out.println("Query " + query + " returns " + products.size() + " records!");
			
			// Variables
			int times = products.size();
			RawImageSetParams risp = null;
			ImagingProductTypes productType = null;
			String[] rowData = null;
			
			// For loading mosaic product
			for (int i = 0; i < times; i++) {
				// Every element is a RawImageSetParams because the query selects risp. Each of the
				// seven loops makes its own full pass over the same list.
				risp = (RawImageSetParams) products.get(i);
				productType = risp.getImagingProductTypeId();
				
				// The numbers 1 to 7 tested in these seven loops must stay equal to the imaging
				// product type ids the save methods assign: mosaic 1, optical 2, serial 3, survey
				// 4, through focus 5, tilt 6, time 7. A record whose product type is null, or
				// whose id is outside that range, appears in no table.
				if (productType != null && productType.getImagingProductTypeId().intValue() == 1) {
					// Row arrays are sized from the column count, so the indexes below must follow
					// the addColumn order above. The mosaic table has four columns with the name
					// second, and every other table has three.
					rowData = new String[mosaicList.getColumnCount()];

					rowData[0] = risp.getId() + "";
					rowData[1] = risp.getName();
					rowData[2] = risp.getDescriptions();
					rowData[3] = risp.getNotes();
					mosaicList.addRow(rowData);
				}
			}
			
			// For optical sections
			for (int i = 0; i < times; i++) {
				risp = (RawImageSetParams) products.get(i);
				productType = risp.getImagingProductTypeId();				
 
				if (productType != null && productType.getImagingProductTypeId().intValue() == 2) {
					rowData = new String[opticalList.getColumnCount()];

					rowData[0] = risp.getId() + "";
					rowData[1] = risp.getDescriptions();
					rowData[2] = risp.getNotes();
					opticalList.addRow(rowData);
				}
			}
			
			// For serial sections
			for (int i = 0; i < times; i++) {
				risp = (RawImageSetParams) products.get(i);
				productType = risp.getImagingProductTypeId();
				
				if (productType != null && productType.getImagingProductTypeId().intValue() == 3){
					rowData = new String[serialList.getColumnCount()];

					rowData[0] = risp.getId() + "";
					rowData[1] = risp.getDescriptions();
					rowData[2] = risp.getNotes();
					serialList.addRow(rowData);
				}
			}
			
			// For survey sections
			for (int i = 0; i < times; i++) {
				risp = (RawImageSetParams) products.get(i);
				productType = risp.getImagingProductTypeId();
				
				if (productType != null && productType.getImagingProductTypeId().intValue() == 4){
					rowData = new String[surveyList.getColumnCount()];

					rowData[0] = risp.getId() + "";
					rowData[1] = risp.getDescriptions();
					rowData[2] = risp.getNotes();
					surveyList.addRow(rowData);
				}
			}
			
			// For through focus series
			for (int i = 0; i < times; i++) {
				risp = (RawImageSetParams) products.get(i);
				productType = risp.getImagingProductTypeId();
				
				if (productType != null && productType.getImagingProductTypeId().intValue() == 5){
					rowData = new String[throughFocusList.getColumnCount()];

					rowData[0] = risp.getId() + "";
					rowData[1] = risp.getDescriptions();
					rowData[2] = risp.getNotes();
					throughFocusList.addRow(rowData);
				}
			}
			
			// For tilt series
			for (int i = 0; i < times; i++) {
				risp = (RawImageSetParams) products.get(i);
				productType = risp.getImagingProductTypeId();
				
				if (productType != null && productType.getImagingProductTypeId().intValue() == 6){
					rowData = new String[tiltList.getColumnCount()];

					rowData[0] = risp.getId() + "";
					rowData[1] = risp.getDescriptions();
					rowData[2] = risp.getNotes();
					tiltList.addRow(rowData);
				}
			}
			
			// For time series
			for (int i = 0; i < times; i++) {
				risp = (RawImageSetParams) products.get(i);
				productType = risp.getImagingProductTypeId();
				
				if (productType != null && productType.getImagingProductTypeId().intValue() == 7){
					rowData = new String[timeList.getColumnCount()];

					rowData[0] = risp.getId() + "";
					rowData[1] = risp.getDescriptions();
					rowData[2] = risp.getNotes();
					timeList.addRow(rowData);
				}
			}
			
			// Add the objects as attributes
			actionRequest.setAttribute("mosaic_list", mosaicList);
			actionRequest.setAttribute("optical_list", opticalList);
			actionRequest.setAttribute("serial_list", serialList);
			actionRequest.setAttribute("survey_list", surveyList);
			actionRequest.setAttribute("through_focus_list", throughFocusList);
			actionRequest.setAttribute("tilt_list", tiltList);
			actionRequest.setAttribute("time_list", timeList);
			// All seven tables are set as attributes even when empty. Both load modes return the
			// same page.
			nextPageURL = "/product_types.jsp";
			
			// Done!
			return nextPageURL;
		} catch (Exception e) {
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".getProductTypes() -- Error: " + e.getMessage());
		}		
	}
	
	/**
	 * Get a specific product type (or data) with the given param id.
	 * 
    * @param actionRequest the ActionRequest object, which encapsulates the request to process a portlet-mode-specific
    *                request from the client.
	 * @param queries Queries object, a helper that serves as the conduit for queries to the CCDB server.
	 * @param productType A String object that names the product type; used as the prefix of the "_data" attribute.
	 * @param paramID the param id for the product type (data) in question.
	 * 
    * @throws Exception if there are problems loading the data for a particular product type
	 */
	private void loadAProductType(ActionRequest actionRequest, Queries queries, String productType, int paramID) throws Exception {
		// The record is stored under productType + "_data", e.g. prod_type tilt gives tilt_data. A
		// missing prod_type gives the name null_data.
		try {
			// Variable
			RawImageSetParams risp = (RawImageSetParams) queries.find(RawImageSetParams.class, paramID);
			
			// Set particular attribute name
			actionRequest.setAttribute(productType + "_data", risp);
		} catch (Exception e) {
			throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".loadAProductType(): " + e.getMessage());
		}
	}
}
