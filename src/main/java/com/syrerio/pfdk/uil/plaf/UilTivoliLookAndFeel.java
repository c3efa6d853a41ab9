/*
 * Defines a Swing look and feel built on Metal. It keeps Metal's behavior and swaps in its own
 * component delegates, colors, fonts, borders and icons for chosen keys. Swing fills one
 * UIDefaults table by calling initClassDefaults, then initSystemColorDefaults, then
 * initComponentDefaults, and each later step reads keys that an earlier one stored, such as
 * panelBackground and controlShadow. The palette is held in static ColorUIResource constants that
 * the component table refers to directly and that the public getColor_ accessors hand to other
 * code.
 */
package com.syrerio.pfdk.uil.plaf;

import com.syrerio.pfdk.uil.util.UilImageLoader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.UIDefaults;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.plaf.metal.MetalIconFactory;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Any UI key or delegate that this class does not write keeps the value that MetalLookAndFeel put
 * in the table.
 */
public class UilTivoliLookAndFeel extends MetalLookAndFeel
{

    /**
     * Holds no state, so construction does nothing; all setup happens later, when Swing asks the
     * instance for its defaults.
     */
    public UilTivoliLookAndFeel()
    {
    }

    /**
     * Each getColor_ accessor returns the shared static constant itself, the same instance the
     * defaults table holds, not a new Color built from the same RGB values.
     */
    public static ColorUIResource getColor_1()
    {
        return TIVOLI_COLOR_1;
    }

    public static ColorUIResource getColor_2()
    {
        return TIVOLI_COLOR_2;
    }

    public static ColorUIResource getColor_3()
    {
        return TIVOLI_COLOR_3;
    }

    public static ColorUIResource getColor_4()
    {
        return TIVOLI_COLOR_4;
    }

    public static ColorUIResource getColor_5()
    {
        return TIVOLI_COLOR_5;
    }

    public static ColorUIResource getColor_6()
    {
        return TIVOLI_COLOR_6;
    }

    public static ColorUIResource getColor_7()
    {
        return TIVOLI_COLOR_7;
    }

    /**
     * The lettered accessors expose the gray palette: A is the lightest gray at 240, then B at
     * 204, C at 153 and D at 102, with E black and F white.
     */
    public static ColorUIResource getColor_A()
    {
        return TIVOLI_COLOR_A;
    }

    public static ColorUIResource getColor_B()
    {
        return TIVOLI_COLOR_B;
    }

    public static ColorUIResource getColor_C()
    {
        return TIVOLI_COLOR_C;
    }

    public static ColorUIResource getColor_D()
    {
        return TIVOLI_COLOR_D;
    }

    public static ColorUIResource getColor_E()
    {
        return TIVOLI_COLOR_E;
    }

    public static ColorUIResource getColor_F()
    {
        return TIVOLI_COLOR_F;
    }

    public String getDescription()
    {
        return "The Tivoli(tm) Look and Feel";
    }

    /**
     * The ID is a fixed string and does not depend on the instance or the platform.
     */
    public String getID()
    {
        return "Tivoli";
    }

    public String getName()
    {
        return "Tivoli";
    }

