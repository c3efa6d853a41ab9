package com.syrerio.pfdk.uil.util;

import com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

public class UilErrorBorder extends UilAbstractStatusBorder {

    /**
     * A left inset of 9 clears the 8 pixel error strip drawn at x 0 to 7.
     */
    private final Insets insets_ = new Insets(2, 9, 2, 2);

public UilErrorBorder() {
    super();
}

public Insets getBorderInsets(Component c) {
    return insets_;
}

public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
    // The caller's colour is saved here and restored at the end.
    Color cold = g.getColor();

    /* upper horizontal lines */
    g.setColor(STATUS_ERROR_BORDER_COLOR);
    g.drawLine(0, 0, w - 1, 0);

    // The lower line starts at x 8, so it does not paint over this strip.
    g.setColor(STATUS_ERROR_LEFT_MARGIN_COLOR);

    /* left vertical lines */
    for(int i = 0 ; i < 8 ; i ++){
        g.drawLine(i, 0, i, h - 1);
    }

    /* dark lines for 3d */
    g.setColor(UilTivoliLookAndFeel.getColor_B());

    /* right vertical line */
    g.drawLine(w - 1, 0, w - 1, h - 1);

    /* lower horizontal line */
    g.drawLine(8, h - 1, w - 1, h - 1);

    //small error marker icon
    if(h > 12) {
        // Drawn only when h exceeds 12, because the cross spans y 7 to 11. The second pair of
        // lines, shifted right by one, thickens each stroke.
        g.setColor(Color.white);
        int x0 = 3, y0 = 9;

        //this will draw some small white little
        //x, which represents the error, on the error icon

        g.drawLine(x0 - 2, y0 - 2, x0 + 2, y0 + 2);
        g.drawLine(x0 - 2, y0 + 2, x0 + 2, y0 - 2);


        g.drawLine(x0 - 1, y0 - 2, x0 + 3, y0 + 2);
        g.drawLine(x0 - 1, y0 + 2, x0 + 3, y0 - 2);
    }

    g.setColor(cold);
}
}
