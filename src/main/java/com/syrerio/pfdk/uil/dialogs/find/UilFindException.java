package com.syrerio.pfdk.uil.dialogs.find;

/**
 * This exception is used by the UilFindPanel, Find Data panel and any classes
 * that implement the UilFind interfaces.
 *
 * @see UilFindPanel
 * @see IUilFindData
 * @see IUilFindResultsModel
 */
public class UilFindException extends Exception {
	/**
	 * This exception carries only an optional message. No constructor takes a cause.
	 */
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5698-TKS\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";


	public UilFindException() {
		super();
	}
	
	public UilFindException(String s) {
		super(s);
	}
}
