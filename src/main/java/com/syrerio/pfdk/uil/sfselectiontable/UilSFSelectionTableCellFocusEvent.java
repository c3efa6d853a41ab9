package com.syrerio.pfdk.uil.sfselectiontable;

import java.util.EventObject;

/**
 * An event that characterizes changes in the focus cell of a table.
 * 
 * @see IUilSFSelectionTableCellFocusListener
 */

public class UilSFSelectionTableCellFocusEvent
    extends EventObject {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
      + "5698-TKS\n"
      + "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\n"
      + "US Government Users Restricted Rights - Use, duplication, or\n"
      + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  /**
   * These are the view indices of the focus cell when the event was built.
   */
  private int row_;
  private int column_;

  /**
   * Construct a new <code>UilSFSelectionTableCellFocusEvent</code> object on a specified
   * UilSFSelectionTable source.
   * 
   * @param source
   *            a <code>UilSFSelectionTable</code> object
   * @param row
   *            the row of the table.
   * @param column
   *            the column of the table.
   */

  public UilSFSelectionTableCellFocusEvent(UilSFSelectionTable source, int row, int column) {
    // EventObject rejects a null source with IllegalArgumentException.
    super(source);

    this.row_ = row;
    this.column_ = column;
  } // UilSFSelectionTableCellFocusEvent

  /**
   * Get the column of this event.
   * 
   * @return the column of this event.
   */

  public int getColumn() {
    return column_;
  } // getColumn

  /**
   * Get the row of this event.
   * 
   * @return the row of this event.
   */

  public int getRow() {
    return (row_);
  } // getRow

  /**
   * Set the column of this event.
   * 
   * @param column
   *            the column of this event.
   */

  public void setColumn(int column) {
    // Each listener receives its own event instance, so changing one here affects only that
    // listener's copy.
    this.column_ = column;
  } // setColumn

  /**
   * Set the row of this event.
   * 
   * @param row
   *            the row of this event.
   */

  public void setRow(int row) {
    this.row_ = row;
  } // setRow

  /**
   * Create a string representation of this raised event.
   * 
   * @return String representation of this raised event.
   */

  public String toString() {
    // The output includes the table's own toString, which can be long.
    return (new String("UilSFSelectionTableCellFocusEvent [source=" + getSource().toString() + ", row=" + getRow() + ", column="
        + getColumn() + "]"));
  } // toString

} // UilSFSelectionTableCellFocusEvent
