/*
 * Handles an image upload in two steps. storeImageToFile parses the multipart request with Commons
 * FileUpload and writes the first file part with content into the servlet container's temporary
 * folder, returning its absolute path. updateTables then reads that file and a thumbnail file from
 * disk and writes both as binary streams into the display and thumbnail columns of one row of
 * image_sets, reconstructions or segmentation, the table chosen by the ftype parameter. Both
 * methods rethrow failures as a plain Exception whose message names the cause's class and the
 * method.
 */
package edu.ucsd.ncmir.openccdb.fileupload.util;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class FileUploadHandler {
    
    public FileUploadHandler() {
        
    }
    
    //stores the image of the multipart request in the web application's temporary folder; returns its path
    public String storeImageToFile(HttpServletRequest request, ServletContext context, Connection conn) throws Exception {
        
        // Built once so every error message below names the same method.
        String methodname = getClass().getName() + ".storeImageToFile()";
        
        try {
            List items = new ServletFileUpload(new DiskFileItemFactory()).parseRequest(request);
            Iterator iterator = items.iterator();
            
            while (iterator.hasNext()) {
                FileItem item = (FileItem) iterator.next();
                
                // Form fields and empty file inputs are skipped; the loop returns as soon as one
                // file is stored, so any later file parts in the request are ignored.
                if (!item.isFormField() && item.getSize() > 0) {
                    // The servlet container publishes the web application's own temporary
                    // directory under this standard context attribute.
                    File folder = (File) context.getAttribute("javax.servlet.context.tempdir");
                    // The millisecond prefix keeps two uploads of the same name apart, e.g.
                    // 123_cell.tif for a clock reading of 123; wrapping the client's name in File
                    // and taking getName drops any directory part sent with it.
                    File file = new File(folder, System.currentTimeMillis() + "_" + new File(item.getName()).getName());
                    item.write(file);
                    return file.getAbsolutePath();
                }
            }
        }
        catch(Exception e) {
            // Parsing and writing failures are rewrapped here; the caller gets the cause's class
            // name and message but not the cause object or its stack trace.
            throw new Exception(e.getClass().getName()
                    + " was thrown from " + methodname + " -- Error: " + e.getMessage());
        }
        // Reached only when no file part had content, including a request with no parts at all.
        throw new Exception("From " + methodname + ": no image file was uploaded!");
    }
    
    //stores the image and its thumbnail into the row of the table that ftype names, whose key is pkid
    public int updateTables(HttpServletRequest request, Connection conn, String uploadedFile, String thumbnailFile) throws Exception {
        
        String methodname = getClass().getName() + ".updateTables()";
        // ftype chooses the target table below; pkid or sid supplies the key of the row to update.
        String imageType = request.getParameter("ftype");
        String pkValue = request.getParameter("pkid");
        
        // pkid is preferred and sid is the fallback; if both are missing, parseInt inside the try
        // fails on null and the error is rethrown wrapped.
        if (pkValue == null) {
            pkValue = request.getParameter("sid");
        }
        
        String query = null;
        // Each ftype value maps to one table with its own display column, thumbnail column and key
        // column; the three statements share one shape, so the same three parameters fill any of
        // them.
        if (imageType.equals("raw")) {
            query = "UPDATE image_sets SET raw_display_file=?, raw_thumbnail_file=? WHERE image_set_id=?";
        }
        else if (imageType.equals("recon")) {
            query = "UPDATE reconstructions SET recon_display_file=?, recon_thumbnail_file=? WHERE recon_id=?";
        }
        else if (imageType.equals("seg")) {
            query = "UPDATE segmentation SET seg_display_file=?, seg_thumbnail_file=? WHERE seg_id=?";
        }
        
        PreparedStatement pstmt = null;
        FileInputStream image = null, thumbnail = null;
        try {
            int pk = Integer.parseInt(pkValue);
            pstmt = conn.prepareStatement(query);
            image = new FileInputStream(uploadedFile);
            thumbnail = new FileInputStream(thumbnailFile);
            // The driver is told each stream's length from the file size on disk; the cast to int
            // holds sizes up to Integer.MAX_VALUE bytes.
            pstmt.setBinaryStream(1, image, (int) new File(uploadedFile).length());
            pstmt.setBinaryStream(2, thumbnail, (int) new File(thumbnailFile).length());
            pstmt.setInt(3, pk);
            pstmt.executeUpdate();
            // Returns the parsed key so the caller can name the updated row; the update count is
            // not inspected, so a key that matches no row still returns normally.
            return pk;
        }
        catch(Exception e) {
            throw new Exception(e.getClass().getName()
                    + " was thrown from " + methodname + " -- Error: " + e.getMessage());
        }
        finally {
            // Both streams close before the statement; an exception thrown by a close here
            // replaces any exception already leaving the try.
            if (image != null) image.close();
            if (thumbnail != null) thumbnail.close();
            if (pstmt != null) pstmt.close();
        }
    }
}
