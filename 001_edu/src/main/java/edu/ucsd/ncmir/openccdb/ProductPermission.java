/*
 * Holds one product's identifiers, image basename and three independent access flags, filled in
 * through setters after the no-argument constructor and read back through getters.
 */
package edu.ucsd.ncmir.openccdb;

public class ProductPermission 
{
	/**
	 * Both IDs stay at Integer.MIN_VALUE until their setter is called, which sets an unassigned ID
	 * apart from ordinary values.
	 */
	private int productID = Integer.MIN_VALUE;
	private int projectID = Integer.MIN_VALUE;
	private String imageBasename = null;
	/**
	 * The three flags start false and each setter changes only its own flag, so granting edit or
	 * share does not grant read.
	 */
	private boolean read = false;
	private boolean edit = false;
	private boolean share = false;
	
	
	
	public ProductPermission() 
	{
		super();
	}	
	
	public String getImageBasename() 
	{
		return imageBasename;
	}
	
	public void setImageBasename(String imageBasename) 
	{
		this.imageBasename = imageBasename;
	}
	
	public int getProjectID() 
	{
		return projectID;
	}
	
	public void setProjectID(int projectID) 
	{
		this.projectID = projectID;
	}
	
	public int getProductID() 
	{
		return productID;
	}
	
	public void setProductID(int productID) 
	{
		this.productID = productID;
	}
	
	public boolean canRead()
	{
		return read;
	}
	public void setRead(boolean read)
	{
		this.read = read;
	}
	
	public boolean canEdit()
	{
		return edit;
	}
	public void setEdit(boolean edit)
	{
		this.edit = edit;
	}
	
	public boolean canShare()
	{
		return share;
	}
	public void setShare(boolean share)
	{
		this.share = share;
	}
}
