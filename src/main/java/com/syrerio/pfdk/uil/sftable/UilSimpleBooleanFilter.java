package com.syrerio.pfdk.uil.sftable;

import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.util.UilButtonPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;

/**
 * A UilSimpleBooleanFilter is used to filter Boolean column data.
 */
public class UilSimpleBooleanFilter extends com.syrerio.pfdk.uil.sftable.UilAbstractFilter implements ActionListener {

	private static final String COPYRIGHT = 
 				"\n\nLicensed Materials - Property of Example Corp" + 
 				"\n5698-TKS" + 
		
				"\n(C) Copyright Example Corp. 2000,2001. All rights reserved." + 
 				"\n\nUS Government Users Restricted Rights - Use, duplication, or" + 
 				"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp." + 
 				"\n\n";
		
	private java.lang.Boolean filterValueBoolean_ = null;
	// A text literal
	private java.lang.String filterString_ = null;
	/**
	 * Also used as an index into the dialog's radio buttons, which are created in TRUE, FALSE,
	 * EITHER order.
	 */
	private int condition_ = UilSimpleBooleanFilter.EITHER;
	private transient javax.swing.JDialog filterWindow_;
	private transient boolean okayPressed_ = false;

	// a filter value of 'true' or 'false' or 'either
	public static final int TRUE = 0;
	public static final int FALSE = 1;
	public static final int EITHER = 2;

	private final static String TRUECOMMAND = "trueButton";
	private final static String FALSECOMMAND = "falseButton";
	private final static String EITHERCOMMAND = "eitherButton";
	private final static String OKCOMMAND = "okButton";
	private final static String CANCELCOMMAND = "cancelButton";

	private static final long serialVersionUID = 4950348232070787760L;

	/**
	 * <p>
	 * Constructs an empty UilSimpleBooleanFilter. The new
	 * UilSimpleBooleanFilter is inactive, and has no value.
	 * </p>
	 */
	public UilSimpleBooleanFilter() {
		setActive(false);
		filterString_ = "";
	}

	/**
	 * <p>
	 * Performs an action when a component button is pushed.
	 * </p>
	 * @param evt
	 *            is the approriate button command.
	 */
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		String cmd = evt.getActionCommand();

		// Radio buttons only change condition_; the value and active state are committed in
		// editFilter after OK.
		if (source instanceof JRadioButton) {
			// if a radiobutton is selected
			if (cmd.equals(TRUECOMMAND)) {
				condition_ = UilSimpleBooleanFilter.TRUE;
			} else {
				if (cmd.equals(FALSECOMMAND)) {
					condition_ = UilSimpleBooleanFilter.FALSE;
				} else if (cmd.equals(EITHERCOMMAND)) {
					condition_ = UilSimpleBooleanFilter.EITHER;
				}
			}
		}

