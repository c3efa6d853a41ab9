package com.syrerio.pfdk.uil.propsheet;

import com.syrerio.pfdk.uil.util.threadsafe.IUilPageChangeListener;
import com.syrerio.pfdk.uil.util.threadsafe.IUilPageChangeSource;
import com.syrerio.pfdk.uil.util.threadsafe.UilPageChangeSupport;

import java.util.EventObject;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Property sheet panel
 *
 */
public abstract class UilPropertiesPanel extends JPanel implements IUilPageChangeSource {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  /**
   * Holds SelectionChangeListener objects in registration order; addSelectionChangeListener skips
   * any listener already equal to one held here.
   */
  private Vector changeListeners_ = new Vector();

  /**
   * Dispatches page change events to the registered page change listeners.
   */
  private UilPageChangeSupport pageChangeSupp_;

  /**
   * Constructor.
   */
  public UilPropertiesPanel() {
    // The panel is the page change source; those listeners are told only at the end of
    // fireSelectionChanged.
    this.pageChangeSupp_ = new UilPageChangeSupport(this);
  }

  /**
   * Add a property sheet to the panel.
   * 
   * @param propertySheet
   *            The property sheet to add.
   */
  public void addPropertySheet(UilPropertySheet propertySheet) {
    // The cast is needed: with two sheet arguments the more specific (parent, child) overload
    // would be chosen, making the sheet its own parent.
    this.addPropertySheet(propertySheet, (Object) propertySheet);
  }

  /**
   * Add a property sheet to the panel.
   * 
   * @param propertySheet
   *            the property sheet to add
   * @param key
   *            the property sheet selection key
   */
  public void addPropertySheet(UilPropertySheet propertySheet, Object key) {
    // A null parent adds the sheet as a top level group.
    this.addPropertySheet(null, propertySheet, key);
  }

  /**
   * Add a property sheet to the panel. <br>
   * <br>
   * All property sheets are stored by a unique key. This version of the
   * function allows the developer to specify the key used to select a property
   * sheet. The key does not need to match the specific property sheet instance
   * as long as it is a one-to-one mapping for the key to property sheet. If not
   * specified, then the property sheet is used as its own key.
   * 
   * @param parent
   *            the parent property sheet
   * @param child
   *            the child property sheet
   * @param key
   *            a unique key for this property sheet
   */
  public abstract void addPropertySheet(UilPropertySheet parent, UilPropertySheet child, Object key);

  /**
   * Add a property sheet to the panel. <br>
   * <br>
   * All property sheets are stored by a unique key. This version of the
   * function allows the developer to specify a parent property sheet. If not
   * specified, then this property sheet is a top level group.
   * 
   * @param parent
   *            the parent property sheet
   * @param child
   *            the child property sheet
   */
  public void addPropertySheet(UilPropertySheet parent, UilPropertySheet child) {
    // The child doubles as its own selection key.
    this.addPropertySheet(parent, child, child);
  }

  /**
   * Add a property sheet to the panel.
   * 
   * @param propertySheet
   *            The property sheet to add.
   */
  public void addSelection(UilPropertySheet propertySheet) {
    this.addPropertySheet(propertySheet);
  }

  /**
   * Add a property sheet to the panel.
   * 
   * @param propertySheet
   *            The property sheet to add.
   * @param key
   *            the property sheet selection key
   */
  public void addSelection(UilPropertySheet propertySheet, Object key) {
    this.addPropertySheet(propertySheet, key);
  }

  /**
   * Add a property sheet to the panel.
   * 
   * @param parent
   *            the parent property sheet
   * @param child
   *            the child property sheet
   * @param key
   *            a unique key for this property sheet
   */
  public void addSelection(UilPropertySheet parent, UilPropertySheet child, Object key) {
    this.addPropertySheet(parent, child, key);
  }

  /**
   * Add a property sheet to the panel.
   * @param parent the parent property sheet
   * @param child the child property sheet
   */
  public void addSelection(UilPropertySheet parent, UilPropertySheet child) {
    this.addPropertySheet(parent, child);
  }

  /**
   * Add a listener for selection changed.
   * @param listener The listener to add.
   */
  public void addSelectionChangeListener(SelectionChangeListener listener) {
    // Duplicate registrations are ignored, so each listener gets one call per event.
    if (!this.changeListeners_.contains(listener)) {
      this.changeListeners_.addElement(listener);
    }
  }

  private static void debug(String msg) {
  }

