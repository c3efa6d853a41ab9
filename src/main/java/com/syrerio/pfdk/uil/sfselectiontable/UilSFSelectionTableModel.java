package com.syrerio.pfdk.uil.sfselectiontable;

import com.syrerio.pfdk.uil.sftable.IUilFilter;
import com.syrerio.pfdk.uil.sftable.UilDefaultSFTableModel;

import java.util.Vector;

import javax.swing.ListModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Prepends a Boolean "Select" column (index 0) to the rows of a base table model. Every other
 * column index is shifted by one before it is passed on, so base column n is column n + 1 here.
 */
public class UilSFSelectionTableModel extends UilDefaultSFTableModel {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Sample Vendor\n" +
        "5698-TKS\n" +
        "(C) Copyright Sample Vendor 2000,2001. All rights reserved.\n" +
        "\nUS Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    private TableModel baseTableModel_;                // Table from which this is built
    /**
     * One flag per row of baseTableModel_, indexed by the underlying model's row rather than the
     * view row. Rebuilding it resets every flag to false.
     */
    private boolean[] selections_ = null;              // Selection values

    // "Convenience" constants.
    public static final Boolean SELECTED = new Boolean(true);
    public static final Boolean UNSELECTED = new Boolean(false);

    // Constructors
    public UilSFSelectionTableModel() {
    	super();
    	// The adapter starts with an empty Vector, so the table has zero rows and a single "Data"
    	// column. The adapter stores "this" before this constructor has finished.
    	setModel(new UilListToTableAdapter(this));
    }
    
	public UilSFSelectionTableModel(String columnHeading, Vector listValues) {
		super();
        setModel(new UilListToTableAdapter(this, columnHeading, listValues));
	}

	public UilSFSelectionTableModel(String columnHeading, ListModel listValues) {
		super();
        setModel(new UilListToTableAdapter(this, columnHeading, listValues));
	}

    public UilSFSelectionTableModel(String columnHeading, Object[] listValues) {
        super();
        // Copies the array into a Vector for the adapter. A null array throws
        // NullPointerException.
        Vector valueVector = new Vector();
        for(int i = 0; i < listValues.length; i++) {
        	valueVector.addElement(listValues[i]);
        }
        setModel(new UilListToTableAdapter(this, valueVector));
        setModel(new UilListToTableAdapter(this, columnHeading, valueVector));
    }

    public UilSFSelectionTableModel(Vector listValues) {
    	super();
        setModel(new UilListToTableAdapter(this, listValues));
    }

    public UilSFSelectionTableModel(ListModel listValues) {
    	super();
        setModel(new UilListToTableAdapter(this, listValues));
    }

	/**
	 * tm becomes the base model as given, with the selection column added in front of its columns.
	 */
	public UilSFSelectionTableModel(TableModel tm) {
		super();
        setModel(tm);
	}
    
    /**
     * Same as the Object[] form above, but the column heading is the adapter's default "Data".
     */
    public UilSFSelectionTableModel(Object[] listValues) {
    	super();
        Vector valueVector = new Vector();
        for(int i = 0; i < listValues.length; i++) {
        	valueVector.addElement(listValues[i]);
        }
        setModel(new UilListToTableAdapter(this, valueVector));
    }
    
    /**
     * The length comes from baseTableModel_, so that field must be set before this is called. The
     * new array is all false, and any earlier selections are dropped.
     */
    private void createSelectionsArray() {
        selections_ = new boolean[baseTableModel_.getRowCount()];
    }

    /*
     *  Returns the class (as specified in the underlying table model) for the supplied column index.
     */
    public Class getColumnClass(int index) {
        Class returnClass = null;

    	// Declaring Boolean lets a JTable draw column 0 as a checkbox.
    	if (index == 0) {    // This is needed for a checkbox column.
            try {
                returnClass = Class.forName("java.lang.Boolean");
            }
            catch (Exception e) {
                System.out.println("Exception caught trying to get the Class for name: Boolean");
            }
        }
        else {
            returnClass = super.getColumnClass(index - 1); // Call the base class
        }

        return returnClass;
    }

