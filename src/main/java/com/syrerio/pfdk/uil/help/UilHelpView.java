package com.syrerio.pfdk.uil.help;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.util.UilImageLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ListResourceBundle;
import java.util.Vector;

import javax.help.DefaultHelpModel;
import javax.help.HelpSet;
import javax.help.JHelpContentViewer;
import javax.help.JHelpNavigator;
import javax.help.Map.ID;
import javax.help.TextHelpModel;
import javax.help.event.HelpModelEvent;
import javax.help.event.HelpModelListener;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Special renderer for the Viewer.
 *
 */
public class UilHelpView extends JPanel implements HelpModelListener {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Vendor\n5698-TKS\n"
			+ "(C) Copyright Acme Vendor 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n\n";

	/**
	 * Constant string used by the property change update method. The oldValue
	 * will the width.
	 */
	public static final String PROP_VIEWWIDTH = "ViewWidth";

	/** Table of Contents navigator ID. */
	public static final String TOC_VIEWNAME = "TOC";
	/** Index navigator ID. */
	public static final String INDEX_VIEWNAME = "Index";
	/** Message Index navigator ID. */
	public static final String MESSAGEINDEX_VIEWNAME = "MessageIndex";
	/** Search navigator ID. */
	public static final String SEARCH_VIEWNAME = "Search";

	/** Navigator constant. */
	public static final int NONE = -1;
	/** Navigator constant. */
	public static final int TOC = 0;
	/** Navigator constant. */
	public static final int INDEX = 1;
	/** Navigator constant. */
	public static final int MESSAGEINDEX = 2;
	/** Navigator constant. */
	public static final int SEARCH = 3;

	/** Constant for the vertical split pane with the buttons on the left. */
	public static final int VERTICALSPLIT_BUTTONSLEFT = 0;
	/** Constant for the horizontal split pane with the buttons on the left. */
	public static final int HORIZONTALSPLIT_BUTTONSLEFT = 1;
	/** Constant for the vertical split pane with the buttons on the right. */
	public static final int VERTICALSPLIT_BUTTONSRIGHT = 2;
	/** Constant for the horizontal split pane with the buttons on the right. */
	public static final int HORIZONTALSPLIT_BUTTONSRIGHT = 3;

	private TextHelpModel helpModel_ = null;
	private UilHelpContentViewer contentView_ = null;
	private JHelpContentViewer hcontentView_ = null;
	private JHelpNavigator navViews_[] = null;
	private JHelpNavigator currentNav_ = null;
	private JPanel navView_ = null;
	private JSplitPane splitPane_ = null;
	private javax.swing.JComponent toolBar_ = null;
	private JPanel snapPanel_ = null;
	private boolean displayNav_ = false;
	private AbstractButton prevButton_ = null;
	private AbstractButton nextButton_ = null;
	private AbstractButton navButtons_[] = null;
	private AbstractButton changeButton_ = null;
	private AbstractButton printButton_ = null;
	private int historyIndex_ = -1;
	private Vector history_ = new Vector();
	private PropertyChangeSupport propChangeSupport_ = null;
	private int defaultWidth_ = 200;
	private int minWidth_ = 200;
	private int navHeight_ = 0;
	private ListResourceBundle res_ = null;
	private boolean largerView_ = false;
	private static final int EXPAND_WIDTH_ = 100;
	private static final String CLASSNAME_ = "UilHelpView";
	private static final boolean debug_ = false;

	/**
	 * Constructor for the render.
	 */
	public UilHelpView() {
		this(null);
	}

	/**
	 * Constructor for the renderer.
	 * 
	 * @param hs
	 *            Help Set to render.
	 */
	public UilHelpView(HelpSet hs) {
		this(hs, 0);
	}

	/**
	 * Constructor for the renderer.
	 * 
	 * @param hs
	 *            Help Set to render.
	 * @param layout
	 *            Indicate the layout that should be used for the split pane.
	 */
	public UilHelpView(HelpSet hs, int layout) {
		this(hs, layout, null);
	}

