/*
 * Replaces the tree's own mouse listener with a handler that sorts each press by button and click
 * count and passes it to overridable hook methods. The tree installs whatever createMouseListener
 * returns. On each press the handler reads the inherited tree field through getTree, finds the
 * nearest row, and works out whether the press lies on that row. Only the left single-click hook
 * acts by default: it selects the row and toggles a non-leaf. The double-click and right-click
 * hooks are empty so that subclasses can fill them in.
 */
package com.syrerio.pfdk.uil.plaf;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class UilTivoliTreeUI extends UilTivoliTreeBaseUI {

  private static final String COPYRIGHT = "\n\n"
	+ "Licensed Materials - Property of Acme Software\n" + "5698-TKS\n"
	+ "(C) Copyright Acme Software 2000,2001. All rights reserved.\n\n"
	+ "US Government Users Restricted Rights - "
	+ "Use, duplication, or\ndisclosure restricted by GSA ADP Schedule "
	+ "Contract with Acme Software.\n\n";

  private static final String CLASSNAME = "UilTivoliTreeUI";

  private static final String LMSC = "handleLeftMouseSingleClick( TreePath path, MouseEvent me )";

  private static final String LMDC = "handleLeftMouseDoubleClick( TreePath path, MouseEvent me )";

  private static final String RMSC = "handleRightMouseSingleClick( TreePath path, MouseEvent me )";

  /**
   * A static nested class has no enclosing instance, so it keeps its own reference to the UI to
   * reach the tree and the hooks.
   */
  private static class EUilTreeMouseHandler extends MouseAdapter {
    private final UilTivoliTreeUI ui;

    private static final String COPYRIGHT = "\n\n"
	+ "Licensed Materials - Property of Acme Software\n" + "5698-TKS\n"
	+ "(C) Copyright Acme Software 2000,2001. All rights reserved.\n\n"
	+ "US Government Users Restricted Rights - "
	+ "Use, duplication, or\ndisclosure restricted by GSA ADP Schedule "
	+ "Contract with Acme Software.\n\n";

    private static final String CLASSNAME = "EUilTreeMouseHandler";

    private static final String MPRESS = "mousePressed( MouseEvent )";

    EUilTreeMouseHandler(UilTivoliTreeUI ui) {
      super();
      this.ui = ui;
    }

    public void mousePressed(MouseEvent event) {
      JTree tree = ui.getTree();
      // A null tree before install, or a disabled tree, swallows the press.
      if (tree == null || (!tree.isEnabled()))
      {
        return;
      }
      /* Get in sync with the tree... */
      tree.requestFocus();

      boolean inBounds = false;
      // Returns the nearest row even for a press below the last row or to the side of a node, so
      // path can be non-null when no node was hit.
      TreePath path = tree.getClosestPathForLocation(event.getX(), event.getY());

      if (path != null)
      {
        Rectangle bounds = tree.getPathBounds(path);
        // Tests only the right and bottom edges. With bounds x=20, y=40, w=50, h=18, a press at
        // (5,50) in the indent counts as in bounds, while one at (80,50) or one at y=70 below the
        // last row does not.
        inBounds = ((event.getY() <= (bounds.y + bounds.height)) && (event
            .getX() <= (bounds.x + bounds.width)));
      }

      // Right presses skip the expand-control test and ignore click count, and path may be null.
      if (SwingUtilities.isRightMouseButton(event))
      {
        ui.handleRightMouseSingleClick(path, event, inBounds);
      }
      else if (SwingUtilities.isLeftMouseButton(event))
      {
        // Tests the expand handle before click count, so pressing the handle toggles the node
        // without changing the selection.
        if (ui.isLocationInExpandControl(path, event.getX(), event.getY()))
        {
          ui.handleExpandControlClick(path, event.getX(), event.getY());
        }
        else
        {
          // The first press of a double click arrives with a count of 1 and runs the single-click
          // hook. The second press runs the double-click hook. A count of 3 or more does nothing.
          if (event.getClickCount() == 1)
          {
            ui.handleLeftMouseSingleClick(path, event, inBounds);
          }
          else if (event.getClickCount() == 2)
          {
            ui.handleLeftMouseDoubleClick(path, event, inBounds);
          }
        }
      }
    }
  }

  protected MouseListener createMouseListener() {
    return new EUilTreeMouseHandler(this);
  }

  public static ComponentUI createUI( JComponent c ) {
    return new UilTivoliTreeUI();
  }

  /**
   * Exposes the inherited tree field to the handler. It is null until the UI is installed.
   */
  public JTree getTree() {
    return tree;
  }

  protected void handleExpandControlClick( TreePath path, int x, int y ) {
    super.handleExpandControlClick( path, x, y );
  }

  protected void handleLeftMouseDoubleClick( TreePath path, MouseEvent me,
      boolean inBounds ) {}

  /**
   * When inBounds is true, path is always non-null, because the handler sets inBounds only after
   * finding a path. Nodes must implement TreeNode, or the cast throws.
   */
  protected void handleLeftMouseSingleClick( TreePath path, MouseEvent me,
      boolean inBounds ) {
    if ( inBounds ) {
      tree.setSelectionPath( path );
      if ( !( ( TreeNode ) path.getLastPathComponent() ).isLeaf() ) {
        toggleExpandState( path );
      }
    }
  }

  protected void handleRightMouseSingleClick( TreePath path, MouseEvent me,
      boolean inBounds ) {}

  protected boolean isLocationInExpandControl( TreePath path, int mouseX,
      int mouseY ) {
    return super.isLocationInExpandControl( path, mouseX, mouseY );
  }

  /**
   * Gives the fixed class name in place of the default identity string.
   */
  public String toString() {
    return CLASSNAME;
  }
}
