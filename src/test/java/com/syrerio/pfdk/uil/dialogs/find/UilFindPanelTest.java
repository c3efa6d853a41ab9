/*
 * Tests the find panel and its results table using hand-made application and results objects.
 * Application.run blocks on a latch until stopFind releases it or five seconds pass, then reports
 * findDone to the panel. This lets the test watch the panel while a find is in progress: Start is
 * disabled, Stop is enabled, and the indicator's colour has changed. Other tests check that the
 * results table picks a plain or a selection table from the model and applies the width factors,
 * and that the panel's preferences reach the table.
 */
package com.syrerio.pfdk.uil.dialogs.find;

import static org.junit.Assert.*;

import com.syrerio.pfdk.uil.Swing;
import com.syrerio.pfdk.uil.sfselectiontable.UilSFSelectionTable;
import com.syrerio.pfdk.uil.sfselectiontable.UilSFSelectionTableModel;
import com.syrerio.pfdk.uil.sftable.IUilSFTableModel;
import com.syrerio.pfdk.uil.sftable.UilDefaultSFTableModel;
import com.syrerio.pfdk.uil.sftable.UilSFTable;
import com.syrerio.pfdk.uil.util.UilPulsatingWicky;
import com.syrerio.pfdk.uil.util.UilTitledPanel;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;
import org.junit.Test;

public class UilFindPanelTest {

    /** A results model as an application supplies it. */
    static class Results implements IUilFindResultsModel {
        final boolean selectable;
        final DefaultTableModel data = new DefaultTableModel(new Object[][] {{"a", "b"}}, new Object[] {"One", "Two"});

        Results(boolean selectable) {
            this.selectable = selectable;
        }

        public void addFindResultsSFSelectionTableModelListener(UilSFSelectionTable t) {
        }

        public void addFindResultsSFTableModelListener(UilSFTable t) {
        }

        public double getColumnWidthFactor(int column) {
            // Widens column 0 and narrows column 1; resultsTableKindFollowsTheModel checks the
            // resulting widths.
            return column == 0 ? 2.0 : 0.5;
        }

        public UilSFSelectionTableModel getFindResultsSFSelectionTableModel() {
            // Each call wraps the same data in a new model.
            return new UilSFSelectionTableModel(data);
        }

        public IUilSFTableModel getFindResultsSFTableModel() {
            return new UilDefaultSFTableModel(data);
        }

        public boolean isFindResultSelectable() {
            return selectable;
        }

        public void removeFindResultsSFSelectionTableModelListener(UilSFSelectionTable t) {
        }

        public void removeFindResultsSFTableModelListener(UilSFTable t) {
        }
    }

    /** An application whose run() waits until it is stopped. */
    static class Application implements IUilFindApplication {
        /**
         * Records the order of callbacks. It is synchronized because run adds to it on the find
         * thread while the test reads it on the event thread.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        /**
         * Released by run once it has started, so the test knows the find is under way.
         */
        final CountDownLatch running = new CountDownLatch(1);
        final CountDownLatch stop = new CountDownLatch(1);
        /**
         * volatile so the test thread sees which thread run was called on.
         */
        volatile Thread runThread;
        /**
         * Set by the test right after the panel is built; run needs it to call findDone.
         */
        UilFindPanel panel;

        public void run() {
            runThread = Thread.currentThread();
            calls.add("run");
            running.countDown();
            try {
                // Returns after stopFind or after five seconds, whichever comes first; an
                // interrupt also just ends the wait.
                stop.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
            panel.findDone();
        }

        public void cleanup() {
            calls.add("cleanup");
        }

        public IUilFindData getFindData() {
            return new IUilFindData() {
                public JPanel getPanel() {
                    return new JPanel();
                }
            };
        }

        public IUilFindResultsModel getFindResultsModel() {
            return new Results(false);
        }

        public boolean initialize() {
            calls.add("initialize");
            // Even though this returns false, the first test's expected calls show run being
            // called after it.
            return false;
        }

        public void stopFind() {
            calls.add("stopFind");
            stop.countDown();
        }
    }

