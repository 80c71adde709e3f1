/*
 * Section bean whose retrieveData and saveData have empty bodies; it also defines purpose code
 * 400.
 */
package edu.ucsd.ncmir.openccdb.bean;

public class ImagingParametersSectionBean implements BaseSectionBean {

    public static final int PURPOSE_EM_EXT_FILE=400;

    @Override
    public void retrieveData(GlobalValuesBean globalValuesBean, int microscopyProductID) throws Exception {
    }

    @Override
    public void saveData(GlobalValuesBean globalValuesBean) throws Exception {
    }
    
}
