package com.syrerio.pfdk.uil.help;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.ImageIcon;

/**
 * This class contains component level help data which allows
 * for a title and help text to be associated with components.
 */

public class UilComponentLevelHelpData
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	/**
	 * Keys are components and values are help items. A component holds at most one item, so adding
	 * it again replaces the earlier entry.
	 */
	private HashMap map_ = new HashMap();
	private ImageIcon icon_ = null;

	/** Creates a new UilComponentLevelHelpData object. */
	public UilComponentLevelHelpData()
	{
	}

	/**
	 * Creates a new UilComponentLevelHelpData object with an icon.
	 * @param icon The icon to use.
	 */
	public UilComponentLevelHelpData( ImageIcon icon )
	{
		this();
		icon_ = icon;
	}

	/**
	 * Creates a new UilComponentLevelHelpData object.
	 * Only the title icon is used.
	 */
	public UilComponentLevelHelpData(
	    ImageIcon capabilityIcon,
	    ImageIcon capabilityTitleIcon )
	{
		// The capability icon is ignored; only the title icon is stored.
		this( capabilityTitleIcon );
	}

	/**
	 * Creates a new UilComponentLevelHelpData object.
	 * Only the title icon is used.
	 */
	public UilComponentLevelHelpData(
	    ImageIcon capabilityIcon,
	    ImageIcon capabilityTitleIcon,
	    boolean vSeparator,
	    boolean hSeparator,
	    boolean scrollable )
	{
		// Only the title icon is kept; the icon, separator and scroll flags have no effect.
		this( capabilityTitleIcon );
	}

	/** Add a component level help item to a component. */
	public void addComponentLevelHelpItem(
	    Component comp,
	    UilComponentLevelHelpItem item )
	{
		if ( item != null )
		{
			addComponentLevelHelpItem(
			    comp,
			    item.getTitle(),
			    item.getHelp() );
		}

		else
		{
			// A null item still registers the component, with a null title and help, so it is
			// listed by getComponentLevelHelpComponents.
			addComponentLevelHelpItem( comp, null, null );
		}
	}

	/** Add a component level help item to a component. */
	public void addComponentLevelHelpItem( 
										Component comp,
	                                   String title,
	                                   String help 
										)
	{
		// A null component is silently ignored.
		if ( comp != null )
		{
			// A new item is stored, so later changes to an item passed to the other overload do
			// not show here.
			UilComponentLevelHelpItem item = new UilComponentLevelHelpItem( title, help);
			map_.put( comp, item );
		}
	}

	/** Get an array of components with component level help item attached to them. */
	public Component[] getComponentLevelHelpComponents()
	{
		Component[] components = new Component[map_.size()];
		// The order follows HashMap iteration, not the order in which components were added.
		return (Component[])map_.keySet().toArray(components);
	}

	/** Get the component level help item attached to a given component. */
	public UilComponentLevelHelpItem getComponentLevelHelpItem(Component comp)
	{
		// Returns null for a component that was never added.
		return (UilComponentLevelHelpItem)map_.get( comp );
	}

	/** Get the help icon. */
	public ImageIcon getHelpIcon()
	{
		return icon_;
	}
}
