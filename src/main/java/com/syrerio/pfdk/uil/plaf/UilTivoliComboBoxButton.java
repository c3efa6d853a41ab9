package com.syrerio.pfdk.uil.plaf;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonModel;
import javax.swing.CellRendererPane;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 *<p>
 * This class is a replacement for the <b>JComboBox</b> button. This button is passed to the <b>JComboBox</b> in place of the standard button.
 * By specifying the cell renderer pane and list box to use when rendering the button, the programmer is able to specify that the button look exactly like the combo box cells.
 *<p>
 * <b>Constructors</b><p>
 * The following constructors are available:
 * <ul CLASS="JDnormal">
 *    <li>UilTivoliComboBoxButton(JComboBox <i>comboBox</i>, Icon <i>buttonIcon</i>, CellRendererPane <i>rendererPane</i>, JList <i>list</i>)
 *    <li>UilTivoliComboBoxButton(JComboBox <i>comboBox</i>, Icon <i>buttonIcon</i>, boolean <i>iconOnly</i>, CellRendererPane <i>rendererPane</i>, JList <i>list</i>)
 *</ul>
 *
 * @see javax.swing.JComboBox
 * @see javax.swing.plaf.metal.MetalComboBoxButton
 */
public class UilTivoliComboBoxButton extends JButton
{
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n5698-TKS\n" +
        "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n" +
        "\nUS Government Users Restricted Rights - Use, duplication, or" +
        "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    //-----------------------
    // Protected Data
    //-----------------------
    
    protected JComboBox comboBox;
    protected JList listBox;
    protected CellRendererPane rendererPane;
    protected Icon comboIcon;

    /**
     * When true the button paints only the centred icon and skips the selected-value cell.
     */
    protected boolean iconOnly = false;
    /**
     * Holds the last value given to showBorderBackground(boolean). The border of an editable combo
     * is drawn only while this is true.
     */
    protected boolean showBorderBackground;

    /**
     * Basic constructor 
     */
    UilTivoliComboBoxButton()
    {
        super( "" );
        setRolloverEnabled( true );
        setDefaultCapable( false );
        // While the button is pressed, arming cannot be cleared. Moving the mouse off mid-press
        // keeps it armed, so the press still counts when released. Once pressed is cleared, arming
        // follows the argument again.
        setModel( new DefaultButtonModel()
        {
            public void setArmed( boolean b )
            {
                super.setArmed( isPressed() ? true : b );
            }
        } );
    }

    /**
     * Creates a UilTivoliComboBoxButton. The combo box and icon, and the renderer pane and list to use when drawing the box are passed via the parameters.
     * @param comboBox the combo box to which this button is attached
     * @param comboIcon the icon to display in the button
     * @param pane the renderer pane to use when displaying the currently selected item
     * @param list the list box to use when displaying the currently selected item
     */
    public UilTivoliComboBoxButton( JComboBox comboBox, Icon comboIcon, CellRendererPane pane, JList list )
    {
        // Runs the no-arg constructor first so the custom model is in place before the border and
        // listener are attached.
        this();
        this.comboBox = comboBox;
        this.comboIcon = comboIcon;
        rendererPane = pane;
        listBox = list;
        setBorder( new ArrowButtonBorder() );
        // comboBox must not be null. Enabled, focus and border-background state are copied once
        // here; later changes reach the button only through the combo UI's property handlers.
        setEnabled( this.comboBox.isEnabled() );
        setRequestFocusEnabled( this.comboBox.isEnabled() );
        showBorderBackground( !this.comboBox.isEditable() );
        addMouseListener(new ArrowButtonListener(this));
    }

    /**
     * Creates a UilTivoliComboBoxButton. The combo box and icon, and the renderer pane and list to use when drawing the box are passed via the parameters.
     * In addition, the parameter <i>iconOnly</i> specifies whether or not the currently selected item should be shown in the button. This method can be used
     * to create a combo box without a separate editable field; i.e. this button is the currently selected object.
     * @param comboBox the combo box to which this button is attached
     * @param comboIcon the icon to display in the button
     * @param iconOnly true = render the combo box without a text field
     * @param pane the renderer pane to use when displaying the currently selected item
     * @param list the list box to use when displaying the currently selected item
     */
    public UilTivoliComboBoxButton( JComboBox comboBox, Icon comboIcon, boolean iconOnly, CellRendererPane pane, JList list )
    {
        // The delegated constructor always leaves iconOnly false, so it is set afterwards.
        this( comboBox, comboIcon, pane, list );
        this.iconOnly = iconOnly;
    }

    /** 
     * Returns the combo box displayed with this button
     */
    public final JComboBox getComboBox()
    {
        return comboBox;
    }

