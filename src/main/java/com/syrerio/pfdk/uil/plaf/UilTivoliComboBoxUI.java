package com.syrerio.pfdk.uil.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 *<p>
 * Defines the look of a Tivoli combo box.
 *<p>
 * <b>A note about Editable combo boxes</b><p>
 * To better integrate with the rest of the Tivoli Look and Feel, this UI has been modified from the Swing default in the following ways:
 * <ul CLASS="JD">
 * 	<li>The editor field uses the color with id "7" defined for this look and feel for value selected colors,
 * 		and the color with id "E" for selected text colors.
 * 	<li>The combo and it's editor will request focus via mouse clicks just like other Tivoli components (the default is for the editor to take focus only if
 * 		it's already in a window that's taken the focus).
 * 	<li>The combo and it's editor no longer draw a focus rectangle in addition to using the selected color when they receive focus. Focus appears as the text field either
 * 		increasing border width or showing selected size words.
 * 	<li>The button will toggle it's display mode as the editor receives/loses focus.
 * 	<li>The editor will be painted with focus/no-focus colors using it's default background/foreground colors. The [editable][noneditable][disabled] color management will
 * 		only apply to the button and list elements by placing UIResources in UIManager.
 *</ul>
 *
 * @see javax.swing.JComboBox
 * @see javax.swing.plaf.metal.MetalComboBoxUI
 */
public class UilTivoliComboBoxUI extends MetalComboBoxUI
{
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n5698-TKS\n" +
        "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n" +
        "\nUS Government Users Restricted Rights - Use, duplication, or" +
        "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * Creates the arrow button for a Tivoli combo box.
     * Override to create your own arrow button. 
     * This could be a button with a different icon, a different image, one that shows a dialog,
     * or even a dual button with a separate popup-menu.
     */
    protected JButton createArrowButton()
    {
        // Passing isEditable() as iconOnly makes an editable combo's button show only the arrow,
        // while a non-editable one paints the selected value itself.
        JButton button = new UilTivoliComboBoxButton( comboBox, UilTivoliIconFactory.getComboBoxIcon(), comboBox. 
        		isEditable(), currentValuePane, listBox ); 
        // This margin is read by the editable branch of getMinimumSize.
        Insets buttonInsets = new Insets( 0, 1, 1, 3 );
        button.setMargin( buttonInsets );
        return button;
    } //createArrowButton

    /**
   	 * Creates an editor for the combo box
   	 * @see com.syrerio.pfdk.uil.plaf.UilTivoliComboBoxEditor
   	 */
    protected ComboBoxEditor createEditor()
    {
        // A UIResource editor is replaced when the look and feel changes, unlike an editor the
        // application set.
        return new UilTivoliComboBoxEditor.UIResource();
    } //createEditor

    /**
   	 * Creates a focus listener to use with the combo box. This focus listener will manage the appearance of the button associated with the combo box when the button enters/leaves editable
   	 * mode.
   	 */
    protected FocusListener createFocusListener()
    {
        return new UilFocusListener( this );
    } // createFocusListener

    /**
     * Creates the popup portion of the combo box.
     * @return the popup portion of the combo box.
     */
    protected ComboPopup createPopup()
    {
        UilTivoliComboPopup popup = new UilTivoliComboPopup( comboBox );
        // Lets accessibility clients treat the popup as a child of the combo box.
        popup.getAccessibleContext().setAccessibleParent( comboBox );
        return popup;
    } //createPopup

    /**
     * Create a property change listener
     * This extension allows us to differentiate the handling of Tivoli properties from Swing/AWT ones
     */
    public PropertyChangeListener createPropertyChangeListener()
    {
        return new UilTivoliPropertyChangeListener( this );
    } //createPropertyChangeListener

    /**
     * Creates the default renderer.
     * This method is called upon install.
     * @return the default cell renderer for this combo box
     * @see BasicComboBoxRenderer.UIResource
     */
    protected ListCellRenderer createRenderer()
    {
        return new BasicComboBoxRenderer.UIResource();
    } //createRenderer

