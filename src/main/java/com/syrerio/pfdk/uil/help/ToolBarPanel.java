package com.syrerio.pfdk.uil.help;

import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Panel for the tool bars. Make sure that all colors are updated with updateUI
 * so that the theme can be picked up.
 * 
 */

final class ToolBarPanel extends JPanel {

	ToolBarPanel(LayoutManager layout) {
		super(layout);
	}

	/**
	 * Updates the color background.
	 */
	public void updateUI() {
		super.updateUI();
		// The background is read again on every look-and-feel change, so the bar follows the
		// current theme's menu item color.
		this.setBackground(UIManager.getDefaults().getColor(
				"MenuItem.background"));
		this.revalidate();
		this.repaint();
	}

}