	/**
	 * Constructor for the renderer.
	 * 
	 * @param hs
	 *            Help Set to render.
	 * @param layout
	 *            Indicate the layout that should be used for the split pane.
	 * @param intlPref
	 *            The preferences for localizing the viewer.
	 */
	public UilHelpView(HelpSet hs, int layout, IntlPreferences intlPref) {
		super();
		super.setLayout(new BorderLayout());

		// The bundle is cast to ListResourceBundle, so the resources class found for these
		// preferences must extend it.
		res_ = (ListResourceBundle) (IntlUtilities.getBundle(intlPref,
				"com.syrerio.pfdk.uil.help.Resources.UilHelpResources"));

		/* create the model */
		helpModel_ = new DefaultHelpModel(hs);

		/* create the tool bar */
		toolBar_ = createToolBar_(layout);
		super.add(toolBar_, BorderLayout.NORTH);

		// Indexed by the navigator constants TOC, INDEX, MESSAGEINDEX and SEARCH, so the array
		// length must stay 4.
		navViews_ = new JHelpNavigator[4];
		navView_ = new JPanel(new BorderLayout());

		navView_.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));

		if (intlPref != null) {
			debug(intlPref.getLanguageLocale().toString());
			navView_.setLocale(intlPref.getLanguageLocale());
		} else {
			debug("intlPref is null ");
		}

		/* add listeners to this component */
		navView_.addContainerListener(new NavigatorListener(navView_));

		/* create the SplitPane */
		int orientation = JSplitPane.VERTICAL_SPLIT;
		if (layout == HORIZONTALSPLIT_BUTTONSLEFT
				|| layout == HORIZONTALSPLIT_BUTTONSRIGHT) {
			orientation = JSplitPane.HORIZONTAL_SPLIT;
		}

		// contentView_ is still null here; resetView installs the content viewer as the bottom
		// component once a help set is given.
		splitPane_ = new JSplitPane(orientation, false, null, contentView_);

		splitPane_.setBorder(null);
		// A zero divider size hides the divider while no navigator is shown; setNavigatorDisplayed
		// raises it to 5 when one is shown.
		splitPane_.setDividerSize(0);

		super.add(splitPane_, BorderLayout.CENTER);

		if (hs != null) {
			setHelpSet(hs);
		}

		// Taken after the tool bar and split pane are added, so it reflects their preferred width
		// plus 4. It also becomes the floor that setDefaultWidth can never go below.
		defaultWidth_ = super.getPreferredSize().width + 4;
		minWidth_ = defaultWidth_;

		propChangeSupport_ = new PropertyChangeSupport(this);
		enableButtons_();
	}

	/**
	 * Adds a listener for widget events. The property <code> PROP_VIEWWIDTH </code>
	 * can be used. The oldValue property will hold the old total width of the
	 * viewer component, and the newValue will hold the new width. It will not
	 * indicate the actual change in width since components could have been
	 * shown/hidden.
	 * 
	 * The method uses <code> PropertyChangeSupport </code>'s
	 * <code> addPropertyChangeListener </code>. See
	 * <code> PropertyChangeSupport </code> for knowing exactly what this means.
	 * 
	 * @param listener
	 *            The <code> PropertyChangeListener </code> to be added.
	 */
	public void addViewPropertyChangeListener(PropertyChangeListener listener) {
		// Listeners are registered for PROP_VIEWWIDTH only, so they hear width changes and nothing
		// else.
		propChangeSupport_.addPropertyChangeListener(PROP_VIEWWIDTH, listener);
		// The size toggle is disabled at creation and stays usable only while at least one width
		// listener is registered.
		changeButton_.setEnabled(true);
	}

	/**
	 * Creates a button using an icon, rollover icon, pressed icon, and text
	 * tool tip.
	 * 
	 * @param iconKey
	 *            The icon key.
	 * @param rollIconKey
	 *            The rollover icon key.
	 * @param pushIconKey
	 *            The pushed down icon key.
	 * @param tipKey
	 *            The tool tip key.
	 * @param isToggle
	 *            True if toggle button.
	 * @return Abstract button created.
	 */
	private AbstractButton createButton_(String iconKey, String rollIconKey,
			String pushIconKey, String tipKey, boolean isToggle) {
		AbstractButton button = null;

		if (isToggle) {
			button = new JToggleButton(getImageIcon(iconKey));
		} else {
			button = new JButton(getImageIcon(iconKey));
		}

		button.setRolloverIcon(getImageIcon(rollIconKey));
		// Toggle buttons show the pushed icon while selected, so a selected navigator button looks
		// held down.
		button.setSelectedIcon(getImageIcon(pushIconKey));
		button.setPressedIcon(getImageIcon(pushIconKey));
		button.setRolloverEnabled(true);
		button.setToolTipText(res_.getString(tipKey));

		button.setBorder(BorderFactory.createEmptyBorder());
		button.setContentAreaFilled(false);
		button.setBackground(null);
		button.setFocusPainted(true);
		button.setBorderPainted(false);

		return button;
	}

	/**
	 * Creates the tool bar with all the tools to be used.
	 * 
	 * @param layout
	 *            The layout used.
	 * @return The Javax.swing.JComponent tool bar, currently a JPanel.
	 */
	private JComponent createToolBar_(int layout) {
		int alignment = FlowLayout.LEFT;

		if (layout == HORIZONTALSPLIT_BUTTONSRIGHT
				|| layout == VERTICALSPLIT_BUTTONSRIGHT) {
			alignment = FlowLayout.RIGHT;
		}

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
		buttonPanel.setOpaque(false);

		// This panel sits in the CENTER of the bar, so its alignment decides whether the size
		// toggle hugs the left side or the right edge.
		snapPanel_ = new JPanel(new FlowLayout(alignment, 0, 0));
		snapPanel_.setOpaque(false);

		/* create the button panel with gray border */
		ToolBarPanel buttonBarPanel = new ToolBarPanel(new BorderLayout());

		buttonBarPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray), 
                                                                            BorderFactory.createEmptyBorder(3,3,0,3)));
		buttonBarPanel.setBackground(UIManager.getDefaults().getColor("MenuItem.background"));
		
		/* previous button */
		prevButton_ = createButton_("BACK_ICON", "BACK_ON_ICON",
				"BACK_PUSH_ICON", "PREV_PAGE", false);

		prevButton_.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				prevPage();
			}
		});

		buttonPanel.add(prevButton_);

		/* next button */
		nextButton_ = createButton_("FORWARD_ICON", "FORWARD_ON_ICON",
				"FORWARD_PUSH_ICON", "NEXT_PAGE", false);

		nextButton_.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				nextPage();
			}
		});

		buttonPanel.add(nextButton_);

		ImageIcon spacer = getImageIcon("SPACER_ICON");

		buttonPanel.add(new JLabel(spacer));

		/* navigators */
		navButtons_ = new AbstractButton[4];

		/* toc navigator */
		navButtons_[TOC] = createButton_("TOC_ICON", "TOC_ON_ICON",
				"TOC_PUSH_ICON", "TOC_HELP", true);
		navButtons_[TOC].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				navButtonClicked_(TOC);
			}
		});

		buttonPanel.add(navButtons_[TOC]);

		/* index navigator */
		navButtons_[INDEX] = createButton_("INDEX_ICON", "INDEX_ON_ICON",
				"INDEX_PUSH_ICON", "INDEX_HELP", true);
		navButtons_[INDEX].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				navButtonClicked_(INDEX);
			}
		});

		buttonPanel.add(navButtons_[INDEX]);

		/* message index button */
		navButtons_[MESSAGEINDEX] = createButton_("MESSAGEINDEX_ICON",
				"MESSAGEINDEX_ON_ICON", "MESSAGEINDEX_PUSH_ICON",
				"MESSAGEINDEX_HELP", true);
		navButtons_[MESSAGEINDEX].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				navButtonClicked_(MESSAGEINDEX);
			}
		});

		buttonPanel.add(navButtons_[MESSAGEINDEX]);

		/* search index navigator */
		navButtons_[SEARCH] = createButton_("SEARCH_ICON", "SEARCH_ON_ICON",
				"SEARCH_PUSH_ICON", "SEARCH_HELP", true);
		navButtons_[SEARCH].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				navButtonClicked_(SEARCH);
			}
		});

		buttonPanel.add(navButtons_[SEARCH]);

		buttonPanel.add(new JLabel(spacer));

		/* print button */
		AbstractButton button = createButton_("PRINT_ICON", "PRINT_ON_ICON",
				"PRINT_PUSH_ICON", "PRINT_HELP", false);
		printButton_ = button;

		button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				contentView_.printContent();
			}
		});

		buttonPanel.add(button);

		buttonPanel.add(new JLabel(spacer));

		/* size button */
		changeButton_ = createButton_("EXPAND_ICON", "EXPAND_ON_ICON",
				"EXPAND_PUSH_ICON", "EXPAND_WIDTH", true);
		// Replaces the selected icon set by createButton_, so the selected state shows "shrink"
		// instead of the pushed "expand" icon.
		changeButton_.setSelectedIcon(getImageIcon("SHRINK_ICON"));
		changeButton_.setRolloverSelectedIcon(getImageIcon("SHRINK_ON_ICON"));

		changeButton_.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					changeButton_.setToolTipText(res_.getString("SHRINK_WIDTH"));
					changeButton_.setPressedIcon(getImageIcon("SHRINK_PUSH_ICON"));
					int width;

					// Expands from whichever is larger, the current width or the default. For
					// example, with a default of 200, a current width of 350 gives 450, and a
					// current width of 150 gives 300.
					if (getSize().width > defaultWidth_) {
						width = getSize().width + EXPAND_WIDTH_;
					} else {
						width = defaultWidth_ + EXPAND_WIDTH_;
					}

					setViewWidth(width);
				} else if (e.getStateChange() == ItemEvent.DESELECTED) {
					changeButton_.setToolTipText(res_.getString("EXPAND_WIDTH"));
					changeButton_.setPressedIcon(getImageIcon("EXPAND_PUSH_ICON"));
					setViewWidth(defaultWidth_);
				}
			}
		});

		snapPanel_.add(changeButton_);
		changeButton_.setEnabled(false);

		buttonBarPanel.add(buttonPanel, BorderLayout.WEST);
		buttonBarPanel.add(snapPanel_, BorderLayout.CENTER);

		return buttonBarPanel;
	}

	/**
	 * Debugging method.
	 * 
	 * @param s
	 *            Debug information.
	 */
	private static void debug(String s) {
	}

	/**
	 * Display the Navigator Panel. The string should match one of the final
	 * strings defined at top.
	 * 
	 * @param nav
	 *            is the name of the navigator.
	 */
	public void displayNavigator(String nav) {
		displayNavigator_(getNavIndex_(nav));
	}

	/**
	 * Display the navigator associated with the buttons. Uses
	 * <code> setCurrentNavigator </code> to set the navigator.
	 * 
	 * @param nav
	 *            The navigator to display.
	 */
	private void displayNavigator_(int nav) {
		// Clears every toggle first, so at most one navigator button stays selected.
		navButtons_[TOC].setSelected(false);
		navButtons_[INDEX].setSelected(false);
		navButtons_[MESSAGEINDEX].setSelected(false);
		navButtons_[SEARCH].setSelected(false);

		// NONE (-1), any other index outside 0..3 or a view the help set lacks hides the
		// navigator panel.
		if (nav >= 0 && nav <= 3 && navViews_[nav] != null) {
			setCurrentNavigator(navViews_[nav]);
			navButtons_[nav].setSelected(true);
                        
                        // Puts the caret in the navigator's first text field, such as the search
                        // box, so the user can type right away.
                        JComponent field = searchTextField(navViews_[nav]);
                        if ( field != null ) {
                            field.requestFocus();
                        }

		} else {
			setCurrentNavigator(null);
		}
	}

	/**
	 * Enable/disable previous and next buttons according to the history index.
	 */
	protected void enableButtons_() {
		// Print needs the content viewer, which only a help set brings.
		nextButton_.setEnabled(historyIndex_ + 1 < history_.size());
		prevButton_.setEnabled(historyIndex_ > 0);
		printButton_.setEnabled(contentView_ != null);
	}

	/**
	 * Get the current Help ID.
	 * 
	 * @return The current ID.
	 */
	public ID getCurrentID() {
		return helpModel_.getCurrentID();
	}

	/**
	 * Get the Help Set.
	 * 
	 * @return The Help Set.
	 */
	public HelpSet getHelpSet() {
		return helpModel_.getHelpSet();
	}

	/**
	 * The method to open images located within a package.
	 * 
	 * @param fileKey
	 *            The key to get the file name of the image.
	 * @return Image icon if found file.
	 */
	protected ImageIcon getImageIcon(String fileKey) {
		return (UilImageLoader.getImageIcon(res_.getString(fileKey)));
	}

	/**
	 * Get the minimum width for the view component.
	 * 
	 * @return the minimum width.
	 */
	public int getMinWidth() {
		return minWidth_;
	}

	/**
	 * Gets the values associated with the navigator.
	 * 
	 * @param navTxt
	 *            The string key of the navigator.
	 * @return integer value of the navigator.
	 */
	private int getNavIndex_(String navTxt) {
		// A null or unknown name gives NONE, which displayNavigator_ treats as a request to hide
		// the panel.
		int navIndex = -1;

		if (navTxt != null) {
			if (navTxt.equals(TOC_VIEWNAME)) {
				navIndex = TOC;
			} else if (navTxt.equals(INDEX_VIEWNAME)) {
				navIndex = INDEX;
			} else if (navTxt.equals(SEARCH_VIEWNAME)) {
				navIndex = SEARCH;
			} else if (navTxt.equals(MESSAGEINDEX_VIEWNAME)) {
				navIndex = MESSAGEINDEX;
			}
		}
		return navIndex;
	}

	/**
	 * Returns the preferred width of the viewer.
	 * 
	 * @return the default width, increased by the expansion width when the
	 *         larger view is selected.
	 */
	public int getPreferredWidth() {
		int width = defaultWidth_;

		// Matches the expanded width the toggle applies when the view is at its default. For
		// example, a default of 200 gives 300 while the toggle is selected.
		if (changeButton_.isSelected()) {
			width = defaultWidth_ + EXPAND_WIDTH_;
		}

		return width;
	}

	/**
	 * Updates the history, the navigator, and the buttons when the ID changes.
	 * 
	 * @param e
	 *            Event holding contextual information from the model about what
	 *            changed.
	 */
	public void idChanged(HelpModelEvent e) {
		ID id = e.getID();

		if (id != null) {
			// When the user has stepped back, the forward entries are dropped before the new ID is
			// appended. For example, with 5 entries at index 2, the history is cut to 3 entries
			// and the new ID lands at index 3. An index of -1 never truncates.
			if (!(historyIndex_ == -1 || historyIndex_ == history_.size() - 1)) {
				history_.setSize(historyIndex_ + 1);
			}

			debug("idChanged: " + id.id);

			history_.addElement(id);
			historyIndex_ = history_.size() - 1;

			debug("History: " + history_.size() + " index = " + historyIndex_);
			enableButtons_();
		}
	}

	/**
	 * Return if the navigator is displayed.
	 * 
	 * @return True if the navigator is displayed.
	 */
	public boolean isNavigatorDisplayed() {
		return displayNav_;
	}

	/**
	 * Method that handles all clicks on the Navigator buttons.
	 * 
	 * @param navIndex
	 *            Navigator pressed.
	 */
	private void navButtonClicked_(int navIndex) {
		if (navIndex >= 0 && navIndex <= 3) {
			// Clicking the button of the navigator already shown hides it again.
			if (currentNav_ == navViews_[navIndex]) {
				setCurrentNavigator(null);
				navButtons_[navIndex].setSelected(false);
			} else {
				navButtons_[navIndex].setSelected(true);
				displayNavigator_(navIndex);
			}
		}
	}

	/**
	 * Move to the next page.
	 */
	public void nextPage() {
		// The listener is detached so that moving through the history does not reach idChanged.
		// Otherwise the visited ID would be appended again and the forward entries cut off.
		helpModel_.removeHelpModelListener(this);

		try {
			if (historyIndex_ + 1 < history_.size()) {
				historyIndex_++;
				setCurrentID((ID) history_.elementAt(historyIndex_));
			}
		} catch (javax.help.InvalidHelpSetContextException e) {
			e.printStackTrace();
			// After a failed move the index is -1, so the next idChanged appends without
			// truncating the history.
			historyIndex_ = -1;
		}

		helpModel_.addHelpModelListener(this);
		enableButtons_();
	}

	/**
	 * Move to the previous page.
	 */
	public void prevPage() {
		// Detached for the same reason as in nextPage: replaying history must not record the step
		// as a new visit.
		helpModel_.removeHelpModelListener(this);

		try {
			if (historyIndex_ > 0 && historyIndex_ < history_.size()) {
				historyIndex_--;
				setCurrentID((ID) history_.elementAt(historyIndex_));
			}
		} catch (javax.help.InvalidHelpSetContextException e) {
			e.printStackTrace();
			historyIndex_ = -1;
		}

		helpModel_.addHelpModelListener(this);
		enableButtons_();
	}

	/**
	 * Removes a listener for widget events.
	 * 
	 * The method uses <code> PropertyChangeSupport </code>'s
	 * <code> removePropertyChangeListener </code>. See
	 * <code> PropertyChangeSupport </code> for knowing exactly what this means.
	 * 
	 * @param listener
	 *            The <code> PropertyChangeListener </code> to be removed.
	 */
	public void removeViewPropertyChangeListener(
			PropertyChangeListener listener) {
		propChangeSupport_.removePropertyChangeListener(PROP_VIEWWIDTH,
				listener);

		// Turns the size toggle off once the last width listener is gone, which mirrors
		// addViewPropertyChangeListener.
		if (!propChangeSupport_.hasListeners(PROP_VIEWWIDTH)) {
			changeButton_.setEnabled(false);
		}
	}

	/**
	 * Resets the viewer. Clears history and rebuilds the navigators.
	 */
	public void resetView() {
		debug("initialize the viewer");

		history_ = new Vector();
		historyIndex_ = -1;

		if (helpModel_.getHelpSet() != null) {
			HelpSet hs = helpModel_.getHelpSet();
			// A fresh model replaces the old one, so the content viewer and every navigator are
			// rebuilt against it rather than kept.
			helpModel_ = new DefaultHelpModel(hs);

			helpModel_.addHelpModelListener(this);

			contentView_ = new UilHelpContentViewer(helpModel_);
			splitPane_.setBottomComponent(contentView_);

			// The TOC, Index and Search views are dereferenced directly, so the help set must
			// define them. Only MessageIndex may be missing, and its button follows whether this
			// help set has it.
			navViews_[TOC] = (JHelpNavigator) (hs.getNavigatorView(TOC_VIEWNAME)
					.createNavigator(helpModel_));

			navViews_[INDEX] = (JHelpNavigator) (hs.getNavigatorView(INDEX_VIEWNAME)
					.createNavigator(helpModel_));

			javax.help.NavigatorView navView = hs
					.getNavigatorView(MESSAGEINDEX_VIEWNAME);

			if (navView != null) {
				navViews_[MESSAGEINDEX] = (JHelpNavigator) (navView.createNavigator(helpModel_));
			} else {
				navViews_[MESSAGEINDEX] = null;
			}
			navButtons_[MESSAGEINDEX].setEnabled(navView != null);

			navViews_[SEARCH] = (JHelpNavigator) (hs
					.getNavigatorView(SEARCH_VIEWNAME)
					.createNavigator(helpModel_));
                        
                        ((JComponent) navViews_[SEARCH]).setMinimumSize(((JComponent) navViews_[INDEX]).getMinimumSize());
		}

		enableButtons_();
	}

        /**
         * Finds the first text field inside the given container, searching depth first.
         */
        private JTextField searchTextField ( Container b ) {
            JTextField item = null;
            
            if ( b instanceof JTextField ) {
                return (JTextField) b;
            }
            
            // A container with no children ends the branch with null. Otherwise the first match
            // found depth first is returned.
            if ( b.getComponentCount( ) > 0 ) {
                for (int j=0; j<b.getComponentCount(); j++  ) {
                    // Each child is cast to Container; Swing components all qualify.
                    JTextField t = searchTextField((Container) b.getComponent(j));
                    if ( t != null ) {
                        item = t;
                        break;
                    }
                }
            } else {
                return null;
            }
            
            return item;
        }
        
	/**
	 * Set the current Help ID (java.lang.String).
	 * 
	 * @param s
	 *            gets the String ID to get where to go.
	 * @exception javax.help.BadIDException
	 *                Thrown if String ID is not a valid ID.
	 */
	public void setCurrentID(String s) throws javax.help.BadIDException {
		debug("Set current ID: " + s);

		// First build a real ID from string

		ID id = ID.create(s, helpModel_.getHelpSet());

		try {
			setCurrentID(id);
		} catch (javax.help.InvalidHelpSetContextException e) {
			// transform the exception
			HelpSet hs = e.getHelpSet();
			// Turns the context exception into BadIDException, so callers of the String form
			// handle only the one declared exception.
			throw new javax.help.BadIDException("Invalid Help ID: ", hs
					.getLocalMap(), s, hs);
		}
	}

	/**
	 * Set the current Help ID. The ID specifies the current Topic of the Help
	 * System.
	 * 
	 * @param id
	 *            gets the ID to get where to go.
	 * @exception javax.help.InvalidHelpSetContextException
	 *                Thrown if ID is not in the current Help Set.
	 */
	public void setCurrentID(ID id)
			throws javax.help.InvalidHelpSetContextException {
		helpModel_.setCurrentID(id);
	}

	/**
	 * Sets the current navigator being displayed.
	 * 
	 * @param nav
	 *            The <code> JHelpNavigator </code> to display.
	 */
	public void setCurrentNavigator(JHelpNavigator nav) {
		// Re-selecting the current navigator does nothing.
		if (currentNav_ != nav) {
			if (currentNav_ != null) {
				// The divider position is saved before switching, so the next navigator opens at
				// the same height.
				navHeight_ = splitPane_.getDividerLocation();
				debug("Save current height " + navHeight_);
			}

			currentNav_ = nav;

			if (currentNav_ != null) {
				navView_.removeAll();
				navView_.add(currentNav_);
				setNavigatorDisplayed(true);
			} else {
				navView_.removeAll();
				setNavigatorDisplayed(false);
			}
		}
	}

	/**
	 * Sets the preferred width of the viewer. This can be used by layout
	 * managers as a hint for this component's preferred size.
	 * 
	 * @param width
	 *            The new preferred width for the viewer.
	 */
	public void setDefaultWidth(int width) {
		// Clamped to the minimum. For example, with a minimum of 250, a request of 180 gives 250.
		if (width > minWidth_)
			defaultWidth_ = width;
		else {
			defaultWidth_ = minWidth_;
		}

		// If the toggle was selected, this fires DESELECTED, which resizes the view to the new
		// default width and notifies the listeners.
		changeButton_.setSelected(false);
	}

	/**
	 * Defines the URL to load when a failure to find the topic has occurred.
	 * 
	 * @param url
	 *            The URL in string format.
	 */
	public void setErrorURL(String url) {
		if (helpModel_.getHelpSet() != null) {
			// contentView_ exists only after resetView has run with a help set.
			contentView_.setErrorURL(url);
		}
	}

	/**
	 * Sets the HelpSet that will populate the views.
	 * 
	 * @param hs
	 *            A javax.help.HelpSet.
	 */
	public void setHelpSet(HelpSet hs) {
		helpModel_.setHelpSet(hs);

		String displayedNav = null;

		// The name must be read before displayNavigator_(NONE) clears currentNav_. resetView then
		// replaces the navigator objects, so the matching new one is reopened by name.
		if (isNavigatorDisplayed()) {
			displayedNav = currentNav_.getNavigatorName();
			displayNavigator_(NONE);
		}

		resetView();

		debug("setHelpSet: " + hs);

		if (displayedNav != null) {
			displayNavigator(displayedNav);
		}
	}

	/**
	 * Indicate if the navigators are displayed options.
	 * 
	 * @param display
	 *            true if the navigators should be displayed.
	 */
	public void setNavigatorDisplayed(boolean display) {
		displayNav_ = display;

		if (displayNav_) {
			if (currentNav_ == null) {
				// Showing the panel without choosing a navigator falls back to the table of
				// contents.
				currentNav_ = navViews_[TOC];
				navView_.removeAll();
				navView_.add(currentNav_);
			}

			splitPane_.setTopComponent(navView_);

			// The divider is never placed above the navigator's minimum height. For example, a
			// saved height of 0 is raised to that minimum.
			if (navHeight_ < currentNav_.getMinimumSize().height) {
				navHeight_ = currentNav_.getMinimumSize().height;
			}

			splitPane_.setDividerLocation(navHeight_);
			splitPane_.setDividerSize(5);
		} else {
			// Saves the divider position so that showing the panel again restores the same height.
			navHeight_ = splitPane_.getDividerLocation();
			splitPane_.remove(navView_);
			currentNav_ = null;
			splitPane_.setDividerSize(0);
		}

		/*
		 * Put the content view back into the split pane once the pending
		 * events have been processed.
		 */
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				// The field is read when the runnable runs, so a content viewer installed by
				// resetView in the meantime is the one used.
				splitPane_.setBottomComponent(contentView_);
			}
		});
	}

	/**
	 * Sets the layout for the the viewer. Valid parameters are:
	 * <code> VERTICALSPLIT_BUTTONSLEFT </code>,
	 * <code> HORIZONTALSPLIT_BUTTONSLEFT </code>,
	 * <code> VERTICALSPLIT_BUTTONSRIGHT </code>, or
	 * <code> HORIZONTALSPLIT_BUTTONSRIGHT </code>.
	 * 
	 * @param layout
	 *            The new layout for the viewer.
	 */
	public void setNewLayout(int layout) {
		int alignment = FlowLayout.LEFT;

		// Other values fall through to the left alignment.
		if (layout == HORIZONTALSPLIT_BUTTONSRIGHT
				|| layout == VERTICALSPLIT_BUTTONSRIGHT) {
			alignment = FlowLayout.RIGHT;
		}

		debug("new layout " + alignment);

		// Only the size toggle's alignment changes; the split pane orientation set in the
		// constructor stays as it was.
		if (toolBar_ != null) {
			((FlowLayout) snapPanel_.getLayout()).setAlignment(alignment);
		}
	}

	/**
	 * Set the width view depending on if the boolean is true. A true boolean
	 * sets the view to a larger size.
	 */
	public void setViewLarger(boolean biggerView) {
		// Goes through the toggle's item listener, which resizes the view and fires
		// PROP_VIEWWIDTH. Setting the state it already has does nothing.
		changeButton_.setSelected(biggerView);
	}

	/**
	 * Sets the new width for the viewer.
	 * 
	 * @param width
	 *            The new width for the viewer.
	 */
	public void setViewWidth(int width) {
		int oldWidth = getSize().width;
		int oldHeight = getSize().height;

		// A height below 200, for example 0 before the first layout, is replaced by the preferred
		// height.
		if (oldHeight < 200) {
			oldHeight = super.getPreferredSize().height;
		}

		java.awt.Dimension dim = new java.awt.Dimension(width, oldHeight);
		// Only the preferred size changes; the actual size follows when a parent layout next runs.
		super.setPreferredSize(dim);

		debug("Old width : " + oldWidth + "   New width : " + width);

		// The change event is only fired when listeners are registered.
		if (propChangeSupport_.hasListeners(PROP_VIEWWIDTH)) {
			// PropertyChangeSupport sends nothing when the old and new widths are equal.
			propChangeSupport_
					.firePropertyChange(PROP_VIEWWIDTH, oldWidth, width);
			debug("fire PROP_VIEWWIDTH change");
		} else {
			debug("*** try to fire PROP_VIEWWIDTH change but no listeners");
		}
	}

	/**
	 * Return the string class information.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer(CLASSNAME_);

		buf.append("[");
		buf.append("HelpSet=[" + helpModel_.getHelpSet() + "],");
		buf.append("currentID=[" + helpModel_.getCurrentID() + "],");
		buf.append("currentURL=[" + helpModel_.getCurrentURL() + "],");
		buf.append("displayNav=[" + displayNav_ + "],");
		buf.append("currentNavigator=[");

		if (currentNav_ != null) {
			buf.append(currentNav_.getNavigatorName());
		} else {
			buf.append("null");
		}

		buf.append("],");
		buf.append("historyIndex=[" + historyIndex_ + "],");
		buf.append("historySize=[");

		// history_ stays null until resetView runs.
		if (history_ != null) {
			buf.append(history_.size());
		} else {
			buf.append("0");
		}

		buf.append("],");
		buf.append("navigatorHeight=[" + navHeight_ + "],");
		buf.append("actualSize=[" + getSize() + "],");
		buf.append("defaultWidth=[" + defaultWidth_ + "]]");

		return buf.toString();
	}
}
