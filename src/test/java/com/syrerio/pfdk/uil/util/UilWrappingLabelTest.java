/*
 * Checks that a 60-pixel UilWrappingLabel wraps ten words onto at least four lines (counted as
 * preferred height over the font's line height), keeps its width at 60, and treats null text like
 * empty text, painting included.
 */
package com.syrerio.pfdk.uil.util;

import static org.junit.Assert.*;

import java.awt.FontMetrics;
import org.junit.Test;

public class UilWrappingLabelTest {
    @Test
    public void longTextWrapsIntoSeveralLines() {
        UilWrappingLabel label = new UilWrappingLabel("one two three four five six seven eight nine ten", 60);
        FontMetrics fm = label.getFontMetrics(label.getFont());
        int lines = label.getPreferredSize().height / fm.getHeight();
        assertTrue("lines: " + lines, lines >= 4);
        assertEquals(60, label.getPreferredSize().width);
        // null text is no text
        label.setText(null);
        assertEquals(new UilWrappingLabel("", 60).getPreferredSize(), label.getPreferredSize());
        label.paint(new java.awt.image.BufferedImage(60, 20, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics());
    }
}
