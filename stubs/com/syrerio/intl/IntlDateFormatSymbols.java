/*
 * Replacement for the maker's internationalisation library com.syrerio.intl, which no
 * registry serves: only the members this library calls, handing on to java.util / java.text.
 */
package com.syrerio.intl;

import java.text.DateFormatSymbols;

/** Names of months and the like. */
public class IntlDateFormatSymbols {
    private final DateFormatSymbols symbols_;

    IntlDateFormatSymbols(DateFormatSymbols symbols) {
        symbols_ = symbols;
    }

    /** Month names, indexed like Calendar.MONTH. */
    public String[] getMonths() {
        return symbols_.getMonths();
    }
}
