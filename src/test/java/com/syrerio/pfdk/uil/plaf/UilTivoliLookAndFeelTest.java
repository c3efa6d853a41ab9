/*
 * Tests the Tivoli look and feel. Each test installs it by class name and builds components on the
 * event thread. The tests check which UI delegates the components receive and which pixels,
 * borders, focus behaviour and layouts they produce. Metal is reinstalled after every test so the
 * look and feel does not carry over. The paint helper renders a component into an offscreen RGB
 * image whose pixels the assertions read.
 */
package com.syrerio.pfdk.uil.plaf;

import static org.junit.Assert.*;

import com.syrerio.pfdk.uil.Swing;
import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;
import javax.swing.*;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.table.DefaultTableModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class UilTivoliLookAndFeelTest {
    @Before
    public void install() throws Exception {
        UIManager.setLookAndFeel("com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel");
    }

    @After
    public void restore() throws Exception {
        UIManager.setLookAndFeel(new MetalLookAndFeel());
    }

    /**
     * A width of 0 is taken to mean the component was never sized, so it gets its preferred size
     * plus 20 pixels each way. A zero-sized BufferedImage cannot be created.
     */
    private static BufferedImage paint(JComponent c) {
        if (c.getWidth() == 0) c.setSize(c.getPreferredSize().width + 20, c.getPreferredSize().height + 20);
        c.doLayout();
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        c.paint(image.getGraphics());
        return image;
    }

    @Test
    public void componentsGetTheirDelegatesAndPaint() throws Exception {
        Swing.onEdt(() -> {
            JComboBox<String> editable = new JComboBox<String>(new String[] {"a", "b"});
            editable.setEditable(true);
            JTable table = new JTable(new DefaultTableModel(new Object[][] {{"x", 1}, {"y", 2}}, new Object[] {"A", "B"}) {
                public boolean isCellEditable(int r, int c) {
                    return c == 0;
                }
            });
            JScrollPane scroll = new JScrollPane(table);
            scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            JRadioButton radio = new JRadioButton("r");
            radio.setBackground(Color.pink);
            JComponent[] components = {new JButton("b"), new JToggleButton("t"), new JCheckBox("c"), radio,
                new JComboBox<String>(new String[] {"a"}), editable, new JTextField("f"), new JPasswordField("p"),
                new JOptionPane("m"), new JTree(), scroll, new JScrollBar(), new JToolTip()};
            // Entries line up with the components by index. The scroll pane gets null here, and
            // its table and bar delegates are checked after the loop instead.
            Class<?>[] delegates = {UilTivoliButtonUI.class, UilTivoliToggleButtonUI.class, UilTivoliCheckBoxUI.class,
                UilTivoliRadioButtonUI.class, UilTivoliComboBoxUI.class, UilTivoliComboBoxUI.class,
                UilTivoliTextFieldUI.class, UilTivoliPasswordFieldUI.class, UilTivoliOptionPaneUI.class,
                UilTivoliTreeBaseUI.class, null, UilTivoliScrollBarUI.class, UilTivoliToolTipUI.class};
            for (int i = 0; i < components.length; i++) {
                // getUI is declared on each component class rather than on JComponent, so
                // reflection calls it on every element of the mixed array.
                if (delegates[i] != null) assertEquals(delegates[i], components[i].getClass().getMethod("getUI").invoke(components[i]).getClass());
                paint(components[i]);
            }
            assertEquals(UilTivoliTableUI.class, table.getUI().getClass());
            assertEquals(UilTivoliScrollBarUI.class, scroll.getVerticalScrollBar().getUI().getClass());
            // the cell that is not editable paints in the noneditable background
            scroll.setSize(200, 120);
            scroll.doLayout();
            scroll.getViewport().doLayout();
            table.setSize(table.getPreferredSize());
            BufferedImage image = new BufferedImage(table.getWidth(), table.getHeight(), BufferedImage.TYPE_INT_RGB);
            table.paint(image.getGraphics());
            // Column 1 is the one isCellEditable rejects. The sample point sits 2 pixels inside
            // that cell's right edge and 2 below the top, away from grid lines. The next assertion
            // samples editable column 0 the same way.
            int x = table.getCellRect(0, 1, false).x + table.getCellRect(0, 1, false).width - 2;
            assertEquals(UIManager.getColor("Table.noneditableBackground").getRGB(), image.getRGB(x, 2));
            assertEquals(UIManager.getColor("Table.background").getRGB(), image.getRGB(table.getCellRect(0, 0, false).width - 2, 2));
        });
    }

    @Test
    public void buttonBordersPaintAtTheirPlaceAndLeaveTheOrigin() throws Exception {
        Swing.onEdt(() -> {
            // The border is drawn at (5,5), so that corner pixel must take color D. After each
            // drawing call the graphics translation must read 0 again.
            BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            UilTivoliUtils.drawAvailableDefaultButtonBorder(g, 5, 5, 20, 20);
            assertEquals(UilTivoliLookAndFeel.getColor_D().getRGB(), image.getRGB(5, 5));
            assertEquals(0, g.getTransform().getTranslateX(), 0);
            UilTivoliUtils.drawDisabledBorder(g, 5, 5, 20, 20, Color.red);
            assertEquals(0, g.getTransform().getTranslateY(), 0);
        });
    }

    @Test
    public void selectedToggleButtonPaintsACheckerboard() throws Exception {
        Swing.onEdt(() -> {
            // The blank text makes the button wide, so the pixels sampled at x=6 and mid-height
            // are not covered by text.
            JToggleButton b = new JToggleButton("                ");
            b.setSelected(true);
            BufferedImage image = paint(b);
            int y = b.getHeight() / 2;
            int x = 6;
            // A checkerboard alternates pixel by pixel: the horizontal neighbour differs, while
            // the diagonal neighbour at (x+1, y+1) matches.
            assertNotEquals(image.getRGB(x, y), image.getRGB(x + 1, y));
            assertEquals(image.getRGB(x, y), image.getRGB(x + 1, y + 1));
        });
    }

    /**
     * A real frame is shown because this test needs actual keyboard focus. Focusing the button
     * must make it the root pane's default button, and moving focus to the text field must clear
     * it.
     */
    @Test
    public void focusedButtonIsDefaultOnlyWhileItHoldsFocus() throws Exception {
        final JFrame frame = new JFrame();
        final JButton button = new JButton("b");
        final JTextField field = new JTextField("f");
        Swing.onEdt(() -> {
            frame.getContentPane().setLayout(new java.awt.FlowLayout());
            frame.getContentPane().add(field);
            frame.getContentPane().add(button);
            frame.pack();
            frame.setVisible(true);
        });
        try {
            focus(button);
            assertSame(button, frame.getRootPane().getDefaultButton());
            focus(field);
            assertNull(frame.getRootPane().getDefaultButton());
        } finally {
            Swing.onEdt(() -> frame.dispose());
        }
    }

    /**
     * Focus arrives asynchronously, so the request is repeated every 20 ms until the component
     * owns focus, for up to 100 tries (about two seconds). Pending events are then flushed and
     * ownership is asserted.
     */
    private static void focus(final JComponent c) throws Exception {
        for (int i = 0; i < 100 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != c; i++) {
            Swing.onEdt(() -> c.requestFocusInWindow());
            Thread.sleep(20);
        }
        Swing.flush();
        assertSame(c, KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
    }

    @Test
    public void scrollArrowKnowsWhenThePointerIsOverTheBar() throws Exception {
        Swing.onEdt(() -> {
            JScrollBar bar = new JScrollBar();
            // The bar is 17 pixels wide, so the enter event at x=5 lies over the bar and the exit
            // event at x=30 lies outside it.
            bar.setSize(17, 200);
            bar.doLayout();
            List<UilTivoliScrollButton> arrows = Swing.all(bar, UilTivoliScrollButton.class);
            assertEquals(2, arrows.size());
            bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 100, 0, false));
            assertTrue(arrows.get(0).isScrollBarRollover() && arrows.get(1).isScrollBarRollover());
            bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_EXITED, 0, 0, 30, 100, 0, false));
            assertFalse(arrows.get(0).isScrollBarRollover() || arrows.get(1).isScrollBarRollover());
        });
    }

    @Test
    public void optionPaneButtonsAreEqualWidthAtTheBottomRight() throws Exception {
        Swing.onEdt(() -> {
            JOptionPane pane = new JOptionPane("A message that is rather long", JOptionPane.INFORMATION_MESSAGE,
                    JOptionPane.DEFAULT_OPTION, null, new Object[] {"OK", "Cancel"});
            // The dialog is created so the pane gets laid out. It is disposed in finally even if
            // an assertion fails.
            JDialog dialog = pane.createDialog(null, "t");
            try {
                List<JButton> buttons = Swing.all(pane, JButton.class);
                assertEquals(2, buttons.size());
                assertEquals(buttons.get(0).getWidth(), buttons.get(1).getWidth());
                // The second button's bottom-right corner must lie within 40 pixels of the pane's
                // right edge and 30 pixels of its bottom. The first button must start past a third
                // of the width, so the equal-width buttons sit together at the bottom right.
                Point p = SwingUtilities.convertPoint(buttons.get(1), buttons.get(1).getWidth(), buttons.get(1).getHeight(), pane);
                assertTrue(p.x > pane.getWidth() - 40 && p.y > pane.getHeight() - 30);
                assertTrue(SwingUtilities.convertPoint(buttons.get(0), 0, 0, pane).x > pane.getWidth() / 3);
            } finally {
                dialog.dispose();
            }
        });
    }
}
