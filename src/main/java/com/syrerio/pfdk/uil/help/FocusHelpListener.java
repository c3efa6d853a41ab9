/*
 * Shows help for each component as it gains focus: its item is looked up in the view's data_, and
 * the title and help text replace the label texts before the labels and image panel are laid out
 * and repainted. Without data_ or an item, nothing changes.
 */
package com.syrerio.pfdk.uil.help;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Shows the help item of a component in the help view when the
 * component gains focus.
 */
final class FocusHelpListener extends FocusAdapter {
	private final UilComponentLevelHelpView helpView;
	FocusHelpListener(UilComponentLevelHelpView helpView) {
		this.helpView = helpView;
	}

	/**
	 * @see java.awt.event.FocusListener
	 */
	public void focusGained(FocusEvent event) {
		if ( helpView.data_ != null )
		{
			UilComponentLevelHelpItem item =
				helpView.data_.getComponentLevelHelpItem(
				    event.getComponent() );

			if ( item != null )
			{
				String title = item.getTitle();
				// A null title or help becomes an empty string, so the previous text is still
				// cleared.
				helpView.titleLabel_.setText( title == null
				    ? "" : title );

				String help = item.getHelp();
				helpView.helpLabel_.setText( help == null
				    ? "" : help );

				helpView.titleLabel_.revalidate();
				helpView.helpLabel_.revalidate();
				helpView.imgPanel_.revalidate();
				helpView.imgPanel_.repaint();
			}
		}		  
	}

	 /**
	  * Empty, so the last help shown stays until another component with an item gains focus.
	  */
	 public void focusLost(FocusEvent event) {
	 }
}