    /**
     * Maps component UI class IDs to delegate class names, which are resolved by name when each
     * component first installs its UI.
     */
    protected void initClassDefaults(UIDefaults defaults)
    {
        // Metal's mappings go in first, so the puts below overwrite only these twelve keys and
        // every other component keeps its Metal delegate.
        super.initClassDefaults(defaults);
        // The trailing dot is needed because each key is built by plain concatenation. The string
        // must match the real package, because a rename that misses it only fails at runtime, when
        // the class lookup breaks.
        String packageName = "com.syrerio.pfdk.uil.plaf.";
        // UIDefaults loads the delegate classes through the loader stored under ClassLoader. This
        // lets classes in this package be found even when they are not visible to the loader that
        // loaded Swing.
        defaults.put("ClassLoader", getClass().getClassLoader());
        defaults.put("TableUI", packageName + "UilTivoliTableUI");
        defaults.put("TreeUI", packageName + "UilTivoliTreeBaseUI");
        defaults.put("ButtonUI", packageName + "UilTivoliButtonUI");
        defaults.put("ComboBoxUI", packageName + "UilTivoliComboBoxUI");
        defaults.put("CheckBoxUI", packageName + "UilTivoliCheckBoxUI");
        defaults.put("RadioButtonUI", packageName + "UilTivoliRadioButtonUI");
        defaults.put("TextFieldUI", packageName + "UilTivoliTextFieldUI");
        defaults.put("OptionPaneUI", packageName + "UilTivoliOptionPaneUI");
        defaults.put("PasswordFieldUI", packageName + "UilTivoliPasswordFieldUI");
        defaults.put("ScrollBarUI", packageName + "UilTivoliScrollBarUI");
        defaults.put("ToolTipUI", packageName + "UilTivoliToolTipUI");
        defaults.put("ToggleButtonUI", packageName + "UilTivoliToggleButtonUI");
    }

