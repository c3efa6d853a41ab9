/*
 * A non-opaque panel that paints its interior, inside the insets, with its background color at a
 * chosen alpha over whatever lies behind it. The default alpha is 0.7, and setTranslucens keeps it
 * between 0 and 1.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Shape;

import javax.swing.JPanel;

public class UilTranslucentPanel extends JPanel {

  public static float OPAQUE = 1f;
  public static float DEFAULT_TRANSLUCENS = 0.7f;
  public static float TRANSPARENT = 0f;

  private float translucens_ = DEFAULT_TRANSLUCENS;

  public float getTranslucens() {
    return translucens_;
  }

  /**
   * The clip and composite are saved and restored, so the alpha applies only to this fill and not
   * to children or the border painted afterwards.
   */
  public void paintComponent(Graphics g) {
    Graphics2D g2d = (Graphics2D)g;
    Shape oldClip = g2d.getClip();
    Insets insets = getInsets();
    g2d.setPaint(this.getBackground());
    g2d.clipRect( insets.left, 
                  insets.top, 
                  getWidth() - insets.left - insets.right,
                  getHeight() - insets.top - insets.bottom);
    Composite saveComposite = g2d.getComposite();
    g2d.setComposite(
         AlphaComposite.getInstance(AlphaComposite.SRC_OVER, translucens_));
    g2d.fillRect( insets.left, 
                  insets.top, 
                  getWidth() - insets.left - insets.right,
                  getHeight() - insets.top - insets.bottom);
    g2d.setComposite(saveComposite);
    g2d.setClip(oldClip);
  }

  public void setTranslucens(float f) {
    // Clamps the value, so 1.5 becomes 1 and -0.2 becomes 0. AlphaComposite.getInstance rejects
    // alpha values outside 0 to 1.
    translucens_ = f > OPAQUE ? OPAQUE : (f < TRANSPARENT ? TRANSPARENT : f);
  }

  public UilTranslucentPanel() {
    super();
    // Non-opaque so Swing paints the parent first, which the translucent fill then shows through.
    setOpaque(false);
  }

  public UilTranslucentPanel(boolean isDoublebuffered) {
    super(isDoublebuffered);
    setOpaque(false);
  }

  public UilTranslucentPanel(LayoutManager manager) {
    super(manager);
    setOpaque(false);
  }

  public UilTranslucentPanel(LayoutManager manager, boolean isDoublebuffered) {
    super(manager, isDoublebuffered);
    setOpaque(false);
  }
}
