package com.syrerio.pfdk.uil.sftable;

import com.syrerio.pfdk.uil.util.UilTableMap;

import java.awt.Frame;
import java.text.Collator;
import java.util.Date;
import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
* UilDefaultSFTableModel extends UilTableMap to allow
* sorting and filtering of a TableModel without actually
* changing the actual underlying TableModel data. A default
* UilSFTableModel is setup on a "pass-through" basis. That is to
* say, no specific rules are defined unless data for the model
* is accessed. (See <code>getValueAt()</code>). If a Table
* component is using this model instead of the actual
* underlying TableModel, then the model will appear the same to
* a Table as the actual TableModel unless a filter is set
* or <code>sortByColumn()</code> is called. Modifying the underlying
* TableModel should always be done through the UilSFTableModel
* interface so that the UilSFTableModel knows to re-sort/re-filter
* the data appropriately.
*/

public class UilDefaultSFTableModel extends UilTableMap implements IUilSFTableModel {


    private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example\n5698-TKS"
      +"\n(C) Copyright Example Corp. 2000,2001. All rights reserved."
      +"\n\nUS Government Users Restricted Rights - Use, duplication, or"
      +"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";


    /**
     * viewToModelArray_[v] is the model row shown at view row v, and its length is the displayed
     * row count. modelToViewArray_ is the inverse. It is sized to the model and holds
     * Integer.MAX_VALUE for rows that are not shown.
     */
    private int viewToModelArray_[];
    private int modelToViewArray_[];

    /**
     * Element i is the filter for column i. The whole list is rebuilt on setModel and on structure
     * changes.
     */
    private Vector columnFilters_;

    /**
     * -1 means no sort is in effect.
     */
    private int columnCurrentlySorted_ = -1;
    private Vector sortingColumns_ = new Vector();
    private boolean ascending_ = true;
    /**
     * Counts calls to compare during one sort. It is reset at the start of each sort.
     */
    private int compares_;

    /**
     * Listeners are not serialized with the model.
     */
    private transient EventListenerList listenerList_ = new EventListenerList();

/**
* Create a UilDefaultSFTableModel backed by an empty DefaultTableModel.
* It is recommended that <code>setModel()</code> be called with a
* real TableModel before performing any operations.
*/
    public UilDefaultSFTableModel()
    {
        // The empty model has no rows or columns, so the filters and index arrays also start out
        // empty.
        this(new DefaultTableModel());
    }
/**
* create a UilDefaultSFTableModel based on the model passed in
*/
    public UilDefaultSFTableModel(TableModel tm)
    {
        // setModel builds the column filters and the identity index maps that every accessor
        // relies on.
        setModel(tm);
    }
    /**
    * adds a listener to the table, which informs others when this
    * table model initiates a new sort or filter.
    */
    public void addSFTableModelListener(IUilSFTableModelListener listener) {
        listenerList_.add(IUilSFTableModelListener.class, listener);
    }

    /**
    * applies the filter to all visible rows in the table model
    */
    private void applyFilterForColumn(IUilFilter filter, int column) {
        // Sized to the current view rather than the model, so filters compose. Each one only
        // narrows the rows the earlier filters left. For example, with 10 model rows, a first
        // filter may leave 6, and the second then tests only those 6.
        boolean remove_flags[] = new boolean[viewToModelArray_.length];
        int not_removed = 0;

        for (int i = 0; i < getRowCount(); i ++) {
            if (filter.matches(getValueAt(i, column))) {
                remove_flags[i] = false;
                not_removed++;
            } else {
                remove_flags[i] = true;
            }
        }
        // When every row matches, the view array is kept as it is.
        if (not_removed < viewToModelArray_.length) {
            removeRowsFromIndexes(remove_flags, not_removed);
        }

        // This must follow the removal so that newly hidden model rows map to Integer.MAX_VALUE.
        updateModelToViewArray();
        fireFilterApplied();
    }

    /**
    * removes all the filters for this table model
    */
    public void clearAllFilters() {
        for (int i = 0; i < getColumnCount(); i++) {
            removeFilterForColumn(i);
        }
        reApplyFilters();
    }

