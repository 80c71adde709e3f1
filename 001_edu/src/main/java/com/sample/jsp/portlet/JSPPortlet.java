/*
 * Renders JSP pages for a portlet and routes form actions to handler classes. init reads the edit,
 * help and view JSP paths from init parameters, loads the global values properties file and
 * configures log4j. Every render goes through doDispatch: a valid "jspPage" render parameter is
 * included directly, otherwise the portlet mode picks doView, doEdit or doHelp. processAction
 * makes sure an application-scoped DetailedDataInputSessionBean exists, opens a Queries
 * transaction from its persistence unit name, runs the handler chosen by the action name, commits,
 * and leaves render parameters (jspPage, included_page, panel_title or section_title) that the
 * following render uses to choose the page.
 */
package com.sample.jsp.portlet;

import com.liferay.portal.kernel.log.Log;
import com.liferay.portal.kernel.log.LogFactoryUtil;
import com.liferay.portal.kernel.util.ParamUtil;
import com.liferay.portal.model.User;
import com.liferay.portal.theme.PortletDisplay;
import com.liferay.portal.theme.ThemeDisplay;
import com.liferay.portal.util.PortalUtil;

import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.bean.GlobalValuesBean;
import edu.ucsd.ncmir.openccdb.bean.SingleProjectListingBean;
import edu.ucsd.ncmir.openccdb.handler.AnatomicalDetailsHandler;
import edu.ucsd.ncmir.openccdb.handler.DatasetsLookupHandler;
import edu.ucsd.ncmir.openccdb.handler.Image2DHandler;
import edu.ucsd.ncmir.openccdb.handler.ImagingParametersHandler;
import edu.ucsd.ncmir.openccdb.handler.ProductInformationHandler;
import edu.ucsd.ncmir.openccdb.handler.ProductOperationsHandler;
import edu.ucsd.ncmir.openccdb.handler.ProductTypesHandler;
import edu.ucsd.ncmir.openccdb.handler.ProductsListingHandler;
import edu.ucsd.ncmir.openccdb.handler.ReconsHandler;
import edu.ucsd.ncmir.openccdb.handler.SegmentationHandler;
import edu.ucsd.ncmir.openccdb.handler.ShowProjectsHandler;
import edu.ucsd.ncmir.openccdb.handler.ShowProjectsProductsHandler;
import edu.ucsd.ncmir.openccdb.handler.SpecimenPreparationHandler;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletSession;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * The fields are assigned only in init and are read afterwards by the request methods.
 */
public class JSPPortlet extends GenericPortlet {

    /**
     * Built in init from the same properties file; each session bean gets its own GlobalValuesBean
     * instances rather than this one.
     */
    private GlobalValuesBean globalValueBean = null;
    /**
     * Filesystem path of global_values.properties, kept so that
     * initializeAndGetTopLevelSessionBean can build a GlobalValuesBean for each new session bean;
     * getRealPath can return null when the web application is not deployed as an expanded
     * directory.
     */
    private String globalValuesFilepath = null;
    /**
     * Stays null until init has configured log4j; processAction logs through it on its first line.
     */
    private Logger mylogger = null;

    @Override
    public void init() throws PortletException {
        try {
            // A missing init parameter leaves the matching field null, and that null is what
            // include later receives.
            editJSP = getInitParameter("edit-jsp");
            helpJSP = getInitParameter("help-jsp");
            viewJSP = getInitParameter("view-jsp");

            // Calculate the path to the global_values config properties file -- this file contains lots of important config
            globalValuesFilepath = getPortletContext().getRealPath("/WEB-INF/config/global_values.properties");
            // Loading the bean here makes a missing or unreadable properties file fail during init
            // instead of on the first request.
            globalValueBean = new GlobalValuesBean(globalValuesFilepath);

            // Configure log4j - Should only be done once by the controller if that's possible
            PropertyConfigurator.configure(getPortletConfig().getPortletContext().getRealPath("/WEB-INF/config/config_for_log4j.properties"));  // Initialize log4j
            // Must come after PropertyConfigurator.configure so that the "default" logger picks up
            // the configured appenders.
            this.mylogger = Logger.getLogger("default");  // Logger for this module
            this.mylogger.info("Log4j was successfully configured by the controller! Start logging!");
        }
        catch(Exception e) {
            // Every failure is rewrapped with only its class name and message; the original
            // exception is not attached as the cause.
            throw new PortletException(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".init() -- Error: " + e.getMessage());
        }
    }

