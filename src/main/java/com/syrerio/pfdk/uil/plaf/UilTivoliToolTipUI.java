package com.syrerio.pfdk.uil.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalToolTipUI;

/**
 * The tool tip delegate of the Tivoli look and feel. The colours, font and border come from the
 * ToolTip.* defaults of UilTivoliLookAndFeel.
 */
public class UilTivoliToolTipUI extends MetalToolTipUI {

  public static ComponentUI createUI(JComponent c) {
    return new UilTivoliToolTipUI();
  }
}
