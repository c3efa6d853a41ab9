/*
 * Hands out one shared instance of each of seven look-and-feel icons, creating it the first time
 * its static getter is called and caching it in a static field. The painting icons choose their
 * colors from the button model's state (enabled, pressed while armed, selected). They take those
 * colors from UilTivoliLookAndFeel, and the check mark and 3D border come from UilTivoliUtils.
 * Icons that translate the Graphics undo that translation before returning. ScrollBarIcon is the
 * one icon with mutable settings: its seven-argument paintIcon stores orientation and colors and
 * then delegates to the four-argument paintIcon, so those values persist on the shared instance.
 */
package com.syrerio.pfdk.uil.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.metal.MetalCheckBoxIcon;

/**
 * Has only static members, so an instance carries no state of its own.
 */
public class UilTivoliIconFactory implements Serializable
{
    // Lazily created shared icons
    private static Icon comboBoxIcon = null;
    private static Icon checkBoxIcon = null;
    private static Icon radioButtonIcon = null;

    private static Icon menuItemCheckIcon = null;
    private static Icon checkBoxMenuItemIcon = null;
    private static Icon radioButtonMenuItemIcon = null;
    /**
     * Every caller gets the same object from these fields, so a setter called on the ScrollBarIcon
     * obtained from getScrollBarIcon changes it for every other holder too.
     */
    private static Icon scrollBarIcon = null;

    /**
     * The icon is created only when the field is still null; later calls return that same object,
     * so two calls compare equal by identity.
     */
    public static Icon getCheckBoxIcon(){
        if( checkBoxIcon == null ) {
            checkBoxIcon = new CheckBoxIcon();
        }
        return checkBoxIcon;
    }
    public static Icon getCheckBoxMenuItemIcon(){
        if ( checkBoxMenuItemIcon == null ) {
            checkBoxMenuItemIcon = new UilTivoliIconFactory.CheckBoxMenuItemIcon();
        }
        return checkBoxMenuItemIcon;
    }
    public static Icon getComboBoxIcon(){
        if( comboBoxIcon == null ) {
            comboBoxIcon = new ComboBoxIcon();
        }
        return comboBoxIcon;
    }

    public static Icon getMenuItemCheckIcon(){
        if ( menuItemCheckIcon == null ){
            menuItemCheckIcon = new UilTivoliIconFactory.MenuItemCheckIcon();
        }
        return menuItemCheckIcon;
    }

    public static Icon getRadioButtonIcon(){
        if( radioButtonIcon == null ) {
            radioButtonIcon = new RadioButtonIcon();
        }
        return radioButtonIcon;
    }
    public static Icon getRadioButtonMenuItemIcon(){
        if ( radioButtonMenuItemIcon == null ) {
            radioButtonMenuItemIcon = new UilTivoliIconFactory.RadioButtonMenuItemIcon();
        }
        return radioButtonMenuItemIcon;
    }

    public static Icon getScrollBarIcon() {
        if ( scrollBarIcon == null ) {
            scrollBarIcon = new ScrollBarIcon();
        }
        return scrollBarIcon;
    }


