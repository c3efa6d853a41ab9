package com.syrerio.pfdk.uil.help;

/**
 * A single component level help entry consisting of a title
 * and a help text.
 */

public class UilComponentLevelHelpItem {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
	/**
	 * Both fields may stay null, for example after the no-argument constructor. The view shows a
	 * null value as empty text.
	 */
	private String title_ = null;
	private String help_ = null;

	/**
	 * Constructor.
	 */
	public UilComponentLevelHelpItem() {
	}

	/**
	 * Constructor.
	 */
	public UilComponentLevelHelpItem(String title, String help) {
		title_ = title;
		help_ = help;
	}

	/** Get the help. */
	public String getHelp() {
		return help_;
	}

	/** Get help title. */
	public String getTitle() {
		return title_;
	}

	/** Set help. */
	public void setHelp(String help_) {
		// The parameter shadows the field, so the this qualifier is what makes the assignment
		// reach the field.
		this.help_ = help_;
	}

	/** Set help title. */
	public void setTitle(String title_) {
		this.title_ = title_;
	}
}
