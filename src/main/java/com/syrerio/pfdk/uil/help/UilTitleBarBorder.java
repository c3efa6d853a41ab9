package com.syrerio.pfdk.uil.help;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * Fills a bar of the title color across the top and draws the title over it in white; the top
 * inset reserves room for that bar.
 */
public class UilTitleBarBorder extends AbstractBorder {

    public static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Example Corp.\n5698-TKS\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String CLASSNAME= "UilTitleBarBorder";

    private String titleText_ = null;
    private Font titleFont_ = null;
    private Color titleColor_ = null;
    private Insets titleBorderInsets_ = null;
    private int fontHeight_ = 0;
    private int fontAscent_ = 0;
    private int fontDescent_ = 0;
    private FontMetrics fontMetrics_ = null;

    /**
     * Shared by all instances; only the top inset grows with the font, top = INDENT_TOP + font
     * height.
     */
    private static int INDENT_TOP = 2; //how far above the title, from the top of the dialog box
    private static int INDENT_LEFT = 4; //how far left of the title
    private static int INDENT_RIGHT = 4; //how far right of the title
    private static int INDENT_BOTTOM = 4; //bottom of titlebar, from bottom of text


    public UilTitleBarBorder(String title) {
        this (title, null, null);
    }

    /**
     * Null arguments fall back: the title to an empty string, the font and color to look-and-feel
     * values read once here.
     */
    public UilTitleBarBorder(String title, Font font, Color color) {
        //  true if pgm got a valid title
        if ( (title!=null) ) {
            titleText_ = title;
        } else { // if null set to empty string
            titleText_  = "";
        }

        //determine what font to use
        if (font !=null) {
            titleFont_= font;
        }else{
            //use this one by default
            titleFont_ = getDefaultTitleFont_();
        }

        //determine what font color to use
        if (color != null ) {
            titleColor_= color;
        }else{
            titleColor_ = getDefaultTitleColor_();
        }
        calculateInsets_();
    }

    //internal use method to determine a numerical values to calculate the border insets
    private void calculateInsets_() {
        // The panel only supplies FontMetrics for titleFont_ and is never shown.
        JPanel panel = new JPanel();
        //get fonts of title section
        fontMetrics_= panel.getFontMetrics(titleFont_);
        if (fontMetrics_ != null) {
            fontHeight_ = fontMetrics_.getHeight();
            fontAscent_ = fontMetrics_.getMaxAscent();
            fontDescent_ = fontMetrics_.getMaxDescent();
        }

        //new insets for border
        int top= INDENT_TOP+(fontHeight_);
        // A 16-pixel font height gives insets of top 18, left 4, bottom 4, right 4.
        int left= INDENT_LEFT;
        int right= INDENT_RIGHT;
        int bottom= INDENT_BOTTOM;
        //rebuild insets
        titleBorderInsets_= new Insets(top, left, bottom, right);
    }

    public Insets getBorderInsets(Component c) {
        if (titleBorderInsets_ == null) {
            calculateInsets_();
        }
        return titleBorderInsets_;
    }

    private Color getDefaultTitleColor_() {
        return ((Color) UIManager.get("TitledBorder.titleColor") );
    }

    /**
     * Needs the look and feel to define TitledBorder.font; returns it bold and 3 points larger, so
     * 12 becomes 15.
     */
    private Font getDefaultTitleFont_() {
        Font rtn= (Font) UIManager.get("TitledBorder.font");
        //now modify font, so each title looks like it's own
        Font derivedFont= rtn.deriveFont(Font.BOLD, (float) (rtn.getSize() + 3) );

        return (derivedFont);
    }

    public String getTitle() { return titleText_; }

    public Color getTitleColor() { return titleColor_; }

    public Font getTitleFont() { return titleFont_; }

    // draw the border
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        //draw title line above top of box
        int xtemp = x;
        int ytemp = y;
        int wtemp = width;
        int htemp = height;
        int atemp = fontAscent_;

        //force border sizes to conform to title bar sizing logic
        g.clipRect(xtemp, ytemp, wtemp, htemp);
        // The bar is fontHeight_ tall; the text is always white, so titleColor_ colors only the
        // bar.
        g.setColor(titleColor_);
        //fill the title bar background
        g.fillRect (xtemp, ytemp, wtemp, fontHeight_);

        //put title text on top of it
        if (titleText_ != null) {
            // Baseline is y + INDENT_TOP + max ascent, so an ascent of 13 puts it 15 pixels below
            // the top.
            xtemp= x+INDENT_LEFT;
            ytemp= y+INDENT_TOP;
            atemp= fontAscent_;

            ytemp+= atemp;  //adding ascent helps vertical centering text
            g.setColor(Color.white);
            g.setFont(titleFont_);
            g.drawString(titleText_, xtemp, ytemp);
        }
    }


    /**
     * Null keeps the current title; insets depend only on the font, so they come out unchanged.
     */
    public void setTitle(String title) {
        if (title != null) {
            //only used in non-initial settings
            titleText_ = title;
            calculateInsets_(); //get numerical border insets for use with it
        }
    }

    public void setTitleColor(Color color) {
        if (color!= null) {
            titleColor_= color; //store this color for use with this title
        }
    }

    /**
     * A new font changes the top inset; components already laid out keep their size until
     * revalidated.
     */
    public void setTitleFont(Font font) {
        if (font!=null) {
            titleFont_= font;
            calculateInsets_(); //get numerical border insets for use with it
        }
    }

}
