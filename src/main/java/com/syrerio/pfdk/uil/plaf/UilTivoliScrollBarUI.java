/*
 * Paints Metal scroll bars in the Tivoli style. Both arrow buttons come from createArrow and share
 * one mouse listener with the scroll bar itself. Entering or leaving the bar or an arrow flags
 * both arrows as rolled over or not and repaints them. paintThumb fills the thumb, draws a raised
 * border, then centres a grip icon sized from the thumb's bounds.
 */
package com.syrerio.pfdk.uil.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalScrollBarUI;

/**
 * The scroll bar delegate of the Tivoli look and feel: UilTivoliScrollButton arrows, which show
 * when the pointer is over the bar, and a thumb with the grip of UilTivoliIconFactory.
 */
public class UilTivoliScrollBarUI extends MetalScrollBarUI {

  /**
   * One instance, made on first use, so installListeners and uninstallListeners add and remove the
   * same object.
   */
  private ButtonRolloverListener rolloverListener_;

  public static ComponentUI createUI(JComponent c) {
    return new UilTivoliScrollBarUI();
  }

  protected JButton createDecreaseButton(int orientation) {
    return createArrow(orientation);
  }

  protected JButton createIncreaseButton(int orientation) {
    return createArrow(orientation);
  }

  private JButton createArrow(int orientation) {
    // scrollBarWidth and isFreeStanding are Metal fields set while defaults are installed, which
    // happens before the buttons are created.
    UilTivoliScrollButton button = new UilTivoliScrollButton(orientation, scrollBarWidth, isFreeStanding);
    // The arrows need the listener too: moving from the bar onto an arrow makes the bar report an
    // exit, and the arrow's own enter event sets rollover back on.
    button.addRolloverListener(getRolloverListener());
    return button;
  }

  private ButtonRolloverListener getRolloverListener() {
    if (rolloverListener_ == null) {
      rolloverListener_ = new ButtonRolloverListener();
    }
    return rolloverListener_;
  }

  protected void installListeners() {
    super.installListeners();
    scrollbar.addMouseListener(getRolloverListener());
  }

  protected void uninstallListeners() {
    super.uninstallListeners();
    scrollbar.removeMouseListener(getRolloverListener());
  }

  protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
    // A disabled bar or an empty thumb gets no thumb painting.
    if (!c.isEnabled() || thumbBounds.isEmpty()) {
      return;
    }
    int w = thumbBounds.width, h = thumbBounds.height;
    // Drawing below uses thumb-relative coordinates; the translation is undone at the end.
    g.translate(thumbBounds.x, thumbBounds.y);
    Color highlight = UIManager.getColor("ScrollBar.thumbHighlight");
    Color shadow = UIManager.getColor("ScrollBar.thumbShadow");
    g.setColor(UIManager.getColor("ScrollBar.thumb"));
    // Leaves the last row and column for the border drawn next.
    g.fillRect(0, 0, w - 1, h - 1);
    UilTivoliUtils.draw3DButtonBorder(g, 0, 0, w, h, highlight, shadow);

    UilTivoliIconFactory.ScrollBarIcon grip = (UilTivoliIconFactory.ScrollBarIcon) UilTivoliIconFactory.getScrollBarIcon();
    int orientation = scrollbar.getOrientation();
    if (orientation == JScrollBar.VERTICAL) {
      // Each side is inset 4 pixels, at least 1, and the length along the bar is capped at 13. For
      // a vertical thumb 15 wide and 40 high the grip is 7 by 13 and is drawn at (4, 13).
      grip.setIconWidth(Math.max(1, w - 8));
      grip.setIconHeight(Math.min(13, Math.max(1, h - 8)));
    } else {
      grip.setIconWidth(Math.min(13, Math.max(1, w - 8)));
      grip.setIconHeight(Math.max(1, h - 8));
    }
    grip.setOrientation(orientation);
    grip.paintIcon(c, g, (w - grip.getIconWidth()) / 2, (h - grip.getIconHeight()) / 2, orientation, highlight, shadow);
    g.translate(-thumbBounds.x, -thumbBounds.y);
  }

  /** Tells both arrows whether the pointer is over the bar, its arrows included. */
  class ButtonRolloverListener extends MouseAdapter {
    public void mouseEntered(MouseEvent e) {
      setRollover(true);
    }

    public void mouseExited(MouseEvent e) {
      setRollover(false);
    }

    private void setRollover(boolean rollover) {
      // Buttons that are not UilTivoliScrollButton, null included, are skipped.
      for (JButton button : new JButton[] {incrButton, decrButton}) {
        if (button instanceof UilTivoliScrollButton) {
          ((UilTivoliScrollButton) button).setScrollBarRollover(rollover);
          button.repaint();
        }
      }
    }
  }
}