    /**
     * Inherits its size from MetalCheckBoxIcon through getControlSize and replaces only the
     * painting.
     */
    private static class CheckBoxIcon extends MetalCheckBoxIcon {
        public void paintIcon(Component c, Graphics g, int x, int y) {
            // The cast means this icon only works on a JCheckBox; any other component throws
            // ClassCastException.
            JCheckBox cb = (JCheckBox) c;
            ButtonModel model = cb.getModel();
            // Shapes use controlSize - 1 because drawRect covers width + 1 pixels: with a control
            // size of 13, drawRect(x, y, 12, 12) spans x through x + 12, exactly 13 pixels.
            int controlSize = getControlSize();
            boolean drawCheck = false;

            if (model.isSelected()) {
                drawCheck = true;
            }

            if (model.isEnabled()) {
                // A model is pressed and armed while the mouse is held down over the button;
                // dragging off disarms it, and the box goes back to the plain outline.
                if (model.isPressed() && model.isArmed()) {
                    // depressed checkbox
                    g.setColor(UilTivoliLookAndFeel.getColor_B());
                    g.fillRect(x, y, controlSize - 1, controlSize - 1);
                    // The fill is painted first so that the 3D border drawn afterwards sits on top
                    // of it.
                    UilTivoliUtils.draw3DButtonBorder(g,x,y,controlSize,controlSize,
                                       UilTivoliLookAndFeel.getColor_E(),
                                       UilTivoliLookAndFeel.getColor_D());
                } else {
                    // not pressed
                    g.setColor(UilTivoliLookAndFeel.getColor_D());
                    g.drawRect(x, y, controlSize - 1, controlSize - 1);
                }
                // This sets color E only on the enabled path; on the disabled path color B is
                // still set when the check is drawn.
                g.setColor(UilTivoliLookAndFeel.getColor_E());
            } else {
                // disabled
                g.setColor(UilTivoliLookAndFeel.getColor_B());
                g.drawRect(x, y , controlSize-1, controlSize-1);
            }
            // The check is drawn whenever the box is selected, whether or not it is enabled.
            if (drawCheck) {
                UilTivoliUtils.drawCheck(c, g, x, y, controlSize);
            }
        }
    } // end of class CheckBoxIcon

    /**
     * CheckIcon for JMenuItem.
     * Reserves a 13x13 area and paints nothing.
     */
    private static class MenuItemCheckIcon implements Icon, UIResource, Serializable
    {
        public int getIconHeight() { return 13; }
        public int getIconWidth() { return 13; }

        public void paintIcon(Component c, Graphics g, int x, int y) {
        }
    } // end of class MenuItemCheckIcon

    // menu items - for checkbox & radiobutton

