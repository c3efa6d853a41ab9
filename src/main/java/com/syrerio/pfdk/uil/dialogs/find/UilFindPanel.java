package com.syrerio.pfdk.uil.dialogs.find;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilTitledPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/** 
 * The UilFindPanel is for use by task applications, tools, or libraries to control
 * the operation of a Find function within a task.  This panel provides the basic
 * control buttons and displays the search results using a UilSFSelectionTable
 * or a UilSFTable.  Find data is provided by the application via a JPanel supplied
 * by the IUilFindData interface.  Find results are provided by the
 * IUilFindResultsModel interface.  To find the actual searching that is done
 * by the find operation, see the run() method in the IUilFindApplication 
 * interface contract
 *
 * @see IUilFindApplication
 * @see IUilFindData
 * @see IUilFindResultsModel
 */
public class UilFindPanel extends JPanel implements ActionListener {
        
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5698-TKS\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	private static final String CLASS_NAME = "UilFindPanel";

	private IUilFindApplication findApplication_ = null;
	private JPanel findDataPanel_ = null;
	private JPanel controlPanel_ = null;
        private UilTitledPanel findPanel_ = null;
	
	private String resultTitle_ = null;
	private boolean isResultSelectable_ = false;
	private UilTitledPanel resultPanel_ = null;
	private UilFindResultsTable resultsTable_ = null;
	
	private UilFindAnimationPanel animationPanel_ = null;
	private String startLabel_ = null;
	private String stopLabel_ = null;
	private JButton startButton_ = null;
	private JButton stopButton_ = null;

	private IntlPreferences intlPrefs_;
	private ResourceBundle findResources_ = null;

	public UilFindPanel(IUilFindApplication findApplication) {
		this(null, findApplication);
	}

