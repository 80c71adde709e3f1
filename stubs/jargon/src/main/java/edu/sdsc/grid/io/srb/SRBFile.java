// Stand-in for the SRB Jargon client API, written from 002_grid's callers: a data file or collection of the SRB zone,
// kept as a file or folder under the zone's local root; equal by file system and path.
package edu.sdsc.grid.io.srb;

import edu.sdsc.grid.io.GeneralFile;
import edu.sdsc.grid.io.GeneralFileSystem;
import edu.sdsc.grid.io.MetaDataCondition;
import edu.sdsc.grid.io.MetaDataRecordList;
import edu.sdsc.grid.io.MetaDataSelect;
import edu.sdsc.grid.io.MetaDataTable;

import java.io.File;
import java.io.IOException;

public class SRBFile extends GeneralFile
	{
	// access codes and the constraint each one stores; "n" takes the user's access away
	private static final String[][] PERMISSIONS = {{"rw", "all"}, {"r", "read"}, {"w", "write"}, {"t", "annotate"}, {"n", null}};

	private SRBFileSystem fileSystem;
	private String path;

	public SRBFile(SRBFileSystem fileSystem, String path)
		{
		this.fileSystem = fileSystem;
		// one form per path: "//" collapsed, no trailing "/"
		path = ("/" + path).replaceAll("/+", "/");
		this.path = (path.length() > 1 && path.endsWith("/")) ? path.substring(0, path.length() - 1) : path;
		}

	String getPath()
		{
		return this.path;
		}

	File getLocalFile()
		{
		return new File(this.fileSystem.getRoot(), this.path);
		}

	public GeneralFileSystem getFileSystem()
		{
		return this.fileSystem;
		}

	public boolean exists()
		{
		return getLocalFile().exists();
		}

	public boolean isDirectory()
		{
		return getLocalFile().isDirectory();
		}

	public long length()
		{
		return getLocalFile().length();
		}

	public long lastModified()
		{
		return getLocalFile().lastModified();
		}

	/**
	 *  the catalogue's records about this file or collection, fields in the order selected;
	 *  a collection asked for data file fields (size, owner, access timestamp) answers for every data file below it
	 *
	 * @return  the records, or null when there are none
	 */
	public MetaDataRecordList[] query(MetaDataSelect[] selects) throws IOException
		{
		if (!exists())
			{
			throw new SRBException(SRBException.NO_SUCH_OBJECT, this.path);
			}
		String[] fields = new String[selects.length];
		boolean dataFileFields = false;
		for (int i = 0; i < selects.length; i++)
			{
			fields[i] = selects[i].getFieldName();
			dataFileFields |= fields[i].equals("size") || fields[i].equals("owner") || fields[i].equals("file last access timestamp");
			}
		boolean belowCollection = isDirectory() && dataFileFields;
		return this.fileSystem.records(belowCollection ? this.fileSystem.entries(this) : new SRBFile[] {this},
			!belowCollection && isDirectory(), new MetaDataCondition[0], fields);
		}

	/**
	 *  stores the table rows (name, value) as this object's user defined metadata, replacing a value of the same name
	 */
	public void modifyMetaData(MetaDataRecordList rl) throws IOException
		{
		if (!exists())
			{
			throw new SRBException(SRBException.NO_SUCH_OBJECT, this.path);
			}
		for (int i = 0; i < rl.getFieldCount(); i++)
			{
			if (!rl.getFieldName(i).equals(isDirectory() ? SRBFileSystem.DEFINABLE_DIRECTORIES : SRBFileSystem.DEFINABLE_FILES))
				{
				throw new SRBException(SRBException.UNKNOWN_FIELD, rl.getFieldName(i) + " on " + this.path);
				}
			MetaDataTable table = rl.getTableValue(i);
			for (int k = 0; table != null && k < table.getRowCount(); k++)
				{
				this.fileSystem.store("meta|" + this.path + "|" + table.getStringValue(k, 0), table.getStringValue(k, 1));
				}
			}
		}

	public void changePermissions(String permission, String userName, String domain) throws IOException
		{
		if (!exists())
			{
			throw new SRBException(SRBException.NO_SUCH_OBJECT, this.path);
			}
		for (int i = 0; i < PERMISSIONS.length; i++)
			{
			if (PERMISSIONS[i][0].equals(permission))
				{
				this.fileSystem.store("acl|" + this.path + "|" + userName + "|" + domain, PERMISSIONS[i][1]);
				return;
				}
			}
		throw new SRBException(SRBException.UNKNOWN_PERMISSION, permission);
		}

	public boolean equals(Object o)
		{
		return (o instanceof SRBFile) && ((SRBFile) o).fileSystem == this.fileSystem && ((SRBFile) o).path.equals(this.path);
		}

	public int hashCode()
		{
		return this.path.hashCode();
		}

	public String toString()
		{
		return this.path;
		}
	}
