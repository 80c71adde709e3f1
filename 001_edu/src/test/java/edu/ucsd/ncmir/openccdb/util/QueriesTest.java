package edu.ucsd.ncmir.openccdb.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QueriesTest
{
	@Test
	public void givesIncreasingIdsFromTheGeneralSequence() throws Exception
	{
		Queries queries = new Queries("CCDBJPA2_2");
		
		int first = queries.getGeneralSequenceValue();
		int second = queries.getGeneralSequenceValue();
		
		assertTrue(first > 0 && second > first);
		queries.cleanUp();
	}
}
