/*
 * Interprets mouse input on the table header. A left click is placed by column and by height
 * within the header to sort, edit the column filter or toggle it, and a right click opens the
 * context menu. Entering and leaving the header update the table's cursor and hover state.
 * mousePressed records the press point that mouseReleased compares against, so a release within
 * two pixels of the press is replayed through mouseClicked. Header sizes come from column 0's
 * renderer when it is a UilSFTableHeaderRenderer; otherwise they stay zero.
 */
package com.syrerio.pfdk.uil.sftable;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * This class extends MouseAdapter to react when the user clicks
 * somewhere over the SFTable's header.
 */
final class UilSFTableHeaderMouseListener extends MouseAdapter
{
    private final UilSFTable table;
    
    UilSFTableHeaderMouseListener(UilSFTable table) {
        this.table = table;
    }
    
    /**
     * Handles single left clicks on the sort buckets, the filter area and
     * the filter toggle button, and shows the context menu on a right click.
     */
    public void mouseClicked(MouseEvent e) {
        // The x position gives the view column and then the model column; clicking beyond the last
        // column yields -1.
        int v_column = table.getColumnModel().getColumnIndexAtX(e.getX());
        int m_column = table.convertColumnIndexToModel(v_column);
        
        if(!table.filterActive_ && SwingUtilities.isLeftMouseButton(e)) {
            // Size and placement of the icon buckets and the toggle
	    // filter button
            int bucket_width = 0;
            int bucket_height = 0;
            int filter_font_height = 0;
            int bucket_top_margin = 0;
            int bucket_bottom_margin = 0;
            int toggle_filter_button_height = 0;
            if(e.getClickCount() == 1 && m_column != -1) {
    
                table.getColumnModel().getColumn(v_column);
                JTableHeader jth = table.getTableHeader();
                
                // Icon and button sizes are read from column 0's header renderer and applied to
                // whichever column was clicked.
                TableCellRenderer tcr = jth.getColumnModel().getColumn(0).getHeaderRenderer();
                if(tcr instanceof UilSFTableHeaderRenderer) {
                    bucket_width = ((UilSFTableHeaderRenderer)tcr).sort_icon_width;
                    bucket_height = ((UilSFTableHeaderRenderer)tcr).sort_icon_height;
                    filter_font_height = table.getFontMetrics(jth.getFont()).getHeight();
                    bucket_top_margin = 4;
                    bucket_bottom_margin = 4;
                    toggle_filter_button_height = ((UilSFTableHeaderRenderer)tcr).toggle_filter_button_height;
                }
                    
		// Find the left-hand and right-hand bounds of the current column
                int min_x = 0;
                // Sums the widths of the columns to the left: with widths 80 and 120, column 2
                // starts at x 200.
                for(int i = 0; i < v_column; i++) {
                    min_x += table.getColumnModel().getColumn(i).getWidth();
                }
                int max_x = min_x + table.getColumnModel().getColumn(v_column).getWidth();
                
		
		// Find the buckets for sorting.
                int header_height = jth.getHeaderRect(v_column).height;
                int desc_bucket_top = bucket_top_margin;
                int desc_bucket_bottom = desc_bucket_top + bucket_height;
                // The filter row starts one font height plus a margin below the sort row: with a
                // font height of 15 and 4-pixel margins, it spans y 23 to 42.
                int filter_bucket_top = desc_bucket_top + filter_font_height + bucket_top_margin;
                int filter_bucket_bottom = filter_bucket_top + filter_font_height + bucket_bottom_margin;
                // The toggle strip starts at the header's bottom edge and is raised by the button
                // height when any filter is set, so only then can a click land on it.
                int filter_toggle_buttonTopThreshold = header_height;
                
                // Account for the filter button below the sort icons and other component
                if(table.areAnyFiltersSet())
                    filter_toggle_buttonTopThreshold = 
                        filter_toggle_buttonTopThreshold - toggle_filter_button_height;
                
                
                
                // Set the variables related to the mouse click, to compare with the sort bucket
                // bounds.
                int later_x_click = e.getX();
                int later_y_click = e.getY();
                // These flags bracket the click's y between the top and bottom of the sort row and
                // of the filter row.
                boolean in_c1_y_click_bounds = later_y_click >= desc_bucket_top;
                boolean in_c1_x_click_bounds = later_y_click <= desc_bucket_bottom;
                boolean in_c2_y_click_bounds = later_y_click >= filter_bucket_top;
                boolean in_c2_x_click_bounds = later_y_click <= filter_bucket_bottom;
                
		// Take the desired action
                if(later_y_click >= filter_toggle_buttonTopThreshold)
                { 
                    // The toggle check comes first, so a click in that bottom strip wins over the
                    // rows above it.
                    table.toggleFilterForColumn(m_column);
                }
                else if(in_c1_y_click_bounds & in_c1_x_click_bounds) {
    		
                    // The two sort icons sit at the column's right edge with 4-pixel gaps: with
                    // max_x 200 and width 16, the first spans 160 to 176 and sorts ascending.
                    int l_x_border = max_x - (bucket_width*2 + 4*2);
                    if(later_x_click >= l_x_border) {
	    	
                        if(later_x_click >= l_x_border & later_x_click <= l_x_border +  bucket_width) 
                            table.sortByColumn(m_column, true);

                        // The second icon, 180 to 196 in that example, reverses the direction when
                        // this column is already sorted and otherwise sorts descending.
                        l_x_border += bucket_width + 4;
                        if(later_x_click >= l_x_border & later_x_click <= l_x_border +  bucket_width) 
                            table.sortByColumn(m_column, (table.getColumnCurrentlySorted() == m_column ? !table.getCurrentlySortedAscending() : false));
                    }
                }
                else if (table.showFilterHeader_) {
                    if(in_c2_y_click_bounds & in_c2_x_click_bounds) {
                        // The flag stays set while the filter editor runs, so header clicks are
                        // ignored until it returns.
                        table.filterActive_ = true;
                        table.editFilterForColumn(m_column);
                        table.filterActive_ = false;
                    }
                }
            }
        }
        else if(!table.filterActive_ && SwingUtilities.isRightMouseButton(e)) {
	    // A right click opens the context menu for the view column at the click point.
	    table.showContextMenuAt(v_column, e.getPoint());
	}
    }
    
    public void mouseEntered(MouseEvent e)
    {
        table.cursorInTableHeader_ = true;
    }
    
    public void mouseExited(MouseEvent e)
    {
        table.cursorInTableHeader_ = false;
	
        // -1 clears any hover highlight on a filter toggle.
        table.setMouseOverFilterToggle(-1);
    }
	
    public void mousePressed(MouseEvent e)
    {
        // Records the press point for mouseReleased and ends any cell edit before the header acts.
        table.initialClickPoint_ = e.getPoint();
        if(table.isEditing()) 
            table.getCellEditor().stopCellEditing();
        table.requestFocus();
    }
    
    /**
     * Treats a release that moved only slightly from the press point
     * as a click.
     */
    public void mouseReleased(MouseEvent e)
    {
        final int deadZoneBounds = 2;
        Point releasePoint = e.getPoint();
        // A release at exactly the press point is left to the click event itself; a press at
        // (10,5) and release at (12,4) is within the two-pixel zone and is replayed, while (13,5)
        // is not.
        if(table.initialClickPoint_.equals(releasePoint))
            return;
	
        if(Math.abs(table.initialClickPoint_.getX() - releasePoint.getX()) <= deadZoneBounds &&
           Math.abs(table.initialClickPoint_.getY() - releasePoint.getY()) <= deadZoneBounds) {
            this.mouseClicked(e);
        }
        return;
    }
}
