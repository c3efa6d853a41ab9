/*
 * Replacement for the maker's internationalisation library com.syrerio.intl, which no
 * registry serves: only the members this library calls, handing on to java.util / java.text.
 */
package com.syrerio.intl;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Preferences of one locale, used both for language and for conventions. */
public class IntlPreferencesImpl implements IntlPreferences {
    private final Locale locale_;

    private IntlPreferencesImpl(Locale locale) {
        locale_ = locale;
    }

    /** Preferences of the JVM's default locale. */
    public static IntlPreferences getDefault() {
        return new IntlPreferencesImpl(Locale.getDefault());
    }

    public Locale getLanguageLocale() {
        return locale_;
    }

    public Locale getCulturalConventionLocale() {
        return locale_;
    }

    public String getDatePattern(int style) {
        return ((SimpleDateFormat) DateFormat.getDateInstance(style, locale_)).toPattern();
    }

    public String getTimePattern(int style) {
        return ((SimpleDateFormat) DateFormat.getTimeInstance(style, locale_)).toPattern();
    }

    public char getDecimalSeparator() {
        return DecimalFormatSymbols.getInstance(locale_).getDecimalSeparator();
    }

    public String getAMString() {
        return DateFormatSymbols.getInstance(locale_).getAmPmStrings()[0];
    }

    public String getPMString() {
        return DateFormatSymbols.getInstance(locale_).getAmPmStrings()[1];
    }
}
