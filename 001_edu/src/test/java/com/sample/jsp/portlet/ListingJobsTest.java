/*
 * Integration tests that drive the portlet's listing actions through PortletTestSupport against
 * the database of its persistence unit, then check the render parameters and request attributes
 * the portlet leaves behind. Each test creates its own users, experiments and products, and the
 * private helpers read the results back: rows finds one project's SingleProjectListingBean in the
 * projects_listing Vector, productIDs turns that table's first column into a bracketed list, and
 * projectRow searches the projects_tab table by its first cell. Rows the portlet only reads,
 * favourites and permissions, go straight into the database through runSQL.
 */
package com.sample.jsp.portlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.ucsd.ccdb.permissions.datamodel.MicroscopyPermission;
import edu.ucsd.ncmir.ccdb.jpa.Experiment;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;
import edu.ucsd.ncmir.openccdb.bean.SingleProjectListingBean;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.util.Vector;

import javax.portlet.PortletRequest;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockActionRequest;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;

//the home view and the listing jobs, each for users of its own (the suffix keeps a run's users apart from earlier runs)
public class ListingJobsTest
{
	/**
	 * Computed once when the class loads, so every test in a single run shares the same suffix.
	 */
	private static final String RUN = "_i5_" + System.currentTimeMillis();

	@Test
	public void homeViewListsTheFavouritesOfTheSignedInUserByProject() throws Exception
	{
		PortletTestSupport carol = new PortletTestSupport("carol" + RUN);
		Experiment experiment = PortletTestSupport.newExperiment("carol" + RUN);
		// Only this first product is made a favourite; the second product of the same project
		// shows that the home view lists favourites rather than the whole project.
		int favourite = newProduct(experiment, "carol" + RUN);
		newProduct(experiment, "carol" + RUN);
		// my_favorites is keyed by the user's e-mail, here the user name at example.org, so the
		// row belongs to the user signed in through carol.
		runSQL("INSERT INTO my_favorites VALUES (nextval('general_sequence'), 'carol" + RUN + "@example.org', " + favourite + ")");
		MockRenderResponse response = new MockRenderResponse();

		MockRenderRequest request = carol.view(response);

		assertEquals("/view.jsp", response.getIncludedUrl());
		assertEquals("/view_projects_products.jsp", request.getAttribute("included_page"));
		assertEquals("my_favs", request.getAttribute("view_filter"));
		assertEquals("my_projects", request.getAttribute("project_filter"));
		// The expected string is the bracketed product IDs in listing order, e.g. [17] when the
		// favourite is product 17.
		assertEquals("[" + favourite + "]", productIDs(request, projectID(experiment)));
		assertTrue(carol.getTopLevelBean().getPortletActionURLPrefix() != null);
	}

	@Test
	public void homeViewOfAGuestIsTheNotLoggedInPage() throws Exception
	{
		MockRenderResponse response = new MockRenderResponse();

		// Built with null in place of a user name, which stands for a visitor without a portal
		// user.
		MockRenderRequest request = new PortletTestSupport(null).view(response);

		assertEquals("/not_logged_in.jsp", response.getIncludedUrl());
		assertNull(request.getAttribute("projects_listing"));
	}

	@Test
	public void showProjectsListsEveryProject() throws Exception
	{
		PortletTestSupport dave = new PortletTestSupport("dave" + RUN);
		// The project belongs to erin, not dave, so finding it proves show_projects is not limited
		// to the signed-in user's projects.
		int others = projectID(PortletTestSupport.newExperiment("erin" + RUN));

		MockActionRequest request = dave.action("show_projects");

		assertEquals("/view.jsp", dave.renderParameter("jspPage"));
		assertEquals("/view_projects.jsp", dave.renderParameter("included_page"));
		// Column 1 of a projects_tab row is expected to hold the project name, "project of " plus
		// the experiment's owner.
		assertEquals("project of erin" + RUN, projectRow(request, others)[1]);
	}

	@Test
	public void showMyProjectsListsOnlyTheProjectsOfTheUser() throws Exception
	{
		PortletTestSupport frank = new PortletTestSupport("frank" + RUN);
		int own = projectID(PortletTestSupport.newExperiment("frank" + RUN));
		int others = projectID(PortletTestSupport.newExperiment("gina" + RUN));

		MockActionRequest request = frank.action("show_my_projects");

		assertEquals("/view_projects.jsp", frank.renderParameter("included_page"));
		// Exactly one row, since frank's name carries this run's suffix and the only experiment he
		// owns is the one made here.
		assertEquals(1, ((DefaultTableModel) request.getAttribute("projects_tab")).getRowCount());
		// Column 3 holds the project ID as text, so the int is turned into a String by
		// concatenation before comparing.
		assertEquals(own + "", projectRow(request, own)[3]);
		assertNull(projectRow(request, others));
	}