    /**
     * <P>Returns a new instance of UilTivoliComboBoxUI. ComboBoxUI delegates are allocated one per JComboBox.
     * @param jcomponent a component to create ComboBoxUI for
     * @return a new UilTivoliComboBoxUI instance
     * */
    public static ComponentUI createUI( JComponent jcomponent )
    {
        return new UilTivoliComboBoxUI();
    } //createUI

    /**
     * This method handles any changes needed to the combo box or it's list box when ending/staring editable state.
     */
    protected void editablePropertyChanged()
    {
        // The combo background is always reset from UIManager. The list colors are reset only
        // while the list foreground is still a ColorUIResource, so list colors set by the
        // application are kept. New values are wrapped in ColorUIResource so the next call still
        // recognises them.
        if ( comboBox.isEditable() )
        {
            comboBox.setBackground( new ColorUIResource( UIManager.getColor( "ComboBox.editableBackground" ) ) );
            if ( listBox != null && listBox.getForeground() instanceof ColorUIResource )
            {
                listBox.setForeground( new ColorUIResource( UIManager.getColor( "ComboBox.editableForeground" ) ) );
                listBox.setBackground( new ColorUIResource( UIManager.getColor( "ComboBox.editableBackground" ) ) );
            }
            if ( arrowButton != null && arrowButton instanceof UilTivoliComboBoxButton )
                ( ( UilTivoliComboBoxButton ) arrowButton ).showBorderBackground( false );
        }
        else
        {
            comboBox.setBackground( new ColorUIResource( UIManager.getColor( "ComboBox.background" ) ) );
            if ( listBox != null && listBox.getForeground() instanceof ColorUIResource )
            {
                listBox.setForeground( new ColorUIResource( UIManager.getColor( "ComboBox.foreground" ) ) );
                listBox.setBackground( new ColorUIResource( UIManager.getColor( "ComboBox.background" ) ) );
            }
        }
        // Generalize for any arrow button, not just colorable...
        if ( arrowButton != null && arrowButton instanceof UilTivoliComboBoxButton )
        {
            UilTivoliComboBoxButton button = ( UilTivoliComboBoxButton ) arrowButton;
            // An editable combo's button shows only the icon; a non-editable one renders the
            // selected value.
            button.setIconOnly( comboBox.isEditable() );
            // No focus if uneditable or disabled so we can clear the arm/press icon
            button.setRequestFocusEnabled( comboBox.isEditable() || !comboBox.isEnabled() ? false : true );
            // A non-editable button always shows its background. An editable one starts hidden and
            // is shown by hover, focus or popup close.
            button.showBorderBackground( !comboBox.isEditable() );
            comboBox.repaint();
        }
    } //editablePropertyChanged

    /**
     * This method manages the color changes needed on the button for this color look and feel
     */
    void enabledUilTivoliPropertyChanged()
    {
        // Generalize for any arrow button, not just colorable...
        if ( arrowButton != null && arrowButton instanceof UilTivoliComboBoxButton )
        {
            UilTivoliComboBoxButton button = ( UilTivoliComboBoxButton ) arrowButton;
            // No focus if uneditable or disabled so we can clear the arm/press icon
            button.setRequestFocusEnabled( comboBox.isEditable() || !comboBox.isEnabled() ? false : true );
            button.showBorderBackground( !comboBox.isEditable() && comboBox.isEnabled() );
            listBox.setEnabled( comboBox.isEnabled() );
            comboBox.repaint();
        }
    } //enabledUilTivoliPropertyChanged