	/** 
	 * Constructor for the UilFindPanel
	 *
	 * @param intlprefs IntlPreferences to use, or null for the default preferences
	 * @param findApplication IUilFindApplication providing the find data, the results model and the find itself
	 */
	public UilFindPanel(IntlPreferences intlprefs, IUilFindApplication findApplication) {
		super(new GridBagLayout());
		
		intlPrefs_ = (intlprefs == null) ? IntlPreferencesImpl.getDefault() : intlprefs;

		findApplication_ = findApplication;
		
		setBorder(IUilConstants.OUTSIDE_BORDER);

		findResources_ = IntlUtilities.getBundle(intlPrefs_, "com.syrerio.pfdk.uil.resources.UilInternalResources");

		findPanel_ = new UilTitledPanel(findResources_.getString("TEXT_FIND_CRITERIA"));

		// Create the findData panel
		findDataPanel_ = findApplication_.getFindData().getPanel();

		// Create the animation panel
		animationPanel_ = new UilFindAnimationPanel();	// animation panel
		// The width is read before layout and then used as both the minimum and the maximum width.
		// This keeps the vertical Box from stretching the animation horizontally.
		int allowedWidth = animationPanel_.getPreferredSize().width;

		// Create the buttons
		startLabel_ = findResources_.getString("TEXT_FIND_START_BUTTON");
		stopLabel_ = findResources_.getString("TEXT_FIND_STOP_BUTTON");
		startButton_ = new JButton(startLabel_);
		stopButton_ = new JButton(stopLabel_);
		// Stop is off until a find starts. startFind and resetFindPanel always flip the pair, so
		// exactly one button is enabled.
		stopButton_.setEnabled(false);
		startButton_.addActionListener(this);
		stopButton_.addActionListener(this);

		// Create the panel to keep the buttons and animation panel together
		JPanel bctlPanel = new JPanel(new GridBagLayout());
		Box commandButtonPanel = new Box(BoxLayout.Y_AXIS);
		startButton_.setAlignmentX(RIGHT_ALIGNMENT);
		commandButtonPanel.add(startButton_);
		
		commandButtonPanel.add(Box.createVerticalStrut(10));
		stopButton_.setAlignmentX(RIGHT_ALIGNMENT);
		commandButtonPanel.add(stopButton_);

		commandButtonPanel.add(Box.createVerticalStrut(10));
		animationPanel_.setMinimumSize(new Dimension(allowedWidth, animationPanel_.getMinimumSize().height));
		animationPanel_.setMaximumSize(new Dimension(allowedWidth, animationPanel_.getMaximumSize().height));
		animationPanel_.setAlignmentX(RIGHT_ALIGNMENT);
		commandButtonPanel.add(animationPanel_);
		
		UilGridBagHelper.addComponent(bctlPanel, commandButtonPanel, 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.BOTH, GridBagConstraints.CENTER);

		// Load the find results title
		resultTitle_ = findResources_.getString("TEXT_FIND_RESULTS");	// title label for the results table

		// Create the find results table
		isResultSelectable_ = findApplication_.getFindResultsModel().isFindResultSelectable();
		// The model is fetched again here. The table reads isFindResultSelectable on its own to
		// choose between the two table kinds.
		resultsTable_ = new UilFindResultsTable(intlPrefs_, findApplication_.getFindResultsModel(), resultTitle_);

		resultPanel_ = resultsTable_.getFindResultsTablePanel();

		UilGridBagHelper itemsHelper = new UilGridBagHelper(findPanel_);
		itemsHelper.addItem(findDataPanel_);
		itemsHelper.addItem(Box.createHorizontalGlue());
		itemsHelper.addItem(Box.createHorizontalGlue());
		itemsHelper.addItem(bctlPanel, new EmptyBorder(10, 5, 5, 0));

		// Display the panels
		UilGridBagHelper.addComponent(this, findPanel_, 0, 0, 1, 1, 1.0, 1.0, new Insets(1, 1, 1, 1), GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST);
		// A weighty of 40 against 1 gives nearly all extra vertical space to the results. The find
		// area only fills horizontally.
		UilGridBagHelper.addComponent(this, resultPanel_, 0, 1, 1, 1, 1.0, 40.0, new Insets(1, 1, 1, 1), GridBagConstraints.BOTH, GridBagConstraints.CENTER);
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source instanceof JButton) {
			JButton button = (JButton)source;
			// The buttons are matched by identity. Any other source, including other buttons
			// sharing this listener, is ignored.
			if (button == startButton_) 
				startFind();
			else if (button == stopButton_)
				stopFind();
		}
	}

	/**
	 * Called by the caller of the find when the find is complete.
	 */
	public void findDone() {
		// This may be called from the find thread. invokeLater moves the button and animation
		// updates onto the event thread.
		SwingUtilities.invokeLater(
			new Runnable() {
				public void run() {
					resetFindPanel();
				}
			}
		);
	}

	
	/**
	 * The returned listener only acts on this panel's own Start and Stop buttons.
	 */
	public ActionListener getActionListener() {
		return this;
	}

	public UilFindResultsTable getFindResultsTable() {
		return resultsTable_;
	}

	/**
	 * Stop the animation and reset the buttons.
	 */
	private void resetFindPanel() {
		animationPanel_.setStopAnimation();
		startButton_.setEnabled(true);
		stopButton_.setEnabled(false);
	}

	/**
	 * Start the animation and do the initial set-up.
	 */
	private void startFind() {
		startButton_.setEnabled(false);
		stopButton_.setEnabled(true);
		animationPanel_.setStartAnimation();
		// The buttons and animation are switched before initialize, so an application that
		// launches the find itself sees the running state already shown.
		boolean startResult = findApplication_.initialize();
		if (!startResult) {
			// The application did not launch the find itself, so run it on a low priority thread.
			Thread findThread = new Thread(findApplication_);
			findThread.start();
			findThread.setPriority(Thread.MIN_PRIORITY);
		}
	}

	/**
	 * Stop the find.
	 * This calls the cleanup method to give the developer control on how to finish up a
	 * find operation and then calls stopFind on the application.
	 */
	private void stopFind() {
		// cleanup always runs before stopFind. The panel stays in its running state until findDone
		// is called.
		findApplication_.cleanup();
		findApplication_.stopFind();
	}
}
