/*
 * Draws a read-only block of text that wraps at positions chosen by a line break iterator from the
 * intl preferences, with each line left, centered or right justified. breakIntoLines does all the
 * wrapping and is called afresh by getMinimumSize, getPreferredSize and paintComponent, each with
 * the width it needs. No lines are cached, so text set through setText shows at the next size
 * query or paint. Every other constructor delegates to the four-argument one, which picks the
 * preferences and font.
 */
package com.syrerio.pfdk.uil.util;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.intl.IntlUtilities;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Shape;
import java.text.BreakIterator;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;
import javax.swing.UIManager;

public class UilWrappingLabel extends JComponent implements Accessible
{
 private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Software\n5698-TKS\n" + "(C) Copyright Sample Software 2000,2001. All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Software.\n\n";
 private static final String CLASS_NAME = "UilWrappingLabel";
 
 public static int LEFT = 0;
 public static int CENTER = 1;
 public static int RIGHT = 2;
 
 /**
  * Width used by the constructors that take none, and the fixed width reported by getMinimumSize.
  */
 private static int DEFAULT_WIDTH = 480;
 private int justification_ = LEFT;
 private String contentText_ = null;
 private int preferredWidth_ = 0;
 private IntlPreferences intlPrefs_;
 
 /**
	 * This protected inner class provides a default implementation of Accessibility for
	 * subclass of this class.
	 * 
	 */
	protected static class AccessibleUilWrappingLabel extends AccessibleJComponent
	{  
	  private final UilWrappingLabel owner;
	  
	 /**
     * Constructor
     */
	 protected AccessibleUilWrappingLabel(UilWrappingLabel l)
	 {
	    l.super();
	    owner = l;
	  }

	 /**
	  * Gets the name of this object.
	  *
	  * @return the name of the object
	  * 
	  */
	 public String getAccessibleName()
		{
		 String name = accessibleName;
		 // If the name hasn't been set yet, get it from the label text.
	  if (name == null)
		 {
		  name = owner.getText();
		  // With no text either, the inherited lookup decides the name.
		  if (name == null)
		    name = super.getAccessibleName();
		 }
		 return name;
		}
	 
	 /**
	  * Gets the role of this object.
	  *
	  * @return an instance of AccessibleRole describing the role of the object
	  * 
	  */
	 public AccessibleRole getAccessibleRole()
		{
		  return AccessibleRole.LABEL;
		 }
		}
  
 /**
  * Constructs a default UilWrappingLabel
  */
  public UilWrappingLabel()
  {
   this(null, new String(""), DEFAULT_WIDTH, null);
  }
 
  /**
  * Constructs a UilWrappingLabel
  */
  public UilWrappingLabel(IntlPreferences prefs, String contentText)
  {
   this(prefs, contentText, DEFAULT_WIDTH, null);
  }
  
  /**
  * Constructs a UilWrappingLabel
  */
  public UilWrappingLabel(IntlPreferences prefs, String contentText, int width)
  {
   this(prefs, contentText, width, null);
  }
  
  public UilWrappingLabel(String contentText)
  {
   this(null, contentText, DEFAULT_WIDTH, null);
  }
  
  public UilWrappingLabel(String contentText, int width)
  {
   this(null, contentText, width, null);
  }
    
  public UilWrappingLabel(String contentText, int width, Font font)
  {
   this(null, contentText, width, font);
  }
  
  public UilWrappingLabel(IntlPreferences prefs, String contentText, int width, Font font)
  {
   // A null prefs falls back to the default preferences, and a null font to the look and feel's
   // label font.
   if (prefs==null) intlPrefs_ = IntlPreferencesImpl.getDefault();
   else intlPrefs_ = prefs;
   
    contentText_ = contentText;
    preferredWidth_ = width;
    if (font == null)
      setFont(UIManager.getFont("Label.font"));
    else
      setFont(font);
    
    setBackground(UIManager.getColor("Label.background"));
    setForeground(UIManager.getColor("Label.foreground"));
    setOpaque(false);
  }
    
   // Splits the text at line-break opportunities into lines that fit maxWidth;
   // each line takes at least one segment and also ends after a newline.
   private Vector breakIntoLines(String text, int maxWidth)
   {
   Vector v = new Vector();
   // Null text has no lines, as empty text.
   if (text == null) text = "";
   int start;
   int end;
   FontMetrics metrics = this.getFontMetrics(this.getFont());
   BreakIterator bd = IntlUtilities.getLineBreakIterator(intlPrefs_);
   bd.setText(text);
   String buffer = new String();
   int bufLen  = 0;
   int strLen = 0;

   if( text.length()>0 ){
   start = bd.first();
   end = bd.next();
   // strLen holds the width of the segment that begins at start; it is measured one step ahead so
   // the loop test can tell whether that segment still fits.
   strLen = metrics.stringWidth(text.substring(start,end));
    while (end != BreakIterator.DONE)
    {
     // Each line takes at least one segment, so a segment wider than maxWidth, or every segment
     // when maxWidth is 0, gets a line of its own. With maxWidth 100 and segments "Hello " (40),
     // "big " (30) and "world" (45): the first two total 70, and adding "world" would reach 115,
     // so "Hello big" becomes one line and "world" ends the next.
     do
      {
        buffer = buffer + text.substring(start,end);
        bufLen  += strLen;
        start = end;
        end = bd.next();
        // After the final segment next returns DONE and start is at the end of the text, so the
        // width is measured on an empty remainder and the last line ends.
        if( end == BreakIterator.DONE ) strLen = metrics.stringWidth(text.substring(start,text.length()));
        else strLen = metrics.stringWidth(text.substring(start,end));
     } while (bufLen + strLen <= maxWidth && end != BreakIterator.DONE && !buffer.endsWith("\n"));
     // Trailing spaces and the newline that closed the line are removed, so they add no width when
     // the line is justified.
     v.addElement(trimWhitespace(buffer));
     buffer = new String();
     bufLen = 0;
    }
   }
   return v;
   }
    
