/*
 * Replacement for the maker's internationalisation library com.syrerio.intl, which no
 * registry serves: only the members this library calls, handing on to java.util / java.text.
 */
package com.syrerio.intl;

import java.util.GregorianCalendar;
import java.util.Locale;

/** A calendar, used as java.util.Calendar is. */
public abstract class IntlCalendar extends GregorianCalendar {
    protected IntlCalendar(Locale locale) {
        super(locale);
    }

    /** A calendar in the preferences' conventions. */
    public static IntlCalendar getInstance(IntlPreferences prefs) {
        return new IntlGregorianCalendar(prefs == null ? Locale.getDefault() : prefs.getCulturalConventionLocale());
    }
}
