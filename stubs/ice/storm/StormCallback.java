/*
 * Stand-in for the browser engine SDK (packages ice.storm and ice.pilots.html4), which no registry
 * serves. An HTML renderer is not rebuilt here: pages are shown in Swing's own JEditorPane, with
 * only the members that the UI library calls.
 */
package ice.storm;

import java.awt.Container;

/** What the engine asks of the program that shows its viewports. */
public interface StormCallback {
    void init(StormBase base);

    /** The container in which the viewport's page is shown. */
    Container createTopLevelContainer(Viewport viewport);

    void disposeTopLevelContainer(Viewport viewport);

    void message(Viewport viewport, String message);

    boolean confirm(Viewport viewport, String message);

    String prompt(Viewport viewport, String message, String defaultAnswer);
}
