/*
 * Writes user-defined metadata to a single SRB file or directory. A caller passes a path and a
 * condition-style string. table turns the string's tokens into a MetaDataTable of {name, value}
 * rows, with one operator code per row. updateFile or updateDirectory then wraps that table in one
 * SRBMetaDataRecordList for the file or directory definable-metadata field and hands it to
 * modifyMetaData. The connection is given once in the constructor and shared by every call; main
 * runs one file update against a sample account.
 */
package edu.ucsd.ncmir.grid.metadata;

import edu.sdsc.grid.io.FileFactory;
import edu.sdsc.grid.io.MetaDataRecordList;
import edu.sdsc.grid.io.MetaDataTable;
import edu.sdsc.grid.io.srb.SRBAccount;
import edu.sdsc.grid.io.srb.SRBException;
import edu.sdsc.grid.io.srb.SRBFile;
import edu.sdsc.grid.io.srb.SRBFileSystem;
import edu.sdsc.grid.io.srb.SRBMetaDataRecordList;
import edu.sdsc.grid.io.srb.SRBMetaDataSet;

import java.io.IOException;
import java.util.Vector;

public class UpdateMetaData {

	/**
	 * The debug prints throughout the class are emitted only when this is true.
	 */
	private boolean DEBUG = false;
	/**
	 * Connection shared by every update; both update methods throw NullPointerException when it is
	 * null, before any SRBFile is built.
	 */
	private	SRBFileSystem srbFileSystem = null;
	
	/**
	 *	@param	srbFileSystem	SRB connection
	 */
	public UpdateMetaData(SRBFileSystem srbFileSystem){
		if (DEBUG)
			System.out.println("UpdateMetaData");
		this.srbFileSystem = srbFileSystem;
	}
	
	/**
	 * Turns mdlist into a MetaDataTable whose rows are {name, value} and whose operators array
	 * holds the matching operator code for each row, in token order.
	 */
	public MetaDataTable table(SRBFile srbFile, String mdlist) throws IOException, NullPointerException {
		//	set tokens
		Tokenize	tokens = new Tokenize(mdlist);
		Vector	v = tokens.getTokens();
		String[]	tokenizedMetaData = new String[v.size()];
		for (int i=0; i<v.size(); i++)
				tokenizedMetaData[i] = (String) v.elementAt(i);
		if (DEBUG)
			System.out.println("\tAfter calling string tokenizer");
		//	tokens come in triples: name, operator, value, joined by AND or OR
		int numOfmd = tokens.getNumOfmd();
		// Rows are sized from Tokenize's own count, so Count must never exceed numOfmd or the
		// writes below run past the arrays.
		int[] operators = new int[numOfmd];
		String[][] definableMetaDataValues = new String[numOfmd][2];
		int Count = 0;
		// Each non-connector token starts a triple, and the body advances the index twice to
		// consume the operator and the value; the input must end on a complete triple or the reads
		// past the end throw. Example: tokens a, =, 1, AND, b, like, x% give row 0 {a, 1} with
		// operator 0 and row 1 {b, x%} with operator 10.
		for (int i=0; i<tokenizedMetaData.length; i++){
			// Connectors are matched exactly in upper case and dropped, so the table does not
			// record whether rows were joined by AND or OR.
			if (tokenizedMetaData[i].equals("AND") || tokenizedMetaData[i].equals("OR"))
				continue;
			definableMetaDataValues[Count][0] = tokenizedMetaData[i];
			i++;
			operators[Count] = getOperand(tokenizedMetaData[i]);
			i++;
			definableMetaDataValues[Count][1] = tokenizedMetaData[i];
			Count++;
		}
		if (DEBUG)
			System.out.println("\tAfter setting parameters for definablemetadatavalues");
		return (new MetaDataTable(operators, definableMetaDataValues));
	}
	
	//if only dealing with file DOES NOT WORK WITH DIRECTORY
	public void updateFile(String srbpath, String mdlist) throws IOException, NullPointerException	{
		// The connection check comes first so no SRBFile is built on a null file system.
		if (srbFileSystem == null)
			throw new NullPointerException("Unable to create SRBFile.  UpdateMetaData:update.\n");
		SRBFile	srbFile = new SRBFile(srbFileSystem, srbpath);
		MetaDataTable metaDataTable = table(srbFile, mdlist);
		if (metaDataTable == null)
			throw new NullPointerException("Unable to create MetaDataTable : \n"+mdlist+"\n UpdateMetaData:updateFile\n");
		try	{
			// A one-element array is used so the same list can be passed to printQueryResults,
			// which walks arrays.
			MetaDataRecordList[]	rl = new MetaDataRecordList[1];
			// The field name selects file metadata, while updateDirectory uses the directory
			// field, so each method applies only to its own kind of path.
			rl[0] = new SRBMetaDataRecordList(SRBMetaDataSet.getField("definable metadata for files"),
																							metaDataTable);
			if (DEBUG)	{
				System.out.println("\tAfter setting the DEFINABLE_METADATA");
				printQueryResults(rl);
			}
			// Only this call changes the server; every step before it builds the request locally.
			srbFile.modifyMetaData(rl[0]);
			if (DEBUG)
				System.out.println("\tafter modifying metadata ");
		}catch (SRBException e)	{
			// SRB failures are printed and then rethrown as IOException carrying the type,
			// standard message and message, so callers see only IOException.
			System.out.println("type:"+e.getType());
			System.out.println("standard message:"+e.getStandardMessage());
			System.out.println("message:"+e.getMessage());
			throw new IOException("type: "+e.getType()+" :standard message: "+e.getStandardMessage()+" :message: "+e.getMessage());
		}
	}
	
