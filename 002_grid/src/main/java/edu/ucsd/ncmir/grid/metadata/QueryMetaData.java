/*
 * Runs attribute queries against SRB's user-definable metadata and returns the paths of the
 * matching files and directories. The query method splits a condition string such as 'a = 1 AND b
 * = 2 OR c = 3' into tokens through Tokenize, groups the conditions between OR keywords, and
 * passes each group as a table to performQuery. performQuery sends two paged queries per group,
 * one over file metadata and one over directory metadata. obtainResults turns each page's records
 * into path strings kept in a shared Vector, which is cleared at the start of each query call, so
 * getResults returns only the paths of the latest call.
 */
package edu.ucsd.ncmir.grid.metadata;

import edu.sdsc.grid.io.MetaDataCondition;
import edu.sdsc.grid.io.MetaDataRecordList;
import edu.sdsc.grid.io.MetaDataSelect;
import edu.sdsc.grid.io.MetaDataSet;
import edu.sdsc.grid.io.MetaDataTable;
import edu.sdsc.grid.io.srb.SRBException;
import edu.sdsc.grid.io.srb.SRBFileSystem;

import java.io.IOException;
import java.util.Vector;

public class QueryMetaData{

    /**
     * Every DEBUG branch prints tracing to standard output; it is false here and has no setter, so
     * tracing needs a code change.
     */
    private boolean DEBUG = false;    
    private SRBFileSystem srbFileSystem = null;
    /**
     * Path strings collected across every OR group of the current query call; nothing checks for
     * repeats, so a path matching two groups appears twice.
     */
    private Vector vector  = new Vector(); 
    
