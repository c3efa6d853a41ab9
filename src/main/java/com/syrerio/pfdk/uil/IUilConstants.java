package com.syrerio.pfdk.uil;

import javax.swing.plaf.ColorUIResource;

/**
 * Defines shared constants. 
 *
 */
public interface IUilConstants
{
	/**
	 * This field is used to include the product copyright to the product
	 * jar file.
	 */
	public static final String PFDK_COPYRIGHT ="\n\nLicensed Materials - Property of Example Vendor Inc.\n5698-TKS\n(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
	
	/**
	 * Development-time flag.
	 */
	public static final boolean DEVELOPMENT_TIME = false;

	public final static String BLANK_SPACE = " ";

	public final static String EMPTY_STRING = "";

	/**
	 * Six separate int constants declared in one statement: four 5-pixel insets and two 10-pixel
	 * gaps.
	 */
	public static final int EMPTY_BORDER_TOP = 5, EMPTY_BORDER_LEFT = 5,
		EMPTY_BORDER_BOTTOM = 5, EMPTY_BORDER_RIGHT = 5, EMPTY_BORDER_HGAP = 10,
		EMPTY_BORDER_VGAP = 10;

	/**
	 * EmptyBorder takes top, left, bottom, right, so this border leaves the left edge flush.
	 * Beside a MIDDLE_ITEM_BORDER item, the gap between them is 5 + 5 = 10 pixels.
	 */
	public static final javax.swing.border.EmptyBorder LEFT_ITEM_BORDER = 
		new javax.swing.border.EmptyBorder(5, 0, 5, 5);

	public static final javax.swing.border.EmptyBorder MIDDLE_ITEM_BORDER = 
		new javax.swing.border.EmptyBorder(5, 5, 5, 5);

	/**
	 * The mirror of LEFT_ITEM_BORDER: the right edge is left flush.
	 */
	public static final javax.swing.border.EmptyBorder RIGHT_ITEM_BORDER = 
		new javax.swing.border.EmptyBorder(5, 5, 5, 0);

	public static final javax.swing.border.EmptyBorder OUTSIDE_BORDER = 
		new javax.swing.border.EmptyBorder(15, 15, 15, 15);

	/**
	 * Tivoli color definitions.
	 */
	static public final ColorUIResource TIVOLI_COLOR_1 = new ColorUIResource(
		204, 204, 255);

	static public final ColorUIResource TIVOLI_COLOR_2 = new ColorUIResource(188, 188, 200);

	static public final ColorUIResource TIVOLI_COLOR_3 = new ColorUIResource(169, 169, 197);

	static public final ColorUIResource TIVOLI_COLOR_4 = new ColorUIResource(151, 151, 179);

	static public final ColorUIResource TIVOLI_COLOR_5 = new ColorUIResource(126, 126, 175);

	static public final ColorUIResource TIVOLI_COLOR_6 = new ColorUIResource(82, 87, 130);

	static public final ColorUIResource TIVOLI_COLOR_7 = new ColorUIResource(217, 217, 231);

	/**
	 * From A to E the colors form a grey ramp from light to black: 240, 204, 153, 102 and 0 on
	 * each RGB channel. F is white.
	 */
	static public final ColorUIResource TIVOLI_COLOR_A = new ColorUIResource(240, 240, 240);

	static public final ColorUIResource TIVOLI_COLOR_B = new ColorUIResource(204, 204, 204);

	static public final ColorUIResource TIVOLI_COLOR_C = new ColorUIResource(153, 153, 153);

	static public final ColorUIResource TIVOLI_COLOR_D = new ColorUIResource(102, 102, 102);

	static public final ColorUIResource TIVOLI_COLOR_E = new ColorUIResource(0, 0, 0);

	static public final ColorUIResource TIVOLI_COLOR_F = new ColorUIResource(255,
		255, 255);

	/** Common colors */
	public final static ColorUIResource LIGHT_GRAY = new ColorUIResource(
		204, 204, 204);

	/**
	 * GRAY holds the same RGB values as TIVOLI_COLOR_C but is a separate object, so equals matches
	 * the two and == does not.
	 */
	public final static ColorUIResource GRAY = new ColorUIResource(153, 153, 153);

	public final static ColorUIResource DARK_GRAY = new ColorUIResource(102, 102, 102);

	public final static ColorUIResource PURPLE = new ColorUIResource(153, 153, 204);

	public final static ColorUIResource WHITE = new ColorUIResource(255, 255, 255);

	/** Light blue color */
	public final static ColorUIResource BLUE = new ColorUIResource(204, 204, 255);

	/** Dark blue color */
	public final static ColorUIResource DARK_BLUE = new ColorUIResource(102, 102, 153);

	/**
	 * A fully qualified bundle base name, so moving or renaming the resource package breaks the
	 * lookup.
	 */
	public static final String ICON_IMAGE_BUNDLE_NAME = "com.syrerio.pfdk.uil.resources.icons.UilCommonIconBundle";

	/** Name of the map image resource bundle. */
	public static final String MAP_IMAGE_BUNDLE_NAME = "com.syrerio.pfdk.uil.resources.maps.UilCommonMapBundle";
}
