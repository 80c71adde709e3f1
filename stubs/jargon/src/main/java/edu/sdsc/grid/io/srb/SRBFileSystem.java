// Stand-in for the SRB Jargon client API, written from 002_grid's callers: the SRB zone as a local folder, its root from the
// setting srb.zone.root (default srb-zone under java.io.tmpdir), and its catalogue (owners, user defined metadata, access
// lists) in one properties file beside that folder. It serves accounts on this machine only (host localhost).
package edu.sdsc.grid.io.srb;

import edu.sdsc.grid.io.GeneralFileSystem;
import edu.sdsc.grid.io.MetaDataCondition;
import edu.sdsc.grid.io.MetaDataRecordList;
import edu.sdsc.grid.io.MetaDataSelect;
import edu.sdsc.grid.io.MetaDataTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

public class SRBFileSystem extends GeneralFileSystem
	{
	static final String DEFINABLE_FILES = "definable metadata for files";
	static final String DEFINABLE_DIRECTORIES = "definable metadata for directories";
	// a query naming one of these answers about collections, else about data files
	private static final List<String> COLLECTION_FIELDS = Arrays.asList("parent directory name", "collection owner name",
		"collection creation timestamp", DEFINABLE_DIRECTORIES, "access directory name", "directory access constraint");
	// a query naming one of these gives one record per access list entry
	private static final List<String> ACCESS_FIELDS = Arrays.asList("user name", "user domain", "access constraint",
		"access directory name", "directory access constraint");
	// a query answers this many rows a page at most, a row being a record or one row of a record's metadata table
	private static final int ROWS_PER_PAGE = 300;

	private SRBAccount account;
	private File root;
	private File catalogueFile;

	public SRBFileSystem(SRBAccount account) throws IOException
		{
		// Any host but localhost fails here with NO_CONNECTION, before a folder or catalogue is
		// touched. The Jargon client would instead open a connection to that host's SRB server.
		if (!"localhost".equals(account.getHost()))
			{
			throw new SRBException(SRBException.NO_CONNECTION, account.getHost());
			}
		this.account = account;
		this.root = new File(System.getProperty("srb.zone.root", new File(System.getProperty("java.io.tmpdir"), "srb-zone").getPath())).getAbsoluteFile();
		this.catalogueFile = new File(this.root.getParentFile(), this.root.getName() + "-mcat.properties");
		// the home collection belongs to its account, and so does all below it unless recorded otherwise
		SRBFile home = new SRBFile(this, account.getHomeDirectory());
		home.getLocalFile().mkdirs();
		if (catalogue().getProperty("owner|" + home.getPath()) == null)
			{
			store("owner|" + home.getPath(), account.getUserName());
			}
		}

	File getRoot()
		{
		return this.root;
		}

	/**
	 *  catalogue query over the zone; records about data files lead with "file name" and "directory name",
	 *  records about collections with "directory name", then the other selected fields
	 *
	 * @return  the records, or null when there are none
	 */
	public MetaDataRecordList[] query(MetaDataCondition[] conditions, MetaDataSelect[] selects) throws IOException
		{
		boolean collections = false;
		for (int i = 0; i < conditions.length; i++)
			{
			collections |= COLLECTION_FIELDS.contains(conditions[i].getFieldName());
			}
		Vector<String> fields = new Vector<String>();
		for (int i = 0; i < selects.length; i++)
			{
			collections |= COLLECTION_FIELDS.contains(selects[i].getFieldName());
			}
		if (!collections)
			{
			fields.add("file name");
			}
		fields.add("directory name");
		for (int i = 0; i < selects.length; i++)
			{
			if (!fields.contains(selects[i].getFieldName()))
				{
				fields.add(selects[i].getFieldName());
				}
			}
		return records(entries(new SRBFile(this, "/")), collections, conditions, fields.toArray(new String[fields.size()]));
		}

	/**
	 *  every data file and collection below the given collection, depth first, by name
	 */
	SRBFile[] entries(SRBFile collection)
		{
		Vector<SRBFile> entries = new Vector<SRBFile>();
		String[] names = collection.getLocalFile().list();
		if (names != null)
			{
			Arrays.sort(names);
			for (int i = 0; i < names.length; i++)
				{
				SRBFile entry = new SRBFile(this, collection.getPath() + "/" + names[i]);
				entries.add(entry);
				entries.addAll(Arrays.asList(entries(entry)));
				}
			}
		return entries.toArray(new SRBFile[entries.size()]);
		}

	/**
	 *  the records of those entries (collections or else data files) that meet every condition, with the given fields
	 */
	MetaDataRecordList[] records(SRBFile[] entries, boolean collections, MetaDataCondition[] conditions, String[] fields) throws IOException
		{
		Properties catalogue = catalogue();
		boolean perAccessEntry = false;
		for (int i = 0; i < fields.length; i++)
			{
			perAccessEntry |= ACCESS_FIELDS.contains(fields[i]);
			}
		for (int i = 0; i < conditions.length; i++)
			{
			perAccessEntry |= ACCESS_FIELDS.contains(conditions[i].getFieldName());
			}
		Vector<SRBMetaDataRecordList> records = new Vector<SRBMetaDataRecordList>();
		for (int e = 0; e < entries.length; e++)
			{
			if (entries[e].isDirectory() != collections)
				{
				continue;
				}
			String[][] accessList = perAccessEntry ? accessList(catalogue, entries[e].getPath()) : new String[][] {null};
			for (int a = 0; a < accessList.length; a++)
				{
				boolean meets = true;
				for (int i = 0; i < conditions.length && meets; i++)
					{
					String field = conditions[i].getFieldName();
					Object value = value(catalogue, entries[e], accessList[a], field);
					if (conditions[i].getTableValue() != null)
						{
						meets = conditions[i].getTableValue().matches((MetaDataTable) value);
						}
					else
						{
						String operand = conditions[i].getStringValue();
						meets = MetaDataCondition.test((String) value, conditions[i].getOperator(),
							field.endsWith("directory name") ? new SRBFile(this, operand).getPath() : operand);
						}
					}
				if (meets)
					{
					Object[] values = new Object[fields.length];
					for (int i = 0; i < fields.length; i++)
						{
						values[i] = value(catalogue, entries[e], accessList[a], fields[i]);
						}
					records.add(new SRBMetaDataRecordList(fields, values));
					}
				}
			}
		return records.isEmpty() ? null : pages(records, fields);
		}

	/**
	 *  the first page of the records, each page linked to the next; a metadata table that does not fit
	 *  goes on in a record of the same fields on the next page
	 */
	private MetaDataRecordList[] pages(Vector<SRBMetaDataRecordList> records, String[] fields)
		{
		Vector<Vector<SRBMetaDataRecordList>> pages = new Vector<Vector<SRBMetaDataRecordList>>();
		pages.add(new Vector<SRBMetaDataRecordList>());
		int rows = 0;
		for (SRBMetaDataRecordList record : records)
			{
			Object[] values = new Object[fields.length];
			MetaDataTable table = null;
			for (int i = 0; i < fields.length; i++)
				{
				values[i] = record.getTableValue(i) != null ? record.getTableValue(i) : record.getStringValue(i);
				table = (record.getTableValue(i) != null && record.getTableValue(i).getRowCount() > 0) ? record.getTableValue(i) : table;
				}
			int count = (table == null) ? 1 : table.getRowCount();
			for (int from = 0; from < count; )
				{
				if (rows == ROWS_PER_PAGE)
					{
					pages.add(new Vector<SRBMetaDataRecordList>());
					rows = 0;
					}
				int to = Math.min(count, from + ROWS_PER_PAGE - rows);
				for (int i = 0; table != null && i < fields.length; i++)
					{
					values[i] = (values[i] instanceof MetaDataTable) ? part(table, from, to) : values[i];
					}
				pages.lastElement().add(new SRBMetaDataRecordList(fields, values.clone()));
				rows += to - from;
				from = to;
				}
			}
		for (int p = 1; p < pages.size(); p++)
			{
			for (SRBMetaDataRecordList record : pages.get(p - 1))
				{
				record.morePages = pages.get(p).toArray(new SRBMetaDataRecordList[pages.get(p).size()]);
				}
			}
		return pages.firstElement().toArray(new SRBMetaDataRecordList[pages.firstElement().size()]);
		}

	// the rows from, up to to, of a metadata table
	private MetaDataTable part(MetaDataTable table, int from, int to)
		{
		String[][] values = new String[to - from][];
		for (int k = 0; k < values.length; k++)
			{
			values[k] = new String[] {table.getStringValue(from + k, 0), table.getStringValue(from + k, 1)};
			}
		return new MetaDataTable(new int[values.length], values);
		}

	/**
	 *  the value of a catalogue field for a data file or collection, and for one entry (user, domain, constraint) of its access list
	 */
	private Object value(Properties catalogue, SRBFile entry, String[] access, String field) throws IOException
		{
		boolean isCollection = entry.isDirectory();
		String path = entry.getPath();
		String collection = isCollection ? path : parent(path);
		if (field.equals("file name"))
			{
			return isCollection ? null : path.substring(path.lastIndexOf('/') + 1);
			}
		if (field.equals("directory name") || field.equals("access directory name"))
			{
			return collection;
			}
		if (field.equals("parent directory name"))
			{
			return parent(collection);
			}
		if (field.equals("size"))
			{
			return "" + entry.length();
			}
		if (field.equals("owner") || field.equals("collection owner name"))
			{
			return owner(catalogue, field.equals("owner") ? path : collection);
			}
		if (field.equals("file last access timestamp"))
			{
			return timestamp(entry.lastModified());
			}
		if (field.equals("collection creation timestamp"))
			{
			return timestamp(Files.readAttributes(new SRBFile(this, collection).getLocalFile().toPath(), BasicFileAttributes.class).creationTime().toMillis());
			}
		if (field.equals(DEFINABLE_FILES) || field.equals(DEFINABLE_DIRECTORIES))
			{
			return (isCollection == field.equals(DEFINABLE_DIRECTORIES)) ? metadata(catalogue, path) : null;
			}
		if (field.equals("user name"))
			{
			return access[0];
			}
		if (field.equals("user domain"))
			{
			return access[1];
			}
		if (field.equals("access constraint") || field.equals("directory access constraint"))
			{
			return access[2];
			}
		throw new SRBException(SRBException.UNKNOWN_FIELD, field);
		}

	private String parent(String path)
		{
		return path.lastIndexOf('/') > 0 ? path.substring(0, path.lastIndexOf('/')) : "/";
		}

	// the recorded owner of the path or of the nearest collection above it, else this account's user
	private String owner(Properties catalogue, String path)
		{
		for (String p = path; ; p = parent(p))
			{
			if (catalogue.getProperty("owner|" + p) != null)
				{
				return catalogue.getProperty("owner|" + p);
				}
			if (p.equals("/"))
				{
				return this.account.getUserName();
				}
			}
		}

	private String timestamp(long time)
		{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(time);
		}

	// the user defined metadata of the path, by name, or null when it has none
	private MetaDataTable metadata(Properties catalogue, String path)
		{
		TreeMap<String, String> rows = new TreeMap<String, String>();
		String prefix = "meta|" + path + "|";
		for (String key : catalogue.stringPropertyNames())
			{
			if (key.startsWith(prefix))
				{
				rows.put(key.substring(prefix.length()), catalogue.getProperty(key));
				}
			}
		if (rows.isEmpty())
			{
			return null;
			}
		String[][] values = new String[rows.size()][];
		int i = 0;
		for (String name : rows.keySet())
			{
			values[i++] = new String[] {name, rows.get(name)};
			}
		return new MetaDataTable(new int[values.length], values);
		}

	// the access list of the path: user, domain, constraint
	private String[][] accessList(Properties catalogue, String path)
		{
		Vector<String[]> entries = new Vector<String[]>();
		String prefix = "acl|" + path + "|";
		for (String key : new TreeSet<String>(catalogue.stringPropertyNames()))
			{
			if (key.startsWith(prefix))
				{
				String[] userDomain = key.substring(prefix.length()).split("\\|");
				entries.add(new String[] {userDomain[0], userDomain[1], catalogue.getProperty(key)});
				}
			}
		return entries.toArray(new String[entries.size()][]);
		}

	private Properties catalogue() throws IOException
		{
		synchronized (SRBFileSystem.class)
			{
			Properties catalogue = new Properties();
			if (this.catalogueFile.exists())
				{
				InputStream in = new FileInputStream(this.catalogueFile);
				try
					{
					catalogue.load(in);
					}
				finally
					{
					in.close();
					}
				}
			return catalogue;
			}
		}

	// sets a catalogue entry, or removes it for a null value
	void store(String key, String value) throws IOException
		{
		synchronized (SRBFileSystem.class)
			{
			Properties catalogue = catalogue();
			if (value == null)
				{
				catalogue.remove(key);
				}
			else
				{
				catalogue.setProperty(key, value);
				}
			OutputStream out = new FileOutputStream(this.catalogueFile);
			try
				{
				catalogue.store(out, "SRB zone catalogue of " + this.root);
				}
			finally
				{
				out.close();
				}
			}
		}
	}
