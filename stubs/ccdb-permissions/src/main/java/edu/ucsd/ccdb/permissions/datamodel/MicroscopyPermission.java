//stand-in for the bean of the separate CCDB permission service (not available here), written from this project's
//callers: what a portal user may do with one microscopy product, a row of ccdb_permission_view
package edu.ucsd.ccdb.permissions.datamodel;

import java.io.Serializable;

public class MicroscopyPermission implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private int mpid;
	private int projectId;
	private String imageBasename = null;
	private boolean canRead;
	private boolean canWrite;
	private boolean canShare;
	
	public MicroscopyPermission()
	{
		
	}
	
	public int getMpid()
	{  return(mpid);  }
	
	public void setMpid(int mpid)
	{  this.mpid = mpid;  }
	
	public void setProjectId(int projectId)
	{  this.projectId = projectId;  }
	
	public String getImageBasename()
	{  return(imageBasename);  }
	
	public void setImageBasename(String imageBasename)
	{  this.imageBasename = imageBasename;  }
	
	public boolean isCanRead()
	{  return(canRead);  }
	
	public void setCanRead(boolean canRead)
	{  this.canRead = canRead;  }
	
	public boolean isCanWrite()
	{  return(canWrite);  }
	
	public void setCanWrite(boolean canWrite)
	{  this.canWrite = canWrite;  }
	
	public boolean isCanShare()
	{  return(canShare);  }
	
	public void setCanShare(boolean canShare)
	{  this.canShare = canShare;  }
	
	public String toString()
	{  return("mpid " + mpid + " (project " + projectId + ", " + imageBasename + "): read " + canRead + ", write " + canWrite + ", share " + canShare);  }
}
