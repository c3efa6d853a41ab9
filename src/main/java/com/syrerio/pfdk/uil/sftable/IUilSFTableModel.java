package com.syrerio.pfdk.uil.sftable;

import java.awt.Frame;

import javax.swing.table.TableModel;

/**
* defines a TableModel that has additional functions for
* handling Sort and Filter mechanisms.
*/

public interface IUilSFTableModel extends TableModel {

    /**
     * Fields of an interface are implicitly public static final. The index methods below translate
     * between view rows, meaning what is left after filtering and sorting, and rows of the
     * underlying model. The displayed row count is at most the total row count, because filters
     * only remove rows. A column filter can be set, meaning it holds a value, without being
     * active. Only filters that are both set and active decide which rows are shown.
     * getColumnCurrentlySorted returns -1 when no sort is in effect.
     */
    static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example\n5698-TKS"
      +"\n(C) Copyright Example Corp. 2000,2001. All rights reserved."
      +"\n\nUS Government Users Restricted Rights - Use, duplication, or"
      +"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
    * adds a listener to the table, which informs others when this
    * table model initiates a new sort or filter.
    */
    public void addSFTableModelListener(IUilSFTableModelListener listener);

    /**
    * removes all the filters for this table model
    */
    public void clearAllFilters();

    /**
    * brings up a filter dialog for the specified column.
    * Allows editing filter criteria such as "greater than 1",
    * or "equal to abc" if the column holds numeric or string
    * data respectively.
    * A reference to the parent Frame is also passed in.
    */
    public void editFilterForColumn(int column, Frame parent_frame, UilSFTable table);

    /**
    * returns the column index of column currently sorted;
    * otherwise -1 if none.
    */
    public int getColumnCurrentlySorted();

    /**
    * gets the current number of rows being displayed. This can be less
    * than or equal to the size of the original model.
    */
    public int getCurrentlyDisplayedRows();

    /**
    * returns TRUE if the currently displayed table model is currently
    * sorted ascending
    */
    public boolean getCurrentlySortedAscending();

    /**
    * returns the filter for the column specified. Returns
    * NULL if the column number passed in is invalid.
    */
    public IUilFilter getFilterForColumn(int column);

    /**
    * returns the string representation for the filter for the
    * column supplied
    */
    public String getFilterStringRepresentation(int column);

    /**
    * returns the row index of the original model row
    * based on the current view's index.
    */
    public int getOriginalRowIndex(int view_row_index);

    /**
    * gets the total number of rows in the underlying model,
    * regardless of any filters.
    */
    public int getTotalRows();

    /**
    * returns the row index of the displayed table model row
    * based on the model's index.
    */
    public int getViewRowIndex(int model_row_index);

    /**
    * returns TRUE if the column for this filter is active, or
    * FALSE otherwise. A filter is active if it is being used
    * to control the display of the table model.
    */
    public boolean isColumnFilterActive(int column);

    /**
    * returns TRUE if a filter exists
    * for the column supplied, or FALSE otherwise
    */
    public boolean isColumnFilterSet(int column);

    /**
    * removes the column filter from the specified column.
    */
    public void removeFilterForColumn(int column);

    /**
    * removes a listener from the table,
    * so that we no longer get notification when
    * this table model initiates a new sort or filter.
    */
    public void removeSFTableModelListener(IUilSFTableModelListener listener);

    /**
    * if FALSE, deactivates a filter so that it is
    * not used to display the model. If TRUE, activates
    * the filter for the column if it has been set
    */
    public void setColumnFilterActive(int column, boolean active_flag);

    /**
    * sets the selected filter for the column specified
    */
    public void setFilterForColumn(IUilFilter new_filter, int column);

    /**
    * sorts the data based on the column specified
    */
    public void sortByColumn(int column);

    /**
    * sorts the data based on the column specified and direction
    */
    public void sortByColumn(int column, boolean ascending_flag);
}
