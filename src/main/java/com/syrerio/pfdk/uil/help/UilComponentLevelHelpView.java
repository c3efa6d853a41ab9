package com.syrerio.pfdk.uil.help;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilImageLoader;
import com.syrerio.pfdk.uil.util.UilImagePanel;
import com.syrerio.pfdk.uil.util.UilWrappingLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A component level help view.  The view shows a help title and text.
 */

public class UilComponentLevelHelpView extends JScrollPane {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
	private static final String DISPLAY_FONT = "Dialog";

	/**
	 * One shared listener instance is used so that removeFocusListener finds the exact object
	 * added earlier.
	 */
	private FocusAdapter focusAdapter_ = new FocusHelpListener(this);
	private IntlPreferences userLocale_;
	/**
	 * Package-private because FocusHelpListener reads it directly.
	 */
	UilComponentLevelHelpData data_;
	private ImageIcon defaultIcon_ = null;
	private String defaultTitle_ = "";
	private String defaultHelp_ = "";
	private ImageIcon background_ = null;
	private ResourceBundle res_ = null;

	UilImagePanel imgPanel_;

	private JLabel iconLabel_;
	UilWrappingLabel titleLabel_;
	UilWrappingLabel helpLabel_;
	private JPanel contentPanel_;

	/**
	 * Constructor.
	 */
	public UilComponentLevelHelpView() {
		this(null, null, null, null);
	}

	/**
	 * @param userLocale The locale preferences.
	 * @param defaultIcon The default icon.
	 * @param defaultTitle The default title.
	 * @param defaultHelp The default help.
	 */
	public UilComponentLevelHelpView(IntlPreferences userLocale, ImageIcon defaultIcon, String defaultTitle, String defaultHelp)
	{

		// initialize the resource bundle for the given locale preferences
		userLocale_ = userLocale;
		// The bundle must be loaded first because null defaults are resolved from it.
		// ResourceBundle.getString throws MissingResourceException if a key is absent.
		res_ = IntlUtilities.getBundle(userLocale_, "com.syrerio.pfdk.uil.help.Resources.UilHelpResources");		
		if (defaultIcon != null) {
			defaultIcon_ = defaultIcon;
		}
		else {			
			defaultIcon_ = UilImageLoader.getImageIcon(res_.getString("FDA_DEFAULT_ICON"));
		}
		if (defaultTitle != null) {
			defaultTitle_ = defaultTitle;
		}
		else {			
			String st = null;
			defaultTitle_ = res_.getString("FDA_DEFAULT_TITLE");
			st = defaultTitle;
			if (st == null) {
				st = "";
			}
		}		
		if (defaultHelp != null) {
			defaultHelp_ = defaultHelp;
		}
		else {		
			String st = null;
			defaultHelp_ = res_.getString("FDA_DEFAULT_TEXT");
			st = defaultHelp;
			if (st == null) {
				st = "";
			}
		}
		
		background_ = UilImageLoader.getImageIcon(res_.getString("FDA_BACKGROUND"));
		imgPanel_ = new UilImagePanel(background_);

		// set up the scrollpane
		setViewportView(imgPanel_);
		// A non-opaque viewport does not paint its own background over the image panel.
		getViewport().setOpaque(false);
		setBorder(null);

		iconLabel_ = new JLabel(defaultIcon_);

		titleLabel_ = new UilWrappingLabel(userLocale_, defaultTitle_, 130);
		titleLabel_.setFont(new Font(DISPLAY_FONT, Font.BOLD, 12));
		titleLabel_.setForeground(new Color(0, 0, 0));

		helpLabel_ = new UilWrappingLabel(userLocale_, defaultHelp_, 130);
		helpLabel_.setFont(new Font(DISPLAY_FONT, Font.PLAIN, 12));
		helpLabel_.setForeground(Color.black);

		contentPanel_ = new JPanel();
		// A non-opaque content panel lets the image panel's background show through behind the
		// labels.
		contentPanel_.setOpaque(false);
		contentPanel_.setBorder(
		    BorderFactory.createEmptyBorder(10, 10, 10, 10));

		GridBagLayout gbl = new GridBagLayout();
		contentPanel_.setLayout(gbl);

		UilGridBagHelper gbh = new UilGridBagHelper(contentPanel_);
		// Every row gets a 10 pixel gap below it and no other inset.
		gbh.setDefaultInsets(new Insets(0, 0, 10, 0));
		gbh.setDefaultWeightx(1.0);
		gbh.setDefaultWeighty(0.0);
		gbh.setDefaultFill(GridBagConstraints.BOTH);
		// The icon and title rows keep weighty 0, so they take only their preferred height.
		gbh.addItem(iconLabel_);
      
		gbh.nextRow();
		gbh.addItem(titleLabel_);
      
		gbh.nextRow();
		// Only the help row gets weighty 1.0, so all spare vertical space goes to the help text.
		gbh.setDefaultWeighty(1.0);
		gbh.addItem(helpLabel_);

		imgPanel_.setLayout(new BorderLayout());

		imgPanel_.add(contentPanel_, BorderLayout.CENTER);
	}

