package com.syrerio.pfdk.uil.dialogs.find;

import javax.swing.JPanel;

/**
 * The IUilFindData serves as an interface to allow the application specific find
 * data to be presented to the UilFindPanel.
 *
 * @see UilFindPanel
 */
public interface IUilFindData {
	
	/**
	 * The panel is fetched once, in the UilFindPanel constructor, and is placed first in the find
	 * area.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5698-TKS\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * The getPanel method should return a JPanel containing the application
	 * provided user input.
	 */
	public JPanel getPanel();
}
