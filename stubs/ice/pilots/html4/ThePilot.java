/*
 * Stand-in for the browser engine SDK (packages ice.storm and ice.pilots.html4), which no registry
 * serves. An HTML renderer is not rebuilt here: pages are shown in Swing's own JEditorPane, with
 * only the members that the UI library calls.
 */
package ice.pilots.html4;

import ice.storm.StormPrinter;

import javax.swing.JEditorPane;

/** The HTML renderer of a viewport. */
public class ThePilot {
    private final JEditorPane editor_;

    public ThePilot(JEditorPane editor) {
        editor_ = editor;
    }

    public DDocument getDocument() {
        return new DDocument(editor_.getDocument());
    }

    public StormPrinter createPrinter() {
        return new StormPrinter(editor_.getDocument());
    }
}
