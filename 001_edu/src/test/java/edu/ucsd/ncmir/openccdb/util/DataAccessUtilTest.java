/*
 * Checks that DataAccessUtil.getProductsListing groups the requested product ids by project and
 * keeps only those the signed-in user may see. Two experiments are made, giving two projects.
 * Three products belong to the signed-in user, and one in the first experiment belongs to another
 * user. The ids are passed in mixed order with the other user's product among them.
 */
package edu.ucsd.ncmir.openccdb.util;

import static org.junit.Assert.assertEquals;

import edu.ucsd.ncmir.ccdb.jpa.Experiment;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;
import edu.ucsd.ncmir.openccdb.bean.SingleProjectListingBean;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockRenderResponse;

public class DataAccessUtilTest
{
	@Test
	public void groupsTheProductsUnderTheirProjectsAndDropsThoseTheUserMayNotSee() throws Exception
	{
		PortletTestSupport alice = new PortletTestSupport("alice_dau");
		alice.view(new MockRenderResponse());
		Experiment first = PortletTestSupport.newExperiment("alice_dau");
		Experiment second = PortletTestSupport.newExperiment("alice_dau");
		String a1 = PortletTestSupport.newProduct(first, "alice_dau").getMpid() + "";
		String a2 = PortletTestSupport.newProduct(first, "alice_dau").getMpid() + "";
		String bobs = PortletTestSupport.newProduct(first, "bob_dau").getMpid() + "";
		String b1 = PortletTestSupport.newProduct(second, "alice_dau").getMpid() + "";
		Queries queries = new Queries(PortletTestSupport.UNIT);
		
		Vector<SingleProjectListingBean> listing = new DataAccessUtil().getProductsListing(Arrays.asList(b1, a1, bobs, a2), alice.session, queries);
		
		queries.cleanUp();
		// Two projects remain, and the first experiment's project comes first though b1 leads the
		// input. Its two rows are a1 then a2, so the other user's product is dropped.
		assertEquals(2, listing.size());
		assertEquals(first.getProjectId().getProjectId().intValue(), listing.get(0).getProjectID());
		assertEquals(2, listing.get(0).getProducts().getRowCount());
		assertEquals(a1, listing.get(0).getProducts().getValueAt(0, 0) + "");
		assertEquals(a2, listing.get(0).getProducts().getValueAt(1, 0) + "");
		assertEquals(b1, listing.get(1).getProducts().getValueAt(0, 0) + "");
	}
}
