package com.syrerio.pfdk.uil.resources;

import java.util.ListResourceBundle;

/**
 * Holds the English texts shared by the dialogs of the UI library: the labels and mnemonics of
 * the default message box buttons and the prefix of message box titles.
 */
public class UilCommonResources extends ListResourceBundle {

    public Object[][] getContents() {
        return contents_ ;
    }

    static final Object[][] contents_ = {
        {"BUTTON_OK", "OK"},
        {"BUTTON_OK_MNEMONIC", "O"},
        {"BUTTON_CLOSE", "Close"},
        {"BUTTON_CLOSE_MNEMONIC", "C"},
        {"TIVOLI_MESSAGE", "Tivoli Message"},
    } ;
}
