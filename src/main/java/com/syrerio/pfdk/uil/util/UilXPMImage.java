package com.syrerio.pfdk.uil.util;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * An image contained in an XPM file.
 * No 16-bit XPM data encoding support.
 * No <i>hot spot</i> support.
 * <b>XPM (X PixMap)</b> is an ASCII bitmap file format that stores
 * pixmap graphics as a C array of static character strings.
 */
public class UilXPMImage
{
   protected Image image_;
   
   
   
   /**
    * Creates a new UilXPMImage
    *
    * @param file XPM file
    */
   public UilXPMImage(File file) throws IOException
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      FileInputStream fis = new FileInputStream(file);
      try
      {
         int data;
         while ((data = fis.read()) != -1)
            baos.write(data);
      }
      finally
      {
         fis.close();
      }
      
      parseImageData(baos.toByteArray());
   }
   
   
   
   /**
    * Creates a new UilXPMImage
    *
    * @param data XPM file
    */
   public UilXPMImage(byte[] data)
   {
      parseImageData(data);
   }
   
   
   
   /**
    * Returns the image.
    *
    * @return the image
    */
   public Image asImage()
   {
      return image_; 
   }
   
   
   /**
    * Returns the image as an icon.
    *
    * @return the image icon
    */
   public ImageIcon asImageIcon()
   {
      return new ImageIcon(image_);
   }

  
   
   /**
    * Parses the XPM file.
    */
   protected void parseImageData(byte[] imageData)
   {
      //
      // Remove comments.
      //
	  
      imageData = removeComments(imageData);
      // Decodes with the platform default charset.
      String data = new String(imageData);

      //
      // Get the content.
      //
      int start = data.indexOf("{");
      int end = data.lastIndexOf("}");
      
      // Requires a "{" that comes before the last "}".
      if (start < 0 || end < 0 || start >= end)
      {
         throw new EFormatException(this, "start=" + start + ", end=" + end);
      }

      //
      // Vector with content strings.
      //
      Vector content = new Vector();
      
      //
      // Tokenizer to get content strings.
      //
      StringTokenizer st = new StringTokenizer(data.substring(start + 1, end).trim(), "\""); 
      // The quote character splits the text into alternating string contents and separators. Each
      // separator between two strings trims to ",".
      while (st.hasMoreTokens())
      {
         //
         // The string.
         //
         String str = st.nextToken();
         
         //
         // Check for multiple strings notation. Multiple strings 
         // as content are always separated by a ",".
         //
         if (str.trim().equals(","))
         {
            // A "," separator must be followed by another string.
            if (!st.hasMoreTokens())
               throw new EFormatException(this, "invalid content string");
            
            str = st.nextToken();
         }
         
         content.addElement(str);
      }
      
      if (content.size() == 0)
         throw new EFormatException(this, "no content");
      
      //
      // Get values. Values are always in the first content string: width height colors chars_per_pixel
      //
      st = new StringTokenizer((String)content.elementAt(0), " \t");
      int width;
      int height;
      int colors;
      int chars_per_pixel;
      try
      {
         // Tokens after the fourth are ignored.
         width = Integer.valueOf(st.nextToken()).intValue();
         height = Integer.valueOf(st.nextToken()).intValue();
         colors = Integer.valueOf(st.nextToken()).intValue();
         chars_per_pixel = Integer.valueOf(st.nextToken()).intValue();
      }
      catch (NoSuchElementException e)
      {
         throw new EFormatException(this, "missing element in values section");
      }
      catch (NumberFormatException e)
      {
         throw new EFormatException(this, e.toString());
      }
      
      //
      // Check values. Colors are limited by the 8-bit index color model,
      // and all pixel keys must fit into the data.
      //
      if (width < 0 || height < 0 || chars_per_pixel < 1)
         throw new EFormatException(this, "width=" + width + ", height=" + height + ", chars_per_pixel=" + chars_per_pixel);
      
      // The 8-bit index color model allows at most 256 entries.
      if (colors < 1 || colors > 256)
         throw new EFormatException(this, "colors=" + colors);
      
      // The long product cannot overflow. Every pixel key needs chars_per_pixel characters of the
      // text, so the text must hold at least that many; e.g. 100x100 at 2 chars needs 20000.
      // Because data.length() is an int, this also keeps width * height within int range for the
      // pixel array.
      if ((long)width * height * chars_per_pixel > data.length())
         throw new EFormatException(this, "width=" + width + ", height=" + height + ", chars_per_pixel=" + chars_per_pixel);
        
      //
      // Check if content has correct size.
      //   
      if (content.size() < ((long)height + colors + 1)) // +1 for value-section.
         throw new EFormatException(this, "size=" + content.size());
      
      //
      // Hashtable to save indices in range 0..<colors>.
      //
      Hashtable table = new Hashtable();
      
      //
      // RGB values.
      //
      byte[] r = new byte[colors];
      byte[] g = new byte[colors];
      byte[] b = new byte[colors];
      
      //
      // Handle colors.
      //
      Color transparent = new Color(1);
      int transparentIndex = -1;
      // Color strings start at index 1 because index 0 is the values string.
      for (int i = 1; i <= colors; i++)
      {
         String col = (String)content.elementAt(i); // get color values.
         
         //
         // Color key.
         //
         String key;
         
         //
         // rest of string (color data)
         //
         String data2;
         
         try
         {
           // A color string shorter than chars_per_pixel makes substring throw, which is reported
           // as a format error.
           key = col.substring(0, chars_per_pixel);
           data2 = col.substring(chars_per_pixel);
           
           if (table.containsKey(key))
            throw new EFormatException(this, "duplicate entry: " + col);
         }
         catch (StringIndexOutOfBoundsException e)
         {
            throw new EFormatException(this, e + ": " + col);
         }
         
         //
         // Color. C has precedence.
         //
         Color c = null; 
         Color m = null;
         

         //
         // Tokenizer to get the color data of the form <key> <color> [<key> <color> ...]
         //
         st = new StringTokenizer(data2, " \t");
         while (st.hasMoreTokens())
         {
            String tag = st.nextToken(); // color key or color name?
            
            //
            // Check for color value.
            //
            if (!st.hasMoreTokens())
               throw new EFormatException(this, "no color data: " + col);
            
            //
            // Color value.
            //
            String c_name = st.nextToken();

            //
            // Lookup color value.
            // Only C(olor) and M(onochrome) supported.
            //
            if (tag.toLowerCase().equals("c"))
            {
               c = (c_name.toLowerCase().equals("none")) ? transparent : UilX11Colors.instance().lookup(c_name);
               if (c == null)
                  throw new EFormatException(this, "bad color in " + col);

               //
               // No need to look for more colors, C has precendence and is
               // the preferred color key.
               //              
               break;
            }
            else if (tag.toLowerCase().equals("m"))
            {
               m = (c_name.toLowerCase().equals("none")) ? transparent : UilX11Colors.instance().lookup(c_name);
               if (m == null)
                  throw new EFormatException(this, "bad color in " + col);
            }
         }
         
         //
         // Save color and index.
         // All transparent keys share the index of the first transparent color.
         //
         if (c == null) // Use monochrome as a fallback, if there is one.
         {
            if (m == null)
                throw new EFormatException(this, "no color found: " + col);
            else
                c = m;
         }   
         
         if (c != transparent)
         {
            table.put(key, new Integer(i-1));
         }
         else
         {
            // Every "None" key maps to the first transparent slot, because the color model accepts
            // only one transparent index. The RGB values stored for later transparent slots are
            // never referenced by any pixel.
            if (transparentIndex < 0)
               transparentIndex = i-1;
            table.put(key, new Integer(transparentIndex));
         }
   
         r[i-1] = (byte)c.getRed();
         g[i-1] = (byte)c.getGreen();
         b[i-1] = (byte)c.getBlue();
      } // for
      
      //
      // Handle pixels.
      //
      byte[] bData = new byte[width * height];
      
      //
      // Current row index.
      //
      int row = 0;
      
      for (int i = colors + 1; i < colors + 1 + height; i++)
      {
         //
         // Line holds <width> keys of <chars_per_pixel> characters each.
         //
         String line = (String)content.elementAt(i);
      
         // Each row must hold exactly width keys; e.g. width 10 with 2 chars per key needs 20
         // characters.
         if (line.length() != (width * chars_per_pixel))
            throw new EFormatException(this, "bad width=" + line.length() + " for image row=" + row);
         
         //
         // Pixel column in the row.
         //
         int col = 0;
         
         for (int posInLine = 0; posInLine < line.length();)
         {
            //
            // Key of color.
            //
            String key = line.substring(posInLine, posInLine + chars_per_pixel);
            Integer index = (Integer)table.get(key);
            if (index == null)
               throw new EFormatException(this, "bad color key=" + key + " for image row=" + row);
            
            // Pixels are stored row-major. The cast keeps the low 8 bits, which the 8-bit color
            // model reads as an index from 0 to 255.
            bData[row * width + col] = (byte)index.intValue();
            posInLine += chars_per_pixel;
            ++col;
         }
         
         row++;
      } // for
      
      //
      // Create Image.
      //
      IndexColorModel cm = new IndexColorModel(8, colors, r, g, b, transparentIndex);
      // Offset 0 with a scan size equal to width matches the row-major layout of bData.
      MemoryImageSource mi = new MemoryImageSource(width,
                                                   height,
                                                   cm,
                                                   bData,
                                                   0,
                                                   width);
      Toolkit toolkit = Toolkit.getDefaultToolkit();                                          
      image_ = toolkit.createImage(mi);      
   }
   

   /**
    * Removes all comments from the given XPM file data stream.
    *
    * @param data XPM file data stream
    * @return XPM file data stream with comments removed
    */
   protected byte[] removeComments(byte[] data)
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      int i = 0;
      boolean com = false;
      
      for (i = 0; i < data.length - 1; i++) // <len - 1> because each step looks at the next byte too
      {
         if (com) // Already in a comment?
         {
            //
            // Is this sequence the end of the current comment?
            //
            if (data[i] == '*' && data[i+1] == '/')
            {
               com = false;
               i++; // skip ahead.            
            }
         }
         else
         {
            if (data[i] == '/' && data[i+1] == '*')
            {
               com = true;
               i++; // skip ahead.
            }
            else
            {
               baos.write(data[i]);
            }
         }       
      }
   
      // An unclosed comment is an error, so the last byte written below never lies inside a
      // comment.
      if (com == true)
         throw new EFormatException(this, "unterminated comment");
      
      //
      // Write last byte.
      //
      if (i < data.length)
         baos.write(data[i]);
         
      return baos.toByteArray();
   }

   
   
   
   /**
    * Exception for UilXPMImage.
    */
   public static class EFormatException extends RuntimeException
   {
      /**
       * UilXPMImage from which this exception was thrown.
       */
      private final UilXPMImage image;
      
      public EFormatException(UilXPMImage im, String msg)
      {
         super(msg);
         image = im;
      }
   }
}
