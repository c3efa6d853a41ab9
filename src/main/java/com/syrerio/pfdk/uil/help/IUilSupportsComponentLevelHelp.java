package com.syrerio.pfdk.uil.help;

/**
 * An interface for providing component level help data for an object.
 * It allows for a title and help text to be associated with components.
 */
public interface IUilSupportsComponentLevelHelp {
   /**
    * As an interface field this is a compile-time constant, visible unqualified inside every class
    * that implements the interface.
    */
   public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

   /**
    * Get the UilComponentLevelHelpData object with component level help.
    * @return UilComponentLevelHelpData the component level help data
    */
   public UilComponentLevelHelpData getComponentLevelHelpData();
}
