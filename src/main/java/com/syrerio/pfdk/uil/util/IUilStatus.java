/*
 * Defines a contract for components that track two flags, required and in error, with a getter and
 * a setter for each. It also declares four shared status borders, for required,
 * required-continued, error and error-continued.
 */
package com.syrerio.pfdk.uil.util;

public interface IUilStatus {

	  public static final String COPYRIGHT =
	      "\n\nLicensed Materials - Property of Sample Vendor\n" +
	      "5698-TKS\n" +
	      "(C) Copyright Sample Vendor 2000,2001. All rights reserved.\n\n" +
	      "US Government Users Restricted Rights - Use, duplication, or\n" +
	      "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	  /**
	   * Interface fields are implicitly static and final, so each border is built once and the
	   * same instance is shared by every user of this interface.
	   */
	  public static final UilRequiredBorder REQUIRED_BORDER = new UilRequiredBorder();
	  public static final UilRequiredContinuedBorder REQUIRED_CONTINUED_BORDER = new UilRequiredContinuedBorder();
	  public static final UilErrorBorder ERROR_BORDER = new UilErrorBorder();
	  public static final UilErrorContinuedBorder ERROR_CONTINUED_BORDER = new UilErrorContinuedBorder();


boolean hasError();

boolean isRequired();

void setError(boolean failValidation);

void setRequired(boolean required);

}
