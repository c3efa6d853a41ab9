/*
 * Paints tables like BasicTableUI, then paints over the cells that cannot be edited. For each
 * visible cell that is not editable, not selected and not being edited, it paints the cell's
 * renderer again with the Table.noneditableBackground colour and, when both grid directions show,
 * outlines the cell in Table.noneditableGridColor.
 */
package com.syrerio.pfdk.uil.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * The table delegate of the Tivoli look and feel. Cells that are not editable paint their
 * background in Table.noneditableBackground and their grid lines in Table.noneditableGridColor.
 */
public class UilTivoliTableUI extends BasicTableUI {

  public static ComponentUI createUI(JComponent c) {
    return new UilTivoliTableUI();
  }

  public void paint(Graphics g, JComponent c) {
    super.paint(g, c);
    Color background = UIManager.getColor("Table.noneditableBackground");
    Color grid = UIManager.getColor("Table.noneditableGridColor");
    Rectangle clip = g.getClipBounds();
    // No override colour, no clip or no cells means the base painting stands.
    if (background == null || clip == null || table.getRowCount() <= 0 || table.getColumnCount() <= 0) {
      return;
    }
    // rowAtPoint gives -1 outside the rows; a clip starting above row 0 starts at 0, and a clip
    // ending below the last row runs to the last row.
    int rMin = Math.max(0, table.rowAtPoint(clip.getLocation()));
    int rMax = table.rowAtPoint(new Point(clip.x, clip.y + clip.height - 1));
    if (rMax < 0) rMax = table.getRowCount() - 1;
    // All columns are tried; cells outside the clip are dropped at the intersects test.
    int cMin = 0, cMax = table.getColumnCount() - 1;
    for (int row = rMin; row <= rMax; row++) {
      for (int column = cMin; column <= cMax; column++) {
        // Editable, selected and editing cells keep the look the base paint gave them.
        if (table.isCellEditable(row, column) || table.isCellSelected(row, column)
            || (table.isEditing() && table.getEditingRow() == row && table.getEditingColumn() == column)) {
          continue;
        }
        Rectangle cell = table.getCellRect(row, column, false);
        if (!cell.intersects(clip)) continue;
        // The renderer is shared with other cells, so its background is saved before the override
        // colour is set.
        Component renderer = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
        Color back = renderer.getBackground();
        renderer.setBackground(background);
        rendererPane.paintComponent(g, renderer, table, cell.x, cell.y, cell.width, cell.height, true);
        // Give the renderer back the colour it would take from the table by itself.
        renderer.setBackground(table.getBackground().equals(back) ? null : back);
        // The rectangle including the grid spacing is drawn one pixel up and left, over the grid
        // lines the base paint drew around the cell.
        if (grid != null && table.getShowHorizontalLines() && table.getShowVerticalLines()) {
          Rectangle r = table.getCellRect(row, column, true);
          g.setColor(grid);
          g.drawRect(r.x - 1, r.y - 1, r.width, r.height);
        }
      }
    }
    // Detaches the renderers from the renderer pane once painting is done.
    rendererPane.removeAll();
  }
}
