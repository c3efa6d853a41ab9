package com.syrerio.pfdk.uil.sftable;

import com.syrerio.intl.IntlUtilities;

import java.util.Date;

/**
 * This is a simple extension of the SFTableCellRenderer that displays
 * Date values using the table's internationalization settings.
 */

final class UilSFTableDateRenderer extends UilSFTable.SFTableCellRenderer 
{
    private final UilSFTable table;
	
    UilSFTableDateRenderer(UilSFTable table) 
    {	
		// SFTableCellRenderer is an inner class of UilSFTable and needs the table as its enclosing
		// instance.
		table.super();
		this.table = table;
    }
	
    public void setValue(Object date_value) {
		String date = null;
        // null and any non-Date value are shown as empty text.
        if(date_value != null && date_value instanceof Date)
            date = IntlUtilities.formatDateTime(table.intlPref_, (Date)date_value);
        else
            date = "";
		setText(date);
	}
}
