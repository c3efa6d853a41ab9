package com.syrerio.pfdk.uil.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Shape;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Implements a JPanel which can display an image.  Images can be
 * automatcally rescaled or tiled as desired.
 */
public class UilImagePanel extends JPanel {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor Ltd. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.\n\n";

    private static final String CLASS_NAME = "UilImagePanel";

    private ImageIcon backgroundImage_;
    private boolean autoRescale_;
    private boolean forcePreferredSizeToImage_;
    private boolean tileImage_;
    
    /**
     * Creates a new UilImagePanel with no background image.
     */
    public UilImagePanel() {
        // The true argument makes the panel double-buffered.
        super(true);

        backgroundImage_ = null;
        autoRescale_ = false;
        forcePreferredSizeToImage_ = false;
        tileImage_ = false;

        // Assume that we do not want to paint the background of the panel.
        // Subclasses can change this if they want to.
        setOpaque(false);
    }

    /**
     * Creates a new UilImagePanel and sets the initial background.
     * No resizing is done to the image.  Note - it is preferred not
     * to use this constructor.  Instead use the constructor with all
     * the arguments.  This constructor does not set the preferred size
     * of the panel, so some part of the image may be cut off.
     * @param bkgdImage the background image to display.  May be null.
     */
    public UilImagePanel(ImageIcon bkgdImage) {
        // this() runs first so the defaults, including the non-opaque setting, are in place before
        // the given image replaces the null one.
        this();
        backgroundImage_ = bkgdImage;
    }

    /**
     * Creates a new UilImagePanel and sets the initial background.
     * No resizing is done.  If autoRescale is set, the image will be
     * rescaled automatically when the background is painted.
     * @param bkgdImage the background image to display.  May be null.
     * @param autoRescale true if the image should be rescaled when the
     * panel is resized, false if not.
     */
    public UilImagePanel(ImageIcon bkgdImage, boolean autoRescale) {
        this();
        backgroundImage_ = bkgdImage;
        autoRescale_ = autoRescale;
        forcePreferredSizeToImage_ = false;
    }

    /**
     * Creates a new UilImagePanel and sets the initial background.
     * No resizing is done when the background is initially set.
     * If autoRescale is set, the image will be
     * rescaled automatically when the background is painted.  If
     * forcePreferredSize is set, the size of the panel will be changed
     * initially to be the same size as the image.
     * @param bkgdImage the background image to display.  May be null.
     * @param autoRescale true if the image should be rescaled when the
     * panel is resized, false if not.
     * @param forcePreferredSize true if the preferred size of the panel
     * should be set to the size of the image, false if not.  If true, the
     * autoRescale flag is considered false.
     */
    public UilImagePanel(ImageIcon bkgdImage, boolean autoRescale,
                         boolean forcePreferredSize) {
        this();
        backgroundImage_ = bkgdImage;
        autoRescale_ = autoRescale;
        forcePreferredSizeToImage_ = forcePreferredSize;
        // Forcing the preferred size turns rescaling off. This precedence is applied only in the
        // constructors; setAutoRescale can later turn rescaling on again while the size is still
        // forced.
        if (forcePreferredSizeToImage_) {
            autoRescale_ = false;
        }
    }

    /**
     * Creates a new UilImagePanel and sets the initial background.
     * No resizing is done when the background is initially set.
     * If autoRescale is set, the image will be
     * rescaled automatically when the background is painted.  If
     * forcePreferredSize is set, the size of the panel will be changed
     * initially to be the same size as the image.  If tileImage is set,
     * the background image (if any) will be used repeatedly to tile the
     * background.
     * @param bkgdImage the background image to display.  Can be null.
     * @param autoRescale true if the image should be rescaled when the
     * panel is resized, false if not.
     * @param forcePreferredSize true if the preferred size of the panel
     * should be set to the size of the image, false if not.  If true, the
     * autoRescale flag is considered false.
     * @param tileImage true if the image should be tiled when the background
     * of the panel is painted, false if not.  If true, the
     * autoRescale and forcePreferredSize flags are considered false.
     */
    public UilImagePanel(ImageIcon bkgdImage, boolean autoRescale,
                         boolean forcePreferredSize, boolean tileImage) {
        this();
        backgroundImage_ = bkgdImage;
        autoRescale_ = autoRescale;
        forcePreferredSizeToImage_ = forcePreferredSize;
        tileImage_ = tileImage;
        // Tiling clears both other flags here. paintComponent also tests tileImage_ first, so a
        // tiling panel never rescales whatever the setters do afterwards.
        if (tileImage_) {
            autoRescale_ = false;
            forcePreferredSizeToImage_ = false;
        }
    }

    /**
     * Returns the image used as background and contained in this panel.
     * @return the background image in the panel.  May be null.
     */
    public ImageIcon getBackgroundImage() {
        return backgroundImage_;
    }

    /**
     * Returns the preferred size of this panel.
     * @return the preferred size of this panel.
     */
    public Dimension getPreferredSize() {
        // Starting from super's size keeps the normal layout size whenever no image is present or
        // forcing is off.
        Dimension prefSize = super.getPreferredSize();

        // do we want to override the preferred size to be same as image size?
        if (backgroundImage_ != null && forcePreferredSizeToImage_) {
            // yes, get the insets to determine border size
            Insets insets = getInsets();
            int topInset = insets.top;
            int leftInset = insets.left;
            int bottomInset = insets.bottom;
            int rightInset = insets.right;
            
            // The preferred size is the image plus the border. For example, a 100x50 image with a
            // 2-pixel inset on every side gives 104x54. Passing this as the observer lets the
            // panel be notified if the image size is not yet known.
            prefSize.width = backgroundImage_.getImage().getWidth(this) +
                leftInset + rightInset;
            prefSize.height = backgroundImage_.getImage().getHeight(this) +
                topInset + bottomInset;
        }

        return prefSize;
    }

