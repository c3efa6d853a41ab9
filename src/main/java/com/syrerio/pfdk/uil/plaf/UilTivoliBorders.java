package com.syrerio.pfdk.uil.plaf;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * This class contains all the predefined Tivoli borders.
 * For some special cases, the border is also created inside its
 * corresponding UI.
 */
public class UilTivoliBorders {

  /**
   * Paints by button model state; the component must be a JButton, or the cast throws
   * ClassCastException.
   */
  public static class ButtonBorder extends AbstractBorder implements UIResource {
    /**
     * One static Insets instance is returned for every button, so changing it changes the insets
     * of all of them.
     */
    protected static Insets borderInsets = new Insets(3, 3, 3, 3);;

    public Insets getBorderInsets(Component c) {
      return borderInsets;
    }

    public void paintBorder(
      Component c,
      Graphics g, 
      int x,
      int y,
      int w,
      int h
    ) {
      JButton b = (JButton) c;
      ButtonModel model = b.getModel();

      if (model.isEnabled()) {
        // A button counts as pressed only while it is also armed, so dragging the mouse off a held
        // button paints the unpressed border.
        boolean isPressed = model.isPressed() && model.isArmed();
        if (isPressed) {
          if (b.isDefaultButton()) {
            // The button has been pressed and is a default button:
            // => Pressed default button.
            UilTivoliUtils.drawPressedDefaultButtonBorder(g, x, y, w, h);
          }
          else {
            // The button has been pressed but is not a default button:
            // => Pressed non default button.
            UilTivoliUtils.drawPressed3DButtonBorder(g, x, y, w, h);
          }
        }
        else {
          if (b.isDefaultButton()) {
            // The button is enabled, not pressed but is the default button:
            // => Normal default button.
            UilTivoliUtils.drawAvailableDefaultButtonBorder(g, x, y, w, h);
          }
          else {
            // The button is enabled, not pressed and is not the default
            // button: => Normal non default button.
            UilTivoliUtils.drawAvailable3DButtonBorder(g, x, y, w, h);
          }
        }
      }
      else {
        // The button is disabled:
        // => Disabled button border.
        UilTivoliUtils.drawDisabledBorder(
          g, 
          x, 
          y, 
          w, 
          h, 
          UilTivoliLookAndFeel.getColor_B()
        );
      }
    }
  }


  /**
   * Pressed takes precedence over selected, and there is no default-button variant; the component
   * must be a JToggleButton.
   */
  static class ToggleButtonBorder extends ButtonBorder {
    public void paintBorder(
      Component c,
      Graphics g, 
      int x,
      int y,
      int w,
      int h
    ) {
      JToggleButton b = (JToggleButton) c;
      ButtonModel model = b.getModel();

      if (model.isEnabled()) {
        boolean isPressed = model.isPressed() && model.isArmed();
        if (isPressed) {
          // The button has been pressed:
          // => Pressed button border.
          UilTivoliUtils.drawPressed3DButtonBorder(g, x, y, w, h);
        }else if (model.isSelected()) {
          // The button is selected:
          // => Selected button border.
          UilTivoliUtils.drawSelected3DButtonBorder(g, x, y, w, h);
        }else {
          // The button is enabled, but not pressed:
          // => Normal button border.
          UilTivoliUtils.drawAvailable3DButtonBorder(g, x, y, w, h);
        }
      }
      else {
        // The button is disabled:
        // => Disabled button border.
        UilTivoliUtils.drawDisabledBorder(
          g, 
          x, 
          y, 
          w, 
          h, 
          UilTivoliLookAndFeel.getColor_B()
        );
      }

    }
  }

  public static class TextFieldBorder extends AbstractBorder implements UIResource {
    /**
     * Shared static instance, as in ButtonBorder.
     */
    protected static Insets borderInsets = new Insets(2, 2, 2, 2);;

    public Insets getBorderInsets(Component c) {
      return borderInsets;
    }

    public void paintBorder(
      Component c,
      Graphics g, 
      int x,
      int y,
      int w,
      int h
    ) {
      if (!c.isEnabled()) {
        UilTivoliUtils.drawDisabledBorder(g, x, y, w, h, UilTivoliLookAndFeel.getColor_B());
      }
      else {
        UilTivoliUtils.draw3DButtonBorder(g, x, y, w, h, UilTivoliLookAndFeel.getColor_D(), UilTivoliLookAndFeel.getColor_B());
      }
    }
  }

  public static class ComboBoxBorder extends AbstractBorder implements UIResource {
    protected static Insets borderInsets = new Insets(3, 3, 3, 3);;

    public Insets getBorderInsets(Component c) {
      return borderInsets;
    }

