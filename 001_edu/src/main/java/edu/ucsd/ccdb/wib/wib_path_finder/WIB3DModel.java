/*
 * Plain holder for one 3D data row: its data type, URL and the ids of its 2D image, reconstruction
 * and segmentation, filled by the path finder from a query.
 */
package edu.ucsd.ccdb.wib.wib_path_finder;

public class WIB3DModel {
	/**
	 * The path finder never sets this, so it stays -1 in the models it returns.
	 */
	private int mpid=-1;
	private int dataType=-1;
	private String wib_url=null;
	private int image2d_id=-1;
	private int recon_id=-1;
	private int seg_id=-1;
	
	public int getMpid() {
		return mpid;
	}
	public void setMpid(int mpid) {
		this.mpid = mpid;
	}
	public int getDataType() {
		return dataType;
	}
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
	public String getWib_url() {
		return wib_url;
	}
	public void setWib_url(String wib_url) {
		this.wib_url = wib_url;
	}
	public int getImage2d_id() {
		return image2d_id;
	}
	public void setImage2d_id(int image2d_id) {
		this.image2d_id = image2d_id;
	}
	public int getRecon_id() {
		return recon_id;
	}
	public void setRecon_id(int recon_id) {
		this.recon_id = recon_id;
	}
	public int getSeg_id() {
		return seg_id;
	}
	public void setSeg_id(int seg_id) {
		this.seg_id = seg_id;
	}
	
	
}