    /*
     *  This method adds one to the value returned by the super class, since the latter does not reflect
     *  the presence of the selection column, which exists only in this table model.
     */
    public int getColumnCount() {
	    return super.getColumnCount() + 1;
    }

	/*
	 *  Returns the column name
	 */
	public String getColumnName(int index) {
		if (index == 0) {           // This is the one we're adding
			return "Select";
		}

		return super.getColumnName(index - 1); // Call the base class
	}

    /**
     * Counts over every row of the underlying model, whatever the current view shows.
     */
    public int getSelectedRowCount() {
        int count = 0;

        for (int i = 0; i < selections_.length; i++) {
            if (selections_[i]) {
                count++;
            }
        }
        return count;
    }

	/**
	 * The array has one entry per underlying row, each holding the shared SELECTED or UNSELECTED
	 * instance.
	 */
	public Boolean[] getSelectionArray() {
		Boolean[] selections = new Boolean[selections_.length];

        getSelectionVector().copyInto(selections);

        return selections;
    }

	public Vector getSelectionVector() {
		Vector selections = new Vector(selections_.length);

		for (int i = 0; i < selections_.length; i++) {
            selections.addElement(selections_[i] ? SELECTED : UNSELECTED);
        }
		return selections;
	}

	/**
	 * row is an index into the underlying model and is not mapped.
	 */
	public boolean getUserRowSelected(int row) {
	    return selections_[row];
	}

	public Object getValueAt(int row, int column) {	
        Object value = null;

        if (0 == column) {
			// Only the selection column maps the view row through getOriginalRowIndex here. Other
			// columns pass the view row to the super class with the column shifted down by one.
			value = selections_[getOriginalRowIndex(row)] ? SELECTED : UNSELECTED;
	    }
	    else {
	        value = super.getValueAt(row, column - 1);
	    }
        return value;
    }

	/*
	 *  Returns the value for the supplied row of the underlying model (not the sorted/filtered view).
	 */
	public Object getValueFromModel(int row, int column) {
        Object value = null;

        if (0 == column) {
			value = selections_[row] ? SELECTED : UNSELECTED;
	    }
	    else {
	        value = getModel().getValueAt(row, column - 1);
	    }
        return value;
    }

    public boolean getViewRowSelected(int row) {
        return getUserRowSelected(getOriginalRowIndex(row));
    }

    public boolean isCellEditable(int row, int column)
    {
    	// The checkbox column is never editable by a JTable editor. Selection changes only through
    	// setValueAt or the set*Selected methods.
    	if (0 == column) {
    		return false;
        }
    	else {
    	    return super.isCellEditable(row, column - 1);
        }
    }

    /**
     * Fires one table event per row.
     */
    public void setAllRowsSelected(boolean value) {
    	for (int i = 0; i < selections_.length; i++) {
    	    setUserRowSelected(i, value);
    	}
    }

    public void setAllUnfilteredRowsSelected(boolean value) {
    	// The bound is this model's getRowCount(), and each index is mapped through
    	// getOriginalRowIndex. setAllRowsSelected instead walks every entry of selections_.
    	for (int i = 0; i < getRowCount(); i++) {
    	    setViewRowSelected(i, value);
    	}
    }
    /**
     * baseTableModel_ must be assigned before createSelectionsArray, which reads its row count.
     * Replacing the model always clears all selections.
     */
    public void setModel(TableModel model) {
        baseTableModel_ = model;
        super.setModel(model);
        createSelectionsArray();
    }

    public void setUserRowSelected(int row, boolean value) {
        setUserValueAt(value ? SELECTED : UNSELECTED, row, 0);
    }

