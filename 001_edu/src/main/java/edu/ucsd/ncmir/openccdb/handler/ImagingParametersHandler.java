package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.ccdb.jpa.Coverslips;
import edu.ucsd.ncmir.ccdb.jpa.EmbeddingMedium;
import edu.ucsd.ncmir.ccdb.jpa.Emproduct;
import edu.ucsd.ncmir.ccdb.jpa.ImmersionMedium;
import edu.ucsd.ncmir.ccdb.jpa.LengthMeasurement;
import edu.ucsd.ncmir.ccdb.jpa.Lenses;
import edu.ucsd.ncmir.ccdb.jpa.LmProduct;
import edu.ucsd.ncmir.ccdb.jpa.MountingMedium;
import edu.ucsd.ncmir.ccdb.jpa.Voltages;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.DataAccessUtil;
import edu.ucsd.ncmir.openccdb.util.FormProcessingHelper;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.util.List;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletSession;

import org.apache.log4j.Logger;

/**
 * This class deals with business logic concerning the task of entering parameter information for a dataset
 */

public class ImagingParametersHandler
{
    /**
     * The logger for handling log messages.
     */
    private Logger mylogger = null;

    public ImagingParametersHandler()
    {
            // initialize mylogger
            mylogger = Logger.getLogger("default");
            mylogger.debug("ImagingParametersHandler object created!");
    }

