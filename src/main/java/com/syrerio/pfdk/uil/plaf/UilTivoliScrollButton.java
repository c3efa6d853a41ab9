/*
 * Paints a scroll bar arrow button. Its fill and arrow colors depend on its state: disabled,
 * pressed while rolled over, rolled over, or just the scroll bar rolled over. The last flag is
 * pushed in through setScrollBarRollover. The arrow is a stepped triangle drawn one line per step,
 * with a one-pixel edge line on the side given by its direction.
 */
package com.syrerio.pfdk.uil.plaf;

import java.awt.Graphics;

import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalScrollButton;

public class UilTivoliScrollButton extends MetalScrollButton {
  private static ColorUIResource shadowColor;
  private static ColorUIResource highlightColor;
  /**
   * This field is static, so each new button reassigns it for all instances. It also serves as the
   * normal fill color.
   */
  private static ColorUIResource backgroundColor;

  private boolean isFreeStanding = false;
  private boolean scrollBarRollover = false;
  protected UilTivoliScrollBarUI.ButtonRolloverListener rolloverListener;

  public UilTivoliScrollButton(int direction, int width, boolean freeStanding) {
    super(direction, width, freeStanding);
    isFreeStanding = freeStanding;
    // The cast throws if the UIManager entry is not a ColorUIResource.
    backgroundColor = (ColorUIResource) UIManager.getColor("ScrollBar.background");
    setRolloverEnabled(true);
  }

  protected void addRolloverListener(UilTivoliScrollBarUI.ButtonRolloverListener listener) {
    rolloverListener = listener;
    addMouseListener(rolloverListener);
  }

  protected boolean isScrollBarRollover() {
    return scrollBarRollover;
  }

  public void paint(Graphics g) {
    // The enabled state comes from the parent scroll bar, not from the button itself.
    boolean isEnabled = this.getParent().isEnabled();
    boolean isPressed = this.getModel().isPressed();
    boolean isRollover = this.getModel().isRollover();
    int width = getWidth();
    int h = getHeight();
    int w = width;
    int h2 = h;

    // The arrow has one line per step. For example, h = 15 gives length 4.
    int length = (h + 1) / 4;
    ColorUIResource darkShadow = UilTivoliScrollButton.backgroundColor;
    ColorUIResource arrowColor;

    if (isEnabled) {
      if (isRollover) {
        if (isPressed) { // ROLLOVER_PRESSED STATE
          arrowColor = UilTivoliLookAndFeel.getColor_F();
          darkShadow = UilTivoliLookAndFeel.getColor_4();
        } else { // ROLLOVER STATE
          arrowColor = UilTivoliLookAndFeel.getColor_E();
        }
      } else if (scrollBarRollover) { // NORMAL_SCROLLBAR_ROLLOVER STATE
        arrowColor = UilTivoliLookAndFeel.getColor_6();
      } else { // NORMAL STATE
        arrowColor = UilTivoliLookAndFeel.getColor_C();
      }
    } else { // DISABLED STATE
      arrowColor = UilTivoliLookAndFeel.getColor_B();
    }

    // The whole button is filled first; in the pressed-while-rolled-over state it uses Color_4
    // instead of the background.
    g.setColor(darkShadow);
    g.fillRect(0, 0, width, h);

    // The 3D border is drawn only while the mouse is over the button and it is not pressed.
    if (isRollover && !isPressed) {
      UilTivoliUtils.draw3DButtonBorder(g, 2, 2, w - 3, h2 - 3, UilTivoliLookAndFeel.getColor_A(), UilTivoliLookAndFeel.getColor_C());
    }

    switch (getDirection()) {
      case NORTH:
        if (!isFreeStanding) {
          width += 2;
        }

        //// Draw the arrow
        g.setColor(arrowColor);
        // The arrow is centered vertically. With h = 15 and length 4, startY = 6 and rows 6..9
        // span 2, 4, 6 and 8 pixels, since drawLine includes both ends, so the tip is at the top.
        int startY = (h2 + 1 - length) / 2;
        int startX = w / 2;
        for (int i = 0; i < length; i++) {
          g.drawLine(startX - i, startY + i,
              startX + i + 1, startY + i);
        }

        // Draw the trailing edge shadow
        g.setColor(UilTivoliLookAndFeel.getColor_C());
        g.drawLine(0, 0, 0, h - 1);

        if (!isFreeStanding) {
          width -= 2;
        }
        break;

      case SOUTH:
        if (!isFreeStanding) {
          width += 2;
          h += 1;
        }

        // Draw the arrow
        g.setColor(arrowColor);
        // The start row is the bottom row, and the rows shrink upward, so the widest line comes
        // first and the tip points down.
        startY = (h2 + 1 - length) / 2 + length - 1;
        startX = w / 2;

        for (int i = 0; i < length; i++) {
          g.drawLine(startX - i, startY - i,
              startX + i + 1, startY - i);
        }

        // Draw the trailing edge shadow
        g.setColor(UilTivoliLookAndFeel.getColor_C());
        g.drawLine(0, 0, 0, h - 2);
        g.drawLine(0, h - 2, width - 1, h - 2);
        if (!isFreeStanding) {
          width -= 2;
          h -= 1;
        }
        break;

      case EAST:
        if (!isFreeStanding) {
          h += 2;
          width += 1;
        }
        // Draw the arrow
        g.setColor(arrowColor);
        // For the horizontal arrows, startY holds the x column and startX the centered y row. Here
        // the 2-pixel tip is at the rightmost column, and the lines grow to the left.
        startY = (w + 1 - length) / 2 + length - 1;
        startX = h2 / 2;
        for (int i = 0; i < length; i++) {
          g.drawLine(startY - i, startX - i,
              startY - i, startX + i + 1);
        }

        // Draw the trailing edge shadow
        g.setColor(UilTivoliLookAndFeel.getColor_C());
        g.drawLine(0, 0, width - 2, 0);
        g.drawLine(width - 2, 0, width - 2, h - 1);

        if (!isFreeStanding) {
          h -= 2;
          width -= 1;
        }
        break;

      case WEST:
        if (!isFreeStanding) {
          h += 2;
          width += 1;
          // This translate must be undone by translate(1, 0) below, or everything painted later
          // with this Graphics is shifted one pixel left.
          g.translate(-1, 0);
        }
        // Draw the arrow
        g.setColor(arrowColor);
        startY = (w + 1 - length) / 2;
        startX = h2 / 2;

        for (int i = 0; i < length; i++) {
          g.drawLine(startY + i, startX - i,
              startY + i, startX + i + 1);
        }

        // draw the trailing edge shadow.
        g.setColor(UilTivoliLookAndFeel.getColor_C());
        g.drawLine(0, 0, width - 1, 0);
        if (!isFreeStanding) {
          h -= 2;
          width -= 1;
          g.translate(1, 0);
        }
        break;

      default:
        break;
    }
  }


  /**
   * The local copy of the flag is kept in step with the base class, so paint sees the same value.
   */
  public void setFreeStanding(boolean freeStanding) {
    super.setFreeStanding(freeStanding);
    isFreeStanding = freeStanding;
  }

  /**
   * Sets the state used for the scroll-bar-rollover arrow color. It takes effect on the next
   * paint.
   */
  protected void setScrollBarRollover(boolean b) {
    scrollBarRollover = b;
  }

}
