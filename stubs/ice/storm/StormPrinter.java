/*
 * Stand-in for the browser engine SDK (packages ice.storm and ice.pilots.html4), which no registry
 * serves. An HTML renderer is not rebuilt here: pages are shown in Swing's own JEditorPane, with
 * only the members that the UI library calls.
 */
package ice.storm;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JEditorPane;
import javax.swing.text.Document;

/** Pages a rendered page: each page is a band of the given height of the page laid out at the given width. */
public class StormPrinter {
    private final JEditorPane view_;
    private int width_;
    private int height_;
    private int page_ = -1;

    public StormPrinter(Document document) {
        view_ = new JEditorPane();
        view_.setContentType("text/html");
        view_.setDocument(document);
    }

    public void setPageSize(int width, int height) {
        width_ = width;
        height_ = height;
        view_.setSize(width, Integer.MAX_VALUE / 2);
        view_.setSize(width, view_.getPreferredSize().height);
        page_ = -1;
    }

    /** Moves to the next page; false when the page has no more. */
    public boolean layoutNextPage() {
        if ((page_ + 1) * height_ >= Math.max(1, view_.getHeight())) {
            return false;
        }
        page_++;
        return true;
    }

    public void printPage(Graphics g) {
        Graphics page = g.create();
        page.clipRect(0, 0, width_, height_);
        page.translate(0, -page_ * height_);
        view_.paint(page);
        page.dispose();
    }
}