	//if only dealing with directory DOES NOT WORK FOR FILE
	public void updateDirectory(String srbpath, String mdlist) throws IOException, NullPointerException	{
		if (DEBUG)
				System.out.println("UpdateMetaData");
		if (srbFileSystem == null)
			throw new NullPointerException("Unable to create SRBFile.  UpdateMetaData:update.\n");
		SRBFile	srbFile = new SRBFile(srbFileSystem, srbpath);
		MetaDataTable metaDataTable = table(srbFile, mdlist);
		if (metaDataTable == null)
			throw new NullPointerException("Unable to create MetaDataTable : \n"+mdlist+"\n UpdateMetaData:updateDirectory\n");
		try	{
			MetaDataRecordList[]	rl = new MetaDataRecordList[1];
			if (DEBUG)
				System.out.println("\t\t\tis a directory");
			// Uses the directory definable-metadata field; otherwise this follows the same steps
			// as updateFile.
			rl[0] = new SRBMetaDataRecordList(SRBMetaDataSet.getField("definable metadata for directories"),
				metaDataTable);
			if (DEBUG)	{
				System.out.println("\tAfter setting the DEFINABLE_METADATA");
				printQueryResults(rl);
			}
			srbFile.modifyMetaData(rl[0]);
			if (DEBUG)
				System.out.println("\tafter modifying metadata ");
		}catch (SRBException e)	{
			// Unlike updateFile, nothing is printed here, and the rethrown message carries only
			// the type and standard message.
			throw new IOException(e.getType()+"\n"+e.getStandardMessage()+"\n");
		}
	}	
	
	//get operand operator from string
	private int getOperand(String operand)	{
		// Maps the operator token to the integer code stored in the operators array of the table;
		// matching is exact and case-sensitive, so for example "LIKE" or "!=" returns -1.
		if (operand.equals("="))
			return 0;
		if (operand.equals("<>"))
			return 8;
		if (operand.equals(">"))
			return 3;
		if (operand.equals("<"))
			return 2;
		if (operand.equals(">="))
			return 5;
		if (operand.equals("<="))
			return 4;
		if (operand.equals("like"))
			return 10;
		if (operand.equals("not like"))
			return 11;
		if (operand.equals("sounds like"))
			return 12;
		if (operand.equals("sounds not like"))
			return 13;
		return -1;
	}
	
	//print the result
	//could send output to screen using this code.
	private void printQueryResults(MetaDataRecordList[] rl){
		// For each record list, prints one line of field names and then one line of values,
		// expanding table-valued fields row by row; a null array prints only the trailing blank
		// lines.
		if (rl != null){
			System.out.print("\n");
			for (int i=0; i<rl.length; i++){
				//print attribute names for this MetaDataRecordList
				System.out.print("\n");
				// Both loops use getRecordCount as the field bound, so the names line and the
				// values line line up column by column.
				for (int j=0; j<rl[i].getRecordCount(); j++){
					System.out.print(rl[i].getFieldName(j)+"\t");
				}
				
				//print attribute values for this MetaDataRecordList
				System.out.print("\n");
				for (int j=0; j<rl[i].getRecordCount(); j++){
					//	field type 14 is a table
					if (rl[i].getFieldType(j)==14){
						MetaDataTable table = rl[i].getTableValue(j);
						if (table != null) {
							System.out.print("\ntable: ");
							for (int k=0; k<table.getRowCount(); k++){
								System.out.print("\n");
								for (int l=0; l<table.getColumnCount(); l++){
									System.out.print(table.getStringValue(k, l)+"\t");
								}
							}
						}
					}
					else {
						System.out.print(rl[i].getStringValue(j)+"\t");
					}	
				}
			}
		}
		System.out.println("\n");
	}
	
	/**
	 * Builds an account from fixed settings, with the host overridable through the srb.host system
	 * property, opens the file system through FileFactory and updates one file. SRB errors print
	 * their standardized type and messages before the stack trace; any other Throwable prints only
	 * the trace.
	 */
	public static void main(String args[])	{
		String file = "/home/jdoe.demo-domain/species";
		String list = "super = blue black = white";
		try	{
			String host = System.getProperty("srb.host", "srb-host.example");
			int port	= 5825;
			String user = "jdoe"; 
			String passwd = "";
			String homedir = "/home/jdoe.demo-domain";
			String mdasdomain = "demo-domain";
			String defaultstorageresource = "demo-domain-nas";
			SRBAccount account = new SRBAccount(host, port, user, passwd, homedir+"/", mdasdomain, defaultstorageresource);
			new UpdateMetaData((SRBFileSystem) FileFactory.newFileSystem(account)).updateFile(file, list);
		} catch (SRBException e)	{
			System.out.println("Standardized SRB Server Error Type: " + e.getType());
			System.out.println("Standardized SRB Server Error Message: " + e.getStandardMessage());
			System.out.println("\nJargon Error Message: " + e.getMessage());
			e.printStackTrace();
		} catch (Throwable e)	{
			e.printStackTrace();
		}
	}
}
