/*
 * Carries a range of rows and whether they became selected or unselected, with a
 * UilSFSelectionTable as its source. The single-row constructor passes its row as both ends of the
 * range, and the setters let a listener change the range or flag after the event is built.
 */
package com.syrerio.pfdk.uil.sfselectiontable;

import java.util.EventObject;

public class UilSFSelectionTableSelectionEvent extends EventObject {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Sample Vendor\n" +
        "5698-TKS\n" +
        "(C) Copyright Sample Vendor 2000,2001. All rights reserved.\n" +
        "\nUS Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	
    private int startRow_;
    private int endRow_;
	private boolean  isSelected_;
	
	public UilSFSelectionTableSelectionEvent(UilSFSelectionTable source, int startRow, int endRow, boolean isSelected) {
		// EventObject rejects a null source with IllegalArgumentException, so the getSource() call
		// in toString always has an object.
		super(source);
		startRow_ = startRow;
		endRow_ = endRow;
		isSelected_ = isSelected;		
	}

    /**
     * Row 5 gives a range from 5 to 5.
     */
    public UilSFSelectionTableSelectionEvent(UilSFSelectionTable source, int selectedRow, boolean isSelected) {
        this(source, selectedRow, selectedRow, isSelected);
    }

	public int getEndRow() {
		return endRow_;
	}
	
	public boolean getIsSelected() {
		return isSelected_;
	}
	
	public int getStartRow() {
		return startRow_;		
	}

	public void setEndRow(int endRow_) {
		this.endRow_ = endRow_;
	}

	public void setIsSelected(boolean isSelected_) {
		this.isSelected_ = isSelected_;
	}

	public void setStartRow(int startRow_) {
		this.startRow_ = startRow_;
	}
	
	public String toString() {
		return new String("UilSFSelectionTableEvent [source=" + getSource().toString() + ", startRow=" + getStartRow() + ", endRow=" + getEndRow() + ", isSelected=" + getIsSelected() + "]");
	}
}
