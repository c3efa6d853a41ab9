/*
 * Supplies radio buttons with the Metal radio look, changing only the focus rectangle. createUI
 * hands the same instance to every radio button.
 */
package com.syrerio.pfdk.uil.plaf;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.metal.MetalRadioButtonUI;

public class UilTivoliRadioButtonUI extends MetalRadioButtonUI {

  private static final UilTivoliRadioButtonUI radioButtonUI = new UilTivoliRadioButtonUI();

  public static ComponentUI createUI(JComponent c) {

    return radioButtonUI;
  }


  /**
   * For example, a text rect at (20, 2) sized 40x14 gives a dashed rect at (17, 1) sized 46x15.
   */
  protected void paintFocus(Graphics g, Rectangle t, Dimension d) {
    g.setColor(new ColorUIResource(focusColor));
    //dashed rectangle extends 3 pixels beyond the text on each side
    BasicGraphicsUtils.drawDashedRect(g, t.x - 3, t.y - 1, t.width + 6, t.height + 1);
  }

}
