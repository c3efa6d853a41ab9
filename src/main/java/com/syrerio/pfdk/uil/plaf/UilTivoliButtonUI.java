/*
 * Gives buttons their look: every button shares one UI object, whose colors and focus-rectangle
 * gaps are read from UIManager under the property prefix on the first install and kept until an
 * uninstall. An enabled button whose background is a UI resource gets the stored background, and a
 * disabled one gets the disabled background. The listener repeats that swap when the enabled
 * property changes. It also makes a focused default-capable button the root pane's default, and
 * restores the previous default when focus leaves.
 */
package com.syrerio.pfdk.uil.plaf;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * The Tivoli look and feel implementation of ButtonUI.
 */

public class UilTivoliButtonUI extends BasicButtonUI {

  // Usual dashed rectangle parameters
  protected int dashedRectGapX;
  protected int dashedRectGapY;
  protected int dashedRectGapWidth;
  protected int dashedRectGapHeight;

  protected ColorUIResource focusColor;
  protected ColorUIResource disabledTextColor;
  protected ColorUIResource backgroundColor;
  protected ColorUIResource disabledBackgroundColor;

  private final static UilTivoliButtonUI uilTivoliButtonUI =
    new UilTivoliButtonUI();

  /**
   * Because createUI hands out one instance, this flag and the fields it guards are shared by all
   * buttons, so the UIManager lookups run once until uninstallDefaults clears it.
   */
  private boolean defaults_initialized = false;

  public UilTivoliButtonUI() {
    super();
  }

  // The create method
  public static ComponentUI createUI(JComponent b) {
    return uilTivoliButtonUI;
  }

  // The installDefaults method
  protected void installDefaults(AbstractButton b) {
    super.installDefaults(b);

    if (!defaults_initialized) {
      // For a plain button the basic prefix is "Button.", so the keys read are
      // "Button.dashedRectGapX", "Button.focus" and so on.
      String pp = getPropertyPrefix();
      dashedRectGapX      = UIManager.getInt(pp + "dashedRectGapX");
      dashedRectGapY      = UIManager.getInt(pp + "dashedRectGapY");
      dashedRectGapWidth  = UIManager.getInt(pp + "dashedRectGapWidth");
      dashedRectGapHeight = UIManager.getInt(pp + "dashedRectGapHeight");

      // The values under these keys must be ColorUIResource instances, or the casts throw
      // ClassCastException.
      focusColor            = (ColorUIResource) UIManager.getColor(pp + "focus");
      disabledTextColor     = (ColorUIResource) UIManager.getColor(pp + "disabledText");
      backgroundColor       = (ColorUIResource) UIManager.getColor(pp + "background");
      disabledBackgroundColor = (ColorUIResource) UIManager.getColor(pp + "disabledBackground");

      defaults_initialized = true;
    }
  
    // The background property has been directly set by the user application:
    // keep it.
    if (b.isEnabled() && ((b.getBackground()) instanceof ColorUIResource)) { 
      // Wrapping in a new ColorUIResource keeps the value marked as UI-installed, so the
      // enabled-property handler and later installs still treat it as replaceable.
      b.setBackground(new ColorUIResource(backgroundColor));
    }
    else if (!b.isEnabled()) {
      b.setBackground(new ColorUIResource(disabledBackgroundColor));
    }
  }

  // Create the Tivoli button listener.
  protected BasicButtonListener createButtonListener(AbstractButton b) {
    return new UilTivoliButtonListener(this, b);
  }

  // Return focus color
  protected ColorUIResource getFocusColor() {
    return focusColor;
  }