	@Test
	public void showProjectsProductsListsTheProductsOfTheProject() throws Exception
	{
		PortletTestSupport hank = new PortletTestSupport("hank" + RUN);
		Experiment experiment = PortletTestSupport.newExperiment("hank" + RUN);
		int first = newProduct(experiment, "hank" + RUN);
		int second = newProduct(experiment, "hank" + RUN);
		// A product in a second project of the same user must not appear, because only the project
		// named by pid is listed.
		newProduct(PortletTestSupport.newExperiment("hank" + RUN), "hank" + RUN);

		MockActionRequest request = hank.action("show_projects_products", "pid", projectID(experiment) + "");

		assertEquals("/view_projects_products.jsp", hank.renderParameter("included_page"));
		assertEquals("Products of project " + projectID(experiment), hank.renderParameter("panel_title"));
		assertEquals(1, ((Vector) request.getAttribute("projects_listing")).size());
		// Both products of the project are expected in creation order, e.g. [21, 22].
		assertEquals("[" + first + ", " + second + "]", productIDs(request, projectID(experiment)));
	}

	@Test
	public void showMyDatasetsGivesTheListingPageWithoutAListing() throws Exception
	{
		PortletTestSupport jill = new PortletTestSupport("jill" + RUN);
		newProduct(PortletTestSupport.newExperiment("jill" + RUN), "jill" + RUN);

		MockActionRequest request = jill.action("show_my_datasets");

		assertEquals("/view_projects_products.jsp", jill.renderParameter("included_page"));
		assertEquals("My own datasets", jill.renderParameter("panel_title"));
		// show_my_datasets only picks the page and panel title and sets no projects_listing,
		// unlike show_datasets with the my_datasets filter below.
		assertNull(request.getAttribute("projects_listing"));
	}

	//my_datasets: the products the user owns, in whoever's project; not the others' products of the user's project
	@Test
	public void myDatasetsAreTheProductsTheUserOwns() throws Exception
	{
		PortletTestSupport kate = new PortletTestSupport("kate" + RUN);
		Experiment own = PortletTestSupport.newExperiment("kate" + RUN);
		Experiment others = PortletTestSupport.newExperiment("liam" + RUN);
		int inOwn = newProduct(own, "kate" + RUN);
		// liam's product inside kate's own project is the one that must be left out.
		newProduct(own, "liam" + RUN);
		// kate's product inside liam's project must still be listed, under liam's project.
		int inOthers = newProduct(others, "kate" + RUN);

		MockActionRequest request = kate.action("show_datasets", "filter", "my_datasets");

		assertEquals("[" + inOwn + "]", productIDs(request, projectID(own)));
		assertEquals("[" + inOthers + "]", productIDs(request, projectID(others)));
		// The panel title joins the project scope and the dataset filter with " > ".
		assertEquals("My projects > My own datasets", request.getAttribute("panel_title"));
	}

	//my_viewables of my projects: my products and those shared with me, with the permission given; not the unshared
	@Test
	public void myViewablesAreTheProductsOfMyProjectsThatIMayRead() throws Exception
	{
		PortletTestSupport mona = new PortletTestSupport("mona" + RUN);
		Experiment experiment = PortletTestSupport.newExperiment("mona" + RUN);
		int own = newProduct(experiment, "mona" + RUN);
		int shared = newProduct(experiment, "ned" + RUN);
		newProduct(experiment, "ned" + RUN);
		// The permission row points to a person, so mona first needs a persons_2 entry matching
		// her screen name.
		runSQL("INSERT INTO persons_2 (person_id, portal_screenname) VALUES (nextval('general_sequence'), 'mona" + RUN + "')");
		// INSERT ... SELECT takes the person_id just generated; only read is granted, and only on
		// the first of ned's two products, so the second stays hidden.
		runSQL("INSERT INTO ccdb_data_permission (ccdb_data_permission_id, can_read, can_share, can_write, microscopy_product_id, person_id)"
				+ " SELECT nextval('general_sequence'), true, false, false, " + shared + ", person_id FROM persons_2 WHERE portal_screenname = 'mona" + RUN + "'");

		MockActionRequest request = mona.action("show_datasets", "filter", "my_viewables");

		assertEquals("[" + own + ", " + shared + "]", productIDs(request, projectID(experiment)));
		// Row 1 is the shared product; column 2 holds the MicroscopyPermission object itself, so
		// its flags can be checked directly.
		MicroscopyPermission permission = (MicroscopyPermission) rows(request, projectID(experiment)).getValueAt(1, 2);
		assertTrue(permission.isCanRead());
		assertFalse(permission.isCanWrite());
	}

