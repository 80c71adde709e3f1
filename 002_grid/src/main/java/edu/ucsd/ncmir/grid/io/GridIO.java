package edu.ucsd.ncmir.grid.io;

import edu.sdsc.grid.io.FileFactory;
import edu.sdsc.grid.io.GeneralFile;
import edu.sdsc.grid.io.GeneralFileSystem;
import edu.sdsc.grid.io.MetaDataCondition;
import edu.sdsc.grid.io.MetaDataRecordList;
import edu.sdsc.grid.io.MetaDataSelect;
import edu.sdsc.grid.io.MetaDataSet;
import edu.sdsc.grid.io.srb.SRBException;
import edu.sdsc.grid.io.srb.SRBFile;
import edu.sdsc.grid.io.srb.SRBFileSystem;
import edu.sdsc.grid.io.srb.SRBMetaDataRecordList;
import edu.ucsd.ncmir.grid.GridService;
import edu.ucsd.ncmir.grid.GridSession;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

public class GridIO implements GridService
	{

	private boolean DEBUG = false;

	// cache selectors used by add() and remove()
	public final static int DIRECTORY_HASH = 0;
	public final static int FILE_HASH = 1;
	public final static int FILE_SIZE_CACHE = 2;
	public final static int OWNER_CACHE = 3;
	public final static int LAST_MODIFIED_CACHE = 4;
	public final static int LISTING_CACHE = 5;

	private GridSession gridSession = null;

	// the sets used for cacheing
	private HashSet directorySet = new HashSet();
	private HashSet fileSet = new HashSet();
	/**
	 * Value caches hold Strings, with sizes and times stored as decimal text. The listing cache
	 * holds String arrays. Every key is an SRBFile built fresh from a path, so a hit depends on
	 * SRBFile equality for the same path string.
	 */
	private Hashtable fileSizeTable = new Hashtable();
	private Hashtable ownerList = new Hashtable();
	private Hashtable lastModifiedList = new Hashtable();
	private Hashtable listingTable = new Hashtable();


	public SRBFileSystem srbFileSystem = null;


	public GridIO(SRBFileSystem srbFileSystem, GridSession gridSession) throws Exception
		{
		this.srbFileSystem = srbFileSystem;
		this.gridSession = gridSession;
		}


/**
 *  removes the given path from the cache selected by hash
 *
 * @param  file  path to remove <br>
 * @param  hash  one of the cache selector constants <br>
 */
	public void remove(String file, int hash)
		{
		SRBFile srbFile = new SRBFile(srbFileSystem, file);
		// A selector that matches no case removes nothing.
		switch (hash)
			{
			case DIRECTORY_HASH:
				{
				if (directorySet.contains(srbFile))
					{
					if (DEBUG)
						{
						System.out.println("removing file from directory hash ::" + file);
						}
					directorySet.remove(srbFile);
					}
				}
				break;
			case FILE_HASH:
				{
				if(fileSet.contains(srbFile))
					{
					if (DEBUG)
						{
						System.out.println("removing file from file hash ::" + file);
						}
					fileSet.remove(srbFile);
					}
				}
				break;
			case FILE_SIZE_CACHE:
				{
				if (fileSizeTable.containsKey(srbFile))
					{
					if (DEBUG)
						{
						System.out.println("removing file size from file ::" + file);
						}
					fileSizeTable.remove(srbFile);
					}
				}
				break;
			case OWNER_CACHE:
				{
				if (ownerList.containsKey(srbFile))
					{
					if (DEBUG)
						{
						System.out.println("removing owner from file ::" + file);
						}
					ownerList.remove(srbFile);
					}
				}
				break;
			case LAST_MODIFIED_CACHE:
				{
				if (lastModifiedList.containsKey(srbFile))
					{
					if (DEBUG)
						{
						System.out.println("removing last modified from file ::" + file);
						}
					lastModifiedList.remove(srbFile);
					}
				}
				break;
			case LISTING_CACHE:
				{
				if (listingTable.containsKey(srbFile))
					{
					if (DEBUG)
						{
						System.out.println("removing listing from file ::" + file);
						}
					listingTable.remove(srbFile);
					}
				}
				break;
			}
		}




	/**
	 *  stores the given path, and for value caches the item, in the cache selected by hash
	 *
	 * @param  file  path to add <br>
	 * @param  hash  one of the cache selector constants <br>
	 * @param  item  String value, or Vector of names for the listing cache <br>
	 */
	public void add(String file, int hash, Object item)
		{
		SRBFile srbFile = new SRBFile(srbFileSystem, file);
		// A selector that matches no case leaves every cache unchanged.
		switch (hash)
			{
			case DIRECTORY_HASH:
				{
				directorySet.add(srbFile);
				}
				break;
			case FILE_HASH:
				{
				fileSet.add(srbFile);
				}
				break;
			case FILE_SIZE_CACHE:
				{

				// Value caches take a String, and any other type fails the cast.
				fileSizeTable.put(srbFile, (String)item);
				}
				break;
			case OWNER_CACHE:
				{
				ownerList.put(srbFile, (String)item);
				}
				break;
			case LAST_MODIFIED_CACHE:
				{
				lastModifiedList.put(srbFile, (String)item);
				}
				break;
			case LISTING_CACHE:
				{
				// The listing Vector is copied into a String array, so every element must be a
				// String.
				Vector v = (Vector) item;
				String[] tmpList = new String[ v.size() ];
				if(DEBUG)
					{
					System.out.println("-------- add LISTING CACHE -------");
					}
				for(int i = 0; i < v.size(); i++)
					{
					tmpList[i] = (String)v.get(i);
					if(DEBUG)
						{
						System.out.println(""+i+" "+tmpList[i]);
						}
					}
				if(DEBUG)
					{
					System.out.println("-------- add LISTING CACHE Done -------");
					}

				if(listingTable.containsKey(srbFile))
					{
					if (DEBUG)
						{
						System.out.println("removing file from file ::" + file);
						}
					listingTable.remove(srbFile);
					}
				listingTable.put(srbFile, tmpList);
				if(DEBUG)
					{
					System.out.println("adding listing for file ::" + file);
					}
				}
				break;
			}
		}

/**
 *  get user's home directory
 *
 * @return    a String representing the user's home directory
 */
	public String getHomeDirectory() throws NullPointerException
		{
		if(gridSession == null)
			{
			// Fails with a message rather than calling into a null session.
			throw new NullPointerException("Unable to retrieve home from GridSession.\nGridIO:getHomeDirectory");
			}
		return gridSession.getHome();
		}




/**
 * SRB list of files
 *
 * @param  file <br>
 * @return        <br>
 */
	public String[] Sls(String file) throws IOException
	{
		// if it is a file then return an error
		if (!isDirectory(file))
		{
			// Rejects files and also paths that do not exist, since isDirectory() reports both as
			// false.
			throw new IOException("The path provided is not a directory.  " + file);
		}

		String[] dirList = list(file);
		if (dirList == null)
		{
			return new String[0];
		}
		else
		{
			return dirList;
		}

	}


	/**
	 * file's length
	 *
	 * @param  file <br>
	 * @return       length of the selected file <br>
	 */
	public long length(String file) throws IOException
	{
		SRBFile srbFile = new SRBFile(this.srbFileSystem, file);

		// if the file's length is stored return that instead of querying the system
		if (this.fileSizeTable.containsKey(srbFile))
		{
			// A cached value that is not decimal text makes this throw NumberFormatException.
			return new Long((String) this.fileSizeTable.get(srbFile)).longValue();
		}

		// A directory's size is the sum of every size the catalog returns for it, and a file's
		// size comes from the file itself. Both stay cached until removed.
		long filesize = 0;
		// if it is a directory question the metadata catalogue about information on the
		// whole directory
		if (this.isDirectory(file))
		{

			// query the system for the size of the directory
			filesize = queryFileSize(srbFile);

			// save the file size in the table
			this.fileSizeTable.put(srbFile, new Long(filesize).toString());

		}
		else
		{

			filesize = srbFile.length();
			this.fileSizeTable.put(srbFile, "" + filesize);

		}
		return filesize;
	}

	/**
	 * query the grid fo file or directory sizes
	 *
	 * @param  srbFile <br>
	 * @return          file size <br>
	 */
	private long queryFileSize(SRBFile srbFile) throws IOException {

		try
		{
			// query the system
			String[] selectFieldNames = new String[]
				{
				"file name",
				"size"
				};
			MetaDataSelect selects[] = MetaDataSet.newSelection(selectFieldNames);
			MetaDataRecordList[] rl = srbFile.query(selects);

			long filesize = 0;
			// Results come in pages, and getMoreResults() returns the next page or null. Example:
			// pages summing to 100 and 50 give 150. A null first result gives 0.
			do
			{
				if (rl != null)
				{
					filesize = filesize + addUpFileSize(rl);
					rl = rl[0].getMoreResults();
				}
			}
			while (rl != null);

			return filesize;

		}
		catch (SRBException e)
		{
			System.out.println("type:" + e.getType());
			System.out.println("standard message:" + e.getStandardMessage());
			System.out.println("message:" + e.getMessage());
			// The SRB error type and messages are printed and then carried into the IOException
			// text.
			throw new IOException("type: " + e.getType() + " :standard message: " + e.getStandardMessage() + " :message: " + e.getMessage());
		}

	}

	/**
	 * part of length() function
	 *
	 * @param  rl <br>
	 * @return     <br>
	 */
	private long addUpFileSize(MetaDataRecordList[] rl)
	{
		long filesize = 0;

		if (rl == null)
		{
			return filesize;
		}

		for (int i = 0; i < rl.length; i++)
		{
			// Field 0 is "file name" and field 1 is "size", in the order of selectFieldNames.
			// Records without "size" at index 1 add nothing.
			if (rl[i].getFieldName(1).equals("size"))
			{
				filesize = filesize + new Long(rl[i].getStringValue((1))).longValue();
			}
		}

		return filesize;
	}

	/**
	 * file's last modified date in milliseconds
	 *
	 * @param  file <br>
	 * @return      file's last modified date in milliseconds <br>
	 */
	public long lastModified(String file) throws IOException {

		SRBFile srbFile = new SRBFile(this.srbFileSystem, file);

		// if it is in the table return it
		if (this.lastModifiedList.containsKey(srbFile))
		{
			// Times are cached as decimal strings of milliseconds.
			return new Long((String) this.lastModifiedList.get(srbFile)).longValue();
		}

		long lastModified = srbFile.lastModified();
		this.lastModifiedList.put(srbFile, "" + lastModified);

		return lastModified;
	}




	/**
	 * queries the grid or goes into it's cached memory to return the file/directory owner
	 *
	 * @param  file <br>
	 * @return      <br>
	 */
	public String owner(String file) throws IOException
	{
		SRBFile srbFile = new SRBFile(this.srbFileSystem, file);
		if (this.ownerList.containsKey(srbFile))
		{
			return (String) this.ownerList.get(srbFile);
		}

		String owner = null;
		if (isDirectory(file))
		{
			owner = queryDirOwner(file);
		}
		else
		{
			owner = queryFileOwner(file);
		}

		// The query methods also fill the owner cache. A null owner means no record carried the
		// owner field.
		if(owner == null)
		{
			throw new IOException("There are no owner for the file path provided.");
		}
		return owner;
	}


	/**
	 * get the name of the current file due to it's path
	 *
	 * @param  srbpath <br>
	 * @return         filename only <br>
	 */
	public String getName(String srbpath) throws IOException
	{
		if(srbpath == null)
		{
			throw new IOException("GridIO:getName: srbpath cannot be null.");
		}
		if(srbpath.equals(""))
		{
			throw new IOException("GridIO:getName: srbpath must contain a name.");
		}

		String[] tmp = srbpath.split("/");
		// split drops trailing empty strings, so "/home/a/" and "/home/a" both give "a", and
		// "/home/a/b.txt" gives "b.txt".
		return tmp[tmp.length - 1];
	}
	/**
	 *
	 *
	 * @param  srbpath <br>
	 * @return         the root path to the file <br>
	 */
	public String getParent(String srbpath) throws IOException
	{
		if(srbpath == null)
		{
			throw new IOException("GridIO:getParent: srbpath cannot be null.");
		}
		if(srbpath.equals(""))
		{
			throw new IOException("GridIO:getParent: srbpath must contain a path.");
		}

		String[] tmp = srbpath.split("/");
		// Rebuilds the path from all segments but the last. Example: "/home/a/b.txt" splits to "",
		// "home", "a", "b.txt", giving "/home/a/" and then "/home/a". "/home" gives "/", which is
		// kept. A name with no "/" gives an empty string.
		String parent = "";
		for (int i = 0; i < (tmp.length - 1); i++)
		{
			parent = parent + tmp[i] + "/";
		}
		// the root keeps its "/"
		if (parent.endsWith("/") && parent.length() > 1)
		{
			parent = parent.substring(0, (parent.length() - 1));
		}
		return parent;
	}

	/**
	 * @param  srbpath  <br>
	 * @return          true if the path is cached or exists according to the server
	 */
	public boolean exists(String srbpath) throws IOException
	{
		SRBFile srbFile = new SRBFile(this.srbFileSystem, srbpath);
		// A cached entry answers true without asking the server, so a deleted path keeps reporting
		// true until it is removed from each of these caches.
		if (this.listingTable.containsKey(srbFile))
		{
			return true;
		}
		if (this.directorySet.contains(srbFile))
		{
			return true;
		}
		if (this.fileSet.contains(srbFile))
		{
			return true;
		}

		return srbFile.exists();
	}


	/**
	 * @param  srbpath  <br>
	 * @return          isDirectory <br>
	 */
	public boolean isDirectory(String srbpath) throws IOException
	{
		SRBFile srbFile = new SRBFile(this.srbFileSystem, srbpath);
		if (this.directorySet.contains(srbFile))
		{
			return true;
		}
		else if (this.fileSet.contains(srbFile))
		{
			return false;
		}
		else
		{
			// Answers from the server are cached and never expire here. A later change of type is
			// seen only after remove() with DIRECTORY_HASH or FILE_HASH.
			if(srbFile.isDirectory())
			{
				this.directorySet.add(srbFile);
				return true;
			}
			else
			{
				// a path that does not exist yet is not cached: a directory may be made there
				if (srbFile.exists())
				{
					this.fileSet.add(srbFile);
				}
				return false;
			}
		}
	}


	/**
	 * @param  srbpath  <br>
	 * @return          isFile <br>
	 */
	public boolean isFile(String srbpath) throws IOException
	{
		// Also true for a path that does not exist, since only a directory makes isDirectory()
		// true.
		return !isDirectory(srbpath);
	}


	/**
	 *  adds a new path to its parent's cached listing and drops the parent's cached size
	 *
	 * @param  srbpath path to current dir <br>
	 */
	public void add2hash(String srbpath) throws IOException
	{
		// Call this after the path has been created. isDirectory() looks it up on the server and
		// caches its type, and a path that does not exist yet is treated as a file.
		boolean isdir = this.isDirectory(srbpath);
		SRBFile parentSRBFile = new SRBFile(this.srbFileSystem, this.getParent(srbpath));

		// Only a parent whose listing is already cached is patched; if none is cached, nothing is
		// stored for it.
		if (this.listingTable.containsKey(parentSRBFile))
		{
			String[] dirList = (String[]) this.listingTable.get(parentSRBFile);

			// directories go first, files last
			int c = 0;
			// The new array is one longer than the cached listing. Directories go in front and
			// files at the end, matching list(), which returns subdirectories before files.
			// Example: cached {"d1", "f1"} plus new directory "d2" gives {"d2", "d1", "f1"}, and
			// plus new file "f2" gives {"d1", "f1", "f2"}.
			String tmpList[] = new String[dirList.length + 1];
			if ( isdir )
			{
				tmpList[c]=this.getName(srbpath);
				c++;
			}
			for ( int i=0; i<dirList.length; i++)
			{
				tmpList[c] = dirList[i];
				c++;
			}
			if ( !isdir )
			{
				tmpList[c]=this.getName(srbpath);
			}
			this.listingTable.put(parentSRBFile, tmpList);
		}


		// and must remove the directory cache
		if (this.fileSizeTable.containsKey(parentSRBFile))
		{
			// The parent's cached size is out of date once an entry is added, so the next length()
			// on it queries again.
			this.fileSizeTable.remove(parentSRBFile);
		}
	}



	/*
	**
	**	QUERY METHODS
	**
	*/

	/**
	 * metadata catalog reference the owner of a directory
	 *
	 * @param  srbpath <br>
	 * @return          <br>
	 */
	private String queryDirOwner(String srbpath) throws IOException
	{
		SRBFile srbFile = new SRBFile(this.srbFileSystem, srbpath);
		String[] selectFieldNames = new String[]{"directory name", "collection owner name"};
		String owner = null;

		MetaDataSelect selects[] = MetaDataSet.newSelection(selectFieldNames);
		MetaDataRecordList[] rl = srbFile.query(selects);
		do
			{
			if (rl != null)
				{
				// Each matching record overwrites the previous one, so the last match on the last
				// page wins.
				for (int i = 0; i < rl.length; i++)
					{
					if (rl[i].getFieldName(1).equals("collection owner name"))
						{
						 owner = rl[i].getStringValue((1));
						 this.ownerList.put(srbFile, owner);
						}
					}
				rl = rl[0].getMoreResults();
				}
			}
		while (rl != null);

		return owner;
	}


	/**
	 * metadata catalog reference the owner of a file
	 *
	 * @param  srbpath <br>
	 * @return          <br>
	 */
	private String queryFileOwner(String srbpath) throws IOException
	{

		SRBFile srbFile = new SRBFile(this.srbFileSystem, srbpath);
		String[] selectFieldNames = new String[]{"file name", "owner"};
		String owner = null;

		MetaDataSelect selects[] = MetaDataSet.newSelection(selectFieldNames);
		MetaDataRecordList[] rl = srbFile.query(selects);
		do
			{
			if (rl != null)
				{
				for (int i = 0; i < rl.length; i++)
					{
					if (rl[i].getFieldName(1).equals("owner"))
						{
						owner = rl[i].getStringValue((1));
						this.ownerList.put(srbFile, owner);
						}
					}
				rl = rl[0].getMoreResults();
				}
			}
		while (rl != null);
		return owner;
	}


	/**
	 *
	 *
	 * @param  srbpath <br>
	 * @return          <br>
	 */
	private long queryFileDate(String srbpath) throws IOException, ParseException
	{

		SRBFile srbFile = new SRBFile(this.srbFileSystem, srbpath);
		String[] selectFieldNames = new String[]{"file name", "file last access timestamp"};
		String accessDate = null;


		MetaDataSelect selects[] = MetaDataSet.newSelection(selectFieldNames);
		MetaDataRecordList[] rl = srbFile.query(selects);
		do
			{
			if (rl != null)
				{
				for (int i = 0; i < rl.length; i++)
					{
					if (rl[i].getFieldName(1).equals("file last access timestamp"))
						{
						 accessDate = rl[i].getStringValue((1));
						 this.lastModifiedList.put(srbFile, new Long(this.parseDate(accessDate)).toString());
						}
					}
				rl = rl[0].getMoreResults();
				}
			}
		while (rl != null);



         return parseDate(accessDate);
     }


	private long queryDirectoryDate(String srbpath) throws IOException, ParseException
	{

		SRBFile srbFile = new SRBFile(this.srbFileSystem, srbpath);
		String[] selectFieldNames = new String[]{"file name", "collection creation timestamp"};
		String accessDate = null;


		MetaDataSelect selects[] = MetaDataSet.newSelection(selectFieldNames);
		MetaDataRecordList[] rl = srbFile.query(selects);
		do
			{
			if (rl != null)
				{
				for (int i = 0; i < rl.length; i++)
					{
					if (rl[i].getFieldName(1).equals("collection creation timestamp"))
						{
						 accessDate = rl[i].getStringValue((1));
						 this.lastModifiedList.put(srbFile, new Long(this.parseDate(accessDate)).toString());
						}
					}
				rl = rl[0].getMoreResults();
				}
			}
		while (rl != null);



		return parseDate(accessDate);
	}


	/**
	 * list files and directories, caching their type, owner and file sizes
	 *
	 * @param  srbpath <br>
	 * @return          <br>
	 */
	private String[] list(String srbpath) throws IOException
	{
		SRBFile srbFile = new SRBFile(this.srbFileSystem, srbpath);
		GeneralFileSystem fileSystem = srbFile.getFileSystem();

		// this vector will store the names of the files
		Vector name = new Vector();

		MetaDataCondition conditions[] = new MetaDataCondition[1];
		String[] fieldNames1 = new String[]
			{
			"file name",
			"size",
			"owner",
			"file last access timestamp"};
		MetaDataSelect[] fileSelects = MetaDataSet.newSelection(fieldNames1);

		// query for the subdirectories
		String[] fieldNames2 = new String[]
			{
			"directory name",
			"collection owner name",
			"collection creation timestamp"};
		MetaDataSelect[] directorySelects = MetaDataSet.newSelection(fieldNames2);

		// find all of the subdirectories of this current directory
		conditions[0] = MetaDataSet.newCondition("parent directory name", MetaDataCondition.EQUAL, srbpath);
		// First pass finds subdirectories by parent directory name. Their names come back as full
		// paths, so getName() reduces each to its last segment.
		MetaDataRecordList rl[] = (SRBMetaDataRecordList[]) fileSystem.query(conditions, directorySelects);
		do
			{

			if (rl != null)
				{
				for (int i = 0; i < rl.length; i++)
					{
					String dirname = null;
					String fileOwner = null;
					String accessDate = null;
					// get all of the directory names from the record list
					for (int ii = 0; ii < (rl[i]).getFieldCount(); ii++)
						{

						// Fields are matched by name, not by position.
						if (rl[i].getFieldName(ii).equals("directory name"))
							{
							dirname = rl[i].getStringValue(ii);
							}
						else if (rl[i].getFieldName(ii).equals("collection owner name"))
							{
							fileOwner = rl[i].getStringValue(ii);
							}
						else if
							(rl[i].getFieldName(ii).equals("collection creation timestamp"))
							{
							accessDate = rl[i].getStringValue(ii);
							}

						}


					// do not display the srbpath directory itself

					if (!dirname.equals(srbpath + "/"))
						{
						// create a new GeneralFile
						GeneralFile subFile = FileFactory.newFile(fileSystem, dirname);
						// make a name for it based upon the directory name
						String newdirname = getName(dirname);
						// add to Vector
						name.addElement(newdirname);
						// add the file to the directory table
						directorySet.add(subFile);
						// add the owner name to the owner hashtable
						ownerList.put(subFile, fileOwner);
						}
					}
				rl = rl[0].getMoreResults();
				}
			}
		while (rl != null);

		conditions[0] = MetaDataSet.newCondition("directory name", MetaDataCondition.EQUAL, srbpath);
		// Second pass finds files whose directory name equals srbpath. File names come back bare,
		// so each key is built from srbpath and the name. Running after the directory pass puts
		// subdirectories before files in the result.
		MetaDataRecordList rl1[] = (SRBMetaDataRecordList[]) fileSystem.query(conditions, fileSelects);
		do
			{

			if (rl1 != null)
				{

				for (int i = 0; i < rl1.length; i++)
					{
					String filename = null;
					String fileSize = null;
					String fileOwner = null;
					String accessDate = null;

					// get all of the filenames from the record list
					for (int ii = 0; ii < rl1[i].getFieldCount(); ii++)
						{
						if (rl1[i].getFieldName(ii).equals("file name"))
							{
							filename = rl1[i].getStringValue(ii);
							}
						else if (rl1[i].getFieldName(ii).equals("size"))
							{
							fileSize = rl1[i].getStringValue(ii);
							}
						else if (rl1[i].getFieldName(ii).equals("owner"))
							{
							fileOwner = rl1[i].getStringValue(ii);
							}
						else if (rl1[i].getFieldName(ii).equals("file last access timestamp"))
							{
							accessDate = rl1[i].getStringValue(ii);
							}
						}
					// create a new GeneralFile
					GeneralFile subFile = FileFactory.newFile(fileSystem, srbpath, filename);
					// add the filename to the vector for later use
					name.addElement(filename);
					// add the file to the file table
					fileSet.add(subFile);
					// add the owner
					ownerList.put(subFile, fileOwner);
					// add the file size to the hashtable
					fileSizeTable.put(subFile, fileSize);
					}
				rl1 = rl1[0].getMoreResults();
				}
			}
		while (rl1 != null);

		String newlist[] = new String[name.size()];
		for (int i = 0; i < name.size(); i++)
			{
			// add to array from Vector
			newlist[i] = (String) name.elementAt(i);
			}

		return newlist;
    }


	private long parseDate(String queriedDate) throws ParseException
	{
		DateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd hh:ss:mm.SSS");
		Date date = dateFormat.parse(queriedDate);

		return date.getTime();
    }


}