    /**
     * Return the minimum size - default is the size required to show the largest element in the list box
     */
    public Dimension getMinimumSize( JComponent c )
    {
        // Callers always get a copy, so the cache cannot be changed from outside.
        if ( !isMinimumSizeDirty )
        {
            return new Dimension( cachedMinimumSize );
        }
        Dimension size = null;
        // If not editable and arrow button is defined
        if ( !comboBox.isEditable() && arrowButton != null && arrowButton instanceof UilTivoliComboBoxButton )
        {
            // Non-editable width adds the button's right inset twice plus the icon width, matching
            // the cell narrowing in the button's paintComponent. E.g. display width 80, combo
            // insets 0, button insets 5 and 7, icon 9 give 80 + 12 + 7 + 9 = 108. comboIcon must
            // not be null.
            UilTivoliComboBoxButton button = ( UilTivoliComboBoxButton ) arrowButton;
            Insets buttonInsets = button.getInsets();
            Insets insets = comboBox.getInsets();
            size = getDisplaySize();
            size.width += insets.left + insets.right;
            size.width += buttonInsets.left + buttonInsets.right;
            size.width += buttonInsets.right + button.getComboIcon().getIconWidth();
            size.height += insets.top + insets.bottom;
            size.height += buttonInsets.top + buttonInsets.bottom - 1; // Allow for 1 pixel overlap at bottom
        }
        else if ( comboBox.isEditable() && arrowButton != null && editor != null )
        {
            // Editable height is the display size plus the editor insets, the button margin and
            // the combo insets; the width adds the combo insets and the square arrow button.
            size = getDisplaySize();
            Insets buttonInsets = arrowButton.getMargin();
            Insets insets = comboBox.getInsets();
            // Get Editor Insets
            if ( editor instanceof JComponent )
            {
                Insets editorInsets = ( ( JComponent ) editor ).getInsets();
                size.height += editorInsets.top + editorInsets.bottom;
            }
            size.height += buttonInsets.top + buttonInsets.bottom;
            size.height += insets.top + insets.bottom;
            size.width += insets.left + insets.right + size.height - insets.top - insets.bottom;
        }
        else
        {
            // Any other case, including no arrow button or an editable combo without an editor,
            // uses the Metal sizing.
            size = super.getMinimumSize( c );
        }
        // Cache
        cachedMinimumSize.setSize( size.width, size.height );
        isMinimumSizeDirty = false;
        return new Dimension( cachedMinimumSize );
    } // getMinimumSize

    /**
     * Return a handle to this combo boxes arrow button 
     */
    JButton getUilTivoliArrowButton()
    {
        return arrowButton;
    } // getUilTivoliArrowButton

    /**
   	 * Return a handle to the combo box we are drawing
   	 */
    JComboBox getUilTivoliComboBox()
    {
        return comboBox;
    } // getUilTivoliComboBox

    /**
   	 * Return a handle to the editor of the combo box we are drawing
   	 */
    Component getUilTivoliEditor()
    {
        return editor;
    } // getUilTivoliEditor

    /**
   	 * Initialize UI defaults for this combo box
   	 */
    protected void installDefaults()
    {
        super.installDefaults();
        // Both handlers skip the button while arrowButton is null. editablePropertyChanged runs
        // last, so its showBorderBackground(!editable) is the state left in place, even for a
        // disabled combo.
        enabledUilTivoliPropertyChanged();
        editablePropertyChanged();
    } //installDefaults

    /**
   	 * Install the UI for the component.
     * @param c the component where this UI delegate is being installed
   	 */
    public void installUI( JComponent c )
    {
        super.installUI( c );
        // Set after super.installUI so this value is the one in force.
        comboBox.setRequestFocusEnabled( true );
    }

    /**
   	 * Layout the combo box
   	 */
    public void layoutComboBox( Container parent, MetalComboBoxLayoutManager manager )
    {
        // An editable combo uses the Metal layout. A non-editable one gives the arrow button the
        // whole combo, insets included, because the button paints the selected value. With no
        // button, nothing is laid out.
        if ( comboBox.isEditable() )
        {
            manager.superLayout( parent );
        }
        // If button defined, use the same height as the combo box
        else if ( arrowButton != null )
        {
            int width = comboBox.getWidth();
            int height = comboBox.getHeight();
            // X, Y, Width, Height
            arrowButton.setBounds( 0, 0, width, height );
        }
    } //layoutComboBox

