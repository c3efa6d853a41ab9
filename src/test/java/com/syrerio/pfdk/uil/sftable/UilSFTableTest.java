/*
 * Exercises the sorting and filtering table from outside, through its public calls, its header
 * clicks and its filter dialogs. Each GUI test calls show, which builds a fresh model over the
 * four-row fixture and places the table in a scroll pane inside a frame; the tests then read the
 * view rows back through names and status. All Swing work runs through the helper's onEdt calls.
 * Any call that opens a filter dialog is posted with invokeLater, so the test thread can find the
 * dialog with waitForDialog, drive it, and wait for it to close with waitGone.
 */
package com.syrerio.pfdk.uil.sftable;

import static org.junit.Assert.*;

import com.syrerio.pfdk.uil.Swing;
import com.syrerio.pfdk.uil.util.UilTableColumnState;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import javax.swing.*;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import org.junit.After;
import org.junit.Test;

public class UilSFTableTest {
    /**
     * Three fixed instants in ascending order. Two fixture rows share D2, so date sorting and date
     * filtering both meet a tie.
     */
    static final Date D1 = new Date(1000000000000L), D2 = new Date(1100000000000L), D3 = new Date(1200000000000L);

    private JFrame frame;
    private UilSFTable table;
    /**
     * model wraps data and is what the table shows; tests change data directly to check that edits
     * reach the view, and ask model for row mapping and counts.
     */
    private UilDefaultSFTableModel model;
    private DefaultTableModel data;

    @After
    public void close() throws Exception {
        // Runs after each test and disposes the frame on the EDT; tests that never call show leave
        // frame null.
        if (frame != null) Swing.onEdt(() -> frame.dispose());
    }

    static DefaultTableModel data() {
        // A new fixture on each call, so one test's sorting or filtering never leaks into another.
        // Neither names nor counts are in order, so a sort by either column moves rows.
        return new DefaultTableModel(new Object[][] {
            {"banana", 3, D2, Boolean.TRUE},
            {"Apple", 1, D1, Boolean.FALSE},
            {"cherry", 2, D3, Boolean.TRUE},
            {"pineapple", 4, D2, Boolean.FALSE}},
            new Object[] {"Name", "Count", "Date", "Ok"}) {
            public Class<?> getColumnClass(int c) {
                // A new array on each call keeps the override stateless; a c outside 0 to 3 throws
                // ArrayIndexOutOfBoundsException.
                return new Class<?>[] {String.class, Integer.class, Date.class, Boolean.class}[c];
            }
        };
    }

    private void show(boolean viewOnly) throws Exception {
        // Model, table and frame are built in one EDT task, so every test starts unsorted and
        // unfiltered; viewOnly chooses the table subclass that refuses editing.
        Swing.onEdt(() -> {
            data = data();
            model = new UilDefaultSFTableModel(data);
            table = viewOnly ? new UilViewOnlySFTable(model, null) : new UilSFTable(model, null);
            frame = new JFrame();
            frame.getContentPane().add(new JScrollPane(table));
            frame.setSize(600, 300);
            frame.setVisible(true);
        });
        Swing.flush();
    }

    /** An active filter for the rows whose text contains the given text. */
    public static UilSimpleStringFilter containing(String text) {
        // Only the value and the active flag are set, so the condition and case matching stay at
        // the filter's defaults.
        UilSimpleStringFilter filter = new UilSimpleStringFilter();
        filter.setObjectValue(text);
        filter.setActive(true);
        return filter;
    }

    private String[] names() {
        String[] names = new String[table.getRowCount()];
        // Reads view column 0, so the result follows the current sort and filter and assumes the
        // name column is still at view position 0.
        for (int i = 0; i < names.length; i++) names[i] = (String) table.getValueAt(i, 0);
        return names;
    }