    /**
     * Returns the icon being displayed in the button
     */
    public final Icon getComboIcon()
    {
        return comboIcon;
    }

    /**
     * Returns the list box from which the currently selected object comes
     */
    public final JList getListBox()
    {
        return listBox;
    }

    /**
     * Returns true is this button can receive keyboard focus
     */
    public boolean isFocusTraversable()
    {
        // Only an enabled, non-editable combo lets the button take focus.
        return comboBox.isEditable() || !comboBox.isEnabled() ? false : true;
    }

    /**
     * Returns true if the button is drawn without a text field; i.e. this button is the currently selected object
     */
    public final boolean isIconOnly()
    {
        return iconOnly;
    }

    /**
     * Paints the button. This method will display the presentation for the currently selected object, or the <i>icon</i> representing the combo box,
     * depending on the value of <i>iconOnly</i>
     */
    public void paintComponent( Graphics g )
    {
        super.paintComponent( g );
        int iconWidth = 0;
        Insets insets = getInsets();
        // Content area inside the border insets. If either side is zero or less nothing is
        // painted, not even the focus.
        int width = getWidth() - ( insets.left + insets.right );
        int height = getHeight() - ( insets.top + insets.bottom );
        if ( height <= 0 || width <= 0 )
            return;
        int left = insets.left;
        int top = insets.top;
        // Inclusive last pixel row of the content area.
        int bottom = ( top + ( height - 1 ) );
        if ( comboIcon != null )
        {
            iconWidth = comboIcon.getIconWidth();
            int iconHeight = comboIcon.getIconHeight();
            int iconLeft = 0;
            int iconTop = 0;
            if ( iconOnly )
            {
                // Icon-only mode centres the icon on the whole button and ignores insets; e.g. a
                // 20-wide button and a 9-wide icon give iconLeft 10 - 4 = 6.
                iconLeft = getWidth() / 2 - iconWidth / 2;
                iconTop = getHeight() / 2 - iconHeight / 2;
            }
            else
            {
                // Otherwise the icon sits against the inner right edge, centred vertically one
                // pixel low; e.g. left 5, width 60, icon 9 gives iconLeft 5 + 59 - 9 = 55, and top
                // 0, height 20, icon height 5 gives iconTop 9 - 1 = 8.
                iconLeft = ( left + ( width - 1 ) ) - iconWidth;
                iconTop = ( top + ( bottom - top ) / 2 ) - ( iconHeight / 2 - 1 );
            }
            comboIcon.paintIcon( this, g, iconLeft, iconTop );
        }
        // Do the rendering
        if ( !iconOnly && comboBox != null )
        {
            // rendererPane must be set whenever iconOnly is false.
            ListCellRenderer renderer = comboBox.getRenderer();
            boolean pressed = getModel().isPressed();
            // Index -1 renders the selected item outside any list row, and the pressed state is
            // passed as isSelected. The colors chosen by the renderer are then overridden below.
            Component c = renderer.getListCellRendererComponent( listBox, comboBox.getSelectedItem(), -1, pressed, false );
            c.setFont( rendererPane.getFont() );
            // Pressed-and-armed takes precedence over disabled. Backgrounds are changed only for
            // an opaque button; foregrounds always.
            if ( model.isArmed() && model.isPressed() )
            {
                if ( isOpaque() )
                {
                    c.setBackground( UIManager.getColor( "Button.select" ) );
                }
                c.setForeground( comboBox.getForeground() );
            }
            else if ( !comboBox.isEnabled() )
            {
                if ( isOpaque() )
                {
                    c.setBackground( UIManager.getColor( "ComboBox.disabledBackground" ) );
                }
                c.setForeground( UIManager.getColor( "ComboBox.disabledForeground" ) );
            }
            else
            {
                c.setForeground( comboBox.getForeground() );
                c.setBackground( comboBox.getBackground() );
            }
            // Narrow the cell so it stops short of the icon; e.g. width 60, right inset 7 and icon
            // 9 leave 44 pixels.
            width -= insets.right + iconWidth;
            rendererPane.paintComponent( g, c, this, left, top, width, height );
        }
        // The focus cue is drawn last, over the cell and icon. The cast requires the installed UI
        // to be a UilTivoliButtonUI.
        if ( hasFocus() )
        {
            ( ( UilTivoliButtonUI ) getUI() ).paintFocus( g, this, null, null, null );
        }
    }

    /** 
     * Specifies the combo box to be associated with this button
     * @param box new combo
     */
    public final void setComboBox( JComboBox box )
    {
        comboBox = box;
    }

