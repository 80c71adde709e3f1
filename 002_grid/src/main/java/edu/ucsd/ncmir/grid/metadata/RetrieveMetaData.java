package edu.ucsd.ncmir.grid.metadata;

import edu.sdsc.grid.io.MetaDataRecordList;
import edu.sdsc.grid.io.MetaDataSelect;
import edu.sdsc.grid.io.MetaDataSet;
import edu.sdsc.grid.io.MetaDataTable;
import edu.sdsc.grid.io.srb.SRBException;
import edu.sdsc.grid.io.srb.SRBFile;
import edu.sdsc.grid.io.srb.SRBFileSystem;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Retrieves the metadata from SRB
 */
public class RetrieveMetaData{
    
    private boolean DEBUG = false;
    private SRBFileSystem srbFileSystem = null;
    /**
     * Holds the last retrieved metadata per file, keyed by SRBFile. retrieve overwrites the entry
     * for a path and remove drops it.
     */
    private Hashtable table = new Hashtable();
/**
 * Constructor
 * @param srbFileSystem an instance of SRBFileSystem 
 */
    public RetrieveMetaData(SRBFileSystem srbFileSystem)
    {
        this.srbFileSystem = srbFileSystem;                  
    }
/**
 * Retrieves the metadata associated with the an SRB file
 * @param srbpath String containing the path information
 * @return a Vector of Vectors representing attribute and values
 * @throws IOException
 * @throws NullPointerException 
 */    
    public Vector retrieve(String srbpath) throws IOException, NullPointerException
    {
        if(srbFileSystem == null) throw new NullPointerException("Unable to create SRBFile in RetrieveMetaData:retrieve.");
        SRBFile srbFile = new SRBFile(srbFileSystem, srbpath);
        if (DEBUG)
        {
              JOptionPane.showMessageDialog(null, "RetrieveMetaData");
              System.out.println("RetrieveMetaData");            
        }
        // Each element is a two-element Vector holding attribute then value, one for each row of
        // every metadata table returned.
        Vector vector = new Vector();
        MetaDataRecordList r[] = null;
        MetaDataSelect[] selects = null;
        try{       
          // The selection is rebuilt on each pass but used only for the first page; later pages
          // come from getMoreResults.
          do{
              String selectFieldNames[] = { "file name", DefinableForFiles, DefinableForDirectories };
              selects = MetaDataSet.newSelection( selectFieldNames );
              if (DEBUG){
                  JOptionPane.showMessageDialog(null, "RetrieveMetaData::::::Calling Query");
                  System.out.println("RetrieveMetaData before srb.query.");            
              }
              if(r == null)//the first page; the further pages come from getMoreResults below
                  r = srbFile.query( selects );
                if (DEBUG){
                    System.out.println("RetrieveMetaData after srb.query.");                 
                  JOptionPane.showMessageDialog(null, "RetrieveMetaData::::::done with Query");            
                }             
                if (DEBUG) {
                  System.out.println("\t\t\tPrinting Result of query");
                  printQueryResults(r);
                  System.out.println("\t\t\tDone printing result");             
                }
              if(r != null){//r is not null
                if (DEBUG)
                  JOptionPane.showMessageDialog(null, "RetrieveMetaData::::::obtaining Results from query");                  
                  for(int i = 0; i < r.length; i++){
                  for(int j = 0; j < r[i].getRecordCount(); j++  ) {
                    // Only table-typed fields carry the metadata pairs; other fields, such as the
                    // file name, are passed over.
                    if(r[i].getFieldType(j) == 14){//begin if (r[i].getFieldType(j) == 14)
                      MetaDataTable table = r[i].getTableValue(j);
                      if(table != null){//begin if (table != null)
                        for(int k = 0; k < table.getRowCount(); k++) {
                            Vector pair = new Vector();
                            // Columns 0 and 1 of each row are read as attribute and value, and any
                            // further columns are ignored.
                            pair.add(table.getStringValue(k,0));
                            pair.add(table.getStringValue(k,1));
                            System.out.println("RetrieveMetaData:" + table.getStringValue(k,0));
                            System.out.println("RetrieveMetaData:" + table.getStringValue(k,1));
                            vector.add(pair);
                        }//end for(int k = 0; k < table.getRowCount(); k++)
                      }//end if (table != null)
                    }//end if (r[i].getFieldType(j) == 14)
                  }//end for(int j = 0; j < r[i].getRecordCount(); j++  )
                }//end for(int i = 0; i < r.length; i++)
              }//end if (r != null) 
              
            // no further pages when the query returned nothing
            r = (r != null && r.length > 0) ? r[0].getMoreResults() : null;
          } while(r != null);
          // An empty result is cached too, as an empty Vector.
          this.table.put(srbFile,vector);
            
          return vector;
        }
        catch(SRBException e)  {
          System.out.println("type:" + e.getType());
          System.out.println("standard message:" + e.getStandardMessage());
          System.out.println("message:" + e.getMessage());        
          throw new IOException("type: " + e.getType() + " :standard message: " + e.getStandardMessage() + " :message: " + e.getMessage());
        }
    }
    
/**
 * Removes the metadata for the given SRB file
 * @param srbpath  String representation of the SRB file path
 * @throws NullPointerException 
 */    
    public void remove(String srbpath)
    throws NullPointerException
    {
        if(srbFileSystem == null) throw new NullPointerException("Unable to create SRBFile in RetrieveMetaData:remove.");
         // A new SRBFile is built from the same path to look up the cached entry. A path that was
         // never retrieved leaves the table unchanged.
         SRBFile srbFile = new SRBFile(srbFileSystem, srbpath);
         if(table.containsKey(srbFile) )
          table.remove(srbFile);
    }
/**
 * Debugging tool to print query information
 * @param rl Array of MetaDataRecordList
 */       
    private static void printQueryResults(MetaDataRecordList rl[])
    {
        if(rl != null){
            System.out.print("\n");
            for(int i = 0; i < rl.length; i++){
                System.out.print("\n");
                for(int j = 0; j < rl[i].getRecordCount(); j++)
                    System.out.print( rl[i].getFieldName(j) + "\t");
                System.out.print("\n");     
                for(int j = 0; j < rl[i].getRecordCount(); j++){  
                    if(rl[i].getFieldType(j) == 14){
                        MetaDataTable table = rl[i].getTableValue(j);
                        if(table != null){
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
    private static final String DefinableForDirectories = "definable metadata for directories";
    private static final String DefinableForFiles = "definable metadata for files";
}
