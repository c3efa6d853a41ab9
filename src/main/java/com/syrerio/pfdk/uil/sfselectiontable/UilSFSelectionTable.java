package com.syrerio.pfdk.uil.sfselectiontable;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.sftable.IUilFilter;
import com.syrerio.pfdk.uil.sftable.IUilSFTableModel;
import com.syrerio.pfdk.uil.sftable.UilSFTable;
import com.syrerio.pfdk.uil.sftable.UilSFTableStatusBorder;
import com.syrerio.pfdk.uil.sftable.UilSimpleBooleanFilter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.event.EventListenerList;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * The Search filter selection table is similar to the search filter table, the difference being that
 * a boolean column has been added along the left edge of the table to select/deselect items
 * independently of what items are currently highlighted.
 * 
 * @see UilSFSelectionTableModel
 */

public class UilSFSelectionTable
    extends UilSFTable {

  //------------------------------------------------------------------------------------------------
  // Class member variables
  //------------------------------------------------------------------------------------------------

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
      + "5698-TKS\n"
      + "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\n"
      + "US Government Users Restricted Rights - Use, duplication, or\n"
      + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  //------------------------------------------------------------------------------------------------
  // Instance member variables
  //------------------------------------------------------------------------------------------------

  private UilSFSelectionTableModel selectionTableModel_;
  /**
   * Each listener type has its own list, so a fire loop only ever sees entries of one kind.
   */
  private EventListenerList selectionListenerList_ = new EventListenerList();
  private EventListenerList cellFocusListenerList_ = new EventListenerList();
  /**
   * Focus is tracked here in view coordinates and is separate from JTable's lead selection. It
   * starts at cell (0, 0).
   */
  private int focusRow_ = 0;
  private int focusColumn_ = 0;

  /**
   * Field initializers run only after the superclass constructor returns. Any renderer lookup made
   * during super(...) sees this field as null.
   */
  private TableCellRenderer columnZeroRenderer_ = new ColumnZeroRenderer(this);

  //--------------------------------------------------------------------------------------------------
  // Constructor
  //--------------------------------------------------------------------------------------------------

  /**
   * Use this constructor when you do <b>not</b> wish this widget to have an IntlPreferences object
   * associated with it. This constructor instantiates an empty
   * <code>UilSFSelectionTableModel</code> instance and then calls the corresponding
   * constructor using that object.
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel)
   */

  public UilSFSelectionTable() {
    this(new UilSFSelectionTableModel());
  }

  /**
   * This constructor instantiates an empty <code>UilSFSelectionTableModel</code> instance and then
   * calls the corresponding constructor using that object.
   * 
   * @param iPrefs
   *            the IntlPreferences instance to use. May be null if no change in the IntlPreferences
   *            value is desired
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel, IntlPreferences)
   */

  public UilSFSelectionTable(IntlPreferences iPrefs) {
    this(new UilSFSelectionTableModel(), iPrefs);
  }

  /**
   * Use this constructor when you do <b>not</b> wish this widget to have an IntlPreferences object
   * associated with it. The model cannot be null.
   * 
   * @param model
   *            a <code>UilSFSelectionTableModel</code> object.
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel, IntlPreferences)
   */

  public UilSFSelectionTable(UilSFSelectionTableModel model) {
    this(model, null);
  }

  /**
   * Create the table using the given model. The model cannot be null.
   * 
   * @param model
   *            a <code>UilSFSelectionTableModel</code> object.
   * @param iPrefs
   *            the IntlPreferences instance to use. May be null if no change in the IntlPreferences
   *            value is desired
   */

  public UilSFSelectionTable(UilSFSelectionTableModel model, IntlPreferences iPrefs) {
    // While super(...) runs, selectionTableModel_ is still null. That is why clearSelection and
    // selectAll fall back to the JTable behaviour in that case.
    super(model, iPrefs);
    // setModel(UilSFSelectionTableModel) is an overload, not an override of setModel(TableModel).
    // A setModel call made by the superclass never reaches it, so the selection column is set up
    // only by this explicit call. The model must not be null, because setModel dereferences it.
    setModel(model); // this is done to set up the selection column
  }

  /**
   * Use this constructor when you do <b>not</b> wish this widget to have an IntlPreferences object
   * associated with it. This constructor instantiates a <code>UilSFSelectionTableModel</code>
   * instance and then calls the corresponding constructor using that object.
   * 
   * @param name
   *            the name passed to the table model.
   * @param rowData
   *            a <code>Vector</code> object containing the data for all of the rows in the table.
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel)
   */

  public UilSFSelectionTable(String name, Vector rowData) {
    this(new UilSFSelectionTableModel(name, rowData));
  }

  /**
   * This constructor instantiates a <code>UilSFSelectionTableModel</code> instance and then calls
   * the corresponding constructor using that object.
   * 
   * @param name
   *            the name passed to the table model.
   * @param rowData
   *            a <code>Vector</code> object containing the data for all of the rows in the table.
   * @param iPrefs
   *            the IntlPreferences instance to use. May be null if no change in the IntlPreferences
   *            value is desired
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel, IntlPreferences)
   */

  public UilSFSelectionTable(String name, Vector rowData, IntlPreferences iPrefs) {
    this(new UilSFSelectionTableModel(name, rowData), iPrefs);
  }

  /**
   * Use this constructor when you do <b>not</b> wish this widget to have an IntlPreferences object
   * associated with it. This constructor instantiates a <code>UilSFSelectionTableModel</code>
   * instance and then calls the corresponding constructor using that object.
   * 
   * @param name
   *            the name passed to the table model.
   * @param rowData
   *            a <code>ListModel</code> object containing the data for all of the rows in the
   *            table.
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel)
   */

  public UilSFSelectionTable(String name, ListModel rowData) {
    this(new UilSFSelectionTableModel(name, rowData));
  }

  /**
   * This constructor instantiates a <code>UilSFSelectionTableModel</code> instance and then calls
   * the corresponding constructor using that object.
   * 
   * @param name
   *            the name passed to the table model.
   * @param rowData
   *            a <code>ListModel</code> object containing the data for all of the rows in the
   *            table.
   * @param iPrefs
   *            the IntlPreferences instance to use. May be null if no change in the IntlPreferences
   *            value is desired
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel, IntlPreferences)
   */

  public UilSFSelectionTable(String name, ListModel rowData, IntlPreferences iPrefs) {
    this(new UilSFSelectionTableModel(name, rowData), iPrefs);
  }

  /**
   * Use this constructor when you do <b>not</b> wish this widget to have an IntlPreferences object
   * associated with it. This constructor instantiates a <code>UilSFSelectionTableModel</code>
   * instance and then calls the corresponding constructor using that object.
   * 
   * @param name
   *            the name passed to the table model.
   * @param rowData
   *            an array containing the data for all of the rows in the table.
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel)
   */

  public UilSFSelectionTable(String name, Object rowData []) {
    this(new UilSFSelectionTableModel(name, rowData));
  }

  /**
   * This constructor instantiates a <code>UilSFSelectionTableModel</code> instance and then calls
   * the corresponding constructor using that object.
   * 
   * @param name
   *            the name passed to the table model.
   * @param rowData
   *            an array containing the data for all of the rows in the table.
   * @param iPrefs
   *            the IntlPreferences instance to use. May be null if no change in the IntlPreferences
   *            value is desired
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel, IntlPreferences)
   */

  public UilSFSelectionTable(String name, Object rowData [], IntlPreferences iPrefs) {
    this(new UilSFSelectionTableModel(name, rowData), iPrefs);
  }

  /**
   * Use this constructor when you do <b>not</b> wish this widget to have an IntlPreferences object
   * associated with it. This constructor instantiates a <code>UilSFSelectionTableModel</code>
   * instance and then calls the corresponding constructor using that object.
   * 
   * @param rowData
   *            a <code>Vector</code> object containing the data for all of the rows in the table.
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel)
   */

  public UilSFSelectionTable(Vector rowData) {
    this(new UilSFSelectionTableModel(rowData));
  }

  /**
   * This constructor instantiates a <code>UilSFSelectionTableModel</code> instance and then calls
   * the corresponding constructor using that object.
   * 
   * @param rowData
   *            a <code>Vector</code> object containing the data for all of the rows in the table.
   * @param iPrefs
   *            the IntlPreferences instance to use. May be null if no change in the IntlPreferences
   *            value is desired
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel, IntlPreferences)
   */

  public UilSFSelectionTable(Vector rowData, IntlPreferences iPrefs) {
    this(new UilSFSelectionTableModel(rowData), iPrefs);
  }

  /**
   * Use this constructor when you do <b>not</b> wish this widget to have an IntlPreferences object
   * associated with it. This constructor instantiates a <code>UilSFSelectionTableModel</code>
   * instance and then calls the corresponding constructor using that object.
   * 
   * @param rowData
   *            a <code>ListModel</code> object containing the data for all of the rows in the
   *            table.
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel)
   */

  public UilSFSelectionTable(ListModel rowData) {
    this(new UilSFSelectionTableModel(rowData));
  }

  /**
   * This constructor instantiates a <code>UilSFSelectionTableModel</code> instance and then calls
   * the corresponding constructor using that object.
   * 
   * @param rowData
   *            a <code>ListModel</code> object containing the data for all of the rows in the
   *            table.
   * @param iPrefs
   *            the IntlPreferences instance to use. May be null if no change in the IntlPreferences
   *            value is desired
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel, IntlPreferences)
   */

  public UilSFSelectionTable(ListModel rowData, IntlPreferences iPrefs) {
    this(new UilSFSelectionTableModel(rowData), iPrefs);
  }

  /**
   * Use this constructor when you do <b>not</b> wish this widget to have an IntlPreferences object
   * associated with it. This constructor instantiates a <code>UilSFSelectionTableModel</code>
   * instance and then calls the corresponding constructor using that object.
   * 
   * @param rowData
   *            an array containing the data for all of the rows in the table.
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel)
   */

  public UilSFSelectionTable(Object rowData []) {
    this(new UilSFSelectionTableModel(rowData));
  }

  /**
   * This constructor instantiates a <code>UilSFSelectionTableModel</code> instance and then calls
   * the corresponding constructor using that object.
   * 
   * @param rowData
   *            an array containing the data for all of the rows in the table.
   * @param iPrefs
   *            the IntlPreferences instance to use. May be null if no change in the IntlPreferences
   *            value is desired
   * 
   * @see #UilSFSelectionTable(UilSFSelectionTableModel, IntlPreferences)
   */

  public UilSFSelectionTable(Object rowData [], IntlPreferences iPrefs) {
    this(new UilSFSelectionTableModel(rowData), iPrefs);
  }

  //--------------------------------------------------------------------------------------------------
  // addListener methods
  //--------------------------------------------------------------------------------------------------

  /**
   * Add a <code>IUilSFSelectionTableCellFocusListener</code> listener.
   * 
   * @param listener
   *            a <code>IUilSFSelectionTableCellFocusListener</code> object.
   */

  public void addUilSFSelectionTableCellFocusListener(IUilSFSelectionTableCellFocusListener listener) {
    // The lookup error is wrapped as NoClassDefFoundError, so callers never have to catch a
    // checked exception.
    cellFocusListenerList_.add(IUilSFSelectionTableCellFocusListener.class, listener);
  } // addUilSFSelectionTableCellFocusListener

  /**
   * Add a <code>IUilSFSelectionTableSelectionListener</code> listener.
   * 
   * @param listener
   *            a <code>IUilSFSelectionTableSelectionListener</code> listener.
   */

  public void addUilSFSelectionTableSelectionListener(IUilSFSelectionTableSelectionListener listener) {
    selectionListenerList_.add(IUilSFSelectionTableSelectionListener.class, listener);
  } // addUilSFSelectionTableSelectionListener

  /**
   * Clears the current selected cells.
   * 
   * <p>
   * 
   * <i>
   * 
   * <b>Note:</b> This method must be explicitly written because the default method performs the
   * operation on the table itself and not the model. So we need to modify all of the user and value
   * settings.
   * 
   * </i>
   */

  public void clearSelection() {
    // Clears the check values of the unfiltered rows in the model, not JTable's highlight. Rows
    // hidden by a filter keep their check values.
    if (selectionTableModel_ != null) {
      setAllUnfilteredRowsSelected(false);
      // Refreshes the status area so the selected-row count matches the new values.
      updateStatus();
    } else {
      super.clearSelection();
    }
  } // clearSelection

  /**
   * Sends one event covering model rows 0 through rowCount - 1. For example, 5 rows gives 0..4. An
   * empty model fires nothing and does not repaint.
   */
  private void fireAllUserSelectionChanged(boolean selectionStatus) {
    int numberOfRows = selectionTableModel_.getTotalRows();
    if (numberOfRows == 0) {
      return;
    }
    // Guaranteed to return a non-null array

    Object listeners [] = selectionListenerList_.getListenerList();

    // Process the listeners last to first, notifying

    // those that are interested in this event
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      // The listener list stores (class, listener) pairs, so the loop steps back by two, starting
      // from the last pair.
      if (listeners [i] == IUilSFSelectionTableSelectionListener.class) {
        UilSFSelectionTableSelectionEvent event = new UilSFSelectionTableSelectionEvent(this, 0, numberOfRows - 1, selectionStatus);
        ((IUilSFSelectionTableSelectionListener) listeners [i + 1]).selectionChanged(event);
      }
    }

    // Only this path repaints. The view-row and single-row paths leave repainting to the caller.
    repaint();
  }

  /**
   * Counts only displayed rows, so filtered-out rows receive no event.
   */
  private void fireAllViewSelectionChanged(boolean selectionStatus) {
    int numberOfRows = selectionTableModel_.getCurrentlyDisplayedRows();
    if (numberOfRows == 0) {
      return;
    }
    // For example, 3 displayed rows out of 10 gives three single-row events, each carrying that
    // row's model index.
    fireViewSelectionChanged(0, numberOfRows - 1, selectionStatus);
  } // fireAllViewSelectionChanged

  /**
   * There is no check for an unchanged value. Every call notifies every focus listener.
   */
  private void fireCellFocusChanged(int row, int column) {

    // Guaranteed to return a non-null array

    Object listeners [] = cellFocusListenerList_.getListenerList();

    // Process the listeners last to first, notifying

    // those that are interested in this event
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners [i] == IUilSFSelectionTableCellFocusListener.class) {
        UilSFSelectionTableCellFocusEvent event = new UilSFSelectionTableCellFocusEvent(this, row, column);
        ((IUilSFSelectionTableCellFocusListener) listeners [i + 1]).cellFocusChanged(event);
      }
    }
  }

  /**
   * Here row is a model row, and the event's start and end are both that row.
   */
  private void fireUserSelectionChanged(int row, boolean selectionStatus) {

    // Guaranteed to return a non-null array

    Object listeners [] = selectionListenerList_.getListenerList();

    // Process the listeners last to first, notifying

    // those that are interested in this event
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners [i] == IUilSFSelectionTableSelectionListener.class) {
        UilSFSelectionTableSelectionEvent event = new UilSFSelectionTableSelectionEvent(this, row, row, selectionStatus);
        ((IUilSFSelectionTableSelectionListener) listeners [i + 1]).selectionChanged(event);
      }
    }
  }

  /**
   * The bounds are inclusive view rows. Each row is converted and reported on its own.
   */
  private void fireViewSelectionChanged(int startOfSelection, int endOfSelection, boolean selectionStatus) {
    for (int row = startOfSelection; row <= endOfSelection; row++) {
      fireViewSelectionChanged(row, selectionStatus);
    }
  } // fireViewSelectionChanged

  private void fireViewSelectionChanged(int row, boolean selectionStatus) {
    // Maps the view row to the row index before filtering and sorting, so listeners always receive
    // model rows.
    row = getUilSFTableModel().getOriginalRowIndex(row);
    fireUserSelectionChanged(row, selectionStatus);
  } // fireViewSelectionChanged

  /**
   * Get the base table model.
   * 
   * @return the base table model.
   */

  public UilSFSelectionTableModel getBaseModel() {
    return selectionTableModel_;
  }

  /**
   * Get the table model containing the Boolean selection values.
   * 
   * @return the table model containing all the Boolean values.
   */

  public TableModel getBooleanTableModel() {
    // This returns the same object as getBaseModel.
    return getBaseModel();
  } // getBooleanTableModel

  /**
   * Get the appropriate renderer. The selection column (model column zero) uses the check box
   * renderer.
   */

  public TableCellRenderer getCellRenderer(int rowIndex, int columnIndex) {

    // Model column 0 is the selection column even after the user drags it elsewhere. Without the
    // conversion, a reordered table would put check boxes in the wrong column.
    int modelColumn = convertColumnIndexToModel(columnIndex);
    if (modelColumn == 0) { return columnZeroRenderer_; }

    return super.getCellRenderer(rowIndex, columnIndex);
  }

  /**
   * Override of multiple column selection method.
   * 
   * @return false. Multiple-column selection is not allowed by the table.
   */

  public boolean getColumnSelectionAllowed() {
    // Together with the empty setColumnSelectionAllowed, this keeps column selection off
    // permanently.
    return false;
  } // getColumnSelectionAllowed

  /**
   * Get the filter for the column specified.
   * 
   * @param columnIndex
   *            the index of the column.
   * 
   * @return the filter for the column indicated, or null if there is no model.
   */

  public IUilFilter getFilterForColumn(int columnIndex) {
    if (selectionTableModel_ != null) { return selectionTableModel_.getFilterForColumn(columnIndex); }
    return null;
  } // getFilterForColumn

  /**
   * Get the focus column.
   * 
   * @return the focus column.
   */

  public int getFocusColumn() {
    return focusColumn_;
  } // getFocusColumn

  /**
   * Get the focus row.
   * 
   * @return the focus row.
   */

  public int getFocusRow() {
    return focusRow_;
  } // getFocusRow

  /**
   * Get the selection values for all the rows.
   * 
   * @return the array of selection values.
   */

  public Boolean [] getSelectionArray() {
    return selectionTableModel_.getSelectionArray();
  } // getSelectionArray

  /**
   * Get the selection values for all the rows.
   * 
   * @return the Vector of selection values.
   */

  public Vector getSelectionVector() {
    return selectionTableModel_.getSelectionVector();
  } // getSelectionVector

  /**
   * Get the IUilSFTableModel associated with this table. This method call is the same as calling the
   * getBaseModel method.
   * 
   * @return the IUilSFTableModel associated with this table.
   */

  public IUilSFTableModel getUilSFTableModel() {
    return selectionTableModel_;
  } // getUilSFTableModel

  /**
   * Get the selected value for a particular row. Note that this method deals with the original row
   * indices of the model, that is before filtering and user sorting.
   * 
   * @param userRowIndex
   *            the model row.
   * 
   * @return true if the row is selected; otherwise, false.
   */

  public boolean getUserRowSelected(int userRowIndex) {
    // Takes a model row index, which stays stable across filtering and sorting.
    return selectionTableModel_.getUserRowSelected(userRowIndex);
  }

  /**
   * Get the selected value for a particular row.
   * 
   * @param viewRowIndex
   *            the table row(0..rows).
   * 
   * @return true if the row is selected; otherwise, false.
   */

  public boolean getViewRowSelected(int viewRowIndex) {
    // Takes a view row index, which changes whenever a filter or sort changes.
    return selectionTableModel_.getViewRowSelected(viewRowIndex);
  } // getViewRowSelected

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // The check-box column is never edited through a cell editor. Check values change through the
    // set*RowSelected methods.
    if (convertColumnIndexToModel(columnIndex) == 0) { return false; }

    return super.isCellEditable(rowIndex, columnIndex);
  }

  /**
   * Does this component manage focus management between its children. Table handles focus
   * internally, so return false from this method.
   * 
   * @return whether this component manage focus between its children.
   */

  public boolean isManagingFocus() {
    // Returning false leaves focus traversal to the normal keyboard focus handling.
    return false;
  }

  /**
   * Paint the border inside of the status area.
   * 
   * @param border
   *            the status border to paint.
   */

  protected void paintStatusBorder(UilSFTableStatusBorder border) {
    // The status counts come from the IUilSFTableModel, while the selected count comes from the
    // selection model.
    IUilSFTableModel baseModel = getUilSFTableModel();

    // The order of the values must match the placeholders in the resource string. For example, 10
    // total rows, 4 displayed and 2 checked gives {"10", "4", "2"}.
    Object values [] = {String.valueOf(baseModel.getTotalRows()),
        String.valueOf(baseModel.getCurrentlyDisplayedRows()),
        String.valueOf(selectionTableModel_.getSelectedRowCount())};

    border.setTitle(IntlUtilities.getString(getIntlPreferences(), "com.syrerio.pfdk.uil.resources.UilInternalResources", "TEXT_SFTABLE_STATUS_AREA",
        values));
  } // paintStatusBorder

  /**
   * This method is an override of the Swing method used to prepare the renderer for a particular
   * cell. The row's selection value is taken from the model, and the cell is shown as focused only
   * when it is the focus cell and the table has focus.
   * 
   * @param renderer
   *            the cell renderer used to paint the cell.
   * @param rowIndex
   *            the row to be painted (0..rows).
   * @param columnIndex
   *            the column to be painted (0..columns).
   */

  public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int columnIndex) {

    // The selected flag is the row's check value, not JTable's selection model. So the "selected"
    // look follows the check boxes.
    Object value = getValueAt(rowIndex, columnIndex);
    boolean selected = getViewRowSelected(rowIndex);
    // The focus row and column are compared as view indices, the same kind the renderer receives.
    boolean rowFocused = getFocusRow() == rowIndex;
    boolean colFocused = getFocusColumn() == columnIndex;

    // A cell is drawn as focused only if it is the focus cell and the table itself currently has
    // focus.
    Component c = renderer.getTableCellRendererComponent(this, value, selected, (rowFocused && colFocused && hasFocus()), rowIndex, columnIndex);
    return c;
  } // prepareRenderer

  /**
   * Remove the UilSFSelectionTableCellFocusListener from this table.
   * 
   * @param listener
   *            the focus event listener to remove.
   */

  public void removeUilSFSelectionTableCellFocusListener(IUilSFSelectionTableCellFocusListener listener) {
    // Removal uses the same cached Class key as addition. With a different key, the pair would not
    // be found.
    cellFocusListenerList_.remove(IUilSFSelectionTableCellFocusListener.class, listener);
  } // removeUilSFSelectionTableCellFocusListener

  /**
   * Remove the UilSFSelectionTableSelectionListener from this table.
   * 
   * @param listener
   *            the selection event listener to remove.
   */

  public void removeUilSFSelectionTableSelectionListener(IUilSFSelectionTableSelectionListener listener) {
    selectionListenerList_.remove(IUilSFSelectionTableSelectionListener.class, listener);
  } // removeUilSFSelectionTableSelectionListener

  /**
   * Make sure that the cell with focus is visible.
   */

  public void scrollToCellFocusVisible() {
    scrollToCellVisible(getFocusRow(), getFocusColumn());
  } // scrollToCellFocusVisible

  /**
   * Scroll to the cell indicated.
   * 
   * @param rowIndex
   *            the row to scroll to (0..rows).
   * @param columnIndex
   *            the column to scroll to (0..columns).
   */

  public void scrollToCellVisible(int rowIndex, int columnIndex) {
    // Passing true includes the intercell spacing, so the whole cell area is scrolled into view.
    scrollRectToVisible(getCellRect(rowIndex, columnIndex, true));
  } // scrollToCellVisible

  /**
   * Override of multiple row selection method.
   */

  public void selectAll() {
    // Checks only the unfiltered rows, with one view event per displayed row.
    if (selectionTableModel_ != null) {
      setAllUnfilteredRowsSelected(true);
      updateStatus();
    } else {
      super.selectAll();
    }
  } // selectAll

  /**
   * Change the selection value for all rows in the table.
   * 
   * @param value
   *            the selection value used for all cells.
   */

  public void setAllRowsSelected(boolean value) {
    // This covers filtered rows as well, unlike selectAll.
    setAllUserRowsSelected(value);
  }

  /**
   * Change the selection value for all rows in the table, except those that have been filtered. Note
   * that this method really changes the true user selection values, but the view changes are also
   * notified.
   * 
   * @param value
   *            the selection value used for all cells.
   */

  public void setAllUnfilteredRowsSelected(boolean value) {
    // The model is updated before listeners are notified, so any listener that queries the table
    // sees the new values.
    selectionTableModel_.setAllUnfilteredRowsSelected(value);
    fireAllViewSelectionChanged(value);
  } // setAllUnfilteredRowsSelected

  /**
   * Change the selection value for all rows in the table. The change is propagated to the
   * <code>UilSFSelectionTableSelectionEvent</code> listeners. Note that this method deals with the
   * user values instead of the view values.
   * 
   * @param value
   *            the selection value used for all cells.
   */

  public void setAllUserRowsSelected(boolean value) {
    // Sets every model row, including filtered ones, then sends a single spanning event and
    // repaints.
    selectionTableModel_.setAllRowsSelected(value);
    fireAllUserSelectionChanged(value);
  } // setAllUserRowsSelected

  /**
   * Set the base table model.
   * 
   * @param newModel
   *            the new table model.
   */

  public void setBaseModel(UilSFSelectionTableModel newModel) {
    setModel(newModel);
  } // setBaseModel

  /**
   * Override of table model method. Column selection cannot be enabled, so this does nothing.
   */

  public void setColumnSelectionAllowed(boolean allowed) {
  } // setColumnSelectionAllowed

  /**
   * Set the filter for the column specified. Does nothing if there is no model.
   * 
   * @param filter
   *            the new column filter for the column.
   * @param columnIndex
   *            the index of the column.
   */

  public void setFilterForColumn(IUilFilter filter, int columnIndex) {
    if (selectionTableModel_ != null) {
      selectionTableModel_.setFilterForColumn(filter, columnIndex);
    }
  } // setFilterForColumn

  /**
   * Set the current focus column.
   * 
   * @param column
   *            the new focus column.
   */

  public void setFocusColumn(int column) {
    // The event carries both coordinates, even though only the column changed. There is no range
    // check and no repaint here.
    this.focusColumn_ = column;
    fireCellFocusChanged(focusRow_, focusColumn_);
  } // setFocusColumn

  /**
   * Set the current focus row.
   * 
   * @param row
   *            the new focus row.
   */

  public void setFocusRow(int row) {
    // The event carries both coordinates, even though only the row changed. There is no range
    // check and no repaint here.
    this.focusRow_ = row;
    fireCellFocusChanged(focusRow_, focusColumn_);
  } // setFocusRow

  public void setModel(UilSFSelectionTableModel newModel) {
    // This must run before the steps below, because they read the column model that it rebuilds.
    super.setModel(newModel);
    // The selection UI is reinstalled after every model change.
    setUI(new UilSFSelectionTableUI());

    // Only set after super.setModel, so any callbacks during that call still see the previous
    // model.
    selectionTableModel_ = newModel;

    // Create the table column selection value filter
    UilSimpleBooleanFilter filter = new UilSimpleBooleanFilter();
    // Every new model gets a boolean filter on model column 0, the selection column.
    selectionTableModel_.setFilterForColumn(filter, 0);

    // Get the column for the selection toggle buttons
    TableColumn selectionColumn = getColumnModel().getColumn(0);

    // We need to specify what header column information we want (basically a checkbox)
    String selectionColumnName = getResourceBundle().getString("TEXT_SFTABLE_SELECTION_COLUMN_TITLE");

    // This relies on view column 0 being the selection column, which matches model order right
    // after super.setModel.
    selectionColumn.setHeaderValue(selectionColumnName);

    // Size the column to fit its header
    Component comp = selectionColumn.getHeaderRenderer().getTableCellRendererComponent(this, selectionColumn.getHeaderValue(), false, false, 0, 0);
    selectionColumn.setPreferredWidth(comp.getPreferredSize().width);
    // Setting the minimum width equal to the preferred width stops the column from shrinking below
    // its title. For example, a header 40 px wide gives both a minimum and a preferred width of
    // 40.
    selectionColumn.setMinWidth(selectionColumn.getPreferredWidth());
  } // setModel

  /**
   * Set the selected value for a particular row. Note that this method deals with the original row
   * indices of the model.
   * 
   * @param userRowIndex
   *            the model row.
   * @param selectionValue
   *            the selection value to set for this row.
   */

  public void setUserRowSelected(int userRowIndex, boolean selectionValue) {
    // The model is updated first, so listeners see the new value.
    selectionTableModel_.setUserRowSelected(userRowIndex, selectionValue);
    fireUserSelectionChanged(userRowIndex, selectionValue);
  } // setUserRowSelected

  /**
   * Set the selected value for a particular row.
   * 
   * @param viewRowIndex
   *            the table row(0..rows).
   * @param selectionValue
   *            the selection value to set for this row.
   */

  public void setViewRowSelected(int viewRowIndex, boolean selectionValue) {
    // This takes a view row; the model maps it to the underlying row.
    selectionTableModel_.setViewRowSelected(viewRowIndex, selectionValue);

    // The listeners are notified with the original model row, not the view row
    fireViewSelectionChanged(viewRowIndex, selectionValue);
  } // setViewRowSelected

  /**
   * Indicate that the current UI has changed and needs to be updated.
   */

  public void updateUI() {
    super.updateUI();
    // updateUI runs on look-and-feel changes and during JTable construction. Without this, the
    // selection UI would be replaced by the default one.
    setUI(new UilSFSelectionTableUI());
  }

  //--------------------------------------------------------------------------------------------------
  // Inner class for the custom rendering of cells.
  //--------------------------------------------------------------------------------------------------

  /**
   * Check box renderer used for the selection column of the table.
   */

  private static class ColumnZeroRenderer
      extends JCheckBox
      implements TableCellRenderer {

    private final UilSFSelectionTable selectionTable;
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
        + "5698-TKS\n(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\n"
        + "US Government Users Restricted Rights - Use, duplication, or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * A single component paints every cell. The focus flag from the latest
     * getTableCellRendererComponent call is held here until paintBorder runs.
     */
    private boolean hasFocus_;
    private Color selectedBackground_;
    private Color normalBackground_;

    /**
     * Create the renderer for the selection column.
     * 
     * @param table
     *            the table that needs rendering.
     */

    public ColumnZeroRenderer(UilSFSelectionTable table) {
      selectionTable = table;

      // These fixed grays do not follow the look and feel. Checked rows are drawn darker than
      // unchecked rows.
      selectedBackground_ = new Color(168, 168, 168);
      normalBackground_ = new Color(200, 200, 200);

      setHorizontalAlignment(CENTER);
    } // ColumnZeroRenderer

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      hasFocus_ = hasFocus;
      // isSelected is the row's check value supplied by prepareRenderer, so checked rows get the
      // darker background.
      if (isSelected) {
        setBackground(selectedBackground_);
        setForeground(table.getSelectionForeground());
      } else {
        setBackground(normalBackground_);
        setForeground(table.getForeground());
      }

      // The value must be a Boolean or null. A null value renders as unchecked.
      Boolean bSelected = (Boolean) value;
      setSelected(value != null && bSelected.booleanValue());

      return this;
    }

    // Paint the border differently depending upon whether or not this cell has focus

    protected void paintBorder(Graphics g) {
      // The dashed focus outline covers the full component bounds and is drawn before the normal
      // border.
      if (hasFocus_) {
        g.setColor(Color.black);
        BasicGraphicsUtils.drawDashedRect(g, 0, 0, getWidth(), getHeight());
      }

      super.paintBorder(g);
    }

  } // ColumnZeroRenderer

} // UilSFSelectionTable
