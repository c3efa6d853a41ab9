/*
 * Stand-in for the browser engine SDK (packages ice.storm and ice.pilots.html4), which no registry
 * serves. An HTML renderer is not rebuilt here: pages are shown in Swing's own JEditorPane, with
 * only the members that the UI library calls.
 */
package ice.pilots.html4;

import javax.swing.text.Document;

/** The document of a rendered page. */
public class DDocument {
    private final Document document_;

    DDocument(Document document) {
        document_ = document;
    }

    /** The page's title, or null when it has none. */
    public String getTitle() {
        Object title = document_.getProperty(Document.TitleProperty);
        return (title == null) ? null : title.toString();
    }
}
