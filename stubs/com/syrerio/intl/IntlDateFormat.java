/*
 * Replacement for the maker's internationalisation library com.syrerio.intl, which no
 * registry serves: only the members this library calls, handing on to java.util / java.text.
 */
package com.syrerio.intl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Date and time formats. */
public abstract class IntlDateFormat {
    /** A format of the given styles in the locale, working on the calendar. */
    public static IntlDateFormat getDateTimeInstance(int dateStyle, int timeStyle, Locale locale, IntlCalendar calendar) {
        SimpleDateFormat format = (SimpleDateFormat) DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale);
        format.setCalendar(calendar);
        return new IntlSimpleDateFormat(format);
    }
}
