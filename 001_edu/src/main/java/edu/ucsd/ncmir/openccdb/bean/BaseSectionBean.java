/*
 * Contract for loading one microscopy product's section data and saving it back.
 */
package edu.ucsd.ncmir.openccdb.bean;

public interface BaseSectionBean {

    public void retrieveData(GlobalValuesBean globalValuesBean, int microscopyProductID) throws Exception;

    public void saveData(GlobalValuesBean globalValuesBean) throws Exception;
    

}
