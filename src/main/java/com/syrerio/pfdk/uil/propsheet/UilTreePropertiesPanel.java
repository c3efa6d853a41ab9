/*
 * Keeps each property sheet as the user object of a tree node, also indexed by key in nodes_. A
 * tree click goes through select, which asks listeners first, swaps the shown sheet through show,
 * then sets the tree selection back to whatever sheet is shown, with selecting_ stopping the tree
 * listener from running select again. show moves the single heading_ component from the old sheet
 * to the new one and puts the new sheet's content pane on the right. Each added sheet carries
 * sheetListener_, which makes the tree redraw that sheet's entry when the sheet's properties
 * change.
 */
package com.syrerio.pfdk.uil.propsheet;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A properties panel that lists its property sheets in a tree on the left, top-level sheets at
 * the root and child sheets under their parent, and shows the selected sheet on the right below
 * a heading with the sheet's heading, icon and tip.
 */
public class UilTreePropertiesPanel extends UilPropertiesPanel {

  /** Holds the tree; UilTreeResizeAdapter lays it out again when the panel is resized. */
  JScrollPane treeScrollPane_;

  /**
   * Hidden root; top-level sheets are its children.
   */
  private final DefaultMutableTreeNode root_ = new DefaultMutableTreeNode();
  private final DefaultTreeModel treeModel_ = new DefaultTreeModel(root_);
  private final JTree tree_ = new JTree(treeModel_);
  /** The tree node of each sheet, by the key it was added with. */
  private final Hashtable nodes_ = new Hashtable();
  private final HeadingUI heading_ = new HeadingUI();
  private final JPanel sheetPanel_ = new JPanel(new BorderLayout());
  /**
   * The sheet on the right, or null; only show changes it.
   */
  private UilPropertySheet selected_;
  /**
   * True while select sets the tree selection itself.
   */
  private boolean selecting_;

  /** Repaints a sheet's tree entry when its heading or icon changes. */
  private final PropertyChangeListener sheetListener_ = new PropertyChangeListener() {
    public void propertyChange(PropertyChangeEvent e) {
      // Found by identity among the indexed nodes; a source not in the panel is ignored.
      DefaultMutableTreeNode node = findNode(e.getSource());
      if (node != null) {
        treeModel_.nodeChanged(node);
      }
    }
  };

