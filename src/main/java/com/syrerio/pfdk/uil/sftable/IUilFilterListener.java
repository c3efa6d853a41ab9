package com.syrerio.pfdk.uil.sftable;

import java.util.EventListener;

/**
* The interface for classes wishing to be informed of changes
* in filters.
*/

public interface IUilFilterListener extends EventListener {

    /**
     * Fields of an interface are implicitly public static final, so every class implementing this
     * listener inherits this constant.
     */
    static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example\n5698-TKS"
      +"\n(C) Copyright Example Corp. 2000,2001. All rights reserved."
      +"\n\nUS Government Users Restricted Rights - Use, duplication, or"
      +"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
    * called when the filter value has changed
    */
    public void filterChanged(UilFilterEvent event_object);
}
