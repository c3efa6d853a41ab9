package com.syrerio.pfdk.uil.util;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * This class is used when an integer value must be between a minimum and
 * maximum defined value.  The user should use this as the document
 * for the UilFormattedTextField object.
 */
public class UilIntegerRangeDocument extends UilLimitedSizeDocument {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor Ltd. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.\n\n";

    // the minimum legal value.  Defaults to 0.  Negative numbers are OK.
    private int minimumValue_ = 0;

    // the maximum legal value.  Defaults to 0.  Should be bigger than
    // minimumValue_.  The absolute maximum is Integer.MAX_VALUE.
    private int maximumValue_ = 0;
    

    /**
     * Creates a new UilIntegerRangeDocument with a valid value range
     * of the given minimum and maximum.
     * @param minimumValue the minimum value allowed in this document.
     * Must be <= maximumValue.
     * @param maximumValue the maximum value allowed in this document.  Must be
     * >= minimumValue.
     */
    public UilIntegerRangeDocument(int minimumValue, int maximumValue) {
        // min and max are not checked against each other. If min > max, every insert fails the
        // range test and beeps.
        super();
        minimumValue_ = minimumValue;
        maximumValue_ = maximumValue;
    }

    /**
     * Creates a new UilIntegerRangeDocument with a valid value range
     * of the given minimum and maximum.  The maximum size of the
     * text allowed in the document can be limited by setting the
     * size argument to a positive value > 0.  The default maximum length
     * is 0, which means the text can be as long as super allows.
     * @param minimumValue the minimum value allowed in this document.
     * Must be <= maximumValue.
     * @param maximumValue the maximum value allowed in this document.
     * Must be >= minimumValue.
     * @param size the maximum size of the text allowed in the document.
     * Must be >= 0.  This is
     * assumed to be handled by the UilFormattedTextField object, but
     * is passed to the UilLimitedSizeDocument just in case.
     */
    public UilIntegerRangeDocument(int minimumValue, int maximumValue, int size) {
        // The size limit is enforced by the superclass when the accepted text is passed on to it.
        super(size);
        minimumValue_ = minimumValue;
        maximumValue_ = maximumValue;
    }

    /**
     * Inserts the string into the document if the string contains
     * characters which are valid in an integer value which is >= minimumValue
     * and <= maximumValue.
     * @param offset the offset where the string should be inserted.
     * @param string the String to insert or be inserted in a UilFormattedTextField.
     * String.length() is assumed to be at least 1.
     * @param as the set of UilFormattedTextField's attributes that will be applied to
     * this inserted content.
     * @exception BadLocationException in case the offset or length is invalid.
     */
    public void insertString(int offset, String string, AttributeSet as)
                                 throws BadLocationException {
        // A null insert is ignored without a beep.
        if (string == null) {
            return;
        } else {
            // if string is not OK, will return without inserting anything
            String allText = getText(0, getLength());
            // The check uses the text that would result, not the inserted piece alone. For
            // example, inserting "5" at offset 1 of "12" tests "152". Every partial entry must
            // therefore already be in range: with a minimum of 10, typing "1" first is rejected.
            String pre = allText.substring(0, offset);
            String flter = allText.substring(offset);
            String fullString = pre + string + flter;
            if (minimumValue_ < 0) {
                // parseInt cannot read a lone "-". Mapping it to "-0" tests it as 0, so a leading
                // minus is accepted only when 0 lies within the range.
                if (fullString.equals("-")) {
                    fullString = "-0";
                }
            }
            boolean isOK = false;
            try {
                // Text beyond the int range, or anything other than an optionally signed run of
                // digits, throws NumberFormatException and is refused.
                int newVal = Integer.parseInt(fullString);
                if (newVal >= minimumValue_ && newVal <= maximumValue_) {
                    isOK = true;
                }
            } catch (NumberFormatException nfe) {
                // invalid value, nothing to add
                isOK = false;
            }
            // A rejected insert leaves the document unchanged and only beeps.
            if (isOK) {
                // good string, accept it
                super.insertString(offset, string, as);
            } else {
                // alert the user someone's messing where they ain't
                // supposed to
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }
}
