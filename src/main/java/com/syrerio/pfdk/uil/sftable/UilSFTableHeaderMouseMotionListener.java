package com.syrerio.pfdk.uil.sftable;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * This class handles motion over the table header and tells the table
 * where the pointer is while it is over the top part of the header.
 */
final class UilSFTableHeaderMouseMotionListener extends MouseMotionAdapter
{
    private final UilSFTable table;
    UilSFTableHeaderMouseMotionListener(UilSFTable table)
    {
        this.table = table;
    }
    
    public void mouseMoved(MouseEvent e)
    {
	JTableHeader jth = table.getTableHeader();
	TableCellRenderer tcr = jth.getColumnModel().getColumn(0).getHeaderRenderer();
	if(tcr instanceof UilSFTableHeaderRenderer) {
	    
	    // Get enough information about the dimensions of the table header
	    // and the buckets on the header to know when we are hovering over
	    // a button.
	    int filter_font_height = table.getFontMetrics(jth.getFont()).getHeight();
	    int bucket_margin = 4;
	    
	    // Hover is reported only in the top strip of 4 + font height + 4 pixels, which is 20 for a
	    // 12-pixel font. Elsewhere -1 is sent.
	    if(e.getPoint().y < (bucket_margin + filter_font_height + bucket_margin))
	    {
		table.setMouseOverFilterToggle(e.getPoint());
	    }
	    else
	    {
		table.setMouseOverFilterToggle(-1);
	    }
	}
    }
}
