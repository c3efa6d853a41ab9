package com.syrerio.pfdk.uil.util;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * UilLongRangeDocument is a sub-class of UilLimitedSizeDocument
 * that only allows long integer entries within a specified range.
 * <p>
 * <B>Example:</B>
 * <pre>
 * ...
 * JTextField fld = new JTextField();
 * fld.setDocument(new UilLongRangeDocument(-20L,5L,5));
 * ...
 * </pre>
 * 
 */
   
public class UilLongRangeDocument extends UilLimitedSizeDocument 
 {
 
 	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
 
  /**
   * Construct a document that only accepts long values within the 
   * specified range. 
   * <p>
   * The number of characters that can be typed into the document 
   * is not limited.
   *
   * @param minValue long value indicating the minimum allowed value
   * @param maxValue long value indicating the maximum allowed value
   */
   
  public UilLongRangeDocument(long minValue,long maxValue)
   {
    // This constructor leaves the inherited length limit at -1, so only the range is enforced.
    minimumValue_=minValue;
    maximumValue_=maxValue;
   }
  
  /**
   * Construct a document that only accepts long values within the 
   * specified range and limits the number of characters that can be
   * typed into it.
   *
   * @param minValue long value indicating the minimum allowed value
   * @param maxValue long value indicating the maximum allowed value
   * @param maxChars 
   *  integer describing the maximum number of characters that can be 
   *  entered into the document.
   */
   
  public UilLongRangeDocument(long minValue,
                              long maxValue,
                              int maxChars)
   {
    // The length limit is applied only after the range check has passed.
    super(maxChars);
    minimumValue_=minValue;
    maximumValue_=maxValue;
   }
   
  /**
   * Override of UilLimitedSizeDocument.insertString. Checks to see if 
   * the resulting entry is not an integral number within the minimum 
   * and maximum range. If so, the beep will sound. 
   * If not, allow the superclass's implementation to do
   * length checking.
   *
   * @param offset 
   *  integer indicating the character position in the document to begin 
   *  the insertion.
   * @param str 
   *  string containing the string data to insert into the document.
   * @param a 
   *  Attribute set.
   * @throws BadLocationException
   *  if the insertion fails
   */
  
  public void insertString(int offset, 
                           String str, 
                           AttributeSet a) throws BadLocationException
   {
    //
    // ignore if there was never a string
    //
    if (str == null) return;
    
    //
    // get the existing data
    //
    String existingText = getText(0, getLength());
    
    //
    // construct a new string
    //
    StringBuffer newBuffer = new StringBuffer(existingText);
    
    //
    // assume we cannot insert string
    //
    boolean canInsert = false;
    
    //
    // insert the string
    //
    newBuffer.insert(offset, str);
    
    //
    // ensure this operation is permitted if this document is 
    // for integral data 
    //
    String numberAsString = newBuffer.toString();
    // A lone "-" is read as 0 so that typing a negative number can begin. It is accepted only when
    // 0 is itself in range: with -20..5 it is accepted, with -20..-5 it is refused. Every
    // intermediate text must parse and fall in range. With 10..99, typing "5" as the first digit
    // beeps.
    if ((minimumValue_ < 0) && numberAsString.equals("-"))
    numberAsString = "-0";
    long newNumber = 0;
    try
     {
      // parseLong rejects a leading "+", spaces, decimals and anything beyond the long range, so
      // all of those beep.
      newNumber = Long.parseLong(numberAsString);
      if ((newNumber >= minimumValue_) && 
          (newNumber <= maximumValue_))
      canInsert = true;
     }
    catch (NumberFormatException nfe)
     {
      //
      // This operation is not permitted. Force us to exit and send beep
      //
      canInsert = false;
     }
    
    // A value in range can still be refused by the superclass length check, which beeps on its
    // own.
    if (canInsert)
     {
      //
      // this operation is permitted; allow the superclass
      // to continue processing
      //
      super.insertString(offset, str, a);
     }
    else
     {
      //
      // indicate to the user the error
      //
      Toolkit.getDefaultToolkit().beep();
     }
   }
   
  // Instance vars
  private long minimumValue_ = 0;
  private long maximumValue_ = 0;
 }