    /**
     * Builds every per-component value and writes it at the end with one putDefaults call. The
     * system colors from initSystemColorDefaults are already in the table when this runs.
     */
    protected void initComponentDefaults(UIDefaults defaults)
    {
        // Metal's component defaults are stored first, so entries in the table below replace
        // Metal's values for the same keys and keys left out keep Metal's values.
        super.initComponentDefaults(defaults);
        // Most components use the 12 point font, and MenuItem accelerators use the 11 point one.
        FontUIResource dialogFont = new FontUIResource("Dialog", Font.PLAIN, 12);
        FontUIResource smallDialogFont = new FontUIResource("Dialog", Font.PLAIN, 11);
        // Used only for RadioButton.focus; CheckBox, Button and ToggleButton take their focus
        // color from TIVOLI_COLOR_D instead.
        ColorUIResource grayColor = new ColorUIResource(Color.gray);
        // One instance is shared as the margin of both TextField and PasswordField.
        InsetsUIResource zeroInsets = new InsetsUIResource(0, 0, 0, 0);
        // A single MarginBorder serves as the inner half of every compound border here, because it
        // works out its insets from whichever component it paints.
        BasicBorders.MarginBorder marginBorder = new BasicBorders.MarginBorder();
        BorderUIResource.CompoundBorderUIResource buttonBorder = new BorderUIResource.CompoundBorderUIResource(new UilTivoliBorders.ButtonBorder(), marginBorder);
        BorderUIResource.CompoundBorderUIResource comboBoxBorder = new BorderUIResource.CompoundBorderUIResource(new UilTivoliBorders.ComboBoxBorder(), marginBorder);
        BorderUIResource.CompoundBorderUIResource toolTipBorder = new BorderUIResource.CompoundBorderUIResource(new UilTivoliBorders.ToolTipBorder(), marginBorder);
        // The four colors are read from system color keys that initSystemColorDefaults loaded.
        // This border is used by both CheckBox.border and RadioButton.border.
        BorderUIResource.CompoundBorderUIResource radioButtonBorder = new BorderUIResource.CompoundBorderUIResource(new BasicBorders.RadioButtonBorder(defaults.getColor("controlShadow"), defaults.getColor("controlDkShadow"), defaults.getColor("controlHighlight"), defaults.getColor("controlLtHighlight")), marginBorder);
        BorderUIResource.CompoundBorderUIResource textFieldBorder = new BorderUIResource.CompoundBorderUIResource(new UilTivoliBorders.TextFieldBorder(), marginBorder);
        // Stored as null on purpose: putDefaults removes a key whose value is null, so
        // MenuBar.border ends up absent rather than keeping Metal's border.
        BorderUIResource menuBarBorder = null;
        UilTivoliBorders.PopupMenuBorder popupMenuBorder = new UilTivoliBorders.PopupMenuBorder();
        UilTivoliBorders.MenuItemBorder menuItemBorder = new UilTivoliBorders.MenuItemBorder();
        BorderUIResource.EmptyBorderUIResource optionPaneBorder = new BorderUIResource.EmptyBorderUIResource(0, 0, 0, 0);
        BorderUIResource.CompoundBorderUIResource toggleButtonBorder = new BorderUIResource.CompoundBorderUIResource(new UilTivoliBorders.ToggleButtonBorder(), marginBorder);
        // A LazyValue defers the factory call until the icon key is first read. UIDefaults then
        // replaces the entry with the created icon, so each table builds it once.
        UIDefaults.LazyValue radioButtonIcon = new UIDefaults.LazyValue() {

            public Object createValue(UIDefaults table)
            {
                return UilTivoliIconFactory.getRadioButtonIcon();
            }

        };
        UIDefaults.LazyValue checkBoxIcon = new UIDefaults.LazyValue() {

            public Object createValue(UIDefaults table)
            {
                return UilTivoliIconFactory.getCheckBoxIcon();
            }

        };
        // Keys and values alternate, so the array length must stay even; a dropped value would
        // shift every later pair onto the wrong key. The values are computed now, while the array
        // is built. For example, defaults.get("Table.foreground") returns the value Metal stored,
        // not the controlText value given to Table.foreground further down, because that entry is
        // only written by putDefaults. The makeIcon paths resolve relative to getClass(), so a
        // subclass in another package looks for its images folder there. The Tree icons, by
        // contrast, use absolute paths and are loaded eagerly.
        Object defaultsTable[] = {
            "Panel.background", defaults.get("panelBackground"), "Button.dashedRectGapX", new Integer(5), "Button.dashedRectGapY", new Integer(4), "Button.dashedRectGapWidth", new Integer(10), "Button.dashedRectGapHeight", new Integer(8), "Button.focus", TIVOLI_COLOR_D, "Button.font", dialogFont, "Button.background", TIVOLI_COLOR_B, 
            "Button.foreground", TIVOLI_COLOR_E, "Button.disabledBackground", TIVOLI_COLOR_A, "Button.disabledText", TIVOLI_COLOR_C, "Button.select", TIVOLI_COLOR_B, "Button.border", buttonBorder, "CheckBox.background", defaults.get("panelBackground"), "CheckBox.foreground", defaults.get("controlText"), 
            "CheckBox.disabledText", TIVOLI_COLOR_C, "CheckBox.shadow", defaults.get("controlShadow"), "CheckBox.darkShadow", defaults.get("controlDkShadow"), "CheckBox.highlight", defaults.get("controlLtHighlight"), "CheckBox.focus", TIVOLI_COLOR_D, "CheckBox.border", radioButtonBorder, "CheckBox.font", dialogFont, "CheckBox.icon", checkBoxIcon, 
            "ComboBox.font", dialogFont, "ComboBox.selectionBackground", TIVOLI_COLOR_5, "ComboBox.selectionForeground", TIVOLI_COLOR_F, "ComboBox.background", TIVOLI_COLOR_B, "ComboBox.foreground", TIVOLI_COLOR_E, "ComboBox.editableBackground", TIVOLI_COLOR_F, "ComboBox.editableForeground", TIVOLI_COLOR_E, 
            "ComboBox.disabledForeground", TIVOLI_COLOR_C, "ComboBox.disabledBackground", TIVOLI_COLOR_F, "ComboBox.border", comboBoxBorder, "InternalFrame.minimizeIconBackground", defaults.get("control"), "InternalFrame.resizeIconHighlight", defaults.get("controlHighlight"), "InternalFrame.resizeIconShadow", defaults.get("controlShadow"), "Label.font", dialogFont, 
            "Label.background", defaults.get("panelBackground"), "Label.foreground", defaults.get("controlText"), "Label.disabledForeground", TIVOLI_COLOR_C, "List.font", dialogFont, "List.background", TIVOLI_COLOR_A, "List.foreground", TIVOLI_COLOR_E, "List.selectionBackground", TIVOLI_COLOR_1, 
            "List.selectionForeground", TIVOLI_COLOR_E, "List.selectionBorderColor", TIVOLI_COLOR_C, "MenuBar.font", dialogFont, "MenuBar.background", TIVOLI_COLOR_2, "MenuBar.foreground", defaults.get("menuText"), "MenuBar.border", menuBarBorder, "Menu.border", menuItemBorder, 
            "Menu.borderPainted", Boolean.TRUE, "Menu.font", dialogFont, "Menu.foreground", TIVOLI_COLOR_E, "Menu.background", TIVOLI_COLOR_2, "Menu.selectionForeground", defaults.get("textHighlightText"), "Menu.selectionBackground", TIVOLI_COLOR_5, 
            "Menu.disabledForeground", MetalLookAndFeel.getMenuDisabledForeground(), "Menu.acceleratorFont", MetalLookAndFeel.getSubTextFont(), "Menu.acceleratorForeground", MetalLookAndFeel.getAcceleratorForeground(), "Menu.acceleratorSelectionForeground", MetalLookAndFeel.getAcceleratorSelectedForeground(), "Menu.checkIcon", UilTivoliIconFactory.getMenuItemCheckIcon(), "Menu.arrowIcon", MetalIconFactory.getMenuArrowIcon(), 
            "MenuItem.border", menuItemBorder, "MenuItem.borderPainted", Boolean.TRUE, "MenuItem.font", dialogFont, "MenuItem.foreground", TIVOLI_COLOR_E, "MenuItem.background", TIVOLI_COLOR_2, "MenuItem.selectionForeground", TIVOLI_COLOR_A, "MenuItem.selectionBackground", TIVOLI_COLOR_5, 
            "MenuItem.disabledForeground", TIVOLI_COLOR_C, "MenuItem.acceleratorFont", smallDialogFont, "MenuItem.acceleratorForeground", TIVOLI_COLOR_E, "MenuItem.acceleratorSelectionForeground", TIVOLI_COLOR_A, "MenuItem.checkIcon", UilTivoliIconFactory.getMenuItemCheckIcon(), "MenuItem.arrowIcon", MetalIconFactory.getMenuItemArrowIcon(), "CheckBoxMenuItem.border", menuItemBorder, 
            "CheckBoxMenuItem.borderPainted", Boolean.TRUE, "CheckBoxMenuItem.font", dialogFont, "CheckBoxMenuItem.foreground", TIVOLI_COLOR_E, "CheckBoxMenuItem.background", TIVOLI_COLOR_2, "CheckBoxMenuItem.selectionForeground", TIVOLI_COLOR_A, "CheckBoxMenuItem.selectionBackground", TIVOLI_COLOR_5, "CheckBoxMenuItem.disabledForeground", TIVOLI_COLOR_C, "CheckBoxMenuItem.acceleratorFont", dialogFont, "CheckBoxMenuItem.acceleratorForeground", TIVOLI_COLOR_E, 
            "CheckBoxMenuItem.acceleratorSelectionForeground", TIVOLI_COLOR_A, "CheckBoxMenuItem.checkIcon", UilTivoliIconFactory.getCheckBoxMenuItemIcon(), "CheckBoxMenuItem.arrowIcon", MetalIconFactory.getMenuItemArrowIcon(), "RadioButtonMenuItem.border", menuItemBorder, "RadioButtonMenuItem.borderPainted", Boolean.TRUE, "RadioButtonMenuItem.font", dialogFont, "RadioButtonMenuItem.foreground", TIVOLI_COLOR_E, 
            "RadioButtonMenuItem.background", TIVOLI_COLOR_2, "RadioButtonMenuItem.selectionForeground", TIVOLI_COLOR_A, "RadioButtonMenuItem.selectionBackground", TIVOLI_COLOR_5, "RadioButtonMenuItem.disabledForeground", TIVOLI_COLOR_C, "RadioButtonMenuItem.acceleratorFont", dialogFont, "RadioButtonMenuItem.acceleratorForeground", TIVOLI_COLOR_E, "RadioButtonMenuItem.acceleratorSelectionForeground", TIVOLI_COLOR_A, "RadioButtonMenuItem.checkIcon", UilTivoliIconFactory.getRadioButtonMenuItemIcon(), "RadioButtonMenuItem.arrowIcon", MetalIconFactory.getMenuItemArrowIcon(), 
            "OptionPane.font", dialogFont, "OptionPane.background", defaults.get("control"), "OptionPane.foreground", defaults.get("controlText"), "OptionPane.messageForeground", defaults.get("controlText"), "OptionPane.border", optionPaneBorder, "OptionPane.errorIcon", javax.swing.LookAndFeel.makeIcon(getClass(), "images/error.gif"), 
            "OptionPane.informationIcon", javax.swing.LookAndFeel.makeIcon(getClass(), "images/info.gif"), "OptionPane.warningIcon", javax.swing.LookAndFeel.makeIcon(getClass(), "images/warning.gif"), "OptionPane.questionIcon", javax.swing.LookAndFeel.makeIcon(getClass(), "images/question.gif"), "OptionPane.minimumSize", new Dimension(290, 145), "PasswordField.foreground", TIVOLI_COLOR_E, "PasswordField.inactiveForeground", TIVOLI_COLOR_B, 
            "PasswordField.selectionBackground", TIVOLI_COLOR_7, "PasswordField.selectionForeground", TIVOLI_COLOR_E, "PasswordField.caretForeground", TIVOLI_COLOR_E, "PasswordField.border", textFieldBorder, "PasswordField.margin", zeroInsets, "PopupMenu.background", TIVOLI_COLOR_2, "PopupMenu.border", popupMenuBorder, "ProgressBar.font", dialogFont, 
            "ProgressBar.foreground", defaults.get("textHighlight"), "ProgressBar.background", defaults.get("control"), "ProgressBar.selectionForeground", defaults.get("control"), "ProgressBar.selectionBackground", defaults.get("textHighlight"), "ProgressBar.cellLength", new Integer(7), "ProgressBar.cellSpacing", new Integer(2), "RadioButton.background", defaults.get("panelBackground"), "RadioButton.foreground", defaults.get("controlText"), 
            "RadioButton.shadow", defaults.get("controlShadow"), "RadioButton.darkShadow", defaults.get("controlDkShadow"), "RadioButton.highlight", defaults.get("controlLtHighlight"), "RadioButton.disabledText", TIVOLI_COLOR_C, "RadioButton.focus", grayColor, "RadioButton.font", dialogFont, "RadioButton.border", radioButtonBorder, "RadioButton.margin", new InsetsUIResource(2, 
            2, 2, 2), "RadioButton.textIconGap", new Integer(4), "RadioButton.textShiftOffset", new Integer(0), "RadioButton.icon", radioButtonIcon, "ScrollBar.background", TIVOLI_COLOR_A, "ScrollBar.foreground", defaults.get("control"), "ScrollBar.darkShadow", TIVOLI_COLOR_C, "ScrollBar.track", defaults.get("scrollbar"), 
            "ScrollBar.trackHighlight", defaults.get("controlDkShadow"), "ScrollBar.thumb", TIVOLI_COLOR_4, "ScrollBar.thumbHighlight", TIVOLI_COLOR_F, "ScrollBar.thumbShadow", TIVOLI_COLOR_D, "ScrollBar.thumbDarkShadow", TIVOLI_COLOR_D, "ScrollBar.thumbLightShadow", defaults.get("controlShadow"), "ScrollBar.border", null, "ScrollPane.font", dialogFont, "ScrollPane.background", defaults.get("panelBackground"), 
            "ScrollPane.foreground", defaults.get("controlText"), "Separator.foreground", TIVOLI_COLOR_5, "Separator.background", TIVOLI_COLOR_A, "SplitPane.background", defaults.get("control"), "SplitPane.highlight", defaults.get("controlHighlight"), "SplitPane.shadow", defaults.get("controlShadow"), "SplitPane.dividerSize", new Integer(3), 
            "Slider.border", null, "Slider.foreground", MetalLookAndFeel.getPrimaryControlShadow(), "Slider.background", defaults.get("panelBackground"), "Slider.focus", MetalLookAndFeel.getFocusColor(), "Slider.trackWidth", new Integer(7), "Slider.majorTickLength", new Integer(6), "Slider.horizontalThumbIcon", MetalIconFactory.getHorizontalSliderThumbIcon(), "Slider.verticalThumbIcon", MetalIconFactory.getVerticalSliderThumbIcon(), "TabbedPane.background", TIVOLI_COLOR_B, 
            "TabbedPane.selected", defaults.get("panelBackground"), "Table.foreground", defaults.get("controlText"), "Table.background", TIVOLI_COLOR_F, "Table.selectionForeground", defaults.get("Table.foreground"), "Table.selectionBackground", new ColorUIResource(200, 200, 248), "Table.gridColor", TIVOLI_COLOR_B, "Table.noneditableBackground", TIVOLI_COLOR_A, "Table.noneditableGridColor", TIVOLI_COLOR_F, 
            "TextField.foreground", TIVOLI_COLOR_E, "TextField.inactiveForeground", TIVOLI_COLOR_C, "TextField.selectionBackground", TIVOLI_COLOR_1, "TextField.selectionForeground", TIVOLI_COLOR_E, "TextField.caretForeground", TIVOLI_COLOR_E, "TextField.margin", zeroInsets, "TextField.border", textFieldBorder, "TextField.noneditableBackground", TIVOLI_COLOR_A, "TitledBorder.font", dialogFont, "TitledBorder.titleColor", defaults.get("controlText"), 
            "ToggleButton.dashedRectGapX", new Integer(5), "ToggleButton.dashedRectGapY", new Integer(4), "ToggleButton.dashedRectGapWidth", new Integer(10), "ToggleButton.dashedRectGapHeight", new Integer(8), "ToggleButton.background", TIVOLI_COLOR_B, "ToggleButton.foreground", TIVOLI_COLOR_E, "ToggleButton.focus", TIVOLI_COLOR_D, "ToggleButton.font", dialogFont, "ToggleButton.select", TIVOLI_COLOR_C, 
            "ToggleButton.text", TIVOLI_COLOR_E, "ToggleButton.disabledText", TIVOLI_COLOR_C, "ToggleButton.disabledSelectedText", TIVOLI_COLOR_C, "ToggleButton.disabledBackground", TIVOLI_COLOR_A, "ToggleButton.disabledSelectedBackground", TIVOLI_COLOR_A, "ToggleButton.border", toggleButtonBorder, "ToggleButton.textShiftOffset", new Integer(0), "ToolTip.font", dialogFont, "ToolTip.background", TIVOLI_COLOR_5, 
            "ToolTip.foreground", TIVOLI_COLOR_F, "ToolTip.border", toolTipBorder, "Tree.font", dialogFont, "Tree.background", TIVOLI_COLOR_A, "Tree.foreground", defaults.get("textText"), "Tree.hash", TIVOLI_COLOR_A, "Tree.textForeground", defaults.get("textText"), "Tree.textBackground", TIVOLI_COLOR_A, 
            "Tree.selectionForeground", TIVOLI_COLOR_E, "Tree.selectionBackground", TIVOLI_COLOR_1, "Tree.selectionBorderColor", TIVOLI_COLOR_C, "Tree.expandedIcon", new ImageIcon(UilImageLoader.getImage("/com/syrerio/pfdk/uil/plaf/images/TreeExpanded.gif")), "Tree.collapsedIcon", new ImageIcon(UilImageLoader.getImage("/com/syrerio/pfdk/uil/plaf/images/TreeCollapsed.gif"))
        };
        // Writes all pairs in order, so a duplicated key keeps its last value. The null values
        // given for MenuBar.border, ScrollBar.border and Slider.border remove those keys from the
        // table.
        defaults.putDefaults(defaultsTable);
    }

