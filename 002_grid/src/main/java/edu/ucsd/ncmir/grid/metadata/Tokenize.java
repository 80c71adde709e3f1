package edu.ucsd.ncmir.grid.metadata;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Tokenizes the String for processing 
 */
public class Tokenize{

    private boolean DEBUG = false;
    private int numOfmd;
    private String input; 
    private Vector tokens = new Vector();

    /**
     * Constructor
     * @param input String representation of the input to be parsed
     */
    public Tokenize(String input){
        this.input = input;
        if(DEBUG){
            System.out.println("\tTokenize");                 
            JOptionPane.showMessageDialog(null, "Tokenize"); 
        }

        // Parsing happens once, here; the getters only return what it produced.
        this.setTokens();
    }
    /**
     * Retrieves the tokens
     * @return the tokens
     */
    public Vector getTokens(){return this.tokens;}
    
    /**
     * gets the number of metadata
     * @return the number of metadata
     */
    public int getNumOfmd(){return this.numOfmd;}
    /**
     * Parses the input string and places this information into a vector
     */
    private void setTokens(){
        if(DEBUG){
            System.out.println("\t\tsetTokens");
            System.out.println("\t\tdefinablemetadata: " + input);
        }
        //remove the parentheses        
        String stringToParse = this.input;
        if(DEBUG)
            JOptionPane.showMessageDialog(null, "\tString to Parse = " + stringToParse);
        // Parentheses are dropped rather than honored: "(A = a) OR (B = b)" becomes "A = a  OR  B
        // = b", so grouping comes only from the order of AND and OR.
        StringTokenizer st = new StringTokenizer(stringToParse,"(", false);
        stringToParse = "";
        while(st.hasMoreTokens())
        {
          if(DEBUG)
              System.out.print("\t\tToken");            
          stringToParse += st.nextToken() + "  ";          
        }
        if(DEBUG){
            System.out.println("");
            System.out.println("\tAfter First Parse: " + stringToParse);
        }
        st = new StringTokenizer(stringToParse,")", false);
        stringToParse = "";
        while(st.hasMoreTokens())        
        {
          if(DEBUG)
              System.out.print("\t\t\ttokens");                        
          stringToParse += st.nextToken() + "  ";          
        }
         if(DEBUG)
             System.out.println("\tAfter Second Parse: " + stringToParse);
        st = new StringTokenizer(stringToParse);
        if(DEBUG)
            System.out.println("\t\t\tActual Token size" + st.countTokens());




      //need to get metadata attribute, operand, and value
      numOfmd = 0;//keep the track of number of metadata
        
      // Emits attribute, operator and value for each condition, then the connector if one follows.
      // Attributes and values may span several words, which are rejoined with one space.
      while(st.hasMoreTokens()){
        String tmp = st.nextToken(); 
        String operand = null;
        String attribute = tmp;          
        
        while((!tmp.equals("AND") || !tmp.equals("OR")) && st.hasMoreTokens()){
            tmp = st.nextToken();
            boolean isOperand = this.isOperand(tmp);
            if(isOperand){
                // Example: with "name sounds not like x", the word "like" ends the scan with
                // attribute "name sounds not". The loop below then moves "not" and "sounds" into
                // the operator, leaving "name".
                operand = tmp;
                //two and three word operators ("not like", "sounds not like") take their first words back from the attribute
                while(attribute.lastIndexOf(" ") > 0 && this.isOperand(attribute.substring(attribute.lastIndexOf(" ") + 1) + " " + operand)){
                    operand = attribute.substring(attribute.lastIndexOf(" ") + 1) + " " + operand;
                    attribute = attribute.substring(0, attribute.lastIndexOf(" "));
                }
                if(DEBUG)
                    System.out.println("operand:" + operand);                
                break;
            }
            else
                attribute += " " + tmp;
        }
        tokens.addElement(attribute);
        if(DEBUG)
            System.out.println("attribute:" + attribute);                            
            
        tokens.addElement(operand);
        // If an operator has nothing after it, nextToken throws NoSuchElementException.
        tmp = st.nextToken();
        String value = tmp;
        //the value runs up to the AND or OR that joins the next condition
        while(st.hasMoreTokens() && !(tmp = st.nextToken()).equals("AND") && !tmp.equals("OR")){
            value += " " + tmp;
        }
        tokens.addElement(value);
        if(DEBUG)
            System.out.println("value:" + value);                
        if(DEBUG)
          System.out.print("\tTokens are " + tmp +" ");
        // Only upper-case "AND" and "OR" count as connectors. A connector ends the value, so it
        // can never be part of one.
        if(tmp.equals("AND") || tmp.equals("OR")){
            tokens.addElement(tmp);
            numOfmd++;     
        }
      }
      // The number of conditions is the connectors plus one, so empty input yields no tokens yet a
      // count of 1.
      numOfmd++;
      if(DEBUG){
      JOptionPane.showMessageDialog(null, "\tnumOfmd = " + numOfmd);                
      System.out.println(" ");
      System.out.println("\t\t\t\tnumOfmd = " + numOfmd);
      }
        
    }
    
    /**
     * Checks to see whether this token is an operand
     * @param operand String representation of the operand
     * @return a boolean identifying whether this is an operand constant or not
     */
    private boolean isOperand(String operand)
    {
        // Must accept the same strings that QueryMetaData.getOperand maps. Multi-word forms are
        // matched with single spaces between the words.
        if(operand.equals("="))
            return true;
        if(operand.equals("<>"))
            return true;
        if(operand.equals(">"))
            return true;
        if(operand.equals("<"))
            return true;
        if(operand.equals(">="))
            return true;
        if(operand.equals("<="))
            return true;
        if(operand.equals("like"))
            return true;        
        if(operand.equals("not like"))
            return true;
        if(operand.equals("sounds like"))
            return true;        
        if(operand.equals("sounds not like"))
            return true;        
        return false;
    }    
}
