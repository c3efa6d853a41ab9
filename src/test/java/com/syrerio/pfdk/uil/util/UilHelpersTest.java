/*
 * Exercises the util package's Swing helpers, either by building components on the event thread
 * through Swing.onEdt, painting them into images and reading pixels back, or by driving their
 * models directly. The private paint, firstInk and inkRowAt helpers turn a rendering into numbers:
 * paint lays out a component and draws it over white, and the ink helpers find the first non-white
 * column or any non-white pixel. Tests that open frames dispose of them in finally blocks, so a
 * failed assertion leaves no window behind. The change-support test waits on latches because the
 * AWT-marked and page listeners report from the event thread, not from the firing thread.
 */
package com.syrerio.pfdk.uil.util;

import static org.junit.Assert.*;

import com.syrerio.pfdk.uil.Swing;
import com.syrerio.pfdk.uil.resources.UilCommonListResourceBundle;
import com.syrerio.pfdk.uil.util.threadsafe.IUilPageChangeListener;
import com.syrerio.pfdk.uil.util.threadsafe.IUilPropertyChangeListenerOnAWTThread;
import com.syrerio.pfdk.uil.util.threadsafe.UilPageChangeEvent;
import com.syrerio.pfdk.uil.util.threadsafe.UilPageChangeSupport;
import com.syrerio.pfdk.uil.util.threadsafe.UilSafePropertyChangeSupportForAWT;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.swing.*;
import javax.swing.text.Document;
import org.junit.Test;

public class UilHelpersTest {

