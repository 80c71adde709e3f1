// Stand-in for the SRB Jargon client API, written from 002_grid's callers: a file or collection of some file system.
package edu.sdsc.grid.io;

public abstract class GeneralFile
	{
	public abstract GeneralFileSystem getFileSystem();
	}
