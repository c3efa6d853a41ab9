/*
 * Replacement for the maker's internationalisation library com.syrerio.intl, which no
 * registry serves: only the members this library calls, handing on to java.util / java.text.
 */
package com.syrerio.intl;

import java.text.SimpleDateFormat;

/** A format by pattern. */
public class IntlSimpleDateFormat extends IntlDateFormat {
    private final SimpleDateFormat format_;

    IntlSimpleDateFormat(SimpleDateFormat format) {
        format_ = format;
    }

    public IntlDateFormatSymbols getDateFormatSymbols() {
        return new IntlDateFormatSymbols(format_.getDateFormatSymbols());
    }
}