    /**
     * Does not call the Metal version, so the table holds only the system colors listed here; keys
     * outside this list are not set by this step.
     */
    protected void initSystemColorDefaults(UIDefaults defaults)
    {
        // Pairs of a system color name and a hex color string. panelBackground is one of the
        // names, and initComponentDefaults reads it for the Panel, CheckBox, Label, RadioButton,
        // ScrollPane, Slider and TabbedPane entries.
        String systemColors[] = {
            "desktop", "#005C5C", "activeCaption", "#000080", "activeCaptionText", "#FFFFFF", "activeCaptionBorder", "#C0C0C0", "inactiveCaption", "#808080", "inactiveCaptionText", "#C0C0C0", 
            "inactiveCaptionBorder", "#C0C0C0", "window", "#FFFFFF", "windowBorder", "#000000", "windowText", "#000000", "menu", "#C0C0C0", "menuPressedItemB", 
            "#000080", "menuPressedItemF", "#FFFFFF", "menuText", "#000000", "text", "#C0C0C0", "textText", "#000000", "textHighlight", "#000080", 
            "textHighlightText", "#FFFFFF", "textInactiveText", "#808080", "control", "#C0C0C0", "panelBackground", "#F0F0F0", "controlText", "#000000", "controlHighlight", 
            "#C0C0C0", "controlLtHighlight", "#FFFFFF", "controlShadow", "#808080", "controlDkShadow", "#000000", "scrollbar", "#E0E0E0", "info", "#FFFFE1", 
            "infoText", "#000000"
        };
        // loadSystemColors decodes each string with Color.decode. Because isNativeLookAndFeel
        // returns false here, it never swaps in the platform's own SystemColor values.
        loadSystemColors(defaults, systemColors, isNativeLookAndFeel());
    }

