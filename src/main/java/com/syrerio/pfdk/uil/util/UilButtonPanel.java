/*
 * Lays out buttons through a UilButtonLayout that the panel owns and will not swap for any other
 * layout manager. The four-argument constructor installs that layout, a transparent background and
 * a 10-pixel empty border, then pushes orientation, base width, increment width and spacer size
 * into the layout; the shorter constructors fill in the DEFAULT_ values. Each setter forwards its
 * value to the layout and caches it, so the matching getter returns the last value set.
 */
package com.syrerio.pfdk.uil.util;

import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.intl.IntlUtilities;

import javax.swing.border.EmptyBorder;

public class UilButtonPanel extends javax.swing.JPanel {

    private UilButtonLayout buttonLayout_ = null;
    /**
     * VERTICAL and ORIENTATION_VERTICAL share the value 1, as HORIZONTAL and
     * ORIENTATION_HORIZONTAL share 0, so either name can be passed as an orientation.
     */
    public static final int VERTICAL = 1;
    public static final int ORIENTATION_VERTICAL = 1;

    public static final int HORIZONTAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 0;
    
    private int spacer_;
    private int orientation_;
    private int baseWidth_;
    private int incrementWidth_;
    
    public static final int DEFAULT_SPACER = 10;
    public static final int DEFAULT_ORIENTATION = HORIZONTAL;
    public static final int DEFAULT_BASEWIDTH = 75;
    public static final int DEFAULT_INCREMENTWIDTH = 35;

public UilButtonPanel() {
    this(DEFAULT_ORIENTATION, DEFAULT_BASEWIDTH, DEFAULT_INCREMENTWIDTH, DEFAULT_SPACER);
}

public UilButtonPanel(int anOrientation) {
    this(anOrientation, DEFAULT_BASEWIDTH, DEFAULT_INCREMENTWIDTH, DEFAULT_SPACER);
}

public UilButtonPanel(int anOrientation, int aBaseWidth, int anIncrementWidth) {
    this(anOrientation, aBaseWidth, anIncrementWidth, DEFAULT_SPACER);
}

public UilButtonPanel(int anOrientation, int aBaseWidth, int anIncrementWidth, int aSpacerSize) {
    super(new UilButtonLayout(0, 1, 1, 1));
    this.setName("UilButtonPanel");
    this.setOpaque(false);
    
    // The field is read back from getLayout because its "= null" initializer runs only after
    // super() returns, so the layout handed to super() must be fetched here before the setters
    // below dereference it.
    buttonLayout_ = (UilButtonLayout) this.getLayout();
    setLayout(buttonLayout_);
    
    this.setBorder(new EmptyBorder(10,10,10,10));
    
    setOrientation(anOrientation);
    setBaseWidth(aBaseWidth);
    setIncrementWidth(anIncrementWidth);
    setSpacerSize(aSpacerSize);
}

public int getBaseWidth() {
    return baseWidth_;
}

public int getIncrementWidth() {
    return incrementWidth_;
}

public int getOrientation() {
    return orientation_;
}

public int getSpacerSize() {
    return spacer_;
}

public void setBaseWidth(int aBaseWidth) {
    buttonLayout_.setBaseWidth(aBaseWidth);
    baseWidth_ = aBaseWidth;
}

public void setIncrementWidth(int anIncWidth) {
    buttonLayout_.setIncrementWidth(anIncWidth);
    incrementWidth_ = anIncWidth;
}
/**
 * Only UilButtonLayout managers are accepted.
 */
public void setLayout(java.awt.LayoutManager aLMgr) {
    
    // A null argument also fails this instanceof test, so it raises the same localized
    // UnsupportedOperationException.
    if (!(aLMgr instanceof UilButtonLayout)) {
        throw new UnsupportedOperationException(IntlUtilities.getString(IntlPreferencesImpl.getDefault(), "com.syrerio.pfdk.uil.resources.UilInternalResources", "TEXT_BUTTONPANEL_LAYOUT_ERROR"));
    }
    super.setLayout(aLMgr);
    
}

public void setOrientation(int anOrientation) {
    buttonLayout_.setOrientation(anOrientation);
    orientation_ = anOrientation;
}

public void setSpacerSize(int aSpacerSize) {
    buttonLayout_.setSpacerSize(aSpacerSize);
    spacer_ = aSpacerSize;
}
}
