/*
 * Makes a UilSFSelectionTable mark rows by their check instead of the list selection. A single
 * left press on a cell moves the cell focus there and toggles that row's check; the space bar
 * toggles the focus row. The arrow keys move the cell focus one step, kept inside the table, and
 * scroll it into view. Extra key bindings sit in maps layered over the BasicTableUI maps, and
 * focus gain or loss repaints the table.
 */
package com.syrerio.pfdk.uil.sfselectiontable;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.InputMapUIResource;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * The table delegate of UilSFSelectionTable. A row's check, not the table's selection, marks the
 * row: a click on a row, or the space bar on the row with the cell focus, toggles its check. The
 * arrow keys move the cell focus, which the table keeps apart from its selection.
 */
public class UilSFSelectionTableUI extends BasicTableUI {

  /**
   * Only the first press of a click series toggles, so a double click does not toggle the row
   * back.
   */
  private final MouseAdapter toggleListener_ = new MouseAdapter() {
    public void mousePressed(MouseEvent e) {
      UilSFSelectionTable t = (UilSFSelectionTable) table;
      int row = t.rowAtPoint(e.getPoint());
      int column = t.columnAtPoint(e.getPoint());
      if (row >= 0 && column >= 0 && SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1) {
        t.setFocusRow(row);
        t.setFocusColumn(column);
        toggle(t);
      }
    }
  };

  private final FocusListener focusRepaint_ = new FocusListener() {
    public void focusGained(FocusEvent e) {
      table.repaint();
    }

    public void focusLost(FocusEvent e) {
      table.repaint();
    }
  };

  /**
   * Shared by the mouse and the space bar; a focus row outside 0 to rowCount - 1, such as -1,
   * changes nothing.
   */
  private static void toggle(UilSFSelectionTable t) {
    int row = t.getFocusRow();
    if (row >= 0 && row < t.getRowCount()) {
      t.setViewRowSelected(row, !t.getViewRowSelected(row));
      // Keeps the status band counts in step with the checks.
      t.updateStatus();
      t.repaint();
    }
  }

  protected void installListeners() {
    super.installListeners();
    table.addMouseListener(toggleListener_);
    table.addFocusListener(focusRepaint_);
  }

  protected void uninstallListeners() {
    super.uninstallListeners();
    table.removeMouseListener(toggleListener_);
    table.removeFocusListener(focusRepaint_);
  }

  protected void installKeyboardActions() {
    super.installKeyboardActions();
    // The new maps take the Basic maps as parents, so keys not bound here still reach the Basic
    // actions.
    InputMap keys = new InputMapUIResource();
    keys.setParent(SwingUtilities.getUIInputMap(table, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT));
    ActionMap actions = new ActionMapUIResource();
    actions.setParent(SwingUtilities.getUIActionMap(table));
    // Each call gives a row step and a column step.
    addFocusMove(keys, actions, KeyEvent.VK_UP, -1, 0);
    addFocusMove(keys, actions, KeyEvent.VK_DOWN, 1, 0);
    addFocusMove(keys, actions, KeyEvent.VK_LEFT, 0, -1);
    addFocusMove(keys, actions, KeyEvent.VK_RIGHT, 0, 1);
    keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "toggleFocusRow");
    actions.put("toggleFocusRow", new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        // The binding lives on the table, so the event's source is the table.
        toggle((UilSFSelectionTable) e.getSource());
      }
    });
    SwingUtilities.replaceUIInputMap(table, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, keys);
    SwingUtilities.replaceUIActionMap(table, actions);
  }

  private static void addFocusMove(InputMap keys, ActionMap actions, int key, final int rows, final int columns) {
    // The key code in the name keeps the four moves apart in the action map.
    String name = "moveCellFocus" + key;
    keys.put(KeyStroke.getKeyStroke(key, 0), name);
    actions.put(name, new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        UilSFSelectionTable t = (UilSFSelectionTable) e.getSource();
        // Clamped to the table: with 10 rows and focus row 9, down gives min(9, 10) = 9 and the
        // row stays; with focus row -1, up gives max(0, -2) = 0.
        int row = Math.max(0, Math.min(t.getRowCount() - 1, t.getFocusRow() + rows));
        int column = Math.max(0, Math.min(t.getColumnCount() - 1, t.getFocusColumn() + columns));
        // The setters run only when the value really changes.
        if (row != t.getFocusRow()) {
          t.setFocusRow(row);
        }
        if (column != t.getFocusColumn()) {
          t.setFocusColumn(column);
        }
        t.scrollToCellFocusVisible();
        t.repaint();
      }
    });
  }
}
