// Stand-in for the SRB Jargon client API, written from 002_grid's callers: makes files and file systems.
package edu.sdsc.grid.io;

import edu.sdsc.grid.io.srb.SRBAccount;
import edu.sdsc.grid.io.srb.SRBFile;
import edu.sdsc.grid.io.srb.SRBFileSystem;

import java.io.IOException;

public class FileFactory
	{
	public static GeneralFile newFile(GeneralFileSystem fileSystem, String path)
		{
		return new SRBFile((SRBFileSystem) fileSystem, path);
		}

	public static GeneralFile newFile(GeneralFileSystem fileSystem, String parent, String child)
		{
		return new SRBFile((SRBFileSystem) fileSystem, parent + "/" + child);
		}

	public static GeneralFileSystem newFileSystem(SRBAccount account) throws IOException
		{
		return new SRBFileSystem(account);
		}
	}
