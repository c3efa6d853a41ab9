package com.syrerio.pfdk.uil.plaf;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTextFieldUI;

public class UilTivoliTextFieldUI extends MetalTextFieldUI {

  /**
   * Kept so that uninstallListeners removes the same instance that was added.
   */
  FocusListener focusListener;


  protected FocusListener createFocusListener() {
    return new UilFocusListener();
  }


  // --- UI methods -----------------------------------------------------------

  /**
   * Creates a UI for the JTextField object
   *
   */
  public static ComponentUI createUI(JComponent c) {
    return new UilTivoliTextFieldUI();
  }

  /**
   * Installs the focus listener on the component.
   */
  protected void installListeners() {
    // super is not called, so this focus listener is the only one added here.
    if ((focusListener = createFocusListener()) != null) {
      getComponent().addFocusListener(focusListener);
    }
  }


  /**
   * Installs the UI for the component.
   */
  public void installUI(JComponent c) {
    super.installUI(c);
  }


  /**
   * Uninstall the listeners added in <code>installListeners</code>
   */
  protected void uninstallListeners() {
    // If no listener was created, this gets null, which AWT ignores.
    getComponent().removeFocusListener(focusListener);
  }

  public class UilFocusListener implements FocusListener {
    /**
     * Called when the component has gained focus.
     */
    public void focusGained(FocusEvent e) {
      // The listener is attached only to this UI's component, so the source is a JTextField or a
      // subclass.
      JTextField c = (JTextField) e.getSource();
      // Read-only fields keep their caret and selection on focus.
      if (c.isEditable()) {
        c.selectAll();
      }
    }


    /**
     * Called when the component has lost focus.
     */
    public void focusLost(FocusEvent e) {

    }

  }
}
