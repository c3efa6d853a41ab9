package com.syrerio.pfdk.uil;

/**
 * Reports the version of the UIL code.
 *
 */
public class UilVersion 
{
	/**
	 * This field is used to include the product copyright to the product
	 * jar file.
	 */
	private static final String COPYRIGHT ="\n\nLicensed Materials - Property of Example Vendor Inc.\n5698-TKS\n(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
	
	/**
	 * Major version of UIL code.
	 */
	static final int    version_ = 1;
	
	/**
	 * Release number of UIL code.
	 */
	static final int    release_ = 2;
	
	/**
	 * Modification number of this release.
	 */
	static final int    mod_ = 0;

	/**
	 * Patch number.
	 */
	static final int    patch_ = 1;

	/**
	 * Set to <I>true</I> if this is a development build only.
	 */
	static final boolean    isDev_ = false;

	static final String UIL_VERSION_STRING = "Tivoli Presentation Services UI Library code version "+version_
			+ "." + release_ + "." + mod_ + "." + patch_;

	/**
	 * Returns the current modification number.
	 * @return  The mod.
	 */
	public static int getUilModification()
	{
		return mod_;
	}

	/**
	 * Returns the current patch number.
	 * @return  The patch.
	 */
	public static int getUilPatch()
	{
		return patch_;
	}

	/**
	 * Returns the current release number.
	 * @return  The release.
	 */
	public static int getUilRelease()
	{
		return release_;
	}

	/**
	 * Returns the current version number.
	 * @return  The version.
	 */
	public static int getUilVersion()
	{
		return version_;
	}

	/**
	 * Returns the current version string.
	 * @return  The version string.
	 */
	public static String getUilVersionString()
	{
		return UIL_VERSION_STRING;
	}

	/**
	 * Returns <I>true</I> if this is a development build only.
	 * @return  The flag.
	 */
	public static final boolean isBeta()
	{
		// This reports the same flag as isDevelopmentDrop.
		return isDevelopmentDrop();
	}

	/**
	 * Returns <I>true</I> if this is a development build only.
	 * @return  The flag.
	 */
	public static final boolean isDevelopmentDrop()
	{
		return isDev_;
	}

	/**
	 * Prints the version string and exits.
	 */
	public static void main(String args[])
	{
		System.out.println(getUilVersionString() );
		// This ends the JVM even if other threads are running, so it is only for command-line use.
		System.exit(0);
	}
}