    /**
     * row is an underlying-model index. column counts the selection column as 0, so base column n
     * arrives as n + 1.
     */
    private void setUserValueAt(Object value, int row, int column) {

    	try {
            if (0 == column) {
	            // A null value or any value other than Boolean true clears the flag.
	            selections_[row] = SELECTED.equals(value);
			}
            else {
                baseTableModel_.setValueAt(value, row, column - 1);
            }

		    // Writing to the column the view is currently sorted on resets sorting with
		    // sortByColumn(-1).
		    if (column == getColumnCurrentlySorted()) {
			    sortByColumn(-1);
            }

	        // If this column is currently being filtered (or is dirty), un-apply the filter.
	        IUilFilter colFilter = getFilterForColumn(column);

	        // The filter on the edited column is switched off and marked dirty, so rows it
	        // admitted are not assumed to still match.
	        if (colFilter.isActive()) {
	            // We just updated data in a column with an applied filter!!
	            colFilter.setDirty(true);
                colFilter.setActive(false);
	        }

	        // We don't honor the type of event - we treat it all as modification of the row,
	        // which the table reads by its view row.
	        int viewRow = getViewRowIndex(row);
	        if (viewRow < getRowCount()) {
	            fireTableChanged(new TableModelEvent(this, viewRow, viewRow, column, TableModelEvent.UPDATE));
	        }
	    }
	    catch (Exception e) {
		    // Every exception is printed and swallowed, including an out-of-range row. In that
		    // case no event is fired.
		    System.out.println("***** Exception caught in UilSFSelectionTableModel::setUserValueAt() method was: " + e);
	    }
	}

    public void setValueAt(Object value, int row, int column) {
		// Converts the view row to the underlying row before writing.
		setUserValueAt(value, getOriginalRowIndex(row), column);
    }

	public void setViewRowSelected(int row, boolean value) {
		setUserValueAt(value ? SELECTED : UNSELECTED, getOriginalRowIndex(row), 0);
	}

