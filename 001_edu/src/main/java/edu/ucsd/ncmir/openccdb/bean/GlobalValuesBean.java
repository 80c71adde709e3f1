/*
 * Loads deployment settings from a properties file when constructed and exposes them through
 * getters. The constructor reads six values once. persistenceFilePath, permissionServletURL and
 * dbConnectionFilePath start null and get values only from their setters. getPropertyValue rereads
 * the same file on each call, so it can fetch keys the constructor does not cache and sees later
 * edits to the file.
 */
package edu.ucsd.ncmir.openccdb.bean;

import java.io.FileInputStream;
import java.util.PropertyResourceBundle;

public class GlobalValuesBean {

  /**
   * Kept so getPropertyValue can reopen the same file later.
   */
  private String globalValuesFilepath=null;
  private String persistenceUnitName=null;
  private String difVersion=null;
  private String specimenPrepVersion=null;
  private String persistenceFilePath=null;
  private String fileUploadToolURL=null;
  private String fileUploadToolSessionStringProviderURL=null;
  private String permissionServletURL=null;
  private String dbConnectionFilePath=null;
  private String bugReportURL=null;
  
  /**
   * Any failure, such as a missing file or an absent key (getString throws
   * MissingResourceException), is rethrown as a plain Exception whose message names the original
   * exception class and message.
   */
  public GlobalValuesBean(String globalValuesFilepath) throws Exception {
    try {
      this.globalValuesFilepath = globalValuesFilepath;
      FileInputStream in = new FileInputStream(globalValuesFilepath);
      PropertyResourceBundle prb = new PropertyResourceBundle(in);
      in.close();
      // Keys are looked up with exactly these spellings; each must be present in the file or
      // construction fails.
      this.persistenceUnitName = prb.getString("persisten_unit_name");
      this.difVersion = prb.getString("dif_version");
      this.specimenPrepVersion = prb.getString("specimen_prep_version");
      this.fileUploadToolSessionStringProviderURL = prb.getString("file_upload_tool_session_string_provider_url");
      this.fileUploadToolURL = prb.getString("file_upload_tool_url");
      this.bugReportURL = prb.getString("bug_report_url");
    } catch( Exception e ) {
      throw new Exception(e.getClass().getName() + " was thrown from " +  getClass().getName() + ".GlobalValuesBean() -- Error: " + e.getMessage());
    }
  }

  /**
   * @return the persistenceUnitName
   */
  public String getPersistenceUnitName() {
    return persistenceUnitName;
  }

  /**
   * @return the difVersion
   */
  public String getDifVersion() {
    return difVersion;
  }

  /**
   * @return the specimenPrepVersion
   */
  public String getSpecimenPrepVersion() {
    return specimenPrepVersion;
  }

  /**
   * @return the persistenceFilePath
   */
  public String getPersistenceFilePath() {
    return persistenceFilePath;
  }

  /**
   * @param persistenceFilePath the persistenceFilePath to set
   */
  public void setPersistenceFilePath(String persistenceFilePath) {
    this.persistenceFilePath = persistenceFilePath;
  }

  public String getFileUploadToolURL() {
      return fileUploadToolURL;
  }

  /**
   * Opens and parses the file anew on every call, with nothing cached. An absent key propagates
   * MissingResourceException as is, unlike the constructor, which wraps its errors.
   */
  public String getPropertyValue(String property_name) throws Exception {
      FileInputStream in = new FileInputStream(this.globalValuesFilepath);
      PropertyResourceBundle prb = new PropertyResourceBundle(in);
      in.close();
      return prb.getString(property_name);
  }

  /**
   * @return the permissionServletURL
   */
  public String getPermissionServletURL() {
      return permissionServletURL;
  }

  /**
   * @param permissionServletURL the permissionServletURL to set
   */
  public void setPermissionServletURL(String permissionServletURL) {
      this.permissionServletURL = permissionServletURL;
  }

  /**
   * @return the fileUploadToolSessionStringProviderURL
   */
  public String getFileUploadToolSessionStringProviderURL() {
      return fileUploadToolSessionStringProviderURL;
  }

    /**
     * @return the dbConnectionFilePath
     */
    public String getDbConnectionFilePath() {
        return dbConnectionFilePath;
    }

    /**
     * @param dbConnectionFilePath the dbConnectionFilePath to set
     */
    public void setDbConnectionFilePath(String dbConnectionFilePath) {
        this.dbConnectionFilePath = dbConnectionFilePath;
    }

    /**
     * @return the bugReportURL
     */
    public String getBugReportURL() {
        return bugReportURL;
    }

}