    /**
     * Sizes the component and runs doLayout before drawing so children get bounds, and fills the
     * image white first, so any pixel that isn't 0xffffff after painting counts as ink for the
     * helpers below.
     */
    private static BufferedImage paint(JComponent c, int w, int h) {
        c.setSize(w, h);
        c.doLayout();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, w, h);
        c.paint(g);
        return image;
    }

    /**
     * Returns the leftmost x on the row whose colour, with alpha masked off, isn't white, or -1
     * for a blank row.
     */
    private static int firstInk(BufferedImage image, int row) {
        for (int x = 0; x < image.getWidth(); x++) if ((image.getRGB(x, row) & 0xffffff) != 0xffffff) return x;
        return -1;
    }

    /**
     * Smallest ink column over all rows, or -1 when the whole image is blank; a blank row's -1 is
     * skipped rather than taken as the minimum.
     */
    private static int firstInk(BufferedImage image) {
        int first = -1;
        for (int y = 0; y < image.getHeight(); y++) {
            int x = firstInk(image, y);
            if (x >= 0 && (first < 0 || x < first)) first = x;
        }
        return first;
    }

    /**
     * On a 200-pixel-wide label, the test expects the default (before any setJustification) to
     * start within 5 pixels of the left edge, right-justified text to start past x=150, and
     * centred text to start between 60 and 100.
     */
    @Test
    public void wrappingLabelJustifies() throws Exception {
        Swing.onEdt(() -> {
            UilWrappingLabel label = new UilWrappingLabel("short", 200);
            label.setForeground(Color.black);
            BufferedImage left = paint(label, 200, 30);
            label.setJustification(UilWrappingLabel.RIGHT);
            BufferedImage right = paint(label, 200, 30);
            label.setJustification(UilWrappingLabel.CENTER);
            BufferedImage centre = paint(label, 200, 30);
            assertTrue(firstInk(left) < 5);
            assertTrue(firstInk(right) > 150);
            assertTrue(firstInk(centre) > 60 && firstInk(centre) < 100);
        });
    }

    @Test
    public void waveTitledAndTranslucentPanelsPaint() throws Exception {
        Swing.onEdt(() -> {
            UilWaveComponent wave = new UilWaveComponent(100, 40);
            wave.setForeground(Color.blue);
            BufferedImage image = paint(wave, 100, 40);
            boolean ink = false;
            // Samples every fifth column for any non-white pixel, so the test passes if the wave
            // draws anywhere in the 100x40 area.
            for (int x = 0; x < 100; x += 5) ink |= inkRowAt(image, x);
            assertTrue(ink);

            UilTitledPanel panel = new UilTitledPanel();
            panel.setTitle("Title");
            assertEquals("Title", panel.getTitle());
            assertTrue(panel.getInsets().left >= 15);
            assertTrue(panel.getMinimumSize().width >= new UilTitledBorder("Title").getMinimumWidth());
            UilTitledBorder border = new UilTitledBorder("Title");
            assertTrue(border.getBorderInsets(panel).top > 0);
            // The two-argument getBorderInsets must give the same insets as the one-argument form
            // when handed a zeroed Insets to fill.
            assertEquals(border.getBorderInsets(panel), border.getBorderInsets(panel, new java.awt.Insets(0, 0, 0, 0)));

            UilTranslucentPanel glass = new UilTranslucentPanel();
            glass.setBackground(Color.black);
            // A translucency of 2 is above the range, and the test expects it to be clamped to
            // OPAQUE.
            glass.setTranslucens(2f);
            assertEquals(UilTranslucentPanel.OPAQUE, glass.getTranslucens(), 0f);
            glass.setTranslucens(0.5f);
            // Black drawn at 0.5 over the white background blends to about 127 in each channel, so
            // the low (blue) byte must fall between 100 and 150.
            int grey = paint(glass, 10, 10).getRGB(5, 5) & 0xff;
            assertTrue(grey > 100 && grey < 150);
        });
    }

    /**
     * True if column x holds any non-white pixel.
     */
    private static boolean inkRowAt(BufferedImage image, int x) {
        for (int y = 0; y < image.getHeight(); y++) if ((image.getRGB(x, y) & 0xffffff) != 0xffffff) return true;
        return false;
    }

    @Test
    public void popupMenuShowsAndHidesThroughTheSelectionManager() throws Exception {
        final JFrame frame = new JFrame();
        final UilPopupMenu menu = new UilPopupMenu();
        Swing.onEdt(() -> {
            menu.add(new JMenuItem("one"));
            frame.setSize(200, 200);
            frame.setVisible(true);
        });
        try {
            // The frame is shown and the queue flushed before show is called, because a JPopupMenu
            // needs its invoker on screen; getItem with index 5, past the single item, is expected
            // to return null instead of throwing.
            Swing.flush();
            Swing.onEdt(() -> {
                menu.show(frame.getContentPane(), 10, 10);
                assertTrue(menu.isVisible());
                assertEquals("one", menu.getItem(0).getText());
                assertNull(menu.getItem(5));
                menu.setVisible(false);
                assertFalse(menu.isVisible());
            });
        } finally {
            Swing.onEdt(() -> frame.dispose());
        }
    }

    @Test
    public void ctrlCReachesTheRegisteredListenerAsCopy() throws Exception {
        final List<String> commands = new ArrayList<String>();
        Swing.onEdt(() -> {
            JPanel panel = new JPanel();
            // Binds the cut, copy and paste keystrokes on the panel for WHEN_FOCUSED; each binding
            // reports to the listener through its action command.
            UilKeyUtilities.registerCutCopyPasteKeyboardActions(panel, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    commands.add(e.getActionCommand());
                }
            }, JComponent.WHEN_FOCUSED);
            KeyStroke ctrlC = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK);
            assertNotNull(panel.getActionForKeyStroke(ctrlC));
            KeyEvent key = new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_C, 'c');
            // notifyAction runs the action bound to Ctrl-C directly, with no focus or real key
            // dispatch needed, so the listener should record exactly one COPY_ACTION_COMMAND.
            SwingUtilities.notifyAction(panel.getActionMap().get(panel.getInputMap().get(ctrlC)), ctrlC, key, panel, key.getModifiers());
            assertEquals(Arrays.asList(UilKeyUtilities.COPY_ACTION_COMMAND), commands);
            assertNotNull(panel.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK)));
            UilKeyUtilities.unregisterCutCopyPasteKeyboardActions(panel);
            assertNull(panel.getActionForKeyStroke(ctrlC));
        });
    }

    @Test
    public void windowsAreCentred() throws Exception {
        Swing.onEdt(() -> {
            JFrame parent = new JFrame();
            JDialog child = new JDialog(parent);
            try {
                // A parent at (100, 50) sized 400x300 and a child of 200x100 give x = 100 + (400 -
                // 200) / 2 = 200 and y = 50 + (300 - 100) / 2 = 150.
                parent.setBounds(100, 50, 400, 300);
                parent.setVisible(true);
                child.setSize(200, 100);
                UilWindowUtils.centerOnWindow(child, parent);
                assertEquals(new java.awt.Point(200, 150), child.getLocation());
                UilWindowUtils.centerOnScreen(child);
                java.awt.Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
                // Only the horizontal screen position is checked, as (screen width - 200) / 2.
                assertEquals((screen.width - 200) / 2, child.getX());
                // Starting from the dialog's content pane, the expected frame is the dialog's
                // owner, not the dialog itself.
                assertSame(parent, UilWindowUtils.frameForComponent(child.getContentPane()));
            } finally {
                child.dispose();
                parent.dispose();
            }
        });
    }

    @Test
    public void gridBagHelperSkipsCellsAlreadyTaken() {
        JPanel panel = new JPanel(new GridBagLayout());
        UilGridBagHelper helper = new UilGridBagHelper(panel);
        JLabel tall = new JLabel("tall"), a = new JLabel("a"), b = new JLabel("b"), c = new JLabel("c");
        // tall takes column 0 over rows 0 and 1 (width 1, height 2), so a lands in column 1 of row
        // 0.
        helper.addItem(tall, 1, 2);
        helper.addItem(a);
        // On row 1, column 0 is still held by tall, so the helper must place b at column 1 and c
        // at column 2.
        helper.nextRow();
        helper.addItem(b);
        helper.addItem(c);
        GridBagLayout layout = (GridBagLayout) panel.getLayout();
        GridBagConstraints gb = layout.getConstraints(b);
        assertEquals(1, gb.gridx);
        assertEquals(1, gb.gridy);
        assertEquals(2, layout.getConstraints(c).gridx);
        assertEquals(1, layout.getConstraints(a).gridx);
    }

    @Test
    public void documentsRefuseTooLongOrOutOfRangeInput() throws Exception {
        // An insert that would make the text longer than 3 characters is refused as a whole: abcd
        // leaves the document empty, and the later d at offset 3 would make abcd, so it is dropped
        // too.
        Document limited = new UilLimitedSizeDocument(3);
        limited.insertString(0, "abcd", null);
        assertEquals(0, limited.getLength());
        limited.insertString(0, "abc", null);
        limited.insertString(3, "d", null);
        assertEquals("abc", limited.getText(0, limited.getLength()));

        // With the range -10 to 50, 4 and then 49 are accepted; 499 exceeds 50 and x49 isn't a
        // number, so both later inserts are refused.
        Document ints = new UilIntegerRangeDocument(-10, 50);
        ints.insertString(0, "4", null);
        ints.insertString(1, "9", null);
        ints.insertString(2, "9", null);
        ints.insertString(0, "x", null);
        assertEquals("49", ints.getText(0, ints.getLength()));

        // 9999999999 lies inside 0 to 10000000000, but a leading minus makes the text negative and
        // a trailing 9 makes 99999999999, above the upper bound.
        Document longs = new UilLongRangeDocument(0L, 10000000000L);
        longs.insertString(0, "9999999999", null);
        longs.insertString(0, "-", null);
        longs.insertString(10, "9", null);
        assertEquals("9999999999", longs.getText(0, longs.getLength()));
    }

    /**
     * Records whether the change reached it on the event thread, then releases the latch so the
     * test can wait for the call.
     */
    static class AwtListener implements IUilPropertyChangeListenerOnAWTThread {
        final CountDownLatch called = new CountDownLatch(1);
        volatile boolean onAwt;

        public void propertyChange(PropertyChangeEvent e) {
            onAwt = SwingUtilities.isEventDispatchThread();
            called.countDown();
        }
    }

    @Test
    public void awtListenersAreCalledOnTheEventThread() throws Exception {
        UilSafePropertyChangeSupportForAWT support = new UilSafePropertyChangeSupportForAWT(this);
        AwtListener awt = new AwtListener();
        final boolean[] plainOnAwt = {true};
        support.addPropertyChangeListener(awt);
        support.addPropertyChangeListener("p", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                plainOnAwt[0] = SwingUtilities.isEventDispatchThread();
            }
        });
        // The event is fired from the test thread: the plain listener must already have run there
        // by the time fire returns, while the AWT-marked listener is awaited through its latch and
        // must report the event thread.
        support.firePropertyChange("p", 1, 2);
        assertTrue(awt.called.await(5, TimeUnit.SECONDS));
        assertTrue(awt.onAwt);
        assertFalse(plainOnAwt[0]);

        UilPageChangeSupport pages = new UilPageChangeSupport(this);
        final CountDownLatch paged = new CountDownLatch(1);
        final Object[] seen = new Object[3];
        // The page listener copies the old page, the new page and its thread check into seen
        // before counting down, so after the wait the array shows a, then b, delivered on the
        // event thread.
        pages.addPageChangeListener(new IUilPageChangeListener() {
            public void pageChanged(UilPageChangeEvent e) {
                seen[0] = e.getOldPage();
                seen[1] = e.getNewPage();
                seen[2] = SwingUtilities.isEventDispatchThread();
                paged.countDown();
            }
        });
        pages.firePageChange("a", "b");
        assertTrue(paged.await(5, TimeUnit.SECONDS));
        assertArrayEquals(new Object[] {"a", "b", Boolean.TRUE}, seen);
    }

    /** An image bundle as an application writes it. */
    public static class Images extends UilCommonListResourceBundle {
        /**
         * Each icon key is paired with a key ending in _NAME that holds its display name; the name
         * lookups in the test below resolve through these pairs.
         */
        protected Object[][] getContents() {
            return new Object[][] {
                {"SEARCH", "/com/syrerio/pfdk/uil/resources/internal/find_search.gif"},
                {"SEARCH_NAME", "Search"},
                {"BOOM", "/com/syrerio/pfdk/uil/resources/internal/util_boom.gif"},
                {"BOOM_NAME", "Alarm"}};
        }
    }

    @Test
    public void imageBundleListsNamesAndIcons() {
        Images images = new Images();
        // Names come back sorted, Alarm before Search, not in the order getContents lists them.
        assertEquals(Arrays.asList("Alarm", "Search"), images.getNameList());
        ImageIcon icon = images.getIconForName("Search");
        assertEquals("Search", icon.getDescription());
        assertEquals(16, icon.getIconWidth());
        assertEquals(16, images.getIconForKey("BOOM").getIconHeight());
        // Scaling to 8x8 halves the 16-pixel icon.
        assertEquals(8, images.getScaledIconForName("Alarm", 8, 8).getIconWidth());
    }
}
