/*
 * Serves as the base for the status borders, giving the error and required colour sets
 * (background, left margin, border) as shared constants. Subclasses supply the insets and the
 * painting, and this class routes the two-argument inset query through the subclass's one-argument
 * version.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public abstract class UilAbstractStatusBorder extends AbstractBorder {

	private static final String COPYRIGHT =
	    "\n\nLicensed Materials - Property of Sample Vendor\n" +
	    "5698-TKS\n" +
	    "(C) Copyright Sample Vendor 2000,2001. All rights reserved.\n\n" +
	    "US Government Users Restricted Rights - Use, duplication, or\n" +
	    "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	public static final Color STATUS_ERROR_BACKGROUND_COLOR = new Color(0xff, 0xff, 0xff);
	public static final Color STATUS_ERROR_LEFT_MARGIN_COLOR = new Color(0x90, 0, 0);
	public static final Color STATUS_ERROR_BORDER_COLOR = new Color(0x90, 0, 0);

	public static final Color STATUS_REQUIRED_BACKGROUND_COLOR = new Color(0xf8, 0xf8, 0xd8);
	public static final Color STATUS_REQUIRED_LEFT_MARGIN_COLOR = new Color(0xda, 0xc5, 0x76);
	public static final Color STATUS_REQUIRED_BORDER_COLOR = new Color(0x97, 0x97, 0x69);

	public abstract Insets getBorderInsets(Component c);

	/**
	 * Copies the subclass's insets into the caller's object and returns that same object; for
	 * example, if the subclass reports top 2, left 5, bottom 2, right 2, the passed Insets is set
	 * to those four values.
	 */
	public Insets getBorderInsets(Component c, Insets insets) {
	    Insets own = getBorderInsets(c);
	    insets.set(own.top, own.left, own.bottom, own.right);
	    return insets;
	}

	public abstract void paintBorder(Component c,
	                        Graphics g,
	                        int x,
	                        int y,
	                        int width,
	                        int height);

	/**
	 * Reports the opacity of the border.
	 *
	 * @return always true
	 */
	public boolean isBorderOpaque() {
	    // An opaque border tells Swing it fills its own area, so each subclass's paintBorder must
	    // paint its whole inset region.
	    return true;
	}
}
