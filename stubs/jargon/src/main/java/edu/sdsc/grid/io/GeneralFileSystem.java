// Stand-in for the SRB Jargon client API, written from 002_grid's callers: the file system that answers catalogue queries.
package edu.sdsc.grid.io;

import java.io.IOException;

public abstract class GeneralFileSystem
	{
	/**
	 * @return  the matching records, or null when there are none
	 */
	public abstract MetaDataRecordList[] query(MetaDataCondition[] conditions, MetaDataSelect[] selects) throws IOException;
	}
