/*
 * Tests the filterable, sortable selection table, which puts a Boolean check column in front of
 * the data columns. Its model keeps one check per data row, so checks stay with their rows when
 * the view is filtered or sorted and when the wrapped model gains or loses rows. Tests that need
 * mouse or key handling show the table in a scroll pane inside a frame, which the after-method
 * disposes. The status counts are read from the title of that scroll pane's outer border. The
 * boolean column map is tested on its own.
 */
package com.syrerio.pfdk.uil.sfselectiontable;

import static org.junit.Assert.*;

import com.syrerio.pfdk.uil.Swing;
import com.syrerio.pfdk.uil.sftable.UilSFTableStatusBorder;
import com.syrerio.pfdk.uil.sftable.UilSFTableTest;
import com.syrerio.pfdk.uil.sftable.UilSimpleStringFilter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import javax.swing.*;
import javax.swing.border.CompoundBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import org.junit.After;
import org.junit.Test;

public class UilSFSelectionTableTest {
    private JFrame frame;

    @After
    public void close() throws Exception {
        if (frame != null) Swing.onEdt(() -> frame.dispose());
    }

    /**
     * Shows the frame on the event thread, then flushes pending events so the table has been
     * realized before the test acts on it.
     */
    private UilSFSelectionTable show(final UilSFSelectionTable table) throws Exception {
        Swing.onEdt(() -> {
            frame = new JFrame();
            frame.getContentPane().add(new JScrollPane(table));
            frame.setSize(400, 300);
            frame.setVisible(true);
        });
        Swing.flush();
        return table;
    }

