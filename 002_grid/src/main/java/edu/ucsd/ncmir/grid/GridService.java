package edu.ucsd.ncmir.grid;

import java.io.IOException;

/**
 *  what the background listing (thread.DirectoryListThread) asks of the grid
 */
public interface GridService
	{
	/**
	 * Where the background listing starts.
	 */
	public String getHomeDirectory();

	public boolean isDirectory(String srbpath) throws IOException;

	/**
	 * The tests expect an IOException when the path is a file.
	 */
	public String[] Sls(String file) throws IOException;
	}
