package com.syrerio.pfdk.uil.sftable;

import com.syrerio.intl.IntlPreferences;

import java.util.Vector;

import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A UilSFTable whose cells are never editable. Every constructor wraps its model in
 * UilDefaultSFTableModel and ends in the IUilSFTableModel constructor.
 */
public class UilViewOnlySFTable extends UilSFTable {

	  private static final String COPYRIGHT =
	      "\n\nLicensed Materials - Property of Sample Vendor\n" +
	      "5698-TKS\n" +
	      "(C) Copyright Sample Vendor 2000,2001. All rights reserved.\n\n" +
	      "US Government Users Restricted Rights - Use, duplication, or\n" +
	      "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

/**
 * Constructs a <code>UilViewOnlySFTable</code> with <code>numRows</code>
 * and <code>numColumns</code> of <code>null</code> 
 * object values.
 * 
 * @param numRows           the number of rows the table holds
 * @param numColumns        the number of columns the table holds
 * @param prefs             the locale being used by this table 
 *
 * @see #setValueAt
 */
public UilViewOnlySFTable(int numRows, int numColumns, IntlPreferences prefs) {
  this(new UilDefaultSFTableModel(new DefaultTableModel(numRows, numColumns)), prefs);
}

/**
 * Constructs a default <code>UilViewOnlySFTable</code> that is 
 * initialized with a default data model.
 * 
 * @param prefs             the locale being used by this table 
 */
public UilViewOnlySFTable(IntlPreferences prefs) {
  this(new UilDefaultSFTableModel(), prefs);
}

/**
 * Constructs a <code>UilViewOnlySFTable</code> that is initialized with
 * <code>dm</code> as the data model.
 * 
 * @param dm                the data model for the table
 * @param prefs             the locale being used by this table 
 */
public UilViewOnlySFTable(IUilSFTableModel dm, IntlPreferences prefs) {
  super(dm, prefs);
}

/**
 * Constructs a <code>UilViewOnlySFTable</code> with <code>rowData</code> 
 * and <code>columnNames</code>.  
 * <code>rowData</code> is a vector of rows.
 * <code>columnNames</code> contains the names of the new columns.
 * 
 * @param rowData           the data for the new table                 
 * @param columnNames       names of each column
 * @param prefs             the locale being used by this table 
 */
public UilViewOnlySFTable(Vector rowData, Vector columnNames, IntlPreferences prefs) {
  this(new UilDefaultSFTableModel(new DefaultTableModel(rowData, columnNames)), prefs);
}

/**
 * Constructs a <code>UilViewOnlySFTable</code> to display the values in the 
 * <code>TableModel</code>.
 * 
 * @param dataModel         the data model for the table
 * @param prefs             the locale being used by this table 
 */
public UilViewOnlySFTable(TableModel dataModel, IntlPreferences prefs) {
  this(new UilDefaultSFTableModel(dataModel), prefs);
}

/**
 * Constructs a <code>UilViewOnlySFTable</code> to display the values in the <code>TableModel</code>,
 * using the supplied column model.
 * 
 * @param dataModel         the data model for the table
 * @param columnModel       the column model for the table
 * @param prefs             the locale being used by this table 
 */
public UilViewOnlySFTable(TableModel dataModel, TableColumnModel columnModel, IntlPreferences prefs) {
  this(new UilDefaultSFTableModel(dataModel), prefs);
  // Set after construction, replacing the column model the superclass created.
  setColumnModel(columnModel);
}

/**
 * Constructs a <code>UilViewOnlySFTable</code> with <code>rowData</code> 
 * and <code>columnNames</code>.  
 * <code>rowData</code> is an array of rows, so the value of the cell at row 1,
 * column 4 can be obtained with the following code:
 *     <p><pre>rowData[1][4]</pre><p>
 * <code>columnNames</code> is a array containing the names of the new columns.
 * 
 * @param rowData           the data for the new table                 
 * @param columnNames       names of each column
 * @param prefs             the locale being used by this table 
 */  
public UilViewOnlySFTable(Object rowData[][], Object columnNames[], IntlPreferences prefs) {
  this(new UilDefaultSFTableModel(new DefaultTableModel(rowData, columnNames)), prefs);
}

/**
 * Returns false for all cell locations.
 */
public boolean isCellEditable(int row, int column) {
  // Returns false whatever the model says, so no cell editor is ever started.
  return false;
}

/**
 * With false, the table does not consume Tab and Shift+Tab, so focus traversal can leave it.
 */
public boolean isManagingFocus() {
  return false;
}
 /**
 * Resets the UI property to a value from the current look and feel. 
 *
 * @see JComponent#updateUI
 */

public void updateUI() {
  // super.updateUI() reinstalls the look-and-feel key bindings, so ENTER has to be removed again
  // after every call. Enter is then left to enclosing components such as a dialog's default
  // button.
  super.updateUI();
// Remove the ENTER key binding from the table; the look and feel keeps it in the parent map
  getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ENTER"), "none");
  // Tab and Shift+Tab take the focus out of the table
  setFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
  setFocusTraversalKeys(java.awt.KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
}

}
