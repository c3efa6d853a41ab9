/*
 * Walks a UilWizard with three sheets through its Back, Next, Finish and Cancel buttons, found by
 * their labels, and records the controller's callbacks in order. Sheet lets a test flip the result
 * of validateSheet, so an invalid sheet can be seen blocking Next. The second test calls the
 * controller's validateSheet directly, to check that validation fails for a step whose button is
 * disabled.
 */
package com.syrerio.pfdk.uil.wizard;

import static org.junit.Assert.*;

import com.syrerio.pfdk.uil.Swing;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JLabel;
import org.junit.Test;

public class UilWizardTest {

    static class Sheet extends UilWizardSheet {
        /**
         * Returned by validateSheet; a test sets it to false to make Next stay on this sheet.
         */
        boolean valid = true;

        Sheet(String heading) {
            setHeading(heading);
        }

        public boolean validateSheet() {
            return valid;
        }
    }

    @Test
    public void walksTheSheetsAndFinishes() throws Exception {
        Swing.onEdt(() -> {
            final List<String> calls = new ArrayList<String>();
            UilWizard wizard = new UilWizard();
            Sheet one = new Sheet("One"), two = new Sheet("Two"), three = new Sheet("Three");
            wizard.addSheet(one);
            wizard.addSheet(two);
            wizard.addSheet(three);
            wizard.setController(new SimpleUilWizardController(wizard) {
                public void doFinish() {
                    calls.add("finish");
                }

                public void doCancel() {
                    calls.add("cancel");
                }

                public void sheetShown(UilWizardSheet sheet) {
                    calls.add("shown " + sheet.getHeading());
                }
            });
            // No sheet is selected before start.
            assertEquals(-1, wizard.getSelectedIndex());
            wizard.start();
            JButton back = Swing.button(wizard, "< Back"), next = Swing.button(wizard, "Next >"), finish = Swing.button(wizard, "Finish");
            assertEquals(0, wizard.getSelectedIndex());
            assertEquals("One", ((JLabel) Swing.all(wizard, JLabel.class).get(0)).getText());
            assertFalse(back.isEnabled());
            assertFalse(finish.isEnabled());
            next.doClick();
            assertEquals(1, wizard.getSelectedIndex());
            assertTrue(back.isEnabled());
            back.doClick();
            assertEquals(0, wizard.getSelectedIndex());
            next.doClick();
            // With sheet two invalid, Next leaves the index at 1 and shows no sheet, so no extra
            // shown entry is recorded.
            two.valid = false;
            next.doClick();
            assertEquals(1, wizard.getSelectedIndex());
            two.valid = true;
            next.doClick();
            assertEquals(2, wizard.getSelectedIndex());
            // On the last sheet, Next is off and Finish is on.
            assertFalse(next.isEnabled());
            assertTrue(finish.isEnabled());
            finish.doClick();
            Swing.button(wizard, "Cancel").doClick();
            // Going back to sheet one logs a second shown One, and finish and cancel come last, in
            // click order.
            assertEquals(java.util.Arrays.asList("shown One", "shown Two", "shown One", "shown Two", "shown Three",
                    "finish", "cancel"), calls);
        });
    }

    @Test
    public void disabledButtonsDoNotValidate() {
        UilWizard wizard = new UilWizard();
        Sheet one = new Sheet("One");
        wizard.addSheet(one);
        wizard.addSheet(new Sheet("Two"));
        SimpleUilWizardController controller = new SimpleUilWizardController(wizard);
        wizard.setController(controller);
        wizard.start();
        // On the first of two sheets Finish is off, so validating for FINISH fails; after Next is
        // turned off, the NEXT check fails too.
        assertFalse(controller.validateSheet(one, null, IUilWizardController.FINISH));
        controller.setNextEnabled(false);
        assertFalse(controller.validateSheet(one, null, IUilWizardController.NEXT));
    }
}
