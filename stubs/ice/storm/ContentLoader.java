/*
 * Stand-in for the browser engine SDK (packages ice.storm and ice.pilots.html4), which no registry
 * serves. An HTML renderer is not rebuilt here: pages are shown in Swing's own JEditorPane, with
 * only the members that the UI library calls.
 */
package ice.storm;

import java.io.InputStream;

/** Content given as a stream, shown in place of what a URL holds. */
public class ContentLoader {
    final InputStream in_;
    final String mimeType_;

    public ContentLoader(Object source, InputStream in, String mimeType) {
        in_ = in;
        mimeType_ = mimeType;
    }
}
