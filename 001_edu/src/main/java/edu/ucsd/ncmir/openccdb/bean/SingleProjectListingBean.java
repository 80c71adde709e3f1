package edu.ucsd.ncmir.openccdb.bean;

import javax.swing.table.DefaultTableModel;

//the listing of one project's products: product ID, image basename, permission, thumbnails, status, checked out by
public class SingleProjectListingBean {

    private int projectID;
    private DefaultTableModel products=null;

    public SingleProjectListingBean(int projectID) {
        this.projectID = projectID;
    }

    public int getProjectID() {
        return projectID;
    }

    public DefaultTableModel getProducts() {
        return products;
    }

    public void setProducts(DefaultTableModel products) {
        this.products = products;
    }
}