    /**
     * compares the rows in the model based on the sorting columns specified
     */
    private int compare(int row1, int row2) {
        compares_ ++;

        for(int level = 0; level < sortingColumns_.size(); level++){
    	    // sortingColumns_ holds model column numbers. Earlier entries take precedence and
    	    // later ones only break ties.
    	    int column = ((Integer)sortingColumns_.elementAt(level)).intValue();
    	    int result  = compareRowsByColumn(row1, row2, column);
    	    // The direction is applied by negating the first non-zero result, so equal rows
    	    // compare as 0 in both directions.
    	    if( result != 0 )
    	        return ascending_ ? result : -result;
    	}
    	return 0;
    }

    /**
     * This method compares the toString() values of the two objects. It is
     * called when sorting is attempted on non-implemented Object types.
     */
    public int compareObjects(Object obj_1, Object obj_2) {
        // Uses the default locale's Collator, so the order follows that locale's rules rather than
        // raw character codes.
        return Collator.getInstance().compare(obj_1.toString(), obj_2.toString());
    }

    /**
    * compares the rows in the model based on the column value
    * returns -1 if row1's column value is less than row2's column value
    * returns  1 if row1's column value is greater than row2's column value
    * returns  0 if row1's column value is equal than row2's column value
    */
    public int compareRowsByColumn(int row1, int row2, int column) {
        // row1 and row2 are model rows. compare passes entries of viewToModelArray_.
        Class type = getColumnClass(column);
        Object value_1 = getValueFromModel(row1, column);
        Object value_2 = getValueFromModel(row2, column);

        // Nulls sort before any value in ascending order, and two nulls are equal.
        if (value_1 == null && value_2 == null)
            return 0;
        if (value_1 == null)
            return -1;
        if (value_2 == null)
            return 1;
        else {
            // Matches Number itself and classes whose direct superclass is Number. Deeper
            // subclasses fall through to the toString comparison. Values are compared as doubles.
            if (type.getSuperclass() == Number.class || type == Number.class) {
                double v1 = ((Number)getValueFromModel(row1, column)).doubleValue();
                double v2 = ((Number)getValueFromModel(row2, column)).doubleValue();
                return (v1 < v2) ? -1 : (v1 > v2) ? 1 : 0;
            }
            if (type == Date.class) {
                long v1 = ((Date)getValueFromModel(row1, column)).getTime();
                long v2 = ((Date)getValueFromModel(row2, column)).getTime();
                return (v1 < v2) ? -1 : (v1 > v2) ? 1 : 0;
            }
            if (type == String.class) {
                String s1 = (String)getValueFromModel(row1, column);
                String s2 = (String)getValueFromModel(row2, column);
                int result = Collator.getInstance().compare(s1, s2);
                return (result < 0) ? -1 : (result > 0) ? 1 : 0;
            }
            if (type == Boolean.class) {
                boolean v1 = ((Boolean)getValueFromModel(row1, column)).booleanValue();
                boolean v2 = ((Boolean)getValueFromModel(row2, column)).booleanValue();
                if (v1 == v2)
                    return 0;
                // false sorts before true in ascending order.
                if (v1)
                    return 1;
                else
                    return -1;
            }

            // use compareObjects method
            int result = compareObjects(getValueFromModel(row1, column), getValueFromModel(row2, column));
            return (result < 0) ? -1 : (result > 0) ? 1 : 0;
        }
    }

    /**
    * creates a column filter for each column based on the column class:
    * a boolean filter for Boolean columns, a date filter for Date columns
    * and a string filter for all others.
    */
    private void createInitialColumnFilters() {
        int column_count = getColumnCount();
        columnFilters_ = new Vector();
        IUilFilter filter = null;

        for (int i = 0; i < column_count; i++) {
            Class class_for_col = getColumnClass(i);
            // Exact class match, so a subclass of Boolean or Date gets a string filter.
            if (class_for_col.equals(Boolean.class)) {
                filter = new UilSimpleBooleanFilter();
            }
            else if (class_for_col.equals(Date.class)) {
                filter = new UilSimpleDateFilter();
            }
            else {
                filter = new UilSimpleStringFilter();
            }
            columnFilters_.addElement(filter);
        }
    }

