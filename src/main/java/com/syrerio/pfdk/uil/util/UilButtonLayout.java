package com.syrerio.pfdk.uil.util;

import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.intl.IntlUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

/**
 * Basically FlowLayout but with a spacer argument.
 */
class UilButtonLayout  implements LayoutManager, Serializable {

	private static final String COPYRIGHT =
	    "\n\nLicensed Materials - Property of Sample Vendor\n" +
	    "5698-TKS\n" +
	    "(C) Copyright Sample Vendor 2000,2001. All rights reserved.\n\n" +
	    "US Government Users Restricted Rights - Use, duplication, or\n" +
	    "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /**
     * Empty gap between buttons.
     */
    private int spacer_;

    /**
     * Arrange buttons horizontally (default) or vertically down the dialog
     */
    private int orientation_;

    /**
     * Minimum width of the buttons.  This value is the starting width that all
     * buttons begin at.
     */
    private int baseWidth_;

    /**
     * The increment width is used to determine which bucket a button falls
     * into.  Widths can start at the base width but are only incremented
     * by this.
     */
    private int incrementWidth_;

    /**
     * The orientation is horizontal.
     * Components are laid left to right in one row, aligned to the bottom right.
     */
    public static final int HORIZONTAL = 0;

    /**
     * The orientation is vertical, meaning all items are horizontally centered
     * Components are laid top to bottom, one row per component.
     */
    public static final int VERTICAL = 1;

    /**
     * Constructor with orientation, base width, increment width and spacer size.
     */
    public UilButtonLayout(int orientation, int  baseWidth,
                                        int incrementWidth, int spacer) {
        // Construction fails with IllegalArgumentException for a non-positive increment or a
        // negative spacer. An unknown orientation becomes HORIZONTAL.
        setOrientation(orientation);
        setBaseWidth(baseWidth);
        setIncrementWidth(incrementWidth);
        setSpacerSize(spacer);
    }

public void addLayoutComponent(String name, Component comp) { }

    /**
     * Returns the base width value.
     */
    public int getBaseWidth() {
        return baseWidth_;
    }

    /**
     * Given a required width of a button, I figure out which bucket it falls in
     * such that:
     * <pre>
     *     base_width = 100
     *     increment_width = 50
     * </pre>
     * The width buckets that are created are: width <= 100, 100 < width <= 150,
     * etc.  Basically, using my example, this means there is only one base width
     * (100), and all size increment use 50.
     */
    private int getButtonWidth(int inputWidth) {
      // With base 100 and increment 50: 80 gives 100, 120 gives 150, 150 gives 150 and 151 gives
      // 200. The loop ends because the increment is always positive.
      int width = baseWidth_;
      if (inputWidth > baseWidth_) {
        while (width < inputWidth) {
          width += incrementWidth_;
        }
      }
      return width;
    }

    /**
     * Method used to obtain the increment width (for buckets).
     */
    public int getIncrementWidth() {
        return incrementWidth_;
    }

    /**
     * Returns the orientation of the layout.
     */
    public int getOrientation() {
        return orientation_;
    }

    /**
     * Returns a String representation of the orientation.
     */
    private String getOrientationAsString() {
      if (orientation_ == HORIZONTAL) {
        return "HORIZONTAL";
      } else if (orientation_ == VERTICAL){
        return "VERTICAL";
      }
      return "UNKNOWN";
    }

/**
 * Returns the spacer size.
 */
    public int getSpacerSize() {
        return spacer_;
    }

public void layoutContainer(Container target) {
    // Holding the AWT tree lock keeps the component list stable during the pass.
    synchronized(target.getTreeLock()) {
        Insets insets = target.getInsets();
        int nmembers = target.getComponentCount();
        // Vertical alignment
        if (orientation_ == VERTICAL) {
          // go through and compute the width of the widest button.  This
          // will be used to set the width of all the buttons.
          int buttonW = 0;
          // In vertical mode every button gets the same size: the widest preferred width, rounded
          // up to a bucket, and the tallest height.
          int buttonH = 0;
          for (int i = 0 ; i < nmembers ; i++) {
            Component m = target.getComponent(i);
            Dimension d = m.getPreferredSize();
            int bw = d.width;
            int bh = d.height;
            if (buttonW < bw) {
              buttonW = bw;
            }
            if (buttonH < bh) {
              buttonH = bh;
            }
          }
          // recompute button width
          buttonW = getButtonWidth(buttonW);
          for (int i = 0 ; i < nmembers ; i++) {
            int y = insets.top + i*buttonH + i*spacer_;
            // Each button is centred horizontally in the container.
            int x = (target.getWidth() - buttonW)/2;
            target.getComponent(i).setBounds(x, y, buttonW, buttonH);
          }
          // Horizontal alignment
        } else {
          int buttonH = 0;
          for (int i = 0 ; i < nmembers ; i++) {
            int bh = target.getComponent(i).getPreferredSize().height;
            if (buttonH < bh) {
              buttonH = bh;
            }
          }
          // Buttons are placed leftward from the right edge, last component rightmost. Each keeps
          // its own bucket width, and all share the tallest height, aligned to the bottom.
          int x = target.getWidth() - insets.right;
          for (int i = nmembers-1 ; i >= 0 ; i--) {
            Component m = target.getComponent(i);
            Dimension d = m.getPreferredSize();
            int bw = d.width;
            bw = getButtonWidth(bw);
            int y = target.getHeight() - insets.bottom - buttonH;
            target.getComponent(i).setBounds(x-bw, y, bw, buttonH);
            // With container width 400, right inset 5, spacer 10 and widths 100 and 150, the
            // second button spans 245..395 and the first spans 135..235.
            x -= bw + spacer_;
          }
        }
    }
}

