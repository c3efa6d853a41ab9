/*
 * Tests the tree-based properties panel and its property sheets. The main test adds three sheets,
 * one nested under another, and shows the panel in a frame. It then selects sheets by key, by a
 * mouse press in the tree and under a veto, checking the shown heading, the visible content and
 * the selection events. Page-change events are gathered by a listener and awaited on the test
 * thread through a latch. A second test checks the property change events a sheet fires.
 */
package com.syrerio.pfdk.uil.propsheet;

import static org.junit.Assert.*;

import com.syrerio.pfdk.uil.Swing;
import com.syrerio.pfdk.uil.util.threadsafe.IUilPageChangeListener;
import com.syrerio.pfdk.uil.util.threadsafe.UilPageChangeEvent;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;
import org.junit.Test;

public class UilTreePropertiesPanelTest {

    /**
     * Reads the heading text from the first HeadingUI in the panel, and returns null when that
     * component's first child is not a JLabel.
     */
    private static String shownHeading(UilTreePropertiesPanel panel) {
        return Swing.all(panel, UilTreePropertiesPanel.HeadingUI.class).get(0).getComponent(0) instanceof JLabel
            ? ((JLabel) Swing.all(panel, UilTreePropertiesPanel.HeadingUI.class).get(0).getComponent(0)).getText() : null;
    }

    /**
     * A null sheet reads "none", so an event record looks like "none>General".
     */
    private static String heading(Object sheet) {
        return (sheet == null) ? "none" : ((UilPropertySheet) sheet).getHeading();
    }

    @Test
    public void selectsByKeyAndByClickAndHonoursAVeto() throws Exception {
        final UilTreePropertiesPanel panel = new UilTreePropertiesPanel();
        final UilPropertySheet general = new UilPropertySheet("General", "General settings", null);
        final UilPropertySheet network = new UilPropertySheet("Network", "Network settings", null);
        final UilPropertySheet proxy = new UilPropertySheet("Proxy", "Proxy settings", null);
        general.getContentPane().add(new JLabel("general content"));
        proxy.getContentPane().add(new JLabel("proxy content"));
        final List<String> events = new ArrayList<String>();
        // A one-element array lets the anonymous listener read a flag that the test flips later.
        final boolean[] veto = {false};
        // Three page changes are expected: to General, to Proxy, and to none when Network is
        // removed. The vetoed selection adds none.
        final CountDownLatch paged = new CountDownLatch(3);
        // A Vector is used because the listener fills this list and the test thread reads it after
        // the latch.
        final List<Object> pages = new java.util.Vector<Object>();
        final JFrame frame = new JFrame();
        Swing.onEdt(() -> {
            panel.addPropertySheet(general, "g");
            panel.addPropertySheet(network);
            // Proxy becomes a child of Network under key "p". Network has no key, so it is fetched
            // by the sheet object itself.
            panel.addPropertySheet(network, proxy, "p");
            panel.addSelectionChangeListener(new UilPropertiesPanel.SelectionChangeListener() {
                public void selectionChanged(UilPropertiesPanel.SelectionEvent e) {
                    events.add(heading(e.getFrom()) + ">" + heading(e.getTo()));
                }

                public void selectionChangeRequested(UilPropertiesPanel.SelectionEvent e) throws UilPropertiesPanel.SelectionVetoException {
                    if (veto[0]) throw new UilPropertiesPanel.SelectionVetoException();
                }
            });
            panel.addPageChangeListener(new IUilPageChangeListener() {
                public void pageChanged(UilPageChangeEvent e) {
                    pages.add(e.getOldPage());
                    pages.add(e.getNewPage());
                    paged.countDown();
                }
            });
            frame.getContentPane().add(panel);
            frame.setSize(500, 300);
            frame.setVisible(true);
        });
        try {
            Swing.flush();
            Swing.onEdt(() -> {
                assertSame(proxy, panel.getPropertySheet("p"));
                assertSame(network, panel.getPropertySheet(network));
                panel.setPropertySheetSelection("g");
                assertEquals("General", shownHeading(panel));
                assertTrue(general.getContentPane().isShowing());
                assertNotNull(general.getUI());
                // a click on the child in the tree
                JTree tree = Swing.all(panel, JTree.class).get(0);
                // The three rows are General, Network and Network's child Proxy, so row 2 is
                // Proxy.
                assertEquals(3, tree.getRowCount());
                Rectangle row = tree.getRowBounds(2);
                tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK,
                        row.x + 5, row.y + 3, 1, false, MouseEvent.BUTTON1));
                assertEquals("Proxy", shownHeading(panel));
                assertTrue(proxy.getContentPane().isShowing());
                assertFalse(general.getContentPane().isShowing());
                // a veto keeps the old sheet
                veto[0] = true;
                // The refused change records no selection event, and the tree keeps Proxy
                // selected.
                panel.setPropertySheetSelection("g");
                assertEquals("Proxy", shownHeading(panel));
                assertEquals(new TreePath(new Object[] {tree.getModel().getRoot(), tree.getPathForRow(1).getLastPathComponent(),
                    tree.getPathForRow(2).getLastPathComponent()}), tree.getSelectionPath());
                assertEquals(java.util.Arrays.asList("none>General", "General>Proxy"), events);
                // the heading follows the sheet
                proxy.setHeading("Proxy server");
                assertEquals("Proxy server", shownHeading(panel));
                // removing a sheet takes it and its children off the tree; the shown one is no longer shown
                panel.removePropertySheet(network);
                // Only General is left. Proxy was the shown sheet, so its removal records a change
                // to none.
                assertEquals(1, tree.getRowCount());
                assertNull(panel.getPropertySheet("p"));
                assertEquals(java.util.Arrays.asList("none>General", "General>Proxy", "Proxy server>none"), events);
            });
            assertTrue(paged.await(5, TimeUnit.SECONDS));
            // Old and new pages come in pairs: none to General, General to Proxy, Proxy to none.
            assertEquals(java.util.Arrays.asList(null, general, general, proxy, proxy, null), pages);
            // resizing lays the tree out again
            Swing.onEdt(() -> {
                // The tree's scroll pane is invalidated first and must still be invalid right
                // after the resize. Two flushes of the event queue must then see it validated
                // again.
                panel.treeScrollPane_.invalidate();
                panel.setSize(panel.getWidth() + 20, panel.getHeight());
                assertFalse(panel.treeScrollPane_.isValid());
            });
            Swing.flush();
            Swing.flush();
            Swing.onEdt(() -> assertTrue(panel.treeScrollPane_.isValid()));
        } finally {
            Swing.onEdt(() -> frame.dispose());
        }
    }

    @Test
    public void sheetTellsItsListenersOfHeadingIconAndTip() {
        UilPropertySheet sheet = new UilPropertySheet("a", "b", null);
        final List<String> names = new ArrayList<String>();
        sheet.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                names.add(e.getPropertyName() + "=" + e.getNewValue());
            }
        });
        ImageIcon icon = new ImageIcon(new java.awt.image.BufferedImage(1, 1, 1));
        sheet.setHeading("h");
        sheet.setTip("t");
        sheet.setIcon(icon);
        // The listener was added before the setters, so one event per setter is recorded in call
        // order, each with its new value.
        assertEquals(java.util.Arrays.asList(UilPropertySheet.HEADING + "=h", UilPropertySheet.TIP + "=t",
                UilPropertySheet.ICON + "=" + icon), names);
    }
}