    private String trimWhitespace(String s)
   {
    int i = s.length() - 1;
    while(i >= 0 && Character.isWhitespace(s.charAt(i)))
    --i;
    return s.substring(0,i+1);
  }
    
   /**
   * Gets the AccessibleContext associated with this UilWrappingLabel.
   * For UilWrappingLabel, the AccessibleContext takes the form of an
   * AccessibleUilWrappingLabel.
   * A new AccessibleUilWrappingLabel instance is created if necessary.
   *
   * @return an AccessibleUilWrappingLabel that serves as the
   *         AccessibleContext of this UilWrappingLabel
   * 
   */
   public AccessibleContext getAccessibleContext() {
   if (accessibleContext == null)
     accessibleContext = new AccessibleUilWrappingLabel(this);
   return accessibleContext;
   }
  
  /**
	* Gets the justification of the text in this label.
	* 
	* @return one of LEFT, CENTER, or RIGHT
	* 
	*/
	public int getJustification()
   {
     return justification_;
  }
   
   public Dimension getMinimumSize()
   {
   FontMetrics fontMetrics = this.getFontMetrics(this.getFont());
   Dimension minSize = new Dimension();
   int width = DEFAULT_WIDTH;
   int height = 0;
   Vector lines = breakIntoLines(contentText_,width);
   // Height is the line count at 480 pixels times the font height; for example, 3 lines in a
   // 16-pixel font give 48.
   if ( fontMetrics != null)  height = (fontMetrics.getHeight() * lines.size());
   minSize.width =  width;
   minSize.height = height;
   return minSize;
   }
   
   public Dimension getPreferredSize()
   {
   Insets insets = getInsets();
   int width = 0;
   int height = 0;
   // Once the label is laid out, its current width decides the wrapping, so the preferred height
   // follows the real width; before that, preferredWidth_ is used.
   int usableWidth = getWidth();
   
   if (usableWidth==0)
     usableWidth = preferredWidth_;
   
   FontMetrics fontMetrics = this.getFontMetrics(this.getFont());
   usableWidth -= (insets.left + insets.right);
   // Clamped so insets wider than the label give no negative wrap width; a width of 0 puts each
   // segment on its own line.
   if (usableWidth<0) usableWidth = 0;
   Vector lines = breakIntoLines(contentText_,usableWidth);
  
   if ( fontMetrics != null)
    {
     width = usableWidth;
     height = fontMetrics.getHeight() * lines.size();
    }
   return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
   }
   
   public String getText()
   {
    return contentText_;
  }
   
   protected void paintComponent(Graphics g)
   {
    
     FontMetrics fontMetrics = g.getFontMetrics();
     Insets insets = getInsets();
     int width = 0;
     int height = 0;
     // The clip is narrowed to the insets below and restored at the end, so later painting with
     // the same Graphics is not clipped.
     Shape previousClip = g.getClip();
     
     
    if (isOpaque())
    {
       g.setColor(getBackground());
       g.fillRect(insets.left, insets.top, (getWidth() - insets.left - insets.right), (getHeight() - insets.top - insets.bottom));
    }
    
    g.setColor(getForeground());
    g.clipRect(insets.left, insets.top, (getWidth() - insets.left - insets.right), (getHeight() - insets.top - insets.bottom));
    
    width = insets.left;
    // The first baseline sits one maximum ascent below the top inset; each later line is one font
    // height lower.
    height = insets.top + fontMetrics.getMaxAscent();
    
    int lineInc = fontMetrics.getHeight();
    int availableWidth = (getWidth() - insets.left - insets.right);
    
    Vector lines = breakIntoLines(contentText_, availableWidth);
    for (int i = 0; i<lines.size(); i++)
     {
      String nextLine = (String) lines.elementAt(i);
      int nextLineSize = fontMetrics.stringWidth(nextLine);
      
      // Any value other than CENTER or RIGHT is drawn left. For a 200-pixel area and a 120-pixel
      // line, the center offset is 40 and the right offset 80; a line wider than the area gets a
      // negative offset and is cut by the clip.
      if (CENTER == justification_)
      {
       int deltaWidth = (availableWidth - nextLineSize) / 2;
       g.drawString(nextLine, width + deltaWidth, height);
      }
      else if (RIGHT == justification_)
      {
       int deltaWidth = availableWidth - nextLineSize;
       g.drawString(nextLine, width + deltaWidth, height);
      }
      else
      {
       g.drawString(nextLine, width, height);
      }
      height += lineInc;
    }
    g.setClip(previousClip);
   }
   
   public void setJustification(int justify)
   {
    justification_ = justify;
   }
   
   /**
    * Only stores the text; the new lines appear at the next paint and size query, which wrap it
    * again.
    */
   public void setText(String newText)
   {
   contentText_ = newText;
   }
 }