    /**
     * Specifies the icon to be displayed in the button
     * @param icon new icon
     */
    public final void setComboIcon( Icon icon )
    {
        comboIcon = icon;
    }

    /**
     * Specifies whether or not the button should render the map value
     * @param iconOnly specify = true to display an icon and NOT render the map value
     */
    public final void setIconOnly( boolean iconOnly )
    {
        this.iconOnly = iconOnly;
    }

    /**
     * Specifies the list box from which the currently selected value should come
     * @param list new list
     */
    public final void setListBox( JList list )
    {
        listBox = list;
    }

    /** 
     * Check if the border background is shown
     */
    public boolean showBorderBackground()
    {
        return showBorderBackground;
    }

    /** 
     * Show the border background
     */
    public void showBorderBackground( boolean b )
    {
        // Also switches the button background: getColor_B() when shown, getColor_F() otherwise.
        showBorderBackground = b;
        if ( b )
            setBackground( UilTivoliLookAndFeel.getColor_B() );
        else
            setBackground( UilTivoliLookAndFeel.getColor_F() );
    }

    /**
     * Border for the combo button. Both methods cast the component to UilTivoliComboBoxButton and
     * require its combo box to be set.
     */
    public static class ArrowButtonBorder extends AbstractBorder
    {
        /**
         * These Insets objects are returned as they are, so every caller shares them.
         */
        protected Insets editableInsets = new Insets( 3, 3, 3, 3 ); // Editable
        protected Insets nonEditableInsets = new Insets( 0, 5, 0, 7 ); // Non-Editable

        public Insets getBorderInsets( Component c )
        {
            return ( ( UilTivoliComboBoxButton ) c ).getComboBox().isEditable() ? editableInsets : nonEditableInsets;
        }

        public void paintBorder( Component c, Graphics g, int x, int y, int width, int height )
        {
            UilTivoliComboBoxButton button = ( UilTivoliComboBoxButton ) c;
            ButtonModel model = button.getModel();
            // An editable combo draws a border only while showBorderBackground() is true, sunken
            // when pressed and armed. When disabled it draws nothing.
            if ( button.getComboBox().isEditable() )
            { //Editable
                if ( model.isEnabled() )
                {
                    if ( model.isPressed() && model.isArmed() && button.showBorderBackground() )
                        UilTivoliUtils.drawPressed3DButtonBorder( g, x, y, width, height );
                    else if ( button.showBorderBackground() )
                        UilTivoliUtils.draw3DButtonBorder( g, x, y, width, height, UilTivoliLookAndFeel.getColor_F(),
                                UilTivoliLookAndFeel.getColor_C() );
                }
            }
            else
            { // NonEditable
                // A non-editable combo always draws a border, with the two colors swapped while
                // pressed and armed.
                if ( model.isEnabled() )
                {
                    if ( model.isPressed() && model.isArmed() )
                        UilTivoliUtils.draw3DButtonBorder( g, x, y, width, height, UilTivoliLookAndFeel.getColor_D(),
                                UilTivoliLookAndFeel.getColor_F() );
                    else
                        UilTivoliUtils.draw3DButtonBorder( g, x, y, width, height, UilTivoliLookAndFeel.getColor_F(),
                                UilTivoliLookAndFeel.getColor_D() );
                }
                else
                {
                    UilTivoliUtils.drawDisabledBorder( g, x, y, width, height, UilTivoliLookAndFeel.getColor_B() );
                }
            }
        }
    } // ArrowButtonBorder

    public static class ArrowButtonListener extends MouseAdapter
    {
        private final UilTivoliComboBoxButton button;

        public ArrowButtonListener( UilTivoliComboBoxButton button )
        {
            this.button = button;
        }

        public void mouseEntered( MouseEvent e )
        {
            // The button is taken from the event source, not from the constructor argument.
            UilTivoliComboBoxButton button = ( UilTivoliComboBoxButton ) e.getSource();
            if ( button.isEnabled() && button.getComboBox().isEditable() )
                button.showBorderBackground( true );
        }

        public void mouseExited( MouseEvent e )
        {
            UilTivoliComboBoxButton button = ( UilTivoliComboBoxButton ) e.getSource();
            JComboBox comboBox = button.getComboBox();
            // On exit the background stays while the editor holds focus and the popup is closed;
            // otherwise it is hidden.
            if ( button.isEnabled() && button.getComboBox().isEditable()
                    && ( !comboBox.getEditor().getEditorComponent().hasFocus() || comboBox.isPopupVisible() ) )
            {
                button.showBorderBackground( false );
            }
        }

    }// ArrowButtonListener

} // UilTivoliComboBoxButton
