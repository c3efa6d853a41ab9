/*
 * Tests the help view against a small JavaHelp help set written to a temporary directory: two
 * topics with one linking to two, a map, a table of contents and an index, plus optional extra
 * views. The tests cover button states before and after a help set is given, topic display by ID,
 * navigator switching, back and forward history, and the width property event. They also cover
 * printing through the HTML engine's printer, a link followed after a page reload, and the Message
 * Index button following whether the help set has that view. Steps run on the event thread, and
 * Swing.flush lets queued work finish before results are read.
 */
package com.syrerio.pfdk.uil.help;

import static org.junit.Assert.*;

import com.syrerio.pfdk.uil.Swing;
import com.syrerio.pfdk.uil.viewer.UilContentViewer;
import ice.pilots.html4.ThePilot;
import ice.storm.StormPrinter;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.help.BadIDException;
import javax.help.HelpSet;
import javax.help.JHelpNavigator;
import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import org.junit.After;
import org.junit.Test;

public class UilHelpViewTest {

    /** Writes a help set with TOC, Index and Search views, a map and two topics. */
    static URL helpSet() throws Exception {
        // No extra views, so this set has no MessageIndex.
        return helpSet("");
    }

    /** The same help set, with further views such as a MessageIndex. */
    static URL helpSet(String views) throws Exception {
        // Each call makes a fresh temporary directory, so help sets built by different tests share
        // no files.
        File dir = Files.createTempDirectory("helpset").toFile();
        // The home ID is one. The views string goes after the three standard views, just before
        // the closing tag.
        write(dir, "test.hs", "<?xml version='1.0' encoding='UTF-8' ?>\n<helpset version=\"2.0\">\n"
            + "<title>Test Help</title>\n<maps><homeID>one</homeID><mapref location=\"map.jhm\"/></maps>\n"
            + "<view><name>TOC</name><label>Contents</label><type>javax.help.TOCView</type><data>toc.xml</data></view>\n"
            + "<view><name>Index</name><label>Index</label><type>javax.help.IndexView</type><data>index.xml</data></view>\n"
            + "<view><name>Search</name><label>Search</label><type>javax.help.SearchView</type>"
            + "<data engine=\"com.sun.java.help.search.DefaultSearchEngine\">JavaHelpSearch</data></view>\n" + views + "</helpset>\n");
        write(dir, "map.jhm", "<?xml version='1.0' ?>\n<map version=\"2.0\"><mapID target=\"one\" url=\"one.html\"/>"
            + "<mapID target=\"two\" url=\"two.html\"/></map>\n");
        write(dir, "toc.xml", "<?xml version='1.0' ?>\n<toc version=\"2.0\"><tocitem text=\"One\" target=\"one\"/>"
            + "<tocitem text=\"Two\" target=\"two\"/></toc>\n");
        write(dir, "index.xml", "<?xml version='1.0' ?>\n<index version=\"2.0\"><indexitem text=\"One\" target=\"one\"/></index>\n");
        // Topic one links to two.html by a relative URL, which
        // aLinkFollowedAfterAReloadReachesTheHelpModel follows.
        write(dir, "one.html", "<html><head><title>Topic One</title></head><body><p>First topic</p>"
            + "<a href=\"two.html\">two</a></body></html>");
        write(dir, "two.html", "<html><head><title>Topic Two</title></head><body><p>Second topic</p></body></html>");
        // HelpSet resolves map.jhm and the other file names against this URL.
        return new File(dir, "test.hs").toURI().toURL();
    }

    static void write(File dir, String name, String text) throws Exception {
        Files.write(new File(dir, name).toPath(), text.getBytes("UTF-8"));
    }

    private JFrame frame;

    @After
    public void close() throws Exception {
        // frame is null in tests that open no window; JUnit makes a new instance for each test, so
        // it never carries over.
        if (frame != null) Swing.onEdt(() -> frame.dispose());
    }

    private static AbstractButton button(UilHelpView view, String tip) {
        // Buttons are found by tooltip text; the first match in tree order is returned.
        for (AbstractButton b : Swing.all(view, AbstractButton.class)) if (tip.equals(b.getToolTipText())) return b;
        throw new AssertionError(tip);
    }