		if (source instanceof javax.swing.JButton) {
			// ok and cancel button actions
			if (cmd.equals(OKCOMMAND)) {
				closeFilterWindow();
			} else if (cmd.equals(CANCELCOMMAND)) {
				cancelFilterWindow();
			}
		}
	}

	/**
	 * <p>
	 * You are not expected to call this method directly.
	 * </p>
	 */
	final void cancelFilterWindow() {
		okayPressed_ = false;
		filterWindow_.dispose();
	}

	/**
	 * You are not expected to call this method directly.
	 */
	private void closeFilterWindow() {
		// Set before dispose(), because dispose() ends the modal show() and editFilter then reads
		// this flag.
		okayPressed_ = true;
		filterWindow_.dispose();
	}

	/**
	 * <p>
	 * For internal use only.
	 * </p>
	 * @return boolean
	 */
	public boolean editFilter(
		int colnum,
		java.awt.Frame owner,
		UilSFTable uilsftable) {
		boolean filterChanged = false;
		okayPressed_ = false;

		ResourceBundle res = uilsftable.getResourceBundle();
		String[] args = { uilsftable.getColumnTitle(colnum)};
		String dialogTitle =
			IntlUtilities.getString(
				uilsftable.getIntlPreferences(),
				"com.syrerio.pfdk.uil.resources.UilInternalResources",
				"TEXT_FILTER_EDIT_DIALOG_TITLE",
				args);

		// Preselects the matching radio button and is restored if the dialog is cancelled.
		int previousCondition = condition_;

		final JPanel WindowItems;
		WindowItems = new JPanel();
		WindowItems.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
		JPanel radioPanel = new JPanel(new GridLayout(0, 1));
		JLabel questionTxt =
			new JLabel(res.getString("TEXT_BOOLEANFILTER_HELPTEXT"));
		JRadioButton[] radioButtons = new JRadioButton[3];
		ButtonGroup group = new ButtonGroup();
		radioButtons[0] =
			new JRadioButton(
				res.getString("TEXT_BOOLEANFILTER_TRUE_BUTTON"));
		// The mnemonic is the first character of the resource text, so that text must not be
		// empty.
		radioButtons[0].setMnemonic(
			res.getString("TEXT_BOOLEANFILTER_TRUE_MNEMONIC").charAt(
				0));
		radioButtons[0].setActionCommand(TRUECOMMAND);
		radioButtons[0].addActionListener(this);
		radioButtons[1] =
			new JRadioButton(
				res.getString("TEXT_BOOLEANFILTER_FALSE_BUTTON"));
		radioButtons[1].setMnemonic(
			res.getString("TEXT_BOOLEANFILTER_FALSE_MNEMONIC").charAt(
				0));
		radioButtons[1].setActionCommand(FALSECOMMAND);
		radioButtons[1].addActionListener(this);
		radioButtons[2] =
			new JRadioButton(
				res.getString("TEXT_BOOLEANFILTER_EITHER_BUTTON"));
		radioButtons[2]
			.setMnemonic(res
				.getString("TEXT_BOOLEANFILTER_EITHER_MNEMONIC")
				.charAt(0));
		radioButtons[2].setActionCommand(EITHERCOMMAND);
		radioButtons[2].addActionListener(this);
		group.add(radioButtons[0]);
		group.add(radioButtons[1]);
		group.add(radioButtons[2]);

		radioPanel.add(questionTxt);
		radioPanel.add(radioButtons[0]);
		radioPanel.add(radioButtons[1]);
		radioPanel.add(radioButtons[2]);

		JPanel buttonRow = new UilButtonPanel();
		JButton okButton = new JButton(res.getString("TEXT_FILTER_OK_BUTTON"));
		okButton.setActionCommand(OKCOMMAND);
		okButton.addActionListener(this);
		JButton cancelButton = new JButton(res.getString("TEXT_FILTER_CANCEL_BUTTON"));
		cancelButton.setActionCommand(CANCELCOMMAND);
		cancelButton.addActionListener(this);
		buttonRow.add(okButton);
		buttonRow.add(cancelButton);

		WindowItems.setLayout(new BorderLayout());
		WindowItems.add(radioPanel, BorderLayout.CENTER);
		WindowItems.add(buttonRow, BorderLayout.SOUTH);

		// A modal dialog: show() below blocks until OK, Cancel or Escape disposes it.
		filterWindow_ = new JDialog(owner, dialogTitle, true);
		filterWindow_.setLocation(uilsftable.getColumnLocation(colnum));
		filterWindow_.setResizable(false);
		filterWindow_.getRootPane().registerKeyboardAction(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		        cancelFilterWindow();
		    }
		}, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		filterWindow_.setContentPane(WindowItems);
		filterWindow_.pack();

		// Bring up the dialog to let the user make he filter choices
		radioButtons[previousCondition].setSelected(true);
		filterWindow_.getRootPane().setDefaultButton(okButton);
		filterWindow_.show();

		if (okayPressed_) {
			//we do the check here in case the active state changes; base on either condition check or change of a filter
			if (!(isActive()) || condition_ != previousCondition) {
				filterChanged = true;
				switch (condition_) {
					case UilSimpleBooleanFilter.TRUE :
					setObjectValue(Boolean.TRUE);
					filterString_ =
						res.getString("TEXT_BOOLEANFILTER_TRUE_HEADER");
					break;
					case UilSimpleBooleanFilter.FALSE :
					setObjectValue(Boolean.FALSE);
					filterString_ =
						res.getString("TEXT_BOOLEANFILTER_FALSE_HEADER");
					break;

					default :
					// setObjectValue(null) also forces condition_ back to EITHER.
					setObjectValue(null);
					filterString_ = "";
				}
			}
			// Only TRUE or FALSE makes the filter active; EITHER leaves it inactive.
			setActive((condition_ != UilSimpleBooleanFilter.EITHER) ? true : false);
		} else {
			// user has cancelled out of the dialog
			condition_ = previousCondition;
		}

		return filterChanged;
	}

	/**
	 * <p>
	 * For internal use only.
	 * </p>
	 * @return int 
	 */
	public int getCondition() {
		return condition_;
	}

	/**
	 * <p>
	 * Returns an Object value for this filter.
	 * </p>
	 */
	public java.lang.Object getObjectValue() {
		return filterValueBoolean_;
	}


	public java.lang.String getStringRepresentation() {
		return filterString_;
	}

	/**
	 * <p>
	 * Returns true if the specified value matches the filter.
	 * </p>
	 * @return boolean 
	 */
	public boolean matches(java.lang.Object value) {
		boolean matchFound = false;
		if (value instanceof Boolean) {
			// Values that are not Boolean never match. A Boolean value needs filterValueBoolean_
			// to be set, which happens only for the TRUE and FALSE conditions.
			matchFound = filterValueBoolean_.equals(value);
		}

		return matchFound;
	}

	/**
	 * <p>
	 * For internal use only.
	 * </p>
	 */
	public void setCondition(int newCondition) {
		// Values outside TRUE, FALSE and EITHER are ignored, which keeps condition_ a valid radio
		// button index.
		switch (newCondition) {
			case UilSimpleBooleanFilter.TRUE :
			case UilSimpleBooleanFilter.FALSE :
			case UilSimpleBooleanFilter.EITHER :
			condition_ = newCondition;
			break;
		}
	}

	/**
	 * <p>
	 * Set the value of the boolean condition for filtering.
	 * </p>
	 * @param newStuff  Object to assign to the condition value
	 */
	public void setObjectValue(java.lang.Object newStuff) {
		// A Boolean value sets the matching condition and its header text; any other non-null
		// object is ignored.
		if (newStuff == null) {
			filterValueBoolean_ = null;
			condition_ = UilSimpleBooleanFilter.EITHER;
		} else if (newStuff instanceof Boolean) {
			filterValueBoolean_ = (Boolean) newStuff;
			condition_ = filterValueBoolean_.booleanValue() ? UilSimpleBooleanFilter.TRUE : UilSimpleBooleanFilter.FALSE;
			filterString_ = IntlUtilities.getString(IntlPreferencesImpl.getDefault(),
				"com.syrerio.pfdk.uil.resources.UilInternalResources",
				filterValueBoolean_.booleanValue() ? "TEXT_BOOLEANFILTER_TRUE_HEADER" : "TEXT_BOOLEANFILTER_FALSE_HEADER");
		}
	}

	
	public String toString() {
		String x = new String();
		String active = new String();
		if (isActive()) {
			active = "    ACTIVE";
		} else {
			active = "NOT ACTIVE";
		}
		// Returns an empty string while no value is set.
		if (filterValueBoolean_ != null)
			x = "(" + active + ") value= >" + getStringRepresentation() + "<";
		return x;
	}

}
