/*
 * Paints a tab shaped by a UilWaveShape, padded with a box when the wave is narrower than the tab,
 * plus a solid bar lineSize_ pixels thick along the bottom, or along the top when flipped. The
 * constructors only record the sizes; paintComponent rebuilds the shape at the component's right
 * edge on each paint, and both size methods reserve the tab height plus the bar.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;

public class UilWaveComponent extends JComponent implements Accessible
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Software\n5698-TKS\n" + "(C) Copyright Sample Software 2000,2001. All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Software.\n\n";
  
  private double tabWidth_;
  private double tabHeight_;
  private int lineSize_ = 0;
  private boolean flipOnHorizontalAxis_ = false;
  private Area wave_;
  
  public UilWaveComponent()
  {
   this(80.0, 40.0, false);
  }
  public UilWaveComponent(double width, double height)
  {
   this(width, height, false);
  }
  
  public UilWaveComponent(double width, double height, boolean flipOnHorizontalAxis)
  {
    this(width, height, 0, flipOnHorizontalAxis);
  }
  
  public UilWaveComponent(double width, double height, int lineSize, boolean flipOnHorizontalAxis)
  {
    tabWidth_ = width;
	tabHeight_ = height;
	lineSize_ = lineSize;
	wave_ = new UilWaveShape(tabHeight_);
	flipOnHorizontalAxis_ = flipOnHorizontalAxis;
  }
  
 /**
  * Gets the AccessibleContext associated with this UilWaveComponent.
  * For UilWaveComponent, the AccessibleContext takes the form of an
  * AccessibleUilWaveComponent.
  * A new AccessibleUilWaveComponent instance is created if necessary.
  *
  * @return an AccessibleUilWaveComponent that serves as the
  *         AccessibleContext of this UilWaveComponent
  * 
  */
 public AccessibleContext getAccessibleContext() {
  // The context is created once and cached in the inherited accessibleContext field, so later
  // calls return the same object.
  if (accessibleContext == null)
    accessibleContext = new AccessibleUilWaveComponent(this);
  return accessibleContext;
  }
  
  /**
	 * This protected inner class provides a default implementation of Accessibility for
	 * subclass of this class.
	 * 
	 */
	protected static class AccessibleUilWaveComponent extends AccessibleJComponent
	{  
	  private final UilWaveComponent owner;
	  
	  protected AccessibleUilWaveComponent(UilWaveComponent l)
	  {
	    // AccessibleJComponent is an inner class of JComponent, so its constructor needs the
	    // enclosing component, passed by this qualified super call.
	    l.super();
	    owner = l;
	  }
	  
	public AccessibleRole getAccessibleRole()
	{
	    return AccessibleRole.SWING_COMPONENT;
	  }
	}
  
public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }
  
  public Dimension getPreferredSize()
  {
    Insets ins = getInsets();
    int width = (int) tabWidth_ + ins.left + ins.right;
    // With the defaults (80 by 40, no bar) and zero insets this gives 80 by 40; the casts drop any
    // fractional part of the sizes.
    int height = (int) tabHeight_ + ins.top + ins.bottom + lineSize_;
    return new Dimension(width, height);
  }
  
 protected void paintComponent(Graphics graphics)
  {
    Graphics2D g2d = (Graphics2D) graphics;
    Insets insets = getInsets();
    double width = getWidth();
    double height = getHeight();
    
    if (isOpaque())
    {
      g2d.setPaint(getBackground());
      g2d.fillRect(insets.left, insets.top, (int) (width - insets.left), (int) (height - insets.bottom));
    }
    
    g2d.setPaint(getForeground());
    g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON));
    
    double visRectX = insets.left;
    double visRectY = insets.top;
    double visRectWidth = width - insets.left - insets.right;
    double visRectHeight = height - insets.top - insets.bottom;
    // When flipped, the shape is first built lineSize_ higher; the flip below then lands it
    // lineSize_ lower, just under the top bar.
    int baseline = 0;
    if (flipOnHorizontalAxis_)
      baseline += lineSize_;
    // The shape's left edge is placed tabWidth_ to the left of the inner right edge, so the tab
    // hugs the right side of the component.
    wave_ = new UilWaveShape(width - insets.right - tabWidth_, insets.top - baseline, tabHeight_);
    double waveWidth = wave_.getBounds2D().getWidth();
    double neededWidth = tabWidth_ - waveWidth;
    g2d.clipRect((int) visRectX, (int) visRectY, (int) visRectWidth, (int) visRectHeight);
    // If the shape's bounding width is below tabWidth_, a box of the shortfall width and the full
    // tab height is joined to wave_ just past that width.
    if (waveWidth < tabWidth_)
    {
     Area areaBox = new Area(new Rectangle2D.Double(width - insets.right - tabWidth_ + waveWidth, insets.top - baseline, neededWidth, tabHeight_));
     wave_.add(areaBox);
    }
    if (flipOnHorizontalAxis_)
    {
     AffineTransform at = new AffineTransform();
     // The scale applies first, then the translate, so y becomes tabHeight_ + 2 * insets.top - y
     // and the wave stays below the top inset.
     at.translate(0.0, tabHeight_ + 2 * insets.top);
     at.scale( 1.0, -1.0);
     wave_.transform(at);
    }
     // The bar is drawn after the tab, from x = 0 across the full width; the clip set above still
     // applies, so any part lying over the insets is not painted.
     g2d.fill(wave_);
     if (flipOnHorizontalAxis_)
       g2d.fillRect(0, 0, (int) width, lineSize_);
     else
       g2d.fillRect(0, (int) height - lineSize_, (int) width, lineSize_);
  }
}