  /**
   * Send a "selection change requested" event to the listeners.
   * 
   * @param oldSelection
   *            The old selection.
   * @param newSelection
   *            The new selection.
   * @return true if all the listeners accepted, false if one of them vetoed
   */
  protected boolean fireSelectionChangeRequested(Object oldSelection, Object newSelection) {
    // One event instance is shared by every listener.
    SelectionEvent event = new SelectionEvent(this, oldSelection, newSelection);
    try {
      // Listeners run in registration order. The first veto ends the loop: later listeners never
      // see the request, and earlier ones get no notice that it was refused.
      for (int i = 0; i < this.changeListeners_.size(); i++) {
        ((SelectionChangeListener) this.changeListeners_.elementAt(i))
            .selectionChangeRequested(event);
      }
      // Also true when no listeners are registered.
      return true;
    } catch (SelectionVetoException e) {
      return false;
    }
  }

  /**
   * Send a "selection changed" event to the listeners.
   * 
   * @param oldSelection
   *            The old selection.
   * @param newSelection
   *            The new selection.
   */
  protected void fireSelectionChanged(Object oldSelection, Object newSelection) {
    // This notification cannot be vetoed.
    SelectionEvent event = new SelectionEvent(this, oldSelection, newSelection);
    // A runtime exception from a listener skips the remaining listeners and the page change event.
    for (int i = 0; i < this.changeListeners_.size(); i++) {
      ((SelectionChangeListener) this.changeListeners_.elementAt(i)).selectionChanged(event);
    }
    // Page change listeners always hear after every selection listener has run.
    this.pageChangeSupp_.firePageChange(oldSelection, newSelection);
    debug("fire page change from " + oldSelection + " to " + newSelection);
  }

  /**
   * Gets a property sheet using a selection key. Selection keys are set when
   * added to the property sheet as an explicit parameter or the property sheet
   * reference itself.
   * 
   * @param key
   *            the property sheet selection key
   */
  public abstract UilPropertySheet getPropertySheet(Object key);

  /**
   * Remove a property sheet using its selection key. Selection keys are defined
   * when added to the properties panel or the property sheet.
   * @param key The property sheet selection key
   */
  public abstract void removePropertySheet(Object key);

  /**
   * Remove a property sheet using its selection key. Selection keys are defined
   * when added to the properties panel or the property sheet.
   * @param key The property sheet selection key
   */
  public void removeSelection(Object key) {
    this.removePropertySheet(key);
  }

  /**
   * Remove a listener for selection changed.
   * @param listener The listener to remove.
   */
  public void removeSelectionChangeListener(SelectionChangeListener listener) {
    // Removes the first equal entry; does nothing if the listener is absent.
    this.changeListeners_.removeElement(listener);
  }

  /**
   * Sets the current property sheet using its selection key. Selection keys are
   * defined when added or the sheet itself.
   * @param key the property sheet selection key
   */
  public abstract void setPropertySheetSelection(Object key);

  /**
   * Sets the current property sheet using its selection key. Selection keys are
   * defined when added or the sheet itself.
   * @param key the property sheet selection key
   */
  public void setSelection(Object key) {
    this.setPropertySheetSelection(key);
  }

  /**
   * Event when selection changed.
   */
  public static class SelectionEvent extends EventObject {
    private Object from_;

    private Object to_;

    private final UilPropertiesPanel panel_;

    public SelectionEvent(UilPropertiesPanel panel, Object oldSelection, Object newSelection) {
      // The panel is the event source, so getSource returns the same panel.
      super(panel);
      this.panel_ = panel;
      this.from_ = oldSelection;
      this.to_ = newSelection;
    }

    public Object getFrom() {
      return from_;
    }

    public Object getTo() {
      return to_;
    }
  }

  /**
   * Listener for selection change events.
   */
  public static interface SelectionChangeListener {

    /**
     * Called when the selection is changed.
     * @param event The selection event.
     */
    void selectionChanged(SelectionEvent event);

    /**
     * Called when the selection is about to change. A listener may veto the
     * selection change by throwing SelectionVetoException.
     * @param event The selection event.
     */
    void selectionChangeRequested(SelectionEvent event) throws SelectionVetoException;

  }

  /**
   * Exception thrown by listeners of the selection change requested event.
   */
  public static class SelectionVetoException extends Exception {
  }

  private static final boolean debug_ = false;

  /**
   * Add an page change event listener.
   * @param x the listener to add
   */
  public void addPageChangeListener(IUilPageChangeListener x) {
    this.pageChangeSupp_.addPageChangeListener(x);
  }

  /**
   * Remove an page change event listener
   * @param x the listener to remove
   */
  public void removePageChangeListener(IUilPageChangeListener x) {
    this.pageChangeSupp_.removePageChangeListener(x);
  }
}
