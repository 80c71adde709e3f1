/*
 * Resolves the file URL for an mpid and data type by querying two database views. getWIBURL first
 * loads the 3D rows for the mpid and takes the first one whose type matches; only if none yields a
 * path does it load the 2D rows and search them. Each loader opens its own connection, maps every
 * row into a model object, and closes the connection whether the query succeeds or throws.
 */
package edu.ucsd.ccdb.wib.wib_path_finder;

import edu.ucsd.ccdb.ontology.nif.client.DBService;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class WIB_path_finder {
	DBService db=new DBService();
	public static final int IMAGE2D=1;
	public static final int RECON=2;
	public static final int SEG=3;
	/**
	 * Reads connection settings from the given path into the instance's DBService; any exception
	 * from readConfig propagates out of the constructor.
	 */
	public WIB_path_finder(String DBConnectionInfoPath) throws Exception{
		db.readConfig(DBConnectionInfoPath);
	}
	
	
	/*
	 * For a given mpid and the type: image2D( 1), recon (2), and seg (3),  return url path of the file
	 */
	public String getWIBURL(int mid, int type) throws Exception{
		String path=null; 
		//check the 3d data
		Vector<WIB3DModel>v3d=get3DWIBData(mid);
		// The first 3D match wins; a matching row with a null URL leaves path null, so the 2D
		// search still runs.
		for(int i=0;i<v3d.size();i++){
			if(v3d.get(i).getDataType()==type){
				path= v3d.get(i).getWib_url();
				break;
			}
		}
		if(path==null){//consider it as 2D data type
			Vector<ImageModel> v2d=get2DImageModels(mid);
			// There is no break here, so when several 2D rows share the type, the last one's path
			// is returned; it is null if none match.
			for(int i=0;i<v2d.size();i++){
				if(v2d.get(i).getDataType()==type){
					path=v2d.get(i).getWibImagePath();
				}
			}
		}
		
		return path;
	}
	
	private static Vector<ImageModel>get2DImageModels(int mpid) throws Exception{
		Vector v=new Vector();
		//check the 2d fileshare data
		String sql="select  w.MPID, w.DATA_TYPE, w.HAS_THUMBNAIL, w.HAS_DISPLAY, WIB_FILE from "+ 
				" wib_2d_view w"+ 
				" where w.WIB_FILE is not null "+ 
				" and mpid = ?";
		DBService db1=new DBService();
		Connection c=null;
		try{
			c=db1.getConnection();
			PreparedStatement ps=c.prepareStatement(sql);
			ps.setInt(1, mpid);
			ResultSet rs=ps.executeQuery();
			while(rs.next()){
				ImageModel model=new ImageModel();
				model.setMpid(mpid);
				int type=rs.getInt(2);
				model.setDataType(type);
				int thumb=rs.getInt(3);
				// Flags are stored as ints; any positive value counts as true, so 0 or a negative
				// value gives false.
				model.setHasThumbnail(thumb>0);
				int display=rs.getInt(4);
				model.setHasDisplay(display>0);
				String wibFile=rs.getString(5);
				model.setWibImagePath(wibFile);
				v.addElement(model);
			}
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}finally{
			// c is still null if getConnection threw, so the close is guarded.
			if(c!=null){
				c.close();
			}
		}
		return v;
	}
	
	private static Vector<WIB3DModel>get3DWIBData(int mpid) throws Exception{
		Vector<WIB3DModel>vmodel=new Vector<WIB3DModel>();
		//check the 3d data
		String sql="select wib3.DATATYPE, wib3.IMAGE2D_ID, wib3.RECON_ID, wib3.SEG_ID, wib3.WIB_URL from "+ 
				" wib_3d_data_view wib3"+ 
				" where wib3.MPID =?";
		DBService db1=new DBService();
		Connection c=null;
		try{
			c=db1.getConnection();
			PreparedStatement ps=c.prepareStatement(sql);
			ps.setInt(1, mpid);
			ResultSet rs=ps.executeQuery();
			while(rs.next()){
				int type=rs.getInt(1);
				int image2d_id=rs.getInt(2);
				int recon_id=rs.getInt(3);
				int seg_id=rs.getInt(4);
				String wib_url=rs.getString(5);
				WIB3DModel model=new WIB3DModel();
				model.setDataType(type);
				model.setImage2d_id(image2d_id);
				model.setRecon_id(recon_id);
				model.setSeg_id(seg_id);
				model.setWib_url(wib_url);
				vmodel.addElement(model);
			}
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}finally{
			if(c!=null){
				c.close();
			}
		}
		return vmodel;
	}
	public static void main(String[] args){
		try{
		int mpid=7580;
		int type =RECON;
		// The config path comes from the wib.db.config system property, falling back to the
		// built-in default.
		WIB_path_finder wfinder=new WIB_path_finder(System.getProperty("wib.db.config", "E:\\DBConnectionInfoPri1.properties"));
		String path=wfinder.getWIBURL(mpid, type);
		System.out.println(path);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
