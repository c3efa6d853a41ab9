/*
 * Holds the English texts of the standard option pane buttons.
 */
package com.syrerio.pfdk.uil.intl;

import java.util.ListResourceBundle;

/**
 * Holds the Swing texts that UilIntlUtilities.localizeSwing copies into UIManager.
 */
public class UilSwingIntlResources extends ListResourceBundle {

    public Object[][] getContents() {
        return contents_ ;
    }

    /**
     * Keys are UIManager keys, so each value replaces one Swing button text.
     */
    static final Object[][] contents_ = {
        {"OptionPane.okButtonText", "OK"},
        {"OptionPane.cancelButtonText", "Cancel"},
        {"OptionPane.yesButtonText", "Yes"},
        {"OptionPane.noButtonText", "No"},
    } ;
}
