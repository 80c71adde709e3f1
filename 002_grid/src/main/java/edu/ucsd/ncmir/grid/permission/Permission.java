/*
 * Changes and reads SRB access permissions for users, on one path or on a whole directory tree.
 * setPermission either applies update to a single path or starts runRecursive, which updates a
 * path and then descends through getChildren, using GridIO to test for directories and list
 * entries. getPermission queries the current grants for a path and caches the rows in
 * viewPermissionList, keyed by SRBFile; update later edits a cached row so the stored view follows
 * the change. The cancel flag, set through setCancel, stops a recursive walk at its next check.
 */
package edu.ucsd.ncmir.grid.permission;

import edu.sdsc.grid.io.MetaDataCondition;
import edu.sdsc.grid.io.MetaDataRecordList;
import edu.sdsc.grid.io.MetaDataSelect;
import edu.sdsc.grid.io.MetaDataSet;
import edu.sdsc.grid.io.srb.SRBException;
import edu.sdsc.grid.io.srb.SRBFile;
import edu.sdsc.grid.io.srb.SRBFileSystem;
import edu.ucsd.ncmir.grid.io.GridIO;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 *	Call by to change permission for a single file/directory or recursively change
 *	all permissions of a directory given permission string.
 */
public class Permission {
	private boolean DEBUG = false;
	/**
	 * Cache of the last permission rows read for each file; each value is a Vector of two-element
	 * Vectors {user@domain, access}.
	 */
	private Hashtable viewPermissionList = new Hashtable();
	private GridIO gridio = null;
	private SRBFileSystem srbFileSystem = null;
	//do not do the recursive
	private volatile boolean cancel = false;
	
	public Permission(SRBFileSystem srbFileSystem, GridIO gridio){
		this.srbFileSystem = srbFileSystem;
		this.gridio = gridio;
	}

	//return just the file name without the srbpath
	private String getFileName(String fileName){
		// Splitting on "/" keeps the last segment, so "/a/b/c" gives "c"; a path ending in "/"
		// gives the segment before it, because split drops trailing empty strings.
		String[] tmp = fileName.split("/");
		return tmp[tmp.length-1];
	}
	
	public void setPermission(String srbpath, String user, String domain, String permission) throws IOException, NullPointerException {
		// Non-recursive by default.
		setPermission(srbpath, user, domain, permission, false);
	}
	
	public void setPermission(String srbpath, String user, String domain, String permission, boolean recurs) throws IOException, NullPointerException{
		if (srbFileSystem == null) 
			throw new NullPointerException("Permission:update:srbFileSystem is null.");
		// The recursive branch skips the argument echo that the single-path branch prints.
		if (recurs)
			runRecursive(srbpath, user, domain, permission);
		else {
			System.out.println("srbpath:"+srbpath+":user:"+user+
					":domain:"+domain+":permission:"+permission);
			update(srbpath, user, domain, permission);
		}
	}
	
	public void update(String srbpath, String user, String domain, String permission) throws NullPointerException, IOException {
		if (srbFileSystem == null) 
			throw new NullPointerException("Permission:update:srbFileSystem is null.");
		SRBFile srbFile = new SRBFile(srbFileSystem, srbpath);
		try {
			// The permission string is passed to SRB as given; the short codes are translated only
			// for the cached view below.
			srbFile.changePermissions(permission, user, domain);
		} catch (SRBException e)	{
			System.out.println("type:"+e.getType());
			System.out.println("standard message:"+e.getStandardMessage());
			System.out.println("message:"+e.getMessage());
			throw new IOException("type: "+e.getType()+" :standard message: "+
								e.getStandardMessage()+" :message: "+e.getMessage()
								+" permission:"+permission
								+" username:"+user+" domain:"+domain);
		}
		//modify Hashtable with new permission values
		if (viewPermissionList.containsKey(srbFile)) {
				// Runs only when an entry for this file is already cached. Example: user u, domain
				// d and permission "r" remove the first row whose first element is "u@d" and
				// append {"u@d", "read"}; permission "n" only removes it.
				Vector v = (Vector) viewPermissionList.get(srbFile);
				Vector	newpermission = new Vector();
				newpermission.add(user+"@"+domain);
				// Short codes are renamed to the access words used in the view; any other string,
				// including "n", is kept as it is.
				if (permission.equals("rw"))
					permission = "all";
				else if (permission.equals("r"))
					permission = "read";
				else if (permission.equals("w"))
					permission = "write";
				else if (permission.equals("t"))
					permission = "annotate";
				//	the user's old entry goes, and "n" puts none in its place
				v = (Vector) viewPermissionList.get(srbFile);
				for (int i = 0; i < v.size(); i++)	{
					Vector find = (Vector) v.get(i);
					String userdomain = (String) find.get(0);
					if (userdomain.equals(user+"@"+domain))	{
						// Only the first matching row is removed before the loop stops.
						v.remove(i);
						break;
					}
				}
				if (!permission.equals("n"))	{
					newpermission.add(permission);
					v.add(newpermission);
				}
				viewPermissionList.put(srbFile, v);
		}
	}
	