    private static String title(UilHelpView view) {
        // The document title of the first content viewer in the view, that is, of the topic shown.
        return Swing.all(view, UilHelpContentViewer.class).get(0).getDocumentTitle();
    }

    @Test
    public void buttonsWaitForAHelpSet() throws Exception {
        Swing.onEdt(() -> {
            UilHelpView view = new UilHelpView();
            // With no help set, the navigation and print buttons are all disabled.
            assertFalse(button(view, "Previous Topic").isEnabled());
            assertFalse(button(view, "Next Topic").isEnabled());
            assertFalse(button(view, "Print Topic").isEnabled());
        });
    }

    @Test
    public void showsTopicsNavigatorsHistoryWidthAndPrint() throws Exception {
        final HelpSet hs = new HelpSet(null, helpSet());
        final UilHelpView[] holder = new UilHelpView[1];
        final List<PropertyChangeEvent> widths = new ArrayList<PropertyChangeEvent>();
        Swing.onEdt(() -> {
            holder[0] = new UilHelpView(hs);
            frame = new JFrame();
            frame.getContentPane().add(holder[0]);
            frame.setSize(500, 600);
            frame.setVisible(true);
        });
        final UilHelpView view = holder[0];
        // flush lets the load of topic one finish before its title is read.
        Swing.onEdt(() -> view.setCurrentID("one"));
        Swing.flush();
        Swing.onEdt(() -> {
            assertEquals("Topic One", title(view));
            assertEquals("one", view.getCurrentID().id);
            try {
                // An ID absent from the map throws BadIDException.
                view.setCurrentID("nosuchid");
                fail();
            } catch (BadIDException expected) {
            }
            for (String nav : new String[] {"TOC", "Index", "Search"}) {
                // Each of the three views in the help set in turn becomes the single navigator
                // shown.
                view.displayNavigator(nav);
                assertTrue(view.isNavigatorDisplayed());
                assertEquals(nav, Swing.all(view, JHelpNavigator.class).get(0).getNavigatorName());
            }
            // Asking for a view this set lacks leaves no navigator displayed.
            view.displayNavigator("MessageIndex");
            assertFalse(view.isNavigatorDisplayed());
            // The Table of Contents button toggles: the first press shows the navigator and the
            // second hides it.
            button(view, "Table of Contents").doClick();
            assertTrue(view.isNavigatorDisplayed());
            button(view, "Table of Contents").doClick();
            assertFalse(view.isNavigatorDisplayed());
            view.setCurrentID("two");
        });
        Swing.flush();
        Swing.onEdt(() -> {
            assertEquals("Topic Two", title(view));
            // History: Previous returns to topic one, then Next goes to topic two, after which
            // Next is disabled because two is the latest topic.
            button(view, "Previous Topic").doClick();
        });
        Swing.flush();
        Swing.onEdt(() -> {
            assertEquals("Topic One", title(view));
            assertTrue(button(view, "Next Topic").isEnabled());
            button(view, "Next Topic").doClick();
        });
        Swing.flush();
        Swing.onEdt(() -> {
            assertEquals("Topic Two", title(view));
            assertFalse(button(view, "Next Topic").isEnabled());
            view.addViewPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e) {
                    widths.add(e);
                }
            });
            // One press must fire exactly one PROP_VIEWWIDTH change to listeners added through
            // addViewPropertyChangeListener.
            button(view, "Expand Width").doClick();
            assertEquals(1, widths.size());
            assertEquals(UilHelpView.PROP_VIEWWIDTH, widths.get(0).getPropertyName());
            // Print goes to the JDK's print dialog; with no print service on this machine the JDK
            // says so in a message, which is closed here, and nothing is printed.
            Thread closer = new Thread(() -> {
                try {
                    JDialog message = Swing.waitForWindow(JDialog.class);
                    SwingUtilities.invokeLater(() -> message.dispose());
                } catch (Throwable ignored) {
                }
            });
            // Started before the print press because the JDK dialog may block this thread until it
            // is closed.
            closer.start();
            button(view, "Print Topic").doClick();
            // the topic is paged through the engine's printer as the print job pages it
            UilHelpContentViewer viewer = Swing.all(view, UilHelpContentViewer.class).get(0);
            // The viewer's printer is created by the engine's pilot for the viewer's own viewport.
            ThePilot pilot = (ThePilot) viewer.getStormBase().findViewportByName(viewer.getViewPortName()).getPilot();
            StormPrinter printer = pilot.createPrinter();
            PageFormat format = new PageFormat();
            printer.setPageSize((int) format.getImageableWidth() * 2, (int) format.getImageableHeight() * 2);
            try {
                java.lang.reflect.Field field = UilContentViewer.class.getDeclaredField("stormPrinter_");
                field.setAccessible(true);
                // The printer goes into the viewer's private stormPrinter_ field, so viewer.print
                // pages through it.
                field.set(viewer, printer);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // A page image as large as the whole PageFormat, filled white so that any drawn pixel
            // stands out.
            BufferedImage page = new BufferedImage((int) format.getWidth(), (int) format.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics g = page.getGraphics();
            g.setColor(Color.white);
            g.fillRect(0, 0, page.getWidth(), page.getHeight());
            // The topic fits on one page: index 0 exists and index 1 does not.
            assertEquals(Printable.PAGE_EXISTS, viewer.print(g, format, 0));
            assertEquals(Printable.NO_SUCH_PAGE, viewer.print(page.getGraphics(), format, 1));
            boolean ink = false;
            // Checks every second pixel in both directions and stops at the first one that is not
            // white.
            for (int y = 0; y < page.getHeight() && !ink; y += 2)
                for (int x = 0; x < page.getWidth() && !ink; x += 2) ink = (page.getRGB(x, y) & 0xffffff) != 0xffffff;
            assertTrue(ink);
        });
    }

    @Test
    public void aLinkFollowedAfterAReloadReachesTheHelpModel() throws Exception {
        final HelpSet hs = new HelpSet(null, helpSet());
        final UilHelpView[] holder = new UilHelpView[1];
        Swing.onEdt(() -> {
            holder[0] = new UilHelpView(hs);
            holder[0].setCurrentID("one");
        });
        Swing.flush();
        final UilHelpContentViewer viewer = Swing.all(holder[0], UilHelpContentViewer.class).get(0);
        // Reloads the page by setting the same URL again.
        Swing.onEdt(() -> viewer.setCurrentURL(viewer.getCurrentURL()));
        Swing.flush();
        Swing.onEdt(() -> {
            JEditorPane page = Swing.all(viewer, JEditorPane.class).get(0);
            try {
                // Fires an activated link to two.html, resolved against the reloaded page's URL,
                // as a click would.
                page.fireHyperlinkUpdate(new HyperlinkEvent(page, HyperlinkEvent.EventType.ACTIVATED,
                        new URL(new URL(viewer.getCurrentURL()), "two.html")));
            } catch (java.net.MalformedURLException e) {
                throw new AssertionError(e);
            }
        });
        Swing.flush();
        Swing.onEdt(() -> {
            assertEquals("Topic Two", viewer.getDocumentTitle());
            // The view's string form is expected to name the page now shown.
            assertTrue(holder[0].toString().contains("two.html"));
        });
    }

    @Test
    public void theMessageIndexFollowsTheHelpSetShown() throws Exception {
        final HelpSet without = new HelpSet(null, helpSet());
        final HelpSet with = new HelpSet(null, helpSet("<view><name>MessageIndex</name><label>Messages</label>"
            + "<type>javax.help.IndexView</type><data>index.xml</data></view>\n"));
        Swing.onEdt(() -> {
            UilHelpView view = new UilHelpView(without);
            // The Message Index button is enabled only for a help set with a MessageIndex view,
            // and follows setHelpSet in both directions.
            assertFalse(button(view, "Message Index").isEnabled());
            view.setHelpSet(with);
            assertTrue(button(view, "Message Index").isEnabled());
            view.displayNavigator("MessageIndex");
            assertEquals("MessageIndex", Swing.all(view, JHelpNavigator.class).get(0).getNavigatorName());
            view.setHelpSet(without);
            assertFalse(button(view, "Message Index").isEnabled());
            // After switching back to the set without it, asking for MessageIndex shows no
            // navigator.
            view.displayNavigator("MessageIndex");
            assertFalse(view.isNavigatorDisplayed());
        });
    }
}
