package com.syrerio.pfdk.uil.dialogs;

/**
 * Holds the button label and other basic button information allowing a button
 * for a message box or similar dialog to be created.
 * 
 */
public final class UilMessageBoxButtonInfo
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5698-TKS\n(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    /** Holds the button label */
    private String label_;

    /** Holds the mnemonic character or NO_MNEMONIC if there isn't an associated mnemonic */
    private char mnemonic_ = UilMessageBoxButtonInfo.NO_MNEMONIC;

    /** Is this button focusable by default? */
    private boolean initiallyFocusedDefaultButton_ = false;

    /** Is this button to have a mnemonic */
    private boolean isMnemonic_ = false;

    /** Mnemonic placeholder to indicates there isn't a mnemonic. */
    public static char NO_MNEMONIC = (char) 0;

    /**
     * Construct the information about the button to be created.
     * 
     * @param  buttonLabel          Buttons label.
     * @param  buttonMnemonic       Mnemonic or UilMessageBoxButtonInfo.NO_MNEMONIC if there isn't one.
     * @param  initiallyFocusedDefaultButton  Should this button initially be focused and be the default?
     */
    public UilMessageBoxButtonInfo(String buttonLabel, char buttonMnemonic, boolean initiallyFocusedDefaultButton)
    {
        // Passing NO_MNEMONIC means the button has no mnemonic.
        initialize(buttonLabel, buttonMnemonic, initiallyFocusedDefaultButton);
    }

    /**
     * Construct the information about the button to be created.
     * 
     * @param  buttonLabel          Buttons label.
     * @param  buttonMnemonic       String whose first character is the mnemonic; null or empty for no mnemonic.
     * @param  initiallyFocusedDefaultButton  Should this button initially be focused and be the default?
     */

    public UilMessageBoxButtonInfo(String buttonLabel, String buttonMnemonic, boolean initiallyFocusedDefaultButton)
    {
        // Convert String to char or NO MNEMONIC
        char mnemonic;

        // Only the first character is used, e.g. "Close" gives 'C'. Null or empty gives
        // NO_MNEMONIC.
        if (buttonMnemonic != null && buttonMnemonic.length() > 0)
            mnemonic = buttonMnemonic.charAt(0);
        else
            mnemonic = UilMessageBoxButtonInfo.NO_MNEMONIC;

        // Finish construction
        initialize(buttonLabel, mnemonic, initiallyFocusedDefaultButton);
    }

	/**
	 * Get the button's label.
	 * 
	 * @return The button's label.
	 */
	public String getLabel()
	{
		return label_;
	}

	/**
	 * Get the mnemonic character associated with this button.
	 * 
	 * @return The mnemonic character or NO_MNEMONIC.
	 */
	public char getMnemonic()
	{
		return mnemonic_;
	}

	/**
	 * Set the internal variables.
	 * 
	 * @param buttonLabel
	 * @param mnemonic
	 * @param initiallyFocusedDefaultButton
	 */
	private void initialize(String buttonLabel, char mnemonic, boolean initiallyFocusedDefaultButton)
	{
		// isMnemonic_ is derived from mnemonic_ and must stay in step with it. setMnemonic applies
		// the same rule.
		label_ = buttonLabel;
		mnemonic_ = mnemonic;
		initiallyFocusedDefaultButton_ = initiallyFocusedDefaultButton;

		if( mnemonic_ != NO_MNEMONIC )
			isMnemonic_ = true;
		else
			isMnemonic_ = false;
	}

    /**
     * Get the flag indicating if this is to be the default button that is initially focued.
     * 
     * @return <CODE>true</CODE> indicating the button should be default and initially focused.
     */
    public boolean isInitiallyFocusedDefault()
    {
        return initiallyFocusedDefaultButton_;
    }

	/**
	 * Indicates by looking at the mnemonic is this is a mnemonic.
	 * @return <CODE>true</CODE> when a mnemonic is set.
	 */
	public boolean isMnemonic()
	{
		return isMnemonic_;
	}

    /**
     * Set the flag indicating if this is to be the default button that is initially focued.
     * 
     * @param initFocusDefault <CODE>true</CODE> indicating the button should be default and initially focused.
     */
    public void setInitiallyFocusedDefault(boolean initFocusDefault)
    {
        // UilMessageBox reads this flag only while building its buttons, so a later change has no
        // effect on an existing box.
        initiallyFocusedDefaultButton_ = initFocusDefault;
    }

	/**
	 * Set the text associated with the button.
	 * @param l  New text for button.
	 */
	public void setLabel(String l)
	{
		// UilMessageBox reads the label when it builds the button and again when that button is
		// pressed. A change after the box is built alters the returned result but not the shown
		// text.
		label_ = l;
	}

	/**
	 * Set the mnemonic character to be associated with this button.
	 * 
	 * @param m  New character value.
	 */
	public void setMnemonic(char m)
	{
		// Set the mnemonic character and change the flag if needed.
		mnemonic_ = m;
		
		// Keeps isMnemonic_ in step, the same way initialize does.
		if( mnemonic_ != NO_MNEMONIC )
			isMnemonic_ = true;
		else
			isMnemonic_ = false;
	}
}
