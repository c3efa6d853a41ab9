/*
 * Shows a pulsating search indicator that switches between a still and an animated image, both
 * loaded from localized resources; callers start and stop it, and its preferred size comes from
 * the still image.
 */
package com.syrerio.pfdk.uil.dialogs.find;

import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilImageLoader;
import com.syrerio.pfdk.uil.util.UilPulsatingWicky;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

class UilFindAnimationPanel extends JPanel {

	public UilFindAnimationPanel() {
		super();
		setLayout(new GridBagLayout());
		UilGridBagHelper gbHelper = new UilGridBagHelper(this);
		gbHelper.setDefaultAnchor(GridBagConstraints.CENTER);
		gbHelper.setDefaultFill(GridBagConstraints.BOTH);
		// Field initializers run before this constructor body, so wicky_ already exists when it is
		// added here.
		gbHelper.addItem(wicky_);
	}

	/**
	 * Returns the Dimension based on the still icon size and the panel insets.
	 */
	public Dimension getPreferredSize() {
		Insets insets = getInsets();
		int size = 20;
		// Adds 20 pixels of padding, so a 32 by 32 still icon with insets of 2 on each side gives
		// 56 by 56.
		return new Dimension(stillImage_.getIconWidth() + insets.left + insets.right + size, stillImage_.getIconHeight() + insets.top + insets.bottom + size); 
	}

	/**
	 * Start the animation.
	 */
	public void setStartAnimation() {
		wicky_.startPulsating();
	}

	/**
	 * Stop the animation.
	 */
	public void setStopAnimation() {
		wicky_.stopPulsating();
	}
	
	private ImageIcon stillImage_ = UilImageLoader.getImageIcon(IntlUtilities.getString(IntlPreferencesImpl.getDefault(), "com.syrerio.pfdk.uil.resources.UilInternalResources", "IMAGE_FIND_SEARCH_STILL"));
	private ImageIcon animImage_ = UilImageLoader.getImageIcon(IntlUtilities.getString(IntlPreferencesImpl.getDefault(), "com.syrerio.pfdk.uil.resources.UilInternalResources", "IMAGE_FIND_SEARCH_ANIMATED"));
	/**
	 * Initializers run in textual order, so this must stay below both image fields or it would
	 * receive null images.
	 */
	private UilPulsatingWicky wicky_ = new UilPulsatingWicky(stillImage_, animImage_);
}
