package com.syrerio.pfdk.uil.util;

import com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * A status border for continued errors.
 *
 * It draws an error colored line on top, a single line on the left and
 * dark lines on the bottom and right.
 *
 * This border can be set to any component which extends a JComponent.
 */
public class UilErrorContinuedBorder extends UilAbstractStatusBorder {

    private final Insets insets_ = new Insets(2, 2, 2, 2);

public UilErrorContinuedBorder() {
    super();
}

public Insets getBorderInsets(Component c) {
    return insets_;
}

public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
    // Saved here and restored at the end, so the caller's colour is unchanged.
    Color cold = g.getColor();

    /* upper horizontal lines */
    g.setColor(STATUS_ERROR_BORDER_COLOR);
    g.drawLine(0, 0, w - 1, 0);

    /* left vertical line */
    g.setColor(UilTivoliLookAndFeel.getColor_D());
    // Starts at y 1, which leaves row 0 to the top line in the error colour.
    g.drawLine(0, 1, 0, h - 1);

    /* dark line for 3d */
    g.setColor(UilTivoliLookAndFeel.getColor_B());

    /* lower horizontal line  */
    g.drawLine(0, h - 1, w, h - 1);
    
    // right vertical line
    
    g.drawLine(w - 1, 0, w - 1, h);

    g.setColor(cold);
}
}
