/*
 * Supplies a fixed-size table model whose cells hold text naming their own row and column, so that
 * columns can be built without real data.
 */
package com.syrerio.pfdk.uil.sftable;

import javax.swing.table.AbstractTableModel;

/**
 * This class implements just enough of a table model to construct
 * sample columns.
 */

public class UilGeneratedTable extends AbstractTableModel {
	
    private static final String COPYRIGHT = "\n\n" +
    "Licensed Materials - Property of Example Vendor\n" +
    "5698-TKS\n" +
    "(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";	
	
    private int numRows_ = 0;
    private int numCols_ = 0;
    
    public UilGeneratedTable(int rows, int cols) {
		numRows_ = rows;
		numCols_ = cols;
    }
    
    public int getColumnCount() {
		return numCols_;
    }
    
    public int getRowCount() {
		return numRows_;
    }
    
    /**
     * Builds a fresh string on each call; row 2, column 0 gives "Row=2, Col=0".
     */
    public Object getValueAt(int row, int col) {
		String cell = new String();
		cell = "Row=" + row + ", Col=" + col;
		return cell;
	}	
}
