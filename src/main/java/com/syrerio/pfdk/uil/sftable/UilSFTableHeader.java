package com.syrerio.pfdk.uil.sftable;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 *
 * This class represents the header that is on the table
 */
final class UilSFTableHeader extends JTableHeader
{
    UilSFTableHeader(TableColumnModel x)
    {
        super(x);
    }

    /**
     * Keeps the header out of keyboard focus traversal.
     */
    public boolean isFocusTraversable()
    {
	return false;
    }
}
