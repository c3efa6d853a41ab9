/*
 * Shows a time of day as a row of integer entry components for hours, minutes, optional seconds
 * and milliseconds, plus an AM/PM combo box, and reads the edited time back as a Date. The
 * constructor runs initNLS, createFields, buildFieldsVector and setTime in that order. The time
 * pattern is parsed once into a token list that buildView walks to add components left to right.
 * setTime and getTime share one calendar: setTime loads it, and getTime overwrites only the fields
 * the panel edits, so hidden seconds or milliseconds keep the values from the last setTime.
 */
package com.syrerio.pfdk.uil.util;

import com.syrerio.intl.IntlCalendar;
import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlPreferencesImpl;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UilTimeField extends JPanel {
  private UilIntegerValueComponent hoursComponent_ = null;
  private UilIntegerValueComponent minutesComponent_ = null;
  private UilIntegerValueComponent secondsComponent_ = null;
  private UilIntegerValueComponent millisecondsComponent_ = null;
  private boolean forceValueToRange_ = true;
  private JComboBox amPmComboBox_ = null;
  private boolean showSeconds_ = false;
  private boolean showMilliseconds_ = false;
  /**
   * True when the pattern contains 'H' (hours 0 to 23, no AM/PM conversion). False means hours 1
   * to 12 with the combo box choosing the half of the day.
   */
  private boolean militaryTime_;
  private Date date_ = null;
  private IntlPreferences intlPrefs_ = null;
  private IntlCalendar calendar_ = null;
  private String timePattern_ = null;
  /**
   * Tokens in pattern order: "hours(h)" or "hours(H)" and "minutes(m)", each followed by true or
   * false for a doubled letter, then "am/pm", or a literal character wrapped in slashes.
   */
  private Vector timeFields_ = null;
  /**
   * Also drawn between minutes and seconds, because seconds have no pattern letter of their own.
   */
  private char hoursMinutesSeparatorChar_ = ':';
  private char decimalSeparatorChar_ = '.';
  private static final int AM = 0;
  private static final int PM = 1;
  public static final String DEFAULT_TIME_PATTERN = "h:mm a";
  
  /**
   * Needs timePattern_ and hoursComponent_ to exist already. For "h:mm a" it yields
   * "hours(h)false", "/:/", "minutes(m)true", "/ /", "am/pm", and ':' becomes the separator.
   */
  private void buildFieldsVector() {
    timeFields_ = new Vector();
    boolean hasHours = false;
    boolean hasMinutes = false;
    
    if (timePattern_.indexOf('H') >= 0) {
      militaryTime_ = true;
      hoursComponent_.setValueRange(0, 23);
    }
    else {
      militaryTime_ = false;
      hoursComponent_.setValueRange(1, 12);
    }
    // A 12-hour pattern without 'a' gets "a" appended with no space, so "h:mm" becomes "h:mma" and
    // the AM/PM box directly follows minutes.
    if (!militaryTime_) {
      if (timePattern_.indexOf('a') == -1)
        timePattern_ += "a";
    }
    
    int patternLength = timePattern_.length();
    // Only h, H, m and a are recognised. Every other character, letters included, becomes a
    // literal label.
    for (int i = 0; i < patternLength; i++) {
      boolean timeSymbolTwice = false;
      if (timePattern_.charAt(i) == 'h') {
        hasHours = true;
        if ((i + 1 < patternLength) && (timePattern_.charAt(i+1) == 'h')) {
          i++;
          timeSymbolTwice = true;
          // A doubled letter is consumed as one token and forces two-digit display.
          hoursComponent_.setMinimumDisplayedDigits(2);
        }
        timeFields_.addElement("hours(h)" + timeSymbolTwice);
      }
      else if (timePattern_.charAt(i) == 'H') {
        hasHours = true;
        hoursComponent_.setMinimumDisplayedDigits(1);
        if ((i + 1 < patternLength) && (timePattern_.charAt(i+1) == 'H')) {
          i++;
          timeSymbolTwice = true;
          hoursComponent_.setMinimumDisplayedDigits(2);
        }
        timeFields_.addElement("hours(H)" + timeSymbolTwice);
      }
      else if (timePattern_.charAt(i) == 'm') {
        hasMinutes = true;
        minutesComponent_.setMinimumDisplayedDigits(1);
        if ((i + 1 < patternLength) && (timePattern_.charAt(i+1) == 'm')) {
          i++;
          timeSymbolTwice = true;
          minutesComponent_.setMinimumDisplayedDigits(2);
        }
        timeFields_.addElement("minutes(m)" + timeSymbolTwice);
      }
      else if (timePattern_.charAt(i) == 'a')
        timeFields_.addElement("am/pm");
      else {
        // Only a character met while exactly one of hours or minutes has been seen sets the
        // separator. In "h:mm a" that is ':', but not the later space.
        if ((hasHours && !hasMinutes) || (!hasHours && hasMinutes))
          hoursMinutesSeparatorChar_ = timePattern_.charAt(i);
        // literal pattern characters are stored wrapped in slashes
        timeFields_.addElement(new String("/" + timePattern_.charAt(i) + "/"));
      }
    }
  }
  
  /**
   * Rebuilds the panel contents from timeFields_ on each call, so it also serves to apply changes
   * to showSeconds_ and showMilliseconds_.
   */
  private void buildView() {
    removeAll();
    int hours = calendar_.get(Calendar.HOUR_OF_DAY);
    // The AM/PM selection follows the 24-hour value, even in military mode where the box is never
    // added.
    amPmComboBox_.setSelectedIndex(getAmPm(hours));
    hours = militaryTime_ ? hours : getHour(hours);
    hoursComponent_.setIntegerValue(hours);
    minutesComponent_.setIntegerValue(calendar_.get(Calendar.MINUTE));
    if (showSeconds_) {
      secondsComponent_.setIntegerValue(calendar_.get(Calendar.SECOND));
      if (showMilliseconds_)
        millisecondsComponent_.setIntegerValue(calendar_.get(Calendar.MILLISECOND));
    }
    for (int i = 0; i < timeFields_.size(); i++) {
      String field = (String)timeFields_.elementAt(i);
      // Seconds and milliseconds are inserted right after the minutes component, so their position
      // follows the minutes token and not the pattern.
      if (field.startsWith("hours"))
        add(hoursComponent_);
      else if (field.startsWith("minutes")) {
        add(minutesComponent_);
        if (showSeconds_) {
          add(new JLabel(String.valueOf(hoursMinutesSeparatorChar_)));
          add(secondsComponent_);
          if (showMilliseconds_) {
            add(new JLabel(String.valueOf(decimalSeparatorChar_)));
            add(millisecondsComponent_);
          }
        }
      }
      else if (field.startsWith("am"))
        add(amPmComboBox_);
      else if (field.startsWith("/"))
        add(new JLabel(field.substring(1, field.length()-1)));
      invalidate();
      validate();
      repaint();
    }
  }

  /**
   * Components that already exist are kept. The AM/PM model is rebuilt from the current
   * preferences each time, and the stored range flag is pushed to all four integer components at
   * the end.
   */
  private void createFields() {
    if (hoursComponent_ == null) {
      hoursComponent_ = new UilIntegerValueComponent(JTextField.class, 1, 12);
    }
    if (minutesComponent_ == null) {
      minutesComponent_ = new UilIntegerValueComponent(JTextField.class, 0, 59);
      minutesComponent_.setMinimumDisplayedDigits(2);
    }
    if (secondsComponent_ == null) {
      secondsComponent_ = new UilIntegerValueComponent(JTextField.class, 0, 59);
      secondsComponent_.setMinimumDisplayedDigits(2);
    }
    if (millisecondsComponent_ == null) {
      millisecondsComponent_ = new UilIntegerValueComponent(JTextField.class, 0, 999);
      millisecondsComponent_.setMinimumDisplayedDigits(3);
    }
    Vector data = new Vector();
    data.addElement(intlPrefs_.getAMString());
    data.addElement(intlPrefs_.getPMString());
    if (amPmComboBox_ == null)
      amPmComboBox_ = new JComboBox(data);
    else
      amPmComboBox_.setModel(new DefaultComboBoxModel(data));
    setForceValueToRange(forceValueToRange_);
  }

  /**
   * Hours 0 to 11 of the day map to AM and 12 to 23 map to PM.
   */
  private int getAmPm(int hours) {
    return (hours < 12) ? AM : PM;
  }

  protected JComponent getAmPmJComponent() {
    return amPmComboBox_;
  }

  /**
   * Converts a 0 to 23 hour to the 1 to 12 display: 0 gives 12, 12 gives 12, 13 gives 1.
   */
  private int getHour(int hours) {
    int hour = 0;
    if (hours == 0)
      hour = 12;
    else if (hours < 13)
      hour = hours;
    else
      hour = hours-12;
    return hour;
  }

  /**
   * Inverse of getHour: 12 AM gives 0, 12 PM gives 12, 3 PM gives 15.
   */
  private int getHourOfDay(int hours, int ampm) {
    int hour = 0;
    if (ampm == AM)
      hour = (hours == 12) ? 0 : hours;
    else
      hour = (hours == 12) ? 12 : hours+12;
    return hour;
  }

  protected JComponent getHoursJComponent() {
    return hoursComponent_;
  }

  protected JComponent getMillisecondsJComponent() {
    return millisecondsComponent_;
  }

  protected JComponent getMinutesJComponent() {
    return minutesComponent_;
  }

  protected JComponent getSecondsJComponent() {
    return secondsComponent_;
  }

  public boolean getShowMilliseconds() {
    return showMilliseconds_;
  }

  public boolean getShowSeconds() {
    return showSeconds_;
  }

  /**
   * Date fields and any unshown time fields come from the calendar as last set by setTime. A clone
   * is returned, so the caller never holds the calendar's own Date.
   */
  public Date getTime() {
    int hours = hoursComponent_.getIntegerValue();
    if (militaryTime_) {
        calendar_.set(Calendar.HOUR_OF_DAY, hours);
    }
    else {
      // In 12-hour mode the box index, which equals AM or PM, decides the conversion.
      if (amPmComboBox_.getSelectedIndex() == AM) {
        calendar_.set(Calendar.HOUR_OF_DAY, getHourOfDay(hours, AM));
      }
      else
        calendar_.set(Calendar.HOUR_OF_DAY, getHourOfDay(hours, PM));
    }
    calendar_.set(Calendar.MINUTE, minutesComponent_.getIntegerValue());
    if (showSeconds_)
      calendar_.set(Calendar.SECOND, secondsComponent_.getIntegerValue());
    if (showMilliseconds_)
      calendar_.set(Calendar.MILLISECOND, millisecondsComponent_.getIntegerValue());
    return (Date)calendar_.getTime().clone();
  }

  /**
   * A null preferences argument falls back to IntlPreferencesImpl.getDefault(). Style 3 is
   * requested for the pattern, with DEFAULT_TIME_PATTERN used when none is returned.
   */
  private void initNLS(IntlPreferences intlPrefs) {
    if ( intlPrefs == null)
      intlPrefs_ = IntlPreferencesImpl.getDefault();
    else
      intlPrefs_ = intlPrefs;
    calendar_ = IntlCalendar.getInstance(intlPrefs_);
    timePattern_ = intlPrefs_.getTimePattern(3);
    if ( timePattern_ == null)
      timePattern_ = DEFAULT_TIME_PATTERN;
    decimalSeparatorChar_ = intlPrefs_.getDecimalSeparator();
  }

  /**
   * The panel itself is not a focus stop; focus goes to the child components.
   */
  public boolean isFocusTraversable() {
    return false;
  }

  public boolean isForceValueToRange() {
    return forceValueToRange_;
  }

  /**
   * All four integer components are checked, including ones not currently displayed.
   */
  public boolean isForced() {
    return hoursComponent_.isForced() || minutesComponent_.isForced() || secondsComponent_.isForced() || millisecondsComponent_.isForced();
  }

  public boolean isValueValid() {
    return hoursComponent_.isValueValid() && minutesComponent_.isValueValid() && secondsComponent_.isValueValid() && millisecondsComponent_.isValueValid();
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    hoursComponent_.setEnabled(enabled);
    minutesComponent_.setEnabled(enabled);
    secondsComponent_.setEnabled(enabled);
    millisecondsComponent_.setEnabled(enabled);
    amPmComboBox_.setEnabled(enabled);
  }

  public void setForceValueToRange(boolean forceValueToRange) {
    forceValueToRange_ = forceValueToRange;
    hoursComponent_.setForceValueToRange(forceValueToRange_);
    minutesComponent_.setForceValueToRange(forceValueToRange_);
    secondsComponent_.setForceValueToRange(forceValueToRange_);
    millisecondsComponent_.setForceValueToRange(forceValueToRange_);
  }

  /**
   * Turning milliseconds on also turns seconds on, because milliseconds are only laid out after
   * seconds. Turning it off leaves seconds as they are.
   */
  public void setShowMilliseconds(boolean showMilliseconds) {
     if(showMilliseconds == true) {
    	 showSeconds_=true;
     }
    showMilliseconds_ = showMilliseconds;
    buildView();
  }

  public void setShowSeconds(boolean showSeconds) {
    showSeconds_ = showSeconds;
    buildView();
  }

  /**
   * The argument is cloned, so later changes to the caller's Date do not reach this field. Null
   * means the current time.
   */
  public void setTime(Date date) {
    if (date != null)
      date_ = (Date)date.clone();
    else
      date_ = new Date();
    calendar_.setTime(date_);
    buildView();
  }

  public void setToolTipText(String text) {
    super.setToolTipText(text);
    hoursComponent_.setToolTipText(text);
    minutesComponent_.setToolTipText(text);
    secondsComponent_.setToolTipText(text);
    millisecondsComponent_.setToolTipText(text);
    amPmComboBox_.setToolTipText(text);
  }

  public UilTimeField() {
    this(null, new Date());
  }

  public UilTimeField(Date date) {
    this(null, date);
  }

  public UilTimeField(IntlPreferences intlPrefs) {
    this(intlPrefs, null);
  }

  /**
   * The order matters: createFields reads the AM/PM strings from intlPrefs_, buildFieldsVector
   * needs both the pattern and the hours component, and setTime needs the calendar and the token
   * list.
   */
  public UilTimeField(IntlPreferences intlPrefs, Date date) {
    super(new UilSingleRowComponentLayout());
    initNLS(intlPrefs);
    createFields();
    buildFieldsVector();
    setTime(date);
  }
}
