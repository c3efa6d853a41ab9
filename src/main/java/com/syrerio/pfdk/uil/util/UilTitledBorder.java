/*
 * A border that draws a title string above a two-pixel horizontal rule and reserves space only at
 * the top. Its insets are derived from the font metrics of the title font, so any change to the
 * title or font recomputes them through calculateInsets. The default font is the look and feel's
 * TitledBorder font, made bold and enlarged by 3 points for TITLE or 1 point for SUBTITLE.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Shape;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

public class UilTitledBorder extends AbstractBorder {

  public static final int TITLE = 0;
  public static final int SUBTITLE = 1;
  private String titleText_ = null;
  private Font titleFont_ = null;
  private Color titleColor_ = null;
  private Insets titleBorderInsets_ = null;
  private int fontHeight_ = 0;
  private int fontAscent_ = 0;
  private FontMetrics fontMetrics_ = null;

  private static int INDENT_TOP = 0;
  private static int INDENT_LEFT = 0;
  private static int INDENT_RIGHT = 0;
  private static int INDENT_BOTTOM = 0;

  private static int SPACE_ABOVE_LINE = 1;
  private static int SPACE_BELOW_LINE = 3;
  private static int LINE_HEIGHT = 2;

  private int titleType_ = TITLE;

  /**
   * A new JPanel supplies the FontMetrics. The top inset is font height plus 1 + 2 + 3 pixels of
   * spacing and rule, so a 16-pixel font gives a top inset of 22. Left, right and bottom stay 0.
   */
  private void calculateInsets() {
    fontMetrics_ = new JPanel().getFontMetrics(titleFont_);
    if ( fontMetrics_ != null) {
      fontHeight_ = fontMetrics_.getHeight();
      fontAscent_ = fontMetrics_.getMaxAscent();
    }
    int top = INDENT_TOP + fontHeight_ + SPACE_ABOVE_LINE
                         + LINE_HEIGHT + SPACE_BELOW_LINE;
    int left = INDENT_LEFT;
    int right = INDENT_RIGHT;
    int bottom = INDENT_BOTTOM;
    titleBorderInsets_ = new Insets(top, left, bottom, right);
  }

  /**
   * Returns the cached Insets instance itself, not a copy.
   */
  public Insets getBorderInsets(Component c) {
    if ( titleBorderInsets_ == null)
      calculateInsets();
    return titleBorderInsets_;
  }

  /**
   * Copies the cached values into the caller's object so the cached instance is not shared.
   */
  public Insets getBorderInsets(Component c, Insets insets) {
    Insets own = getBorderInsets(c);
    insets.set(own.top, own.left, own.bottom, own.right);
    return insets;
  }

  private Color getDefaultTitleColor() {
    return (Color) UIManager.get("TitledBorder.titleColor");
  }

  private Font getDefaultTitleFont() {
    Font titleFont = (Font) UIManager.get("TitledBorder.font");
    Font font = null;
    int fontSize = titleFont.getSize();
    if ( titleType_ == SUBTITLE)
      font = titleFont.deriveFont(Font.BOLD, fontSize + 1);
    else
      font = titleFont.deriveFont(Font.BOLD, fontSize + 3);
    return font;
  }

  public int getMinimumHeight() {
    calculateInsets();
    return INDENT_TOP + fontHeight_ + SPACE_ABOVE_LINE
                      + LINE_HEIGHT + SPACE_BELOW_LINE 
                      + INDENT_BOTTOM;
  }

  /**
   * The title text width plus a 20-pixel margin.
   */
  public int getMinimumWidth() {
    calculateInsets();
    return fontMetrics_.stringWidth(titleText_) + 20;
  }

  public String getTitle() {
    return titleText_;
  }

  public Color getTitleColor() {
    return titleColor_;
  }

  public Font getTitleFont() {
    return titleFont_;
  }

  public void paintBorder(Component c,
                          Graphics g, 
                          int x,
                          int y,
                          int w,
                          int h) {
    // The caller's clip is saved and restored, so drawing stays inside the border rectangle
    // without affecting later painting.
    Shape oldClip = g.getClip();
    g.clipRect(x, y, w, h);
    g.setColor(titleColor_);
    if (titleText_ != null) {
      // Text is placed so its top sits at the indent. The rule starts 1 pixel below the font
      // height, matching the space reserved in calculateInsets.
      int yBaseline = y + INDENT_TOP + fontAscent_;
      g.setFont(titleFont_);
      g.drawString(titleText_, x + INDENT_LEFT, yBaseline);
    }
    int yLine = y + INDENT_TOP + fontHeight_ + SPACE_ABOVE_LINE;
    for (int i = 0; i < LINE_HEIGHT; i++) {
      g.drawLine(x + INDENT_LEFT, yLine + i, x + w - INDENT_RIGHT, yLine + i);
    }

    g.setClip(oldClip);
  }

  /**
   * A null title is ignored, and the previous text and insets stay.
   */
  public void setTitle(String title) {
    if ( title != null) {
      titleText_ = title;
      calculateInsets();
    }
  }

  /**
   * A null color falls back to the look and feel's TitledBorder title color. Size is unaffected,
   * so insets are not recomputed.
   */
  public void setTitleColor(Color titleColor) {
    if ( titleColor != null) {
      titleColor_ = titleColor;
    }
    else
      titleColor_ = getDefaultTitleColor();
  }

  public void setTitleFont(Font font) {
    if ( font != null) {
      titleFont_ = font;
      calculateInsets();
    }
    else {
      titleFont_ = getDefaultTitleFont();
      calculateInsets();
    }
  }

  public UilTitledBorder(String title) {
    this(title, null, TITLE);
  }

  public UilTitledBorder(String title, int titleType) {
    this(title, null, titleType);
  }

  public UilTitledBorder(String title, Font font) {
    this(title, font, TITLE);
  }

  /**
   * A null title becomes an empty string, and any type other than SUBTITLE is treated as TITLE.
   */
  public UilTitledBorder(String title, Font font, int titleType) {
    if ( title == null)
      titleText_ = "";
    else
      titleText_ = title;
    if ( titleType == SUBTITLE)
      titleType_ = SUBTITLE;
    else
      titleType_ = TITLE;
    if ( font == null)
      titleFont_ = getDefaultTitleFont();
    else
      titleFont_ = font;
    titleColor_ = getDefaultTitleColor();
    calculateInsets();
  }
}
