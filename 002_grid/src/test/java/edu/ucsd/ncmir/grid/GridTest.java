/*
 * Tests GridIO listing, sizes and ownership, the background directory walk, permissions and
 * user-defined metadata against a zone kept in a temporary folder. Before each test the zone root
 * property points at a fresh folder, a file system and a GridIO are opened for the account, and
 * the three files are written straight to disk below the zone path of CELLS. Tests then change
 * files on disk or through the library and check what GridIO, Permission, RetrieveMetaData,
 * QueryMetaData and Tokenize report.
 */
package edu.ucsd.ncmir.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.sdsc.grid.io.srb.SRBAccount;
import edu.sdsc.grid.io.srb.SRBFileSystem;
import edu.ucsd.ncmir.grid.io.GridIO;
import edu.ucsd.ncmir.grid.metadata.QueryMetaData;
import edu.ucsd.ncmir.grid.metadata.RetrieveMetaData;
import edu.ucsd.ncmir.grid.metadata.Tokenize;
import edu.ucsd.ncmir.grid.metadata.UpdateMetaData;
import edu.ucsd.ncmir.grid.permission.Permission;
import edu.ucsd.ncmir.grid.thread.DirectoryListThread;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 *  the jobs of the grid library on the SRB stand-in, in a zone of its own: jdoe's home holds
 *  cells/a.txt (3 bytes), cells/b.txt (5 bytes) and cells/sub/c.txt (2 bytes)
 */