  public UilTreePropertiesPanel() {
    super();
    setLayout(new BorderLayout());
    tree_.setRootVisible(false);
    tree_.setShowsRootHandles(true);
    tree_.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    // The root's user object is null, so it keeps the default text; a sheet without an icon keeps
    // the default leaf or folder icon.
    tree_.setCellRenderer(new DefaultTreeCellRenderer() {
      public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
          boolean expanded, boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        Object sheet = ((DefaultMutableTreeNode) value).getUserObject();
        if (sheet instanceof UilPropertySheet) {
          setText(((UilPropertySheet) sheet).getHeading());
          if (((UilPropertySheet) sheet).getIcon() != null) {
            setIcon(((UilPropertySheet) sheet).getIcon());
          }
        }
        return this;
      }
    });
    tree_.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e) {
        // A cleared selection has no path and is ignored.
        if (!selecting_ && tree_.getSelectionPath() != null) {
          select((DefaultMutableTreeNode) tree_.getSelectionPath().getLastPathComponent());
        }
      }
    });
    treeScrollPane_ = new JScrollPane(tree_);
    JPanel right = new JPanel(new BorderLayout());
    right.add(heading_, BorderLayout.NORTH);
    right.add(sheetPanel_, BorderLayout.CENTER);
    add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treeScrollPane_, right), BorderLayout.CENTER);
    addComponentListener(new UilTreeResizeAdapter(this));
  }

  /** A null parent adds a top-level sheet; a null key makes the sheet its own key. */
  public void addPropertySheet(UilPropertySheet parent, UilPropertySheet child, Object key) {
    // A parent not found in the panel is treated as null, so the child becomes top-level.
    DefaultMutableTreeNode parentNode = (parent == null) ? null : findNode(parent);
    if (parentNode == null) {
      parentNode = root_;
    }
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(child);
    // A key already in use maps to the new node from then on.
    nodes_.put((key == null) ? child : key, node);
    // Appends the node after its siblings and notifies the tree.
    treeModel_.insertNodeInto(node, parentNode, parentNode.getChildCount());
    // Expands the parent so the new child is visible.
    tree_.expandPath(new TreePath(parentNode.getPath()));
    child.addPropertyChangeListener(sheetListener_);
  }

  public UilPropertySheet getPropertySheet(Object key) {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes_.get(key);
    return (node == null) ? null : (UilPropertySheet) node.getUserObject();
  }

  /** Removes the sheet and its children from the tree. */
  public void removePropertySheet(Object key) {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes_.get(key);
    if (node == null) {
      return;
    }
    // Iterates over a copy of the keys because entries are removed from nodes_ inside the loop;
    // isNodeDescendant is also true for the node itself, so the removed sheet is handled along
    // with its children.
    for (Enumeration keys = new Vector(nodes_.keySet()).elements(); keys.hasMoreElements();) {
      Object k = keys.nextElement();
      DefaultMutableTreeNode n = (DefaultMutableTreeNode) nodes_.get(k);
      if (node.isNodeDescendant(n)) {
        nodes_.remove(k);
        ((UilPropertySheet) n.getUserObject()).removePropertyChangeListener(sheetListener_);
        // Removing the shown sheet clears the right side and reports a change to null without
        // asking listeners first.
        if (n.getUserObject() == selected_) {
          show(null);
          fireSelectionChanged(n.getUserObject(), null);
        }
      }
    }
    // Takes the whole subtree out of the model.
    treeModel_.removeNodeFromParent(node);
  }

  /**
   * An unknown key does nothing; a known one still goes through the listeners' veto.
   */
  public void setPropertySheetSelection(Object key) {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes_.get(key);
    if (node != null) {
      select(node);
    }
  }

  /**
   * Linear search; returns the first node holding exactly this object.
   */
  private DefaultMutableTreeNode findNode(Object sheet) {
    for (Enumeration e = nodes_.elements(); e.hasMoreElements();) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
      if (node.getUserObject() == sheet) {
        return node;
      }
    }
    return null;
  }

  /**
   * Shows the node's sheet when no listener vetoes; the tree selection follows what is shown.
   */
  private void select(DefaultMutableTreeNode node) {
    UilPropertySheet sheet = (UilPropertySheet) node.getUserObject();
    // Reselecting the shown sheet fires nothing and only resets the tree selection.
    if (sheet != selected_) {
      UilPropertySheet old = selected_;
      // When a listener vetoes, selected_ stays as it was.
      if (fireSelectionChangeRequested(old, sheet)) {
        show(sheet);
        fireSelectionChanged(old, sheet);
      }
    }
    // Example: sheet A shown, user clicks B, a listener vetoes; selected_ is still A, so the tree
    // selection moves back to A.
    DefaultMutableTreeNode shown = (selected_ == null) ? null : findNode(selected_);
    // setSelectionPath fires the tree listener, which the flag makes return at once.
    selecting_ = true;
    if (shown == null) {
      tree_.clearSelection();
    } else {
      tree_.setSelectionPath(new TreePath(shown.getPath()));
    }
    selecting_ = false;
  }

  private void show(UilPropertySheet sheet) {
    if (selected_ != null) {
      // The old sheet gives up heading_ before the new sheet takes it.
      selected_.setUI(null);
    }
    selected_ = sheet;
    // The right side holds at most one content pane.
    sheetPanel_.removeAll();
    if (sheet != null) {
      sheet.setUI(heading_);
      heading_.setHeading(sheet.getHeading());
      heading_.setIcon(sheet.getIcon());
      heading_.setTip(sheet.getTip());
      sheetPanel_.add(sheet.getContentPane(), BorderLayout.CENTER);
    } else {
      // With no sheet the heading shows empty text and no icon.
      heading_.setHeading("");
      heading_.setIcon(null);
      heading_.setTip("");
    }
    // Needed after changing the children of a container that may already be showing.
    sheetPanel_.revalidate();
    sheetPanel_.repaint();
  }

  /**
   * The heading above a property sheet: its heading and icon in a highlight font, with its tip
   * below.
   */
  public static class HeadingUI extends UilPropertySheet.UI {
    /**
     * Holds both the heading text and the icon.
     */
    private final JLabel heading_ = new JLabel();
    private final JLabel tip_ = new JLabel();

    public HeadingUI() {
      super();
      setLayout(new BorderLayout());
      setBorder(new EmptyBorder(5, 5, 5, 5));
      // Fonts derived from each label's default font through the UI helpers.
      heading_.setFont(getHighlightFont(heading_.getFont()));
      tip_.setFont(getNormalFont(tip_.getFont()));
      add(heading_, BorderLayout.NORTH);
      add(tip_, BorderLayout.CENTER);
    }

    public void setHeading(String newHeading) {
      heading_.setText(newHeading);
    }

    public void setIcon(Icon theIcon) {
      heading_.setIcon(theIcon);
    }

    public void setTip(String newTip) {
      tip_.setText(newTip);
    }
  }
}
