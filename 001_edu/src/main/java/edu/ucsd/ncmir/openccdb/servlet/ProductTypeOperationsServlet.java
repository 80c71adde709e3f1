/*
 * Saves one imaging-product parameter row (RawImageSetParams) for a raw image set and then
 * forwards to a message page. The request parameter prod_type chooses one of seven product kinds.
 * processRequest takes the persistence unit name from a session bean, opens a Queries object,
 * begins a transaction, calls the matching save method, commits and cleans up. Each save method
 * loads an existing row by param_id or builds a new one when step is "save_new", copies the form
 * fields onto it, and then either merges it or links it to an image set and a fixed product-type
 * row before persisting it under a sequence-generated id. Unit fields are resolved through
 * Thickness or Time rows, and the stored normalized value is the row's factor times the entered
 * value.
 */
package edu.ucsd.ncmir.openccdb.servlet;

import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.ccdb.jpa.ImagingProductTypes;
import edu.ucsd.ncmir.ccdb.jpa.RawImageSetParams;
import edu.ucsd.ncmir.ccdb.jpa.Thickness;
import edu.ucsd.ncmir.ccdb.jpa.Time;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.FormProcessingHelper;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Servlet implementation for processing Product type operations
 */

public class ProductTypeOperationsServlet extends HttpServlet
{
  /**
   * Assigned in init. The container calls init before it sends any request to service, so every
   * save method can log through this without a null check.
   */
  private Logger mylogger = null;
  
  /**
   * Any failure while obtaining the logger is rethrown as a ServletException that carries only the
   * original class name and message, so the servlet never enters service without a logger.
   */
  public void init() throws ServletException
  {
    try
    {
      super.init();
      mylogger = Logger.getLogger("product_type_operations_log");
      // Logged at fatal, the highest log4j level, so the startup line still appears when the
      // category's threshold is set high.
      mylogger.fatal("Logger initialized successfully!");
    }
    catch(Exception e)
    {
      throw new ServletException(e.getClass().getName()+" was thrown from "+getClass().getName()+".init(): "+e.getMessage());
    }
  }
  
