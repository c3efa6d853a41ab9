/*
 * Drives the date, time, integer, labelled and status components on the EDT and reads their state
 * back through the test helper. Date and time fields are built from locale preferences, so the
 * order of their parts, their pattern and their AM/PM box follow the locale. Tests that need real
 * sizes or focus show a frame and dispose of it in a finally block.
 */
package com.syrerio.pfdk.uil.util;

import static org.junit.Assert.*;

import com.syrerio.pfdk.uil.Swing;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import javax.swing.*;
import org.junit.Test;

public class UilFieldsTest {

    private static List<Component> order(JComponent panel) {
        // Child components in container order with labels left out, so list positions count only
        // the value parts.
        List<Component> shown = new ArrayList<Component>();
        for (Component c : panel.getComponents()) if (!(c instanceof JLabel)) shown.add(c);
        return shown;
    }

    private static String text(UilIntegerValueComponent c) {
        List<JTextField> fields = Swing.all(c, JTextField.class);
        // The first text field's text, or, when the component shows a combo box instead, the
        // combo's selected item as a string.
        return fields.isEmpty() ? String.valueOf(Swing.all(c, JComboBox.class).get(0).getSelectedItem()) : fields.get(0).getText();
    }

    @Test
    public void dateFieldFollowsThePatternAndTheMonthLength() throws Exception {
        Swing.onEdt(() -> {
            // Starts on the 31st, so switching to a shorter month shows how the day is clamped.
            Date jan31 = new GregorianCalendar(2024, Calendar.JANUARY, 31).getTime();
            UilDateField field = new UilDateField(Swing.prefs(Locale.GERMANY), jan31);
            // The German locale gives day, month, year, with the month as a combo box; in the US
            // field the month comes first.
            assertEquals("dd.MM.yy", field.getDatePattern());
            List<Component> parts = order(field);
            assertSame(field.getDayJComponent(), parts.get(0));
            assertTrue(parts.get(1) instanceof JComboBox);
            assertSame(field.getYearJComponent(), parts.get(2));
            UilDateField us = new UilDateField(Swing.prefs(Locale.US), jan31);
            assertTrue(order(us).get(0) instanceof JComboBox);
            // February 2024 has 29 days
            JComboBox<?> month = (JComboBox<?>) parts.get(1);
            // Calendar.FEBRUARY serves as the combo index. Because 2024 is a leap year, the day
            // limit becomes 29 and the 31 is lowered to 29.
            month.setSelectedIndex(Calendar.FEBRUARY);
            UilIntegerValueComponent day = (UilIntegerValueComponent) field.getDayJComponent();
            assertEquals(29, day.getMaximumValue());
            assertEquals(29, day.getIntegerValue());
            Calendar c = Calendar.getInstance();
            c.setTime(field.getTime());
            assertEquals(29, c.get(Calendar.DATE));
            assertEquals(Calendar.FEBRUARY, c.get(Calendar.MONTH));
            assertTrue(field.isValueValid());
            // the day of "dd" is shown with two digits
            field.setForceValueToRange(false);
            field.setTime(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime());
            assertEquals("05", text(day));
            // a year out of range is clamped, and the month and day stay the ones given
            UilDateField ranged = new UilDateField(Swing.prefs(Locale.US), new GregorianCalendar(2023, Calendar.SEPTEMBER, 30).getTime());
            ranged.setYearRange(2000, 2030);
            ranged.setTime(new GregorianCalendar(1990, Calendar.JUNE, 15).getTime());
            assertEquals(new GregorianCalendar(2000, Calendar.JUNE, 15).getTime(), ranged.getTime());
        });
    }

