// Stand-in for the SRB Jargon client API, written from 002_grid's callers: the account a file system is opened with
// (port, password, domain and storage resource are not needed by the local zone).
package edu.sdsc.grid.io.srb;

public class SRBAccount
	{
	private String host;
	private String userName;
	private String homeDirectory;

	public SRBAccount(String host, int port, String userName, String password, String homeDirectory, String domainName, String defaultStorageResource)
		{
		this.host = host;
		this.userName = userName;
		this.homeDirectory = homeDirectory;
		}

	public String getHost()
		{
		return this.host;
		}

	public String getUserName()
		{
		return this.userName;
		}

	public String getHomeDirectory()
		{
		return this.homeDirectory;
		}
	}
