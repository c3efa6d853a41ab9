package com.syrerio.pfdk.uil.dialogs;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilImageLoader;
import com.syrerio.pfdk.uil.util.UilImagePanel;
import com.syrerio.pfdk.uil.util.UilWindowUtils;
import com.syrerio.pfdk.uil.util.UilWrappingLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * Provide a basic and national language enabled message boxes that work with an
 * explicit button combination or a button combination based on how the box is
 * defined.
 * 
 */
public class UilMessageBox implements ActionListener
{

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5698-TKS\n(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	/**
	 * This is used only as a prefix in diagnostic output.
	 */
	private static final String CLASS_NAME = "UilMessageBox";

	/** Internal variable for return value */
	private String result_ = null;

	/** Dialog box being displayed */
	private JDialog jDialog_ = null;

	/** Main panel */
	private JPanel initialBoxContents_ = null;

	/** The information about the buttons to be displayed */
	private UilMessageBoxButtonInfo[] buttonLabels_ = null;

	/**
	 * This runs parallel to buttonLabels_: index i of one belongs to index i of the other, and
	 * actionPerformed relies on that.
	 */
	private JButton[] buttons_ = null;

	/** Default button */
	private JButton initiallyFocusedDefaultButton_ = null;

	/** Name of resource bundle that holds common UIL items */
	private String uilCommonResBundle_ = "com.syrerio.pfdk.uil.resources.UilCommonResources";
	
	/**
	 * Integer values representing types of messages that determine the 
	 * icon to be included in the dialog box. */
	public static final int TYPE_NOTSPECIFIED = 0, TYPE_ERROR = 1, TYPE_WARNING = 2, TYPE_INFO = 3;

	/**
	 * Each constructor creates jDialog_ before createMessageBox, because that method sets the
	 * title and content on it.
	 */
	public UilMessageBox(IntlPreferences intlPrefs, String title, int type, String message, Dialog owner, boolean modal)
	{
        jDialog_ = new JDialog(owner, modal);
		createMessageBox(intlPrefs, title, null, type, message, null);
	}

	/**
	 * defaultDismissButton must not be null. It is wrapped as-is into a one-element array, not
	 * replaced by the default button.
	 */
	public UilMessageBox(IntlPreferences intlPrefs, String title, int type, String message, Dialog owner, boolean modal,
			UilMessageBoxButtonInfo defaultDismissButton )
	{
        jDialog_ = new JDialog(owner, modal);
		createMessageBox(intlPrefs, title, null, type, message, new UilMessageBoxButtonInfo[] { defaultDismissButton });
	}

	/**
	 * Variants that take an array are always modal. The array must be null, which gives the
	 * default button, or hold at least one entry, since buttons_[0] is used.
	 */
	public UilMessageBox(IntlPreferences intlPrefs, String title, int type, String message, Dialog owner,
			UilMessageBoxButtonInfo[] buttons )
	{
        jDialog_ = new JDialog(owner, true);
		createMessageBox(intlPrefs, title, null, type, message, buttons);
	}

	public UilMessageBox(IntlPreferences intlPrefs, String title, int type, String message, Frame owner, boolean modal)
	{
		jDialog_ = new JDialog(owner, modal);
		createMessageBox(intlPrefs, title, null, type, message, null);
	}

	public UilMessageBox(IntlPreferences intlPrefs, String title, int type, String message, Frame owner, boolean modal,
			UilMessageBoxButtonInfo defaultDismissButton )
	{
		jDialog_ = new JDialog(owner, modal );
		createMessageBox(intlPrefs, title, null, type, message, new UilMessageBoxButtonInfo[]{ defaultDismissButton });
	}

	public UilMessageBox(IntlPreferences intlPrefs, String title, int type, String message, Frame owner,
			UilMessageBoxButtonInfo[] buttons)
	{
		jDialog_ = new JDialog(owner, true );
		createMessageBox(intlPrefs, title, null, type, message, buttons);
	}

	/**
	 * The variants without a heading pass null, which leaves the header label with no text.
	 */
	public UilMessageBox(IntlPreferences intlPrefs, String title, String heading, int type, String message, Dialog owner, boolean modal)
	{
		jDialog_ = new JDialog(owner, modal);
		createMessageBox(intlPrefs, title, heading, type, message, null);
	}

	public UilMessageBox(IntlPreferences intlPrefs, String title, String heading, int type, String message, Dialog owner, boolean modal,
			UilMessageBoxButtonInfo defaultDismissButton )
	{
        jDialog_ = new JDialog(owner, modal);
		createMessageBox(intlPrefs, title, heading, type, message, new UilMessageBoxButtonInfo[] { defaultDismissButton });
	}

	public UilMessageBox(IntlPreferences intlPrefs, String title, String heading, int type, String message, Dialog owner,
			UilMessageBoxButtonInfo[] buttons )
	{
        jDialog_ = new JDialog(owner, true);
		createMessageBox(intlPrefs, title, heading, type, message, buttons);
	}

	public UilMessageBox(IntlPreferences intlPrefs, String title, String heading, int type, String message, Frame owner, boolean modal)
	{
        jDialog_ = new JDialog(owner, modal);
		createMessageBox(intlPrefs, title, heading, type, message, null);
	}

	public UilMessageBox(IntlPreferences intlPrefs, String title, String heading, int type, String message, Frame owner, boolean modal,
			UilMessageBoxButtonInfo defaultDismissButton )
	{
		jDialog_ = new JDialog(owner, modal );
		createMessageBox(intlPrefs, title, heading, type, message, new UilMessageBoxButtonInfo[]{ defaultDismissButton });
	}

	public UilMessageBox(IntlPreferences intlPrefs, String title, String heading, int type, String message, Frame owner,
			UilMessageBoxButtonInfo[] buttons)
	{
		jDialog_ = new JDialog(owner, true );
		createMessageBox(intlPrefs, title, heading, type, message, buttons);
	}

	/**
	 * ActionListener for all the buttons on the message box.
	 * 
	 * @param evt
	 */
	public void actionPerformed(ActionEvent evt)
	{
		// result_ must be set before the dialog is hidden. Hiding a modal dialog releases the
		// blocked setVisible(true) in displayMessage, which then reads result_.
		Object o = evt.getSource();
		// This reset makes a source that matches no button give null.
		result_ = null;

		// Loop until we get a valid result
		for( int i=0; result_ == null && i<buttons_.length; i++ )
		{
			// Buttons are matched by identity, but the label is returned. Two buttons with the
			// same label give the same result. The label is read now, so a setLabel made after
			// construction changes the result but not the button's text.
			if( o == buttons_[i] )
				result_ = buttonLabels_[i].getLabel();
		}

		// Hide the window
		jDialog_.setVisible(false);

		// Clear all of the components
		removeComponents(jDialog_.getContentPane());
		
		// Release the dialog's resources
		jDialog_.dispose();
	}

	/**
	 * Create the initial panel.
	 * 
	 * @param message
	 */
	private void createMessageBox(IntlPreferences intlPrefs, String title, String headingText, int type, String message, UilMessageBoxButtonInfo[] buttonLabelsArg)
	{
		// Used to label the image.
		String image = null;
		
		// Set constant strings.
		ResourceBundle resBundle = IntlUtilities.getBundle(intlPrefs,uilCommonResBundle_);

		// ResourceBundle.getString throws MissingResourceException if a key is absent.
		String okLabel = resBundle.getString("BUTTON_OK");

		String okMnemonic = resBundle.getString("BUTTON_OK_MNEMONIC");

		String closeLabel = resBundle.getString("BUTTON_CLOSE");

		String closeMnemonic = resBundle.getString("BUTTON_CLOSE_MNEMONIC");

		String tivoliMsgTitlePrefix = resBundle.getString("TIVOLI_MESSAGE");

		// String concatenation turns a null title into the text "null".
		jDialog_.setTitle(tivoliMsgTitlePrefix + " " + title);

		// With no array, there is one button, marked initially focused: OK for TYPE_INFO and Close
		// for every other type.
		if( buttonLabelsArg == null )
		{
			buttonLabels_ = new UilMessageBoxButtonInfo[1];
			if( type == TYPE_INFO )
				buttonLabels_[0] = new UilMessageBoxButtonInfo(okLabel, okMnemonic, true);
			else
				buttonLabels_[0] = new UilMessageBoxButtonInfo(closeLabel, closeMnemonic, true);
		}
		else
		{
			// The caller's array is kept by reference, not copied.
			buttonLabels_ = buttonLabelsArg;
		}
		
		// Determine the image to use based on the input variable.		
		ImageIcon imageIcon = null;
		
		// Check if error.
		if( type == TYPE_ERROR )
		{
			// Display an error icon.
			image = IntlUtilities.getString(intlPrefs,
					"com.syrerio.pfdk.uil.resources.UilInternalResources",
					"IMAGE_MESSAGEBOX_ERROR");
			// Create the icon image.
			imageIcon = new ImageIcon(UilImageLoader.getImage(image));					
		}
		else
		{
			// Check if warning.
			if( type == TYPE_WARNING )
			{
				// Display a warning icon.
				image = IntlUtilities.getString(intlPrefs,
						"com.syrerio.pfdk.uil.resources.UilInternalResources",
						"IMAGE_MESSAGEBOX_WARNING");
				// Create the icon image.
				imageIcon = new ImageIcon(UilImageLoader.getImage(image));				
			}
			else
			{
				// Check if information.
				if( type == TYPE_INFO )
				{
					// Display an information icon.
					image = IntlUtilities.getString(intlPrefs,
							"com.syrerio.pfdk.uil.resources.UilInternalResources",
							"IMAGE_MESSAGEBOX_INFO");
					// Create the icon image.
					imageIcon = new ImageIcon(UilImageLoader.getImage(image));				
				}
				else
				{
					// No message type, use the empty icon.
					image = IntlUtilities.getString(intlPrefs,
							"com.syrerio.pfdk.uil.resources.UilInternalResources",
							"IMAGE_MESSAGEBOX_NOICON");
					// Create the icon image.
					imageIcon = new ImageIcon(UilImageLoader.getImage(image));					
				}
			}
		}
		
		// Get the resource bundle for FDA_BACKGROUND.		
		String fdaBackgroundFile = IntlUtilities.getBundle(intlPrefs,"com.syrerio.pfdk.uil.help.Resources.UilHelpResources").getString("FDA_BACKGROUND");
						
		// The background image for fda.
		ImageIcon fdaBackgroundImage = UilImageLoader.getImageIcon(fdaBackgroundFile);
						
		// Panel to hold background image. 
		initialBoxContents_ = new UilImagePanel(fdaBackgroundImage);
		initialBoxContents_.setBackground(UilTivoliLookAndFeel.getColor_A());
		initialBoxContents_.setLayout(new GridBagLayout());						
						
		// Create the button panel
		Container buttonPanel = new UilButtonPanel();

		// If several entries are flagged initially focused, the last one wins.
		buttons_ = new JButton[buttonLabels_.length];
		for( int i=0; i<buttonLabels_.length; i++ )
		{
			buttons_[i] = new JButton(buttonLabels_[i].getLabel());
			buttons_[i].addActionListener(this);
			// JButton.setMnemonic(char) maps lowercase letters to their uppercase key codes.
			if( buttonLabels_[i].isMnemonic() )
				buttons_[i].setMnemonic(buttonLabels_[i].getMnemonic());
			buttonPanel.add(buttons_[i]);

			if (buttonLabels_[i].isInitiallyFocusedDefault())
				initiallyFocusedDefaultButton_ = buttons_[i];
		}

		// On the first focus, move the focus to the default button.
		buttons_[0].addFocusListener(new FocusListener()
		{
			// The redirect happens only on the first focus gain. Later focus on the first button,
			// e.g. by tabbing, is left alone.
			boolean gotFocus = false;

			public void focusGained(FocusEvent fe)
			{
				if (!gotFocus)
				{
					gotFocus = true;

					// When no entry is flagged, this stays null and the first button keeps focus.
					if( initiallyFocusedDefaultButton_ != null )
						initiallyFocusedDefaultButton_.requestFocus();
				}
			}

			public void focusLost(FocusEvent fe)
			{
                //Do nothing for lost focus event
            }
		});

		UilImagePanel iconPanel;
		
		iconPanel = new UilImagePanel(imageIcon);

		iconPanel.setLayout(new GridBagLayout());

		// Size the image accordingly.
		iconPanel.setForcePreferredSizeToImage(true);
		// Pinning the minimum to the image-sized preferred size keeps GridBagLayout from shrinking
		// the icon.
		iconPanel.setMinimumSize(iconPanel.getPreferredSize());

		// Transparent.
		iconPanel.setOpaque(false);
			
		// The content to hold all the text.
		// The wrapping label component.
		JComponent msgComp = null;
		
		msgComp = new UilWrappingLabel(intlPrefs, message, 275);

		msgComp.setForeground(Color.black);

		// Place the panel with padding.
		msgComp.setBorder(new EmptyBorder(20, 5, 5, 5));
				
		// Panel holding the message text.
		JPanel boldPanel = new JPanel(new BorderLayout());

		// Transparent.
		boldPanel.setOpaque(false);

		// Add the message text.
		boldPanel.add(msgComp, BorderLayout.CENTER);

		// Panel for the heading.
		JPanel headerPanel = new JPanel();

		// Transparent.
		headerPanel.setOpaque(false);

		// Create a label for the header.
		JLabel headerLabel = new JLabel(headingText);

		// Get the font.
		Font f = headerLabel.getFont();

		// Set the label to be sligtly smaller.
		headerLabel.setFont(f.deriveFont(f.getSize2D() - 2));

		// Set the color to black.
		headerLabel.setForeground(Color.black);

		// Add the label to the header panel.
		headerPanel.add(headerLabel);
		
		// This transparent filler in column 0, row 5, has weighty 1.0 and takes the spare height
		// below the icon. That keeps the header in row 6 at the bottom, level with the buttons in
		// rows 5-6 of column 1.
		JComponent invisibleTopPanel = new JPanel();
		invisibleTopPanel.setOpaque(false);
		
		// Align the image with the text.
		UilGridBagHelper.addComponent(initialBoxContents_, iconPanel, 0, 0, 1, 4,
				0.0, 0.0, new Insets(10, 10, 0, 0),
				GridBagConstraints.NONE, GridBagConstraints.NORTHWEST);
		
		UilGridBagHelper.addComponent(initialBoxContents_, invisibleTopPanel, 0, 5, 1, 1,
				0.0, 1.0, GridBagConstraints.BOTH,
				GridBagConstraints.CENTER );

		// Add a bar for the header, if any.
		UilGridBagHelper.addComponent(initialBoxContents_, headerPanel, 0, 6, 1, 1,
				0, 0.0, new Insets(0, 5, 2, 0),
				GridBagConstraints.NONE, GridBagConstraints.SOUTHWEST);

		// Add the message panel.
		UilGridBagHelper.addComponent(initialBoxContents_, boldPanel, 1, 0, 2, 5,
				1.0, 1.0, GridBagConstraints.BOTH,
				GridBagConstraints.CENTER);
		
		// Add button panel.
		UilGridBagHelper.addComponent(initialBoxContents_, buttonPanel, 1, 5, 2, 2,
				1.0, 0.0,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTHEAST);		
		// The dialog gets this panel as its only child, and removeComponents later walks it.
		jDialog_.getContentPane().add(initialBoxContents_);
	}

	/**
	 * Display the message to the user.
	 * 
	 * @return the return button pressed.
	 */
	public String displayMessage()
	{
		// This stays null for a non-modal dialog. It also stays null when the window is closed
		// from its title bar: JDialog hides on close by default, so actionPerformed never runs.
		String return_result = null;

		// Size the dialog.
		jDialog_.pack();

		// Prepare to launch
		UilWindowUtils.centerOnScreen(jDialog_);

		// Off the event thread, the dialog is shown on the event thread. A non-modal dialog is
		// queued, and the method returns at once. For a modal one, invokeAndWait blocks the caller
		// until the dialog is dismissed.
		if( !SwingUtilities.isEventDispatchThread() )
		{

			if( !jDialog_.isModal() )
			{
				SwingUtilities.invokeLater(new Runnable() {
					public final void run() 
					{
						mbSetVisibleAWT( jDialog_ );
					}
				});
			}
			else
			{
				try
				{
					// If interrupted, the show is requested again until invokeAndWait returns
					// normally.
					boolean done =  false;
					// Retry if interrupted
					while (!done)
					{
						try
						{
							EventQueue.invokeAndWait( new Runnable(){
								public final void run() 
								{
									mbSetVisibleAWT( jDialog_ );
								}
							});
							done = true;
							// This runs after the modal setVisible has returned, so
							// actionPerformed has already set result_.
							return_result = result_ ;
						}
						catch(InterruptedException e)
						{
							System.out.println(CLASS_NAME+"("+this+"): Caught InterruptedException and swallowed it!!");
							System.out.println("Exception message="+e.getMessage());
							e.printStackTrace();
						}
					}
				}
				catch(InvocationTargetException e)
				{
					// Rethrow the underlying unchecked exception or error
					Throwable t = e.getTargetException();
					// Only unchecked causes are rethrown. For any other cause, return_result stays
					// null.
					if(t instanceof RuntimeException)
						throw (RuntimeException)t;
				    if(t instanceof Error) 
				    	throw (Error)t;
				}
			}
		}
		else
		{
			// Get the modal for block decision
			boolean isModal = jDialog_.isModal();			
			// On the event thread, a modal setVisible(true) blocks until the dialog is hidden. A
			// non-modal one returns at once, so result_ is not read.
			jDialog_.setVisible( true );

			// Block if modal and return the final result, if not modal then don't block
			if( isModal )
				return_result = result_;
		}

		// If non-modal then return null
		return return_result;
	}

	/**
	 * Returns the dialog box being shown.
	 * 
	 * @return JDialog being displayed.
	 */
	public JDialog getDialog()
	{
		return jDialog_;
	}

    /**
     * Returns the initial component placed into the message box.
     * @return  The initial component.
     */
    public JComponent getInitialMessageBoxContents()
    {
        return initialBoxContents_;
    }

	/**
	 * Shows the dialog; blocks while a modal dialog is visible.
	 * 
	 * @param d
	 */
	private final void mbSetVisibleAWT( JDialog d )
	{
        d.setVisible( true );
	}

	/**
	 * Remove all components from the container <CODE>c</CODE>.
	 * 
	 * @param c
	 *            the Container
	 */
	private void removeComponents(Container c)
	{
		// The walk is depth first, so each child's own children are removed before the child.
		// Unhooking this listener from each JButton drops the buttons' references back to this
		// object.
		Component[] children = c.getComponents();

		for (int i = 0; i < children.length; i++)
		{
			Component comp = children[i];

			if (comp == null)
				continue;

			if (comp instanceof Container)
				removeComponents((Container) comp);

			if (comp instanceof JButton)
				((JButton) comp).removeActionListener(this);

			c.remove(comp);
		}
	}

    /**
     * To be used to place a different main component into the message box.
     * @param  component The component to be placed into the message box.
     */
    public void setMessageBoxContents(JComponent component)
    {
        // This also removes the original buttons, and actionPerformed reacts only to those. After
        // this, the dialog can be dismissed only through getDialog or the window's close control.
        Container contentPane = jDialog_.getContentPane();
        contentPane.removeAll();
        contentPane.add(component);
    }
}
