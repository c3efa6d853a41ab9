/*
 * Stand-in for the browser engine SDK (packages ice.storm and ice.pilots.html4), which no registry
 * serves. An HTML renderer is not rebuilt here: pages are shown in Swing's own JEditorPane, with
 * only the members that the UI library calls.
 */
package ice.storm;

import java.awt.Container;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The engine: it keeps the named viewports, asks its callback for the container of each new one,
 * loads pages into them and reports the loading to the listeners of each viewport.
 */
public class StormBase {
    static final String LOCATION = "location";
    static final String LOADING = "contentLoading";
    static final String TITLE = "title";
    static final String IMAGES = "outstandingImages";

    private StormCallback callback_;
    private final Hashtable viewports_ = new Hashtable();
    private final Hashtable listeners_ = new Hashtable();
    private int lastId_;

    public StormBase() {
    }

    public void setCallback(StormCallback callback) {
        callback_ = callback;
        callback.init(this);
    }

    /** Pages are always shown with Swing, whatever toolkit is named. */
    public void setComponentToolkitName(String name) {
    }

    /**
     * Loads the URL, or the loader's content when one is given, into the named viewport, which is
     * created first when there is none of that name.
     */
    public void renderContent(String url, ContentLoader loader, String viewportName) {
        Viewport viewport = findViewportByName(viewportName);
        if (viewport == null) {
            viewport = new Viewport(this, viewportName, "viewport" + (++lastId_));
            viewports_.put(viewport.getId(), viewport);
            Container container = callback_.createTopLevelContainer(viewport);
            if (container != null) {
                viewport.show(container);
            }
        }
        viewport.load(url, loader, true);
    }

    public Viewport findViewportByName(String name) {
        for (Enumeration e = viewports_.elements(); e.hasMoreElements();) {
            Viewport viewport = (Viewport) e.nextElement();
            if (viewport.getName().equals(name)) {
                return viewport;
            }
        }
        return null;
    }

    synchronized Vector listeners(String viewportId) {
        Vector listeners = (Vector) listeners_.get(viewportId);
        if (listeners == null) {
            listeners = new Vector();
            listeners_.put(viewportId, listeners);
        }
        return listeners;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener, String viewportId) {
        listeners(viewportId).addElement(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener, String viewportId) {
        listeners(viewportId).removeElement(listener);
    }

    private Viewport viewport(String id) {
        return (id == null) ? null : (Viewport) viewports_.get(id);
    }

    public boolean canGoBack(String viewportId) {
        return viewport(viewportId) != null && viewport(viewportId).canGo(-1);
    }

    public boolean canGoForward(String viewportId) {
        return viewport(viewportId) != null && viewport(viewportId).canGo(1);
    }

    public void goBack(String viewportId) {
        if (canGoBack(viewportId)) {
            viewport(viewportId).go(-1);
        }
    }

    public void goForward(String viewportId) {
        if (canGoForward(viewportId)) {
            viewport(viewportId).go(1);
        }
    }

    /** Closes the viewport; the callback disposes of its container. */
    public void closeViewport(String viewportId) {
        Viewport viewport = (Viewport) viewports_.remove(viewportId);
        if (viewport != null) {
            callback_.disposeTopLevelContainer(viewport);
        }
    }
}