    /**
     * Runs on each render request, so a jspPage render parameter, for example one set by
     * processAction, takes precedence over the portlet mode: jspPage=/product_summary.jsp is
     * included directly and doView never runs for that render.
     */
    @Override
    public void doDispatch(
            RenderRequest renderRequest, RenderResponse renderResponse)
            throws IOException, PortletException {

        String jspPage = renderRequest.getParameter("jspPage");

        System.out.println("jpsPage = " + jspPage);

        // The null test has to come first because isDispatchablePath calls indexOf on the path.
        if (jspPage != null && isDispatchablePath(jspPage)) {
            include(jspPage, renderRequest, renderResponse);
        }
        else {
            // An error is logged only when a page was requested and then rejected; an absent
            // parameter is the normal case and falls through quietly to the mode-based dispatch.
            if (jspPage != null) {
                _log.error(jspPage + " is not a valid include");
            }

            // need to double check what this really is doing
            super.doDispatch(renderRequest, renderResponse);
        }
    }

    /**
     * With no preferences object the base GenericPortlet implementation handles edit mode;
     * otherwise the edit-jsp page is included.
     */
    @Override
    public void doEdit(RenderRequest renderRequest, RenderResponse renderResponse) throws IOException, PortletException {

        if (renderRequest.getPreferences() == null) {
            super.doEdit(renderRequest, renderResponse);
        }
        else {
            include(editJSP, renderRequest, renderResponse);
        }
    }

    /**
     * Overrides GenericPortlet.doHelp through its matching signature and includes the help-jsp
     * page unconditionally.
     */
    public void doHelp(RenderRequest renderRequest, RenderResponse renderResponse) throws IOException, PortletException {
        include(helpJSP, renderRequest, renderResponse);
    }

    /**
     * Default view: it refreshes the URL prefixes in the session bean, then renders either the
     * not-logged-in page or the current user's favourites listing inside viewJSP.
     */
    @Override
    public void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws IOException, PortletException {

        // Declared outside the try so that the catch block can release the connection if a later
        // step fails.
        Queries queries = null;
        try {

            System.out.println("Start executing doView()...");

            User user = PortalUtil.getUser(renderRequest);
            // THEME_DISPLAY is a request attribute set by the portal; if it is absent, the
            // resulting NullPointerException is rewrapped by the catch block below.
            ThemeDisplay themeDisplay = (ThemeDisplay) renderRequest.getAttribute("THEME_DISPLAY");
            PortletDisplay portletDisplay = themeDisplay.getPortletDisplay();
            String portletId = portletDisplay.getId();
            
            // Creates the shared bean on the first request of a session, or gives an existing bean
            // a GlobalValuesBean when it has none.
            DetailedDataInputSessionBean topLevelSessionBean = initializeAndGetTopLevelSessionBean(renderRequest.getPortletSession(), user, portletId);
            // Reading the application-scoped attribute back returns the same bean the helper
            // created or updated, because the helper stores new beans under this key.
            topLevelSessionBean = (DetailedDataInputSessionBean)renderRequest.getPortletSession().getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);

            // The action URL carries an empty javax.portlet.action value and maximized window
            // state, and its string form is stored as a prefix in the session bean.
            PortletURL portletURL = renderResponse.createActionURL();
            portletURL.setParameter(ActionRequest.ACTION_NAME, "");
            portletURL.setWindowState(WindowState.MAXIMIZED);
            topLevelSessionBean.setPortletActionURLPrefix(portletURL.toString());

            // The render URL prefix gets the same empty action name but keeps the current window
            // state; both prefixes are rewritten on every view render.
            portletURL = renderResponse.createRenderURL();
            portletURL.setParameter(ActionRequest.ACTION_NAME, "");
            topLevelSessionBean.setPortletRenderURLPrefix(portletURL.toString());

            // The prefixes above are stored even for anonymous users; only the listing needs a
            // logged-in user.
            if (user == null) {
                include("/not_logged_in.jsp", renderRequest, renderResponse);
            }
            else {

                // The Queries object is opened with the persistence unit name from the session
                // bean's global values, and one transaction wraps the favourites lookup.
                queries = new Queries(topLevelSessionBean.getGlobalValuesBean().getPersistenceUnitName());
                queries.getTransaction().begin();

                // The user's email address is the key passed to the favourites lookup.
                String portalUserID = user.getEmailAddress();
                System.out.println("doview(): portaluserid is " + portalUserID);
                ShowProjectsProductsHandler handler = new ShowProjectsProductsHandler();
                Vector<SingleProjectListingBean> listingBean = handler.getMyFavoritesListing(portalUserID, renderRequest.getPortletSession(), queries);
                // These request attributes are read by the JSPs included within this same render,
                // which is why attributes are used here instead of render parameters.
                renderRequest.setAttribute("projects_listing", listingBean);
                renderRequest.setAttribute("view_filter", "my_favs");

                // When p_filter is absent the filter defaults to "my_projects".
                String projectFilter = renderRequest.getParameter("p_filter");
                if (projectFilter == null) {
                    projectFilter = "my_projects";
                }

                renderRequest.setAttribute("project_filter", projectFilter);

                // view.jsp is recorded as jspPage with view_projects_products.jsp as its inner
                // page; the title is fixed to "My favorites".
                renderRequest.setAttribute("jspPage", "/view.jsp");
                renderRequest.setAttribute("included_page", "/view_projects_products.jsp");
                renderRequest.setAttribute("panel_title", "My favorites");

                // Commit and cleanUp run before the include, so the JSP renders after the data
                // connection has been released and works only from the request attributes.
                queries.getTransaction().commit();
                queries.cleanUp();

                include(viewJSP, renderRequest, renderResponse);
            }
        }
        catch (Exception e) {
            // queries is still null when the failure came earlier, for example a missing
            // THEME_DISPLAY attribute or an anonymous user.
            if (queries != null) {
                queries.cleanUp();
            }
            throw new PortletException(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".doView() -- Error: " + e.getMessage());
        }

