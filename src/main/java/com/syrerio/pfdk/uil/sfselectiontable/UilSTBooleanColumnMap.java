package com.syrerio.pfdk.uil.sfselectiontable;

import com.syrerio.pfdk.uil.util.UilTableMap;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * Adds a Boolean "Selected" column at index 0 in front of the model's columns. Rows are the
 * model's own indexes, with no view mapping.
 */
public class UilSTBooleanColumnMap extends UilTableMap {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Sample Vendor\n" +
        "5698-TKS\n" +
        "(C) Copyright Sample Vendor 2000,2001. All rights reserved.\n" +
        "\nUS Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    // "Convenience" constants.
    public static final Boolean TRUE = new Boolean(true);
    public static final Boolean FALSE = new Boolean(false);

    /**
     * One flag per model row, resized when the model's rows change.
     */
    private boolean[] selectionCheck_ = null;

    public UilSTBooleanColumnMap(TableModel model) {
        setModel(model);
        // The row count is read after setModel, so it matches the model passed in. Rows added to
        // the model later get their flag in tableChanged.
        int numRows = model.getRowCount();
        selectionCheck_ = new boolean[numRows];
        for (int i = 0; i < numRows; i++) {
            selectionCheck_[i] = false;
        }
    }

    /*
     *  Returns the class (as specified in the underlying table model) for the supplied column index.
     */
    public Class getColumnClass(int col) {
        Class colClass = null;

    	// Declaring Boolean lets a JTable draw column 0 as a checkbox.
    	if (col == 0) {    // This is needed for a checkbox column.
            try {
                colClass = Class.forName("java.lang.Boolean");
            }
            catch (Exception e) {
                System.out.println("Exception caught trying to get the Class for name: Boolean");
            }
        }
        else {
            colClass = getModel().getColumnClass(col - 1); // Delegate to the underlying model
        }

        return colClass;
    }

    /*
     *  This method adds one to the value returned by the underlying model, since the latter does not reflect
     *  the presence of the selection column, which exists only in this table map.
     */
    public int getColumnCount() {
        return getModel().getColumnCount() + 1;
    }

    public String getColumnName(int column) {
        String name = "";

        if (column == 0) {           // This is the one we're adding
            name = "Selected";
        }
        else {
            name = getModel().getColumnName(column - 1);
        }
        return name;
    }

/************************ Table delegate methods from here on down. *************************/

    public Object getValueAt(int row, int column) {
        Object value = null;

        if (0 == column) {
	        value = selectionCheck_[row] ? TRUE : FALSE;
	    }
	    else {
	        value = getModel().getValueAt(row, column - 1);
	    }
        return value;
    }

    /**
     * Column 0 is never editable by a JTable editor. setValueAt still writes it.
     */
    public boolean isCellEditable(int row, int col) {
        if (0 == col) {
		    return false;
        }
        else {
            return getModel().isCellEditable(row, col - 1);
        }
    }

    public void setValueAt(Object aValue, int row, int column) {

		if (0 == column) {
            // A null value or any value other than Boolean true clears the flag.
            selectionCheck_[row] = TRUE.equals(aValue);
		}
        else {
            getModel().setValueAt(aValue, row, column - 1);
        }
    }

	/**
	 * Resizes selectionCheck_ to the model's rows, keeping each flag with its row across inserts
	 * and deletes, and passes the event on with its column moved past the selection column.
	 */
	public void tableChanged (TableModelEvent e) {
        boolean[] oldValues = selectionCheck_;
        selectionCheck_ = new boolean[getModel().getRowCount()];
        int count = e.getLastRow() - e.getFirstRow() + 1;
        for (int i = 0; i < selectionCheck_.length; i++) {
            int from = i;
            if (e.getType() == TableModelEvent.INSERT && i >= e.getFirstRow()) {
                from = (i < e.getFirstRow() + count) ? -1 : i - count;
            }
            else if (e.getType() == TableModelEvent.DELETE && i >= e.getFirstRow()) {
                from = i + count;
            }
            selectionCheck_[i] = from >= 0 && from < oldValues.length && oldValues[from];
        }
        int column = (e.getColumn() == TableModelEvent.ALL_COLUMNS) ? e.getColumn() : e.getColumn() + 1;
        fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), column, e.getType()));
    }
}
