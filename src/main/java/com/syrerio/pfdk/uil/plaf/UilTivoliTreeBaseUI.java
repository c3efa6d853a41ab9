/*
 * Swaps the tree's one-pixel connector lines for two-pixel lines drawn in two look-and-feel
 * colors, keeping every other part of the tree's painting as it is. The tree calls both paint
 * methods while it draws its rows.
 */
package com.syrerio.pfdk.uil.plaf;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTreeUI;

public class UilTivoliTreeBaseUI extends BasicTreeUI {

  private static final String COPYRIGHT = "\n\n"
	+ "Licensed Materials - Property of Acme Software\n" + "5698-TKS\n"
	+ "(C) Copyright Acme Software 2000,2001. All rights reserved.\n\n"
	+ "US Government Users Restricted Rights - "
	+ "Use, duplication, or\ndisclosure restricted by GSA ADP Schedule "
	+ "Contract with Acme Software.\n\n";

  private static final String CLASSNAME = "UilTivoliTreeBaseUI";

  /**
   * Returns a new UI for each tree, so trees never share one.
   */
  public static ComponentUI createUI( JComponent c ) {
    return new UilTivoliTreeBaseUI();
  }

  /**
   * Draws row y from left to right in getColor_C, then row y+1 in getColor_F, starting one pixel
   * further right. With left=10, right=30 and y=5, row 5 covers 10..30 and row 6 covers 11..30.
   */
  protected void paintHorizontalLine( Graphics g, JComponent c, int y,
      int left, int right ) {
    g.setColor( UilTivoliLookAndFeel.getColor_C() );
    g.drawLine( left, y, right, y );
    g.setColor( UilTivoliLookAndFeel.getColor_F() );
    g.drawLine( left + 1, y + 1, right, y + 1 );
  }

  /**
   * Draws column x-1 in getColor_F and then column x in getColor_C, both from top to bottom, so
   * the two strokes sit side by side without overlapping.
   */
  protected void paintVerticalLine( Graphics g, JComponent c, int x, int top,
      int bottom ) {
    g.setColor( UilTivoliLookAndFeel.getColor_F() );
    g.drawLine( x - 1, top, x - 1, bottom );
    g.setColor( UilTivoliLookAndFeel.getColor_C() );
    g.drawLine( x, top, x, bottom );
  }
}
