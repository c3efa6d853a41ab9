/*
 * Replacement for the maker's internationalisation library com.syrerio.intl, which no
 * registry serves: only the members this library calls, handing on to java.util / java.text.
 */
package com.syrerio.intl;

import java.text.BreakIterator;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

/** Bundles, messages and formats in the locales of IntlPreferences. */
public class IntlUtilities {
    private IntlUtilities() {
    }

    private static Locale language(IntlPreferences prefs) {
        return prefs == null ? Locale.getDefault() : prefs.getLanguageLocale();
    }

    private static Locale conventions(IntlPreferences prefs) {
        return prefs == null ? Locale.getDefault() : prefs.getCulturalConventionLocale();
    }

    /** The bundle in the preferences' language; null preferences: the default locale. */
    public static ResourceBundle getBundle(IntlPreferences prefs, String baseName) {
        return ResourceBundle.getBundle(baseName, language(prefs));
    }

    public static String getString(IntlPreferences prefs, String baseName, String key) {
        return getBundle(prefs, baseName).getString(key);
    }

    /** The text of the key with its {0}, {1}.. placeholders filled from args. */
    public static String getString(IntlPreferences prefs, String baseName, String key, Object[] args) {
        MessageFormat format = new MessageFormat(getString(prefs, baseName, key), conventions(prefs));
        return format.format(args);
    }

    public static String formatDateTime(IntlPreferences prefs, Date date) {
        return formatDateTime(prefs, date, DateFormat.DEFAULT);
    }

    /** Date and time in the given DateFormat style. */
    public static String formatDateTime(IntlPreferences prefs, Date date, int style) {
        return DateFormat.getDateTimeInstance(style, style, conventions(prefs)).format(date);
    }

    public static BreakIterator getLineBreakIterator(IntlPreferences prefs) {
        return BreakIterator.getLineInstance(language(prefs));
    }
}