    public void paintBorder(
      Component c,
      Graphics g, 
      int x,
      int y,
      int w,
      int h
    ) {
      // Only editable combo boxes get a border.
      JComboBox box = (JComboBox)c;
      box.getModel();
      // Non-editable combo boxes paint nothing, yet the 3-pixel insets are still reserved.
      if ( !box.isEditable() )  return;
      if (box.isEnabled()) {
        // Focus is shown only by the lighter edge color, Color_C instead of Color_D.
        if (box.hasFocus()) {
          UilTivoliUtils.draw3DButtonBorder(g, x, y, w, h, UilTivoliLookAndFeel.getColor_C(), UilTivoliLookAndFeel.getColor_B());
        }else {
          UilTivoliUtils.draw3DButtonBorder(g, x, y, w, h, UilTivoliLookAndFeel.getColor_D(), UilTivoliLookAndFeel.getColor_B());
        }
      }
      else {
        UilTivoliUtils.drawDisabledBorder(g, x, y, w, h, UilTivoliLookAndFeel.getColor_B());
      }
    }
  }

  public static class MenuItemBorder extends AbstractBorder implements UIResource {
    protected static Insets borderInsets = new Insets(2, 2, 2, 2);;

    public Insets getBorderInsets(Component c) {
      return borderInsets;
    }

    public void paintBorder(
      Component c,
      Graphics g, 
      int x,
      int y,
      int w,
      int h
    ) {
      // The component must be a JMenuItem; items outside a menu bar paint nothing.
      JMenuItem b = (JMenuItem) c;
      ButtonModel model = b.getModel();

      // Menu items only have a border if they are in a menu bar,
      // and if they are armed or selected.
      if (c.getParent() instanceof JMenuBar &&
          (model.isArmed() || model.isSelected())) {
  
        // Translate the graphics according to x and y to write constant
        // values afterwards.
        g.translate(x, y);

        // First, draw a rectangle for the left, top and bottom
        // edges of the border.
        g.setColor(UilTivoliLookAndFeel.getColor_D());
        // The rectangle's right edge falls on column w-2, leaving column w-1 for the two lines
        // that follow.
        g.drawRect(0, 0, w - 2, h - 1);

        // Draw the line for the right edge of the border.
        g.setColor(UilTivoliLookAndFeel.getColor_E());
        // Starts at row 2; rows 0 and 1 of this column get Color_2 below.
        g.drawLine(w - 1, 2, w - 1, h - 1);

        // Draw the top pixels of the right edge of the border.
        g.setColor(UilTivoliLookAndFeel.getColor_2());
        g.drawLine(w - 1, 0, w - 1, 1);

        // Translate the graphics back: (-x, -y).
        g.translate(-x, -y);
      }
    }
  }


  public static class PopupMenuBorder extends AbstractBorder implements UIResource {
    /**
     * Order is top, left, bottom, right.
     */
    protected static Insets borderInsets = new Insets(3, 1, 2, 2);;

    public Insets getBorderInsets(Component c) {
      return borderInsets;
    }

    public void paintBorder(
      Component c,
      Graphics g, 
      int x,
      int y,
      int w,
      int h
    ) {
      // Translate the graphics according to x and y to write constant
      // values afterwards.
      g.translate(x, y);

      // First, draw a rectangle for the left and top edges
      // of the border.
      g.setColor(UilTivoliLookAndFeel.getColor_D());
      // Example with w=100, h=50: the rectangle spans columns 0..98 and rows 0..48; the lines
      // below draw column 99 (rows 2..49) and row 49 (columns 2..99).
      g.drawRect(0, 0, w - 2, h - 2);

      // Draw two lines for the right and bottom edges of the
      // border.
      g.setColor(UilTivoliLookAndFeel.getColor_E());
      g.drawLine(w - 1, 2, w - 1, h - 1);
      g.drawLine(2, h - 1, w - 1, h - 1);

      // Draw the top pixels of the right edge of the border.
      g.setColor(UilTivoliLookAndFeel.getColor_2());
      g.drawLine(w - 1, 0, w - 1, 1);

      // Translate the graphics back: (-x, -y).
      g.translate(-x, -y);
    }
  }

  public static class ToolTipBorder extends AbstractBorder implements UIResource {
    /**
     * Order is top, left, bottom, right.
     */
    protected static Insets borderInsets = new Insets(2, 1, 0, 1);

    public Insets getBorderInsets(Component c) {
      return borderInsets;
    }

    public void paintBorder(
      Component c,
      Graphics g, 
      int x,
      int y,
      int w,
      int h
    ) {
      // Translate the graphics according to x and y to write constant
      // values afterwards.
      g.translate(x, y);

      // Draw lines for the bottom and right edges
      // of the border.
      g.setColor(UilTivoliLookAndFeel.getColor_E());
      g.drawLine(1, h - 1, w - 1, h - 1);
      g.drawLine(w - 1, h - 1, w - 1, 1);

      // Draw single pixels for the bottom left and top right
      // corners of the border.
      g.setColor(UilTivoliLookAndFeel.getColor_A());
      // A rectangle of width and height 0 paints exactly one pixel.
      g.drawRect(0, h - 1, 0, 0);
      g.drawRect(w - 1, 0, 0, 0);

      // Translate the graphics back: (-x, -y).
      g.translate(-x, -y);
    }
  }
}
