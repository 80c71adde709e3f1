package edu.ucsd.ncmir.openccdb;

import com.liferay.portal.model.User;
import com.liferay.portal.theme.ThemeDisplay;
import com.liferay.portal.util.PortalUtil;
import com.sample.jsp.portlet.JSPPortlet;

import edu.ucsd.ncmir.ccdb.jpa.Experiment;
import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.ccdb.jpa.Project;
import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.util.Queries;
import edu.ucsd.ncmir.stubs.ontoquest.OntoQuestServer;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collections;

import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.jasper.servlet.JspServlet;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.mock.web.portlet.MockActionRequest;
import org.springframework.mock.web.portlet.MockActionResponse;
import org.springframework.mock.web.portlet.MockPortletConfig;
import org.springframework.mock.web.portlet.MockPortletContext;
import org.springframework.mock.web.portlet.MockPortletSession;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;

import standin.liferay.StandInPortal;

//JSPPortlet as the portal runs it, for one signed-in user (or a guest), with its rows in ccdb
public class PortletTestSupport
{
	/**
	 * The persistence unit every Queries opened by these tests uses.
	 */
	public static final String UNIT = "CCDBJPA2_2";
	
	/**
	 * Created and initialised by the first constructor, then shared by every instance and test;
	 * each instance keeps its own session.
	 */
	private static JSPPortlet portlet = null;
	
	public MockPortletSession session = new MockPortletSession();
	public User user = null;
	public MockActionResponse response = null;
	
	//a user signed in as screenName (e-mail screenName@example.org); null is a guest
	public PortletTestSupport(String screenName) throws Exception
	{
		if (portlet == null)
		{
			MockPortletContext context = new MockPortletContext()
			{
				public String getRealPath(String path)
				{  return(realPath(path));  }
			};
			MockPortletConfig config = new MockPortletConfig(context, "openccdbdif");
			config.addInitParameter("view-jsp", "/view.jsp");
			// PortalUtil holds the portal statically, so this is set once, together with the
			// portlet.
			new PortalUtil().setPortal(StandInPortal.newPortal("openccdbdif"));
			portlet = new JSPPortlet();
			portlet.init(config);
		}
		// For a guest, user stays null and prepare sets no user attribute.
		if (screenName != null)
		{  user = StandInPortal.newUser(screenName, screenName + "@example.org");  }
	}
	
	//a path of the web application as the container gives it (its classes are target/classes)
	public static String realPath(String path)
	{
		// 17 is the length of "/WEB-INF/classes/", so "/WEB-INF/classes/x.properties" becomes
		// target/classes/x.properties.
		if (path.startsWith("/WEB-INF/classes/"))
		{  return(new File("target/classes", path.substring(17)).getAbsolutePath());  }
		return(new File("src/main/webapp", path).getAbsolutePath());
	}
	
	//runs the servlet of the web application on the request with the given name, value pairs
	public static MockHttpServletResponse serve(HttpServlet servlet, MockHttpServletRequest request, MockHttpServletResponse response, String... nameValues) throws Exception
	{
		// nameValues must have an even length; an odd one makes nameValues[i + 1] throw.
		MockServletContext context = new MockServletContext("src/main/webapp", new FileSystemResourceLoader())
		{
			public String getRealPath(String path)
			{  return(realPath(path));  }
		};
		// The servlet is initialised again on every call, with a new context.
		servlet.init(new MockServletConfig(context));
		for (int i = 0; i < nameValues.length; i += 2)
		{  request.addParameter(nameValues[i], nameValues[i + 1]);  }
		servlet.service(request, response);
		return(response);
	}
	
	private static LocalConnector pages = null;
	private static Object[] pageAttributes = null;
	
	//the page of the web application as Jetty's JSP engine renders it (as in jetty:run), with the request attributes
	//given as name, value pairs
	public static String render(String page, Object... nameValues) throws Exception
	{
		// Jetty is built and started once, on the first call, and kept running for the rest of the
		// run.
		if (pages == null)
		{
			Server server = new Server();
			pages = new LocalConnector(server);
			server.addConnector(pages);
			ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
			context.setResourceBase("src/main/webapp");
			context.setClassLoader(new URLClassLoader(new URL[0], PortletTestSupport.class.getClassLoader()));
			// Jasper compiles the pages into this temporary directory.
			context.setAttribute("javax.servlet.context.tempdir", Files.createTempDirectory("jsp").toFile());
			// The c.tld files on the class path are handed to Jetty as tag libraries, so pages
			// using them compile.
			context.setAttribute("org.eclipse.jetty.tlds", Collections.list(PortletTestSupport.class.getClassLoader().getResources("META-INF/c.tld")));
			context.addBean(new ServletContextHandler.Initializer(context, new JettyJasperInitializer()));
			context.addServlet(JspServlet.class, "*.jsp");
			context.addServlet(new ServletHolder(new HttpServlet()
			{
				protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
				{
					// The attributes are read from the static field at request time, so each
					// request takes those of the latest render call.
					for (int i = 0; i < pageAttributes.length; i += 2)
					{  request.setAttribute((String) pageAttributes[i], pageAttributes[i + 1]);  }
					// include rather than forward, so the page writes into this response.
					request.getRequestDispatcher(request.getParameter("page")).include(request, response);
				}
			}), "/render");
			server.setHandler(context);
			server.start();
		}
		pageAttributes = nameValues;
		// The answer is the raw HTTP response, status line and headers included.
		return(pages.getResponse("GET /render?page=" + page + " HTTP/1.0\r\n\r\n"));
	}
	
