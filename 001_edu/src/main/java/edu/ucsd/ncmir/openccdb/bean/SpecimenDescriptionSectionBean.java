package edu.ucsd.ncmir.openccdb.bean;

/**
 * Both BaseSectionBean methods are empty, so retrieving or saving this section neither reads nor
 * writes anything.
 */
public class SpecimenDescriptionSectionBean implements BaseSectionBean {

    @Override
    public void retrieveData(GlobalValuesBean globalValuesBean, int microscopyProductID) throws Exception {
    }

    @Override
    public void saveData(GlobalValuesBean globalValuesBean) throws Exception {
    }
    
}
