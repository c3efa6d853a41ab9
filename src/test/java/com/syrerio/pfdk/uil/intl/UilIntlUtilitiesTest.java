/*
 * Checks that localizing Swing with a bundle overrides the UIManager option-pane texts, and that
 * passing null takes those entries away again.
 */
package com.syrerio.pfdk.uil.intl;

import static org.junit.Assert.*;

import com.syrerio.pfdk.uil.Swing;
import java.util.Locale;
import javax.swing.UIManager;
import org.junit.Test;

public class UilIntlUtilitiesTest {
    @Test
    public void localizeSwingPutsAndRemovesTheBundle() {
        // This picks French, or German when French is already the default, so the requested locale
        // always differs from the default.
        Locale other = Locale.getDefault().equals(Locale.FRENCH) ? Locale.GERMAN : Locale.FRENCH;
        UIManager.put("OptionPane.cancelButtonText", "X");
        UilIntlUtilities.localizeSwing(Swing.prefs(other));
        assertEquals("Cancel", UIManager.getDefaults().get("OptionPane.cancelButtonText"));
        assertEquals("Yes", UIManager.getDefaults().get("OptionPane.yesButtonText"));
        UilIntlUtilities.localizeSwing(null);
        // the look and feel's own value shows through again
        assertEquals(UIManager.getLookAndFeelDefaults().get("OptionPane.cancelButtonText"),
                UIManager.get("OptionPane.cancelButtonText"));
    }
}