	private void prepare(PortletRequest request)
	{
		ThemeDisplay themeDisplay = new ThemeDisplay();
		// The same id as the portlet name in the config.
		themeDisplay.getPortletDisplay().setId("openccdbdif");
		request.setAttribute("THEME_DISPLAY", themeDisplay);
		if (user != null)
		{  request.setAttribute(StandInPortal.USER, user);  }
	}
	
	//runs processAction for the action with the given name, value pairs (a name repeated gives several values)
	public MockActionRequest action(String action, String... nameValues) throws Exception
	{
		MockActionRequest request = new MockActionRequest(action);
		// All actions and views of one instance share its session, so the beans stay between them.
		request.setSession(session);
		prepare(request);
		for (int i = 0; i < nameValues.length; i += 2)
		{  request.addParameter(nameValues[i], nameValues[i + 1]);  }
		// A new response on every action, so renderParameter reads the last action's.
		response = new MockActionResponse();
		portlet.processAction(request, response);
		return(request);
	}
	
	//renders the view mode as the portal does after no action
	public MockRenderRequest view(MockRenderResponse response) throws Exception
	{
		MockRenderRequest request = new MockRenderRequest();
		request.setSession(session);
		prepare(request);
		portlet.doDispatch(request, response);
		return(request);
	}
	
	/**
	 * Only valid after action has run; before that, response is null.
	 */
	public String renderParameter(String name)
	{  return(response.getRenderParameter(name));  }
	
	public DetailedDataInputSessionBean getTopLevelBean()
	{  return((DetailedDataInputSessionBean) session.getAttribute("LIFERAY_SHARED_dif_top_level_bean", PortletSession.APPLICATION_SCOPE));  }
	
	//a new project of the owner with one experiment
	public static Experiment newExperiment(String owner) throws Exception
	{
		Queries queries = new Queries(UNIT);
		queries.getTransaction().begin();
		Project project = new Project();
		project.setProjectId(queries.getGeneralSequenceValue());
		project.setProjectName("project of " + owner);
		project.setPortalScreenname(owner);
		queries.persist(project);
		Experiment experiment = new Experiment();
		experiment.setExperimentId(queries.getGeneralSequenceValue());
		experiment.setExperimentTitle("experiment of " + owner);
		experiment.setPortalScreenname(owner);
		experiment.setProjectId(project);
		queries.persist(experiment);
		// Each helper commits in its own Queries, so the rows are there for the portlet's own
		// queries.
		queries.getTransaction().commit();
		queries.cleanUp();
		return(experiment);
	}
	
	//a new product of the owner in the experiment
	public static MicroscopyProducts newProduct(Experiment experiment, String owner) throws Exception
	{
		Queries queries = new Queries(UNIT);
		queries.getTransaction().begin();
		MicroscopyProducts product = new MicroscopyProducts();
		product.setMpid(queries.getGeneralSequenceValue());
		product.setImageBasename("image_" + product.getMpid());
		product.setPortalScreenname(owner);
		product.setExperiment(experiment);
		queries.persist(product);
		queries.getTransaction().commit();
		queries.cleanUp();
		return(product);
	}
	
	private static String ontoquestURL = null;
	
	//the NIF OntoQuest stand-in, started once for the whole test run: the client's Constants keep the address they first read
	public static String startOntoQuest() throws Exception
	{
		if (ontoquestURL == null)
		{
			// Port 0 lets the system choose a free port.
			ontoquestURL = "http://127.0.0.1:" + OntoQuestServer.start(0).getAddress().getPort() + "/ontoquest/";
			// The client reads its address from this property.
			System.setProperty("nif.ontoquest.url", ontoquestURL);
		}
		return(ontoquestURL);
	}
	
	//opens a new product of the owner with one image set, as the product page retrieves it; returns the set's id
	public String retrieveNewProductWithImageSet(String owner) throws Exception
	{
		MicroscopyProducts product = newProduct(newExperiment(owner), owner);
		// The set is made before the product is retrieved, so the retrieve finds it.
		String setID = newImageSet(product).getImageSetId() + "";
		action("retrieve_product", "mpid", product.getMpid() + "", "log", "y");
		return(setID);
	}
	
	//a new named image set of the product, as the 2D image section makes it
	public static ImageSets newImageSet(MicroscopyProducts product) throws Exception
	{
		Queries queries = new Queries(UNIT);
		queries.getTransaction().begin();
		ImageSets set = new ImageSets();
		set.setImageSetId(queries.getGeneralSequenceValue());
		set.setSetName("set of " + product.getMpid());
		// A user-made set, not the upload's original.
		set.setOriginalSet(Boolean.FALSE);
		set.setMproductId(product);
		queries.persist(set);
		queries.getTransaction().commit();
		queries.cleanUp();
		return(set);
	}
}
