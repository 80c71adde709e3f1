package edu.ucsd.ncmir.openccdb.util;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

public class JDBCConnectionServicesTest
{
	@Test
	public void readsThePersistenceFileAndConnectsToCcdb() throws Exception
	{
		JDBCConnectionServices services = new JDBCConnectionServices("src/main/resources/META-INF/persistence.xml");
		
		assertEquals("CCDBJPA2_2", services.getPersistenceUnitName());
		
		Connection conn = services.getJDBCConnection();
		ResultSet rs = conn.createStatement().executeQuery("SELECT current_database()");
		rs.next();
		assertEquals("ccdb", rs.getString(1));
		services.cleanup();
	}
}
