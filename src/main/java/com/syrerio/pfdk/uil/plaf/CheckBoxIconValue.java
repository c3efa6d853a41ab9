package com.syrerio.pfdk.uil.plaf;

import javax.swing.UIDefaults;

/**
 * Provides the checkbox icon as a lazy value
 *
 * @see com.syrerio.pfdk.uil.plaf.ComboBoxIconValue
 */

final class CheckBoxIconValue implements UIDefaults.LazyValue {
  /**
   * UIDefaults calls this on the first lookup of the key, and the returned icon then replaces this
   * entry.
   */
  public Object createValue(UIDefaults table) {
    return UilTivoliIconFactory.getCheckBoxIcon();
  }
}
