/*
 * Reads three raw images and their matching thumbnails from fixed paths and inserts each pair as
 * one row of image_info through plain JDBC. Row ids come from the JPA Queries sequence. The JPA
 * transaction is begun before the loop and committed only after the JDBC statement and connection
 * close.
 */
package edu.ucsd.ncmir.openccdb.mytools;

import edu.ucsd.ncmir.openccdb.util.Queries;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

/**
 * Loads image files and their thumbnails into the image_info table.
 */
public class ImageLoader
{


    public static void main(String[] args)
    {
        // The persistence unit can be chosen with the persistence.unit system property; otherwise
        // the default name here is used.
        String persistenceName =  System.getProperty("persistence.unit", "ccdb_local_jpa_2.5PU");

        String [] absolutFilepaths = {
            "/home/demo/Desktop/junk/6020_raw_512x512.jpg"
            , "/home/demo/Desktop/junk/6021_raw_512x512.jpg"
            , "/home/demo/Desktop/junk/6022_raw_512x512.jpg" };

		// These are paired by index with absolutFilepaths, and the loop indexes both arrays by i
		// up to the length of the first, so the two must stay the same length and in the same
		// order.
		String [] absolutThumbnailFilepaths = {
            "/home/demo/Desktop/junk/6020_r_thumbnail.jpg"
            , "/home/demo/Desktop/junk/6021_r_thumbnail.jpg"
            , "/home/demo/Desktop/junk/6022_r_thumbnail.jpg" };

        FileInputStream fis = null;
        File file = null;

		FileInputStream thumbnailFIS = null;
        File thumbnailFile = null;

        Connection conn = null;
        PreparedStatement ps = null;
		Queries queries = null;
        try
        {
            System.out.println("Start processing...");

			queries = new Queries(persistenceName);

			// The sequence values drawn inside the loop are taken within this transaction, which
			// is committed after all inserts succeed.
			queries.getTransaction().begin();

			thumbnailFile = null;
			thumbnailFIS = null;

            /* set up a connection */
            Class.forName("org.postgresql.Driver");

			// The JDBC URL can be overridden with the ccdb.jdbc.url system property.
			String url = System.getProperty("ccdb.jdbc.url", "jdbc:postgresql://localhost:5432/ccdbv2_1?user=user&password=password");

			System.out.println("  About to connect with " + url);
            conn = DriverManager.getConnection(url);
            System.out.println("  Just got the connection...");

            // The six positional placeholders fill image_info's columns in table order, so the
            // setters below must follow that column order.
            ps = conn.prepareStatement("INSERT INTO image_info VALUES (?,?,?,?,?,?) ");

			for (int i=0; i<absolutFilepaths.length; i++)
			{
				file = new File(absolutFilepaths[i]);
				fis = new FileInputStream(file);

				thumbnailFile = new File(absolutThumbnailFilepaths[i]);
				thumbnailFIS = new FileInputStream(thumbnailFile);

				System.out.println("  processing for file " + absolutFilepaths[i] + "...");

				ps.setInt(1, queries.getGeneralSequenceValue());
				ps.setString(2, absolutFilepaths[i]);
				ps.setInt(3, (int) file.length());
				// The stream supplies exactly file.length() bytes, the same value stored as the
				// size in column 3.
				ps.setBinaryStream(4, fis, (int) file.length());
				ps.setBinaryStream(5, thumbnailFIS, (int) thumbnailFile.length());
				ps.setInt(6, 10003);

				ps.executeUpdate();

				// The streams are closed only after executeUpdate has read them.
				fis.close();
				thumbnailFIS.close();
			}
            ps.close();

            conn.close();

			queries.getTransaction().commit();

			queries.cleanUp();

            System.out.println("Done!");
        }
        catch (Exception e)
        {
             // Any failure, from opening a file to the commit, is only printed, and main returns
             // without reaching the commit.
             e.printStackTrace();
        }
    }
}
