package edu.ucsd.ncmir.grid;

import edu.sdsc.grid.io.srb.SRBAccount;

/**
 *  the signed-in grid session: the SRB account a user works with
 */
public class GridSession
	{
	private SRBAccount account = null;

	public GridSession(SRBAccount account)
		{
		this.account = account;
		}

	/**
	 * @return    the user's home collection on the grid
	 */
	public String getHome()
		{
		return this.account.getHomeDirectory();
		}
	}