    /**
     * Process different tasks depending on parameter <code>f_action</code>.
     * @param actionRequest The action request for which to get data from
     * @param actionResponse The action response to accompany the action request object
     * @param queries The object offering the interface to database operations
     * @return A <code>String</code> representing the URL of the Java Server Page to
     * which to forward control.
     * @throws Exception If an error occurs during processing.
     */
    public String processRequest(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries)
                    throws Exception
    {
        // Stays empty for "save", for an unrecognised f_action, and for "load" when the parameter
        // object is neither type, so callers can receive "".
        String nextpageURL = "";

        try
        {
            // retrieve the right objects from the session.
            DetailedDataInputSessionBean topLevelBean =
                            (DetailedDataInputSessionBean)
                            actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean",
                                                                                                            PortletSession.APPLICATION_SCOPE);

            // get the action
            String action = actionRequest.getParameter("f_action");
            System.out.println("f_action is " + action);

            // f_action is mandatory; every other branch depends on it.
            if (action == null)
                throw new Exception("From " + this.getClass().getName() + ".processRequest(): f_action is null!");

            if (action.equals("load"))
            {
                // first determine the type of the parameter set already entered for the current product
                Object paramType = this.getProductParamsType(queries, topLevelBean.getCurrentProductID());
                if (paramType != null)
                    System.out.println("paramtype is " + paramType.getClass().getName());
                
                // paramtype is null, which means the product has no parameters yet
                if (paramType == null)
                {
                    // With no parameter set yet, both EM and LM drop-down data are loaded, because
                    // the init form leads on to either the EM or the LM input page.
                    this.prepareForEMForm(actionRequest);
                    this.prepareForLMForm(actionRequest);

                    System.out.println("  just done preparing for both EM and LM forms!");

                    nextpageURL = "/params_init_form.jsp";
                }
                // paramtype is an EM product
                else if (paramType instanceof Emproduct)
                {
                    this.prepareForEMForm(actionRequest);
                    System.out.println("  just done preparing for EM form!");

                    // The existing record is handed to the form so its current values can be
                    // shown.
                    actionRequest.setAttribute("emproduct", paramType);

                    nextpageURL = "/em_content_form.jsp";
                }
                // paramtype is an LM product
                else if (paramType instanceof LmProduct)
                {
                    this.prepareForLMForm(actionRequest);
                    System.out.println("  just done preparing for LM form!");

                    actionRequest.setAttribute("lmproduct", paramType);

                    nextpageURL = "/lm_content_form.jsp";
                }
            }
            else if (action.equals("save"))
            {
                // An unrecognised save_type falls through every branch and nothing is saved.
                String save_type = actionRequest.getParameter("save_type");

                // if this is just a call to move from the param_init_form.jsp page to one of the data input pages (EM or LM),
                // then do nothing
                if (save_type.equals("save_init"))
                {}
                // if this is a call to save data for an EM product...
                else if (save_type.equals("save_em"))
                {
                	// get values under bean variable form
                        Emproduct emproduct = this.updateEMProductBean(actionRequest, actionResponse, queries);
                        // update values in database
                        this.saveEMLMProductData(actionRequest, actionResponse, queries, emproduct);
                }
                // if this is a call to save data for an LM product...
                else if (save_type.equals("save_lm"))
                {
                    // get values under bean variable form
                    LmProduct lmproduct = this.updateLMProductBean(actionRequest, actionResponse, queries);
                    // update values in database
                    this.saveEMLMProductData(actionRequest, actionResponse, queries, lmproduct);
                }
            }
            mylogger.debug("Done executing processRequest() with nextpageURL = " + nextpageURL);
        }
        catch (Exception e)
        {
            // Wraps any failure, keeping only the original class name and message.
            throw new Exception(e.getClass().getName()+
                            " was thrown from "+this.getClass().getName()+
                            ".processRequest() -- "+
                            " Error: "+e.getMessage());
        }
        return nextpageURL;
    }

    /**
     * Returns the parameter set defined for the product: an <code>Emproduct</code> (electron microscopy),
     * an <code>LmProduct</code> (light microscopy), or <code>null</code> if neither has been defined.
     * @param queries The object offering an interface to database operations.
     * @param productID The id of the product.
     * @return The parameters object defined for that product, or <code>null</code>.
     * @throws Exception If an error occurs during processing.
     */
    public Object getProductParamsType(Queries queries, int productID)
                    throws Exception
    {
			Object result = "";
			String query = "";

			try
			{
				// EM is checked first, so a product that has both an EM and an LM row is always
				// reported as EM.
				query = " SELECT em FROM Emproduct em JOIN em.mproduct mproduct WHERE mproduct.mpid = " + productID;
			    List list = queries.executeQuery(query);

			    if ((list != null) && (list.size() > 0))
			    {
			    	// Only the first matching row is used.
			    	result = list.get(0);
			    	System.out.println("  from getProductParamsType(): this is an EM product!");
			    }
			    else
			    {
		    		query = " SELECT lm FROM LmProduct lm JOIN lm.mproduct mproduct WHERE mproduct.mpid = " + productID;
			    	list = queries.executeQuery(query);

			    	if ((list != null) && (list.size() > 0))
			    	{
			    		result = list.get(0);
			    		System.out.println("  from getProductParamsType(): this is an LM product!");
			    	}
			    	else
			    	{
			    		// null is the signal processRequest() uses for "no parameters defined
			    		// yet".
			    		result = null;
			    		System.out.println("  from getProductParamsType(): this product has NOT been defined as EM or LM!!!");
			    	}
			    }
			    return result;
			}
			catch (Exception e)
			{
                            throw new Exception(e.getClass().getName()+
				                    " was thrown from "+this.getClass().getName()+
				                    ".getProductParamsType() -- "+
				                    " Error: "+e.getMessage());
			}
	}

    /**
     * Method that pulls up the drop-down list data needed by the EM form from the data access layer (database)
     * and puts it into the request.
     * @param actionRequest The action request for which to get data from
     * @throws Exception If an error occurs during processing.
     */
    private void prepareForEMForm(ActionRequest actionRequest)
                    throws Exception
    {
    	try
    	{
    		// retrieve the right objects from the session.
		DetailedDataInputSessionBean topLevelBean =
			(DetailedDataInputSessionBean)
			actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean",PortletSession.APPLICATION_SCOPE);

                DataAccessUtil dau = new DataAccessUtil();
                // The EM form needs only the embedding medium list; the attribute key must match
                // the one the EM page reads.
                actionRequest.setAttribute("embedding_medium", dau.getDataForDropDownList(topLevelBean, "embedding_medium", "embedding_medium_id", "embedding_medium"));
    	}
    	catch (Exception e)
    	{
    		throw new Exception(e.getClass().getName()+
    				" was thrown from "+this.getClass().getName()+
    				".prepareForReconForm() "+
    				" -- Error: "+e.getMessage());
    	}
    }

    /**
     * Method that pulls up the drop-down list data needed by the LM form from the data access layer (database)
     * and puts it into the request.
     * @param actionRequest The action request for which to get data from
     * @throws Exception If an error occurs during processing.
     */
    private void prepareForLMForm(ActionRequest actionRequest)
                    throws Exception
    {
    	try
    	{
			// retrieve the right objects from the session.
			DetailedDataInputSessionBean topLevelBean =
				(DetailedDataInputSessionBean)
				actionRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean",PortletSession.APPLICATION_SCOPE);

                        DataAccessUtil dau = new DataAccessUtil();
                        // Each list goes under its own attribute key. For "lens" and "coverslips"
                        // the key differs from the second argument, so the key and the arguments
                        // must be changed separately.
                        actionRequest.setAttribute("immersion_medium", dau.getDataForDropDownList(topLevelBean, "immersion_medium", "immersion_medium_id", "immersion_medium"));
                        actionRequest.setAttribute("mounting_medium", dau.getDataForDropDownList(topLevelBean, "mounting_medium", "mounting_medium_id", "mounting_medium"));
                        actionRequest.setAttribute("lens", dau.getDataForDropDownList(topLevelBean, "lenses", "lens_id", "lens"));
                        actionRequest.setAttribute("coverslips", dau.getDataForDropDownList(topLevelBean, "coverslips", "coverslip_id", "coverslip_name"));
    	}
    	catch (Exception e)
    	{
    		throw new Exception(e.getClass().getName()+
    				" was thrown from "+this.getClass().getName()+
    				".prepareForReconForm() "+
    				" -- Error: "+e.getMessage());
    	}
    }

    /**
     * Method that updates the fields of the <code>Emproduct</code> bean based on the values of the
     * parameters in the request object
     * @param request An <code>ActionRequest</code> object
     * @param response An <code>ActionResponse</code> object
     * @param queries The Queries object that handles direct communication with the database
     * @return An Emproduct bean with its values set based on what the user provided through the Web form
     * @throws Exception If an error occurs during processing.
     */
    private Emproduct updateEMProductBean(ActionRequest request, ActionResponse response, Queries queries)
                    throws Exception
    {
        // A fresh entity is built on every call; whether it is inserted or merged is decided later
        // by the "step" parameter, not here.
        Emproduct emProduct = new Emproduct();
        FormProcessingHelper fph;
        String query = "";

        try
        {
    	// retrieve the right objects from the session.
    	DetailedDataInputSessionBean topLevelBean =
            	(DetailedDataInputSessionBean)
            	request.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean",PortletSession.APPLICATION_SCOPE);

        fph = new FormProcessingHelper();

        mylogger.debug("  about to set the bean's values...");
	// Links to the product held in the session bean, which retrieveAProductsInfo() sets and may
	// leave null when the lookup found no product.
	emProduct.setMproduct(topLevelBean.getMicroscopyProductInfo());

	// magnification
        Integer integer = null;
        String temp = request.getParameter("magnification");
	// Magnification that fails isANumber is stored as null instead of raising an error.
	if (fph.isANumber(temp))
            integer = new Integer(temp);
        else
            integer = null;
	emProduct.setMagnification(integer);

        // spot size
        // for spot size, we will always assume that the unit chosen will be nm
        temp = request.getParameter("spot_size");
        System.out.println("  spot_size value is " + temp);
	if (fph.isANumber(temp))
        {
            // The spot size unit is always the "nm" row, whatever unit the form shows.
            query = " SELECT len FROM LengthMeasurement len WHERE len.lengthUnit = 'nm' ";
            emProduct.setSpotSizeUnit((LengthMeasurement) queries.getSingleResult(query));
            emProduct.setSpotSizeValue(new Double(temp));
            // normalized = value × unit factor; for example, a value of 2.5 with a unit factor of
            // 10 stores 25.
            emProduct.setSpotSizeNormalizedValue(emProduct.getSpotSizeValue() * emProduct.getSpotSizeUnit().getNormalizedValue());
            System.out.println("  just set the values for the spot size");
        }
        else
        {
            // All three spot size fields are cleared together, so value, unit and normalized value
            // are either all set or all null.
            emProduct.setSpotSizeNormalizedValue(null);
            emProduct.setSpotSizeUnit(null);
            emProduct.setSpotSizeValue(null);
            System.out.println("  just set all values of spot size to null!");
        }
        
        // accelerating voltage
        // the unit of measurement will be pulled up from the db
        temp = request.getParameter("accelerating_voltage_value");
	if (fph.isANumber(temp))
        {
            // single quotes are doubled so the unit cannot break out of the JPQL string literal
            String voltageUnit = request.getParameter("accelerating_voltage_unit");
            query = " SELECT v FROM Voltages v WHERE v.voltageUnit = '" + (voltageUnit == null ? null : voltageUnit.replace("'", "''")) + "'";
            emProduct.setAcceleratingVoltageUnit((Voltages) queries.getSingleResult(query));
            emProduct.setAcceleratingVoltageValue(new Double(temp));
            // Same rule as spot size: normalized = entered value × the chosen voltage unit's
            // factor.
            emProduct.setAcceleratingVoltageNormalizedValue(emProduct.getAcceleratingVoltageValue() * emProduct.getAcceleratingVoltageUnit().getNormalizedValue());
        }
        else
        {
            emProduct.setAcceleratingVoltageNormalizedValue(null);
            emProduct.setAcceleratingVoltageUnit(null);
            emProduct.setAcceleratingVoltageValue(null);
        }
    	// Resolves the selected drop-down entry to its entity through Queries.
    	emProduct.setEmbeddingMedium((EmbeddingMedium) fph.getSelectedItemFromDropDownList(request, "embedding_medium_select", EmbeddingMedium.class, queries));
    	emProduct.setEnergyFilterType(request.getParameter("energy_filter_type"));
    	emProduct.setEnergyFilterDispersion(request.getParameter("energy_filter_dispersion"));
    	emProduct.setEnergyFilterSlit(request.getParameter("energy_filter_slit"));
    	emProduct.setNotes(request.getParameter("notes"));

        // if we are updating the record (rather than creating a new one) set the id of the bean to the correct value
    	temp = request.getParameter("emproduct_id");
        // Only null or whitespace counts as "new" here. Any other non-numeric text reaches new
        // Integer and throws NumberFormatException.
        if ((temp != null) && (temp.trim().length() > 0))
            emProduct.setEmproductId(new Integer(temp));
        // if we are adding a new record, generate a new value
        else
            emProduct.setEmproductId(queries.getGeneralSequenceValue());

    	return emProduct;
        }
    	catch (Exception e)
    	{
    		throw new Exception(e.getClass().getName()+
    	        		" was thrown from"+this.getClass().getName()+
    	        		".updateBean() -- "+
    	        		"Error: "+e.getMessage());
    	}
    }

    /**
     * Method that updates the fields of the <code>LmProduct</code> bean based on the values of the
     * parameters in the request object
     * @param request An <code>ActionRequest</code> object
     * @param response An <code>ActionResponse</code> object
     * @param queries The Queries object that handles direct communication with the database
     * @return An LmProduct bean with its values set based on what the user provided through the Web form
     * @throws Exception If an error occurs during processing.
     */
    private LmProduct updateLMProductBean(ActionRequest request, ActionResponse response, Queries queries)
                    throws Exception
    {
        LmProduct lmProduct = new LmProduct();
        FormProcessingHelper fph;

        try
        {
    	// retrieve the right objects from the session.
    	DetailedDataInputSessionBean topLevelBean =
            	(DetailedDataInputSessionBean)
            	request.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean",PortletSession.APPLICATION_SCOPE);

        fph = new FormProcessingHelper();

        mylogger.debug("  about to set the bean's values...");

	lmProduct.setMproduct(topLevelBean.getMicroscopyProductInfo());
        String value = null;
    	lmProduct.setCoverslips((Coverslips) fph.getSelectedItemFromDropDownList(request, "coverslips_select", Coverslips.class, queries));

        lmProduct.setLens((Lenses) fph.getSelectedItemFromDropDownList(request, "lens_select", Lenses.class, queries));
        value = request.getParameter("lens_magnification");
        if (fph.isANumber(value))
            lmProduct.setLensMagnification(new Integer(value));
        else
            lmProduct.setLensMagnification(null);
        // The request key is used exactly as written; it has to match the form field name or the
        // value arrives as null.
        lmProduct.setNumericalAperture(request.getParameter("numerical_aperature"));
    	lmProduct.setImmersionMedium((ImmersionMedium) fph.getSelectedItemFromDropDownList(request, "immersion_medium_select", ImmersionMedium.class, queries));
    	lmProduct.setMountingMedium((MountingMedium) fph.getSelectedItemFromDropDownList(request, "mounting_medium_select", MountingMedium.class, queries));
    	lmProduct.setRefractiveIndex(request.getParameter("refractive_index"));
        lmProduct.setNotes(request.getParameter("notes"));

        // if we are updating the record (rather than creating a new one) set the id of the bean to the correct value
    	value = request.getParameter("lmproduct_id");
        // Unlike the EM method, the LM id is tested with isANumber, so a non-numeric id is treated
        // as a new record rather than raising an error.
        if (fph.isANumber(value))
            lmProduct.setLmproductId(new Integer(value));
        // if we are adding a new record, generate a new value
        else
            lmProduct.setLmproductId(queries.getGeneralSequenceValue());

        return lmProduct;
        }
    	catch (Exception e)
    	{
    		throw new Exception(e.getClass().getName()+
    	        		" was thrown from"+this.getClass().getName()+
    	        		".updateLMProductBean() -- "+
    	        		"Error: "+e.getMessage());
    	}
    }

    /* checks whether the EM or LM product has to be updated or added to the db
     * @throws Exception If an error occurs during processing.
     */
    private void saveEMLMProductData(ActionRequest actionRequest,
    								ActionResponse actionResponse,
    								Queries queries,
    								Object product)
                    throws Exception
    {
		// Persists or merges either an Emproduct or an LmProduct, which is why the product arrives
		// as Object.
		try
		{
			mylogger.info("  ---- start of saveEMLMProductData() ----");

			// get the save step (new or existing data set)
			String step = actionRequest.getParameter("step");

			// A blank or whitespace-only step is rejected before anything is written.
			if ((step == null) || (step.trim().length() < 1))
				throw new Exception("From " + this.getClass().getName() + ".saveEMLMProductData(): invalid value for step (null)!");

			// add a new record to the database
			if (step.equals("save_new"))
			{
				// "save_new" is the only value that inserts; any other non-blank step merges into
				// an existing row.
				queries.persist(product);
			}
			// update an existing record in the database
			else
			{
				queries.merge(product);
			 }

			mylogger.info("  ---- end of saveEMLMProductData() ----");
		}
		catch (Exception e)
		{
	           throw new Exception(e.getClass().getName()+
	                       " was thrown from"+this.getClass().getName()+
	                       ".saveEMLMProductData() -- "+
	                       "Error: "+e.getMessage());
		}
	}
}