    /**
    * brings up a filter dialog for the specified column.
    */
    public void editFilterForColumn(int column, Frame parent_frame, UilSFTable table) {
        IUilFilter filter = getFilterForColumn(column);
        // Recorded before editing, because editFilter may change the active flag.
        boolean started_off_active = filter.isActive();

        // A false result means the dialog was cancelled, so the view is left untouched.
        if (filter.editFilter(column, parent_frame, table)) {
            // we need to see if we need to notify the table
            // that the filter is active. If it was active before
            // we're changing the filter then we need to also
            // do some logic including setting the isActive
            // flag in the filter and then use setColumnFilterActive()
            if (started_off_active) {
                if (filter.isActive()) {
                    // The old criteria already narrowed the view, so it is rebuilt from all model
                    // rows instead of being narrowed further.
                    setFilterForColumn(filter, column);
                    reApplyFilters();
                } else {
                    // Going from active to inactive has to bring back the rows this filter hid.
                    // setColumnFilterActive rebuilds the view.
                    setColumnFilterActive(column, false);
                }
            } else if (filter.isActive()) {
                setColumnFilterActive(column, true);
                applyFilterForColumn(filter, column);
            }
        }
    }

    /**
    * notifies interested listeners that a new filter is in place
    */
    protected void fireFilterApplied() {
        Object[] listeners = listenerList_.getListenerList();
        // EventListenerList stores class and listener pairs, so the listener sits at the odd
        // index. Walking from the end calls the most recently added listener first.
        for (int i = listeners.length-2; i>=0; i-=2) {
            ((IUilSFTableModelListener)listeners[i+1]).filterApplied();
        }
    }

    /**
    * notifies interested listeners that a new sort is in place
    */
    protected void fireSortApplied() {
        Object[] listeners = listenerList_.getListenerList();
        for (int i = listeners.length-2; i>=0; i-=2) {
            ((IUilSFTableModelListener)listeners[i+1]).sortApplied(columnCurrentlySorted_, ascending_);
        }
    }

    /**
    * returns the column index of column currently sorted;
    * otherwise -1 if none.
    */
    public int getColumnCurrentlySorted() {
        return columnCurrentlySorted_;
    }

    /**
    * gets the current number of rows being displayed. This can be less
    * than or equal to the size of the original model.
    */
    public int getCurrentlyDisplayedRows() {
        return viewToModelArray_.length;
    }

    /**
    * returns TRUE if the currently displayed table model is currently
    * sorted ascending
    */
    public boolean getCurrentlySortedAscending() {
        return ascending_;
    }


    /**
    * returns the filter for the column specified. Returns
    * NULL if the column number passed in is invalid.
    */
    public IUilFilter getFilterForColumn(int column) {
        int size = columnFilters_.size();
        // A column at or past the number of filters yields null, as does an empty filter list.
        if (size != 0) {
            if (column < size)
                return (IUilFilter)columnFilters_.elementAt(column);
        }
        return null;
    }

    /**
    * returns the string representation for the filter for the
    * column supplied
    */
    public String getFilterStringRepresentation(int column) {
        // A column with no filter gives an empty string instead of null.
        String rep = new String();
        IUilFilter filter = getFilterForColumn(column);
        if (filter != null)
            rep = filter.getStringRepresentation();
        return rep;
    }

    /**
    * returns the row index of the original model row
    * based on the current view's index.
    */
    public int getOriginalRowIndex(int view_row_index) {
        // Valid only for 0 up to getRowCount()-1. Other values throw
        // ArrayIndexOutOfBoundsException.
        return viewToModelArray_[view_row_index];
    }

    /**
     * returns the number of rows currently displayed
     */
    public int getRowCount() {
        return viewToModelArray_.length;
    }

    /**
    * gets the total number of rows in the underlying model,
    * regardless of any filters.
    */
    public int getTotalRows() {
        return getModel().getRowCount();
    }

    /**
     * returns the value at the given row of the current view
     */
    public Object getValueAt(int row, int column) {
        // row is a view row and is translated to a model row before reading.
        return getModel().getValueAt(viewToModelArray_[row], column);
    }

    /**
    * returns the data requested from the specified row from the
    * underlying data model. This method should be used with caution,
    * as it does not apply any filtering or sorting to the data.
    */
    public Object getValueFromModel(int row, int column) {
        return getModel().getValueAt(row, column);
    }

