package com.syrerio.pfdk.uil.sftable;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.util.UilButtonPanel;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;
import java.util.Objects;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * This class creates a column filter that provides simple support for
 * enforcing a filter on the associated column. 
 * @see UilAbstractFilter
 */
public class UilSimpleSelectFilter extends UilAbstractFilter implements
	ActionListener
{
	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5698-TKS\n(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	/** Text representation of the selected item */
	private String filterString_;

	/** Vector of the strings that are in the selection box */
	private Vector selectionList_ = null;

	transient JDialog filterWindow_ = null;

	transient JComboBox selectionComboBox_ = null;

	/** Flag that indicates if ok was pressed */
	private transient boolean okayPressed_ = false;

    /**
     * The buttons in editFilter use these same literals as their action commands. The two places
     * must be kept in step.
     */
    private static final String OKCOMMAND = "okButton";
    private static final String CANCELCOMMAND = "cancelButton";

  	/** Serialization UID for this class */
  	private static final long serialVersionUID = -7221537561206259103L;
  
	/**
	 * This method is called when an action occurs on the filter window.
	 *
	 * @param e The action event fired from an interaction with the filter window.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object source       = e.getSource();
		String command      = e.getActionCommand();

		if (source instanceof JButton)
		{
			if (command.equals(OKCOMMAND))
				closeFilterWindow();
			else if (command.equals(CANCELCOMMAND))
				cancelFilterWindow();
		}
	}

	/**
	 * The dialog is modal. editFilter reads okayPressed_ after show() returns, once dispose has
	 * run.
	 */
	final void cancelFilterWindow()	{
		okayPressed_ = false;
		filterWindow_.dispose();
	}

	private void closeFilterWindow() {
		okayPressed_ = true;
		filterWindow_.dispose();
	}

	/**
	 * This method is called when the user selected a cell and wants to bring
	 * up the filter edit dialog.
	 *
	 * @param  _columnIndex  The column currently being edited.
	 * @param  _parentFrame  The parent to use when creating new dialogs.
	 * @param  _tableModel   The table the filter is using.
	 *
	 * @return               Whether or not filter changes were accepted.
	 */
	public boolean editFilter(int _columnIndex, Frame _parentFrame, UilSFTable _tableModel)
	{
		// return value
		boolean changed = false;
		okayPressed_ = false;

		// get the resources
		ResourceBundle resourceBundle = _tableModel.getResourceBundle();
		
		String value[] = new String[] {_tableModel.getColumnTitle(_columnIndex)};
		String title = IntlUtilities.getString(_tableModel.getIntlPreferences(), 
									"com.syrerio.pfdk.uil.resources.UilInternalResources",
									"TEXT_FILTER_EDIT_DIALOG_TITLE", 
									value); 

		// Remember the current filter setting.
		String oldFilter = filterString_;

		// Build the text panel
		JLabel textLabel        = new JLabel(resourceBundle.getString("TEXT_SELECTFILTER_HELPTEXT"));
		// The combo is built directly on selectionList_, so setSelectionList must have been called
		// first. A null vector cannot back the combo's model.
		selectionComboBox_     = new JComboBox(selectionList_);

		JButton okButton       = new JButton(resourceBundle.getString("TEXT_FILTER_OK_BUTTON"));
        String commandName     = "okButton";
        okButton.setActionCommand(commandName);
        okButton.addActionListener(this);

		JButton cancelButton   = new JButton(resourceBundle.getString("TEXT_FILTER_CANCEL_BUTTON"));
        commandName            = "cancelButton";
        cancelButton.setActionCommand(commandName);
        cancelButton.addActionListener(this);

		UilButtonPanel buttonPanel = new UilButtonPanel();
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);

		JPanel cPane = new JPanel(new BorderLayout());
		cPane.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
		cPane.add(textLabel,           BorderLayout.NORTH );
		cPane.add(selectionComboBox_, BorderLayout.CENTER);
		cPane.add(buttonPanel,         BorderLayout.SOUTH );

		filterWindow_ = new JDialog(_parentFrame, title, true);
		filterWindow_.setLocation(_tableModel.getColumnLocation(_columnIndex));
		filterWindow_.setResizable(false);
        filterWindow_.getRootPane().registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelFilterWindow();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Enter while the popup is closed presses the default button, which is OK and is set below
		// before the dialog is shown. While the popup is open, Enter is left to pick an item.
		selectionComboBox_.getComponent(0).addKeyListener(new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER && !selectionComboBox_.isPopupVisible())
                    	filterWindow_.getRootPane().getDefaultButton().doClick();
                }
            });

		filterWindow_.setContentPane(cPane);
		filterWindow_.pack();

		filterWindow_.getRootPane().setDefaultButton(okButton);
		selectionComboBox_.requestFocus();
		// This preselects the current filter. A null filter leaves nothing selected, so pressing
		// OK then clears the filter.
		selectionComboBox_.setSelectedItem(oldFilter);
		filterWindow_.show();

		if (okayPressed_)
		{
			// Compare the values.  If they're equal, don't bother doing any work.
			if (! ((isActive()) && Objects.equals(oldFilter, Objects.toString(selectionComboBox_.getSelectedItem(), null))) )
			{
				setObjectValue(selectionComboBox_.getSelectedItem());
				changed = true;
			}
			
			// The filter is active exactly when some item is selected.
			if (selectionComboBox_.getSelectedItem() != null)
				setActive(true);
			else
				setActive(false);
		}

		return changed;
	}

	/**
	 * This method returns an object representing the filter that can be used 
	 * by the sorting task.
	 *
	 * @return The object that is used in sorting.
	 */
	public Object getObjectValue()
	{
		return filterString_;
	}

	public Vector getSelectionList()
	{
		// This returns the stored copy, not the vector that was passed to setSelectionList.
		return selectionList_;
	}

	/**
	 * This method returns the textual form of the filter. This string is 
	 * placed in the column under the column title.
	 *
	 * @return The string to use for this filter.
	 */
	public String getStringRepresentation()
	{
		return filterString_;
	}

	/**
	 * This method tests the given object to see if the value matches the filter
	 *
	 * @param _obj The object to test the filter against.
	 *
	 * @return If TRUE, then filter condition is met, if FALSE, filter condition
	 *         is not met.
	 */
	public boolean matches(Object _obj)
	{
		// Matching compares text, so any cell value matches by its toString(). Null cells never
		// match.
		boolean returnValue = false;

		// make sure the object is comparable	
		if (_obj != null)
			returnValue = filterString_.equals(_obj.toString());

		return returnValue;
	}

	/**
	 * This method sets the object that the filter bases it's filtering action
	 * off.
	 *
	 * @param _val The string the filter uses for filtering.
	 */
	public void setObjectValue(Object _val)
	{
		// Any non-null value is kept in its string form.
		if (_val == null)
			filterString_ = null;
		else
			filterString_ = _val.toString();
	}

	/**
	 * This method sets the list the selection box contains
	 *
	 * @param _list The list that contains all possible entries for the filter
	 */
	public void setSelectionList(Vector _list)
	{
		// This stores a shallow copy, so later changes to the caller's vector do not alter the
		// choices. _list must not be null.
		selectionList_ = (Vector) _list.clone();
	}

	/**
	 * This method is used for debugging.
	 *
	 * @return Debug string of the filter object.
	 */
	public String toString()
	{
		String returnString = new String();
		String header       = new String();

		if (isActive())
			header = "    ACTIVE";
		else
			header = "NOT ACTIVE";

		returnString = "(" + header + ") value= >" + filterString_ + "<";

		return returnString;
	}
}
