package edu.ucsd.ncmir.openccdb.bean;

import edu.ucsd.ncmir.ccdb.jpa.AnatomicalDetails;

/**
 * Holds one AnatomicalDetails record plus the preferred names for its system, cell, organ, region,
 * structure and subcellular component. It does not implement BaseSectionBean, so nothing here
 * loads or saves data.
 */
public class AnatomicalDetailsSectionBean {
    
    /**
     * Every field starts null and stays null until its setter runs, so callers must treat null as
     * "not filled in".
     */
    private AnatomicalDetails anatomicalDetails=null;
    private String systemPreferredName=null;
    private String cellPreferredName=null;
    private String organPreferredName=null;
    private String regionPreferredName=null;
    private String structurePreferredName=null;
    private String subcellularCompPreferredName=null;
    
    /**
     * @return the anatomicalDetails
     */
    public AnatomicalDetails getAnatomicalDetails() {
        // Returns the stored reference itself, so changes made through it reach the record held
        // here.
        return anatomicalDetails;
    }

    /**
     * @param anatomicalDetails the anatomicalDetails to set
     */
    public void setAnatomicalDetails(AnatomicalDetails anatomicalDetails) {
        this.anatomicalDetails = anatomicalDetails;
    }

    /**
     * @return the systemPreferredName
     */
    public String getSystemPreferredName() {
        return systemPreferredName;
    }

    /**
     * @param systemPreferredName the systemPreferredName to set
     */
    public void setSystemPreferredName(String systemPreferredName) {
        this.systemPreferredName = systemPreferredName;
    }

    /**
     * @return the cellPreferredName
     */
    public String getCellPreferredName() {
        return cellPreferredName;
    }

    /**
     * @param cellPreferredName the cellPreferredName to set
     */
    public void setCellPreferredName(String cellPreferredName) {
        this.cellPreferredName = cellPreferredName;
    }

    /**
     * @return the organPreferredName
     */
    public String getOrganPreferredName() {
        return organPreferredName;
    }

    /**
     * @param organPreferredName the organPreferredName to set
     */
    public void setOrganPreferredName(String organPreferredName) {
        this.organPreferredName = organPreferredName;
    }

    /**
     * @return the regionPreferredName
     */
    public String getRegionPreferredName() {
        return regionPreferredName;
    }

    /**
     * @param regionPreferredName the regionPreferredName to set
     */
    public void setRegionPreferredName(String regionPreferredName) {
        this.regionPreferredName = regionPreferredName;
    }

    /**
     * @return the structurePreferredName
     */
    public String getStructurePreferredName() {
        return structurePreferredName;
    }

    /**
     * @param structurePreferredName the structurePreferredName to set
     */
    public void setStructurePreferredName(String structurePreferredName) {
        this.structurePreferredName = structurePreferredName;
    }

    /**
     * @return the subcellularCompPreferredName
     */
    public String getSubcellularCompPreferredName() {
        return subcellularCompPreferredName;
    }

    /**
     * @param subcellularCompPreferredName the subcellularCompPreferredName to set
     */
    public void setSubcellularCompPreferredName(String subcellularCompPreferredName) {
        this.subcellularCompPreferredName = subcellularCompPreferredName;
    }
    
}