    /**
    * returns the row index of the displayed table model row
    * based on the model's index.
    */
    public int getViewRowIndex(int model_row_index) {
        // A model row that is not shown returns Integer.MAX_VALUE, not -1. Compare the result with
        // getRowCount before using it as a view row.
        return modelToViewArray_[model_row_index];
    }

    /**
     * returns TRUE if the column is editable, judged by its first row
     */
    public boolean isColumnEditable(int column) {
        return isCellEditable(0, column);
    }

    /**
    * returns TRUE if the column for this filter is active, or
    * FALSE otherwise. A filter is active if it is being used
    * to control the display of the table model.
    */
    public boolean isColumnFilterActive(int column) {
        boolean return_code = false;;
        IUilFilter filter = getFilterForColumn(column);

        if (filter != null) {
            return_code = filter.isActive();
        }
        return return_code;
    }

    /**
    * returns TRUE if a filter exists
    * for the column supplied, or FALSE otherwise
    */
    public boolean isColumnFilterSet(int column) {
        // Same rule as isFilterSet in UilAbstractFilter: a filter is set when its object value is
        // non-null.
        boolean return_code = true;
        IUilFilter filter = getFilterForColumn(column);
        if (filter == null)
            return_code = false;
        else
            if (filter.getObjectValue() == null)
                return_code = false;
        return return_code;
    }

    /**
    * for debugging only
    */
    private void printColumnFilters() {
        for (int i = 0; i < getColumnCount(); i++) {
            IUilFilter filter = getFilterForColumn(i);
            System.out.println("The filter for column " + i + " is: " + filter);
        }
    }

    /**
    * loop through all the filters and apply them
    * to the table model indexes in case data rows
    * where deleted/inserted. The indexes are reset
    * first, then every filter that is both set and
    * active is applied, and the current sort, if any,
    * is applied again.
    * If the filter is not active or not set, it is not applied.
    * It is up to the UilSFTable to indicate in some way
    * to users when a filter is set but not active.
    */
    private void reApplyFilters() {
        // Starts from every model row, because filters can only remove rows and a hidden row can
        // only come back through a rebuild.
        reallocateIndexes();
        // apply the filters now
        for (int i = 0; i < getColumnCount(); i++) {
            // All filters are applied before the sort, so the sort only reorders rows that remain.
            if (isColumnFilterSet(i)) {
                if (isColumnFilterActive(i)) {
                    applyFilterForColumn(getFilterForColumn(i), i);
                }
            }
        }
        // re-sort if necessary
        if (columnCurrentlySorted_ >= 0)
            sortByColumn(columnCurrentlySorted_, ascending_);
        fireFilterApplied();
    }

    /**
     * resets the view to show every row of the model in model order
     */
    private void reallocateIndexes() {
        // Sized from the model, not from getRowCount, which returns the view size.
        int row_count = getModel().getRowCount();

        viewToModelArray_ = new int[row_count];
        modelToViewArray_ = new int[row_count];

        for (int row = 0; row < row_count; row++) {
            viewToModelArray_[row] = row;
            modelToViewArray_[row] = row;
        }
    }

    /**
    * removes the column filter from the specified column.
    */
    public void removeFilterForColumn(int column) {
        IUilFilter filter = getFilterForColumn(column);
        if (filter != null) {
            // Only the filter state changes here. Callers must rebuild the view themselves, as
            // clearAllFilters does.
            filter.setActive(false);
            if (filter.getObjectValue() != null) {
                filter.setObjectValue(null);
            }
        }
    }

    /**
    * removes the rows specified by the remove_flags array.
    * Each index of the array corresponds to a row in the current
    * view. If it is set to TRUE, then that row is removed
    * from view, otherwise it is kept. The number of rows not
    * to be removed is passed in to size the new index array.
    */

