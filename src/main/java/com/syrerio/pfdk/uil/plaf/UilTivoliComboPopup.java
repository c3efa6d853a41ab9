package com.syrerio.pfdk.uil.plaf;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.plaf.basic.BasicComboPopup;

/** 
 *<p>
 * The popup portion of a Tivoli combo box.
 *
 * @see javax.swing.JComboBox
 * @see javax.swing.plaf.basic.BasicComboPopup
 */
public class UilTivoliComboPopup extends BasicComboPopup 
{
    private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of IBM\n5698-TKS\n" +
		"(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n" +
		"\nUS Government Users Restricted Rights - Use, duplication, or" +
		"\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	Border marginBorder = new BasicBorders.MarginBorder();
	public Border popupBorder = 
		new BorderUIResource.CompoundBorderUIResource(
			new PopupBorder(),
			marginBorder);

	public UilTivoliComboPopup( JComboBox combo ) 
	{
		super( combo );
	} //constructor UilTivoliComboPopup

	/**
	 *	Configure the popup portion.
	 */
	protected void configurePopup()
 	{
		super.configurePopup();
		// Replaces the border set by the superclass with a plain PopupBorder.
		setBorder( new PopupBorder() );
		// When the popup closes, this listener shows the editable combo's button border background
		// again.
		this.addPopupMenuListener( new ComboBoxPopupListener() );
	} //configurePopup

	/** 
	 * Return the combo box this popup belongs to.
	 */
	public JComboBox getComboBox()
	{
		return this.comboBox;
	} //getComboBox

	/**
	 * Inner class to manage the painting of the combo box popup border
	 */
	public static class PopupBorder extends AbstractBorder
	{
		/**
		 * Shared by every PopupBorder. Both getBorderInsets overloads return this object, and the
		 * second ignores its argument. The 2 pixels at right and bottom hold the frame line plus
		 * the shadow.
		 */
		protected static Insets borderInsets = new Insets(1, 1, 2, 2);

		public Insets getBorderInsets(Component c)
  		{
			return borderInsets;
		} // getBorderInsets

		public Insets getBorderInsets(Component c, Insets insets)
		{
			return borderInsets;
		} // get overloaded BorderInsets

		public boolean isBorderOpaque()
		{
			return false;
		} // isBorderOpaque

		public void paintBorder(Component c, Graphics g, int x, int y, int w,
			int h)
		{
			g.translate(x, y);
			g.setColor(UilTivoliLookAndFeel.getColor_C());
			// For w 100 and h 50: the frame spans 0..98 by 0..48. Shadow lines run along row 49
			// and column 99, each starting one pixel in. Single pixels at (0,49) and (99,0) then
			// fill the two corners the shadow skips.
			g.drawRect(0, 0, w - 2, h - 2);
			g.setColor(UilTivoliLookAndFeel.getColor_E());
			g.drawLine(1,h - 1,w - 1,h - 1);
			g.drawLine(w - 1,h - 1,w - 1,1);
			g.setColor(UilTivoliLookAndFeel.getColor_A());
			g.drawRect(0,h - 1,0,0);
			g.drawRect(w - 1,0,0,0);
		} // paintBorder
	} // PopupBorder

	/**
	 * Inner class to manage reverting from edit to uneditable button on popup close
	 */
	public static class ComboBoxPopupListener implements PopupMenuListener 
	{
    		public void popupMenuCanceled(PopupMenuEvent e) {}
    		public void popupMenuWillBecomeVisible(PopupMenuEvent e) {}
    		public void popupMenuWillBecomeInvisible(PopupMenuEvent e) 
		{														
			// Valid only on a UilTivoliComboPopup whose combo uses UilTivoliComboBoxUI with a
			// UilTivoliComboBoxButton.
			UilTivoliComboPopup p = (UilTivoliComboPopup)e.getSource();
			JComboBox combo = p.getComboBox();			
			if (combo.isEditable())
			{
				UilTivoliComboBoxUI ui = (UilTivoliComboBoxUI)combo.getUI();
				((UilTivoliComboBoxButton)ui.getUilTivoliArrowButton()).showBorderBackground(true);	
			}
    		} // popupMenuWillBecomeInvisible
	} // ComboBoxPopupListener

} //UilTivoliComboPopup