 /**
  * Constructor
  * @param srbFileSystem SRB FileSystem
  */ 
    public QueryMetaData(SRBFileSystem srbFileSystem)
    {
        // A null file system is accepted here and only rejected when query runs.
        this.srbFileSystem = srbFileSystem;
    }
/**
 * Query the Metadata
 * @param mdlist String representing Metadata separated by A=a AND B=b
 * @return a String[] representing the files or directories found from the query
 * @throws IOException
 * @throws NullPointerException 
 */  
      public String[] query(String mdlist)
        throws IOException, NullPointerException
      {
        if(srbFileSystem == null) throw new NullPointerException("SRBFileSystem is null.\nQueryMetaData:QueryMetaData");
        // Clearing here keeps the previous call's paths out of this one, since every group below
        // only appends.
        this.vector.clear();
        if(DEBUG)
            System.out.println("QueryMetaData");
        if(DEBUG)
            System.out.println("\tAfter instantiating SRBFile");
        //Begin Tokenization - convert "attribute operand value AND attribute operand value to
        // {attribute,operand,value}        
        Tokenize tokenize = new Tokenize(mdlist);
        // Tokens come as attribute, operator, value triples joined by single AND or OR tokens, and
        // numOfmd counts the triples, so 'a = 1 AND b = 2 OR c = 3' yields eleven tokens and
        // numOfmd 3.
        Vector v = tokenize.getTokens();
        String[] tokenizedMetaData = new String[v.size()];
        for(int i = 0; i < v.size(); i++)
            tokenizedMetaData[i] = (String)v.elementAt(i);
        int numOfmd = tokenize.getNumOfmd();
        //end Tokenization
        //begin Query
        int[] operators = new int[numOfmd]; 
        // Sized for every condition at first; after each OR it is reallocated for the conditions
        // still left, and Count is its next free row.
        String[][] definableMetaDataValues = new String[numOfmd][2];
        int Count = 0;

        MetaDataTable metaDataTable = null;
        // Trace for 'a = 1 AND b = 2 OR c = 3': rows a and b fill Count to 2, the OR queries them
        // and shrinks numOfmd to 1, then c fills row 0 and is queried after the loop.
        for(int i = 0; i < tokenizedMetaData.length; i++){//begin major control for loop
            //check to see if token is an OR
            if(tokenizedMetaData[i].equals("OR")){//begin of(tokenizedMetaData[i].equals("OR"))
                if(DEBUG)
                    System.out.println("Found OR");
                // Copying into arrays of exactly Count rows keeps unfilled trailing rows out of
                // the table; the rows share the same String pairs as the originals.
                int[] tmpOperators = new int[Count]; 
                String[][] tmpDefinableMetaDataValues = new String[Count][2];              
                for(int j = 0; j < Count; j++){//begin j for loop
                    tmpOperators[j] = operators[j];
                    tmpDefinableMetaDataValues[j] = definableMetaDataValues[j];
                    if(DEBUG)
                        System.out.println("OR operator is: " + tmpOperators[j]);
                    if(DEBUG)
                        System.out.println("OR attribute is " + tmpDefinableMetaDataValues[j][0]);
                    if(DEBUG)
                        System.out.println("OR value is " + tmpDefinableMetaDataValues[j][1]);
                }//end j for loop
                // The conditions gathered since the previous OR are put in one table and queried
                // now, so each OR group adds its own matches to the vector.
                metaDataTable = new MetaDataTable(tmpOperators,tmpDefinableMetaDataValues);
                    this.performQuery(metaDataTable); 
                if(numOfmd <= 0){//begin if(numOfmd <= 0)
                    if(DEBUG)
                        System.out.println("numOfmd is < 0");
                    definableMetaDataValues = null;
                    break;
                }//end if(numOfmd <= 0)
                else{//begin else
                if(DEBUG)
                        System.out.println("numOfmd is " + numOfmd);
                    if(DEBUG)
                        System.out.println("Count is " + Count);
                    // When this group used up all remaining conditions, nulling the array and
                    // breaking skips the query after the loop, so no further group is sent.
                    if(numOfmd <= Count){//begin if(numOfmd <= Count)
                        if(DEBUG)
                            System.out.println("numOfmd is < Count"); 
                        definableMetaDataValues = null;
                        break;
                    }//end if(numOfmd <= Count)                        
                    // In the trace above numOfmd goes from 3 to 1 here, leaving one row for c.
                    numOfmd -= Count;
                    if(DEBUG)
                        System.out.println("numOfmd is ");
                    Count = 0;
                    operators = new int[numOfmd];
                    definableMetaDataValues = new String[numOfmd][2];                    
                }//end else
                
            }//end of(tokenizedMetaData[i].equals("OR"))                   
            else if(tokenizedMetaData[i].equals("OR") || tokenizedMetaData[i].equals("AND")){}
            else{//else tokenizedMetaData[i] is attribute            
                // An attribute token starts a triple: the index moves forward twice inside this
                // branch to read the operator and value, and the loop's own increment then lands
                // on the next connector.
                definableMetaDataValues[Count][0] = tokenizedMetaData[i];
                i++;                      
                // getOperand gives -1 for an operator it does not list, and that value is stored
                // as is.
                operators[Count] =  getOperand(tokenizedMetaData[i]);
                i++;
                definableMetaDataValues[Count][1] = tokenizedMetaData[i];
                if(DEBUG)
                    System.out.println("AND attribute is " + definableMetaDataValues[Count][0]);
                if(DEBUG)
                    System.out.println("AND value is " + definableMetaDataValues[Count][1]);
                Count++;
            }
        }//end major control for loop
        // The last group, the conditions after the final OR or the whole string when there is
        // none, is queried here unless a break above nulled the array.
        if(definableMetaDataValues != null){//begin if(definableMetaDataValues != null)
            if(DEBUG)
                System.out.println(" About to perform query on remaining sets");
            metaDataTable = new MetaDataTable(operators,definableMetaDataValues);
            this.performQuery(metaDataTable);
            if(DEBUG)
                System.out.println("Done performQuery");
        }//end if(definableMetaDataValues != null)
        if(DEBUG)
            System.out.println("exit QueryMetaData");
        String[] results = this.getResults();
        return results;
      }        

/**
 * Obtains results from query
 * @return a String Array representaion of the files and directories found using QueryMetaData
 */      
      public String[] getResults(){
          // Copies the shared vector into a fresh array, so later query calls do not change an
          // array already returned.
          String[] results = new String[this.vector.size()];
          if(DEBUG)
              System.out.println("vector size is " + this.vector.size());
          for(int i = 0; i < this.vector.size(); i++){
              results[i] = (String)this.vector.get(i);
          }
          return results;
      }
        /**
         * Retrieves the operator constant from a String representation
         * @param operand operand representing the operand string
         * @return the SRB constant for that operand
         */
        private int getOperand(String operand)
        {
            // Maps each operator word to the integer code stored in the MetaDataTable; the
            // spellings match Tokenize.isOperand and comparison is case-sensitive, so 'LIKE' gives
            // -1.
            if(operand.equals("="))
            return 0;
            if(operand.equals("<>"))
                return 8;
            if(operand.equals(">"))
                return 3;
            if(operand.equals("<"))
                return 2;
            if(operand.equals(">="))
                return 5;
            if(operand.equals("<="))
                return 4;
            if(operand.equals("like"))
                return 10;        
            if(operand.equals("not like"))
                return 11;
            if(operand.equals("sounds like"))
                return 12;        
            if(operand.equals("sounds not like"))
                return 13;        
            return -1;
        }    
/**
 * Performs the query on SRB
 * @param metaDataTable a MetaDataTable used for the query
 * @throws IOException
 */
    private void performQuery(MetaDataTable metaDataTable)
    throws IOException
    {
  
        if(DEBUG)
        if(metaDataTable == null)
            System.out.println("\t\tMetaDataTable equals NULL");       
        //query both file and directory definable metadata
        MetaDataCondition[] conditions = new MetaDataCondition[1];
        try{
            //query for the files
            if(DEBUG)
              System.out.println("\tFinding the associated files/directory");            
            // Selects the file name and file metadata, with the condition set on file definable
            // metadata, so this first query finds matching files.
            String selectFieldNames_file[] = {"file name", DefinableForFiles};
            MetaDataSelect[] selects = MetaDataSet.newSelection( selectFieldNames_file );             
            conditions[0] = MetaDataSet.newCondition(DefinableForFiles, metaDataTable);
            if(DEBUG)
              System.out.println("\t\t\texecuting fileSystem.query(conditions, selects");                          
            MetaDataRecordList rl1[] = srbFileSystem.query(conditions, selects);  
            // Each iteration hands one page to obtainResults and then asks the first record of
            // that page for the next page, stopping when getMoreResults returns null.
            for(; rl1 != null; rl1 = rl1[0].getMoreResults())//page by page
                this.obtainResults(rl1);
            //query for the directories
            String selectFieldNames_dir[] = {"file name", DefinableForFiles, DefinableForDirectories};
            selects = MetaDataSet.newSelection( selectFieldNames_dir );           
            // The same table is reused as a condition on directory definable metadata, so each
            // group is matched against files and directories in two separate queries whose paths
            // both go into the vector.
            conditions[0] = MetaDataSet.newCondition(DefinableForDirectories, metaDataTable);
            if(DEBUG)
              System.out.println("\t\t\texecuting fileSystem.query(conditions, selects");                           
            MetaDataRecordList rl2[] = srbFileSystem.query(conditions, selects);  
            for(; rl2 != null; rl2 = rl2[0].getMoreResults())//page by page
                this.obtainResults(rl2);
            if(DEBUG)
            {
                System.out.println("\t\t\tPrinting Result of query 1");
                System.out.println("\t\t\tPrinting Result of query 2");
                System.out.println("\t\t\tDone printing result");                
            }
                                
        }
        catch(SRBException e)
        {
            // Library errors are printed and rethrown as IOException with the type and both
            // messages in its text, so callers only handle IOException; paths from pages already
            // read stay in the vector.
            System.out.println("type:" + e.getType());
            System.out.println("standard message:" + e.getStandardMessage());
            System.out.println("message:" + e.getMessage());        
            throw new IOException("type: " + e.getType() + " :standard message: " + e.getStandardMessage() + " :message: " + e.getMessage());
        }
    }
 /**
  * stores the QueryResults found in the file.
  * @param r -- MetaDataRecordList containing the query results.
  */
     private void obtainResults(MetaDataRecordList r[])
     {
        if(DEBUG)
            System.out.println("\tstoreResults::");
         if(DEBUG)
         {
            System.out.println("SRBConnect::storeResults: ");
            if(r == null) System.out.println("r is null");             
         }
         for(int i = 0; i < r.length; i++)
         {
            // A record whose first field is file name needs a directory name in its second field
            // to form 'dir/file'; otherwise it is printed to standard output and left out of the
            // results.
            if(r[i].getFieldName(0).equals("file name"))
            {
                if(r[i].getFieldName(1).equals("directory name"))
                {
                    if(DEBUG)
                    {
                        System.out.println("   directory name = " + r[i].getStringValue(1));
                        System.out.println("   file name = " + r[i].getStringValue(0));
                    }
                    this.vector.add(r[i].getStringValue(1) + "/" + r[i].getStringValue(0));
                }  
                else
                   System.out.println("   no directory found for file Name: "+ r[i].getStringValue(0));
            }
            else if(r[i].getFieldName(0).equals("directory name"))
            {
                if(DEBUG)
                System.out.println("     directory name = " + r[i].getStringValue(0));
                // Directory-only records become the directory path with a trailing slash, which
                // sets them apart from file paths in the results.
                this.vector.add(r[i].getStringValue(0) + "/");  
                
            } 
         
         }
     }
 