    private void removeRowsFromIndexes(boolean remove_flags[], int not_removed) {
        // not_removed must equal the number of false flags. Fewer would overflow this array, and
        // more would leave trailing zeros that point to model row 0.
        int new_viewToModelArray_[] = new int[not_removed];
        for (int i = 0, k = 0; i < viewToModelArray_.length; i++) {
            if (remove_flags[i] == false) {
                // Kept rows stay in their current order, so an existing sort survives filtering.
                new_viewToModelArray_[k++] = viewToModelArray_[i];
            }
        }
        viewToModelArray_ = new_viewToModelArray_.clone();
    }

    /**
    * removes a listener from the table,
    * so that we no longer get notification when
    * this table model initiates a new sort or filter.
    */
    public void removeSFTableModelListener(IUilSFTableModelListener listener) {
        listenerList_.remove(IUilSFTableModelListener.class, listener);
    }

    /**
    * if FALSE, deactivates a filter so that it is
    * not used to display the model and re-applies the
    * remaining filters. If TRUE, activates and applies
    * the filter for the column if it has been set.
    */
    public void setColumnFilterActive(int column, boolean active_flag) {
        IUilFilter filter = getFilterForColumn(column);

        // careful, the filter might be not-valid
        if (active_flag) {
            // Activating a filter that holds no value is ignored, and the filter stays inactive.
            if (isColumnFilterSet(column)) {
                filter.setActive(true);
                // Narrows the current view and brings back no rows.
                applyFilterForColumn(filter, column);
            }
        } else {
            // Deactivating needs a full rebuild, because rows this filter hid must reappear.
            filter.setActive(false);
            reApplyFilters();
        }
    }

    /**
     * Sets the selected filter for the column specified
     */
    public void setFilterForColumn(IUilFilter new_filter, int column) {
        if (new_filter != null) {
            try {
                // An index at or past the list size throws before anything is stored, so the
                // filters stay unchanged.
                columnFilters_.setElementAt(new_filter, column);
                // The view is rebuilt from every model row, so a broader filter shows rows that
                // the one it replaces had hidden.
                reApplyFilters();
            }
            catch (Exception e) {
                System.out.println("Exception caught in UilDefaultSFTableModel::setFilterForColumn(" + new_filter + ", " + column + ")");
            }
        }
    }
    /**
    * sets the model that provides data for the this uilsftablemodel
    */
    public void setModel(TableModel new_model) {
        super.setModel(new_model);
        // HEADER_ROW tells a JTable that the column structure may have changed.
        fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
        // New filters are built from the new column classes, and all earlier filters and the
        // sort are discarded.
        columnCurrentlySorted_ = -1;
        createInitialColumnFilters();
        reallocateIndexes();
    }

    /**
     * sets a new value at the row in the viewed model
     */
    public void setValueAt(Object obj_to_set, int row, int column) {
        // A row or column outside the view is ignored without an error.
        if (row > -1 && row < getRowCount()) {
            if (column > -1 && column < getColumnCount()) {
                try {
                    // call setValueAt in the model on the row; the view is not refreshed here
                    getModel().setValueAt(obj_to_set, viewToModelArray_[row], column);

                    // if this is the column we're sorting, the sort is destroyed.
                    // remove the sorting column from memory
                    if (column == columnCurrentlySorted_) {
                        // Only the record of the sort is dropped. The rows are not reordered, and
                        // later rebuilds no longer re-sort.
                        columnCurrentlySorted_ = -1;
                    }

                    // reset the filter, this is in case the filter was based on this value
                    // (we have to set active to false and dirty to true so that the filter
                    // gets marked like it is not active)
                    IUilFilter filter = getFilterForColumn(column);
                    if (filter.isActive()) {
                        // Dirty is set before deactivating, because setActive(false) leaves dirty
                        // as it is. The view is not rebuilt, so rows the filter hid stay hidden.
                        filter.setDirty(true);
                        filter.setActive(false);
                    }

                    // tell people this row changed
                    fireTableChanged(new TableModelEvent(this, row, row, column, TableModelEvent.UPDATE));
                }
                catch (Exception e) {
                    System.out.println("***** Exception caught in UilDefaultSFTableModel::setValueAt() method was: " + e);
                }
            }
        }
    }
    /**
     * Merge sort that alternates between the two index arrays: sorts the
     * indexes in from between low and high into to.
     */
    private void shuttlesort(int from[], int to[], int low, int high) {
        // Ranges are half-open, [low, high). A range of 0 or 1 element is already sorted.
        if( high-low < 2 )
            return ;
        int middle = (low + high) / 2;

        // The recursion swaps the roles of the two arrays, so each level merges from the array the
        // level below filled.
        shuttlesort(to, from, low, middle);
        shuttlesort(to, from, middle, high);

        int p = low;
        int q = middle;

        /* This is an optimised check to avoid merging a trivially sorted list */
        if ( high-low >= 4 && compare(from[middle-1], from[middle]) <= 0 ) {
            // The last element of the left half is not greater than the first of the right, so
            // both halves are already in order and are copied. This check only applies to ranges
            // of 4 or more.
            for ( int i = low ; i < high ; i++ )
                to[i] = from[i];
            return ;
        }

        for ( int i = low ; i < high ; i++ ) {
            // Ties take from the left half, which makes the sort stable. Equal rows keep the order
            // they had before the sort.
            if ( q >= high || (p < middle && compare(from[p], from[q]) <= 0) )
                to[i] = from[p++];
            else
                to[i] = from[q++];
        }
    }

/**
 * Sorts the base TableModel indices using a shuttlesort.  The underlying
 * model is not altered by this method.
 */
    private void sort(Object sender) {
        compares_=0;
        // The clone is a scratch copy with the same contents, and the result lands in
        // viewToModelArray_. Only rows currently shown are sorted.
        shuttlesort(viewToModelArray_.clone(), viewToModelArray_, 0, viewToModelArray_.length);
        updateModelToViewArray();
    }