  protected void paintText(
    Graphics g, 
    JComponent c, 
    Rectangle area, 
    String text
  ) {
    AbstractButton b = (AbstractButton) c;
    ButtonModel model = b.getModel();
    FontMetrics fm = g.getFontMetrics();
    if (model.isEnabled()) {
      g.setColor(b.getForeground());
      // The enabled text moves by the basic shift offset. With area.x 4 and an offset of 1, it is
      // drawn at x 5, and the baseline sits at area.y plus the ascent plus 1. Disabled text never
      // shifts.
      BasicGraphicsUtils.drawString(
        g, 
        text, 
        model.getMnemonic(), 
        area.x + getTextShiftOffset(), 
        area.y + fm.getAscent() + getTextShiftOffset()
      );
    }
    else {
      g.setColor(new ColorUIResource(disabledTextColor));
      BasicGraphicsUtils.drawString(
        g, 
        text, 
        model.getMnemonic(), 
        area.x, 
        area.y + fm.getAscent()
      );
    }
  }

  /**
   * Empty, so no fill is painted over the background while the button is pressed.
   */
  protected void paintButtonPressed(Graphics g, AbstractButton b) {
  }

  // Paint focus
  public void paintFocus(
    Graphics g,
    AbstractButton b,
    Rectangle viewRect,
    Rectangle textRect,
    Rectangle iconRect
  ) {
    int bounds_width  = b.getWidth();
    int bounds_height = b.getHeight();
    g.setColor(focusColor);    
    // The rectangle spans the whole button, not viewRect. With a width of 80, dashedRectGapX 3 and
    // dashedRectGapWidth 6, it starts at x 3 and is 74 wide, leaving a 3-pixel gap on each side.
    BasicGraphicsUtils.drawDashedRect(
      g, 
      dashedRectGapX, 
      dashedRectGapY,
      bounds_width - dashedRectGapWidth, 
                    bounds_height - dashedRectGapHeight
    );
  }

  // Uninstall the look-n-feel.
  protected void uninstallDefaults(AbstractButton b) {
    super.uninstallDefaults(b);
    // Clearing the flag makes the next install read the UIManager values again, for example after
    // a look-and-feel switch.
    defaults_initialized = false;
  }

// class UilTivoliButtonListener
  private static class UilTivoliButtonListener extends BasicButtonListener {
    private final UilTivoliButtonUI buttonUI;
    /**
     * Holds the root pane's default button from before this button took over on focus, so
     * focusLost can hand it back.
     */
    private JButton previousDefault_;

    public UilTivoliButtonListener(UilTivoliButtonUI ui, AbstractButton b) {
      super(b);
      this.buttonUI = ui;
      previousDefault_ = null;
    }

    public void focusGained(FocusEvent e) {
      AbstractButton b = (AbstractButton) e.getSource();
      if (b instanceof JButton && ((JButton) b).isDefaultCapable()) {
        JRootPane rp = b.getRootPane();
        if (rp != null) {
          previousDefault_ = rp.getDefaultButton();
          rp.setDefaultButton(((JButton) b));
        }
      }
      b.repaint();
    }

    public void focusLost(FocusEvent e) {
      AbstractButton b = (AbstractButton) e.getSource();
      // If the previous default no longer has a root pane, nothing is restored and the reference
      // is kept. With no previous default, the button stops being the default.
      if (previousDefault_ != null) {
        JRootPane rp = previousDefault_.getRootPane();
        if (rp != null) {
          rp.setDefaultButton(previousDefault_);
          previousDefault_ = null;
        }
      } else if (b.getRootPane() != null && b.getRootPane().getDefaultButton() == b) {
        b.getRootPane().setDefaultButton(null);
      }
      // As the base listener does, a button held down by the keyboard is released.
      b.getModel().setPressed(false);
      b.getModel().setArmed(false);
      b.repaint();
    }
 
    /*
     * Property change notification.
     */
    public void propertyChange(PropertyChangeEvent evt) {
      super.propertyChange(evt);
      String prop = evt.getPropertyName();
      AbstractButton button = (AbstractButton) evt.getSource();
      
      if (prop.equals("enabled")) {
        // A background that is not a ColorUIResource was set by the application and is left
        // unchanged.
        if (button.getBackground() instanceof ColorUIResource) {
          if (!button.isEnabled()) {
            button.setBackground(new ColorUIResource(buttonUI.disabledBackgroundColor));
          }
          else {
            button.setBackground(new ColorUIResource(buttonUI.backgroundColor));
          }
        }
      }
    }
  }
}
