/*
 * Checks that WIB_path_finder, built from a properties file, returns a product's ccdb_data_mapping
 * file path for RECON, its image_info wib_url for IMAGE2D, and null for SEG when no such row
 * exists.
 */
package edu.ucsd.ccdb.wib.wib_path_finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import edu.ucsd.ncmir.openccdb.PortletTestSupport;
import edu.ucsd.ncmir.openccdb.util.Queries;

import org.junit.Test;

public class WIB_path_finderTest
{
	@Test
	public void findsTheDataOfTheTypeFirstThenTheTwoDimensionalImages() throws Exception
	{
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		int mpid = queries.getGeneralSequenceValue();
		queries.executeUpdate("INSERT INTO ccdb_data_mapping (ccdb_data_mapping_id, mpid, recon_id, file_path) VALUES (" + queries.getGeneralSequenceValue() + ", " + mpid + ", 1, '/wib/recon')");
		queries.executeUpdate("INSERT INTO image_info (image_info_id, mpid, wib_url) VALUES (" + queries.getGeneralSequenceValue() + ", " + mpid + ", '/wib/image.jpg')");
		// The commit comes first because the finder gets only a properties file, not this
		// EntityManager, so it sees only committed rows.
		queries.getTransaction().commit();
		queries.cleanUp();
		
		WIB_path_finder finder = new WIB_path_finder("src/main/webapp/WEB-INF/config/PostgresDBConnectionInfo.properties");
		
		assertEquals("/wib/recon", finder.getWIBURL(mpid, WIB_path_finder.RECON));
		assertEquals("/wib/image.jpg", finder.getWIBURL(mpid, WIB_path_finder.IMAGE2D));
		assertNull(finder.getWIBURL(mpid, WIB_path_finder.SEG));
	}
}
