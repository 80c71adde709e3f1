/*
 * Keeps one user's state for the detailed data entry portlet across requests. The configuration,
 * portlet config, logged-in user and chosen project last for the whole session. The current
 * product ID, its MicroscopyProducts record, the six section beans and the upload session string
 * describe one dataset at a time. cleanUpDatasetSessionData clears only that second group, so
 * callers can move to another dataset without losing login or configuration. Two getters build
 * URLs on each call instead of returning stored fields, and getFileUploadToolURL needs the
 * GlobalValuesBean to be set first.
 */
package edu.ucsd.ncmir.openccdb.bean;

import com.liferay.portal.model.User;

import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.ccdb.jpa.Project;

import java.io.Serializable;

import javax.portlet.PortletConfig;

public class DetailedDataInputSessionBean implements Serializable {

    /**
     * Integer.MIN_VALUE means no product is selected; the initializer and
     * cleanUpDatasetSessionData both restore it, so a test for no selection must compare with this
     * value, not with zero or -1.
     */
    private int currentProductID=Integer.MIN_VALUE;

    private GlobalValuesBean globalValuesBean=null;
    /**
     * Portal identifier spliced twice into the URL from getPortletURLPrefix, once as the p_p_id
     * value and once inside the action parameter name.
     */
    private String ccdbPortalSessionString=null;

    /**
     * Together with currentlyLoggedInUser, read by ShowProjectsBean.getMyOwnProjectsData, which
     * opens its JDBC connection from this config and filters projects by the user's screen name.
     */
    private PortletConfig portletConfig=null;
    private User currentlyLoggedInUser=null;
    private String portletURLPrefix=null;
    private String uploadSessionString=null;
    private String fileUploadToolURL=null;

    /**
     * These two prefixes are returned exactly as stored; unlike getPortletURLPrefix, nothing
     * derives them.
     */
    private String portletActionURLPrefix=null;
    private String portletRenderURLPrefix=null;

    /**
     * Chosen project; cleanUpDatasetSessionData leaves it in place, so it outlasts dataset
     * switches.
     */
    private Project project=null;

    /**
     * Cleared together with currentProductID in cleanUpDatasetSessionData, but the two are set by
     * separate setters, so nothing here keeps the record and the ID in step.
     */
    private MicroscopyProducts microscopyProductInfo=null;

    /**
     * All six section beans are nulled by cleanUpDatasetSessionData, so after a reset their
     * getters return null until the next dataset's beans are set.
     */
    private Image2DSectionBean image2DSectioNBean=null;
    private ReconstructionsSectionBean reconstructionsSectionBean=null;
    private SegmentationsSectionBean segmentationsSectionBean=null;
    private SpecimenDescriptionSectionBean specimenDescriptionSectionBean=null;
    private ImagingParametersSectionBean imagingParametersSectionBean=null;
    private ImagingProductTypesSectionBean imagingProductTypesSectionBean=null;

    /**
     * Resets only dataset-level state. The project, user, portlet config, GlobalValuesBean, portal
     * session string and the action and render URL prefixes are left untouched, so the same login
     * can start work on another dataset.
     */
    public void cleanUpDatasetSessionData() {
        // Assigned directly rather than through setCurrentProductID, so a reset prints no log
        // line.
        this.currentProductID=Integer.MIN_VALUE;

        microscopyProductInfo=null;
        image2DSectioNBean=null;
        reconstructionsSectionBean=null;
        segmentationsSectionBean=null;
        specimenDescriptionSectionBean=null;
        imagingParametersSectionBean=null;
        imagingProductTypesSectionBean=null;

        // After this, getFileUploadToolURL returns a URL ending in session=null until
        // setUploadSessionString supplies a new string.
        this.uploadSessionString=null;
    }
    
    /**
     * @return the currentProductID
     */
    public int getCurrentProductID() {
        return currentProductID;
    }

    /**
     * @param currentProductID the currentProductID to set
     */
    public void setCurrentProductID(int currentProductID) {
        this.currentProductID = currentProductID;
        // Prints to standard output the method name at index 3 of the current thread's stack trace
        // and the new ID, recording which code changed the selection.
        System.out.println("setCurrentProductID() got called by " + Thread.currentThread().getStackTrace()[3].getMethodName() +".  New value is "+this.currentProductID);
    }

    /**
     * @return the globalValuesBean
     */
    public GlobalValuesBean getGlobalValuesBean() {
        return globalValuesBean;
    }

    /**
     * @param globalValuesBean the globalValuesBean to set
     */
    public void setGlobalValuesBean(GlobalValuesBean globalValuesBean) {
        this.globalValuesBean = globalValuesBean;
    }

    /**
     * @return the ccdbPortalSessionString
     */
    public String getCcdbPortalSessionString() {
        return ccdbPortalSessionString;
    }

    /**
     * @param ccdbPortalSessionString the ccdbPortalSessionString to set
     */
    public void setCcdbPortalSessionString(String ccdbPortalSessionString) {
        this.ccdbPortalSessionString = ccdbPortalSessionString;
    }

    /**
     * @return the microscopyProductInfo
     */
    public MicroscopyProducts getMicroscopyProductInfo() {
        return microscopyProductInfo;
    }

    /**
     * @param microscopyProductInfo the microscopyProductInfo to set
     */
    public void setMicroscopyProductInfo(MicroscopyProducts microscopyProductInfo) {
        this.microscopyProductInfo = microscopyProductInfo;
    }

    /**
     * @return the image2DSectioNBean
     */
    public Image2DSectionBean getImage2DSectionBean() {
        return image2DSectioNBean;
    }