    @Test
    public void timeFieldIn12And24Hours() throws Exception {
        Swing.onEdt(() -> {
            // 15:07:09 on a fixed day; this GregorianCalendar constructor leaves the milliseconds
            // at 0, which the later 000 check relies on.
            Date time = new GregorianCalendar(2024, 0, 1, 15, 7, 9).getTime();
            UilTimeField us = new UilTimeField(Swing.prefs(Locale.US), time);
            JComboBox<?> amPm = Swing.all(us, JComboBox.class).get(0);
            // In the US locale hour 15 shows as 3 with PM, with only hour and minute parts, and
            // the minute is padded to 07.
            assertEquals("PM", amPm.getSelectedItem());
            List<UilIntegerValueComponent> parts = Swing.all(us, UilIntegerValueComponent.class);
            assertEquals(2, parts.size());
            assertEquals(3, parts.get(0).getIntegerValue());
            assertEquals("07", text(parts.get(1)));
            // Index 0 switches to AM, so the shown 3 stays and HOUR_OF_DAY drops from 15 to 3.
            amPm.setSelectedIndex(0);
            Calendar c = Calendar.getInstance();
            c.setTime(us.getTime());
            assertEquals(3, c.get(Calendar.HOUR_OF_DAY));
            UilTimeField de = new UilTimeField(Swing.prefs(Locale.GERMANY), time);
            // The German field has no AM/PM box and shows 15 directly; seconds and milliseconds
            // add two parts, padded to 2 and 3 digits.
            assertEquals(0, Swing.all(de, JComboBox.class).size());
            assertEquals(15, Swing.all(de, UilIntegerValueComponent.class).get(0).getIntegerValue());
            de.setShowSeconds(true);
            de.setShowMilliseconds(true);
            List<UilIntegerValueComponent> all = Swing.all(de, UilIntegerValueComponent.class);
            assertEquals(4, all.size());
            assertEquals("09", text(all.get(2)));
            assertEquals("000", text(all.get(3)));
            assertTrue(de.isValueValid());
        });
    }

    @Test
    public void integerValueStaysInRangeAndRefusesNonDigits() throws Exception {
        // Range 1 to 10; events records each event type in the order it arrives.
        final UilIntegerValueComponent c = new UilIntegerValueComponent(1, 10);
        final List<Integer> events = new ArrayList<Integer>();
        final JFrame frame = new JFrame();
        Swing.onEdt(() -> {
            c.addValueComponentListener(new IUilValueComponentListener() {
                public void valueComponentChanged(UilValueComponentEvent e) {
                    events.add(e.getEventType());
                }
            });
            // Shown in a packed frame so the text field gets a real size before the checks.
            frame.getContentPane().add(c);
            frame.pack();
            frame.setVisible(true);
        });
        try {
            Swing.flush();
            Swing.onEdt(() -> {
                JTextField field = Swing.all(c, JTextField.class).get(0);
                assertTrue(field.getWidth() > 0 && field.getHeight() > 0);
                // A non-digit is refused, leaving the field empty.
                field.setText("x");
                assertEquals("", field.getText());
                c.setForceValueToRange(true);
                // With forcing on, 15 is lowered to the maximum 10, marked as forced and reported
                // with a FORCED_VALUE_CHANGE event; three minimum digits then show it as 010.
                c.setIntegerValue(15);
                assertEquals(10, c.getIntegerValue());
                assertTrue(c.isForced());
                assertTrue(events.contains(UilValueComponentEvent.FORCED_VALUE_CHANGE));
                c.setMinimumDisplayedDigits(3);
                assertEquals("010", field.getText());
                // a negative value keeps its zero padding behind the sign
                c.setValueRange(-50, 50);
                c.setMinimumDisplayedDigits(2);
                c.setIntegerValue(-5);
                assertEquals("-05", field.getText());
                // a combo box offers the range; a refused change tells nobody
                c.setValueRange(-20, 20);
                events.clear();
                assertTrue(c.setComponentType(JComboBox.class));
                // -20 to 20 inclusive gives 41 items, and the switch sends exactly one
                // COMPONENT_TYPE event.
                assertEquals(41, Swing.all(c, JComboBox.class).get(0).getItemCount());
                assertEquals(java.util.Arrays.asList(UilValueComponentEvent.COMPONENT_TYPE), events);
                c.setValueRange(0, 100000);
                events.clear();
                // For 0 to 100000 the switch is refused: false comes back and no event is sent.
                assertFalse(c.setComponentType(JComboBox.class));
                assertEquals(new ArrayList<Integer>(), events);
            });
        } finally {
            Swing.onEdt(() -> frame.dispose());
        }
    }

