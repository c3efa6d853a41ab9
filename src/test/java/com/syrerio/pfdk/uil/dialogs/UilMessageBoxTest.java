/*
 * Checks that a message box builds a modal dialog with the expected title, message label and icon,
 * and that displayMessage returns the label of the button pressed. displayMessage blocks until a
 * button is pressed. It therefore runs on its own thread while the test finds the dialog, waits
 * for the expected button to get focus, and then clicks a button on the event thread.
 */
package com.syrerio.pfdk.uil.dialogs;

import static org.junit.Assert.*;

import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.pfdk.uil.Swing;
import com.syrerio.pfdk.uil.util.UilImagePanel;
import com.syrerio.pfdk.uil.util.UilWrappingLabel;
import java.awt.KeyboardFocusManager;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import org.junit.Test;

public class UilMessageBoxTest {

    /** Shows the box from a background thread and returns what displayMessage answered. */
    private static String show(final UilMessageBox box, final String press, final String focused) throws Exception {
        // The answer crosses threads through this array; join makes the write visible to this
        // thread.
        final String[] result = new String[1];
        Thread t = new Thread() {
            public void run() {
                result[0] = box.displayMessage();
            }
        };
        t.start();
        final JDialog d = Swing.waitForWindow(JDialog.class);
        // Focus arrives asynchronously after the dialog shows, so this polls up to 100 times, 20
        // ms apart, before the assertion checks it.
        for (int i = 0; i < 100 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != Swing.button(d, focused); i++) {
            Thread.sleep(20);
        }
        assertSame(Swing.button(d, focused), KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
        Swing.onEdt(() -> Swing.button(d, press).doClick());
        // Waits up to five seconds; if displayMessage has not returned by then, result[0] is still
        // null.
        t.join(5000);
        return result[0];
    }

    @Test
    public void modalInfoBoxAnswersTheButtonPressed() throws Exception {
        // No, the button built with true, is the one expected to hold focus when the box opens.
        UilMessageBoxButtonInfo[] buttons = {
            new UilMessageBoxButtonInfo("Yes", 'Y', false),
            new UilMessageBoxButtonInfo("No", 'N', true)
        };
        UilMessageBox box = new UilMessageBox(IntlPreferencesImpl.getDefault(), "Save", UilMessageBox.TYPE_INFO,
                "Save the changes?", (JFrame) null, buttons);
        JDialog d = box.getDialog();
        assertTrue(d.isModal());
        assertEquals("Tivoli Message Save", d.getTitle());
        List<UilWrappingLabel> labels = Swing.all(d, UilWrappingLabel.class);
        assertEquals("Save the changes?", labels.get(0).getText());
        boolean icon = false;
        for (UilImagePanel p : Swing.all(d, UilImagePanel.class)) {
            // Passes if any image panel holds an icon 32 pixels wide.
            icon |= p.getBackgroundImage() != null && p.getBackgroundImage().getIconWidth() == 32;
        }
        assertTrue(icon);
        assertEquals("Yes", show(box, "Yes", "No"));
    }

    @Test
    public void withoutButtonsInfoHasOkAndOthersClose() throws Exception {
        // Built without a button list, an info box offers OK and an error box offers Close, and in
        // each case that button has focus.
        UilMessageBox info = new UilMessageBox(null, "t", UilMessageBox.TYPE_INFO, "m", (JFrame) null, true);
        assertEquals("OK", show(info, "OK", "OK"));
        UilMessageBox error = new UilMessageBox(null, "t", UilMessageBox.TYPE_ERROR, "m", (JFrame) null, true);
        assertEquals("Close", show(error, "Close", "Close"));
    }
}