    /**
     * Returns the minimum dimensions needed to layout the
     * components contained in the specified target container.
     */
public Dimension minimumLayoutSize(Container target) {
    // Minimum equals preferred, so buttons are never squeezed below their bucket widths.
    return preferredLayoutSize(target);
}

    /**
     * Returns the preferred dimensions for this layout given the
     * components in the specified target container.
     */
public Dimension preferredLayoutSize(Container target) {
    synchronized(target.getTreeLock()) {
        Dimension dim = null;
        Insets insets = target.getInsets();
        int totalwidth = 0;
        int totalheight = 0;
        int nmembers = target.getComponentCount();
        int maxwidth = 0;
        int maxheight = 0;
        if (orientation_ == VERTICAL) {
          for (int i = 0 ; i < nmembers ; i++) {
            Component m = target.getComponent(i);
            Dimension d = m.getPreferredSize();
            int bw = d.width;
            int bh = d.height;
            if (maxwidth < bw) {
              maxwidth = bw;
            }
            if (maxheight < bh) {
              maxheight = bh;
            }
          }
          maxwidth = getButtonWidth(maxwidth);
          // For example, three buttons 20 high with spacer 5 need a height of 70 plus insets.
          totalheight = nmembers*maxheight + Math.max(0, nmembers-1)*spacer_;
          dim = new Dimension(maxwidth+insets.left+insets.right, totalheight+insets.top+insets.bottom);
        } else {
          for (int i = 0 ; i < nmembers ; i++) {
            Component m = target.getComponent(i);
            Dimension d = m.getPreferredSize();
            int bw = d.width;
            int bh = d.height;
            if (maxheight < bh) {
              maxheight = bh;
            }
            // With base 100, increment 50, widths 80 and 120 and spacer 10, the total is 100 + 150
            // + 10 = 260 plus insets.
            totalwidth += getButtonWidth(bw);
          }
          totalwidth += Math.max(0, nmembers-1)*spacer_;
          dim = new Dimension(totalwidth+insets.left+insets.right, maxheight+insets.top+insets.bottom);
        }
        if (dim == null) {
          dim = new Dimension(insets.left + insets.right, insets.top + insets.bottom);
        }
        return dim;
    }
}

public void removeLayoutComponent(Component comp) { }

    /**
     * Method used to change the minimum button width.
     */
    public void setBaseWidth(int baseWidth) {
        baseWidth_ = baseWidth;
    }

    /**
     * Method used to change the increment button width (for buckets).
     *
     * @exception IllegalArgumentException if not positive
     */
    public void setIncrementWidth(int incrementWidth) {
        // A zero or negative increment would keep the bucket loop in getButtonWidth from ever
        // ending.
        if (incrementWidth <= 0) {
            throw new IllegalArgumentException(
              IntlUtilities.getString(IntlPreferencesImpl.getDefault(), "com.syrerio.pfdk.uil.resources.UilInternalResources","TEXT_BUTTONLAYOUT_INCREMENT_WIDTH_ERROR"));
        } else {
          incrementWidth_ = incrementWidth;
        }
    }

    /**
     * Sets the orientation.  If orientation is not set to a
     * fixed value (HORIZONTAL/VERTICAL), the orientation is set to HORIZONTAL.
     */
    public void setOrientation(int orientation) {
        // Unknown values fall back to HORIZONTAL instead of throwing.
        if ((orientation != VERTICAL) && (orientation != HORIZONTAL)) {
          orientation = HORIZONTAL;
        }
        orientation_ = orientation;
    }

    /**
     * Sets the spacer size.
     *
     * @exception IllegalArgumentException if negative
     */
    public void setSpacerSize(int spacer) {
        // Zero is allowed and leaves the buttons touching.
        if (spacer < 0) {
            throw new IllegalArgumentException(
              IntlUtilities.getString(IntlPreferencesImpl.getDefault(), "com.syrerio.pfdk.uil.resources.UilInternalResources","TEXT_BUTTONLAYOUT_SPACER_WIDTH_ERROR"));
        } else {
          spacer_ = spacer;
        }
    }

/**
 * Returns the String representation of this ButtonLayout's values.
 *
 * @return    the String representation of this ButtonLayout's values
 */
public String toString() {
    // Produces, for example,
    // "...UilButtonLayout[spacerSize=5,orientation=HORIZONTAL,baseWidth=100,incrementWidth=50]".
    StringBuffer buff = new StringBuffer(this.getClass().getName());
    buff.append("[spacerSize="+spacer_);
    buff.append(",orientation="+getOrientationAsString());
    buff.append(",baseWidth="+baseWidth_);
    buff.append(",incrementWidth="+incrementWidth_);
    buff.append("]");
    return buff.toString();
}
}