public class GridTest
	{
	private static final String CELLS = "/home/jdoe.demo-domain/cells";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private SRBFileSystem srbFileSystem;
	private GridIO gridio;

	@Before
	public void openZone() throws Exception
		{
		// Set before the file system is built. Each test's zone lives in its own TemporaryFolder,
		// so nothing written by one test is seen by the next.
		System.setProperty("srb.zone.root", new File(this.folder.getRoot(), "zone").getPath());
		SRBAccount account = new SRBAccount("localhost", 5825, "jdoe", "", "/home/jdoe.demo-domain", "demo-domain", "demo-domain-nas");
		this.srbFileSystem = new SRBFileSystem(account);
		this.gridio = new GridIO(this.srbFileSystem, new GridSession(account));
		write("a.txt", "abc");
		write("b.txt", "defgh");
		write("sub/c.txt", "ij");
		}

	/**
	 * Writes text to the local file for a path below CELLS, which is the zone folder followed by
	 * that path, creating missing parent folders; returns the file.
	 */
	private File write(String path, String text) throws IOException
		{
		File file = new File(this.folder.getRoot(), "zone" + CELLS + "/" + path);
		file.getParentFile().mkdirs();
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return file;
		}

	@Test
	public void listingNamesCollectionsFirstAndCachesTypeSizeAndOwner() throws Exception
		{
		// Collections come before files in the listing: sub, then a.txt and b.txt.
		assertEquals(Arrays.asList("sub", "a.txt", "b.txt"), Arrays.asList(this.gridio.Sls(CELLS)));
		// Deletes b.txt on disk after the listing. The answers that follow still hold, so they
		// come from what the listing cached, not from the disk.
		new File(this.folder.getRoot(), "zone" + CELLS + "/b.txt").delete();
		assertTrue(this.gridio.exists(CELLS + "/b.txt"));
		assertTrue(this.gridio.isFile(CELLS + "/b.txt"));
		assertEquals(5, this.gridio.length(CELLS + "/b.txt"));
		assertEquals("jdoe", this.gridio.owner(CELLS + "/b.txt"));
		}

	@Test
	public void lengthOfACollectionIsTheSizeOfAllFilesBelowIt() throws Exception
		{
		// A collection's length sums every file below it: 3 + 5 + 2 = 10 for cells, and 2 for sub.
		assertEquals(10, this.gridio.length(CELLS));
		assertEquals(2, this.gridio.length(CELLS + "/sub"));
		}

	@Test
	public void listingAFileOrOwnerOfAMissingPathFails() throws Exception
		{
		try
			{
			// Listing a file instead of a collection throws IOException.
			this.gridio.Sls(CELLS + "/a.txt");
			fail("listed a file");
			}
		catch (IOException e)
			{
			}
		try
			{
			// Asking for the owner of a path that does not exist throws IOException instead of
			// returning a value.
			this.gridio.owner(CELLS + "/none.txt");
			fail("owner of a missing path");
			}
		catch (IOException e)
			{
			}
		}

	@Test
	public void aPathAskedAboutBeforeItIsMadeIsNotTakenForAFile() throws Exception
		{
		// A missing path answers false for isDirectory and exists. Once the folder is made, the
		// next isDirectory says true, so the first answer was not kept.
		assertFalse(this.gridio.isDirectory(CELLS + "/new"));
		assertFalse(this.gridio.exists(CELLS + "/new"));
		new File(this.folder.getRoot(), "zone" + CELLS + "/new").mkdir();
		assertTrue(this.gridio.isDirectory(CELLS + "/new"));
		}

	@Test
	public void backgroundListingWalksTheHome() throws Exception
		{
		// A Vector, so adds from the listing thread and the read in the test are synchronized.
		final List<String> listed = new Vector<String>();
		final CountDownLatch homeDone = new CountDownLatch(1);
		new DirectoryListThread(new GridService()
			{
			public String getHomeDirectory()
				{
				return gridio.getHomeDirectory();
				}

			public boolean isDirectory(String path) throws IOException
				{
				boolean isDirectory = gridio.isDirectory(path);
				// The latch opens when the thread asks about /telescience/home, and the test waits
				// at most 10 seconds for that.
				if (path.equals("/telescience/home"))
					{
					homeDone.countDown();
					}
				return isDirectory;
				}

			public String[] Sls(String path) throws IOException
				{
				listed.add(path);
				return gridio.Sls(path);
				}
			});
		assertTrue(homeDone.await(10, TimeUnit.SECONDS));
		// By then the thread has listed the home, cells and cells/sub, in this order and nothing
		// else.
		assertEquals(Arrays.asList("/home/jdoe.demo-domain", CELLS, CELLS + "/sub"), listed);
		}

	@Test
	public void permissionOfOneFileIsSetReadAndTakenAway() throws Exception
		{
		Permission permission = new Permission(this.srbFileSystem, this.gridio);
		permission.setPermission(CELLS + "/a.txt", "guest", "demo-domain", "r");
		// A read grant is listed as the user at the domain with read; b.txt, never granted, has an
		// empty list.
		assertEquals("[[guest@demo-domain,  read ]]", permission.getPermission(CELLS + "/a.txt").toString());
		assertEquals("[]", permission.getPermission(CELLS + "/b.txt").toString());
		// Setting n takes the grant away, leaving an empty list.
		permission.setPermission(CELLS + "/a.txt", "guest", "demo-domain", "n");
		assertEquals("[]", permission.getPermission(CELLS + "/a.txt").toString());
		}

	@Test
	public void permissionSetRecursivelyReachesEveryPathBelow() throws Exception
		{
		Permission permission = new Permission(this.srbFileSystem, this.gridio);
		// Granting rw with recursion true reaches the collection and each of the four paths
		// checked below it, and rw is reported as all.
		permission.setPermission(CELLS, "lab", "demo-domain", "rw", true);
		String[] paths = {CELLS, CELLS + "/sub", CELLS + "/sub/c.txt", CELLS + "/b.txt"};
		for (int i = 0; i < paths.length; i++)
			{
			assertEquals(paths[i], "[[lab@demo-domain,  all ]]", permission.getPermission(paths[i]).toString());
			}
		}

	@Test
	public void metadataWrittenOnAFileAndACollectionIsReadBack() throws Exception
		{
		UpdateMetaData update = new UpdateMetaData(this.srbFileSystem);
		update.updateFile(CELLS + "/a.txt", "stage = fixed");
		// A second write of the same name replaces the first value, and the parentheses are
		// dropped, so only stage = stained is read back.
		update.updateFile(CELLS + "/a.txt", "(stage = stained)");
		// Names and values may hold spaces, as cell type and purkinje neuron show.
		update.updateDirectory(CELLS, "cell type = purkinje neuron");
		RetrieveMetaData retrieve = new RetrieveMetaData(this.srbFileSystem);
		assertEquals("[[stage, stained]]", retrieve.retrieve(CELLS + "/a.txt").toString());
		assertEquals("[[cell type, purkinje neuron]]", retrieve.retrieve(CELLS).toString());
		assertEquals("[]", retrieve.retrieve(CELLS + "/b.txt").toString());
		}

	@Test
	public void queryFindsExactlyTheFilesAndCollectionsCarryingTheValue() throws Exception
		{
		UpdateMetaData update = new UpdateMetaData(this.srbFileSystem);
		update.updateFile(CELLS + "/a.txt", "stage = fixed");
		update.updateFile(CELLS + "/sub/c.txt", "stage = fixed");
		update.updateFile(CELLS + "/b.txt", "stage = raw");
		update.updateDirectory(CELLS + "/sub", "stage = fixed");
		QueryMetaData query = new QueryMetaData(this.srbFileSystem);
		// The query returns the files and collections carrying the value. A collection comes back
		// with a trailing slash, and b.txt, which has another value, is left out.
		assertEquals(new HashSet<String>(Arrays.asList(CELLS + "/a.txt", CELLS + "/sub/c.txt", CELLS + "/sub/")),
			new HashSet<String>(Arrays.asList(query.query("(stage = fixed)"))));
		// No match gives an empty array, not null.
		assertEquals(0, query.query("stage = nobody").length);
		}

	@Test(timeout = 10000)
	public void metadataOverMoreThanOnePageIsReadBackOnce() throws Exception
		{
		UpdateMetaData update = new UpdateMetaData(this.srbFileSystem);
		// Writes 301 distinct names on one file. The read must return each exactly once, and the
		// timeout stops a read that never ends.
		for (int i = 0; i < 301; i++)
			{
			update.updateFile(CELLS + "/a.txt", "m" + i + " = v");
			}
		assertEquals(301, new RetrieveMetaData(this.srbFileSystem).retrieve(CELLS + "/a.txt").size());
		}

	@Test
	public void queryFindsFilesOverMoreThanOnePage() throws Exception
		{
		UpdateMetaData update = new UpdateMetaData(this.srbFileSystem);
		for (int i = 0; i < 301; i++)
			{
			write("many/f" + i + ".txt", "x");
			update.updateFile(CELLS + "/many/f" + i + ".txt", "stage = many");
			}
		// 301 files carry the same value, and the query must return all of them.
		assertEquals(301, new QueryMetaData(this.srbFileSystem).query("stage = many").length);
		}

	@Test
	public void conditionsJoinedByAndOrAndTwoWordOperatorsAreEachApplied() throws Exception
		{
		UpdateMetaData update = new UpdateMetaData(this.srbFileSystem);
		// One update may hold several conditions joined by AND, each stored as its own name and
		// value.
		update.updateFile(CELLS + "/a.txt", "stage = fixed AND kind = slide");
		update.updateFile(CELLS + "/sub/c.txt", "stage = fixed AND kind = film");
		update.updateFile(CELLS + "/b.txt", "stage = raw");
		// Both pairs are read back, kind before stage.
		assertEquals("[[kind, slide], [stage, fixed]]", new RetrieveMetaData(this.srbFileSystem).retrieve(CELLS + "/a.txt").toString());
		QueryMetaData query = new QueryMetaData(this.srbFileSystem);
		// AND needs both conditions to match, while OR of two parenthesized conditions gives files
		// carrying either.
		assertEquals(Arrays.asList(CELLS + "/a.txt"), Arrays.asList(query.query("stage = fixed AND kind = slide")));
		assertEquals(new HashSet<String>(Arrays.asList(CELLS + "/a.txt", CELLS + "/sub/c.txt")),
			new HashSet<String>(Arrays.asList(query.query("(kind = slide) OR (kind = film)"))));
		// not like with a % wildcard picks b.txt, whose stage raw does not start with fix; a.txt
		// and c.txt, with fixed, are left out.
		assertEquals(Arrays.asList(CELLS + "/b.txt"), Arrays.asList(query.query("stage not like fix%")));
		}

	@Test
	public void tokenizeDropsParenthesesAndKeepsWordsOfNameAndValue()
		{
		// The outer parentheses are dropped, and name and value keep their inner spaces, giving
		// three tokens and one condition.
		Tokenize tokenize = new Tokenize("(cell type = purkinje neuron)");
		assertEquals(Arrays.asList("cell type", "=", "purkinje neuron"), tokenize.getTokens());
		assertEquals(1, tokenize.getNumOfmd());
		}
	}