    /**
     * Expects the enclosing scroll pane's border to be a compound border whose outside part is the
     * status border. Its title holds counts such as "Total: 4 Displayed: 4 Selected: 1".
     */
    private static String status(JTable table) {
        JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, table);
        return ((UilSFTableStatusBorder) ((CompoundBorder) pane.getBorder()).getOutsideBorder()).getTitle();
    }

    /**
     * The checks come back in data-row order, not view order, as the sorted test below shows.
     */
    private static List<Boolean> checks(UilSFSelectionTable t) {
        return Arrays.asList(t.getSelectionArray());
    }

    @Test
    public void buildsFromArrayVectorListModelAndTableModel() throws Exception {
        Swing.onEdt(() -> {
            DefaultListModel<String> list = new DefaultListModel<String>();
            list.addElement("x");
            list.addElement("y");
            UilSFSelectionTable[] tables = {
                new UilSFSelectionTable(new Object[] {"a", "b", "c"}),
                new UilSFSelectionTable("Fruit", new Vector<Object>(Arrays.asList("a", "b"))),
                new UilSFSelectionTable(list),
                new UilSFSelectionTable(new UilSFSelectionTableModel(new DefaultTableModel(new Object[][] {{"p", 1}}, new Object[] {"P", "Q"})))};
            // Every table gains the check column. Three values give 3 rows and 2 columns, and the
            // two-column table model gives 1 row and 3 columns.
            int[] rows = {3, 2, 2, 1};
            int[] columns = {2, 2, 2, 3};
            for (int i = 0; i < tables.length; i++) {
                assertEquals(rows[i], tables[i].getRowCount());
                assertEquals(columns[i], tables[i].getColumnCount());
                assertEquals("Select", tables[i].getColumnModel().getColumn(0).getHeaderValue());
                assertEquals(Boolean.FALSE, tables[i].getValueAt(0, 0));
                assertTrue(tables[i].getUI() instanceof UilSFSelectionTableUI);
            }
            // The vector's column takes the given name, and the wrapped model's first column
            // appears at column 1.
            assertEquals("Fruit", tables[1].getColumnName(1));
            assertEquals("P", tables[3].getColumnName(1));
            assertEquals("b", tables[0].getValueAt(1, 1));
        });
    }

    @Test
    public void checksByClickSpaceViewAndUserRow() throws Exception {
        final UilSFSelectionTable t = show(new UilSFSelectionTable(new Object[] {"a", "b", "c", "d"}));
        final List<String> events = new ArrayList<String>();
        Swing.onEdt(() -> {
            t.addUilSFSelectionTableSelectionListener(new IUilSFSelectionTableSelectionListener() {
                public void selectionChanged(UilSFSelectionTableSelectionEvent e) {
                    events.add(e.getStartRow() + "-" + e.getEndRow() + ":" + e.getIsSelected());
                }
            });
            t.addUilSFSelectionTableCellFocusListener(new IUilSFSelectionTableCellFocusListener() {
                public void cellFocusChanged(UilSFSelectionTableCellFocusEvent e) {
                    events.add("focus " + e.getRow() + "," + e.getColumn());
                }
            });
            // Pressing in column 1 of row 1 checks that row and moves the cell focus there, so the
            // status counts 1 selected.
            java.awt.Rectangle r = t.getCellRect(1, 1, false);
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
            assertTrue(t.getViewRowSelected(1));
            assertEquals(1, t.getFocusRow());
            assertEquals("Total: 4 Displayed: 4 Selected: 1", status(t));
            // arrow down moves the cell focus, space checks that row
            t.getActionMap().get(t.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                    .get(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0))).actionPerformed(new java.awt.event.ActionEvent(t, 0, ""));
            assertEquals(2, t.getFocusRow());
            t.getActionMap().get(t.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                    .get(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0))).actionPerformed(new java.awt.event.ActionEvent(t, 0, ""));
            assertEquals(Arrays.asList(false, true, true, false), checks(t));
            // Row 3 is checked by data index and row 1 is unchecked by view index. With no sort or
            // filter the two indices coincide.
            t.setUserRowSelected(3, true);
            t.setViewRowSelected(1, false);
            assertEquals(Arrays.asList(false, false, true, true), checks(t));
            assertTrue(events.contains("focus 1,1") && events.contains("1-1:true") && events.contains("3-3:true"));
            // The selection vector holds the model's SELECTED and UNSELECTED constants rather than
            // Booleans.
            assertEquals(Arrays.asList(UilSFSelectionTableModel.UNSELECTED, UilSFSelectionTableModel.UNSELECTED,
                    UilSFSelectionTableModel.SELECTED, UilSFSelectionTableModel.SELECTED), t.getSelectionVector());
            assertEquals("Total: 4 Displayed: 4 Selected: 2", status(t));
        });
    }

    @Test
    public void selectAllAndClearOnlyTouchUnfilteredRowsAndSetAllTouchesEvery() throws Exception {
        final UilSFSelectionTable t = show(new UilSFSelectionTable(new Object[] {"ab", "b", "ac", "d"}));
        final List<String> events = new ArrayList<String>();
        Swing.onEdt(() -> {
            // Only "ab" and "ac" contain "a", so two rows are displayed.
            UilSimpleStringFilter f = UilSFTableTest.containing("a");
            t.setFilterForColumn(f, 1);
            assertEquals(2, t.getRowCount());
            // selectAll checks only the displayed rows. After everything is checked,
            // clearSelection likewise clears only displayed rows, leaving "b" and "d" checked.
            t.selectAll();
            assertEquals(Arrays.asList(true, false, true, false), checks(t));
            assertEquals("Total: 4 Displayed: 2 Selected: 2", status(t));
            t.setAllRowsSelected(true);
            t.clearSelection();
            assertEquals(Arrays.asList(false, true, false, true), checks(t));
            t.addUilSFSelectionTableSelectionListener(new IUilSFSelectionTableSelectionListener() {
                public void selectionChanged(UilSFSelectionTableSelectionEvent e) {
                    events.add(e.getStartRow() + "-" + e.getEndRow());
                }
            });
            // A filter matching nothing hides every row. setAllUserRowsSelected still changes all
            // four rows and reports them in one event spanning rows 0 to 3.
            f.setObjectValue("zzz");
            t.setFilterForColumn(f, 1);
            assertEquals(0, t.getRowCount());
            t.setAllUserRowsSelected(false);
            assertEquals(Arrays.asList("0-3"), events);
            assertEquals(Arrays.asList(false, false, false, false), checks(t));
        });
    }

    @Test
    public void checksStayWithTheirRows() throws Exception {
        final DefaultTableModel data = new DefaultTableModel(new Object[][] {{"e"}, {"a"}, {"d"}, {"b"}, {"c"}}, new Object[] {"N"});
        final UilSFSelectionTableModel model = new UilSFSelectionTableModel(data);
        final UilSFSelectionTable t = show(new UilSFSelectionTable(model));
        final List<Integer> updated = new ArrayList<Integer>();
        Swing.onEdt(() -> {
            // Every row is checked except "a", data row 1. The descending sort moves "a" to view
            // row 4 with its check still cleared.
            t.setAllRowsSelected(true);
            t.setUserRowSelected(1, false); // "a"
            t.sortByColumn(1, false);        // e d c b a
            assertEquals("a", t.getValueAt(4, 1));
            assertEquals(Boolean.FALSE, t.getValueAt(4, 0));
            model.addTableModelListener(new TableModelListener() {
                public void tableChanged(TableModelEvent e) {
                    updated.add(e.getFirstRow());
                }
            });
            t.setViewRowSelected(0, false);   // "e", model row 0, view row 0
            // Unchecking view row 0 also fires events, so the list is cleared before the call
            // under test. That call must report row 4, the view position of "a", not its data row
            // 1.
            updated.clear();
            t.setViewRowSelected(4, false);   // "a", model row 1, view row 4
            assertEquals(Arrays.asList(4), updated);
            // rows deleted in the wrapped model
            data.removeRow(0);                  // a d b c
            // With "e" removed the data reads a d b c, and only "a" stays unchecked.
            assertEquals(Arrays.asList(false, true, true, true), checks(t));
            data.removeRow(1);
            data.removeRow(1);                  // a c
            assertEquals(Arrays.asList(false, true), checks(t));
            // A row inserted into the wrapped model starts unchecked and pushes the others down,
            // so z a c gives false, false, true.
            data.insertRow(0, new Object[] {"z"});
            assertEquals(Arrays.asList(false, false, true), checks(t));
            assertEquals(3, t.getRowCount());
            // a whole-data change with more rows reaches the view
            data.addRow(new Object[] {"y"});
            // After a whole-data change the view picks up the appended "y", unchecked, while the
            // existing checks are kept.
            data.fireTableDataChanged();
            assertEquals(4, t.getRowCount());
            assertEquals(Arrays.asList(false, false, true, false), checks(t));
        });
    }

    @Test
    public void deletingTheFirstOfFiveKeepsTheOtherChecks() {
        DefaultTableModel data = new DefaultTableModel(5, 1);
        UilSFSelectionTableModel model = new UilSFSelectionTableModel(data);
        model.setAllRowsSelected(true);
        data.removeRow(0);
        assertEquals(Arrays.asList(true, true, true, true), Arrays.asList(model.getSelectionArray()));
    }

    @Test
    public void booleanColumnMapAddsACheckColumn() {
        DefaultTableModel data = new DefaultTableModel(new Object[][] {{"a", 1}, {"b", 2}}, new Object[] {"A", "B"});
        // The map puts a "Selected" Boolean column at index 0 and shifts the data columns right by
        // one. So map column 2 of row 1 is data column 1, value 2, and writing map column 1 writes
        // data column 0.
        UilSTBooleanColumnMap map = new UilSTBooleanColumnMap(data);
        assertEquals(3, map.getColumnCount());
        assertEquals(Boolean.class, map.getColumnClass(0));
        assertEquals("Selected", map.getColumnName(0));
        assertEquals("A", map.getColumnName(1));
        assertEquals(2, map.getValueAt(1, 2));
        // Column 0 reports itself not editable, yet setValueAt still stores a check there.
        assertFalse(map.isCellEditable(0, 0));
        map.setValueAt(Boolean.TRUE, 1, 0);
        assertEquals(Boolean.TRUE, map.getValueAt(1, 0));
        assertEquals(Boolean.FALSE, map.getValueAt(0, 0));
        map.setValueAt("c", 0, 1);
        assertEquals("c", data.getValueAt(0, 0));
        // rows added to the model later get their own flags, and checks stay with their rows
        data.insertRow(0, new Object[] {"z", 0});
        data.addRow(new Object[] {"y", 3});
        assertEquals(Boolean.TRUE, map.getValueAt(2, 0));
        assertEquals(Boolean.FALSE, map.getValueAt(3, 0));
    }
}
