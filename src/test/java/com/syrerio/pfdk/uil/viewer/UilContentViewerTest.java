/*
 * Drives UilContentViewer against HTML files written to temp directories: history navigation,
 * opening a named viewport in its own frame, and falling back to an error page when a URL can't be
 * loaded. Each step runs on the event thread through Swing.onEdt and is followed by Swing.flush,
 * so work the viewer has queued runs before the next assertions. The main frame is disposed in a
 * finally block.
 */
package com.syrerio.pfdk.uil.viewer;

import static org.junit.Assert.*;

import com.syrerio.pfdk.uil.Swing;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import org.junit.Test;

public class UilContentViewerTest {

    /**
     * Writes a page whose title and body are both the given text, and returns its file URL as a
     * string, the form that getCurrentURL results are compared with.
     */
    static String page(File dir, String name, String title) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), ("<html><head><title>" + title + "</title></head><body>" + title + "</body></html>").getBytes("UTF-8"));
        return file.toURI().toURL().toExternalForm();
    }

    private static String text(UilContentViewer viewer) throws Exception {
        // Reads the plain document text of the first JEditorPane found inside the viewer.
        JEditorPane pane = Swing.all(viewer, JEditorPane.class).get(0);
        return pane.getDocument().getText(0, pane.getDocument().getLength());
    }

    @Test
    public void showsPagesGoesBackAndForthAndOpensViewports() throws Exception {
        File dir = Files.createTempDirectory("pages").toFile();
        final String one = page(dir, "one.html", "First"), two = page(dir, "two.html", "Second");
        final UilContentViewer[] holder = new UilContentViewer[1];
        final JFrame frame = new JFrame();
        Swing.onEdt(() -> {
            holder[0] = new UilContentViewer(one);
            frame.getContentPane().add(holder[0]);
            frame.setSize(300, 300);
            frame.setVisible(true);
        });
        final UilContentViewer viewer = holder[0];
        try {
            Swing.flush();
            Swing.onEdt(() -> {
                assertEquals("First", viewer.getDocumentTitle());
                assertEquals(one, viewer.getCurrentURL());
                assertFalse(viewer.hasPreviousPage());
                // Loading the second page puts the first one into the back history.
                viewer.setCurrentURL(two);
            });
            Swing.flush();
            Swing.onEdt(() -> {
                assertEquals("Second", viewer.getDocumentTitle());
                assertTrue(viewer.hasPreviousPage());
                viewer.previousPage();
            });
            Swing.flush();
            Swing.onEdt(() -> {
                assertEquals(one, viewer.getCurrentURL());
                assertTrue(viewer.hasNextPage());
                viewer.nextPage();
            });
            Swing.flush();
            Swing.onEdt(() -> {
                assertEquals("Second", viewer.getDocumentTitle());
                // a page for another viewport opens in a frame of its own
                viewer.getStormBase().renderContent(one, null, "Other");
            });
            Swing.flush();
            Swing.onEdt(() -> {
                JFrame other = null;
                for (Frame f : Frame.getFrames()) if (f.isShowing() && f.getTitle().startsWith("Other")) other = (JFrame) f;
                assertNotNull(other);
                assertEquals("Other - First", other.getTitle());
                // Closing the viewport by the id found under its name must hide that frame.
                viewer.getStormBase().closeViewport(viewer.getStormBase().findViewportByName("Other").getId());
                assertFalse(other.isShowing());
            });
        } finally {
            Swing.onEdt(() -> frame.dispose());
        }
    }

    @Test(timeout = 20000)
    public void aPageThatCannotLoadShowsTheErrorPage() throws Exception {
        final String missing = new File("/no/such/page.html").toURI().toURL().toExternalForm();
        final String other = new File("/no/such/other.html").toURI().toURL().toExternalForm();
        final String good = page(Files.createTempDirectory("pages").toFile(), "good.html", "Good");
        final int[] errors = new int[1];
        final UilContentViewer[] holder = new UilContentViewer[1];
        // The override counts each errorOccurred call; more than ten means showing the error page
        // itself keeps failing, and the AssertionError breaks the loop.
        Swing.onEdt(() -> holder[0] = new UilContentViewer(missing) {
            public void errorOccurred(String url) {
                if (++errors[0] > 10) throw new AssertionError("error page loops");
                super.errorOccurred(url);
            }
        });
        // Flushed twice, so work queued during the first flush also gets to run.
        Swing.flush();
        Swing.flush();
        Swing.onEdt(() -> {
            String shown = text(holder[0]);
            assertTrue(shown, shown.contains("error occurred while loading"));
            assertTrue(shown.contains(missing));
            // a second missing page shows its own error page once
            holder[0].setCurrentURL(other);
        });
        Swing.flush();
        Swing.flush();
        Swing.onEdt(() -> {
            // The count is exactly 2: one call per missing page, none for the error pages
            // themselves.
            assertEquals(2, errors[0]);
            assertTrue(text(holder[0]).contains(other));
            // A good page must still load after two failures.
            holder[0].setCurrentURL(good);
        });
        Swing.flush();
        Swing.onEdt(() -> assertEquals("Good", holder[0].getDocumentTitle()));
    }
}
