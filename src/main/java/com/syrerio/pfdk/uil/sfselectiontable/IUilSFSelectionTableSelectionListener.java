package com.syrerio.pfdk.uil.sfselectiontable;

import java.util.EventListener;

/**
 * The table listener interface for receiving selection change events.
 * 
 * <p>This listener interface declares a single method.
 * 
 * <p>This listener can be added to an object to receive selection change events on that object by
 * calling the object's add method.
 * 
 * @see UilSFSelectionTableSelectionEvent
 */

public interface IUilSFSelectionTableSelectionListener
    extends EventListener {
  /**
   * Changing all view rows fires one single-row event per displayed row. Changing all user rows
   * fires one event spanning every model row. In both cases the row indices are always model rows.
   */
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
      + "5698-TKS\n"
      + "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\n"
      + "US Government Users Restricted Rights - Use, duplication, or\n"
      + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  /**
   * This method gets called when the selection value of one or more rows has changed.
   * 
   * @param event
   *            a <code>UilSFSelectionTableSelectionEvent</code> object containing information
   *            about the change in selection.
   */

  void selectionChanged(UilSFSelectionTableSelectionEvent event);
} // IUilSFSelectionTableSelectionListener