	/**
	 * @param icon The default icon.
	 * @param title The default title.
	 * @param help The default help.
	 */
	public UilComponentLevelHelpView(
	    ImageIcon icon,
	    String title,
	    String help )
	{
		this(null, icon, title, help);
	}

	/** Get the preferred size. */
	public Dimension getPreferredSize()
	{
		// The preferred size comes from the image panel alone; the scroll pane border was set to
		// null above.
		return imgPanel_.getPreferredSize();
	}

	/**
	 * Is this panel focus traversible?
	 *
	 * @return boolean Returns true if a scroll bar is visible.
	 */
	public boolean isFocusTraversable()
	{
		// The view takes focus only when a scroll bar is showing, that is, when there is content
		// to scroll.
		return ((getHorizontalScrollBar().isVisible())
		|| (getVerticalScrollBar().isVisible()));
	}

	/**
	 * A private method to add a focus listener recursively.
	 */
	private void recursiveAddFocusListener(
	    Component comp,
	    UilComponentLevelHelpItem inputItem )
	{
		// A null input item means comp is itself a registered component. It gets the listener, and
		// its own item is passed on to its descendants.
		UilComponentLevelHelpItem item = inputItem;
		// With an inherited item, a descendant that has no entry of its own gets the listener and
		// is added to data_. A descendant with its own entry keeps it and passes its own item
		// down.
		if ( item != null )
		{
			// children inherit the parent's help item unless they have their own
			if ( data_.getComponentLevelHelpItem( comp ) == null )
			{
				comp.addFocusListener( focusAdapter_ );
				data_.addComponentLevelHelpItem( comp, item );
			}
			else
			{
				item = data_.getComponentLevelHelpItem( comp );
			}
		}

		else
		{
			comp.addFocusListener( focusAdapter_ );
			item = data_.getComponentLevelHelpItem( comp );
		}

		// Special handling of JTable, add focus listener to its
		// column header.
		if ( comp instanceof JTable )
		{
			// A table header is not among the table's children, so it would be missed by the child
			// loop below.
			recursiveAddFocusListener(
			    ((JTable)comp).getTableHeader(),
			    item );
		}

		// Every Swing component is a Container, so this reaches the entire subtree.
		if ( comp instanceof Container )
		{
			Component[] children = ((Container)comp).getComponents();
			for ( int i = 0; i < children.length; i++ )
			{
				recursiveAddFocusListener( children[i], item );
			}
		}
	}

	/**
	 * A private method used to remove focus listeners recursively.
	 */
	private void recursiveRemoveFocusListener( Component comp )
	{
		comp.removeFocusListener( focusAdapter_ );

		// Special handling of JTable, remove focus listener from its
		// column header.
		if ( comp instanceof JTable )
		{
			recursiveRemoveFocusListener(
			    ((JTable)comp).getTableHeader() );
		}

		if ( comp instanceof Container )
		{
			// Descendants registered by recursiveAddFocusListener are also entries in data_, so
			// removal reaches them as well.
			Component[] children = ((Container)comp).getComponents();
			for ( int i = 0; i < children.length; i++ )
			{
				recursiveRemoveFocusListener( children[i] );
			}
		}
	}

	/**
	 * Set the component-level data for help.
	 */
	public void setComponentLevelHelpData(
	    UilComponentLevelHelpData componentLevelHelpData )
	{
		Component[] components;

		// Listeners are removed from the old components before data_ is replaced, so the old tree
		// no longer updates this view.
		if ( data_ != null )
		{
			iconLabel_.setIcon( null );
			components = data_.getComponentLevelHelpComponents();
			if ( components != null )
			{
				for ( int i = 0; i < components.length; i++ )
				{
					recursiveRemoveFocusListener( components[i] );
				}
			}
		}

		data_ = componentLevelHelpData;
		if ( data_ != null )
		{
			iconLabel_.setIcon(
			    componentLevelHelpData.getHelpIcon() );

			components = data_.getComponentLevelHelpComponents();
			if ( components != null )
			{
				for ( int i = 0; i < components.length; i++ )
				{
					// A null item makes each registered component start from its own entry rather
					// than an inherited one.
					recursiveAddFocusListener(
					    components[i],
					    null );
				}
			}
		}
	}

	/**
	 * Show a help item.
	 * @param item The help item.
	 */
	public void showComponentLevelHelpItem(
	    UilComponentLevelHelpItem item )
	{
		// A null item, or null fields in it, clears the labels to empty text.
		String title = item != null ? item.getTitle() : null;
		titleLabel_.setText( title == null ? "" : title );
		String help = item != null ? item.getHelp() : null;
		helpLabel_.setText( help == null ? "" : help );
      
		// Wrapped text can change height, so both labels and the panel are laid out again before
		// the repaint.
		titleLabel_.revalidate();
		helpLabel_.revalidate();      
		imgPanel_.revalidate();
		imgPanel_.repaint();
	}
}