    /** 
     * Un-install the UI for the component.
     */
    public void uninstallUI( JComponent jcomponent )
    {
        super.uninstallUI( jcomponent );
    }

    /**
     * The <b>UilTivoliPropertyChangeListener</b> listens for property change events from the combo box.
     *
     * @see com.syrerio.pfdk.uil.plaf.UilTivoliComboBoxUI#createPropertyChangeListener
     */
    public static class UilTivoliPropertyChangeListener extends BasicComboBoxUI.PropertyChangeHandler
    {
        private final UilTivoliComboBoxUI owner;

        public UilTivoliPropertyChangeListener( UilTivoliComboBoxUI owner )
        {
            // owner.super() binds the inherited handler to owner, because its superclass is an
            // inner class of BasicComboBoxUI.
            owner.super();
            this.owner = owner;
        } //constructor UilTivoliPropertyChangeListener

        /**
         * We listen for property change events on the combo box and
         * update the button and list when the editable or enabled
         * status of the combo box changes
         */
        public void propertyChange( PropertyChangeEvent e )
        {
            // Base handling runs first. Focus by request is re-enabled after every property
            // change, and only editable and enabled changes reach the button.
            super.propertyChange( e );
            //Make sure I am a "focusable" component
            owner.getUilTivoliComboBox().setRequestFocusEnabled( true );
            String key = e.getPropertyName();
            if ( key.equals( "editable" ) )
                owner.editablePropertyChanged();
            else if ( key.equals( "enabled" ) )
                owner.enabledUilTivoliPropertyChanged();
        } //propertyChange

    } //UilTivoliPropertyChangeListener

    /**
     * This class is the listener for the focus. 
     * This class manages the change between editable and non-editable display of combo box button as well as selecting the text in the editor field of an editable combo box.
     */
    public static class UilFocusListener extends BasicComboBoxUI.FocusHandler
    {
        private final UilTivoliComboBoxUI owner;

        public UilFocusListener( UilTivoliComboBoxUI owner )
        {
            // owner.super() binds the inherited handler to owner, because its superclass is an
            // inner class of BasicComboBoxUI.
            owner.super();
            this.owner = owner;
        } //constructor UilFocusListener

        /**
         * Change the combo box button when it gains focus if editable.
         * Select all text in the combo box editor.
         *
         * @param e  a FocusEvent object
         */
        public void focusGained( FocusEvent e )
        {
            // Requires the editor component to be a JTextField and the arrow button a
            // UilTivoliComboBoxButton.
            if ( owner.getUilTivoliComboBox().isEditable() )
            {
                ( ( JTextField ) owner.getUilTivoliEditor() ).selectAll();
                ( ( UilTivoliComboBoxButton ) owner.getUilTivoliArrowButton() ).showBorderBackground( true );
            }
            owner.getUilTivoliComboBox().repaint();
        } //focusGained(FocusEvent)

        /**
         * Change the combo box button when it loses focus if editable.
         * Hide the popup when the focus loss is not temporary.
         *
         * @param e  a FocusEvent object
         */
        public void focusLost( FocusEvent e )
        {
            if ( owner.getUilTivoliComboBox().isEditable() )
                ( ( UilTivoliComboBoxButton ) owner.getUilTivoliArrowButton() ).showBorderBackground( false );
            // Only a permanent focus loss closes the popup, and only when lightweight popups are
            // enabled.
            if ( !e.isTemporary() && owner.getUilTivoliComboBox().isLightWeightPopupEnabled() )
                owner.setPopupVisible( owner.getUilTivoliComboBox(), false );
            owner.getUilTivoliComboBox().repaint();
        } //focusLost(FocusEvent)
    } // UilFocus Listener

} // UilTivoliComboBoxUI
