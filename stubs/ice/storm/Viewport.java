/*
 * Stand-in for the browser engine SDK (packages ice.storm and ice.pilots.html4), which no registry
 * serves. An HTML renderer is not rebuilt here: pages are shown in Swing's own JEditorPane, with
 * only the members that the UI library calls.
 */
package ice.storm;

import ice.pilots.html4.ThePilot;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/** A named place where pages are shown, with its own history. */
public class Viewport {
    private final StormBase base_;
    private final String name_;
    private final String id_;
    private final Hashtable properties_ = new Hashtable();
    private final JEditorPane editor_ = new JEditorPane();
    private final ThePilot pilot_ = new ThePilot(editor_);
    private final Vector history_ = new Vector();
    private int historyIndex_ = -1;

    Viewport(StormBase base, String name, String id) {
        base_ = base;
        name_ = name;
        id_ = id;
        editor_.setEditable(false);
        editor_.setEditorKit(new HTMLEditorKit());
        editor_.addHyperlinkListener(new HyperlinkListener() {
            public void hyperlinkUpdate(HyperlinkEvent e) {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
                    load(e.getURL().toExternalForm(), null, true);
                }
            }
        });
    }

    public String getName() {
        return name_;
    }

    public String getId() {
        return id_;
    }

    public Object getPilot() {
        return pilot_;
    }

    /** A window property such as _win_width, or null when it is not set. */
    public Object getProperty(String name) {
        return properties_.get(name);
    }

    void show(Container container) {
        container.setLayout(new BorderLayout());
        container.add(new JScrollPane(editor_), BorderLayout.CENTER);
        container.validate();
    }

    /**
     * Shows the page at the URL, or the loader's content when one is given, and reports the
     * loading as property changes from this viewport.
     */
    void load(String url, ContentLoader loader, boolean record) {
        fire(StormBase.LOADING, "connect");
        try {
            byte[] content = read(url, loader);
            HTMLEditorKit kit = (HTMLEditorKit) editor_.getEditorKit();
            HTMLDocument doc = (HTMLDocument) kit.createDefaultDocument();
            if (loader == null) {
                doc.setBase(new URL(url));
            }
            doc.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
            kit.read(new java.io.InputStreamReader(new java.io.ByteArrayInputStream(content), "UTF-8"), doc, 0);
            editor_.setDocument(doc);
            editor_.setCaretPosition(0);
            if (record) {
                history_.setSize(historyIndex_ + 1);
                history_.addElement(new Object[] {url, (loader == null) ? null : content});
                historyIndex_ = history_.size() - 1;
            }
            fire(StormBase.LOCATION, url);
            fire(StormBase.TITLE, pilot_.getDocument().getTitle());
            fire(StormBase.LOADING, "end");
            fire(StormBase.IMAGES, "0");
        } catch (Exception e) {
            fire(StormBase.LOADING, "error");
        }
    }

    private static byte[] read(String url, ContentLoader loader) throws IOException {
        InputStream in = (loader != null) ? loader.in_ : new URL(url).openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    boolean canGo(int step) {
        int index = historyIndex_ + step;
        return index >= 0 && index < history_.size();
    }

    void go(int step) {
        if (canGo(step)) {
            historyIndex_ += step;
            Object[] entry = (Object[]) history_.elementAt(historyIndex_);
            byte[] content = (byte[]) entry[1];
            load((String) entry[0], (content == null) ? null
                : new ContentLoader(null, new java.io.ByteArrayInputStream(content), "text/html"), false);
        }
    }

    private void fire(String property, String value) {
        PropertyChangeEvent event = new PropertyChangeEvent(this, property, null, value);
        Object[] listeners = base_.listeners(id_).toArray();
        for (int i = 0; i < listeners.length; i++) {
            ((PropertyChangeListener) listeners[i]).propertyChange(event);
        }
    }
}
