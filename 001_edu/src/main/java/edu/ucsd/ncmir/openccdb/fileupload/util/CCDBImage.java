/*
 * Call parseImageContent first: it copies a stream into a byte array, which the length and content
 * getters then expose. The output file name is set and read separately from the content.
 */
package edu.ucsd.ncmir.openccdb.fileupload.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

//an image read whole from the database, with the file name it is served under
public class CCDBImage {
    
    private String outputFilename = null;
    private byte[] imageContent = null;
    
    public CCDBImage() {
        
    }
    
    /**
     * Reads the stream until read reports its end, then replaces any earlier content. The stream
     * is left open for the caller to close.
     */
    public void parseImageContent(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead = 0;
        // For example, a 2500-byte stream may arrive as reads of 1024, 1024 and 452 bytes, after
        // which read returns -1 and the loop stops.
        while ((bytesRead = in.read(buffer)) > 0) {
            out.write(buffer, 0, bytesRead);
        }
        imageContent = out.toByteArray();
    }
    
    /**
     * Before parseImageContent has run, imageContent is null, so this call throws
     * NullPointerException.
     */
    public long getImageContentLength() {
        return imageContent.length;
    }
    
    public byte[] getImageContent() {
        return imageContent;
    }
    
    public String getOutputFilename() {
        return outputFilename;
    }
    
    public void setOutputFilename(String outputFilename) {
        this.outputFilename = outputFilename;
    }
}
