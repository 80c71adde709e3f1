/*
 * Builds square thumbnails from image files. The source image is scaled so its longer side matches
 * the requested size, then drawn centered on a black square canvas and written out through ImageIO
 * in the requested format. generateSquareThumbnail runs getSquareThumbnail (load, scale, pad) and
 * then saveThumbnailToFile, and returns the output path. generateThumbnailFileName derives an
 * output path next to the original. The class keeps no state between calls, so one instance can be
 * reused.
 */
package edu.ucsd.ncmir.openccdb.fileupload.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ThumbnailCreator {
    
    public static final String IMAGE_FORMAT_JPG     = "jpg";
    public static final String IMAGE_FORMAT_JPEG    = "jpeg";
    public static final String IMAGE_FORMAT_PNG     = "png";
    
    public ThumbnailCreator() {
        
    }
    
    public BufferedImage getSquareThumbnail(String filepath, int thumbnailSize) throws Exception {
        
        String methodname = getClass().getName() + ".getSquareThumbnail()";
        BufferedImage result = null;
        System.out.println("DBG from " + methodname + ": start executing...");
        
        // Sizes below 10 are rejected before any image is loaded.
        if(thumbnailSize < 10) {
            throw new Exception("From " + methodname + ": thumbnail size is too small!");
        }
        
        try {
            System.out.println("DBG from " + methodname + ": about to create an ImageIcon object");
            ImageIcon image = new ImageIcon(filepath);

            System.out.println("DBG from " + methodname + ": about to scale the image");
            ImageIcon scaledImage = scaleImage(image, thumbnailSize);
            
            System.out.println("DBG from " + methodname + ": about to create a BufferedImage object");
            BufferedImage bi = new BufferedImage(thumbnailSize, thumbnailSize, BufferedImage.TYPE_INT_RGB);
            
            System.out.println("DBG from " + methodname + ": about to get the Graphics object");
            Graphics graphics = bi.getGraphics();
            System.out.println("DBG from " + methodname + ": just got the Graphics object");
            
            // TYPE_INT_RGB has no alpha, so painting the whole canvas black first makes the bands
            // left uncovered by the scaled image come out black.
            Color color = new Color(0, 0, 0);
            graphics.setColor(color);
            graphics.fillRect(0, 0, thumbnailSize, thumbnailSize);
            
            System.out.println("DBG from " + methodname + ": about to get the padding coordinates");
            // Centering must use the dimensions of the scaled icon, not the original's, because
            // those decide how much padding remains.
            int[] startingCoordinates = getXYPaddingCoordinates(thumbnailSize, scaledImage);
            
            System.out.println("DBG from " + methodname + ": about to call drawImage()");
            graphics.drawImage(scaledImage.getImage(), startingCoordinates[0], startingCoordinates[1], null);
         
            System.out.println("DBG from " + methodname + ": done executing");
            result = bi;
        }
        catch(Exception e) {
            // Every failure is rethrown as a plain Exception whose message carries the original
            // exception's class name and message.
            throw new Exception(e.getClass().getName()
                    + " was thrown from " + methodname
                    + " -- Error: " + e.getMessage());
        }
        System.out.println("DBG from " + methodname + ": Finished executing method " + methodname);
        return result;
    }
    
    public ImageIcon scaleImage(ImageIcon image, int maxLength) {
        ImageIcon result = null;
        // Passing -1 for one dimension makes getScaledInstance keep the aspect ratio. For example,
        // 800x600 with maxLength 100 takes the else branch and becomes 100x75. A square image also
        // takes the else branch and scales by width.
        if(image.getIconHeight() > image.getIconWidth())
            result = new ImageIcon(image.getImage().getScaledInstance(-1, maxLength, Image.SCALE_SMOOTH));
        else
            result = new ImageIcon(image.getImage().getScaledInstance(maxLength, -1, Image.SCALE_SMOOTH));
        return result;
    }
    
    public void saveThumbnailToFile(BufferedImage bufferedImage, String outputFile, 
                                    String imageFormat) throws Exception {

        String methodname = getClass().getName() + ".saveThumbnailToFile()";
        System.out.println("DBG from " + methodname + ": start executing...");
        
        File out = new File(outputFile);
        // imageFormat is an ImageIO format name, such as one of the constants declared above.
        ImageIO.write(bufferedImage, imageFormat, out);
        
        System.out.println("DBG from " + methodname + ": Finished executing.");
    }
    
    public String generateSquareThumbnail(String originalFile, String outputFile,
            int thumbnailSize, String imageFormat) throws Exception {
        
        String methodname = getClass().getName() + ".generateSquareThumbnail()";
        System.out.println("DBG from " + methodname + ": start executing...");
        
        // The size check and the wrapping of load and scale failures happen inside
        // getSquareThumbnail, before anything is written.
        BufferedImage bi = getSquareThumbnail(originalFile, thumbnailSize);
        saveThumbnailToFile(bi, outputFile, imageFormat);
       
        System.out.println("DBG from " + methodname + ": Done executing.");
       
        return outputFile;
    }
    
    public String generateThumbnailFileName(String originalFilePath) {
        File file = new File(originalFilePath);
        String filename = file.getName();
        // Only the last dot counts: "/a/b/scan.v2.tif" becomes "/a/b/scan.v2_thmb.tif". With no
        // dot, index is set to the name's length, so "/a/b/scan" becomes "/a/b/scan_thmb".
        int index = filename.lastIndexOf(".");
        if(index < 0)
            index = filename.length();
        return file.getParent() + File.separatorChar + filename.substring(0, index) + "_thmb" + filename.substring(index);
    }
    
    // Offsets that center the scaled image along its shorter side
    private int[] getXYPaddingCoordinates(int thumbnailSize, ImageIcon scaledImage) {
        
        int x, y;
        
        int width  = scaledImage.getIconWidth();
        int height = scaledImage.getIconHeight();
        
        // With thumbnailSize 100, a 100x75 scaled image gets x=0 and y=(100-75)/2=12. Integer
        // division puts the odd leftover pixel of padding at the bottom.
        if(height > width) {
            x = (thumbnailSize - width)/2;
            y = 0;
        } else {
            x = 0;
            y = (thumbnailSize - height)/2;
        }
        
        int[] result = new int[2];
        result[0] = x;
        result[1] = y;
        return result;
    }
}
