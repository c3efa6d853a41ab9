package com.syrerio.pfdk.uil.util;

import com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * The UilRequiredBorder is a status border that marks a component as 
 * required. It draws the required border color on the top and left, 
 * a second color on the bottom and right, and a three pixel wide 
 * colored margin on the left.
 *
 * <P>See also UilRequiredContinuedBorder, which has no left margin.
 */

public class UilRequiredBorder extends UilAbstractStatusBorder 
 {
 
  private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
 
  /** 
   * Get the insets of the border to render appropriately.
   * <p>
   * Our insets are (2,5,2,2).
   *
   * @param c specified component being checked for insets; cannot be null.
   * @return an Insets object containing the border's insets; cannot be null.
   */
   
  public Insets getBorderInsets(Component c) 
   {
    // The same Insets instance is returned on every call, so changing it changes this border for
    // every component using it.
    return insets_;
   }
  
  /**
   * Paint the border for the specified component with the specified position and size.
   *
   * @param c specified component being painted; cannot be null.
   * @param g graphics context to use when painting.
   * @param x x-position of painted border.
   * @param y y-position of painted border.
   * @param width width of painted border.
   * @param height height of painted border.
   */
  
  public void paintBorder(Component c, 
                          Graphics g, 
                          int x, int y,
                          int width, int height) 
   {
    // The caller's colour is saved and restored, so painting the border leaves the Graphics
    // unchanged.
    Color old = g.getColor();
    
    g.setColor(STATUS_REQUIRED_BORDER_COLOR);
    g.drawLine(0, 0, 0, height - 1);
    g.drawLine(0, 0, width - 1, 0);
   
    // The bottom line starts at x = 1 so it does not overwrite the last pixel of the left line.
    g.setColor(UilTivoliLookAndFeel.getColor_B());
    g.drawLine(1, height - 1, width - 1, height - 1);
    g.drawLine(width - 1, 0, width - 1, height - 1);
    
    g.setColor(STATUS_REQUIRED_LEFT_MARGIN_COLOR);
    // Columns 1 to 3 run from y = 1 to height - 2, inside the top and bottom lines. Example:
    // height 20 fills rows 1 to 18. The 5-pixel left inset leaves column 4 as a gap.
    g.drawLine(1, 1, 1, height - 2);
    g.drawLine(2, 1, 2, height - 2);
    g.drawLine(3, 1, 3, height - 2);
    
    g.setColor(old);
   }
  
  //
  // Instance variables;
  //
   
  /**
   * Two (2) pixels on the top, bottom and right, and five (5) on the left.
   */
   
  private final Insets insets_ = new Insets( 2, 5, 2, 2);
  
 }
