package com.syrerio.pfdk.uil.util;

import com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * The UilRequiredContinuedBorder is a status border that marks a component 
 * as required. It draws the required border color on the top and other 
 * look and feel colors on the left, bottom and right.
 *
 * <P>Unlike the UilRequiredBorder, it has no colored left margin.
 */

public class UilRequiredContinuedBorder extends UilAbstractStatusBorder 
 {
 
  private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
 
  /** 
   * Get the insets of the border to render appropriately.
   * <p>
   * Our insets are (2,2,2,2).
   *
   * @param c specified component being checked for insets; cannot be null.
   * @return an Insets object containing the border's insets; cannot be null.
   */
   
  public Insets getBorderInsets(Component c) 
   {
    // The same Insets instance is returned on every call, so changing it affects every use of this
    // border.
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
    Color old = g.getColor();
    
    g.setColor(UilTivoliLookAndFeel.getColor_D());
    // The left edge uses a look and feel colour, not the required colour.
    g.drawLine(0, 0, 0, height - 1);
    
    g.setColor(STATUS_REQUIRED_BORDER_COLOR);
    // The top is drawn after the left edge, so the top-left pixel ends up in the required colour.
    g.drawLine(0, 0, width, 0);
    
    g.setColor(UilTivoliLookAndFeel.getColor_B());
    // The bottom is drawn after the left edge, so the bottom-left pixel ends up in colour B.
    g.drawLine(0, height - 1, width - 1, height - 1);
    g.drawLine(width - 1, 0, width - 1, height - 1);
    
    g.setColor(old);
   }
  
  //
  // Instance variables;
  //
  
  /**
   * Two (2) pixels on every side.
   */
   
  private final Insets insets_ = new Insets( 2, 2, 2, 2);
 }
