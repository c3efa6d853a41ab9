package com.syrerio.pfdk.uil.propsheet;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

// Revalidates and repaints the tree scroll pane when the component is resized.
final class UilTreeResizeAdapter extends ComponentAdapter {

  private final UilTreePropertiesPanel panel_;

  UilTreeResizeAdapter(UilTreePropertiesPanel panel) {
    this.panel_ = panel;
  }

  /**
   * Invalidate then validate forces a fresh layout at the new size before repainting.
   * treeScrollPane_ must exist before resize events arrive.
   */
  public void componentResized(ComponentEvent componentevent) {
    panel_.treeScrollPane_.invalidate();
    panel_.treeScrollPane_.validate();
    panel_.treeScrollPane_.repaint();
  }
}
