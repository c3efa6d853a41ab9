package com.syrerio.pfdk.uil.plaf;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * This class finds identical behaviors to those implemented in
 * UilTivoliRadioButtonUI class, with different icons. Therefore, they inherit from
 * the latter.
 */
public class UilTivoliCheckBoxUI extends UilTivoliRadioButtonUI {
  /**
   * Every check box shares this one instance.
   */
  private final static UilTivoliCheckBoxUI checkboxUI = new UilTivoliCheckBoxUI();
  /**
   * Makes the inherited install code read its defaults under "CheckBox." keys.
   */
  private static final String propertyPrefix = "CheckBox.";
  private boolean defaults_initialized = false;

  public UilTivoliCheckBoxUI() {
    super();
  }

  // The create method
  public static ComponentUI createUI(JComponent b) {
    return checkboxUI;
  }

  // Return property prefix
  public String getPropertyPrefix() {
    return propertyPrefix;
  }

  // The installDefaults method
  public void installDefaults(AbstractButton b) {
    super.installDefaults(b);
    
    // This flag is separate from the superclass's, so the icon has its own once-only load.
    if (!defaults_initialized) {
      String pp = getPropertyPrefix();
      // Read after super.installDefaults, so this value is the one left in icon.
      icon = UIManager.getIcon(pp + "icon");
      defaults_initialized = true;
    }
  }

  // Un-install the defaults
  protected void uninstallDefaults(AbstractButton b) {
    super.uninstallDefaults(b);
    defaults_initialized = false;
  }
}