    /**
     * @param image2DSectioNBean the image2DSectioNBean to set
     */
    public void setImage2DSectionBean(Image2DSectionBean image2DSectioNBean) {
        this.image2DSectioNBean = image2DSectioNBean;
    }

    /**
     * @return the reconstructionsSectionBean
     */
    public ReconstructionsSectionBean getReconstructionsSectionBean() {
        return reconstructionsSectionBean;
    }

    /**
     * @param reconstructionsSectionBean the reconstructionsSectionBean to set
     */
    public void setReconstructionsSectionBean(ReconstructionsSectionBean reconstructionsSectionBean) {
        this.reconstructionsSectionBean = reconstructionsSectionBean;
    }

    /**
     * @return the segmentationsSectionBean
     */
    public SegmentationsSectionBean getSegmentationsSectionBean() {
        return segmentationsSectionBean;
    }

    /**
     * @param segmentationsSectionBean the segmentationsSectionBean to set
     */
    public void setSegmentationsSectionBean(SegmentationsSectionBean segmentationsSectionBean) {
        this.segmentationsSectionBean = segmentationsSectionBean;
    }

    /**
     * @return the specimenDescriptionSectionBean
     */
    public SpecimenDescriptionSectionBean getSpecimenDescriptionSectionBean() {
        return specimenDescriptionSectionBean;
    }

    /**
     * @param specimenDescriptionSectionBean the specimenDescriptionSectionBean to set
     */
    public void setSpecimenDescriptionSectionBean(SpecimenDescriptionSectionBean specimenDescriptionSectionBean) {
        this.specimenDescriptionSectionBean = specimenDescriptionSectionBean;
    }

    /**
     * @return the imagingParametersSectionBean
     */
    public ImagingParametersSectionBean getImagingParametersSectionBean() {
        return imagingParametersSectionBean;
    }

    /**
     * @param imagingParametersSectionBean the imagingParametersSectionBean to set
     */
    public void setImagingParametersSectionBean(ImagingParametersSectionBean imagingParametersSectionBean) {
        this.imagingParametersSectionBean = imagingParametersSectionBean;
    }

    /**
     * @return the imagingProductTypesSectionBean
     */
    public ImagingProductTypesSectionBean getImagingProductTypesSectionBean() {
        return imagingProductTypesSectionBean;
    }

    /**
     * @param imagingProductTypesSectionBean the imagingProductTypesSectionBean to set
     */
    public void setImagingProductTypesSectionBean(ImagingProductTypesSectionBean imagingProductTypesSectionBean) {
        this.imagingProductTypesSectionBean = imagingProductTypesSectionBean;
    }

    /**
     * @return the project
     */
    public Project getProject() {
        return project;
    }

    /**
     * @param project the project to set
     */
    public void setProject(Project project) {
        this.project = project;
    }

    /**
     * @return the portletConfig
     */
    public PortletConfig getPortletConfig() {
        return portletConfig;
    }

    /**
     * @param portletConfig the portletConfig to set
     */
    public void setPortletConfig(PortletConfig portletConfig) {
        this.portletConfig = portletConfig;
    }

    /**
     * @return the currentlyLoggedInUser
     */
    public User getCurrentlyLoggedInUser() {
        return currentlyLoggedInUser;
    }

    /**
     * @param currentlyLoggedInUser the currentlyLoggedInUser to set
     */
    public void setCurrentlyLoggedInUser(User currentlyLoggedInUser) {
        this.currentlyLoggedInUser = currentlyLoggedInUser;
    }

    /**
     * @return the portletURLPrefix
     */
    public String getPortletURLPrefix() {
        // Built on each call from ccdbPortalSessionString; the portletURLPrefix field is not read.
        // With a session string abc the result is
        // /web/guest/detailed-data-registration?p_p_id=abc&p_p_lifecycle=1&p_p_state=maximized&p_p_mode=view&_abc_javax.portlet.action=
        // and the action name goes at the end. A null string appears as the text null.
        return "/web/guest/detailed-data-registration?p_p_id="+ccdbPortalSessionString+"&p_p_lifecycle=1&p_p_state=maximized&p_p_mode=view&_"+ccdbPortalSessionString+"_javax.portlet.action=";
    }

    /**
     * @return the uploadSessionString
     */
    public String getUploadSessionString() {
        return uploadSessionString;
    }

    /**
     * @param uploadSessionString the uploadSessionString to set
     */
    public void setUploadSessionString(String uploadSessionString) {
        this.uploadSessionString = uploadSessionString;
    }

    /**
     * @return the fileUploadToolURL
     */
    public String getFileUploadToolURL() {
        // Reads the base URL from the shared GlobalValuesBean, so setGlobalValuesBean must be
        // called first or this throws NullPointerException.
        String uploadToolURL = this.getGlobalValuesBean().getFileUploadToolURL();
        // No separator is added: a base ending in upload? with session s1 gives upload?session=s1,
        // so the configured base must already end in ? or & for a well-formed query.
        return uploadToolURL +"session=" + uploadSessionString;
    }

    /**
     * @return the portletActionURLPrefix
     */
    public String getPortletActionURLPrefix() {
        return portletActionURLPrefix;
    }

    /**
     * @param portletActionURLPrefix the portletActionURLPrefix to set
     */
    public void setPortletActionURLPrefix(String portletActionURLPrefix) {
        this.portletActionURLPrefix = portletActionURLPrefix;
    }

    /**
     * @return the portletRenderURLPrefix
     */
    public String getPortletRenderURLPrefix() {
        return portletRenderURLPrefix;
    }

    /**
     * @param portletRenderURLPrefix the portletRenderURLPrefix to set
     */
    public void setPortletRenderURLPrefix(String portletRenderURLPrefix) {
        this.portletRenderURLPrefix = portletRenderURLPrefix;
    }
    
}
