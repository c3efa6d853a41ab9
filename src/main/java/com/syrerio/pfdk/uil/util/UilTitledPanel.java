/*
 * A non-opaque panel with a GridBagLayout and a UilTitledBorder. Its minimum and preferred sizes
 * are grown to fit the title text and rule. TITLE panels indent their content 15 pixels to the
 * left, while SUBTITLE panels use the plain border insets. setBorder is final and keeps the title
 * border innermost, so callers can add outer borders without losing the title.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

public class UilTitledPanel extends JPanel {
  public static final int TITLE = 0;
  public static final int SUBTITLE = 1;
  private String title_;
  private UilTitledBorder titledBorder_;
  private Border myBorder_;
  private int titleType_ = TITLE;
  private static int INDENT_LEFT = 15;

  /**
   * super.getInsets() already includes the border insets. A fresh Insets is returned in both
   * branches, so callers never alter the superclass result.
   */
  public Insets getInsets() {
    Insets dimInsets = super.getInsets();
    Insets insets = null;
    if ( titleType_ == TITLE)
      insets = new Insets( dimInsets.top, 
                           dimInsets.left + INDENT_LEFT, 
                           dimInsets.bottom, 
                           dimInsets.right);
    else
      insets = (Insets)dimInsets.clone();
    return insets;
  }

  /**
   * Each dimension is the larger of the layout value and the border's needs. For example, a border
   * needing 120 wide against a layout minimum of 80 gives 120.
   */
  public Dimension getMinimumSize() {
    int uiMinWidth = 0;
    int uiMinHeight = 0;
    int borderMinWidth = titledBorder_.getMinimumWidth();
    int borderMinHeight = titledBorder_.getMinimumHeight();
    Dimension uiPrefSize = super.getMinimumSize();
    int prefWidth = uiPrefSize.width;
    int prefHeight = uiPrefSize.height;
    if ( borderMinWidth > prefWidth)
      uiMinWidth = borderMinWidth;
    else
      uiMinWidth = prefWidth;
    if ( borderMinHeight > prefHeight)
      uiMinHeight = borderMinHeight;
    else
      uiMinHeight = prefHeight;
    return new Dimension(uiMinWidth, uiMinHeight);
  }

  public Dimension getPreferredSize() {
    int uiPrefWidth = 0;
    int uiPrefHeight = 0;
    int borderMinWidth = titledBorder_.getMinimumWidth();
    int borderMinHeight = titledBorder_.getMinimumHeight();
    Dimension uiPrefSize = super.getPreferredSize();
    int prefWidth = uiPrefSize.width;
    int prefHeight = uiPrefSize.height;
    if ( borderMinWidth > prefWidth)
      uiPrefWidth = borderMinWidth;
    else
      uiPrefWidth = prefWidth;
    if ( borderMinHeight > prefHeight)
      uiPrefHeight = borderMinHeight;
    else
      uiPrefHeight = prefHeight;
    return new Dimension(uiPrefWidth, uiPrefHeight);
  }

  public String getTitle() {
    return title_;
  }

  /**
   * The given border is placed outside the title border through a CompoundBorder, so the title and
   * its insets always remain.
   */
  public final void setBorder(Border aBorder) {
    super.setBorder(new CompoundBorder(aBorder, myBorder_));
  }

  /**
   * A null title is stored here, but the border ignores null and keeps its previous text.
   */
  public void setTitle(String title) {
    title_ = title;
    titledBorder_.setTitle(title_);
  }

  public UilTitledPanel() {
    this("UilTitledPanel - NONAME", TITLE);
  }

  public UilTitledPanel(String title) {
    this(title, TITLE);
  }

  public UilTitledPanel(String title, int titleType) {
    setOpaque(false);
    title_ = title;
    titleType_ = titleType;
    if ( titleType_ == SUBTITLE)
      titledBorder_ = new UilTitledBorder(title_, SUBTITLE);
    else
      titledBorder_ = new UilTitledBorder(title_, TITLE);
    myBorder_ = titledBorder_;
    super.setBorder(myBorder_);
    // replaces the JPanel default FlowLayout
    super.setLayout(new GridBagLayout());
  }
}
