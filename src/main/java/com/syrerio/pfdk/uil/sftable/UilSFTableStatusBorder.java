/*
 * Paints a status message in a band along the bottom edge of a component, in the look-and-feel
 * label font one point smaller over the button background colour. The band's height is the font
 * height, measured in calculateInsets, which runs on construction, on setTitle and on each
 * minimum-size query. Only the bottom inset is nonzero, and paintBorder reads the stored insets.
 */
package com.syrerio.pfdk.uil.sftable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * <p>
 * This border can be added to any subclass of JComponent, for example,
 * JPanel.
 * </p>
 */
public class UilSFTableStatusBorder extends AbstractBorder {

	private static final String COPYRIGHT = 
 				"\n\nLicensed Materials - Property of Example Corp" + 
 				"\n5698-TKS" + 
		
				"\n(C) Copyright Example Corp. 2000,2001. All rights reserved." + 
 				"\n\nUS Government Users Restricted Rights - Use, duplication, or" + 
 				"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp." + 
 				"\n\n";

	private String titleText_ = null;
	private Insets titleBorderInsets_ = null;
	private int fontHeight_ = 0;
	private int fontAscent_ = 0;
	private FontMetrics fontMetrics_ = null;
	private static int INDENT_LEFT = 2;

	/**
	 * <p>
	 * Constructs a UilSFTableStatusBorder.
	 * </p>
	 * @param statusMessage
	 *            java.lang.String is a default status messgae
	 */
	public UilSFTableStatusBorder(String statusMessage) {
		if (statusMessage == null) {
			titleText_ = "";
		} else {
			titleText_ = statusMessage;
		}
		calculateInsets();
	}

	private void calculateInsets() {
		// A throwaway JPanel supplies font metrics. If they come back null, fontHeight_ keeps its
		// last value (zero at first), giving a zero-height band.
		JPanel jp = new JPanel();
		fontMetrics_ = jp.getFontMetrics(getDefaultTitleFont());

		if (fontMetrics_ != null) {
			fontHeight_ = fontMetrics_.getHeight();
			fontAscent_ = fontMetrics_.getMaxAscent();
		}

		// With a 15-pixel font height this yields Insets(0, 0, 15, 0): nothing is reserved on the
		// other sides.
		titleBorderInsets_ = new Insets(0, 0, fontHeight_, 0);

	}

	public java.awt.Insets getBorderInsets(Component c) {
		if (titleBorderInsets_ == null) {
			calculateInsets();
		}
		return titleBorderInsets_;
	}

	public java.awt.Insets getBorderInsets(Component c, java.awt.Insets insets) {
		java.awt.Insets own = getBorderInsets(c);
		// Copies the values into the caller's object rather than handing back the stored instance.
		insets.set(own.top, own.left, own.bottom, own.right);
		return insets;
	}

	private Color getDefaultBackground() {
		return (Color) UIManager.get("Button.background");
	}

	private Color getDefaultTitleColor() {
		return (Color) UIManager.get("TitledBorder.titleColor");
	}

	private Font getDefaultTitleFont() {
		Font f = (Font) UIManager.get("Label.font");

		// A 12-point label font yields an 11-point title font.
		return f.deriveFont(f.getSize() - (float) 1);
	}

	public int getMinimumHeight() {
		calculateInsets();
		return fontHeight_;
	}

	public int getMinimumWidth() {
		calculateInsets();
		// Adds a fixed 20 pixels of slack to the measured title width.
		return fontMetrics_.stringWidth(titleText_) + 20;
	}

	public String getTitle() {
		return titleText_;
	}

	public void paintBorder(
		Component c,
		Graphics g,
		int x,
		int y,
		int w,
		int h) {
		java.awt.Shape clip = g.getClip();
		// Clipping and fill start at the top of the bottom band, so the component's own area above
		// it is left alone; the clip is restored afterwards.
		g.clipRect(x, y + h - titleBorderInsets_.bottom, w, h);
		g.setColor(getDefaultBackground());
		g.fillRect(x, y + h - titleBorderInsets_.bottom, w, h);
		g.setColor(getDefaultTitleColor());
		int textY;
		if (titleText_ != null) {
			// Places the baseline so the text line ends at the bottom edge: y 0, h 100, font
			// height 15 and max ascent 12 give 97.
			textY = y + h - fontHeight_ + fontAscent_;
			g.setFont(getDefaultTitleFont());
			g.drawString(titleText_, x + INDENT_LEFT, textY);
		}
		g.setClip(clip);
	}

	/**
	 * Set the title of this border
	 */
	public void setTitle(String text) {
		// A null title is ignored and the previous text stays.
		if (text != null) {
			titleText_ = text;
			calculateInsets();
		}
	}
}
