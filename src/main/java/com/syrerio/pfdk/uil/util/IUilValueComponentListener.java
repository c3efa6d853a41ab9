package com.syrerio.pfdk.uil.util;

import java.util.EventListener;

/**
 * This interface is needed so that callers of an IUilValueComponent can be
 * notified of any actions. Callers can use this interface to be told if the
 * value of the component is changed.
 */

public interface IUilValueComponentListener extends EventListener  {

	  /**
	   * Fields in an interface are implicitly public static final, so every listener
	   * implementation inherits this string.
	   */
	  public static final String COPYRIGHT =
	      "\n\nLicensed Materials - Property of Sample Vendor\n" +
	      "5698-TKS\n" +
	      "(C) Copyright Sample Vendor 2000,2001. All rights reserved.\n\n" +
	      "US Government Users Restricted Rights - Use, duplication, or\n" +
	      "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";


/**
 * Invoked when the value associated with a GUI component is
 * modified.
 *
 * @param e UilValueComponentEvent
 */
void valueComponentChanged(UilValueComponentEvent e);

}