    /**
     * Returns true if this panel will rescale the image when putting
     * the image on the panel background.  Returns false if the image
     * will not be automatically rescaled.
     * @return the autoRescale attribute.  True if the image will be
     * resized to fit the panel, false if not.
     */
    public boolean isAutoRescale() {
        return autoRescale_;
    }

    /**
     * Returns true if this panel will change its preferred size to the
     * size of the background image contained in this panel.
     * @return the forcePreferredSizeToImage attribute.  True if the size
     * of the panel will be set to the image size, false if not.
     */
    public boolean isForcePreferredSizeToImage() {
        return forcePreferredSizeToImage_;
    }

    /**
     * Returns true if this panel tiles the background when painted.
     * @return true if the panel will tile the background image when painted.
     */
    public boolean isTileImage() {
        return tileImage_;
    }

    /**
     * Paints this component.  Called by Swing to paint the component.
     * @param g the Graphics object for painting stuff.
     */
    protected void paintComponent(Graphics g) {
        // clipRect below can only narrow the clip. The original is restored at the end so painting
        // done later with this Graphics is not limited to the inset area.
        Shape savedClip = g.getClip();

        // if we're opaque, first fill the background with our paint color
        if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        
        g.setColor(getForeground());

        // get the insets to determine border size
        Insets insets = getInsets();
        // Zero defaults keep the arithmetic below valid when getInsets gives null.
        int topInset = 0;
        int leftInset = 0;
        int bottomInset = 0;
        int rightInset = 0;
        if (insets != null) {
            topInset = insets.top;
            leftInset = insets.left;
            bottomInset = insets.bottom;
            rightInset = insets.right;
        }
        // Clipping to the area inside the border stops oversized, rescaled or tiled images from
        // painting over it. For example, a 200x100 panel with insets of 5 clips to (5, 5, 190,
        // 90).
        g.clipRect(leftInset, topInset, getWidth()-leftInset-rightInset,
                        getHeight()-topInset-bottomInset);
        
        if (backgroundImage_ != null) {
            if (tileImage_) {
                Image tileImage = backgroundImage_.getImage();
                int tileWidth = backgroundImage_.getIconWidth();
                int tileHeight = backgroundImage_.getIconHeight();
                int currentX = insets.left;
                int maxX = getWidth() - rightInset;
                int maxY = getHeight() - bottomInset;
                // Each tile is drawn at full size, so the last column and row may run past the
                // inner area; the clip trims them. An image that failed to load draws no tiles.
                while (currentX < maxX && tileWidth > 0) {
                    // each column starts again at the top
                    int currentY = insets.top;
                    while (currentY < maxY && tileHeight > 0) {
                        g.drawImage(tileImage, currentX, currentY,
                                         tileWidth, tileHeight, this);
                        // For example, with a tile height of 30, a top inset of 0 and maxY of 100,
                        // rows start at 0, 30, 60 and 90.
                        currentY += tileHeight;
                    }
                    currentX += tileWidth;
                }
            } else {
                Image bkImage = backgroundImage_.getImage();
                if (autoRescale_) {
                    // The image is stretched to the inner area, so its aspect ratio is not kept.
                    g.drawImage(bkImage, leftInset, topInset,
                                     getWidth()-leftInset-rightInset,
                                     getHeight()-topInset-bottomInset, this);
                } else {
                    // The image is drawn at its natural size at the inner top-left corner; any
                    // part beyond the inner area is clipped.
                    g.drawImage(bkImage, leftInset, topInset, this);
                }
            }
        }

        g.setClip(savedClip);
    }

    /**
     * Sets the automatic rescale of the image to either on or off.
     * @param autoResize set to true if the image will be automatically rescaled
     * when painted (such as when this panel is resized).  Set it to false
     * if the image should not be changed when painted.
     */
    public void setAutoRescale(boolean autoResize) {
        // Unlike the constructors, the setters change only their own flag and do not adjust the
        // others.
        autoRescale_ = autoResize;
        updatePanel();
    }

    /**
     * Changes the background for this panel and updates the panel to
     * show the new image.
     * @param bkgdImage the new background image to paint in this
     * panel.  It can be null, in which case the background will not
     * be painted with any image.
     */
    public void setBackgroundImage(ImageIcon bkgdImage) {
        backgroundImage_ = bkgdImage;
        updatePanel();
    }

    /**
     * Sets the preferred size to be the same as the background image size.
     * @param forceSize set to true if the preferred size of this panel
     * should be set to the size of the background image.  Set to false
     * if the preferred size of the panel should be left alone.
     */
    public void setForcePreferredSizeToImage(boolean forceSize) {
        forcePreferredSizeToImage_ = forceSize;
        updatePanel();
    }

    /**
     * Sets whether to tile the background or not.
     * @param tiling set to true if the panel should be tiled by the
     * image.  Set to false if the panel should not be tiled.
     */
    public void setTileImage(boolean tiling) {
        tileImage_ = tiling;
        updatePanel();
    }

    /**
     * Updates the panel to reflect any changes in the way it should look.
     */
    private void updatePanel() {
        // the container holding this UilImagePanel, if any
        Component parent = getParent();
        // A parent is revalidated so its layout picks up a changed preferred size. Without a
        // parent, only this panel is refreshed.
        if (parent == null) {
            //TODO Should this panel be invalidated?
            invalidate();
            validate();
            repaint();
        } else {
            parent.invalidate();
            parent.validate();
            parent.repaint();
        }
    }
}
