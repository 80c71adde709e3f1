package edu.ucsd.ncmir.openccdb.handler;

import edu.ucsd.ncmir.openccdb.bean.DetailedDataInputSessionBean;
import edu.ucsd.ncmir.openccdb.bean.ProductDataTreeBean;
import edu.ucsd.ncmir.openccdb.util.Queries;

/**
 * Holds the session bean and the Queries passed in. getProductDataTree reads neither of them, so
 * callers must handle the null tree it returns.
 */
public class ProductTreeHandler {
    private DetailedDataInputSessionBean topLevelBean = null;
    Queries queries = null;

	public ProductTreeHandler( DetailedDataInputSessionBean topLevelBean, Queries queries ){
        this.topLevelBean = topLevelBean;
        this.queries = queries;
	}

    /**
     * Return the data tree of the product; no tree is built yet, so this is always null.
     * @return
     * @throws java.lang.Exception
     */
    public ProductDataTreeBean getProductDataTree() throws Exception {
        ProductDataTreeBean tree = null;
        
        return tree;
    }
   
}