	//all: every project's products the user may see (all_projects), or those of the user's own projects (my_projects)
	@Test
	public void allDatasetsOfAllProjectsOrOfMyProjects() throws Exception
	{
		PortletTestSupport olga = new PortletTestSupport("olga" + RUN);
		Experiment own = PortletTestSupport.newExperiment("olga" + RUN);
		Experiment others = PortletTestSupport.newExperiment("pete" + RUN);
		int inOwn = newProduct(own, "olga" + RUN);
		int inOthers = newProduct(others, "olga" + RUN);

		// The same user runs both filters on one support object, changing only p_filter between
		// the two requests.
		MockActionRequest all = olga.action("show_datasets", "filter", "all", "p_filter", "all_projects");
		MockActionRequest mine = olga.action("show_datasets", "filter", "all", "p_filter", "my_projects");

		// all_projects lists olga's product inside pete's project.
		assertEquals("[" + inOthers + "]", productIDs(all, projectID(others)));
		assertEquals("All projects > All datasets", all.getAttribute("panel_title"));
		assertEquals("[" + inOwn + "]", productIDs(mine, projectID(own)));
		// my_projects drops pete's project entirely, so rows finds no listing for it and returns
		// null.
		assertNull(rows(mine, projectID(others)));
	}

	//projects_products: a pid without p_filter makes the project filter project_number
	@Test
	public void projectsProductsListsTheProjectGivenByPid() throws Exception
	{
		PortletTestSupport quinn = new PortletTestSupport("quinn" + RUN);
		Experiment experiment = PortletTestSupport.newExperiment("quinn" + RUN);
		int product = newProduct(experiment, "quinn" + RUN);

		MockActionRequest request = quinn.action("show_datasets", "filter", "projects_products", "pid", projectID(experiment) + "");

		assertEquals("project_number", request.getAttribute("project_filter"));
		assertEquals("Project " + projectID(experiment) + " > All datasets", request.getAttribute("panel_title"));
		assertEquals("[" + product + "]", productIDs(request, projectID(experiment)));
	}

	//all and my_viewables with a pid and no p_filter: the project given by pid only
	@Test
	public void allAndMyViewablesListTheProjectGivenByPid() throws Exception
	{
		PortletTestSupport rosa = new PortletTestSupport("rosa" + RUN);
		Experiment experiment = PortletTestSupport.newExperiment("rosa" + RUN);
		// A second project of the same owner, whose product must not show when pid names the
		// first.
		Experiment other = PortletTestSupport.newExperiment("rosa" + RUN);
		int product = newProduct(experiment, "rosa" + RUN);
		newProduct(other, "rosa" + RUN);

		MockActionRequest all = rosa.action("show_datasets", "filter", "all", "pid", projectID(experiment) + "");
		MockActionRequest viewables = rosa.action("show_datasets", "filter", "my_viewables", "pid", projectID(experiment) + "");

		assertEquals("Project " + projectID(experiment) + " > All datasets", all.getAttribute("panel_title"));
		assertEquals("[" + product + "]", productIDs(all, projectID(experiment)));
		// A listing of size one proves pid narrowed the all filter to a single project, and the
		// same check follows for my_viewables.
		assertEquals(1, ((Vector) all.getAttribute("projects_listing")).size());
		assertEquals("[" + product + "]", productIDs(viewables, projectID(experiment)));
		assertEquals(1, ((Vector) viewables.getAttribute("projects_listing")).size());
	}

	private static int newProduct(Experiment experiment, String owner) throws Exception
	{  return(PortletTestSupport.newProduct(experiment, owner).getMpid().intValue());  }

	private static int projectID(Experiment experiment)
	{  return(experiment.getProjectId().getProjectId().intValue());  }

	/**
	 * Each call opens its own Queries, runs one native statement and commits; cleanUp after the
	 * commit finds no active transaction and only closes, whereas calling it before commit would
	 * roll the insert back.
	 */
	private static void runSQL(String sql) throws Exception
	{
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		queries.executeUpdate(sql);
		queries.getTransaction().commit();
		queries.cleanUp();
	}

	//the listing rows of one project in the request's projects_listing, null if the project is not listed
	private static DefaultTableModel rows(PortletRequest request, int projectID)
	{
		// The attribute is cast to a Vector of SingleProjectListingBean; if it is absent, the loop
		// throws NullPointerException.
		for (SingleProjectListingBean project : (Vector<SingleProjectListingBean>) request.getAttribute("projects_listing"))
		{
			if (project.getProjectID() == projectID)
			{  return(project.getProducts());  }
		}
		return(null);
	}

	private static String productIDs(PortletRequest request, int projectID)
	{
		Vector<Object> ids = new Vector<Object>();
		// A project that is not listed makes rows return null and this call throw, so tests
		// expecting absence call rows directly.
		for (Object row : rows(request, projectID).getDataVector())
		{  ids.add(((Vector) row).get(0));  }
		return(ids.toString());
	}

	//the projects_tab row of a project, null if the project is not listed
	private static Object[] projectRow(PortletRequest request, int projectID)
	{
		for (Object row : ((DefaultTableModel) request.getAttribute("projects_tab")).getDataVector())
		{
			// Cell 0 holds the project ID as a String, so the int is turned into text before
			// equals; an Integer cell would never match.
			if (((Vector) row).get(0).equals(projectID + ""))
			{  return(((Vector) row).toArray());  }
		}
		return(null);
	}
}
