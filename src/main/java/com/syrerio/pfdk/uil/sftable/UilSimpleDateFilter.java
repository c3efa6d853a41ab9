package com.syrerio.pfdk.uil.sftable;

import com.syrerio.intl.IntlCalendar;
import com.syrerio.intl.IntlGregorianCalendar;
import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilDateField;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilTimeField;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.KeyStroke;

/**
 * This class provides simple date filter support for enforcing a filter to a 
 * date field.
 * @see UilAbstractFilter
 */

public class UilSimpleDateFilter extends UilAbstractFilter implements
        ActionListener
{
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5698-TKS\n(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /** Filter String Representation. */
    private String filterString_ = null;

    /** Actual object on which the filter logic is based. */
    private Date[] filterDateRange_;

    /** Enumeration of date filter types. */
    private int type_;

    /** Transient variable that holds the filter window. */
    private transient JDialog filterWindow_ = null;

    /** Flag that indicates if the "OK" button was pressed */
    private transient boolean okayPressed_ = false;

    /**
     * These fields are created anew on every editFilter call. actionPerformed uses them, so no
     * combo event may reach it before editFilter has assigned them.
     */
    private transient UilDateField startDate_ = null;
    private transient UilTimeField startTime_ = null;
    private transient UilDateField endDate_   = null;
    private transient UilTimeField endTime_   = null;
    
    /**
     * The OK and Cancel buttons in editFilter set these same literals as their action commands. If
     * a literal changes here but not there, that button stops doing anything.
     */
    private static final String OKCOMMAND = "okButton";
    private static final String CANCELCOMMAND = "cancelButton";
    private static final String STARTCOMMAND  = "startCombo";
    private static final String ENDCOMMAND    = "endCombo";
  
    /**
     *
     * @param e The action event fired from an interaction with
     *           the filter window.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        String actionCommand = e.getActionCommand();

        if (source instanceof JButton)
        {
            if (actionCommand.equals(OKCOMMAND))
                closeFilterWindow();
            else if (actionCommand.equals(CANCELCOMMAND))
                cancelFilterWindow();
        }

        // Index 1 ("dates on") enables the date and time fields of that bound. Index 0 (first or
        // last date) disables them, because that side has no limit.
        if (source instanceof JComboBox)
        {
            if (actionCommand.equals(STARTCOMMAND)) {
                startDate_.setEnabled(((JComboBox)source).getSelectedIndex() == 1);
                startTime_.setEnabled(((JComboBox)source).getSelectedIndex() == 1);
            }
            else if (actionCommand.equals(ENDCOMMAND)) {
                endDate_.setEnabled(((JComboBox)source).getSelectedIndex() == 1);
                endTime_.setEnabled(((JComboBox)source).getSelectedIndex() == 1);
            }
        }
    }

    /**
     * The dialog is modal, so show() in editFilter returns only after dispose. okayPressed_ is
     * read there to decide whether the edits are applied.
     */
    final void cancelFilterWindow()
    {
        okayPressed_ = false;
        filterWindow_.dispose();
    }

    private void closeFilterWindow()
    {
        okayPressed_ = true;
        filterWindow_.dispose();
    }

    /**
     * This method is called when the user selected a cell and wants to bring
     * up the custom edit dialog.
     *
     * @param  _columnIndex  The column currently being edited.
     * @param  _parentFrame  The parent to use when creating new dialogs.
     * @param  _tableModel   The table the filter is using.
     *
     * @return               Whether or not filter changes were accepted.
     */
    public boolean editFilter(int _columnIndex, Frame _parentFrame,
                              UilSFTable _tableModel)
    {
        // return value
        boolean changed = false;
        okayPressed_ = false;

        // get the resources
        ResourceBundle resourceBundle = _tableModel.getResourceBundle();
        IntlPreferences p   = _tableModel.getIntlPreferences(); 
        
        // title
        String title = IntlUtilities.getString(p,
            "com.syrerio.pfdk.uil.resources.UilInternalResources",
            "TEXT_FILTER_EDIT_DIALOG_TITLE",
            new String[] { _tableModel.getColumnTitle(_columnIndex) });

        // Remember the current settings
        Date [] oldDate = new Date[2];
        int  oldType  = type_;
        
        // format the dates for the status field
        String [] sDate = new String[2];
    
        // Build the text panel
        JLabel textLabel = new JLabel(resourceBundle.getString
                                ("TEXT_DATEFILTER_HELPTEXT"));

        // Create the selection panel
        JPanel selectionPanel = new JPanel(new GridBagLayout());
        UilGridBagHelper gbHelper     = new UilGridBagHelper(selectionPanel);
        gbHelper.setDefaultInsets(new Insets(5, 5, 5, 5));
        
        // Create the 'from' label and combo box
        JComboBox fromComboBox     = new JComboBox();
        JLabel    fromLabel        = new JLabel(resourceBundle.getString
                                ("TEXT_DATEFILTER_FROM_LABEL"),SwingConstants.LEFT);
        // The mnemonic resource must not be empty, because charAt(0) throws on an empty string.
        fromLabel.setDisplayedMnemonic(resourceBundle.getString
            ("TEXT_DATEFILTER_FROM_MNEMONIC").charAt(0));
        fromLabel.setLabelFor(fromComboBox);
        // The fields must exist before the combo gets its listener and items. The first addItem on
        // an empty combo selects that item, and the resulting action event reaches
        // actionPerformed, which uses these fields.
        startDate_           = new UilDateField(p);
        startTime_           = new UilTimeField(p);
        
        fromComboBox.addActionListener(this);
        fromComboBox.setActionCommand(STARTCOMMAND);        
        fromComboBox.addItem(resourceBundle.getString
                                ("TEXT_DATEFILTER_FIRST_DATE"));
        fromComboBox.addItem(resourceBundle.getString
                                ("TEXT_DATEFILTER_DATES_ON"));
        gbHelper.addItem(fromLabel);
        gbHelper.addItem(fromComboBox);
        gbHelper.addItem(startDate_);   
        gbHelper.addItem(startTime_);
        gbHelper.nextRow();

        // Create the 'to' label and combo box.
        JComboBox toComboBox       = new JComboBox();
        JLabel    toLabel          = new JLabel( resourceBundle.getString
                                        ("TEXT_DATEFILTER_TO_LABEL"), SwingConstants.LEFT);
        toLabel.setDisplayedMnemonic(resourceBundle.getString
                                        ("TEXT_DATEFILTER_TO_MNEMONIC").charAt(0));
        toLabel.setLabelFor(toComboBox);
        endDate_           = new UilDateField(p);
        endTime_           = new UilTimeField(p);
        
        toComboBox.addActionListener (this);
        toComboBox.setActionCommand(ENDCOMMAND);        
        toComboBox.addItem(resourceBundle.getString
                                ("TEXT_DATEFILTER_LAST_DATE"));
        toComboBox.addItem(resourceBundle.getString
                                ("TEXT_DATEFILTER_DATES_ON"));
        gbHelper.addItem(toLabel);
        gbHelper.addItem(toComboBox);
        gbHelper.addItem(endDate_);      
        gbHelper.addItem(endTime_);
        
        // Button panel
        UilButtonPanel buttonPanel = new UilButtonPanel();
        JButton okButton = new JButton(resourceBundle.getString("TEXT_FILTER_OK_BUTTON"));
        okButton.setActionCommand("okButton");
        okButton.addActionListener(this);
        JButton cancelButton = new JButton(resourceBundle.getString("TEXT_FILTER_CANCEL_BUTTON"));
        cancelButton.setActionCommand("cancelButton");
        cancelButton.addActionListener(this);

        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        JPanel cPane = new JPanel(new BorderLayout());
        cPane.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
        cPane.add(textLabel, BorderLayout.NORTH);
        cPane.add(selectionPanel, BorderLayout.CENTER);
        cPane.add(buttonPanel, BorderLayout.SOUTH);

        filterWindow_ = new JDialog(_parentFrame, title, true);
        filterWindow_.setLocation(_tableModel.getColumnLocation(_columnIndex));
        filterWindow_.setResizable(false);
        filterWindow_.getRootPane().registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelFilterWindow();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        filterWindow_.setContentPane(cPane);
        filterWindow_.pack();

        // Pressing Enter in the dialog triggers OK through the default button.
        filterWindow_.getRootPane().setDefaultButton(okButton);
        // Without a stored range, the fields keep whatever value they start with.
        if (filterDateRange_ != null) {
            startDate_.setTime (filterDateRange_[0] ); 
            endDate_.setTime (filterDateRange_[1] );   
            startTime_.setTime (filterDateRange_[0] );
            endTime_.setTime (filterDateRange_[1] );   
        }
                                                
        // type_ packs both combos into one number: value 2 means the start bound is used and value
        // 1 means the end bound is used. For example, type_ 3 gives from index 1 and to index 1,
        // and type_ 1 gives from 0 and to 1. Selecting an index fires actionPerformed, which sets
        // the fields' enabled state to match.
        fromComboBox.setSelectedIndex(type_/2);
        toComboBox.setSelectedIndex (type_&1);
        
        oldDate[0] = startDate_.getTime();
        oldDate[1] = endDate_.getTime();
        
        filterWindow_.show();
        
        // use the user entered value
        if (okayPressed_)
        {
            // This is the inverse of the packing above. From index 1 and to index 0 gives 1*2+0 =
            // 2, meaning only the start bound is used.
            type_ = fromComboBox.getSelectedIndex()*2 + toComboBox.getSelectedIndex(); 
            Date [] newDate  = new Date[2]; // The new date
            
            setActive(type_ != 0);
            
            // Both bounds are built whenever any bound is used. matches reads only the ones that
            // type_ selects.
            if (type_ != 0)
            {
                IntlCalendar cDate     = new IntlGregorianCalendar(); 
                IntlCalendar cTime     = new IntlGregorianCalendar(); 

                cDate.setTime (startDate_.getTime());
                cTime.setTime (startTime_.getTime());
                // HOUR is the 12-hour field, so AM_PM must be copied as well. For example, 3:40 PM
                // is HOUR 3 with AM_PM set to PM.
                cDate.set(Calendar.HOUR, cTime.get(Calendar.HOUR));
                cDate.set(Calendar.MINUTE, cTime.get(Calendar.MINUTE));
                // The start bound is the first millisecond of the chosen minute.
                cDate.set(Calendar.SECOND, 0);
                cDate.set(Calendar.MILLISECOND, 0);
                cDate.set(Calendar.AM_PM, cTime.get(Calendar.AM_PM));
                newDate[0] = cDate.getTime();                                
                sDate[0] = IntlUtilities.formatDateTime (p, newDate[0], 3);
                
                cDate.setTime (endDate_.getTime());
                cTime.setTime(endTime_.getTime());
                cDate.set(Calendar.HOUR, cTime.get(Calendar.HOUR));
                cDate.set(Calendar.MINUTE, cTime.get(Calendar.MINUTE));
                // The end bound is the last millisecond of the chosen minute, so 10:15 becomes
                // 10:15:59.999.
                cDate.set(Calendar.SECOND, 59);
                cDate.set(Calendar.MILLISECOND, 999);
                cDate.set(Calendar.AM_PM, cTime.get(Calendar.AM_PM));
                newDate[1] = cDate.getTime();                
                sDate[1] = IntlUtilities.formatDateTime (p, newDate[1], 3);
        
                // The array is stored as it is, without a copy.
                setObjectValue(newDate);
            }
            else 
                setObjectValue(null);

            // The shown text follows type_ and lists only the bounds in use. Type 3 gives "<start>
            // - <end>".
            switch (type_)
            {
                case 0: filterString_ = "";
                        break;
                case 1: filterString_ = sDate[1];
                        break;
                case 2: filterString_ = sDate[0];
                        break;
                case 3: filterString_ = sDate[0] + " - " + sDate[1];                    
                        break;
            }
            changed = ( type_ != oldType || !Objects.equals(oldDate[0], newDate[0]) || !Objects.equals(oldDate[1], newDate[1]));
        }
        return changed;
    }

    /**
     * This method returns an object representing the filter that can be 
     * used by the sorter column.
     *
     * @return The object that is used to represented the filter.
     */
    public Object getObjectValue()
    {
        // This returns the stored array itself, so changing its elements changes the filter.
        return filterDateRange_;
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
     * This method tests the given object to see if the date lies within the
     * filter's date range.
     *
     * @param _obj The object to test the filter against.
     *
     * @return If true, then filter condition is met, if false, filter condition
     *         is not met.
     */
    public boolean matches(Object _obj)
    {
        // A value that is not a Date never matches, and neither does anything while no range is
        // set.
        boolean returnValue = false;

        // make sure the object is comparable
        if (_obj instanceof Date && filterDateRange_ != null)
        {
            Date aDate = (Date)_obj;
            // Both bounds are inclusive, so the whole chosen start and end minutes match. type_ 0
            // matches nothing.
            switch (type_)
            {
              case 1: returnValue = !aDate.after(filterDateRange_[1]);
                      break;
              case 2: returnValue = !aDate.before(filterDateRange_[0]);
                      break;
              case 3: returnValue = !aDate.before(filterDateRange_[0]) &&
                                    !aDate.after(filterDateRange_[1]);
                      break;
            }
        }
        return returnValue;
    }

    /**
     * This method sets the object that the filter bases it filtering action
     * off.
     *
     * @param _val The object the filter uses for filtering.
     */
    public void setObjectValue(Object _val)
    {
        // A value that is neither null nor a Date array is ignored, and the previous range stays
        // in place.
        if (_val == null) 
            filterDateRange_ = null;
        else if (_val instanceof Date [])
            filterDateRange_ = (Date[])_val;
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

        returnString = "(" + header + ") value= >" + getStringRepresentation() +
                       "<";
        return returnString;
    }
}
