/*
 * Keeps two fully qualified bundle class names as shared string constants, so callers spell each
 * name in one place only.
 */
package com.syrerio.pfdk.uil.resources;

/**
 * Names of the common icon and map resource bundles.
 */
public class UilCommonRepository {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  /**
   * Dotted package-and-class form, which is the base-name form that ResourceBundle.getBundle
   * takes.
   */
  public static final String ICON_IMAGE_BUNDLE_NAME = "com.syrerio.pfdk.uil.resources.icons.UilCommonIconBundle";

  public static final String MAP_IMAGE_BUNDLE_NAME = "com.syrerio.pfdk.uil.resources.maps.UilCommonMapBundle";

}
