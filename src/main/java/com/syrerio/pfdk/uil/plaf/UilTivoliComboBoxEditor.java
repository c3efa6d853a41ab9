package com.syrerio.pfdk.uil.plaf;

import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 *<p>
 * This is a replacement for the <b>JComboBox</b> editor.
 * The text field in the editable combo box is provided by this editor. The differences between this editor and it's superclass (<b>BasicComboBoxEditor</b>) are:
 *<ul CLASS="JDnormal">
 * 	<li>The selection color is set to use the contents of the Tivoli defined color name "7" (use the <b>getColor_7</b> method on <b>UilTivoliLookAndFeel</b>
 *		to access the currently defined value.
 * 	<li>Selected text is drawn using the contents of the Tivoli defined color name "E" (use the <b>getColor_E</b> method on <b>UilTivoliLookAndFeel</b>
 *		to access the currently defined value.
 *</ul>
 *
 * @see javax.swing.JComboBox
 * @see com.syrerio.pfdk.uil.plaf.UilTivoliComboBoxUI
 */
public class UilTivoliComboBoxEditor extends BasicComboBoxEditor
{
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n5698-TKS\n" +
        "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n" +
        "\nUS Government Users Restricted Rights - Use, duplication, or" +
        "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
   	 * Basic constructor
   	 */
    public UilTivoliComboBoxEditor()
    {
        super();
        // editor is the text field built by the superclass constructor, so super() must run first.
        // The colors are read once, when the editor is created.
        editor.setSelectionColor( UilTivoliLookAndFeel.getColor_7() );
        editor.setSelectedTextColor( UilTivoliLookAndFeel.getColor_E() );
    } //constructor UilTivoliComboBoxEditor

    /**
     * Marks the editor as installed by the look and feel, so Swing can tell it apart from an
     * editor the application set.
     */
    public static class UIResource extends UilTivoliComboBoxEditor implements javax.swing.plaf.UIResource
    {}
} //UilTivoliComboBoxEditor UIResource
