package com.syrerio.pfdk.uil.sfselectiontable;

import java.util.EventListener;

/**
 * The listener interface for receiving cell focus events.
 * 
 * <p>This listener interface declares a single method.
 * 
 * <p>This listener can be added to an object to receive cell focus events on that object by
 * calling the object's add method.
 * 
 * @see UilSFSelectionTableCellFocusEvent
 */

public interface IUilSFSelectionTableCellFocusListener
    extends EventListener {
  /**
   * Every setFocusRow or setFocusColumn call on the table fires cellFocusChanged, even when the
   * value is unchanged. Each call gets a fresh event, and listeners added later are notified
   * first.
   */
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
      + "5698-TKS\n"
      + "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\n"
      + "US Government Users Restricted Rights - Use, duplication, or\n"
      + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  /**
   * This method gets called when there is a change of cell focus in the table.
   * 
   * @param event
   *            a <code>UilSFSelectionTableCellFocusEvent</code> object containing information
   *            about the change in cell focus.
   */

  void cellFocusChanged(UilSFSelectionTableCellFocusEvent event);
} // IUilSFSelectionTableCellFocusListener
