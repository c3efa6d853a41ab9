/*
 * Checks that the component-level help view shows the title and text registered for a focused
 * component, falling back to the nearest registered container when the component has none of its
 * own. It also checks that the title bar border reserves room at the top and paints its colour
 * there. focus() simulates focus by calling each focus listener directly instead of going through
 * the focus system.
 */
package com.syrerio.pfdk.uil.help;

import static org.junit.Assert.*;

import com.syrerio.pfdk.uil.Swing;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import javax.swing.JPanel;
import javax.swing.JTextField;
import org.junit.Test;

public class UilComponentLevelHelpViewTest {

    private static void focus(Component c) {
        // Calling listeners directly means no window has to be shown or focused.
        for (FocusListener l : c.getFocusListeners()) l.focusGained(new FocusEvent(c, FocusEvent.FOCUS_GAINED));
    }

    @Test
    public void showsTheHelpOfTheFocusedFieldOrItsContainer() throws Exception {
        Swing.onEdt(() -> {
            UilComponentLevelHelpView view = new UilComponentLevelHelpView();
            UilComponentLevelHelpData data = new UilComponentLevelHelpData();
            JTextField name = new JTextField();
            data.addComponentLevelHelpItem(name, "Name", "Your name");
            // containers with help hold registered panels whose children have none of their own
            JTextField[] children = new JTextField[12];
            for (int i = 0; i < children.length; i++) {
                JPanel outer = new JPanel(), inner = new JPanel();
                children[i] = new JTextField();
                inner.add(children[i]);
                outer.add(inner);
                data.addComponentLevelHelpItem(outer, "Outer " + i, "outer");
                // Both panels are registered, and the expected title names the inner one, the
                // nearest registered ancestor of the field.
                data.addComponentLevelHelpItem(inner, "Inner " + i, "inner");
            }
            // The data is handed over after all items are registered.
            view.setComponentLevelHelpData(data);
            focus(name);
            assertEquals("Name", view.titleLabel_.getText());
            assertEquals("Your name", view.helpLabel_.getText());
            for (int i = 0; i < children.length; i++) {
                // With twelve nested pairs, each focused field must map to its own inner panel,
                // not to an earlier one.
                focus(children[i]);
                assertEquals("Inner " + i, view.titleLabel_.getText());
            }
        });
    }

    @Test
    public void titleBarBorderPaintsAboveTheContent() throws Exception {
        Swing.onEdt(() -> {
            JPanel panel = new JPanel();
            panel.setBackground(Color.white);
            UilTitleBarBorder border = new UilTitleBarBorder("Title", null, Color.blue);
            panel.setBorder(border);
            panel.setSize(200, 100);
            // The top inset must leave room for the title bar.
            assertTrue(border.getBorderInsets(panel).top > 10);
            BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
            panel.paint(image.getGraphics());
            // A pixel near the top right corner lies in the bar and is blue; one near the bottom
            // middle is the panel's white background.
            assertEquals(Color.blue.getRGB(), image.getRGB(195, 2));
            assertEquals(Color.white.getRGB(), image.getRGB(100, 90));
        });
    }
}
