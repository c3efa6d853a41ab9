/*
 * Defines the event object for filter changes; its only content is the IUilFilter it came from,
 * returned by getSource.
 */
package com.syrerio.pfdk.uil.sftable;

import java.util.EventObject;

/**
 * An event whose source is an IUilFilter.
 */
public class UilFilterEvent extends EventObject
{
    private static final String COPYRIGHT = "\n\n" +
    "Licensed Materials - Property of Example Vendor\n" +
    "5698-TKS\n" +
    "(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    
    public UilFilterEvent(IUilFilter source)
    {
        super(source);
    }
}
