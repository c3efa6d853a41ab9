/*
 * Replacement for the maker's internationalisation library com.syrerio.intl, which no
 * registry serves: only the members this library calls, handing on to java.util / java.text.
 */
package com.syrerio.intl;

import java.util.Locale;

/** The Gregorian calendar. */
public class IntlGregorianCalendar extends IntlCalendar {
    public IntlGregorianCalendar() {
        this(Locale.getDefault());
    }

    public IntlGregorianCalendar(Locale locale) {
        super(locale);
    }
}
