package com.syrerio.pfdk.uil.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.Element;
import javax.swing.text.PasswordView;
import javax.swing.text.View;

/**
 * Select-all on focus comes from the text field UI. Only the view and the property prefix differ
 * here.
 */
public class UilTivoliPasswordFieldUI extends UilTivoliTextFieldUI {

  public UilTivoliPasswordFieldUI() {
    super();
  }

  /**
   * Creates the object to use for a view.
   *
   */
  public View create(Element elem) {
    // PasswordView paints echo characters in place of the document text.
    return new PasswordView(elem);
  }


  // --- UI methods -----------------------------------------------------------

  /**
   * Creates a UI for the JPasswordField object
   *
   */
  public static ComponentUI createUI(JComponent c) {
    return new UilTivoliPasswordFieldUI();
  }


  // --- TextUI methods -------------------------------------------------------

  /**
   * Fetches the name used as a key to lookup properties through the
   * UIManager.  This is used as a prefix to all the standard
   * text properties.
   *
   */
  protected String getPropertyPrefix() {
    // Keys such as PasswordField.background are read instead of the TextField ones.
    return "PasswordField";
  }
}
