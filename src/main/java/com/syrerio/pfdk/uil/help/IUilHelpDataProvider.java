package com.syrerio.pfdk.uil.help;

import java.util.Hashtable;

/**
 * An interface for providing help data for an object.  This can be
 * a panel or a view and it allows for a title and id to be associated
 * with a help.
 */

public interface IUilHelpDataProvider
{
	/**
	 * Interface fields are implicitly public static final, so every implementing class inherits
	 * this constant and can refer to it without qualification.
	 */
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	/**
	 * Get a hashtable containing page ids and their titles.
	 * @return HashTable page id/page name pairs
	 */
	public Hashtable getHelpPagesMap();
	
	/**
	 * Obtains the current ID of an object for which you should display help.
	 * @return A String containing the current ID, or null if there's none - e.g.,
	 * if there's no object selected.
	 */
	public String getHelpID();
}
