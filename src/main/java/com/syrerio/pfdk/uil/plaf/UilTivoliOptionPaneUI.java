/*
 * Supplies the option pane's look: it builds the content tree itself rather than using the base
 * layout, stacking a column (message area, optional separator, button row) under the option pane's
 * icon in one overlay panel. installUI stores the option pane before anything else, because
 * installComponents and the area builders read the icon, message, buttons and initial value from
 * it. Every area panel except the outer message panel is made non-opaque, so the option pane's own
 * background shows through.
 */
package com.syrerio.pfdk.uil.plaf;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;

/**
 * OptionPaneUI for the Tivoli look and feel.
 */
public class UilTivoliOptionPaneUI extends BasicOptionPaneUI {

  /**
   * The container must be a JPanel, because the cast below throws ClassCastException otherwise;
   * with no icon nothing is added. The label is top-aligned with a preferred height of 20 pixels,
   * and the icon's own width.
   */
  protected void addIcon(Container top) {
    Icon sideIcon = getIcon();

    if (sideIcon != null) {
      JLabel iconLabel = new JLabel(sideIcon);
      iconLabel.setVerticalAlignment(SwingConstants.TOP);
      iconLabel.setPreferredSize(new Dimension(sideIcon.getIconWidth(), 20));
      ((JPanel) top).setAlignmentX(JPanel.RIGHT_ALIGNMENT);
      top.add(iconLabel);
    }
  }

  /**
   * The buttons go into an inner panel whose ButtonAreaLayout(true, 6) gives all buttons the same
   * width with 6 pixels of padding. That panel sits in a GridBag panel with 15 pixels of inset
   * below and 30 to the right.
   */
  protected Container createButtonArea() {
    JPanel bottom = new JPanel();
    bottom.setLayout(new GridBagLayout());
    bottom.setOpaque(false);

    JPanel inner = new JPanel();

    inner.setOpaque(false);
    inner.setBorder(UIManager.getBorder("OptionPane.buttonAreaBorder"));

    inner.setLayout(new ButtonAreaLayout(true, 6));

    addButtonComponents(inner, getButtons(), getInitialValueIndex());
    UilGridBagHelper.addComponent(bottom, inner, 0, 0, 1, 1, 1.0, 1.0, new Insets(0, 0, 15, 30), 0, 14);

    return bottom;
  }

  /**
   * The message goes in a GridBag panel centered between two margin panels in a BorderLayout. Each
   * message component gets its own row, anchored west, with 3 pixels below it.
   */
  protected Container createMessageArea() {
    JPanel top = new JPanel();
    top.setBorder(UIManager.getBorder("OptionPane.messageAreaBorder"));
    top.setLayout(new BorderLayout());

    /* Holds the message components. */
    JPanel inner = new JPanel();

    /* Fill the body. */
    JPanel body = new JPanel();

    /* setup left side for icon. */
    final Icon sideIcon = getIcon();

    // Only the width counts here, and the BorderLayout west slot uses it: 140 pixels when an icon
    // exists, else 30, matching the fixed 30 pixels on the east side.
    JPanel sidePanel = new JPanel() {
      public Dimension getPreferredSize() {
        if (sideIcon != null) {
          return new Dimension(140, 1);
        } else {
          return new Dimension(30, 1);
        }
      }
    };

    JPanel rightSidePanel = new JPanel() {
      public Dimension getPreferredSize() {
        return new Dimension(30, 1);
      }
    };

    body.setOpaque(false);
    inner.setOpaque(false);
    sidePanel.setOpaque(false);
    rightSidePanel.setOpaque(false);
    top.setOpaque(false);

    body.setLayout(new BorderLayout());
    /* put the contents between the two side panels */
    body.add(sidePanel, BorderLayout.WEST);
    body.add(rightSidePanel, BorderLayout.EAST);
    body.add(inner, BorderLayout.CENTER);
    inner.setLayout(new GridBagLayout());

    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridy = 0;
    constraints.gridx = 0;
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.insets = new Insets(0, 0, 3, 0);

    //addMessageComponents fills the message area.
    addMessageComponents(inner, constraints, getMessage(), getMaxCharactersPerLineCount(), false);

    /* put the body on the top panel */
    top.add(body, BorderLayout.CENTER);

    return top;
  }

  public static ComponentUI createUI(JComponent x) {
    return new UilTivoliOptionPaneUI();
  }


  /**
   * OverlayLayout paints the column and the icon label in the same area. The column has alignmentX
   * 0, and addIcon sets the box to right alignment.
   */
  protected void installComponents() {
    JPanel box = new JPanel();
    JPanel inner = new JPanel();
    inner.setOpaque(false);
    box.setLayout(new OverlayLayout(box));
    inner.setAlignmentX(0.0f);
    box.add(inner);
    addIcon(box);
    optionPane.setLayout(new BorderLayout());
    optionPane.add(box, BorderLayout.CENTER);
    inner.setLayout(new BoxLayout(inner, BoxLayout.Y_AXIS));

    inner.add(createMessageArea());
    Container separator = createSeparator();
    // The separator is added only when createSeparator returns one.
    if (separator != null) {
      inner.add(separator);
    }
    // The cast relies on createButtonArea returning a JPanel, so an override of it must keep that
    // type.
    JPanel buttons = (JPanel) createButtonArea();
    buttons.setOpaque(false);
    inner.add(buttons);
  }

  /**
   * This order matters: optionPane must be set before installComponents, which builds the content
   * from it.
   */
  public void installUI(JComponent c) {
    optionPane = (JOptionPane) c;

    installDefaults();
    installComponents();
    installListeners();
    installKeyboardActions();
  }
}