  protected void processRequest( HttpServletRequest    request
                               , HttpServletResponse   response ) 
    throws ServletException, IOException
  {
    Queries queries = null;
    String  errorMessage = "";
    String  viewerURL = "";
    
    try
    {
      // The attribute is stored in the session by other code under this shared name. If it is
      // absent, the next line throws a NullPointerException, and the catch below turns that into
      // the page message.
      DetailedDataInputSessionBean topLevelBean = (DetailedDataInputSessionBean) request.getSession().getAttribute( "LIFERAY_SHARED_dif_top_level_bean");
      queries = new Queries( topLevelBean.getGlobalValuesBean().getPersistenceUnitName() );
      // One transaction spans the whole request. Every save method writes through this same
      // Queries object, so its merge or persist takes effect only at the commit below, and any
      // exception skips that commit.
      queries.getTransaction().begin();
      
      // Copied into request attributes so that the forwarded JSP can read the ids, whatever the
      // outcome.
      request.setAttribute( "image_set_id",request.getParameter( "image_set_id"));
      request.setAttribute( "param_id",request.getParameter( "param_id"));
      
      String  formAction = request.getParameter( "f_action");
      // A missing f_action is reported as an error and no save method is called.
      if( formAction == null)
      {
        throw(new Exception( "From "+getClass().getName()+".processRequest(): form action is null!") );
      }
      
      // This is a substring test, not equality, and it is checked before "save". A value such as
      // "save_and_load" is therefore treated as a load and saves nothing. A value that contains
      // neither word also saves nothing, yet it still commits and shows the success message.
      if( formAction.indexOf( "load") >= 0)
      {
        //--nothing to save for a load request
      }
      else
      {
        if( formAction.indexOf( "save") >= 0)
        {
          String  prodType = request.getParameter( "prod_type");
          if( prodType == null)
          {
            throw(new Exception( "From "+getClass().getName()+".processRequest(): prod_type is null!") );
          }
          
          
          mylogger.info( "About to save data for "+prodType+"...");
          System.out.println( "About to save data for "+prodType+"...");
          // Matching is case-insensitive for every kind except "survey", which uses equals. With
          // this code, "Survey" or "SURVEY" reaches the invalid-value exception at the end of the
          // chain.
          if( prodType.equalsIgnoreCase( "mosaic") )
          {
            saveMosaicData( request, response, queries);
          }
          else
          {
            if( prodType.equalsIgnoreCase( "optical") )
            {
              saveOpticalSectionSeriesData( request, response, queries);
            }
            else
            {
              if( prodType.equalsIgnoreCase( "serial") )
              {
                saveSerialSectionSeriesData( request, response, queries);
              }
              else
              {
                if(prodType.equals( "survey") )
                {
                  saveSurveySectionData( request, response, queries);
                }
                else
                {
                  if( prodType.equalsIgnoreCase( "through_focus") )
                  {
                    saveThroughFocusSeriesData( request, response, queries);
                  }
                  else
                  {
                    if( prodType.equalsIgnoreCase( "tilt") )
                    {
                      saveTiltSeriesData( request, response, queries);
                    }
                    else
                    {
                      if( prodType.equalsIgnoreCase( "time") )
                      {
                        saveTimeSeriesData( request, response, queries);
                      }
                      else
                      {
                        // An unmatched kind aborts before the commit. The catch below reports the
                        // value that was sent, for example "invalid value for prod_type (foo)".
                        throw(new Exception( "From "+getClass().getName()+".processRequest(): invalid value for prod_type ("+prodType+")") );
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      
      // Reached only when the load branch was taken or the save method returned without throwing.
      queries.getTransaction().commit();
      
      mylogger.debug( "about to set the viewer..." );
      // Success and failure forward to the same JSP. Only the "message" attribute tells them
      // apart.
      request.setAttribute( "message", "Your data has successfully been saved!");
      viewerURL = "/utils/product_type_ops_message.jsp";
      mylogger.debug( "the viewer's url is "+viewerURL);
    }
    catch(Exception e)
    {
      // Messages nest. An error from getRawImageSetParam is wrapped by the save method and wrapped
      // again here, so the text names each layer in turn, ending with the first exception's class
      // and message.
      errorMessage = new String( "From "+getClass().getName()+".processRequest -- "+e.getClass().getName()+" was thrown -- Error: "+e.getMessage() );
      mylogger.fatal( e.getClass().getName()+" was thrown -- Error: "+e.getMessage());
      request.setAttribute( "message", errorMessage);
      viewerURL = "/utils/product_type_ops_message.jsp";
    }
    finally
    {
      try
      {
        // Runs on both the success path and the error path. A failure here is only logged, so the
        // forward below still happens.
        queries.cleanUp();
      }
      catch(Exception fe)
      {
        errorMessage = "Error occurred when trying to clean up DB connection -- Error: "+fe.getMessage();
        mylogger.fatal( fe.getClass().getName()+" was thrown (fe) -- Error: "+fe.getMessage());
      }
    }
    
    try
    {
      mylogger.debug( "about to forward to viewer "+viewerURL);
      // Forwarding comes after cleanUp, so the JSP runs after the database work has finished. A
      // failed forward is logged and not rethrown, so doPost returns normally.
      request.getRequestDispatcher( viewerURL).forward( request, response );
    }
    catch(Exception e)
    {
      mylogger.fatal( e.getClass().getName()+" was thrown when trying to forward to viewer "+viewerURL+" -- Error: "+e.getMessage());
    }
    
 }
  
  
  /**
   * Handles mosaic products, which use product-type row 1. The create-or-load logic is written
   * inline here with debug logging, instead of calling getRawImageSetParam, and this is the only
   * save method that logs its own failure before wrapping it.
   */
  public void saveMosaicData( HttpServletRequest    request
                            , HttpServletResponse   response
                            , Queries               queries ) 
    throws Exception
  {
    String rawImagesetID = null;
    
    try
    {
      FormProcessingHelper  fph = new FormProcessingHelper();
      RawImageSetParams     risp = null;
      String                step = request.getParameter( "step");
      mylogger.debug( "step is "+step);
      // A missing step parameter throws a NullPointerException here, which is wrapped below. Any
      // value other than "save_new" is treated as an edit of an existing row.
      if( step.equals( "save_new") )
      {
        //--create a new instance of RawImageSetParams
        risp = new RawImageSetParams();
      }
      else
      {
        //--get the id for the RawImageSetParams instance to be edited...
        String  paramID = request.getParameter( "param_id");
        // On edit, param_id must be present. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException, which is also wrapped and reported.
        if( paramID == null)
        {
          throw(new Exception( "From "+getClass().getName()+": parameter value is null!") );
        }

        //--retrieve the RawImageSetParams row to be edited...
        risp = (RawImageSetParams)queries.find( RawImageSetParams.class,Integer.parseInt( paramID));
      }
      
      //--at this point we can update risp...
      mylogger.debug( "about to update the bean..." );
      String  tempStr = null;
      // getParameter returns null for a field the form did not send. On edit, this overwrites the
      // stored name with null, and the same holds for description and notes below.
      risp.setName( request.getParameter( "mosaic_name"));
      tempStr = request.getParameter( "x_tiles");
      // Anything that fph.isANumber rejects stores null instead of throwing, so a blank tile count
      // clears the old value on edit. For example, "12" is stored as 12.0.
      if( !fph.isANumber( tempStr) )
      {
        risp.setMaxX( null );
      }
      else
      {
        risp.setMaxX( new Double( tempStr) );
      }
      
      tempStr = request.getParameter( "y_tiles");
      if( !fph.isANumber( tempStr) )
      {
        risp.setMaxY( null );
      }
      else
      {
        risp.setMaxY( new Double( tempStr) );
      }
      
      risp.setDescriptions( request.getParameter( "mosaic_desc"));
      risp.setNotes( request.getParameter( "mosaic_notes"));
      mylogger.debug( "just finished updating the bean!  About to persist/merger the bean...");


      //--now we have to persist/merge the updates...
      if( risp.getId() != null)
      {
        // A row loaded for editing already has an id and is merged. Only a row whose id is still
        // null takes the insert branch.
        mylogger.debug( "about to merge...");
        queries.merge( risp );
        mylogger.debug( "just merged the bean!" );
      }
      else
      {
        //--get a reference to the image set associated with risp...
        rawImagesetID = request.getParameter( "image_set_id");
        // new Integer throws NumberFormatException when image_set_id is missing or not numeric.
        // The exception is raised before persist, so nothing is written.
        risp.setRawImageSetId( (ImageSets)queries.find( ImageSets.class,new Integer( rawImagesetID).intValue() ));
        
        //--set the product type and the id for the new instance...
        risp.setImagingProductTypeId( (ImagingProductTypes)queries.find(ImagingProductTypes.class, new Integer( 1).intValue()) );
        // The primary key is set explicitly from the shared general sequence before persist, so
        // the id logged on the next line is the one written.
        risp.setId( new Integer( queries.getGeneralSequenceValue() ));
        queries.persist( risp );
        mylogger.debug( "just persisted the bean with new pk value "+risp.getId()+"!");
      }
    }
    catch(Exception e)
    {
      // Only the class name and message survive the rethrow. The original exception is not
      // attached as a cause, so its stack trace is available only in this log line.
      mylogger.fatal( e.getClass().getName()+" was thrown -- Error: "+e.getMessage() );
      throw new Exception( e.getClass().getName()+" was thrown from "+getClass().getName()+".saveMosaicData() -- "+" Error: "+e.getMessage() );
    }
  }
  
  
  
  /**
   * Handles optical section series, which use product-type row 2. Loading or creating the row is
   * delegated to getRawImageSetParam with the same step and param_id rules as the mosaic method.
   */
  public void saveOpticalSectionSeriesData( HttpServletRequest    request
                                          , HttpServletResponse   response
                                          , Queries               queries ) 
    throws Exception
  {
    String rawImagesetID = null;
    
    try
    {
      RawImageSetParams   risp = null;
      String              step = request.getParameter( "step");
      
      // This also throws when step is null or when an edit has no param_id. The exception passes
      // to the catch below, which adds this method's name.
      risp = getRawImageSetParam( queries, step, request.getParameter( "param_id") );
      
      //--at this point we can update risp...
      risp.setDescriptions( request.getParameter( "optical_desc"));
      String      value = null;
      String      unit= null;
      Thickness   thickness = null;
      value = request.getParameter( "z_resolution_value");
      // A blank or absent value skips the whole block. Unlike the mosaic tile counts, the stored z
      // resolution value, unit and normalized value are left unchanged on edit. A non-blank value
      // that is not numeric makes new Double throw.
      if( value != null && value.trim().length() > 0)
      {
        unit = request.getParameter( "z_resolution_unit");
        risp.setZResolutionValue( new Double( value) );
        mylogger.debug( "  z resolution value is "+value);
        // The unit is escaped with quoteLiteral before it is placed inside the quoted literal. A
        // missing unit becomes null there, and string concatenation writes it as the word null,
        // which is then compared as text.
        String  query = new String( " SELECT thickness FROM Thickness thickness WHERE thickness.thicknessUnit = '"+quoteLiteral( unit)+"'");
        mylogger.debug( "  about to execute query "+query);
        thickness = (Thickness)queries.getSingleResult( query );
        // If no Thickness row matched, the next log line dereferences thickness, and the resulting
        // exception aborts this save before the merge or persist.
        mylogger.debug( "  thickness==null?"+(thickness==null?"true":"false"));
        risp.setZResolutionUnit( thickness  );
        mylogger.debug( "about to set the normalized value for z resolution..." );
        mylogger.debug( "  normalized value is "+thickness.getNormalizedValue().doubleValue()*risp.getZResolutionValue().doubleValue());
        // This is the row's normalized factor times the entered value, unboxed and reboxed. For
        // example, a factor of 0.001 with an entered value of 250 stores 0.25.
        risp.setZResolutionNormalizedValue( thickness.getNormalizedValue()*risp.getZResolutionValue() );
        mylogger.debug( "done!!!!");
      }
      
      // Set unconditionally, so an absent cutting_plane field stores null on edit, as the notes
      // do.
      risp.setCuttingPlane( request.getParameter( "cutting_plane"));
      risp.setNotes( request.getParameter( "optical_notes"));

      //--now we have to persist/merge the updates...
      if( risp.getId() != null)
      {
        queries.merge( risp );
      }
      else
      {
        //--get a reference to the image set associated with risp...
        rawImagesetID = request.getParameter( "image_set_id");
        risp.setRawImageSetId( (ImageSets)queries.find( ImageSets.class,new Integer( rawImagesetID).intValue() ));
        
        //--set the product type and the id for the new instance...
        risp.setImagingProductTypeId( (ImagingProductTypes)queries.find(ImagingProductTypes.class, new Integer( 2).intValue()) );
        risp.setId( new Integer( queries.getGeneralSequenceValue() ));
        queries.persist( risp );
      }
    }
    catch(Exception e)
    {
      // No logging here. The failure is recorded once, when processRequest catches the wrapped
      // exception.
      throw new Exception( e.getClass().getName()+" was thrown from "+getClass().getName()+".saveOpticalSectionSeriesData() -- "+" Error: "+e.getMessage() );
    }
  }
  
  
  /**
   * Handles serial section series, which use product-type row 3. The fields match those of the
   * optical method, except for the numeric test below and the form names that carry a serial
   * prefix.
   */
  public void saveSerialSectionSeriesData( HttpServletRequest    actionRequest
                                         , HttpServletResponse   actionResponse
                                         , Queries               queries ) 
    throws Exception
  {
    String rawImagesetID = null;
    
    try
    {
      FormProcessingHelper  fph = new FormProcessingHelper();
      RawImageSetParams     risp = null;
      String                step = actionRequest.getParameter( "step");
      
      risp = getRawImageSetParam( queries, step, actionRequest.getParameter( "param_id") );
      
      //--at this point we can update risp...
      risp.setDescriptions( actionRequest.getParameter( "serial_desc"));
      String      value = null;
      String      unit= null;
      Thickness   thickness = null;
      value = actionRequest.getParameter( "z_resolution_value");
      // The gate is fph.isANumber rather than a blank check, so non-numeric text is skipped
      // silently instead of throwing. A skipped value leaves the existing z resolution fields
      // untouched.
      if( fph.isANumber( value) )
      {
        unit = actionRequest.getParameter( "z_resolution_unit");
        risp.setZResolutionValue( new Double( value) );
        // Same unit lookup as in the optical method, with t as the alias. The escaping through
        // quoteLiteral keeps a quote in the unit from ending the literal.
        thickness = (Thickness)queries.getSingleResult( " SELECT t FROM Thickness t WHERE t.thicknessUnit = '"+quoteLiteral( unit)+"'" );
        risp.setZResolutionUnit( thickness  );
        // The normalized value is again the Thickness factor times the entered value.
        risp.setZResolutionNormalizedValue( thickness.getNormalizedValue()*risp.getZResolutionValue() );
      }
      
      risp.setCuttingPlane( actionRequest.getParameter( "cutting_plane"));
      risp.setNotes( actionRequest.getParameter( "serial_notes"));

      //--now we have to persist/merge the updates...
      if( risp.getId() != null)
      {
        queries.merge( risp );
      }
      else
      {
        //--get a reference to the image set associated with risp...
        rawImagesetID = actionRequest.getParameter( "image_set_id");
        risp.setRawImageSetId( (ImageSets)queries.find( ImageSets.class,new Integer( rawImagesetID).intValue() ));
        
        //--set the product type and the id for the new instance...
        risp.setImagingProductTypeId( (ImagingProductTypes)queries.find(ImagingProductTypes.class, new Integer( 3).intValue()) );
        risp.setId( new Integer( queries.getGeneralSequenceValue() ));
        queries.persist( risp );
      }
    }
    catch(Exception e)
    {
      throw new Exception( e.getClass().getName()+" was thrown from "+getClass().getName()+".saveSerialSectionSeriesData() -- "+" Error: "+e.getMessage() );
    }
  }
  
  
  
  /**
   * Handles survey sections, which use product-type row 4. Only the description and notes are
   * copied, so an edit can change nothing else on the row.
   */
  public void saveSurveySectionData( HttpServletRequest    actionRequest
                                   , HttpServletResponse   actionResponse
                                   , Queries               queries ) 
    throws Exception
  {
    String rawImagesetID = null;
    
    try
    {
      RawImageSetParams   risp = null;
      String              step = actionRequest.getParameter( "step");
      
      risp = getRawImageSetParam( queries, step, actionRequest.getParameter( "param_id") );
      
      //--at this point we can update risp...
      risp.setDescriptions( actionRequest.getParameter( "survey_desc"));
      // An absent survey_notes field stores null on edit, replacing any earlier notes.
      risp.setNotes( actionRequest.getParameter( "survey_notes"));

      //--now we have to persist/merge the updates...
      if( risp.getId() != null)
      {
        queries.merge( risp );
      }
      else
      {
        //--get a reference to the image set associated with risp...
        rawImagesetID = actionRequest.getParameter( "image_set_id");
        risp.setRawImageSetId( (ImageSets)queries.find( ImageSets.class,new Integer( rawImagesetID).intValue() ));
        
        //--set the product type and the id for the new instance...
        risp.setImagingProductTypeId( (ImagingProductTypes)queries.find(ImagingProductTypes.class, new Integer( 4).intValue()) );
        risp.setId( new Integer( queries.getGeneralSequenceValue() ));
        queries.persist( risp );
      }
    }
    catch(Exception e)
    {
      throw new Exception( e.getClass().getName()+" was thrown from "+getClass().getName()+".saveSurveySectionData() -- "+" Error: "+e.getMessage() );
    }
  }
  
  
  
  /**
   * Handles through-focus series, which use product-type row 5. The only measured field is z_step,
   * and its unit is fixed rather than taken from the form.
   */
  public void saveThroughFocusSeriesData( HttpServletRequest    actionRequest
                                        , HttpServletResponse   actionResponse
                                        , Queries               queries ) 
    throws Exception
  {
    String rawImagesetID = null;
    
    try
    {
      RawImageSetParams   risp = null;
      String              step = actionRequest.getParameter( "step");
      
      risp = getRawImageSetParam( queries, step, actionRequest.getParameter( "param_id") );
      
      //--at this point we can update risp...
      String  tempStr = null;
      Thickness thickness = null;
      risp.setDescriptions( actionRequest.getParameter( "through_focus_desc"));
      
      tempStr = actionRequest.getParameter( "z_step");
      // A null, empty or whitespace-only z_step clears the step value. The step unit and the
      // normalized value are not touched in that branch.
      if( tempStr == null || tempStr.trim().length() < 1)
      {
        risp.setZStepValue( null );
      }
      else
      {
        risp.setZStepValue( new Double( tempStr ));
        // The unit row is always the one whose thicknessUnit is 'um'. The normalized value is the
        // entered step times that row's factor, so an entered 2 stores twice the factor.
        thickness = (Thickness)queries.getSingleResult( " SELECT t FROM Thickness t WHERE t.thicknessUnit = 'um'" );
        risp.setZStepUnit( thickness );
        risp.setZStepNormalizedValue( risp.getZStepValue()*thickness.getNormalizedValue() );
      }
      
      risp.setNotes( actionRequest.getParameter( "through_focus_notes"));
      
      
      //--now we have to persist/merge the updates...
      if( risp.getId() != null)
      {
        queries.merge( risp );
      }
      else
      {
        //--get a reference to the image set associated with risp...
        rawImagesetID = actionRequest.getParameter( "image_set_id");
        risp.setRawImageSetId( (ImageSets)queries.find( ImageSets.class,new Integer( rawImagesetID).intValue() ));
        
        //--set the product type and the id for the new instance...
        risp.setImagingProductTypeId( (ImagingProductTypes)queries.find(ImagingProductTypes.class, new Integer( 5).intValue()) );
        risp.setId( new Integer( queries.getGeneralSequenceValue() ));
        queries.persist( risp );
      }
    }
    catch(Exception e)
    {
      throw new Exception( e.getClass().getName()+" was thrown from "+getClass().getName()+".saveThroughFocusSeriesData() -- "+" Error: "+e.getMessage() );
    }
  }
  
  
  
  /**
   * Handles tilt series, which use product-type row 6. Each of the three angle fields is cleared
   * to null when blank and otherwise parsed as a Double.
   */
  public void saveTiltSeriesData( HttpServletRequest    actionRequest
                                , HttpServletResponse   actionResponse
                                , Queries               queries ) 
    throws Exception
  {
    String rawImagesetID = null;
    
    try
    {
      RawImageSetParams   risp = null;
      String              step = actionRequest.getParameter( "step");
      
      risp = getRawImageSetParam( queries, step, actionRequest.getParameter( "param_id") );
      
      //--at this point we can update risp...
      String  tempStr = null;
      risp.setDescriptions( actionRequest.getParameter( "tilt_desc"));
      
      tempStr = actionRequest.getParameter( "min_angle");
      // Trimming means that "   " counts as blank and stores null. Text such as "abc" reaches new
      // Double, which throws NumberFormatException and aborts the whole save.
      if( tempStr == null || tempStr.trim().length() < 1)
      {
        risp.setMinAngle( null );
      }
      else
      {
        risp.setMinAngle( new Double( tempStr ));
      }
      
      tempStr = actionRequest.getParameter( "max_angle");
      if( tempStr == null || tempStr.trim().length() < 1)
      {
        risp.setMaxAngle( null );
      }
      else
      {
        risp.setMaxAngle( new Double( tempStr ));
      }
      
      // The increment is parsed on its own. Nothing here checks it against the minimum or maximum
      // angle.
      tempStr = actionRequest.getParameter( "tilt_increment");
      if( tempStr == null || tempStr.trim().length() < 1)
      {
        risp.setTiltAngleIncrement( null );
      }
      else
      {
        risp.setTiltAngleIncrement( new Double( tempStr ));
      }
      
      risp.setNotes( actionRequest.getParameter( "tilt_notes"));
      
      
      //--now we have to persist/merge the updates...
      if( risp.getId() != null)
      {
        queries.merge( risp );
      }
      else
      {
        //--get a reference to the image set associated with risp...
        rawImagesetID = actionRequest.getParameter( "image_set_id");
        risp.setRawImageSetId( (ImageSets)queries.find( ImageSets.class,new Integer( rawImagesetID).intValue() ));
        
        //--set the product type and the id for the new instance...
        risp.setImagingProductTypeId( (ImagingProductTypes)queries.find(ImagingProductTypes.class, new Integer( 6).intValue()) );
        risp.setId( new Integer( queries.getGeneralSequenceValue() ));
        queries.persist( risp );
      }
    }
    catch(Exception e)
    {
      throw new Exception( e.getClass().getName()+" was thrown from "+getClass().getName()+".saveTiltSeriesData() -- "+" Error: "+e.getMessage() );
    }
  }
  
  
 
  
  /**
   * Handles time series, which use product-type row 7. This method stores a frame count, two
   * interval values that are resolved through Time rows, and a free-text series type.
   */
  public void saveTimeSeriesData( HttpServletRequest    actionRequest
                                , HttpServletResponse   actionResponse
                                , Queries               queries ) 
    throws Exception
  {
    String rawImagesetID = null;
    
    try
    {
      RawImageSetParams   risp = null;
      String              step = actionRequest.getParameter( "step");
      
      risp = getRawImageSetParam( queries, step, actionRequest.getParameter( "param_id") );
      
      //--at this point we can update risp...
      String  tempStr = null;

      
      tempStr = actionRequest.getParameter( "frame_count");
      // Only null and the exact empty string store null. A whitespace-only value such as " "
      // reaches new Integer and throws NumberFormatException, unlike the trimmed checks used for
      // the interval fields.
      if( tempStr != null && ! tempStr.equals(""))
      {
        risp.setFrameCount( new Integer( tempStr ));
      }
      else
      {
        risp.setFrameCount( null);
      }
      
      String      value = null;
      String      unit= null;
      Time time = null;
      value = actionRequest.getParameter( "frame_interval_value");
      if( value != null && value.trim().length() > 0)
      {
        unit = actionRequest.getParameter( "frame_interval_unit");
        risp.setFrameIntervalValue( new Double( value) );
        mylogger.debug( "about to look up from Time for unit "+unit );
        // A Time row is looked up by its timeUnit text. The normalized interval is that row's
        // factor times the entered value, and a missing row makes the multiplication throw.
        time = (Time)queries.getSingleResult( "select t from Time t where t.timeUnit = '"+quoteLiteral( unit)+"'" );
        risp.setFrameIntervalUnit( time );
        risp.setFrameIntervalNormalizedValue( time.getNormalizedValue()*risp.getFrameIntervalValue() );
      }
      
      // Uses the same pattern as the frame interval. The same time variable is reused, and a blank
      // value leaves the stored stimulation fields unchanged.
      value = actionRequest.getParameter( "stimulation_interval_value");
      if( value != null && value.trim().length() > 0)
      {
        unit = actionRequest.getParameter( "stimulation_interval_unit");
        risp.setStimulationIntervalValue( new Double( value) );
        mylogger.debug( "about to look up from Time for unit "+unit );
        time = (Time)queries.getSingleResult( "select t from Time t where t.timeUnit = '"+quoteLiteral( unit)+"'" );
        risp.setStimulationIntervalUnit( time );
        risp.setStimulationIntervalNormalizedValue( time.getNormalizedValue()*risp.getStimulationIntervalValue() );
      }
      
      // Stored as sent, without checking it against any list. An absent field stores null.
      risp.setTimeSeriesType( actionRequest.getParameter( "time_series_type"));
      
      
      
      risp.setDescriptions( actionRequest.getParameter( "time_desc"));
      risp.setNotes( actionRequest.getParameter( "time_notes"));
      
      //--now we have to persist/merge the updates...
      if( risp.getId() != null)
      {
        queries.merge( risp );
      }
      else
      {
        //--get a reference to the image set associated with risp...
        rawImagesetID = actionRequest.getParameter( "image_set_id");
        risp.setRawImageSetId( (ImageSets)queries.find( ImageSets.class,new Integer( rawImagesetID).intValue() ));
        
        //--set the product type and the id for the new instance...
        risp.setImagingProductTypeId( (ImagingProductTypes)queries.find(ImagingProductTypes.class, new Integer( 7).intValue()) );
        risp.setId( new Integer( queries.getGeneralSequenceValue() ));
        queries.persist( risp );
      }
    }
    catch(Exception e)
    {
      throw new Exception( e.getClass().getName()+" was thrown from "+getClass().getName()+".saveTimeSeriesData() -- "+" Error: "+e.getMessage() );
    }
  }
  
  
  
  
  
  
  /**
   * Returns a new empty RawImageSetParams when step is "save_new", and otherwise the row that
   * queries.find returns for the parsed param_id. A null step or a missing or non-numeric id is
   * rethrown with this method's name added.
   */
  private RawImageSetParams getRawImageSetParam( Queries   queries
                                               , String    step
                                               , String    rawImagesetParamID ) 
    throws Exception
  { 
    RawImageSetParams risp = null;
    
    try
    {
      if( step.equals( "save_new") )
      {
        //--create a new instance of RawImageSetParams
        risp = new RawImageSetParams();
      }
      else
      {
        //--get the id for the RawImageSetParams instance to be edited...
        if( rawImagesetParamID == null)
        {
          throw(new Exception( "From "+getClass().getName()+".getRawImageSetParam(): parameter id value is null!") );
        }

        //--retrieve the RawImageSetParams row to be edited...
        risp = (RawImageSetParams)queries.find( RawImageSetParams.class,Integer.parseInt( rawImagesetParamID));
      }
    }
    catch(Exception e)
    {
      throw new Exception( e.getClass().getName()+"was thrown from "+getClass().getName()+".getRawImageSetParam(): "+e.getMessage() );
    }
    
    return risp;
  }
  
  
  //--doubles single quotes so a request value can sit inside a quoted query literal
  private static String quoteLiteral( String value)
  {
    // The input "o'clock" becomes "o''clock". A null input returns null, and callers that
    // concatenate it write the text null into the query.
    return value == null ? null : value.replace( "'", "''");
  }
  
  
  
  // <editor-fold defaultstate="collapsed" desc="HttpServlet methods. Click on the + sign on the left to edit the code.">
  /** 
   * Handles the HTTP <code>GET</code> method.
   * @param request servlet request
   * @param response servlet response
   */
  protected void doGet( HttpServletRequest    request
                      , HttpServletResponse   response) 
    throws ServletException, IOException
  {
    // GET is routed through the same processRequest as POST, so a GET request carrying
    // f_action=save also writes to the database.
    processRequest( request,response );
  }
  
  /** 
   * Handles the HTTP <code>POST</code> method.
   * @param request servlet request
   * @param response servlet response
   */
  protected void doPost( HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
    // Every POST runs the full begin, save, commit and forward cycle in processRequest.
    processRequest( request, response);
  }
  
  /** 
   * Returns a short description of the servlet.
   */
  public String getServletInfo() {
    return "Short description";
  }
  // </editor-fold>
}