    /**
     * Debugging tool that prints the queries
     * @param rl MetaDataRecordList containing the results of the query
     */
      private static void printQueryResults(MetaDataRecordList rl[])
      {
        // Prints the field names as a header and then each value; a field of type 14 is read as a
        // table and printed row by row with tab-separated columns, any other field as a string.
        if(rl != null){
        System.out.print("\n");
        for(int i = 0; i < rl.length; i++){
            System.out.print("\n");
            for(int j = 0; j < rl[i].getRecordCount(); j++)
                System.out.print( rl[i].getFieldName(j) + "\t");
            System.out.print("\n");     
            for(int j = 0; j < rl[i].getRecordCount(); j++){  
            
                if(rl[i].getFieldType(j) == 14)
                {
                    MetaDataTable table = rl[i].getTableValue(j);
                    if(table != null)
                    {
                        System.out.print("\ntable: ");                    
                        for(int k = 0; k < table.getRowCount(); k++) {
                          System.out.print("\n");
                        for(int l = 0; l < table.getColumnCount(); l++)
                            System.out.print(table.getStringValue(k,l) + "\t");
                        }   
                    }
                }
                else
                    System.out.print(rl[i].getStringValue(j) + "\t");
            }
        }
        }
        System.out.println("\n");
    }    
    /**
     * These names serve both as selected fields and as the field that carries the MetaDataTable
     * condition in performQuery.
     */
    private static final String DefinableForFiles ="definable metadata for files";
    private static final String DefinableForDirectories ="definable metadata for directories";
}