    /**
     * Paints the pulsating indicator at its preferred size into an off-screen image and returns
     * the RGB of its centre pixel with the alpha bits masked off.
     */
    private static int wickyColour(UilFindPanel panel) {
        UilPulsatingWicky wicky = Swing.all(panel, UilPulsatingWicky.class).get(0);
        wicky.setSize(wicky.getPreferredSize());
        BufferedImage image = new BufferedImage(wicky.getWidth(), wicky.getHeight(), BufferedImage.TYPE_INT_RGB);
        wicky.paint(image.getGraphics());
        return image.getRGB(wicky.getWidth() / 2, wicky.getHeight() / 2) & 0xffffff;
    }

    @Test
    public void startRunsTheFindInTheBackgroundAndStopEndsIt() throws Exception {
        final Application app = new Application();
        Swing.onEdt(() -> app.panel = new UilFindPanel(app));
        final UilFindPanel panel = app.panel;
        Swing.onEdt(() -> {
            List<UilTitledPanel> titled = Swing.all(panel, UilTitledPanel.class);
            assertEquals("Find Criteria", titled.get(0).getTitle());
            assertEquals("Results", titled.get(1).getTitle());
            // The idle colour, expected again once the find ends.
            assertEquals(0xcccccc, wickyColour(panel));
            Swing.button(panel, "Start").doClick();
        });
        // The Start click returns at once and the find runs elsewhere; this waits up to five
        // seconds for it to begin.
        assertTrue(app.running.await(5, TimeUnit.SECONDS));
        // run must execute on a thread other than the test's own.
        assertNotSame(Thread.currentThread(), app.runThread);
        Swing.onEdt(() -> {
            assertEquals(java.util.Arrays.asList("initialize", "run"), app.calls);
            assertFalse(Swing.button(panel, "Start").isEnabled());
            assertTrue(Swing.button(panel, "Stop").isEnabled());
            assertNotEquals(0xcccccc, wickyColour(panel));
            Swing.button(panel, "Stop").doClick();
        });
        // Stop has released the latch, so the run thread ends after calling findDone. flush then
        // runs whatever was queued on the event thread before the checks.
        app.runThread.join(5000);
        Swing.flush();
        Swing.onEdt(() -> {
            // cleanup is recorded before stopFind.
            assertEquals(java.util.Arrays.asList("initialize", "run", "cleanup", "stopFind"), app.calls);
            assertTrue(Swing.button(panel, "Start").isEnabled());
            assertFalse(Swing.button(panel, "Stop").isEnabled());
            assertEquals(0xcccccc, wickyColour(panel));
        });
    }

    @Test
    public void resultsTableKindFollowsTheModel() throws Exception {
        Swing.onEdt(() -> {
            UilFindResultsTable plain = new UilFindResultsTable(new Results(false), "R");
            assertNull(plain.getFindResultsSFSelectionTable());
            UilSFTable table = plain.getFindResultsSFTable();
            assertEquals(1, table.getRowCount());
            // 150 and 37 are 2.0 and 0.5 times 75, with 37.5 cut down to 37.
            assertEquals(150, table.getColumnModel().getColumn(0).getPreferredWidth());
            assertEquals(37, table.getColumnModel().getColumn(1).getPreferredWidth());
            UilFindResultsTable selectable = new UilFindResultsTable(new Results(true), "R");
            assertTrue(selectable.isResultSelectable());
            UilSFSelectionTable check = selectable.getFindResultsSFSelectionTable();
            // The selection table shows the two data columns plus a leading Select column, three
            // in all.
            assertEquals(3, check.getColumnCount());
            assertEquals("Select", check.getColumnModel().getColumn(0).getHeaderValue());
        });
    }

    @Test
    public void panelHandsItsPreferencesToTheResultsTable() throws Exception {
        final Application app = new Application();
        Swing.onEdt(() -> {
            // German preferences come from Swing.prefs, which builds them under a temporarily
            // switched default locale.
            com.syrerio.intl.IntlPreferences german = Swing.prefs(Locale.GERMAN);
            UilFindPanel panel = new UilFindPanel(german, app);
            // assertSame: the table must hold the very object passed to the panel, not an equal
            // one.
            assertSame(german, panel.getFindResultsTable().getFindResultsSFTable().getIntlPreferences());
        });
    }
}
