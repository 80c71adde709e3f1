/*
 * Reads and writes the query cache table, keyed by the full query URL, with the result XML and a
 * write time.
 */
package edu.ucsd.ccdb.ontology.nif.client;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;

public class DBUtil {

    public static String getQueryResultCached(String query_url, Connection c) throws Exception {
        String sql = "select result_xml from nif_result_cache where query_url = ?";
        PreparedStatement ps = c.prepareStatement(sql);
        ps.setString(1, query_url);
        String result = null;
        ResultSet rs = ps.executeQuery();
        // Only the first matching row is read, with no ordering, and null means no cached entry.
        if (rs.next()) {
            result = rs.getString(1);            
        }
        rs.close();
        ps.close();
        return result;
    }

    public static void insertQueryResult(String query_url, String result_xml, Connection c) throws Exception {
        // The id comes from the PostgreSQL sequence general_sequence; nothing checks for an
        // existing row with the same URL, so callers insert only after a miss.
        String sql = "insert into nif_result_cache(nif_cache_result_id, query_url, result_xml, modified_time)  values(nextval('general_sequence'), ?, ?, ?)";
        PreparedStatement ps = c.prepareStatement(sql);
        Timestamp stamp = new Timestamp(System.currentTimeMillis());
        ps.setString(1, query_url);
        ps.setString(2, result_xml);
        ps.setTimestamp(3, stamp);
        ps.executeUpdate();
        ps.close();
        
    }
}
