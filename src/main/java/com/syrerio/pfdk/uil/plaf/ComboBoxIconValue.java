package com.syrerio.pfdk.uil.plaf;

import javax.swing.UIDefaults;

/**
 * Provides the combobox icon as a lazy value
 *
 */

final class ComboBoxIconValue implements UIDefaults.LazyValue {
  /**
   * Defers building the combobox icon until UIDefaults first looks up this key.
   */
  public Object createValue(UIDefaults table) {
    return UilTivoliIconFactory.getComboBoxIcon();
  }
}