    private String status() {
        JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, table);
        // The status text is the title of the outer part of the scroll pane's compound border; the
        // casts throw ClassCastException if the pane's border is built any other way.
        return ((UilSFTableStatusBorder) ((javax.swing.border.CompoundBorder) pane.getBorder()).getOutsideBorder()).getTitle();
    }

    private void click(int x, int y, int button) throws Exception {
        final JComponent header = table.getTableHeader();
        // Any button other than 1 is sent with the button-3 mask.
        final int mask = button == 1 ? MouseEvent.BUTTON1_DOWN_MASK : MouseEvent.BUTTON3_DOWN_MASK;
        // The events are posted rather than dispatched at once, because a click can open a filter
        // dialog that blocks its thread until closed; callers then flush or wait for the dialog.
        SwingUtilities.invokeLater(() -> {
            // Pressed, released and clicked share one point, as a click without mouse movement
            // would.
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, mask, x, y, 1, false, button));
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, 0, mask, x, y, 1, false, button));
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, mask, x, y, 1, false, button));
        });
    }

    private int columnRight(int view) {
        // The right edge of a view column's header, x plus width; the sort buttons are hit at
        // fixed offsets left of it.
        return table.getTableHeader().getHeaderRect(view).x + table.getTableHeader().getHeaderRect(view).width;
    }

    @Test
    public void sortsThroughTheModelAndTheHeaderButtons() throws Exception {
        show(false);
        Swing.onEdt(() -> {
            // Ascending by count gives 1, 2, 3, 4, so view row 0 holds original row 1, and
            // original row 0 (count 3) lands in view row 2; the next two asserts check both
            // directions.
            table.sortByColumn(1, true);
            assertArrayEquals(new String[] {"Apple", "cherry", "banana", "pineapple"}, names());
            assertEquals(1, model.getOriginalRowIndex(0));
            assertEquals(2, model.getViewRowIndex(0));
            assertEquals("Total: 4 Displayed: 4 Selected: 0", status());
            // Leaves column 1 sorted descending, so the header click below must change both the
            // column and the direction.
            table.sortByColumn(1, false);
        });
        // the descending button of another column sorts that column descending
        click(columnRight(0) - 12, 10, 1);
        Swing.flush();
        Swing.onEdt(() -> {
            assertEquals(0, table.getColumnCurrentlySorted());
            assertFalse(table.getCurrentlySortedAscending());
            assertArrayEquals(new String[] {"pineapple", "cherry", "banana", "Apple"}, names());
        });
        // 36 px in from column 2's right edge sorts that column ascending, so the earliest date,
        // D1, comes first.
        click(columnRight(2) - 36, 10, 1);
        Swing.flush();
        Swing.onEdt(() -> {
            assertEquals(2, table.getColumnCurrentlySorted());
            assertTrue(table.getCurrentlySortedAscending());
            assertEquals("Apple", names()[0]);
            // Column -1 clears the sort and restores the wrapped model's order.
            table.sortByColumn(-1, true);
            assertArrayEquals(new String[] {"banana", "Apple", "cherry", "pineapple"}, names());
        });
    }

    @Test
    public void filtersOfEveryKind() throws Exception {
        show(false);
        Swing.onEdt(() -> {
            UilSimpleStringFilter text = new UilSimpleStringFilter();
            // Upper-case text with case matching off still matches both names that contain apple
            // in any case.
            text.setObjectValue("APPLE");
            text.setCondition(UilSimpleStringFilter.CONTAINS);
            text.setActive(true);
            table.setFilterForColumn(text, 0);
            assertArrayEquals(new String[] {"Apple", "pineapple"}, names());
            assertEquals(4, model.getTotalRows());
            assertEquals(2, model.getCurrentlyDisplayedRows());
            assertEquals("Total: 4 Displayed: 2 Selected: 0", status());
            text.setMatchCase(true);
            // The same filter object is changed and then set again before each check. With case
            // matching on, no name contains APPLE, so the table empties.
            table.setFilterForColumn(text, 0);
            assertEquals(0, table.getRowCount());
            text.setObjectValue("pine");
            // Case matching is still on; only pineapple starts with pine.
            text.setCondition(UilSimpleStringFilter.PREFIX);
            table.setFilterForColumn(text, 0);
            assertArrayEquals(new String[] {"pineapple"}, names());
            text.setObjectValue("a");
            // Only banana ends with a.
            text.setCondition(UilSimpleStringFilter.SUFFIX);
            table.setFilterForColumn(text, 0);
            assertArrayEquals(new String[] {"banana"}, names());
            // Toggling keeps the filter but switches it off and back on: 4 rows, then the single
            // suffix match again.
            table.toggleFilterForColumn(0);
            assertEquals(4, table.getRowCount());
            table.toggleFilterForColumn(0);
            assertEquals(1, table.getRowCount());
            model.clearAllFilters();
            assertEquals(4, table.getRowCount());
            assertFalse(table.areAnyFiltersSet());

            UilSimpleBooleanFilter ok = new UilSimpleBooleanFilter();
            // TRUE keeps the banana and cherry rows, and the column's filter text reads Checked.
            ok.setObjectValue(Boolean.TRUE);
            ok.setActive(true);
            table.setFilterForColumn(ok, 3);
            assertArrayEquals(new String[] {"banana", "cherry"}, names());
            assertEquals("Checked", model.getFilterStringRepresentation(3));

            UilSimpleSelectFilter select = new UilSimpleSelectFilter();
            // The select value is the text 3 while column 1 holds Integers; it matches count 3
            // and, with the boolean filter, leaves banana.
            select.setObjectValue("3");
            select.setActive(true);
            table.setFilterForColumn(select, 1);
            assertArrayEquals(new String[] {"banana"}, names());
            // Switching off the boolean filter changes nothing here, because the select filter
            // alone already leaves only banana.
            model.setColumnFilterActive(3, false);
            assertArrayEquals(new String[] {"banana"}, names());
            model.clearAllFilters();
        });
    }

    private void menu(int viewColumn, String item) {
        // Opens the header menu for a view column (-1 for items not tied to one), clicks the item
        // with the given text and hides the menu again. A missing or disabled item fails the test
        // with the item text as its message.
        table.showContextMenuAt(viewColumn, new Point(10, 10));
        // contextMenu_ is read directly, which works because the test shares the table's package.
        for (Component c : table.contextMenu_.getComponents()) {
            if (c instanceof JMenuItem && item.equals(((JMenuItem) c).getText())) {
                assertTrue(item, c.isEnabled());
                ((JMenuItem) c).doClick();
                table.contextMenu_.setVisible(false);
                return;
            }
        }
        fail(item);
    }

    @Test
    public void contextMenuItemsCallTheModel() throws Exception {
        show(false);
        Swing.onEdt(() -> {
            // Descending by count puts pineapple (4) first; ascending then puts the count-1 row
            // first.
            menu(1, "Sort Descending");
            assertEquals(1, table.getColumnCurrentlySorted());
            assertEquals("pineapple", names()[0]);
            menu(1, "Sort Ascending");
            assertEquals("Apple", names()[0]);
            menu(-1, "Clear Sort");
            assertEquals(-1, table.getColumnCurrentlySorted());
            UilSimpleStringFilter f = new UilSimpleStringFilter();
            // f is set without setActive; Apply Filter on column 0 is then expected to leave the 2
            // rows containing app.
            f.setObjectValue("app");
            table.setFilterForColumn(f, 0);
            menu(0, "Apply Filter");
            assertEquals(2, table.getRowCount());
            menu(-1, "Clear All Filters");
            assertEquals(4, table.getRowCount());
            // The header height is taken before the filter row is hidden, so the shrink can be
            // checked; the item named Show Filter Row turns the row off here, so it acts as a
            // toggle.
            int height = table.getTableHeader().getPreferredSize().height;
            menu(-1, "Show Filter Row");
            assertFalse(table.getShowFilterHeader());
            assertTrue(table.getTableHeader().getPreferredSize().height < height);
        });
    }

    @Test
    public void aBroaderFilterShowsTheRowsTheNarrowerHid() throws Exception {
        show(false);
        Swing.onEdt(() -> {
            UilSimpleStringFilter narrow = containing("pine");
            table.setFilterForColumn(narrow, 0);
            assertEquals(1, table.getRowCount());
            // The broader filter must be matched against all rows, not just the 1 still shown. a,
            // with case ignored, occurs in banana, pineapple and the capitalised count-1 name,
            // giving 3; cherry has none.
            UilSimpleStringFilter broad = containing("a");
            table.setFilterForColumn(broad, 0);
            assertEquals(3, table.getRowCount());
        });
    }

    @Test
    public void dateFilterIncludesBothBoundMinutes() {
        UilSimpleDateFilter filter = new UilSimpleDateFilter();
        // Taking away the remainder mod 60000 ms moves each bound to the start of its minute, and
        // end then adds 59999 to reach the last millisecond of D3's minute.
        Date start = new Date(D1.getTime() - D1.getTime() % 60000);
        Date end = new Date(D3.getTime() - D3.getTime() % 60000 + 59999);
        filter.setObjectValue(new Date[] {start, end});
        // type 3 uses both bounds; it is only set through the dialog
        setField(filter, "type_", 3);
        assertTrue(filter.matches(start));
        assertTrue(filter.matches(end));
        // One millisecond outside either bound must fail, so both bounds are inclusive to the
        // millisecond.
        assertFalse(filter.matches(new Date(start.getTime() - 1)));
        assertFalse(filter.matches(new Date(end.getTime() + 1)));
    }

    static void setField(Object o, String name, Object value) {
        try {
            // getDeclaredField searches only the object's runtime class, not its superclasses, so
            // the field must be declared there.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(o, value);
        } catch (Exception e) {
            // Any reflective failure becomes an AssertionError, so callers need no throws clause
            // and the test still fails.
            throw new AssertionError(e);
        }
    }

    private JDialog waitForDialog() throws Exception {
        // The action that opens the dialog must have been posted, not run, on the EDT before this
        // is called.
        return Swing.waitForWindow(JDialog.class);
    }

    private void waitGone(JDialog d) throws Exception {
        // Polls at most 200 times 20 ms, about 4 s, and then flushes; a dialog still showing after
        // that is left to the following asserts.
        for (int i = 0; i < 200 && d.isShowing(); i++) Thread.sleep(20);
        Swing.flush();
    }

    @Test
    public void filterDialogsFromTheFilterRowAndTheContextMenu() throws Exception {
        show(false);
        // The click lands one font height plus 11 px below the header top, under the title line,
        // and x 20 lies in column 0.
        int fontHeight = table.getFontMetrics(table.getTableHeader().getFont()).getHeight();
        // OK applies
        click(20, 4 + fontHeight + 4 + 3, 1);
        final JDialog d = waitForDialog();
        Swing.onEdt(() -> {
            // The first text field takes the filter text; OK applies it to column 0 and leaves the
            // two names containing app.
            Swing.all(d, JTextField.class).get(0).setText("app");
            Swing.button(d, "OK").doClick();
        });
        waitGone(d);
        Swing.onEdt(() -> assertArrayEquals(new String[] {"Apple", "pineapple"}, names()));
        // Cancel restores
        Swing.onEdt(() -> table.showContextMenuAt(0, new Point(20, 10)));
        Swing.onEdt(() -> {
            // The last menu item must be Edit Filter; its click is posted so the dialog opens
            // after this EDT task ends.
            JMenuItem edit = (JMenuItem) table.contextMenu_.getComponent(table.contextMenu_.getComponentCount() - 1);
            assertEquals("Edit Filter", edit.getText());
            SwingUtilities.invokeLater(() -> edit.doClick());
        });
        final JDialog d2 = waitForDialog();
        Swing.onEdt(() -> {
            Swing.all(d2, JTextField.class).get(0).setText("e");
            // Both the text and the checkbox are changed before Cancel; the asserts below check
            // that neither took effect: same rows, and case matching still off.
            Swing.all(d2, JCheckBox.class).get(0).doClick();
            Swing.button(d2, "Cancel").doClick();
        });
        waitGone(d2);
        Swing.onEdt(() -> {
            assertArrayEquals(new String[] {"Apple", "pineapple"}, names());
            assertFalse(((UilSimpleStringFilter) table.getFilterForColumn(0)).getMatchCase());
        });
        // Escape restores, also after an earlier OK
        click(20, 4 + fontHeight + 4 + 3, 1);
        final JDialog d3 = waitForDialog();
        Swing.onEdt(() -> {
            Swing.all(d3, JTextField.class).get(0).setText("e");
            // Escape runs the root pane's bound action directly, with a null event.
            d3.getRootPane().getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0)).actionPerformed(null);
        });
        waitGone(d3);
        Swing.onEdt(() -> assertArrayEquals(new String[] {"Apple", "pineapple"}, names()));
    }

    @Test
    public void dateAndBooleanFilterDialogsApply() throws Exception {
        show(false);
        Swing.onEdt(() -> {
            // Posted from inside the EDT task so the dialog it opens does not hold up onEdt.
            SwingUtilities.invokeLater(() -> table.editFilterForColumn(3));
        });
        final JDialog d = waitForDialog();
        Swing.onEdt(() -> {
            // The second radio button keeps the rows whose Ok value is FALSE.
            Swing.all(d, JRadioButton.class).get(1).doClick();
            Swing.button(d, "OK").doClick();
        });
        waitGone(d);
        Swing.onEdt(() -> assertArrayEquals(new String[] {"Apple", "pineapple"}, names()));
        Swing.onEdt(() -> SwingUtilities.invokeLater(() -> table.editFilterForColumn(2)));
        final JDialog d2 = waitForDialog();
        Swing.onEdt(() -> {
            List<JComboBox> combos = Swing.all(d2, JComboBox.class);
            // The date dialog holds at least two combo boxes; OK with its defaults keeps both rows
            // the boolean filter left.
            assertTrue(combos.size() >= 2);
            Swing.button(d2, "OK").doClick();
        });
        waitGone(d2);
        Swing.onEdt(() -> assertEquals(2, table.getRowCount()));
    }

    @Test
    public void selectFilterOkWithTheSameItemIsNoChange() throws Exception {
        show(false);
        final UilSimpleSelectFilter select = new UilSimpleSelectFilter();
        // Starts true, so the assertion proves editFilter both ran and returned false.
        final boolean[] changed = {true};
        Swing.onEdt(() -> {
            // new String makes the list item and the value distinct objects, so the no-change
            // result has to come from equals, not identity.
            select.setSelectionList(new Vector<Object>(java.util.Arrays.asList(new String("3"), new String("1"))));
            select.setObjectValue(new String("3"));
            select.setActive(true);
            // editFilter is called on the filter itself, with column 1, null and the table; its
            // result is stored in changed when the dialog closes.
            SwingUtilities.invokeLater(() -> changed[0] = select.editFilter(1, null, table));
        });
        final JDialog d = waitForDialog();
        Swing.onEdt(() -> Swing.button(d, "OK").doClick());
        waitGone(d);
        Swing.onEdt(() -> assertFalse(changed[0]));
    }

    /** Opens the column's filter dialog, does the step in it and waits until it is gone. */
    private void edit(int column, java.util.function.Consumer<JDialog> step) throws Exception {
        // The inner invokeLater posts the opening call as an event of its own, so onEdt returns
        // while the dialog is up.
        Swing.onEdt(() -> SwingUtilities.invokeLater(() -> table.editFilterForColumn(column)));
        final JDialog d = waitForDialog();
        Swing.onEdt(() -> step.accept(d));
        waitGone(d);
    }

    private static void close(JDialog d) {
        // Sends WINDOW_CLOSING as the close button would, so the dialog's own close handling runs.
        d.dispatchEvent(new java.awt.event.WindowEvent(d, java.awt.event.WindowEvent.WINDOW_CLOSING));
    }

    private static void escape(JDialog d) {
        d.getRootPane().getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0)).actionPerformed(null);
    }

    @Test
    public void aClosedOrEscapedDialogAfterAnOkChangesNothing() throws Exception {
        show(false);
        // The FALSE rows, expected after the first OK and after each later close or Escape.
        String[] unchecked = {"Apple", "pineapple"};
        edit(3, d -> {
            Swing.all(d, JRadioButton.class).get(1).doClick();
            Swing.button(d, "OK").doClick();
        });
        edit(3, d -> {
            // Picking the other button and then closing must leave the earlier OK in force.
            Swing.all(d, JRadioButton.class).get(0).doClick();
            close(d);
        });
        Swing.onEdt(() -> assertArrayEquals(unchecked, names()));
        edit(3, d -> {
            Swing.all(d, JRadioButton.class).get(0).doClick();
            escape(d);
        });
        Swing.onEdt(() -> assertArrayEquals(unchecked, names()));
        // dates from today on hide every row
        edit(2, d -> {
            Swing.all(d, JComboBox.class).get(0).setSelectedIndex(1);
            Swing.button(d, "OK").doClick();
        });
        edit(2, d -> {
            // Going back to the first choice and closing must leave the earlier OK in force: still
            // no rows.
            Swing.all(d, JComboBox.class).get(0).setSelectedIndex(0);
            close(d);
        });
        Swing.onEdt(() -> assertEquals(0, table.getRowCount()));
        edit(2, d -> {
            Swing.all(d, JComboBox.class).get(0).setSelectedIndex(0);
            escape(d);
        });
        Swing.onEdt(() -> {
            assertEquals(0, table.getRowCount());
            model.clearAllFilters();
            UilSimpleSelectFilter select = new UilSimpleSelectFilter();
            // Set with its list but without a value or active flag; the OK with 3 then leaves
            // banana, and closing after picking 1 keeps it.
            select.setSelectionList(new Vector<Object>(java.util.Arrays.asList("1", "3")));
            table.setFilterForColumn(select, 1);
        });
        edit(1, d -> {
            Swing.all(d, JComboBox.class).get(0).setSelectedItem("3");
            Swing.button(d, "OK").doClick();
        });
        edit(1, d -> {
            Swing.all(d, JComboBox.class).get(0).setSelectedItem("1");
            close(d);
        });
        Swing.onEdt(() -> assertArrayEquals(new String[] {"banana"}, names()));
    }

    @Test
    public void selectionSurvivesSortAndFilter() throws Exception {
        show(false);
        // Counts the events and keeps the first and last index of the latest one.
        final int[] events = new int[3];
        Swing.onEdt(() -> {
            table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    events[0]++;
                    events[1] = e.getFirstIndex();
                    events[2] = e.getLastIndex();
                }
            });
            table.setRowSelectionInterval(0, 1); // banana, Apple
            table.sortByColumn(0, false);        // pineapple cherry banana Apple
            // The selection follows the rows, not their positions: banana and the count-1 row move
            // to view rows 2 and 3, and getSelectedRow gives the lower one, 2.
            assertArrayEquals(new int[] {2, 3}, table.getSelectedRows());
            assertEquals(2, table.getSelectedRowCount());
            assertEquals(2, table.getSelectedRow());
            assertEquals("Total: 4 Displayed: 4 Selected: 2", status());
            UilSimpleStringFilter f = containing("app");
            table.setFilterForColumn(f, 0);      // pineapple Apple
            // The filter hides banana, so only the other selected row remains, now at view row 1.
            assertArrayEquals(new int[] {1}, table.getSelectedRows());
            assertTrue(table.isRowSelected(1));
            events[0] = 0;
            table.clearSelection();
            assertEquals(0, table.getSelectedRowCount());
            // clearSelection fires exactly one event, spanning only view row 1, the one row still
            // selected.
            assertEquals(1, events[0]);
            assertEquals(1, events[1]);
            assertEquals(1, events[2]);
        });
    }

    @Test
    public void wrappedModelChangesReachTheView() throws Exception {
        show(false);
        Swing.onEdt(() -> {
            // Sorted by Ok, view rows and model rows differ, so the edited row is found through
            // getViewRowIndex.
            table.sortByColumn(3, true);
            // The change is made on the wrapped model only; the view must show it without any call
            // on the table.
            data.setValueAt("kiwi", 1, 0);
            assertEquals("kiwi", table.getValueAt(model.getViewRowIndex(1), 0));
            data.addRow(new Object[] {"date", 5, D1, Boolean.TRUE});
            assertEquals(5, table.getRowCount());
            // a model with fewer columns replaces the sorted one
            model.sortByColumn(3, true);
            DefaultTableModel one = new DefaultTableModel(new Object[][] {{"x"}, {"y"}}, new Object[] {"One"});
            // The new model has no column 3, so the sort falls back to -1 and the table shows the
            // two new rows in their own order.
            model.setModel(one);
            assertEquals(-1, model.getColumnCurrentlySorted());
            assertEquals(2, table.getRowCount());
            assertEquals("y", table.getValueAt(1, 0));
            // a structure change of the wrapped model that drops the sorted column
            model.sortByColumn(0, true);
            // Removing every column removes the sorted column 0, so the sort resets to -1.
            one.setColumnCount(0);
            assertEquals(-1, model.getColumnCurrentlySorted());
        });
    }

    @Test
    public void statusBandLeavesTheTablePainted() throws Exception {
        show(false);
        Swing.onEdt(() -> {
            JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, table);
            // Paints the whole scroll pane into an image and samples 3 px into cell (0,1), at the
            // top of the first row. The pixel must match the table background, so the status
            // border's band does not cover the first row.
            BufferedImage image = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
            pane.paint(image.getGraphics());
            Point p = SwingUtilities.convertPoint(table, table.getCellRect(0, 1, false).x + 3, 3, pane);
            assertEquals(table.getBackground().getRGB(), image.getRGB(p.x, p.y));
            assertNotNull(pane.getCorner(JScrollPane.UPPER_RIGHT_CORNER));
        });
    }

    @Test
    public void viewOnlyTableIsNeverEditedAndLetsTabOut() throws Exception {
        show(true);
        Swing.onEdt(() -> {
            // Both editing checks refuse, Enter has no table action, and plain Tab is a forward
            // focus traversal key, so Tab leaves the table.
            assertFalse(table.isCellEditable(0, 0));
            assertFalse(table.editCellAt(0, 0));
            assertNull(table.getActionForKeyStroke(KeyStroke.getKeyStroke("ENTER")));
            assertTrue(table.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS)
                    .contains(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0)));
        });
    }

    @Test
    public void columnStateRoundTrip() throws Exception {
        show(false);
        final byte[][] bytes = new byte[1][];
        Swing.onEdt(() -> {
            // Moves the name column from view 0 to view 2, so view order becomes Count, Date,
            // Name, Ok, and view column 0 on the next line is Count.
            table.moveColumn(0, 2);
            table.getColumnModel().getColumn(0).setPreferredWidth(123);
            table.sortByColumn(1, false);
            UilSimpleBooleanFilter ok = new UilSimpleBooleanFilter();
            ok.setObjectValue(Boolean.FALSE);
            ok.setActive(true);
            // With the descending count sort, the FALSE filter leaves pineapple (4) and then the
            // count-1 row.
            table.setFilterForColumn(ok, 3);
            bytes[0] = UilTableColumnState.toByteArray(table, true);
        });
        Swing.onEdt(() -> {
            // A table that is never shown; applyTo alone must bring back order, width, sort and
            // filter.
            UilSFTable fresh = new UilSFTable(new UilDefaultSFTableModel(data()), null);
            UilTableColumnState.fromByteArray(bytes[0]).applyTo(fresh);
            assertEquals(0, fresh.getColumnModel().getColumn(2).getModelIndex());
            assertEquals(123, fresh.getColumnModel().getColumn(0).getPreferredWidth());
            assertEquals(1, fresh.getColumnCurrentlySorted());
            assertFalse(fresh.getCurrentlySortedAscending());
            assertEquals(2, fresh.getRowCount());
            assertEquals("Unchecked", fresh.getIUilSFTableModel().getFilterStringRepresentation(3));
            // View column 2 is the name column again, and descending count puts pineapple first.
            assertEquals("pineapple", fresh.getValueAt(0, 2));
        });
        // Bytes that are no saved state give null, not an exception.
        assertNull(UilTableColumnState.fromByteArray(new byte[] {1, 2, 3}));
    }
}