	public void runRecursive(String parent, String user, String domain, String permission) throws IOException, NullPointerException {
		// Pre-order walk: the parent is updated before its entries, and any update failure
		// propagates and ends the whole walk.
		if (cancel)	return;
		if (DEBUG)	{
			System.out.println("\t\tChange permission");
			System.out.println(" \t\t\tusers = "+user+" domain is "+domain);
			System.out.println("Permission:Recurs:parent: "+parent);
		}
		update(parent,user,domain,permission);
		getChildren(parent,user,domain,permission);
		if (DEBUG) {
			System.out.println("\t\tchange permission done.  "+parent);
		}
	}
	
	public void getChildren(String parent, String user, String domain, String permission) throws IOException {
		if (cancel)	return;
		// Non-directories end here, so recursion stops at files.
		if (gridio.isDirectory(parent)) {
			String[] child = gridio.Sls(parent);
			if (child != null) {
			for (int i = 0; i < child.length; i++)	{
				// Checked between entries so that a cancel takes effect before the next subtree
				// starts.
				if (cancel) return;
				// Joins with exactly one slash whether or not parent already ends in one, so "/a"
				// and "/a/" both give "/a/x" for entry x.
				if	(parent.endsWith("/")) {
					runRecursive(parent+child[i], user, domain, permission);
				}	else {
					runRecursive(parent+"/"+child[i], user, domain, permission);	
				}
			}
			}
			if (cancel)	return;
		}
	}
	
	public synchronized void setCancel() {
		cancel = true;
	}
	
	/**
	 *	get all permission of srbpath 
	 *	@param 	srbpath	file or directory to check permissions.
	 */
	public Vector getPermission(String srbpath)throws IOException {
		Vector v = null;
		// Chooses the directory query or the file query by asking GridIO; both store their result
		// in the cache that update later edits.
		if (gridio.isDirectory(srbpath))
			v = getDirectoryPermission(srbpath);
		else	
			v = getFilePermission(srbpath);
		return v;
	}
	
	private Vector getDirectoryPermission(String srbpath) throws IOException {
		SRBFile	srbFile = new SRBFile(srbFileSystem, srbpath);
		// Directory grants come from a query over the whole file system that matches the access
		// directory name exactly against srbpath.
		MetaDataCondition[] conditions = {MetaDataSet.newCondition("access directory name", MetaDataCondition.EQUAL, srbpath)};
		MetaDataSelect[] selects = {MetaDataSet.newSelection("access directory name"),
							MetaDataSet.newSelection("directory access constraint"),
							MetaDataSet.newSelection("user name"),
							MetaDataSet.newSelection("user domain")};
		MetaDataRecordList[] rl = srbFileSystem.query(conditions, selects);
		Vector v = getPermissionResults(rl);
		viewPermissionList.put(srbFile,v);
		return v;
	}

	private Vector getFilePermission(String srbpath) throws IOException {
		SRBFile srbFile = new SRBFile(srbFileSystem, srbpath);
		String[] selectFieldNames = {"user name", "user domain", "access constraint"};
		MetaDataSelect[] selects = MetaDataSet.newSelection(selectFieldNames);
		// File grants are queried on the SRBFile itself, selecting user name, user domain and
		// access constraint.
		MetaDataRecordList[] rl = srbFile.query(selects);
		Vector v = getPermissionResults(rl);
		viewPermissionList.put(srbFile,v);
		return v;
	}
	
	private Vector getPermissionResults(MetaDataRecordList[] r) throws IOException{
		Vector rowData = new Vector();
		Vector vector = new Vector();
		// A null result gives an empty Vector.
		if (r == null) return vector;
		// Pages through the results: after each batch, getMoreResults on the first record fetches
		// the next batch, until it returns null.
		do {
			if (r != null){
				for (int i=0; i<r.length; i++){
					String username = null;
					String domain = null;
					String constraints = null;
					// Fields are matched by name, and whichever constraint field is present fills
					// the same slot; every value is also printed to standard output.
					for (int j=0; j<r[i].getFieldCount(); j++){
						System.out.println(""+r[i].getStringValue(j));
						if (r[i].getFieldName(j).equals("user name")){
							vector.addElement("username");
							vector.addElement(r[i].getStringValue(j));
							username = r[i].getStringValue(j);
						}
						if (r[i].getFieldName(j).equals("user domain")){
							vector.addElement("domain");
							vector.addElement(r[i].getStringValue(j));
							domain = r[i].getStringValue(j);
						}
						if (r[i].getFieldName(j).equals("access constraint")){
							vector.addElement("constraint");
							vector.addElement(r[i].getStringValue(j));
							constraints = r[i].getStringValue(j);
						}
						if (r[i].getFieldName(j).equals("directory access constraint")){
							vector.addElement("constraint");
							vector.addElement(r[i].getStringValue(j));
							constraints = r[i].getStringValue(j);
						}
					}
					// A missing field leaves its part as the text "null". Example: user a, domain
					// d and access constraint read give the row {"a@d", " read "}, with the
					// constraint padded by spaces.
					String userdomain = username+"@"+domain;
					Vector v = new Vector();
					v.add(userdomain);
					v.add(" "+constraints+" ");
					rowData.add(v);	
				}
				r = r[0].getMoreResults();
			}
		} while (r!=null);
		return rowData;
	}

}