    /**
    * sorts the data based on the column specified
    * ascending by default
    */
    public void sortByColumn(int column) {
        sortByColumn(column, true);
    }

    /**
     * sorts the data based on the column specified and direction
     */
    public void sortByColumn(int column, boolean ascending) {
        // Stored before branching, so a negative column clears the sort.
        columnCurrentlySorted_ = column;
        ascending_ = ascending;
        if (columnCurrentlySorted_ >= 0) {
            sortingColumns_.removeAllElements();
            // Only one sort column is kept. Because the merge is stable, rows with equal values
            // keep the order of the previous sort.
            sortingColumns_.addElement(new Integer(column));
            sort(this);
        } else {
            // if column is -1, show the rows in model order
            // with the filters re-applied
            reApplyFilters();
        }

        // Fired on both branches, including when the sort is cleared.
        fireSortApplied();
    }

    /**
     * Called when the underlying model changes. On a structure change
     * the filters are re-created; the filters are then re-applied and
     * the event is forwarded to all the listeners.
     */
    public void tableChanged(final TableModelEvent e) {
        // A first row of -1 is what TableModelEvent.HEADER_ROW signals, meaning the columns may
        // have changed.
        if (e.getFirstRow() == -1) {
            // reset the initial filters and the sort
            columnCurrentlySorted_ = -1;
            createInitialColumnFilters();
        }

        // Every change, even a single cell update, rebuilds the whole view.
        int old_view[] = viewToModelArray_;
        reApplyFilters();
        // Listeners read view rows. An update that left the view in place is passed on for the
        // view rows of the updated model rows; any other change is passed on as a whole.
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
            fireTableStructureChanged();
        } else if (e.getType() == TableModelEvent.UPDATE && e.getLastRow() < getTotalRows()
                   && java.util.Arrays.equals(old_view, viewToModelArray_)) {
            for (int row = e.getFirstRow(); row <= e.getLastRow(); row++) {
                int view_row = getViewRowIndex(row);
                if (view_row < getRowCount()) {
                    fireTableChanged(new TableModelEvent(this, view_row, view_row, e.getColumn(), TableModelEvent.UPDATE));
                }
            }
        } else {
            fireTableDataChanged();
        }
    }

    /**
     * rebuilds the model-to-view index map; model rows not in view
     * map to Integer.MAX_VALUE
     */
    private void updateModelToViewArray() {
        // Hidden rows are reset first so they do not keep stale view positions.
        for(int i=0; i<modelToViewArray_.length; i++)
            modelToViewArray_[i] = Integer.MAX_VALUE;
        for(int i=0; i<viewToModelArray_.length; i++)
            modelToViewArray_[viewToModelArray_[i]] = i;
    }
}