    /**
     * Returning false also decides the native flag that initSystemColorDefaults passes to
     * loadSystemColors, so the fixed hex values always apply.
     */
    public boolean isNativeLookAndFeel()
    {
        return false;
    }

    /**
     * Always true, so UIManager.setLookAndFeel accepts this look and feel on any platform instead
     * of throwing UnsupportedLookAndFeelException.
     */
    public boolean isSupportedLookAndFeel()
    {
        return true;
    }

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5698-TKS\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    /**
     * The numbered colors carry a blue channel at least as high as red and green and serve as
     * tints. The table uses 1 for list, tree and text-field selection, 2 for menu backgrounds, 5
     * for menu selection, tooltips and separators, and 4 for scrollbar thumbs. In the table, E is
     * the usual text color and C marks disabled text.
     */
    static final ColorUIResource TIVOLI_COLOR_1 = new ColorUIResource(204, 204, 255);
    static final ColorUIResource TIVOLI_COLOR_2 = new ColorUIResource(188, 188, 200);
    static final ColorUIResource TIVOLI_COLOR_3 = new ColorUIResource(169, 169, 197);
    static final ColorUIResource TIVOLI_COLOR_4 = new ColorUIResource(151, 151, 179);
    static final ColorUIResource TIVOLI_COLOR_5 = new ColorUIResource(126, 126, 175);
    static final ColorUIResource TIVOLI_COLOR_6 = new ColorUIResource(82, 87, 130);
    static final ColorUIResource TIVOLI_COLOR_7 = new ColorUIResource(217, 217, 231);
    static final ColorUIResource TIVOLI_COLOR_A = new ColorUIResource(240, 240, 240);
    static final ColorUIResource TIVOLI_COLOR_B = new ColorUIResource(204, 204, 204);
    static final ColorUIResource TIVOLI_COLOR_C = new ColorUIResource(153, 153, 153);
    static final ColorUIResource TIVOLI_COLOR_D = new ColorUIResource(102, 102, 102);
    static final ColorUIResource TIVOLI_COLOR_E = new ColorUIResource(0, 0, 0);
    static final ColorUIResource TIVOLI_COLOR_F = new ColorUIResource(255, 255, 255);

}
