/*
 * Runs the grid library's main jobs end to end and prints their results: a cached listing of a
 * collection, the background listing of the home, file and recursive permissions, and user-defined
 * metadata written, read and queried. It connects one SRB account, wraps its file system in a
 * GridIO with a GridSession, and hands both to the permission and metadata classes. The first
 * plain file found in the listing is the target of the later file steps; with none, the run stops
 * after the listing.
 */
package edu.ucsd.ncmir.grid;

import edu.sdsc.grid.io.FileFactory;
import edu.sdsc.grid.io.srb.SRBAccount;
import edu.sdsc.grid.io.srb.SRBFileSystem;
import edu.ucsd.ncmir.grid.io.GridIO;
import edu.ucsd.ncmir.grid.metadata.QueryMetaData;
import edu.ucsd.ncmir.grid.metadata.RetrieveMetaData;
import edu.ucsd.ncmir.grid.metadata.UpdateMetaData;
import edu.ucsd.ncmir.grid.permission.Permission;
import edu.ucsd.ncmir.grid.thread.DirectoryListThread;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

/**
 *  the library's jobs on the SRB stand-in (stubs/jargon), on a collection of jdoe's home (first argument, default the home)
 */
public class GridExample
	{
	public static void main(String[] args) throws Exception
		{
		SRBAccount account = new SRBAccount("localhost", 5825, "jdoe", "", "/home/jdoe.demo-domain", "demo-domain", "demo-domain-nas");
		SRBFileSystem srbFileSystem = (SRBFileSystem) FileFactory.newFileSystem(account);
		final GridIO gridio = new GridIO(srbFileSystem, new GridSession(account));
		// Takes the first argument or the home, with one trailing slash removed: /home/x/ becomes
		// /home/x, so the paths built below have a single slash.
		String collection = (args.length > 0 ? args[0] : gridio.getHomeDirectory()).replaceAll("/$", "");

		// listing, cached with sizes, owners and dates
		String file = null;
		String[] names = gridio.Sls(collection);
		for (int i = 0; i < names.length; i++)
			{
			String path = collection + "/" + names[i];
			System.out.println((gridio.isDirectory(path) ? "d " : "- ") + path + "\t" + gridio.length(path) + " bytes\t"
				+ gridio.owner(path) + "\t" + new Date(gridio.lastModified(path)));
			// Keeps the first plain file met; later entries leave it unchanged.
			file = (file == null && gridio.isFile(path)) ? path : file;
			}
		if (file == null)
			{
			System.out.println("No data file in " + collection + ": put one there.");
			return;
			}

		// the background listing of the home, until it turns to /telescience/home
		final CountDownLatch homeDone = new CountDownLatch(1);
		// The listing thread gets a GridService that forwards to gridio and prints each path it
		// lists; gridio is final so the anonymous class can use it.
		new DirectoryListThread(new GridService()
			{
			public String getHomeDirectory()
				{
				return gridio.getHomeDirectory();
				}

			public boolean isDirectory(String path) throws IOException
				{
				boolean isDirectory = gridio.isDirectory(path);
				// Counts down only after the real answer is taken, so main, waiting at await,
				// resumes once this path has been queried.
				if (path.equals("/telescience/home"))
					{
					homeDone.countDown();
					}
				return isDirectory;
				}

			public String[] Sls(String path) throws IOException
				{
				System.out.println("pre-listed " + path);
				return gridio.Sls(path);
				}
			});
		homeDone.await();

		// permissions, on one file and then on the whole collection
		Permission permission = new Permission(srbFileSystem, gridio);
		// Grants read on the file to one user of the domain. The recursive grant that follows is
		// made on the collection, and the file is printed again afterwards to show whether it
		// reached the file.
		permission.setPermission(file, "guest", "demo-domain", "r");
		System.out.println("permissions of " + file + ": " + permission.getPermission(file));
		permission.setPermission(collection, "lab", "demo-domain", "w", true);
		System.out.println("permissions of " + collection + ": " + permission.getPermission(collection));
		System.out.println("permissions of " + file + ": " + permission.getPermission(file));

		// user defined metadata: write, read back, query
		new UpdateMetaData(srbFileSystem).updateFile(file, "stage = example");
		// Metadata is given as name = value text. The queries below take the same form, optionally
		// in parentheses, and also like with a % wildcard.
		new UpdateMetaData(srbFileSystem).updateDirectory(collection, "project = example");
		RetrieveMetaData retrieve = new RetrieveMetaData(srbFileSystem);
		System.out.println("metadata of " + file + ": " + retrieve.retrieve(file));
		System.out.println("metadata of " + collection + ": " + retrieve.retrieve(collection));
		QueryMetaData query = new QueryMetaData(srbFileSystem);
		System.out.println("stage = example: " + Arrays.asList(query.query("stage = example")));
		System.out.println("(project like exam%): " + Arrays.asList(query.query("(project like exam%)")));
		// A value nobody carries prints an empty list.
		System.out.println("stage = nobody: " + Arrays.asList(query.query("stage = nobody")));
		}
	}
