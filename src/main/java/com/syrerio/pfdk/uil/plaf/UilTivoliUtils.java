/*
 * Static helpers that paint button borders and a check mark. Each border method shifts the
 * Graphics origin to (x, y), draws from (0, 0), and shifts back, so the caller's origin is
 * unchanged afterwards, but the last color set stays in place. The available, pressed and selected
 * variants differ only in the color pairs they pass to draw3DButtonBorder. The Rectangle overloads
 * just unpack their fields.
 */
package com.syrerio.pfdk.uil.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

public class UilTivoliUtils {
  private static final String COPYRIGHT = "\n\n"
	+ "Licensed Materials - Property of Acme Software\n" + "5698-TKS\n"
	+ "(C) Copyright Acme Software 2000,2001. All rights reserved.\n\n"
	+ "US Government Users Restricted Rights - "
	+ "Use, duplication, or\ndisclosure restricted by GSA ADP Schedule "
	+ "Contract with Acme Software.\n\n";

  /**
   * Paints the top row and the left column (down to h-2) in top, and the bottom row and the right
   * column (up to row 1) in bottom. With w=4 and h=3, pixel (3,0) comes out in top and pixel (0,2)
   * in bottom.
   */
  public static void draw3DButtonBorder( Graphics g, int x, int y, int w, int h,
      Color top, Color bottom ) {
    g.translate( x, y );
    g.setColor( top );
    g.drawLine( 0, 0, w - 1, 0 );
    g.drawLine( 0, 0, 0, h - 2 );
    g.setColor( bottom );
    g.drawLine( 0, h - 1, w - 1, h - 1 );
    g.drawLine( w - 1, h - 1, w - 1, 1 );
    g.translate( -x, -y );
  }

  public static void draw3DButtonBorder( Graphics g, Rectangle r, Color top,
      Color bottom ) {
    draw3DButtonBorder( g, r.x, r.y, r.width, r.height, top, bottom );
  }

  /**
   * Lights the top-left edges with getColor_F and the bottom-right edges with getColor_D. The
   * pressed variant swaps these two colors.
   */
  static void drawAvailable3DButtonBorder( Graphics g, int x, int y, int w, int h ) {
    g.translate( x, y );
    draw3DButtonBorder( g, 0, 0, w, h, UilTivoliLookAndFeel.getColor_F(),
	UilTivoliLookAndFeel.getColor_D() );
    g.translate( -x, -y );
  }

  static void drawAvailable3DButtonBorder( Graphics g, Rectangle r ) {
    drawAvailable3DButtonBorder( g, r.x, r.y, r.width, r.height );
  }

  static void drawAvailableDefaultButtonBorder( Graphics g, int x, int y,
      int w, int h ) {
    drawDefaultButtonBorder( g, x, y, w, h, UilTivoliLookAndFeel.getColor_F(),
	UilTivoliLookAndFeel.getColor_C() );
  }

  static void drawButtonBorder( Graphics g, int x, int y, int w, int h ) {
    drawAvailable3DButtonBorder( g, x, y, w, h );
  }

  /**
   * Draws two polylines one pixel apart to thicken the stroke in the current color. With x=y=0 and
   * h=13 they run (2,8)-(4,10)-(10,4) and (3,8)-(4,9)-(10,3).
   */
  static void drawCheck( Component c, Graphics g, int x, int y, int h ) {
    g.drawLine( x + 2, y + ( h - 5 ), x + 4, y + ( h - 3 ) );
    g.drawLine( x + 4, y + ( h - 3 ), x + h - 3, y + 4 );
    g.drawLine( x + 3, y + ( h - 5 ), x + 4, y + ( h - 4 ) );
    g.drawLine( x + 4, y + ( h - 4 ), x + h - 3, y + 3 );
  }

  /**
   * Layers three outlines from the inside out, and the outer one is drawn last. With w=10, the 3D
   * border spans columns 2..8, the getColor_B ring spans 1..9, and the getColor_D ring spans 0..9,
   * which paints over column 9. So the getColor_B ring stays visible only along row 1 and column
   * 1.
   */
  static void drawDefaultButtonBorder( Graphics g, int x, int y, int w, int h,
      Color top, Color shadow ) {
    g.translate( x, y );
    draw3DButtonBorder( g, 2, 2, w - 3, h - 3, top, shadow );
    g.setColor( UilTivoliLookAndFeel.getColor_B() );
    g.drawRect( 1, 1, w - 2, h - 2 );
    g.setColor( UilTivoliLookAndFeel.getColor_D() );
    g.drawRect( 0, 0, w - 1, h - 1 );
    g.translate( -x, -y );
  }

  /**
   * drawRect with w-1 and h-1 outlines exactly w by h pixels.
   */
  public static void drawDisabledBorder( Graphics g, int x, int y, int w,
      int h, Color shadow ) {
    g.translate( x, y );
    g.setColor( shadow );
    g.drawRect( 0, 0, w - 1, h - 1 );
    g.translate( -x, -y );
  }

  static void drawPressed3DButtonBorder( Graphics g, int x, int y, int w, int h ) {
    g.translate( x, y );
    draw3DButtonBorder( g, 0, 0, w, h, UilTivoliLookAndFeel.getColor_D(),
	UilTivoliLookAndFeel.getColor_F() );
    g.translate( -x, -y );
  }

  static void drawPressed3DButtonBorder( Graphics g, Rectangle r ) {
    drawPressed3DButtonBorder( g, r.x, r.y, r.width, r.height );
  }

  static void drawPressedDefaultButtonBorder( Graphics g, int x, int y, int w,
      int h ) {
    drawDefaultButtonBorder( g, x, y, w, h, UilTivoliLookAndFeel.getColor_C(),
	UilTivoliLookAndFeel.getColor_F() );
  }

  static void drawSelected3DButtonBorder( Graphics g, int x, int y, int w, int h ) {
    g.translate( x, y );
    draw3DButtonBorder( g, 0, 0, w, h, UilTivoliLookAndFeel.getColor_E(),
	UilTivoliLookAndFeel.getColor_C() );
    g.translate( -x, -y );
  }

  static void drawSelected3DButtonBorder( Graphics g, Rectangle r ) {
    drawSelected3DButtonBorder( g, r.x, r.y, r.width, r.height );
  }

  static boolean isLeftToRight( Component c ) {
    return c.getComponentOrientation().isLeftToRight();
  }
}
