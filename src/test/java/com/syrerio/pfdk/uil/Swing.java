/*
 * Test helpers that run code on the Swing event thread and hand any failure back to the caller,
 * search component trees depth-first from a root, poll for a showing window, and drain the event
 * queue. flush is built on onEdt, and button is built on all.
 */
package com.syrerio.pfdk.uil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import javax.swing.SwingUtilities;

/** Test helpers: running on the event thread and finding components. */
public final class Swing {
    private Swing() {
    }

    /** Preferences of the locale, as IntlPreferencesImpl gives them for a JVM in that locale. */
    public static com.syrerio.intl.IntlPreferences prefs(java.util.Locale locale) {
        // The default locale is switched only for the getDefault call and restored in finally, so
        // later code sees the JVM's locale again even if getDefault throws.
        java.util.Locale old = java.util.Locale.getDefault();
        try {
            java.util.Locale.setDefault(locale);
            return com.syrerio.intl.IntlPreferencesImpl.getDefault();
        } finally {
            java.util.Locale.setDefault(old);
        }
    }

    public interface Task {
        void run() throws Exception;
    }

    public static void onEdt(final Task task) throws Exception {
        // One-slot arrays let the inner Runnable store what the task threw, since it can only
        // capture final locals.
        final Exception[] failure = new Exception[1];
        final Error[] error = new Error[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    task.run();
                } catch (Exception e) {
                    failure[0] = e;
                } catch (Error e) {
                    error[0] = e;
                }
            }
        });
        // Rethrown on the calling thread once invokeAndWait returns, so a failed assertion inside
        // the task, which is an Error, fails the caller instead of being lost on the event thread.
        // A checked exception is reported before an error.
        if (failure[0] != null) throw failure[0];
        if (error[0] != null) throw error[0];
    }

    public static <T extends Component> List<T> all(Component root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        collect(root, type, found);
        return found;
    }

    private static <T extends Component> void collect(Component c, Class<T> type, List<T> found) {
        // The root itself counts, and each parent comes before its children in the list.
        if (type.isInstance(c)) found.add(type.cast(c));
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) collect(child, type, found);
        }
    }

    /** The button under root that shows the label. */
    public static javax.swing.JButton button(Component root, String label) {
        // The first match in tree order wins; no match raises AssertionError.
        for (javax.swing.JButton b : all(root, javax.swing.JButton.class)) if (label.equals(b.getText())) return b;
        throw new AssertionError("no button " + label);
    }

    /** Waits until a window of the type is showing, and returns it. */
    public static <T extends Window> T waitForWindow(Class<T> type) throws InterruptedException {
        // Polls 200 times, 25 ms apart, so it gives up after about five seconds.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) return type.cast(w);
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Lets the event queue run what is queued. */
    public static void flush() throws Exception {
        // An empty task: invokeAndWait returns only after everything queued before it has run.
        onEdt(new Task() {
            public void run() {
            }
        });
    }
}
