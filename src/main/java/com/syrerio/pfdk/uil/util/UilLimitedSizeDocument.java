package com.syrerio.pfdk.uil.util;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A UilLimitedSizeDocument is a PlainDocument that restricts the quantity of 
 * text that can be typed into it. 
 * <p>
 * <B>Example:</B>
 * <pre>
 * ...
 * JTextField fld = new JTextField();
 * fld.setDocument(new UilLimitedSizeDocument(10));
 * ...
 * </pre>
 */
   
public class UilLimitedSizeDocument extends PlainDocument 
 {
 
 	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
 
  /**
   * Construct a document that limits the number of characters that can be
   * typed into it. 
   * <p>
   * The maximum numer of characters that can be typed into the document 
   * defaults to -1 (which allows any number of characters to be entered).
   */
   
  public UilLimitedSizeDocument()
   {
    // -1 means no limit. Any negative value has the same effect.
    maxNumChars_ = -1;
   }
  
  /**
   * Construct a document that limits the number of characters that can be
   * typed into it.
   *
   * @param maxChars 
   *  integer describing the maximum number of characters that can be 
   *  entered into the document.
   */
   
  public UilLimitedSizeDocument(int maxChars)
   {
    // Zero rejects every non-empty insertion. Inserting an empty string is still accepted.
    maxNumChars_ = maxChars;
   }
  
  /**
   * Returns the maximum number of characters that this document will 
   * allow to be entered. A negative value means that there is no limit
   *
   * @return 
   *  the maximum number of characters that can be entered into this
   * document
   */
   
  public int getMaximumLength()
   {
    return maxNumChars_;
   }
  
  /**
   * Override of PlainDocument.insertString. Checks to see if adding
   * the specified number of characters to the document would exceed
   * the document's limit. If so, a beep sounds and nothing is inserted. 
   * If not, invoke the superclass's implementation.
   *
   * @param offset 
   *  integer indicating the character position in the document to begin 
   *  the insertion.
   * @param str 
   *  string containing the string data to insert into the document.
   * @param a 
   *  Attribute set.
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
    // ensure this operation is permitted
    //
    if ((maxNumChars_ >= 0) && 
        (getLength() + str.length() > maxNumChars_))
     {
      //
      // this operation is not permitted; alert the
      // user and exit now
      //
      Toolkit.getDefaultToolkit().beep();
      // The whole string is rejected, not truncated. Example: limit 10 with 8 characters present,
      // so pasting 3 characters beeps and inserts nothing.
      return;
     }
    else
     {
      //
      // this operation is permitted; allow the superclass
      // to continue processing
      //
      super.insertString(offset, str, a);
     }
   }
  
  /**
   * Set the maximum number of characters that this document will allow 
   * to be entered. A negative value means that there is no limit
   *
   * @param maxChars 
   *  the maximum number of characters that can be entered into this 
   *  document
   */
   
  public void setMaximumLength(int maxChars)
   {
    // A lower limit does not trim existing text. If the text is already longer, further insertions
    // are rejected until characters are removed.
    maxNumChars_ = maxChars;
   }
  
  private int maxNumChars_;
 }
