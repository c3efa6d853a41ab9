package com.syrerio.pfdk.uil.sftable;

import com.syrerio.pfdk.uil.util.UilImageLoader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JTable;

/**
 * <p>
 * The UilSFTableHeaderRenderer class displays each title in the header of each
 * visible column and paints the sort and filter icons.
 * </p>
 * <p>
 * You might elect to subclass UilSFTableHeaderRenderer if you want to allow
 * users to disable the filter feature for a given column or to provide a filter
 * button for localized filters.
 * </p>
 */
public class UilSFTableHeaderRenderer extends javax.swing.JComponent
		implements javax.accessibility.Accessible,
		javax.swing.table.TableCellRenderer {

	private static final String COPYRIGHT = 
 				"\n\nLicensed Materials - Property of Example Corp" + 
 				"\n5698-TKS" + 
		
				"\n(C) Copyright Example Corp. 2000,2001. All rights reserved." + 
 				"\n\nUS Government Users Restricted Rights - Use, duplication, or" + 
 				"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp." + 
 				"\n\n";
		
	public static final int BUFFER_WIDTH = 4;
	public static final int BUFFER_HEIGHT = 4;

	/**
	 * Used by this class and the UilSFTable class.
	 */
	public int sort_icon_width = 0;
	public int sort_icon_height = 0;
	public int toggle_filter_button_height = 0;
	public int minWidth = 0;

	private String headerTitle_ = ""; 
	private boolean columnCurrentlyFiltering_ = false; 
	private boolean filterDirty_ = false; 
	private boolean paintApplyBar_ = false; 
	private String filter_ = "startFilter"; 
	private boolean isSorted_ = false;
	private boolean isSortedAscending_ = false;
	private boolean showFilterHeader_ = false;
	private boolean isFilterSet_ = false;
	private boolean hiliteColumnHeader_ = false;
	private JTable myTable_;

	private ImageIcon sortAscIcon_ = null;
	private ImageIcon sortDescIcon_ = null;
	private ImageIcon sortOnAscIcon_ = null;
	private ImageIcon sortOnDescIcon_ = null;
	private ImageIcon filterOnIcon_ = null;
	private ImageIcon filterOffIcon_ = null;
	private ImageIcon filterDirtyIcon_ = null;
	private String defaultFilter_ = ""; 


	/**
	 * <p>
	 * Pass-through attribute management method that is part of the
	 * javax.accessibility.Accessible interface.
	 * </p>
	 * <p>
	 * The set of AccessibleContext attributes for UilSFTableHeaderRenderer are
	 * passed through to the parent class JComponent.
	 * </p>
	 * 
	 * @return An object of type AccessibleContext that holds information about
	 *         this Accessible object.
	 */
	public javax.accessibility.AccessibleContext getAccessibleContext() {
		if (accessibleContext == null) {
			accessibleContext =
					new AccessibleUilSFTableHeaderRenderer(this);
		}
		return accessibleContext;
	}

	/**
	 * <p>
	 * Returns the JComponent that is rendered for the header of each visible
	 * column.
	 * </p>
	 * <p>
	 * You might elect to subclass UilSFTableHeaderRenderer if you want to allow
	 * users to enable and disable the filter feature for a given column or to
	 * provide a filter button for localized filters.
	 * </p>
	 * 
	 * @return Component. Will be a JComponent.
	 * @param myTable
	 *            JTable. The table for which to get the header cell renderer.
	 * @param value
	 *            Object. The value to assign to the header cell.
	 * @param isSelected
	 *            boolean. (ignored).
	 * @param hasFocus
	 *            boolean. (ignored).
	 * @param row
	 *            int. (ignored).
	 * @param column
	 *            int.
	 */
	public Component getTableCellRendererComponent(JTable myTable,
			Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		UilSFTable table = null;
		// set the current table model
		myTable_ = myTable;
		// initialize
		paintApplyBar_ = false;

		// value must not be null.
		headerTitle_ = value.toString();
		if (myTable_ != null) {
			if (myTable_ instanceof UilSFTable) {
				table = (UilSFTable) myTable_;
				showFilterHeader_ = table.getShowFilterHeader();
				paintApplyBar_ = table.areAnyFiltersSet();
				// load the image icons
				if (minWidth == 0) {
					if (table.getResourceBundle()!=null)
					{
						sortAscIcon_ =
							UilImageLoader.getImageIcon(
								table.getResourceBundle().getString(
									"IMAGE_SFTABLE_SORT_ASCENDING"));
						sortOnAscIcon_ =
							UilImageLoader.getImageIcon(
								table.getResourceBundle().getString(
									"IMAGE_SFTABLE_SORT_ASCENDING_ON"));
						sortDescIcon_ =
							UilImageLoader.getImageIcon(
								table.getResourceBundle().getString(
									"IMAGE_SFTABLE_SORT_DESCENDING"));
						sortOnDescIcon_ =
							UilImageLoader.getImageIcon(
								table.getResourceBundle().getString(
									"IMAGE_SFTABLE_SORT_DESCENDING_ON"));
						filterOnIcon_ =
							UilImageLoader.getImageIcon(
								table.getResourceBundle().getString(
									"IMAGE_SFTABLE_FILTER_ON"));
						filterOffIcon_ =
							UilImageLoader.getImageIcon(
								table.getResourceBundle().getString(
									"IMAGE_SFTABLE_FILTER_OFF"));
						filterDirtyIcon_ =
							UilImageLoader.getImageIcon(
								table.getResourceBundle().getString(
									"IMAGE_SFTABLE_FILTER_DIRTY"));
						// Sort button sizes come from the ascending icon alone, so all four sort
						// icons should share its size.
						sort_icon_height = sortAscIcon_.getIconHeight();
						sort_icon_width = sortAscIcon_.getIconWidth();
						// Half a buffer above and below the filter icon; a 16-pixel icon gives 2 +
						// 16 + 2 = 20.
						toggle_filter_button_height =
							BUFFER_HEIGHT/2 + filterOnIcon_.getIconHeight() + BUFFER_HEIGHT/2;
		
						// Room for two sort buttons side by side, each with buffers; 16-pixel
						// icons give 4*4 + 2*16 = 48. Never 0 after loading, which keeps this
						// block from running again.
						minWidth = 4*BUFFER_WIDTH + sort_icon_width*2 ;
						defaultFilter_ =
							table.getResourceBundle().getString(
								"TEXT_SFTABLE_NO_FILTER");
					}
				}

				if (myTable_.getTableHeader() != null) {
					FontMetrics fm =
						getFontMetrics(myTable_.getTableHeader().getFont());
					// Computed the same way as baseline in paint(); both must change together or
					// the text will not fit the preferred height.
					int heightNeededForLetters =
						fm.getHeight() + fm.getDescent();
					int heightNeededForIcons = sort_icon_height;
					int rowHeight =
						Math.max(heightNeededForLetters, heightNeededForIcons);
					int preferredWidth =
						fm.stringWidth(headerTitle_) + minWidth;
					// Title row, then an optional filter row, then an optional apply bar, in the
					// same order and offsets that paint() uses.
					int preferredHeight = rowHeight + BUFFER_HEIGHT;
					if (showFilterHeader_) {
						preferredHeight += (rowHeight + BUFFER_HEIGHT);
					}
					if (paintApplyBar_) {
						preferredHeight += toggle_filter_button_height;
					}
					setPreferredSize(
						new Dimension(preferredWidth, preferredHeight));
				}
			}
			// The model must implement IUilSFTableModel, even when the table is a plain JTable, or
			// this cast throws.
			IUilSFTableModel model =
				(IUilSFTableModel) myTable.getModel();
			// Filter and sort state are kept by model column, so the view index is converted
			// first. The highlight check below compares the view index.
			int modelColumn = myTable.convertColumnIndexToModel(column);
			// test if column is filter
			columnCurrentlyFiltering_ =
				model.isColumnFilterActive(modelColumn);
			filter_ = model.getFilterStringRepresentation(modelColumn);
			isFilterSet_ = model.isColumnFilterSet(modelColumn);
			// test if filter is dirty
			IUilFilter currentFilter =
				model.getFilterForColumn(modelColumn);
			if (currentFilter == null) {
				filterDirty_ = false;
			} else {
				filterDirty_ = currentFilter.isDirty();
			}

			// is column title already sorted?
			if (modelColumn == model.getColumnCurrentlySorted()) {
				isSorted_ = true;
				isSortedAscending_ =
					model.getCurrentlySortedAscending();
			} else {
				// isSortedAscending_ keeps its old value here; it is read only when isSorted_ is
				// true.
				isSorted_ = false;
			}

			// The highlight flag is only updated for a UilSFTable; for other tables it keeps the
			// value from the previous cell.
			if (table != null) {
				if (column == table.whichColumnToHilite()) {
					hiliteColumnHeader_ = true;
				} else {
					hiliteColumnHeader_ = false;
				}
			}
		}
		return this;
	}

 	/**
 	*  Paint routine for the HeaderRenderer. This is where the actual drawing occurs for the sort & filter off/on indicators and the textual representations of
 	*  the filters for each of the columns (a message indicating "No filter set" if the column is not being filtered upon).
 	*
 	*@param  g  the graphics context
 	*/
 	public void paint(Graphics g) {
 		int baseline=0;
 		int ascent =0;
 		int descent=0;
 		// Must equal BUFFER_WIDTH, which minWidth and the clip widths below are built on.
 		int buffer_width = 4;
 		int x=0;
 		int y=0;
 		int rowHeight=0;
 		Rectangle clipHoldCols = null;

 		FontMetrics fm = g.getFontMetrics();
 		// Holds the full line height, not the ascent; baseline is the row height used for the
 		// title row.
 		ascent = fm.getHeight();
 		descent = fm.getDescent();
 		baseline = ascent + descent;

 		rowHeight = Math.max(baseline, sort_icon_height);
 		int columnBoxWidth = getWidth();
 		int columnBoxHeight = getHeight();
 		//first clip the entire rectangle
 		clipHoldCols = g.getClipBounds(); // save this one
 		g.clipRect(0,0,columnBoxWidth,columnBoxHeight);
 		g.setColor(getBackground());
 		g.fill3DRect(0,0,columnBoxWidth,columnBoxHeight, true);
 		g.setColor(getForeground());
 		x = 0;
 		y = 0;

 		// paint the column title
 		if (headerTitle_ != null) {

 			if (isSorted_) { // clip the title if column is sorted because it will overlap the icon
 				// clip the column title string, but the sort icon over the title if necessary
 				g.clipRect(buffer_width, 0, columnBoxWidth -(BUFFER_WIDTH*2 + sort_icon_width), columnBoxHeight );
 			}

 			g.drawString( headerTitle_,
 			x+buffer_width,  //this is place horizontally where the string will begin
 			rowHeight - descent); // this is where the baseline of the string will begin
 			g.setClip(clipHoldCols);  //get back original drawing context

 		}


 		// paint the sort icons
 		y=0;
 		//if the column header is under mouse control for sorting (and not yet sorted) OR column is sorted (in this case only paint the column that is sorted)
 		if ((hiliteColumnHeader_ || isSorted_)) {
 			//erase the last indicator...
 			if (isSorted_) //only erase 1 indicator if the column is sorted
 				g.clearRect(columnBoxWidth-(buffer_width+sort_icon_width)-1, BUFFER_HEIGHT-1, sort_icon_width+BUFFER_WIDTH, sort_icon_height+BUFFER_HEIGHT-1);
 			else // erase 2 if the column is under mouse control for sorting
 			g.clearRect(columnBoxWidth-(2*(buffer_width+sort_icon_width))-1, BUFFER_HEIGHT-1, 2*(sort_icon_width+BUFFER_WIDTH), sort_icon_height+BUFFER_HEIGHT-1);

 		}
 		// Rightmost icon slot; width 100 with a 16-pixel icon gives 100 - (4 + 16) = 80.
 		x = columnBoxWidth-(buffer_width+sort_icon_width);

 		// Without the mouse highlight only the active sort icon shows; an unsorted column shows
 		// none.
 		if (!hiliteColumnHeader_) {
 			if (isSorted_) {
 				if (isSortedAscending_) {
 					//paint ascending icon
 					g.drawImage(sortOnAscIcon_.getImage(), x, y+BUFFER_HEIGHT, null, this);
 				} else {
 					// paint descending icon
 					g.drawImage(sortOnDescIcon_.getImage(), x, y+BUFFER_HEIGHT, null, this);
 				}
 			}
 		} else { //hilite column header
 			// While highlighted, a sorted column offers only the opposite direction in the right
 			// slot. An unsorted column offers descending on the right and ascending one slot to
 			// its left.
 			if ((isSorted_ & isSortedAscending_)
 			|| !isSorted_) { // paint the descending button
 				// paint the icon
 				g.drawImage(sortDescIcon_.getImage(), x, y+BUFFER_HEIGHT, null, this);

 				//draw a border around the icon
 				g.setColor(this.getBackground());
 				g.draw3DRect(x,BUFFER_HEIGHT,  sort_icon_width, sort_icon_height, true);
 				g.setColor(this.getForeground());
 				if (!isSorted_) {
 					//shift the x offset ONLY if the column is not sorted: both buttons are painted side by side,
 					//in the space reserved for 2 buttons under mouse control
 					x = x - (sort_icon_width+buffer_width);
 				}
 			}

 			// paint the ascending button
 			if ((isSorted_ & !isSortedAscending_)
 			|| !isSorted_) {
 				// paint the icon
 				g.drawImage(sortAscIcon_.getImage(), x, y+BUFFER_HEIGHT, null, this);
 				// draw a border around the icon
 				g.setColor(this.getBackground());
 				g.draw3DRect(x,BUFFER_HEIGHT,  sort_icon_width, sort_icon_height, true);
 				g.setColor(this.getForeground());
 			}
 		}

 		// optionally draw a region for the display of the filter
 		y = rowHeight + BUFFER_HEIGHT;
 		if (showFilterHeader_) {
 			//draw the box
 			g.setColor(this.getBackground());
 			g.draw3DRect(buffer_width, y, columnBoxWidth-2*buffer_width, rowHeight,true);
 			x = buffer_width;

 			// paint the filter if set
 			x = x + buffer_width;
 			// Replaces the model's text with the default text; the next
 			// getTableCellRendererComponent call reads it from the model again.
 			if (!isFilterSet_)
 				filter_ = defaultFilter_;
 			g.setColor(this.getForeground());
 			// clip the string if necessary
 			g.clipRect(0, 0, columnBoxWidth-buffer_width, columnBoxHeight );
 			g.drawString( filter_,
 			x, // x offset
 			y  + rowHeight - BUFFER_HEIGHT/2 - descent);  //this is where the baseline of the string will begin
 			g.setClip(clipHoldCols);  //get back original
			// Moves y below the filter row so the apply bar lands where preferredHeight reserved
			// it.
			y = y+rowHeight+BUFFER_HEIGHT;
		}
		// optionally paint the apply/clear bar at the bottom
		if (paintApplyBar_) {
			x=0;
			g.setColor(this.getBackground());
			g.fill3DRect(x, y, columnBoxWidth-x, toggle_filter_button_height, true);
		}
		if (filter_ != null && isFilterSet_) {
			int middleOfBox;
			if (filterDirty_) {
				// Centres the icon horizontally: width 100 and a 16-pixel icon give 50 - 8 = 42.
				// It is then drawn half a buffer below y, inside the bar's height.
				middleOfBox = columnBoxWidth/2 - filterDirtyIcon_.getIconWidth()/2 ;
				int heightOfIcon = BUFFER_HEIGHT/2;
				g.drawImage(filterDirtyIcon_.getImage(), x+ middleOfBox, y+heightOfIcon, null, this);
			} else {
				if (columnCurrentlyFiltering_) {
					middleOfBox = columnBoxWidth/2 - filterOnIcon_.getIconWidth()/2 ;
					int heightOfIcon = BUFFER_HEIGHT/2;
					g.drawImage(filterOnIcon_.getImage(), x+ middleOfBox, y+heightOfIcon, null, this);
				} else {
					middleOfBox = columnBoxWidth/2 - filterOffIcon_.getIconWidth()/2 ;
					int heightOfIcon = BUFFER_HEIGHT/2;
					g.drawImage(filterOffIcon_.getImage(), x+ middleOfBox, y+heightOfIcon, null, this);
				}
			}
		}
	} // end of paint()


	/**
	 * <p>
	 * Implementation-specific class used to provide various accessibility
	 * services.
	 * </p>
	 * 
	 * @see UilSFTableHeaderRenderer
	 */
	protected static class AccessibleUilSFTableHeaderRenderer
			extends javax.swing.JComponent.AccessibleJComponent {
		private final UilSFTableHeaderRenderer owner;

		protected AccessibleUilSFTableHeaderRenderer(
			UilSFTableHeaderRenderer sftable) {
			// AccessibleJComponent is an inner class of JComponent, so it needs the owning
			// renderer as its enclosing instance.
			sftable.super();
			owner = sftable;
		}

		/**
		 * The description is the same text as the name.
		 */
		public String getAccessibleDescription() {
			return getAccessibleName();
		}

		public String getAccessibleName() {
			// An explicitly set accessible name takes precedence over the composed title, sort and
			// filter text.
			String rc = this.accessibleName;
			if (rc == null) {
				rc = owner.headerTitle_;
				if (owner.isSorted_) {
					rc = rc + ", sorted ";
					if (owner.isSortedAscending_) {
						rc = rc + "ascending";
					} else {
						rc = rc + "descending";
					}
				}
				if (owner.isFilterSet_) {
					rc = rc + ", Filter set";
				}
			}
			return rc;
		}

		public javax.accessibility.AccessibleRole getAccessibleRole() {
			return javax.accessibility.AccessibleRole.COLUMN_HEADER;
		}
	}
}