    @Test
    public void labelledComponentPutsTheLabelAboveAndHandsOnTheFocus() throws Exception {
        final JTextField field = new JTextField(10);
        final UilLabelledComponent labelled = new UilLabelledComponent("Name", field);
        final JFrame frame = new JFrame();
        Swing.onEdt(() -> {
            labelled.setDisplayedMnemonic('N');
            frame.getContentPane().setLayout(new FlowLayout());
            // A focusable button comes before the labelled field, so focus does not start on the
            // field.
            frame.getContentPane().add(new JButton("other"));
            frame.getContentPane().add(labelled);
            frame.pack();
            frame.setVisible(true);
        });
        try {
            Swing.flush();
            Swing.onEdt(() -> {
                JLabel label = Swing.all(labelled, JLabel.class).get(0);
                assertEquals("Name", label.getText());
                // The label's bottom edge is at or above the field's top.
                assertTrue(label.getY() + label.getHeight() <= field.getY());
                assertSame(field, label.getLabelFor());
                try {
                    // A FlowLayout is refused with UnsupportedOperationException, while the
                    // BorderLayout on the next line is accepted.
                    labelled.setLayout(new FlowLayout());
                    fail();
                } catch (UnsupportedOperationException expected) {
                }
                labelled.setLayout(new BorderLayout());
                // the mnemonic's binding moves the focus to the component
                Action a = label.getActionMap().get(label.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                        .get(KeyStroke.getKeyStroke("alt pressed N")));
                assertNotNull(a);
                a.actionPerformed(new java.awt.event.ActionEvent(label, 0, ""));
            });
            // Waits up to 2 s until something in the application holds focus, before the release
            // step.
            for (int i = 0; i < 100 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == null; i++) Thread.sleep(20);
            Swing.onEdt(() -> {
                JLabel label = Swing.all(labelled, JLabel.class).get(0);
                // The label's release action is what hands the focus to the field; the loop below
                // waits up to 2 s for that.
                label.getActionMap().get("release").actionPerformed(new java.awt.event.ActionEvent(label, 0, ""));
            });
            for (int i = 0; i < 100 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != field; i++) Thread.sleep(20);
            assertSame(field, KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
        } finally {
            Swing.onEdt(() -> frame.dispose());
        }
    }

    @Test
    public void statusContainerShowsRequiredAndErrorBorders() throws Exception {
        Swing.onEdt(() -> {
            JTextField a = new JTextField(), b = new JTextField();
            UilStatusLabelledComponent labelled = new UilStatusLabelledComponent("B", b);
            UilStatusContainer container = new UilStatusContainer();
            container.add(a);
            container.add(labelled);
            // Kept so the test can check that clearing both flags brings back this same border
            // object.
            javax.swing.border.Border normal = a.getBorder();
            // Required reaches the labelled child and gives the plain field a UilRequiredBorder;
            // an error set on top replaces it with a UilErrorBorder.
            container.setRequired(true);
            assertTrue(container.isRequired() && labelled.isRequired());
            assertTrue(a.getBorder() instanceof UilRequiredBorder);
            container.setError(true);
            assertTrue(container.hasError());
            assertTrue(a.getBorder() instanceof UilErrorBorder);
            container.setError(false);
            container.setRequired(false);
            assertSame(normal, a.getBorder());
            assertFalse(labelled.hasError());
            // a removed child is no longer changed
            container.remove(a);
            container.setError(true);
            assertSame(normal, a.getBorder());
        });
    }
}
