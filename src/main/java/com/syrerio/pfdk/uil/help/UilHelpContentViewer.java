package com.syrerio.pfdk.uil.help;

import com.syrerio.pfdk.uil.viewer.UilContentViewer;

import java.awt.Dimension;
import java.net.MalformedURLException;
import java.net.URL;

import javax.help.TextHelpModel;
import javax.help.event.HelpModelEvent;
import javax.help.event.HelpModelListener;
import javax.swing.SwingUtilities;

/**
 * A content viewer that displays help pages and keeps the
 * JavaHelp model in sync with the displayed URL.
 */

public class UilHelpContentViewer extends UilContentViewer implements HelpModelListener
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
	private TextHelpModel helpModel_ = null;
	private boolean idChanged_ = false;
	/**
	 * Incremented by each idChanged and decremented in the else branch of urlChanged. A nonzero
	 * value stops urlChanged from pushing that URL back to the help model.
	 */
	private int idChangeCount_ = 0;
	private String errorURL_ = null;
	private static String VIEWPORT_NAME_ = "HelpContent";

	private static final int MIN_WIDTH_ = 200;
	private static final int MIN_HEIGHT_ = 210;
	private static final String CLASSNAME_ = "UilHelpContentViewer";
	/**
	 * A compile-time false, so debug never prints anything.
	 */
	private static final boolean debug_ = false;

	/**
	 * The constructor.
	 *
	 * @param helpModel The JavaHelp helpmodel for the content viewer
	 */
	public UilHelpContentViewer( TextHelpModel helpModel )
	{
		super( null, VIEWPORT_NAME_ );
		helpModel_ = helpModel;

		helpModel_.addHelpModelListener( this );
		setPreferredSize( new Dimension( MIN_WIDTH_, MIN_HEIGHT_ ));
	}
 

	/**
	 * A private method used to simplify debug statements
	 */
	private static void debug( String dmessage )
	{
		if ( debug_ )
		{
			// The output looks like "UilHelpContentViewer:, message".
			System.err.println( CLASSNAME_ + ":" + ", " + dmessage );
		}
	}
 
	/**
	 * Handles an error in loading a help page.
	 *
	 * @param message The reason for the error
	 */
	public void errorOccurred( String message )
	{
		// When an error URL is set, that page is loaded instead of reporting the error.
		if ( errorURL_ != null )
		{
			setCurrentURL( errorURL_ );
			debug( "setErrorURL " + errorURL_ );
		}
      
		else
		{
			super.errorOccurred( message );
          
		}
	}

	/**
	 * This method is called when the current ID changes.
	 *
	 * @param e The HelpModelEvent
	 */
	public void idChanged( HelpModelEvent e )
	{
		String url = e.getURL().toExternalForm();
		idChangeCount_++;
		debug(
		    "idChanged count="
		    + idChangeCount_
		    + " -- "
		    + e.getID() );
		// The page is loaded before the revalidation is scheduled.
		setCurrentURL( url );
		Runnable code = new Runnable()
		{
			public void run()
			{
				UilHelpContentViewer.this.revalidate();
			}
		};

		// Revalidation is queued on the event dispatch thread, so the layout update happens there
		// even if the model fires this event from another thread.
		SwingUtilities.invokeLater( code );
	}
 
	/**
	 * Set an error URL.  This is used in case an error occurs.
	 *
	 * @param errorURL The new error URL
	 */
	public void setErrorURL( String errorURL )
	{
		errorURL_ = errorURL;
	}

	/**
	 * Forward a new document title to the help model.
	 *
	 * @param title The new HTML document title
	 */
	public void titleChanged( String title )
	{
		super.titleChanged( title );
		// Keeps the help model's document title in step with the displayed page.
		helpModel_.setDocumentTitle( title );
	}

	/**
	 * Called when the URL changes.  Unless the change was caused by
	 * an ID change, the new URL is forwarded to the help model.
	 *
	 * @param url The new URL
	 */

	public void urlChanged( String url )
	{
		// Only a change that did not come from an ID change, and that differs from the current
		// URL, is sent to the model.
		if (( idChangeCount_ == 0 ) && ( !url.equals( getCurrentURL() ) ))
		{
			// stop listening while updating the model so the change
			// does not come back through idChanged
			helpModel_.removeHelpModelListener( this );
			try
			{
				debug( "helpModel.setCurrentURL- " + url );
				helpModel_.setCurrentURL( new URL( url));
			}

			catch ( MalformedURLException ex )
			{
				// The model needs a java.net.URL. A string that does not parse leaves the model
				// unchanged, but the listener is still re-added and the superclass is still
				// notified.
				debug( "This should never happen :"
				    + ex.getMessage());
				ex.printStackTrace();
			}

			helpModel_.addHelpModelListener( this );
		}

		else if ( idChangeCount_ > 0 )
		{
			// The page an ID change asked for has arrived; a reload of the page already shown
			// with no ID change pending leaves the count at 0.
			idChangeCount_--;
			debug( "URL changed for ID"
			    + " , count= "
			    + idChangeCount_ );
		}

		// The superclass is notified in both branches.
		super.urlChanged( url );
	}
}