    public void tableChanged(TableModelEvent e) {

		if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
	        // A structural change drops all selections.
	        createSelectionsArray(); // A change to the structure...start over.
		}
		else {
		    // Be prepared for -1's which, by definition of the TableListener interface, mean
		    // apply to all rows...
		    if (e.getType() != TableModelEvent.UPDATE) {
		        // A -1 row bound means all rows. lastRow is resolved against the old array, so it
		        // must be computed before createSelectionsArray replaces selections_.
		        int firstRow = e.getFirstRow() < 0 ? 0 : e.getFirstRow();
	            int lastRow = e.getLastRow() < 0 ? selections_.length - 1 : e.getLastRow();

		        boolean[] oldValues = selections_;
		        createSelectionsArray(); // Start over.	    	

		        switch (e.getType()) {
			        case (TableModelEvent.INSERT): {
                        // Example: 5 old rows, rows 2..3 inserted, new length 7. old[0..1] goes to
                        // new[0..1], old[2..4] goes to new[4..6], and new rows 2..3 stay false.
                        System.arraycopy(oldValues, 0, selections_, 0, firstRow);

                        if (firstRow < oldValues.length) { // Don't bother copying if the insert row is at the end.
				            System.arraycopy(oldValues, firstRow, selections_, lastRow + 1, selections_.length - (lastRow + 1));
                        }
				    }
				    break;

			        case (TableModelEvent.DELETE): {
				        // Both copies are skipped when the base model now has no rows.
				        if (selections_.length > 0) { // Avoid any negative arithmetic if table is now 0-length.
                            System.arraycopy(oldValues, 0, selections_, 0, firstRow);
                            if (lastRow + 1 < oldValues.length) { // Don't bother copying if the delete was from the end.
				                System.arraycopy(oldValues, lastRow + 1, selections_, firstRow, oldValues.length - (lastRow + 1));
                            }
				        }
			        }
			        break;
                }
            }
			else {
			    /*
			     *  If we've captured an UPDATE type event after which the base model has another
			     *  number of rows, the flags of the rows that remain are kept and any new rows
			     *  start unselected.
			     */
			    if (baseTableModel_.getRowCount() != selections_.length) {
			        boolean[] oldValues = selections_;
			        createSelectionsArray();
			        System.arraycopy(oldValues, 0, selections_, 0, Math.min(oldValues.length, selections_.length));
                }
            }
		}
		// Every event reaches the super class, which rebuilds the view and tells the table.
		super.tableChanged(e);
    }
    /*
     * Internal class which adapts a ListModel to a 1-column table model
	 */
    public static class UilListToTableAdapter extends AbstractTableModel {
    	
    	/**
    	 * Read-only one-column table over a Vector. The column heading defaults to "Data".
    	 */
    	private final UilSFSelectionTableModel owner;
    	private static final String COPYRIGHT =
    		"\n\nLicensed Materials - Property of Sample Vendor\n" +
    		"5698-TKS\n" +
    		"(C) Copyright Sample Vendor 2000,2001. All rights reserved.\n" +
    		"\nUS Government Users Restricted Rights - Use, duplication, or\n" +
    		"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    	private String columnName ="Data";
    	private Vector dataVector = new Vector();  	
    	
    	/**
    	 * @param owner the SFSelectionTabelModel that this adapter serves
    	 */
    	public UilListToTableAdapter(final UilSFSelectionTableModel owner) {
    		super();
    		this.owner = owner;
    		columnName = "Data";
    		dataVector = new Vector();
    		columnName = "Data";
    	}
    	
    	/* (non-Javadoc)
    	 * @see javax.swing.table.TableModel#getColumnCount()
    	 */
    	public int getColumnCount() {
    		return 1;
    	}
    	
    	/* (non-Javadoc)
    	 * @see javax.swing.table.TableModel#getColumnName(int)
    	 */
    	public String getColumnName(int columnIndex) {
    		// Any index other than 0 gets a placeholder name.
    		if (columnIndex == 0) {
    			return columnName;    			
    		}			
    		return "Does not exist";
    	}
    	
    	/**
    	 * @param owner the SFSelectionTabelModel that this adapter serves
    	 * @param columnName the name to use for the single column
    	 * @param dataVector a vector containing the data for this single column
    	 */
    	public UilListToTableAdapter(final UilSFSelectionTableModel owner, final String columnName, final Vector dataVector) {
    		super();
    		this.owner = owner;
    		this.columnName = "Data";
    		this.dataVector = new Vector();
    		this.columnName = columnName;
    		// The caller's Vector is kept, not copied.
    		this.dataVector = dataVector;
    	}
    	
    	/**
    	 * @param owner the SFSelectionTabelModel that this adapter serves
    	 * @param columnName the name to use for the single column
    	 * @param dataList a ListModel containing the data for this single column
    	 */
    	public UilListToTableAdapter(final UilSFSelectionTableModel owner, final String columnName, final ListModel dataList) {
    		super();
    		this.owner = owner;
    		this.columnName = "Data";
    		this.dataVector = new Vector();
    		this.columnName = columnName;
    		// Takes a snapshot of the ListModel, so later changes to it are not seen. A null list
    		// throws NullPointerException.
    		for (int i = 0; i < dataList.getSize(); i++) {
    			dataVector.addElement(dataList.getElementAt(i));
    		}
    	}
    	
    	/**
    	 * @param owner the SFSelectionTabelModel that this adapter serves
    	 * @param dataVector a vector containing the data for this single column
    	 */
    	public UilListToTableAdapter(final UilSFSelectionTableModel owner, final Vector dataVector) {
    		this(owner, "Data", dataVector);
    	}
  	
    	/**
    	 * @param owner the SFSelectionTabelModel that this adapter serves
    	 * @param dataList a ListModel containing the data for this single column
    	 */
    	public UilListToTableAdapter(final UilSFSelectionTableModel owner, final ListModel dataList) {
    		this(owner, "Data", dataList);
    	}
   	
    	/* (non-Javadoc)
    	 * @see javax.swing.table.TableModel#getRowCount()
    	 */
    	public int getRowCount() {
    		return dataVector.size();
    	}
    	
    	/* (non-Javadoc)
    	 * @see javax.swing.table.TableModel#getValueAt(int, int)
    	 */
    	public Object getValueAt(int rowIndex, int columnIndex) {
    		// columnIndex is ignored because there is only one column.
    		return dataVector.elementAt(rowIndex);
    	}
    	
    	/* (non-Javadoc)
    	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
    	 */
    	public boolean isCellEditable(int rowIndex, int columnIndex) {
    		return false;
    	}
    }
}
