/*
 * Checks that a button panel refuses a negative spacer size with an IllegalArgumentException whose
 * message is the resource text.
 */
package com.syrerio.pfdk.uil.util;

import static org.junit.Assert.*;

import java.util.ResourceBundle;
import org.junit.Test;

public class UilButtonPanelTest {
    @Test
    public void negativeSpacerIsRefusedWithTheResourceText() {
        UilButtonPanel panel = new UilButtonPanel();
        try {
            panel.setSpacerSize(-1);
            fail("negative spacer accepted");
        } catch (IllegalArgumentException e) {
            // The expected text is looked up from the same bundle for the default locale, so the
            // check does not fix the wording.
            assertEquals(ResourceBundle.getBundle("com.syrerio.pfdk.uil.resources.UilInternalResources")
                    .getString("TEXT_BUTTONLAYOUT_SPACER_WIDTH_ERROR"), e.getMessage());
        }
    }
}