        System.out.println("Done executing doView()...");
    }

    /**
     * Handles every form action: the javax.portlet.action name picks a handler branch, each branch
     * sets render parameters for the next render, and a single Queries transaction covers the
     * whole branch.
     */
    @Override
    public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws IOException, PortletException {

        String actionName;
        // Starts empty so the closing log line prints an empty value when no branch obtained a
        // page from a handler.
        String viewerURL = "";
        Queries queries = null;

        try {

            mylogger.info("========== Start executing processAction()... ==========");

            // Uses the same parameter key that the stored URL prefixes set through
            // ActionRequest.ACTION_NAME.
            actionName = ParamUtil.getString(actionRequest, "javax.portlet.action");
            System.out.println("  actionName = " + actionName);
            this.mylogger.info("  actionName = " + actionName);
            User user = PortalUtil.getUser(actionRequest);
            System.out.println("from processAction(): " + actionRequest.getContextPath());
            System.out.println("from processAction(): " + actionRequest.getScheme());
            System.out.println("from processAction(): " + actionRequest.getServerName());
            System.out.println("from processAction(): " + actionRequest.getPortletMode().getClass());
            System.out.println("from processAction(): " + actionRequest.getWindowID());

            ThemeDisplay themeDisplay = (ThemeDisplay) actionRequest.getAttribute("THEME_DISPLAY");
            PortletDisplay portletDisplay = themeDisplay.getPortletDisplay();
            String portletId = portletDisplay.getId();
            System.out.println("from processAction(): portletID is " + portletId);

            PortletSession session = actionRequest.getPortletSession();
            // Makes sure the shared bean exists before any branch reads it, even when this is the
            // first request of the session.
            DetailedDataInputSessionBean topLevelSessionBean = initializeAndGetTopLevelSessionBean(session, PortalUtil.getUser(actionRequest), portletId);
            // These defaults matter: a branch that matches none of its sub-steps still sends empty
            // strings as render parameters, and doDispatch rejects an empty jspPage and falls back
            // to the mode-based dispatch.
            String step = "";
        String jspPage = "";
        String includedPage = "";
        String panelTitle = "";

            System.out.println("From JSPPortler.processAction(): getPortalURL(): " + PortalUtil.getPortalURL(actionRequest));
            System.out.println("From JSPPortler.processAction(): getPortletId(): " + PortalUtil.getPortletId(actionRequest));
            System.out.println("From JSPPortler.processAction(): getPortletNameSpace(): " + PortalUtil.getPortletNamespace(PortalUtil.getPortletId(actionRequest)));

            // Checked after the session bean is initialised, so the bean is created even for a
            // request without an action name.
            if (actionName == null) {
                throw new Exception("From " + this.getClass().getName() + ".processAction(): actionName is null!");
            }


            // The persistence unit name from the shared bean picks the database for the Queries
            // object, and the transaction begun here stays open until the commit after the branch
            // chain.
            topLevelSessionBean = (DetailedDataInputSessionBean)session.getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
            queries = new Queries(topLevelSessionBean.getGlobalValuesBean().getPersistenceUnitName());
            queries.getTransaction().begin();

           // A stand-alone if rather than part of the chain below; "testAction" matches no later
           // branch, so /test_jsp.jsp stays the chosen page.
           if (actionName.equals("testAction")) {
               myProcessor(actionRequest, actionResponse);
               actionResponse.setRenderParameter("jspPage", "/test_jsp.jsp");
           }

            // This handler is called without queries, so it does no work inside this transaction.
            if (actionName.equals("show_projects")) {
                ShowProjectsHandler handler = new ShowProjectsHandler();
                handler.process(actionRequest, actionResponse);
                actionResponse.setRenderParameter("jspPage", "/view.jsp");
                actionResponse.setRenderParameter("included_page", "/view_projects.jsp");
                actionResponse.setRenderParameter("panel_title", "Projects");
            }
            else if (actionName.equals("show_projects_products")) {
                // pid is used only for the title: pid=42 gives "Products of project 42", and a
                // missing pid gives "Products of project null".
                String projectID = actionRequest.getParameter("pid");
                ProductsListingHandler handler = new ProductsListingHandler();
                handler.process(actionRequest, actionResponse, queries);
                actionResponse.setRenderParameter("jspPage", "/view.jsp");
                actionResponse.setRenderParameter("included_page", "/view_projects_products.jsp");
                actionResponse.setRenderParameter("panel_title", "Products of project " + projectID);
            }
            else if (actionName.equals("show_datasets")) {
                // Sets no panel_title, so the view renders without that parameter.
                ShowProjectsProductsHandler handler = new ShowProjectsProductsHandler();
                handler.process(actionRequest, actionResponse, queries);
                actionResponse.setRenderParameter("jspPage", "/view.jsp");
                actionResponse.setRenderParameter("included_page", "/view_projects_products.jsp");
            }
            else if (actionName.equals("show_my_projects")) {
                ShowProjectsHandler handler = new ShowProjectsHandler();
                handler.processMyProjects(actionRequest, actionResponse);
                actionResponse.setRenderParameter("jspPage", "/view.jsp");
                actionResponse.setRenderParameter("included_page", "/view_projects.jsp");
                actionResponse.setRenderParameter("panel_title", "Projects");
            }
            else if (actionName.equals("action_on_products")) {
                // The selected option chooses the operation; a missing option makes action null,
                // and the equals call below throws a NullPointerException that the catch block
                // rewraps.
                String action = actionRequest.getParameter("fm.select.option");
                // Writes every parameter name to standard output and does nothing else with them.
                Enumeration<String> paramNames = actionRequest.getParameterNames();
                while (paramNames.hasMoreElements()) {
                    System.out.println("Param name is " + paramNames.nextElement());
                }

               System.out.println("action = *" + action + "*");

               // After adding, the listing is rebuilt in the same transaction so the page shows
               // the updated favourites.
               if (action.equals("add_to_my_fav")) {
                   ShowProjectsProductsHandler handler = new ShowProjectsProductsHandler();
                   handler.addProductsToMyFavorites(actionRequest, actionResponse, queries);
                   handler.process(actionRequest, actionResponse, queries);
                   jspPage = "/view.jsp";
                   includedPage = "/view_projects_products.jsp";
                   panelTitle = "My Favorites";
               }
               else if (action.equals("remove_from_my_fav")) {
                   ShowProjectsProductsHandler handler = new ShowProjectsProductsHandler();
                   // Removal uses the same pattern: change the favourites, then rebuild the
                   // listing.
                   handler.removeProductsFromMyFavorites(actionRequest, actionResponse, queries);
                   handler.process(actionRequest, actionResponse, queries);
                   jspPage = "/view.jsp";
                   includedPage = "/view_projects_products.jsp";
                   panelTitle = "My Favorites";
               }
               else if (action.equals("check_in")) {

               }
               else if (action.equals("check_out")) {
                   // Checks the product out with the session bean's context and then loads it
                   // again so the summary page shows its new state; included_page and panel_title
                   // stay empty.
                   ProductOperationsHandler handler = new ProductOperationsHandler();
                   handler.checkOutProduct(queries, topLevelSessionBean, actionRequest);
                   handler.retrieveProduct(actionRequest, actionResponse, queries);
                   jspPage = "/product_summary.jsp";
               }

                // Set unconditionally: with an unrecognised option jspPage is "",
                // isDispatchablePath("") fails because "" does not start with "/", and the render
                // falls back to doView.
                actionResponse.setRenderParameter("jspPage", jspPage);
                actionResponse.setRenderParameter("included_page", includedPage);
                actionResponse.setRenderParameter("panel_title", panelTitle);
            }
            else if (actionName.equals("retrieve_product")) {
                ProductOperationsHandler handler = new ProductOperationsHandler();
                handler.retrieveProduct(actionRequest, actionResponse, queries);
                actionResponse.setRenderParameter("jspPage", "/product_summary.jsp");
            }
            else if (actionName.equals("dataset_lookup")) {
                // Only "init" and "search" are handled; any other step sends empty page values,
                // and a missing step throws a NullPointerException at the equals call.
                step = actionRequest.getParameter("step");
                DatasetsLookupHandler handler = new DatasetsLookupHandler();
                if (step.equals("init")) {
                    handler.process(actionRequest, actionResponse, queries);
                    jspPage = "/view.jsp";
                    includedPage = "/dataset_lookup.jsp";
                    panelTitle = "Dataset lookup";
                }
                else if (step.equals("search")) {
                    handler.search(actionRequest, actionResponse, queries);
                    jspPage = "/view.jsp";
                    includedPage = "/dataset_lookup_result.jsp";
                    panelTitle = "Dataset lookup";
                }

                actionResponse.setRenderParameter("jspPage", jspPage);
                actionResponse.setRenderParameter("included_page", includedPage);
                actionResponse.setRenderParameter("panel_title", panelTitle);
            }
            else if (actionName.equals("show_my_datasets")) {
                // No handler runs here; only the page parameters and title are set.
                actionResponse.setRenderParameter("jspPage", "/view.jsp");
                actionResponse.setRenderParameter("included_page", "/view_projects_products.jsp");
                actionResponse.setRenderParameter("panel_title", "My own datasets");
            }
            else if (actionName.equals("product_info")) {
                // Product pages use my_product_container.jsp and pass section_title in place of
                // panel_title.
                ProductInformationHandler handler = new ProductInformationHandler();
                handler.process(actionRequest, actionResponse, queries);
                actionResponse.setRenderParameter("jspPage", "/my_product_container.jsp");
                actionResponse.setRenderParameter("included_page", "/product_info.jsp");
                actionResponse.setRenderParameter("section_title", "Product information");
            }
            else if (actionName.equals("specimen_desc")) {
                // Sets the page parameters only, without running a handler or a query.
                actionResponse.setRenderParameter("jspPage", "/my_product_container.jsp");
                actionResponse.setRenderParameter("included_page", "/specimen_desc.jsp");
                actionResponse.setRenderParameter("section_title", "Specimen Descriptions");
            }
            else if (actionName.equals("product_types")) {
                ProductTypesHandler handler = new ProductTypesHandler();
                // The handler works inside the open transaction before the container page is
                // chosen.
                handler.processRequest(actionRequest, actionResponse, queries);

                actionResponse.setRenderParameter("jspPage", "/my_product_container.jsp");
                actionResponse.setRenderParameter("included_page", "/product_types.jsp");
                actionResponse.setRenderParameter("section_title", "Product types");
            }
            else if (actionName.equals("2d_image")) {
                // "prep" loads the image form, the two save steps store data and then show the
                // product summary, and "add_to_imageset" sets no render parameters.
                step = actionRequest.getParameter("step");
                Image2DHandler handler = new Image2DHandler();

                if (step.equals("prep")) {
                    handler.retrieve(actionRequest, actionResponse, queries);
                    actionResponse.setRenderParameter("jspPage", "/my_product_container.jsp");
                    actionResponse.setRenderParameter("included_page", "/image_2d.jsp");
                    actionResponse.setRenderParameter("section_title", "2D Image");
                }
                else if (step.equals("save") || step.equals("save_original")) {
                    // Both save variants share one handler method; the summary page is prepared
                    // afterwards inside the same transaction.
                    handler.save(actionRequest, actionResponse, queries);
                    goToProductSummaryPage(actionRequest, actionResponse, queries);
                }
                else if (step.equals("add_to_imageset")) {
                    handler.addToImageSet(actionRequest, actionResponse, queries);
                }
            }
            else if (actionName.equals("close_product")) {
                // Closes the open product, then rebuilds the favourites view in the same way
                // doView builds it.
                ProductOperationsHandler poh = new ProductOperationsHandler();
                poh.closeProduct(actionRequest, actionResponse);

                ShowProjectsProductsHandler handler = new ShowProjectsProductsHandler();
                handler.process(actionRequest, actionResponse, queries);
                   // user was obtained at the start of processAction; for an anonymous request
                   // getEmailAddress throws and the catch block rewraps it.
                   Vector<SingleProjectListingBean> listingBean = handler.getMyFavoritesListing(user.getEmailAddress(), actionRequest.getPortletSession(), queries);
                   // These are attributes on the action request, while the page selection for the
                   // next render travels through render parameters.
                   actionRequest.setAttribute("projects_listing", listingBean);
                   actionRequest.setAttribute("view_filter", "my_favs");

                String projectFilter = actionRequest.getParameter("p_filter");
                if (projectFilter == null) {
                    projectFilter = "my_projects";
                }

                actionRequest.setAttribute("project_filter", projectFilter);
                actionResponse.setRenderParameter("jspPage", "/view.jsp");
                actionResponse.setRenderParameter("included_page", "/view_projects_products.jsp");
                actionResponse.setRenderParameter("panel_title", "My favorites");
            }
            else if (actionName.equals("product_types")) {
                actionResponse.setRenderParameter("jspPage", "/view.jsp");
                actionResponse.setRenderParameter("included_page", "/product_types.jsp");
                actionResponse.setRenderParameter("panel_title", "Product types");
            }
            else if (actionName.equals("recons")) {
                // For the page-loading steps the handler returns the inner page path, which
                // becomes included_page; the two save steps end on the product summary instead.
                step = actionRequest.getParameter("step");
                System.out.println("step is " + step);
                ReconsHandler handler = new ReconsHandler();

                if (step.equals("prep_set")) {
                    viewerURL = handler.processRequest(actionRequest, actionResponse, queries);
                    actionResponse.setRenderParameter("jspPage", "/my_product_container.jsp");
                    actionResponse.setRenderParameter("included_page", viewerURL);
                    actionResponse.setRenderParameter("panel_title", "Reconstructions");
                }
                else if (step.equals("save_new") || step.equals("save_edit")) {
                    handler.processRequest(actionRequest, actionResponse, queries);
                    goToProductSummaryPage(actionRequest, actionResponse, queries);
                }
                else if (step.equals("save_init")) {
                    viewerURL = handler.processSaveInitForm(actionRequest, actionResponse, queries);
                    actionResponse.setRenderParameter("jspPage", "/my_product_container.jsp");
                    actionResponse.setRenderParameter("included_page", viewerURL);
                    actionResponse.setRenderParameter("panel_title", "Reconstructions");

                }
                else if (step.equals("prep_product")) {
                    viewerURL = handler.processRequest(actionRequest, actionResponse, queries);
                    actionResponse.setRenderParameter("jspPage", "/my_product_container.jsp");
                    actionResponse.setRenderParameter("included_page", viewerURL);
                    actionResponse.setRenderParameter("panel_title", "Reconstructions");

                }
                else if (step.equals("load_recon")) {

                          // Loading a reconstruction is the only recons step that passes the
                          // shared session bean to the handler.
                          viewerURL = handler.loadARecon(actionRequest, actionResponse, topLevelSessionBean, queries);
                          actionResponse.setRenderParameter("jspPage", "/my_product_container.jsp");
                          actionResponse.setRenderParameter("included_page", viewerURL);
                          actionResponse.setRenderParameter("panel_title", "Reconstructions");
                }
            }
            else if (actionName.equals("segs")) {
                // Unlike the other step-driven branches, segs uses the handler's returned path as
                // jspPage itself and throws on an unknown step; "load_all_segs" does nothing.
                step = actionRequest.getParameter("step");
                System.out.println("step is " + step);
                this.mylogger.debug("  step is " + step);
                SegmentationHandler handler = new SegmentationHandler();

                if (step.equals("prep_new_seg")) {
                    viewerURL = handler.prepForNewForm(actionRequest, actionResponse, queries);
                    actionResponse.setRenderParameter("jspPage", viewerURL);
                }
                else if (step.equals("save_new") || step.equals("save_edit")) {
                    handler.processRequest(actionRequest, actionResponse, queries);
                    goToProductSummaryPage(actionRequest, actionResponse, queries);
                }
                else if (step.equals("load_a_seg")) {
                       viewerURL = handler.loadASegmentation(actionRequest, actionResponse, topLevelSessionBean, queries);
                       actionResponse.setRenderParameter("jspPage", viewerURL);
                }
                else if (step.equals("load_all_segs")) {

                }
                else {
                     // Because of this throw, the commit is skipped and the transaction ends in
                     // the finally block's cleanup.
                     throw new Exception("From " + this.getClass().getName() + ": invalid value for step (" + step + ")" ) ;
                }
            }
            else if (actionName.equals("iparams")) {
                ImagingParametersHandler handler = new ImagingParametersHandler();
                // The handler's return value becomes jspPage; when f_action is "save",
                // goToProductSummaryPage then overwrites it with /product_summary.jsp, so this
                // order decides the final page.
                actionResponse.setRenderParameter("jspPage", handler.processRequest(actionRequest, actionResponse, queries));
                String action = actionRequest.getParameter("f_action");

                if (action != null  &&  action.equals("save")) {
                    goToProductSummaryPage(actionRequest, actionResponse, queries);
                }
            }
            else if (actionName.equals("to_do_list")) {
                ProductOperationsHandler handler = new ProductOperationsHandler();
                // The message returned by saveToDoList is stored as a request attribute before the
                // summary page is prepared.
                actionRequest.setAttribute("my_to_do_list_message", handler.saveToDoList(actionRequest, actionResponse, queries));
                goToProductSummaryPage(actionRequest, actionResponse, queries);
            }
            else if (actionName.equals("sp")) {
                String spAction = actionRequest.getParameter("sp_action");


                // A blank value fails too: "   " trims to an empty string and raises the
                // exception.
                if (spAction == null    ||   spAction.trim().length() < 1) {
                    throw new Exception("From " + this.getClass().getName() + ".processAction(): invalid value for sp_action (null or empty)!");
                }

                // Unlike the other handlers, this one receives queries and the session bean in its
                // constructor.
                SpecimenPreparationHandler handler = new SpecimenPreparationHandler(queries, topLevelSessionBean);

                if (spAction.equals("show_all")) {
                     actionRequest.setAttribute("protocol_list", handler.getViewableProtocols());
                     actionResponse.setRenderParameter("jspPage", "/sp/protocols_listing.jsp");
                }
                else if (spAction.equals("new_protocol")) {
                     // Flags the protocol form as new; the navigation menu is picked through the
                     // menu_file attribute.
                     actionRequest.setAttribute("is_new_protocol", new Boolean(true));
                     actionRequest.setAttribute("menu_file", "/sp/nav_new_protocol.jsp");
                     actionResponse.setRenderParameter("jspPage", "/sp/sp_main.jsp");
               }
               else if (spAction.equals("save_protocol") || spAction.equals("retrieve_protocol")) {
                    // Retrieval takes the id from the protocol_id parameter, while saving uses the
                    // id that saveProtocolInfo returns, turned into a string by concatenation, so
                    // both paths go through retrieveProtocol in the same way.
                    String protocolID = null;
                    if (spAction.equals("retrieve_protocol")) {
                        protocolID = actionRequest.getParameter("protocol_id");
                    }
                    else {
                        protocolID = handler.saveProtocolInfo(actionRequest) + "";
                    }

                    handler.retrieveProtocol(protocolID, actionRequest);
                    actionRequest.setAttribute("menu_file", "/sp/nav_existing_protocol.jsp");
                    actionResponse.setRenderParameter("jspPage", "/sp/sp_main.jsp");
               }
               else if (spAction.equals("apply_protocol")) {
                    // Applies the protocol inside the open transaction and shows the apply page
                    // under the existing-protocol menu.
                    handler.applyProtocol(actionRequest);
                    actionRequest.setAttribute("menu_file", "/sp/nav_existing_protocol.jsp");
                    actionResponse.setRenderParameter("jspPage", "/sp/apply_protocol.jsp");
               }
            }
            else if (actionName.equals("ad")) {
                AnatomicalDetailsHandler handler = new AnatomicalDetailsHandler();
                // "prep" loads anatomical details into the container page, and "save" stores them
                // and then shows the product summary.
                step = actionRequest.getParameter("step");
                if (step.equals("prep")) {
                    viewerURL = handler.retrieveData(topLevelSessionBean, queries, actionRequest, actionResponse);
                    actionResponse.setRenderParameter("jspPage", "/my_product_container.jsp");
                    actionResponse.setRenderParameter("included_page", viewerURL);
                    actionResponse.setRenderParameter("panel_title", "Anatomical Details");
                }
                else if (step.equals("save")) {
                    handler.saveData(actionRequest, actionResponse, queries);
                    goToProductSummaryPage(actionRequest, actionResponse, queries);
                }
            }
            else if (actionName.equals("not_implemented")) {
                // Only a placeholder page is chosen; the transaction is still committed without
                // any work.
                actionResponse.setRenderParameter("jspPage", "/utils/not_implemented_yet.jsp");
            }

            // Reached only when no branch threw; on any exception the commit is skipped and only
            // the finally cleanup runs.
            queries.getTransaction().commit();

        }
        catch (Exception e) {
           // The rethrown exception keeps only the class name and message of the original.
           throw new PortletException(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".processAction() -- Error: " + e.getMessage());
        }
        finally {

             // Runs after both success and failure; if cleanUp throws, its PortletException
             // replaces any exception already propagating from the catch block.
             if (queries != null) {
                try {
                    queries.cleanUp();
                }
                catch(Exception e){
                     String message = e.getClass().getName() + " was thrown when trying to perform data connection cleanup -- Error: " + e.getMessage();
                     this.mylogger.fatal(message);
                     throw new PortletException("From " + this.getClass().getName() + ".processAction(): " + message);
                }
            }
        }

        // Logged only on success, because every failure path leaves through an exception.
        this.mylogger.info("========== Done executing processAction() with viewerURL = " + viewerURL + " ==========");
    }

    /**
     * Decides whether a requested jspPage may be included: after the query string is dropped, the
     * path must start with "/", must contain no backslash, semicolon or percent sign, must have no
     * "." or ".." segment, and must not lie under WEB-INF or META-INF in any letter case.
     */
    private boolean isDispatchablePath(String path) {
        String pagePath = path;
        // Only the part before "?" is checked: "/view.jsp?x=1" is tested as "/view.jsp" and
        // accepted.
        int queryStart = pagePath.indexOf('?');
        if (queryStart >= 0) {
            pagePath = pagePath.substring(0, queryStart);
        }
        // Rejecting "%" means percent-encoded characters are refused instead of being decoded and
        // checked.
        if (!pagePath.startsWith("/") || pagePath.indexOf('\\') >= 0 || pagePath.indexOf(';') >= 0 || pagePath.indexOf('%') >= 0) {
            return false;
        }
        // Collapsing slashes first means the prefix test below also catches "//WEB-INF/x.jsp",
        // which becomes "/WEB-INF/x.jsp"; splitting "/a/b" gives "", "a" and "b", and the empty
        // segment passes.
        pagePath = pagePath.replaceAll("/+", "/");
        for (String segment : pagePath.split("/")) {
            // For example "/a/../b.jsp" contains a ".." segment and is refused.
            if (segment.equals(".") || segment.equals("..")) {
                return false;
            }
        }
        // Locale.ROOT keeps the upper-casing independent of the default locale, so
        // "/web-inf/x.jsp" becomes "/WEB-INF/X.JSP" and is rejected; under a Turkish default
        // locale, "i" would upper-case to a dotted capital and the prefix test would miss it.
        String upperPath = pagePath.toUpperCase(Locale.ROOT);
        return !upperPath.startsWith("/WEB-INF") && !upperPath.startsWith("/META-INF");
    }

    /**
     * Used only by "testAction"; it prints the form_action parameter and changes nothing.
     */
    private void myProcessor(ActionRequest request, ActionResponse response) throws Exception {
        System.out.println("form_action=" + request.getParameter("form_action"));
    }

    /**
     * Resolves the path against this portlet's context; when no dispatcher is found, it logs the
     * error and returns without output instead of throwing.
     */
    protected void include(
            String path, RenderRequest renderRequest,
            RenderResponse renderResponse)
            throws IOException, PortletException {

        PortletRequestDispatcher portletRequestDispatcher =
                getPortletContext().getRequestDispatcher(path);

        if (portletRequestDispatcher == null) {
            _log.error(path + " is not a valid include");
        }
        else {
            portletRequestDispatcher.include(renderRequest, renderResponse);
        }
    }
    
    /**
     * Returns the bean stored under "LIFERAY_SHARED_dif_top_level_bean" in application scope,
     * which every portlet of this web application sees in the same session, and creates it when it
     * is missing. Any failure is rewrapped as a plain Exception carrying the original class name
     * and message.
     */
    private DetailedDataInputSessionBean initializeAndGetTopLevelSessionBean(PortletSession session, User user, String portletID) throws Exception {

        DetailedDataInputSessionBean topLevelSessionBean = null;

        // Initialize significant session variables
        try {

            // See if top level bean has already been initialized, if not set it up
            topLevelSessionBean = (DetailedDataInputSessionBean)session.getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE);
            // The user and the portlet id are stored only when the bean is created; later calls
            // leave them unchanged even if different values are passed in.
            if (topLevelSessionBean == null) {
                topLevelSessionBean = new DetailedDataInputSessionBean();

                // Each new session bean gets its own GlobalValuesBean, together with the paths of
                // persistence.xml and the database connection properties file.
                GlobalValuesBean globalValuesBean = new GlobalValuesBean(globalValuesFilepath);
                globalValuesBean.setPersistenceFilePath(this.getPortletContext().getRealPath("/WEB-INF/classes/META-INF/persistence.xml"));
                globalValuesBean.setDbConnectionFilePath(this.getPortletContext().getRealPath("/WEB-INF/config/PostgresDBConnectionInfo.properties"));

                topLevelSessionBean.setGlobalValuesBean(globalValuesBean);
                topLevelSessionBean.setPortletConfig(this.getPortletConfig());
            
                // Save the logged-on user into the session
                topLevelSessionBean.setCurrentlyLoggedInUser(user);
                topLevelSessionBean.setCcdbPortalSessionString(portletID);
                System.out.println("From initializeAndGetTopLevelSessionBean(): just stored the portlet id " + portletID + " into the topLevelBean object!");
                // Stored before returning, so that callers reading the attribute afterwards get
                // this same object.
                session.setAttribute("LIFERAY_SHARED_dif_top_level_bean", topLevelSessionBean, PortletSession.APPLICATION_SCOPE);

            }
            else if (topLevelSessionBean.getGlobalValuesBean() == null) {
                topLevelSessionBean.setGlobalValuesBean(new GlobalValuesBean(globalValuesFilepath));
            }

        }
        catch (Exception e) {
            throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".initializeAndGetTopLevelSessionBean() -- Error: " + e.getMessage());
        }


        return topLevelSessionBean;
    }

    /**
     * Shared ending for the save steps: it loads the product through ProductOperationsHandler and
     * sets only jspPage, so any included_page or panel_title already set stays as it was.
     */
    private void goToProductSummaryPage(ActionRequest actionRequest, ActionResponse actionResponse, Queries queries) throws Exception {
        ProductOperationsHandler handler = new ProductOperationsHandler();
        handler.retrieveProduct(actionRequest, actionResponse, queries);
        actionResponse.setRenderParameter("jspPage", "/product_summary.jsp");
    }


    /**
     * Portal logger, separate from the log4j logger above; it reports rejected or unresolvable
     * include paths.
     */
    private static Log _log =
            LogFactoryUtil.getLog(JSPPortlet.class);

    /**
     * JSP paths read from the edit-jsp, help-jsp and view-jsp init parameters in init.
     */
    protected String editJSP;
    protected String helpJSP;
    protected String viewJSP;

}
