package edu.ucsd.ccdb.ontology.nif.client;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/*
 * Opens the database connections of the NIF client (its result cache nif_result_cache) from a settings file
 * with the keys driver, url, user and password; readConfig keeps them for every later getConnection.
 */
public class DBService {

	/**
	 * Static, so the settings loaded by readConfig are shared by every instance and by the static
	 * getConnection. They stay null until readConfig has run.
	 */
	private static String driver = null;
	private static String url = null;
	private static String user = null;
	private static String password = null;

	public DBService() {
	}

	public void readConfig(String propertiesFilePath) throws Exception {
		try {
			Properties props = new Properties();
			FileInputStream in = new FileInputStream(propertiesFilePath);
			try {
				props.load(in);
			} finally {
				in.close();
			}
			driver = props.getProperty("driver");
			url = props.getProperty("url");
			user = props.getProperty("user");
			// A missing password key becomes the empty string. A missing driver, url or user key
			// stays null.
			password = props.getProperty("password", "");
		} catch (Exception e) {
			// Any failure, including a missing file, is rethrown as a plain Exception that keeps
			// the original class name and message.
			throw new Exception(e.getClass().getName() + " was thrown from " + this.getClass().getName() + ".readConfig() -- Error: " + e.getMessage());
		}
	}

	// a new connection on each call: the caller closes it
	public static Connection getConnection() throws Exception {
		try {
			// Loads the driver class by name so that DriverManager can find it.
			Class.forName(driver);
			return DriverManager.getConnection(url, user, password);
		} catch (Exception e) {
			throw new Exception(e.getClass().getName() + " was thrown from " + DBService.class.getName() + ".getConnection() -- Error: " + e.getMessage());
		}
	}
}