    /**
     * CheckBoxMenuItemIcon implementation.
     * Draws the check mark when the menu item is enabled and selected.
     */
    private static class CheckBoxMenuItemIcon
                   implements Icon, UIResource, Serializable
    {
        public int getIconHeight() { return 13; }
        public int getIconWidth() { return 13; }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            // The cast requires a JMenuItem, so a check box menu item qualifies.
            JMenuItem b = (JMenuItem) c;
            ButtonModel model = b.getModel();

            // A disabled item paints nothing, even if it is selected, unlike CheckBoxIcon, which
            // still draws the check when disabled.
            if (model.isEnabled() == true) {
                if (model.isSelected() == true) {
                    // 13 matches the size reported by getIconWidth and getIconHeight.
                    UilTivoliUtils.drawCheck(c,g,x,y,13);
                }
            } // end of if model.isEnabled()
        }

    } // End of class CheckBoxMenuItemIcon.

    private static class RadioButtonIcon implements Icon, UIResource, Serializable
    {
        public int getIconHeight() { return 13; }
        public int getIconWidth() { return 13; }

        /**
         * Colors resolve per state. Unpressed and unselected gives an all-D outline around a
         * background-colored disc. Unpressed and selected gives a C top-left and E bottom-right
         * outline. Pressed gives a B fill, an E top-left and a D dot. Disabled turns everything
         * except the fill to B.
         */
        public void paintIcon(Component c, Graphics graphics, int x, int y) {
            JRadioButton b = (JRadioButton) c;
            ButtonModel model = b.getModel();

            // The selection is read once here and decides at the end whether the dot is painted.
            boolean isSelected = model.isSelected();

            // The background also fills the disc interior when the button is not pressed.
            ColorUIResource back = new ColorUIResource(c.getBackground());
            // fore is the color of the center dot, unless the pressed or disabled branches below
            // replace it.
            ColorUIResource fore = new ColorUIResource(c.getForeground());

            ColorUIResource front = UilTivoliLookAndFeel.getColor_C();

            ColorUIResource shadow = back;
            ColorUIResource darkShadow = UilTivoliLookAndFeel.getColor_D();
            ColorUIResource light = UilTivoliLookAndFeel.getColor_D();

            if (model.isEnabled() == false) {
                // The chained assignment gives all four colors the same value, so a disabled dot
                // and its rim are one flat color.
                fore = light = darkShadow = front = UilTivoliLookAndFeel.getColor_B();
            } else {
                if (model.isPressed() && model.isArmed()) {
                    shadow = UilTivoliLookAndFeel.getColor_B();
                    darkShadow = UilTivoliLookAndFeel.getColor_E();
                    fore = light = UilTivoliLookAndFeel.getColor_D();
                } else {
                    if (model.isSelected()) {
                        // Unpressed and selected: recolor the edges
                        light = UilTivoliLookAndFeel.getColor_E();
                        darkShadow = UilTivoliLookAndFeel.getColor_C();
                    }
                }
            }

            // The translation makes every coordinate below relative to the icon's top-left corner.
            // The matching translate(-x, -y) at the end restores the caller's origin for whatever
            // it paints next.
            graphics.translate(x, y);
            graphics.setColor(shadow);

            // These five calls fill the disc interior row by row. Rows 1 and 10 span x 4 to 7,
            // rows 2 to 3 and 8 to 9 span x 2 to 9, and rows 4 to 7 span x 1 to 10.
            graphics.drawLine(4,1,7,1);
            graphics.fillRect(2,2,8,2);
            graphics.fillRect(1,4,10,4);
            graphics.fillRect(2,8,8,2);
            graphics.drawLine(4,10,7,10);

            graphics.setColor(darkShadow);

            // The darkShadow pixels trace the left and top arc, from (2,10) up through (0,4..7) to
            // the top run (4..7,0).
            graphics.drawLine(3,10,2,10);
            graphics.drawLine(1,9,1,8);
            graphics.drawLine(0,7,0,4);
            graphics.drawLine(1,3,1,2);
            graphics.drawLine(2,1,3,1);
            graphics.drawLine(4,0,7,0);

            graphics.setColor(light);

            // The light pixels trace the right and bottom arc, ending at (4..7,11), so the outline
            // fits in columns and rows 0 to 11 of the 13-pixel box.
            graphics.drawLine(8,1,9,1);
            graphics.drawLine(10,2,10,3);
            graphics.drawLine(11,4,11,7);
            graphics.drawLine(10,8,10,9);
            graphics.drawLine(9,10,8,10);
            graphics.drawLine(7,11,4,11);

            if (isSelected == true) {
                graphics.setColor(fore);
                // The dot is a 4x6 block at x 4 to 7, y 3 to 8, widened by short lines out to
                // columns 2 and 9 and rows 2 and 9.
                graphics.fillRect(4,3,4,6);
                graphics.drawLine(5,2,6,2);
                graphics.drawLine(5,9,6,9);
                graphics.drawLine(3,4,3,7);
                graphics.drawLine(2,5,2,6);
                graphics.drawLine(8,4,8,7);
                graphics.drawLine(9,5,9,6);

                graphics.setColor(front);

                // A drawRect with zero width and height sets one pixel. These twelve pixels
                // overpaint the dot's rim in front, e.g. its top corners (4,2) and (7,2).
                graphics.drawRect(7,2,0,0);
                graphics.drawRect(8,3,0,0);
                graphics.drawRect(9,4,0,0);
                graphics.drawRect(9,7,0,0);
                graphics.drawRect(8,8,0,0);
                graphics.drawRect(7,9,0,0);
                graphics.drawRect(4,9,0,0);
                graphics.drawRect(3,8,0,0);
                graphics.drawRect(2,7,0,0);
                graphics.drawRect(2,4,0,0);
                graphics.drawRect(3,3,0,0);
                graphics.drawRect(4,2,0,0);
            }

            graphics.translate(-x, -y);
       }
    } // end of class RadioButtonIcon

    /**
     * RadioButtonMenuItemIcon implementation.
     * Draws the round select indicator of a RadioButtonMenuItem.
     */
    private static class RadioButtonMenuItemIcon implements Icon, UIResource, Serializable
    {
        public int getIconHeight() { return 13; }
        public int getIconWidth() { return 13; }

        public void paintIcon(Component c, Graphics graphics, int x, int y) {
            // The cast requires a JMenuItem, so a radio button menu item qualifies; other
            // components throw ClassCastException.
            JMenuItem b = (JMenuItem) c;
            ButtonModel model = b.getModel();

            boolean isSelected = model.isSelected();

            ColorUIResource back = new ColorUIResource(c.getBackground());
            ColorUIResource fore = new ColorUIResource(c.getForeground());

            ColorUIResource front = UilTivoliLookAndFeel.getColor_C();

            ColorUIResource shadow = back;
            ColorUIResource darkShadow = UilTivoliLookAndFeel.getColor_D();
            ColorUIResource light = UilTivoliLookAndFeel.getColor_D();

            // Unlike CheckBoxMenuItemIcon, this icon still draws its outline when the item is
            // disabled or unselected, only in color B or the unselected colors.
            if (model.isEnabled() == false) {
                fore = light = darkShadow = front = UilTivoliLookAndFeel.getColor_B();
            } else {
                if (model.isPressed() && model.isArmed()) {
                    shadow = UilTivoliLookAndFeel.getColor_B();
                    darkShadow = UilTivoliLookAndFeel.getColor_E();
                    fore = light = UilTivoliLookAndFeel.getColor_D();
                } else {
                    if (model.isSelected()) {
                        // Unpressed and selected: recolor the edges
                        light = UilTivoliLookAndFeel.getColor_E();
                        darkShadow = UilTivoliLookAndFeel.getColor_C();
                    }
                }
            }

            // The disc, outline and dot below use exactly the same pixel coordinates as
            // RadioButtonIcon, so both icons line up at 13x13.
            graphics.translate(x, y);
            graphics.setColor(shadow);

            graphics.drawLine(4,1,7,1);
            graphics.fillRect(2,2,8,2);
            graphics.fillRect(1,4,10,4);
            graphics.fillRect(2,8,8,2);
            graphics.drawLine(4,10,7,10);

            graphics.setColor(darkShadow);

            graphics.drawLine(3,10,2,10);
            graphics.drawLine(1,9,1,8);
            graphics.drawLine(0,7,0,4);
            graphics.drawLine(1,3,1,2);
            graphics.drawLine(2,1,3,1);
            graphics.drawLine(4,0,7,0);

            graphics.setColor(light);

            graphics.drawLine(8,1,9,1);
            graphics.drawLine(10,2,10,3);
            graphics.drawLine(11,4,11,7);
            graphics.drawLine(10,8,10,9);
            graphics.drawLine(9,10,8,10);
            graphics.drawLine(7,11,4,11);

            // The dot and its front-colored rim appear only for a selected item, in whatever
            // colors the state branches above chose.
            if (isSelected == true) {
                graphics.setColor(fore);
                graphics.fillRect(4,3,4,6);
                graphics.drawLine(5,2,6,2);
                graphics.drawLine(5,9,6,9);
                graphics.drawLine(3,4,3,7);
                graphics.drawLine(2,5,2,6);
                graphics.drawLine(8,4,8,7);
                graphics.drawLine(9,5,9,6);

                graphics.setColor(front);

                graphics.drawRect(7,2,0,0);
                graphics.drawRect(8,3,0,0);
                graphics.drawRect(9,4,0,0);
                graphics.drawRect(9,7,0,0);
                graphics.drawRect(8,8,0,0);
                graphics.drawRect(7,9,0,0);
                graphics.drawRect(4,9,0,0);
                graphics.drawRect(3,8,0,0);
                graphics.drawRect(2,7,0,0);
                graphics.drawRect(2,4,0,0);
                graphics.drawRect(3,3,0,0);
                graphics.drawRect(4,2,0,0);
            }

            graphics.translate(-x, -y);
       }
    } // end of class RadioButtonMenuItemIcon

    // Icon for the scrollbar thumb grip lines
    protected static class ScrollBarIcon implements Icon, Serializable
    {
        // Instance variables
        private int iconWidth = 7;
        /**
         * The defaults describe a vertical grip 7 wide and 13 high; the setters below can change
         * all three values.
         */
        private int iconHeight = 13;
        private int orientation = SwingConstants.VERTICAL;
        /**
         * highlight and shadow are assigned only by the seven-argument paintIcon, so they stay
         * null until that method has run once.
         */
        private ColorUIResource highlight;
        private ColorUIResource shadow;

        public int getIconHeight() { return iconHeight; }
        public int getIconWidth() { return iconWidth; }

        public void paintIcon(Component c, Graphics graphics, int x, int y) {
            graphics.translate(x, y);
            // HORIZONTAL draws vertical lines. With width 7, highlight lines fall at columns 0, 2,
            // 4 and 6, and shadow lines at 1, 3 and 5; each line reaches row iconHeight.
            if (orientation == SwingConstants.HORIZONTAL){
                // vertical dashes
                graphics.setColor(highlight);
                graphics.drawLine(0, 0, iconWidth-1, 0);
                for(int ix = 0; ix < iconWidth; ix += 2) {
                    graphics.drawLine(ix, 0, ix, iconHeight);
                }
                graphics.setColor(shadow);
                graphics.drawLine(1, iconHeight, iconWidth-1, iconHeight);
                for(int ix = 1; ix < iconWidth; ix += 2) {
                    graphics.drawLine(ix, 1, ix, iconHeight);
                }
            } else {
                // horizontal dashes
                graphics.setColor(highlight);
                // Vertical orientation draws highlight rows at 0, 2, …, 12 for height 13, shadow
                // rows at 1, 3, …, 11, and a shadow edge at column iconWidth.
                graphics.drawLine(0, 0, 0, iconHeight-1);
                for(int ix = 0; ix < iconHeight; ix += 2) {
                    graphics.drawLine(0, ix, iconWidth, ix);
                }
                graphics.setColor(shadow);
                graphics.drawLine(iconWidth, 1, iconWidth, iconHeight-1);
                for(int ix = 1; ix < iconHeight; ix += 2) {
                    graphics.drawLine(1, ix, iconWidth, ix);
                }
            }
            graphics.translate(-x, -y);
        }
        public void paintIcon(Component c, Graphics graphics, int x, int y,
                              int orientation, Color highlight, Color shadow){
            // These settings stay on the instance after the call, so a later four-argument
            // paintIcon reuses the last orientation and colors.
            this.orientation = orientation;
            // The casts require ColorUIResource arguments; a plain Color throws
            // ClassCastException.
            this.highlight = (ColorUIResource)highlight;
            this.shadow = (ColorUIResource)shadow;
            paintIcon(c, graphics, x, y);
        }
        /**
         * Height and width set both the reported icon size and the number of grip lines painted.
         */
        public void setIconHeight(int iconHeight) { this.iconHeight = iconHeight; }
        public void setIconWidth(int iconWidth) { this.iconWidth = iconWidth; }
        public void setOrientation(int orientation) { this.orientation = orientation; }
    } // End of the class for the scrollbar icons

    // Downward arrow for the combobox button
    private static class ComboBoxIcon implements Icon, Serializable
    {
        // Instance variables
        private int iconWidth = 7;
        private int iconHeight = 4;

        public int getIconHeight() { return iconHeight; }
        public int getIconWidth() { return iconWidth; }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            // The cast requires the component to be a JButton.
            JButton b = (JButton) c;
            ButtonModel model = b.getModel();
            g.translate(x, y);
            // Pressed while armed picks color E, released picks D, and disabled picks B; the
            // arrow's shape is the same in every state.
            if (model.isEnabled()) {
                if (model.isPressed() && model.isArmed()) {
                    g.setColor(UilTivoliLookAndFeel.getColor_E());
                } else {
                    g.setColor(UilTivoliLookAndFeel.getColor_D());
                }
            } else {
                g.setColor(UilTivoliLookAndFeel.getColor_B());
            }

            // Row n spans x = n to iconWidth - (n + 1). With width 7 and height 4 the rows cover
            // 7, 5, 3 and 1 pixels, narrowing to a single point at (3,3).
            for (int nLine = 0; nLine < iconHeight; nLine++) {
                g.drawLine(nLine, nLine, iconWidth - (nLine+1), nLine);
            }
            g.translate(-x, -y);
        }
    } // End of the class for the combobox icons
} // end of class UilTivoliIconFactory
