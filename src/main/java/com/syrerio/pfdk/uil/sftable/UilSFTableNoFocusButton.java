package com.syrerio.pfdk.uil.sftable;

import javax.swing.JButton;

/**
 * A button that is not focus traversable.
 */
final class UilSFTableNoFocusButton extends JButton
{
    /**
     * Keeps the button out of keyboard focus traversal.
     */
    public boolean isFocusTraversable()
    {
	return false;
    }
}
