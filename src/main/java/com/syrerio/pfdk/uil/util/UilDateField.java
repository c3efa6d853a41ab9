/*
 * Edits a date with a month combo box and two integer value components for day and year, laid out
 * in one row in the order a date pattern gives. Construction runs initNLS, which builds a
 * calendar, year limits and month names from the preferences, then createFields, then
 * setDatePattern, which parses the pattern into dateFields_ and rebuilds the children. The shared
 * calendar_ serves both to derive the day range for the chosen month and year and to assemble the
 * Date that getTime returns. Month selections and year value events feed into updateDayValidation
 * so the day range follows the month length.
 */
package com.syrerio.pfdk.uil.util;

import com.syrerio.intl.IntlCalendar;
import com.syrerio.intl.IntlDateFormat;
import com.syrerio.intl.IntlDateFormatSymbols;
import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.intl.IntlSimpleDateFormat;

import java.awt.event.ItemEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class UilDateField extends javax.swing.JPanel implements java.awt.event.ItemListener, IUilValueComponentListener {

        private UilIntegerValueComponent dayComponent_; 
        private UilIntegerValueComponent yearComponent_;
        /**
         * Defaults to true and is pushed into both components by createFields; it decides whether
         * setYearRange and setForceValueToRange switch components to combo boxes.
         */
        private boolean forceValueToRange_ = true;
        private javax.swing.JComboBox monthCombo_;

        private int minYear_;
        private int maxYear_;
                                
        private java.lang.String[] months_;
        /**
         * Holds only the non-empty names from months_, so combo index i is the i-th non-empty name
         * and is used directly as the Calendar.MONTH value.
         */
        private java.util.Vector monthNameVector_;
        
        /**
         * Set to 1 or 2 by buildFieldsVector from whether the pattern has a single or doubled
         * letter; dayDigits_ becomes the day component's minimum displayed digits.
         */
        private int monthDigits_ = 1;
        private int dayDigits_ = 1;
        private java.util.Date date_;
        private IntlPreferences intlPrefs_;
        private IntlCalendar calendar_;
        public static final String DEFAULT_DATE_PATTERN = "M/d/yyyy"; //$NON-NLS-1$

        //the date pattern the fields are laid out from
        private String datePattern_;
        
        //stores the pattern of the date, whatever was last received in setDatePattern.
        //consists of Strings which are either "month <twoDigits>", "day <twoDigits>", "year 4" or
        //which start with a "/" and end with a "/" and a character between them
        private java.util.Vector dateFields_;


public UilDateField() {
    this(null, new java.util.Date());
}

public UilDateField(IntlPreferences aPrefs) {
    this(aPrefs, null);
}

public UilDateField(IntlPreferences aPrefs, java.util.Date aDate) {

        super(new UilSingleRowComponentLayout());

        // A null date falls back to the current moment; otherwise a clone is kept so later changes
        // to the caller's Date do not reach this field.
        if (aDate == null) {
                date_ = new Date();
        }
        else {
                date_ = (Date)aDate.clone();
        }

        if (aPrefs == null) {
            intlPrefs_ = IntlPreferencesImpl.getDefault();
        }
        else {
            intlPrefs_ = aPrefs;
        }

        initialize();
}

public UilDateField(java.util.Date aDate) {
    this(null, aDate);
}
/**
 * Splits datePattern_ into the entries of dateFields_.
 */
private void buildFieldsVector() {

        dateFields_.removeAllElements();

        boolean twoDigitsFlag = false;

        int i = 0;
        int patternLength = datePattern_.length();

        while (i < patternLength) {

            // Example: "MM.dd.yy" yields "month true", "/./", "day true", "/./", "year 4"; a run
            // longer than two, such as "MMM", yields two month entries, since only one following
            // letter is consumed.
            if (datePattern_.charAt(i) == 'M') {

                twoDigitsFlag = false;
                monthDigits_ = 1;
                
                if ((i+1) < patternLength && datePattern_.charAt(i+1) == 'M') {
                    twoDigitsFlag = true;
                    monthDigits_ = 2;
                    i++;
                }

                dateFields_.addElement("month " + twoDigitsFlag); //$NON-NLS-1$

            } else if (datePattern_.charAt(i) == 'd') {

                twoDigitsFlag = false;
                dayDigits_ = 1;
                
                if ((i+1) < patternLength && datePattern_.charAt(i+1) == 'd') {
                    twoDigitsFlag = true;
                    dayDigits_ = 2;
                    i++;
                }

                dateFields_.addElement("day " + twoDigitsFlag); //$NON-NLS-1$
                
            } else if (datePattern_.charAt(i) == 'y') {

                // Any run of y letters collapses into one year entry, whatever its length.
                while ((i+1) < patternLength && datePattern_.charAt(i+1) == 'y') {
                    i++;
                }

                dateFields_.addElement("year 4"); //$NON-NLS-1$
            } else {
                // Every other character, letters included, becomes its own separator entry wrapped
                // in slashes; buildView strips the first and last character to recover it.
                dateFields_.addElement(new String("/" + datePattern_.charAt(i) + "/") ); //$NON-NLS-1$ //$NON-NLS-2$
            }

            i++;
        }
}
/**
 * Adds the components in the order given by dateFields_.
 */
private void buildView() {
        
        removeAll();
        
        for (int i = 0; i < dateFields_.size(); i++) {

                String text = (String)dateFields_.elementAt(i);
                
                if (text.startsWith("month") ) { //$NON-NLS-1$
                    add(monthCombo_);
                }
                else if (text.startsWith("day") ) { //$NON-NLS-1$
                    dayComponent_.setMinimumDisplayedDigits(dayDigits_);
                    add(dayComponent_);
                }
                else if (text.startsWith("year") ) { //$NON-NLS-1$
                    add(yearComponent_);
                }
                else if (text.startsWith("/") ) { //$NON-NLS-1$
                    add(new javax.swing.JLabel(" " + text.substring(1, text.length()-1) + " ")); //$NON-NLS-1$
                }
        }

        // Recomputed after every rebuild so the day range matches the current month and year.
        updateDayValidation();
}
/**
 * Restores the full calendar year range set up by initNLS and shows the year as a text field
 * regardless of forceValueToRange_.
 */
public void clearYearRange() {
        yearComponent_.setValueRange(minYear_, maxYear_);
        yearComponent_.setComponentType(JTextField.class);
}

/**
 * Each call rebuilds the Date from the current component values, not from date_, and leaves
 * calendar_ holding that date.
 */
private java.util.Date createDateFromData() {

        calendar_.set(Calendar.MONTH, getMonthValue());
        calendar_.set(Calendar.DATE, getDayValue());
        calendar_.set(Calendar.YEAR, getYearValue());

        return (java.util.Date)calendar_.getTime().clone();
        
}

private void createFields() {


    yearComponent_ = new UilIntegerValueComponent(JTextField.class, minYear_, maxYear_);
    yearComponent_.setIntegerValue(calendar_.get(Calendar.YEAR));

    // Relies on monthNameVector_ order: the calendar's month number selects the combo entry at the
    // same index.
    monthCombo_ = new javax.swing.JComboBox(monthNameVector_);
    monthCombo_.setSelectedIndex(calendar_.get(Calendar.MONTH));
    monthCombo_.addItemListener(this);

    
    // Initial day bounds come from the month of the date given to the constructor.
    int dayMin = calendar_.getActualMinimum(Calendar.DATE),
    dayMax = calendar_.getActualMaximum(Calendar.DATE);

    
    dayComponent_ = new UilIntegerValueComponent(JComboBox.class, dayMin, dayMax);
    dayComponent_.setIntegerValue(calendar_.get(Calendar.DATE));


    setForceValueToRange(forceValueToRange_);

    // Listeners are added after the initial values are set, so those first values are not reported
    // back here.
    dayComponent_.addValueComponentListener(this);
    yearComponent_.addValueComponentListener(this);


                
}

private IntlDateFormatSymbols getDateFormatSymbols() {
    // Only the format symbols are used; the cast throws ClassCastException if the factory returns
    // another IntlDateFormat subclass.
    IntlDateFormat idf = IntlDateFormat.getDateTimeInstance(2, 2, intlPrefs_.getCulturalConventionLocale(), IntlCalendar.getInstance(intlPrefs_));
    return ((IntlSimpleDateFormat)idf).getDateFormatSymbols();
}

public String getDatePattern() {
        return datePattern_;
}

protected javax.swing.JComponent getDayJComponent() {
        return dayComponent_;
}

private int getDayValue() {
    return dayComponent_.getIntegerValue();
}

public int getMinimumDisplayedYearDigits() {
        return yearComponent_.getMinimumDisplayedDigits();
}

protected javax.swing.JComponent getMonthJComponent() {
    return monthCombo_;
}

private int getMonthValue() {
    return monthCombo_.getSelectedIndex();
}

public java.util.Date getTime() {
        return createDateFromData();
}
/**
 * used to retrieve the JComponent for the year component.
 */
protected javax.swing.JComponent getYearJComponent() {
        return yearComponent_;
}

private int getYearValue() {
    return yearComponent_.getIntegerValue();
}

private void initNLS() {

        calendar_ = IntlCalendar.getInstance(intlPrefs_);


        minYear_ = calendar_.getActualMinimum(Calendar.YEAR);
        maxYear_ = calendar_.getActualMaximum(Calendar.YEAR);

        datePattern_ = intlPrefs_.getDatePattern(3);

        if (date_ == null) {
           date_ = new Date(); 
        }

        calendar_.setTime(date_);

        IntlDateFormatSymbols symbols = getDateFormatSymbols();

        months_ = symbols.getMonths();
	monthNameVector_ = new java.util.Vector();

        for (int i = 0; i < months_.length; i++) {

            if (months_[i] != null && months_[i].length() != 0) { //skip empty month names
                monthNameVector_.addElement(months_[i]);
            }
        }
}

private void initialize() {

    // Order matters: createFields reads calendar_, the year limits and monthNameVector_ set by
    // initNLS, and dateFields_ must exist before setDatePattern clears and refills it.
    initNLS();
    createFields();


    dateFields_ = new java.util.Vector();
    setDatePattern(intlPrefs_.getDatePattern(3));
    
}

public boolean isFocusTraversable() {
return false;
}

public boolean isForceValueToRange() {
        return forceValueToRange_;
}

public boolean isForced() {
    return (dayComponent_.isForced() || yearComponent_.isForced());
}

public boolean isValueValid() {
    return (dayComponent_.isValueValid() && yearComponent_.isValueValid());
}
/**
 * Reacts on ItemEvent's which are from the monthCombo_ JComboBox and 
 * updates the valid day range.
 *
 * @param ie java.awt.event.ItemEvent
 */
public void itemStateChanged(java.awt.event.ItemEvent ie) {

    // A JComboBox change fires a DESELECTED event for the old item and a SELECTED event for the
    // new one, so filtering on SELECTED recomputes the day range once per change.
    if (ie.getStateChange() == ItemEvent.SELECTED) {//only on selection
    
        if ((javax.swing.JComboBox)ie.getSource() == monthCombo_) { //event from monthcombo
            updateDayValidation();
        }
    }

}
/**
 * @param aDatePattern java.lang.String
 */
public void setDatePattern(String aDatePattern) {
        if (aDatePattern == null) {
                datePattern_ = DEFAULT_DATE_PATTERN;
        }
        else {
                datePattern_ = aDatePattern;
        }

        buildFieldsVector();
        
        buildView();
}
/**
 * @param enable boolean
 */
public void setEnabled(boolean enable) {
    super.setEnabled(enable);
    monthCombo_.setEnabled(enable);
    dayComponent_.setEnabled(enable);
    yearComponent_.setEnabled(enable);
}
/**
 * @param aValue boolean
 */
public void setForceValueToRange(boolean aValue) {
        forceValueToRange_ = aValue;
    
    dayComponent_.setForceValueToRange(forceValueToRange_);
    yearComponent_.setForceValueToRange(forceValueToRange_);
    
    // Forcing turns only the day into a combo box, leaving the year's type to setYearRange or
    // clearYearRange, while turning forcing off makes both text fields.
    if (forceValueToRange_) {
         dayComponent_.setComponentType(JComboBox.class);
    }
    else {
        dayComponent_.setComponentType(JTextField.class);
        yearComponent_.setComponentType(JTextField.class);
    }
}
/**
 * @param aDigitCount int
 */
public void setMinimumDisplayedYearDigits(int aDigitCount) {
        yearComponent_.setMinimumDisplayedDigits(aDigitCount);
}

public void setTime(java.util.Date aDate) {

        // A null date is ignored and leaves the field unchanged.
        if (aDate != null) {

            date_ = (java.util.Date)aDate.clone();
            calendar_.setTime(date_);
            
            int day = calendar_.get(Calendar.DATE);
            int month = calendar_.get(Calendar.MONTH);

            // Year and month are set before the day so updateDayValidation below derives the range
            // of the new month; the view is then rebuilt from the current pattern.
            yearComponent_.setIntegerValue(calendar_.get(Calendar.YEAR));
            monthCombo_.setSelectedIndex(month);
            dayComponent_.setIntegerValue(day);

            //set day range
            updateDayValidation();
            
            buildFieldsVector();
            
            buildView();
        }

}
/**
 * @param toolTipText java.lang.String
 */
public void setToolTipText(String toolTipText) {
        super.setToolTipText(toolTipText);
        
        monthCombo_.setToolTipText(toolTipText);
        dayComponent_.setToolTipText(toolTipText);
        yearComponent_.setToolTipText(toolTipText);
}

/**
 * Clamps each bound into the calendar's [minYear_, maxYear_]; bounds are not reordered, so a low
 * bound above the high bound is passed on as given.
 */
public void setYearRange(int aLowYear, int aHighYear) {

        if (aLowYear < minYear_) {
            aLowYear = minYear_;
        }
        
        if (aLowYear > maxYear_) {
            aLowYear = maxYear_;
        }
        
        if (aHighYear < minYear_) {
            aHighYear = minYear_;
        }
        
        if (aHighYear > maxYear_) {
            aHighYear = maxYear_;
        }


        yearComponent_.setValueRange(aLowYear, aHighYear);
        
        if (forceValueToRange_) {
        yearComponent_.setComponentType(JComboBox.class);
        }
        else {
        yearComponent_.setComponentType(JTextField.class);
        }
}
/**
 * Sets the day range to the days of the selected month and year.
 */
private void updateDayValidation() {

        // Day 1 comes first because a lenient calendar would otherwise roll over: from January 31,
        // setting February would normalize into March and give a maximum of 31 instead of 28 or
        // 29.
        calendar_.set(Calendar.DATE, 1);

        calendar_.set(Calendar.YEAR, getYearValue());
        calendar_.set(Calendar.MONTH, getMonthValue());

        int year = calendar_.get(Calendar.YEAR);
        int month = calendar_.get(Calendar.MONTH);

        int dayMin = calendar_.getActualMinimum(Calendar.DATE),
        dayMax = calendar_.getActualMaximum(Calendar.DATE);

    dayComponent_.setValueRange(dayMin, dayMax);

}
/**
 * @param uvce the value component event
 */
public void valueComponentChanged(UilValueComponentEvent uvce) {
        
        int eventType = uvce.getEventType();
        Object valSource = uvce.getSource();
        
        //refresh the layout for event type 5
        if (eventType == 5) {

            invalidate();
            validate();
            repaint();
        }
        
        // Only year events change the day range here, e.g. February has 29 days in a leap year and
        // 28 otherwise; month changes arrive through itemStateChanged instead.
        if (valSource  == yearComponent_) {
        
            if ((eventType == 1) || (eventType == 2)) {
                    updateDayValidation();
            }
        }
}
}
