/*
 * Replacement for the maker's internationalisation library com.syrerio.intl, which no
 * registry serves: only the members this library calls, handing on to java.util / java.text.
 */
package com.syrerio.intl;

import java.util.Locale;

/** The user's language and cultural conventions. */
public interface IntlPreferences {
    /** The locale of the user interface text. */
    Locale getLanguageLocale();

    /** The locale of dates, times and numbers. */
    Locale getCulturalConventionLocale();

    /** The date pattern of the given java.text.DateFormat style. */
    String getDatePattern(int style);

    /** The time pattern of the given java.text.DateFormat style. */
    String getTimePattern(int style);

    char getDecimalSeparator();

    String getAMString();

    String getPMString();
}
