/*
 * Paints toggle buttons. A selected, enabled, filled button gets a checkerboard background, text
 * is drawn disabled when the model is disabled, and the focus rectangle is dashed. A single
 * instance is shared by all toggle buttons, so the colors and gaps read from UIManager are stored
 * once on it. The background is set from those colors at install time, and again by the listener
 * whenever "enabled" changes.
 */
package com.syrerio.pfdk.uil.plaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicToggleButtonUI;

public class UilTivoliToggleButtonUI extends BasicToggleButtonUI {

  /**
   * Because this instance is shared, its fields hold one set of values for all toggle buttons.
   */
  private static final UilTivoliToggleButtonUI tivoliToggleButtonUI = new UilTivoliToggleButtonUI();

  protected Color focusColor;
  protected Color selectColor;
  protected Color disabledTextColor;
  protected Color backgroundColor;
  protected Color disabledBackgroundColor;

  protected int dashedRectGapX;
  protected int dashedRectGapY;
  protected int dashedRectGapWidth;
  protected int dashedRectGapHeight;

  /**
   * Set by the first installDefaults and cleared by uninstallDefaults, so the next install reads
   * the UIManager values again.
   */
  private boolean defaults_initialized = false;


  protected BasicButtonListener createButtonListener(AbstractButton b) {
    return new UilTivoliButtonListener(this, b);
  }

  /**
   * Returns the shared instance of this ButtonUI implementation.
   */
  public static ComponentUI createUI(JComponent c) {
    return tivoliToggleButtonUI;
  }

  protected Color getBackgroundColor() { return backgroundColor; }

  protected Color getDisabledTextColor() { return disabledTextColor; }

  protected Color getFocusColor() { return focusColor; }

  protected Color getSelectColor() { return selectColor; }

  public void installDefaults(AbstractButton button) {

    super.installDefaults(button);

    // The keys use the base prefix, for example "ToggleButton.focus" and
    // "ToggleButton.dashedRectGapX".
    if (!defaults_initialized) { // only gets these values once, the first time a button is instantiated

      dashedRectGapX = UIManager.getInt(getPropertyPrefix() + "dashedRectGapX");
      dashedRectGapY = UIManager.getInt(getPropertyPrefix() + "dashedRectGapY");
      dashedRectGapWidth = UIManager.getInt(getPropertyPrefix() + "dashedRectGapWidth");
      dashedRectGapHeight = UIManager.getInt(getPropertyPrefix() + "dashedRectGapHeight");

      focusColor = UIManager.getColor(getPropertyPrefix() + "focus");
      selectColor = UIManager.getColor(getPropertyPrefix() + "select");
      disabledTextColor = UIManager.getColor(getPropertyPrefix() + "disabledText");
      backgroundColor = UIManager.getColor(getPropertyPrefix() + "background");
      disabledBackgroundColor = UIManager.getColor(getPropertyPrefix() + "disabledBackground");

      defaults_initialized = true;
    }

    // changing back ground color according to enabled property
    if (button.isEnabled() && button.getBackground() instanceof ColorUIResource) {
      // An enabled button's background is replaced only when it still holds a UIResource color, so
      // a color set by the application is kept.
      button.setBackground(new ColorUIResource(backgroundColor));
    } else if (!button.isEnabled()) {
      // A disabled button always gets the disabled background, even one the application set.
      button.setBackground(new ColorUIResource(disabledBackgroundColor));
    }
  }

  /**
   * Nothing is painted unless the button fills its content area and is both selected and enabled.
   */
  protected void paintButtonPressed(Graphics g, AbstractButton b) {

    if (b.isContentAreaFilled() && b.isSelected() && b.isEnabled()) {

      Dimension size = b.getSize();
      g.setColor(getSelectColor());
      // Each pixel takes its color from the parity of x + y: (0,0) gets the background color and
      // (1,0) the select color. drawRect(x, y, 1, 1) covers 2x2 pixels, but later loop steps
      // repaint the overlap, so each pixel ends with its own parity color.
      for (int x = 0; x < size.width; x++) {
        for (int y = 0; y < size.height; y++) {
          if ((x + y) % 2 == 0) {
            g.setColor(getBackgroundColor());
          } else {
            g.setColor(getSelectColor());
          }
          g.drawRect(x, y, 1, 1);
        }
      }
    }
  }

  public void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect,
                         Rectangle textRect, Rectangle iconRect) {
    int w = b.getWidth();
    int h = b.getHeight();

    g.setColor(focusColor);
    // For example, gaps of 3, 3, 6 and 6 on an 80x24 button give a dashed rect at (3, 3) sized
    // 74x18.
    BasicGraphicsUtils.drawDashedRect(g, dashedRectGapX, dashedRectGapY, w - dashedRectGapWidth, h - dashedRectGapHeight);
  }

  /**
   * Paint the button's text
   */
  protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
    ButtonModel model = b.getModel();
    FontMetrics fm = g.getFontMetrics();

    // Enabled text is moved by the base class's text shift offset. Disabled text is drawn at the
    // plain position in the disabled color. Both paths underline the mnemonic.
    if (model.isEnabled()) {
      // *** paint the text normally
      g.setColor(b.getForeground());
      BasicGraphicsUtils.drawString(g, text, model.getMnemonic(), textRect.x + getTextShiftOffset(),
          textRect.y + fm.getAscent() + getTextShiftOffset());
    } else {
      // *** paint the text disabled
      g.setColor(new ColorUIResource(disabledTextColor));
      BasicGraphicsUtils.drawString(g, text, model.getMnemonic(), textRect.x, textRect.y + fm.getAscent());
    }
  }

  /**
   * Clearing the flag makes the shared instance reload its colors and gaps when it is next
   * installed.
   */
  protected void uninstallDefaults(AbstractButton b) {

    super.uninstallDefaults(b);
    defaults_initialized = false;
  }

  /**
   * Keeps the background in step with the enabled state after install, using the UI's cached
   * colors.
   */
  private static class UilTivoliButtonListener extends BasicButtonListener {

    private final UilTivoliToggleButtonUI toggleButtonUI;

    public UilTivoliButtonListener(UilTivoliToggleButtonUI newUIClass, AbstractButton b) {

      super(b);
      toggleButtonUI = newUIClass;
    }

    public void propertyChange(PropertyChangeEvent e) {
      super.propertyChange(e);
      String prop = e.getPropertyName();
      AbstractButton b = (AbstractButton) e.getSource();

      // As at install, a background the application set is left alone. Here that holds in both
      // directions, because only UIResource backgrounds are swapped.
      if (prop.equals("enabled") && b.getBackground() instanceof ColorUIResource) {
        if (!b.isEnabled()) {
          b.setBackground(new ColorUIResource(toggleButtonUI.disabledBackgroundColor));
        } else {
          b.setBackground(new ColorUIResource(toggleButtonUI.backgroundColor));
        }
      }
    }
  }
}
