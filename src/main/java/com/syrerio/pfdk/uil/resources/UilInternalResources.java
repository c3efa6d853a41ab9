/*
 * Supplies the English text and the GIF resource paths for a UI library through the standard
 * ResourceBundle mechanism. Public String constants name the keys, and the contents_ table pairs
 * each key with its value. ResourceBundle.getBundle, given BUNDLENAME, finds this class, and the
 * inherited getString or getObject then looks a key up in the table that ListResourceBundle builds
 * from getContents. Text values cover trace descriptions, layout error messages, wizard and find
 * buttons, table menu items with their mnemonics, filter dialogs and the sort editor. Image values
 * are classpath paths, which callers load themselves.
 */
package com.syrerio.pfdk.uil.resources;

import java.util.ListResourceBundle;

/**
 * Acts as the base bundle for BUNDLENAME, so a locale-specific bundle found by getBundle for the
 * same base name falls back to this class for any key it lacks. A key absent here too makes
 * getString throw MissingResourceException. Lookups do not depend on row order, because
 * ListResourceBundle builds a hash table from the rows the first time any key is requested.
 */
public class UilInternalResources extends ListResourceBundle {

    /**
     * Kept as a string constant inside the compiled class; it is not a row of contents_, so no
     * bundle lookup ever returns it.
     */
    private static final java.lang.String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme Systems\n" +
        "5698-TKS\n" +
        "(C) Copyright Acme Systems 2000,2001. All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n" ;

    /**
     * Must equal this class's fully qualified name, because getBundle resolves a base name to a
     * class by that name. Renaming or moving the class without changing this string makes
     * getBundle(BUNDLENAME) throw MissingResourceException.
     */
    public static final java.lang.String BUNDLENAME = 
        "com.syrerio.pfdk.uil.resources.UilInternalResources" ;

    /**
     * ListResourceBundle calls this when it builds its lookup table, reading element 0 of each row
     * as the key and element 1 as the value. It returns the same static array on every call, so
     * all instances share one set of rows. If two rows share a key, the later row wins, and a row
     * with a null key or value makes that build throw NullPointerException.
     */
    public Object[][] getContents() {
        return contents_ ;
    }

    /**
     * Each key constant holds its own name as its value, so callers pass the constant rather than
     * a literal. The table rows use the same constants, which keeps a key's spelling in one place.
     */
    public final static java.lang.String TEXT_UIL_TRACE_LOG_DESCRIPTION = "TEXT_UIL_TRACE_LOG_DESCRIPTION" ;
    public final static java.lang.String TEXT_UIL_TRACE_FILTER_DESCRIPTION = "TEXT_UIL_TRACE_FILTER_DESCRIPTION" ;

    /**
     * These values are plain sentences with no placeholders, so a caller can show them as they are
     * or put them in an exception message.
     */
    public final static java.lang.String TEXT_BUTTONLAYOUT_INCREMENT_WIDTH_ERROR = "TEXT_BUTTONLAYOUT_INCREMENT_WIDTH_ERROR" ;
    public final static java.lang.String TEXT_BUTTONLAYOUT_SPACER_WIDTH_ERROR = "TEXT_BUTTONLAYOUT_SPACER_WIDTH_ERROR" ;
    public final static java.lang.String TEXT_BUTTONPANEL_LAYOUT_ERROR = "TEXT_BUTTONPANEL_LAYOUT_ERROR" ;

    /**
     * IMAGE_ keys map to path strings beginning with "/", not to loaded images. Because the values
     * are Strings, getString works for these keys as well as for TEXT_ keys. Each path names a GIF
     * under com/syrerio/pfdk/uil/resources/internal, so renaming or moving a file requires changing
     * its row too.
     */
    public final static java.lang.String IMAGE_FIND_SEARCH_STILL = "IMAGE_FIND_SEARCH_STILL" ;
    public final static java.lang.String IMAGE_FIND_SEARCH_ANIMATED = "IMAGE_FIND_SEARCH_ANIMATED" ;
    /**
     * The wizard texts include literal angle brackets, as in "< Back" and "Next >", so a
     * translation has to supply its own arrow marks.
     */
    public final static java.lang.String TEXT_WIZARD_BACK_BUTTON = "TEXT_WIZARD_BACK_BUTTON" ;
    public final static java.lang.String TEXT_WIZARD_NEXT_BUTTON = "TEXT_WIZARD_NEXT_BUTTON" ;
    public final static java.lang.String TEXT_WIZARD_FINISH_BUTTON = "TEXT_WIZARD_FINISH_BUTTON" ;
    public final static java.lang.String TEXT_WIZARD_CANCEL_BUTTON = "TEXT_WIZARD_CANCEL_BUTTON" ;
    /**
     * Start and Stop are separate keys rather than one toggled label, so each can be translated on
     * its own.
     */
    public final static java.lang.String TEXT_FIND_START_BUTTON = "TEXT_FIND_START_BUTTON" ;
    public final static java.lang.String TEXT_FIND_STOP_BUTTON = "TEXT_FIND_STOP_BUTTON" ;
    public final static java.lang.String TEXT_FIND_PANEL_TITLE = "TEXT_FIND_PANEL_TITLE" ;
    public final static java.lang.String TEXT_FIND_CRITERIA = "TEXT_FIND_CRITERIA" ;
    public final static java.lang.String TEXT_FIND_RESULTS = "TEXT_FIND_RESULTS" ;

    /**
     * Maps to the image that the image loader uses by default, one of the path rows at the end of
     * contents_.
     */
    public final static java.lang.String IMAGE_IMAGELOADER_DEFAULT = "IMAGE_IMAGELOADER_DEFAULT" ;

    public final static java.lang.String TEXT_LABELLEDCOMPONENT_LAYOUT_ERROR = "TEXT_LABELLEDCOMPONENT_LAYOUT_ERROR" ;

    /**
     * One path per message-box kind, error, info, warning and no icon; a caller picks the key that
     * matches the kind of box it is showing.
     */
    public final static java.lang.String IMAGE_MESSAGEBOX_ERROR = "IMAGE_MESSAGEBOX_ERROR" ;
    public final static java.lang.String IMAGE_MESSAGEBOX_INFO  = "IMAGE_MESSAGEBOX_INFO" ;
    public final static java.lang.String IMAGE_MESSAGEBOX_WARNING  = "IMAGE_MESSAGEBOX_WARNING" ;
    public final static java.lang.String IMAGE_MESSAGEBOX_NOICON = "IMAGE_MESSAGEBOX_NOICON" ;

    /**
     * Its value begins with six spaces, and they are part of the text, so trimming or re-indenting
     * the string changes what is displayed.
     */
    public final static java.lang.String TEXT_SFTABLE_BATCH_MSG = "TEXT_SFTABLE_BATCH_MSG" ;
    /**
     * The value carries three MessageFormat-style placeholders; formatting it with the arguments
     * 120, 45 and 3 yields "Total: 120 Displayed: 45 Selected: 3". Because the placeholders are
     * numbered, a translation may reorder them.
     */
    public final static java.lang.String TEXT_SFTABLE_STATUS_AREA = "TEXT_SFTABLE_STATUS_AREA" ;
    /**
     * Each MENUITEM key is paired with a MNEMONIC key holding one character that occurs in its
     * label, such as "l" in "Clear All Sorts" or "r" in "Sort Ascending". Ignoring case, the
     * eleven table-menu mnemonics F, C, S, D, l, t, o, r, A, E and i are all different, so
     * changing a label may require choosing a new letter that is still unused.
     */
    public final static java.lang.String TEXT_SFTABLE_TOGGLE_MENUITEM = "TEXT_SFTABLE_TOGGLE_MENUITEM" ;
    public final static java.lang.String TEXT_SFTABLE_TOGGLE_MNEMONIC = "TEXT_SFTABLE_TOGGLE_MNEMONIC" ;
    public final static java.lang.String TEXT_SFTABLE_CLEAR_ALL_FILTERS_MENUITEM = "TEXT_SFTABLE_CLEAR_ALL_FILTERS_MENUITEM" ;
    public final static java.lang.String TEXT_SFTABLE_CLEAR_ALL_FILTERS_MNEMONIC = "TEXT_SFTABLE_CLEAR_ALL_FILTERS_MNEMONIC" ;
    public final static java.lang.String TEXT_SFTABLE_SELECT_ALL_MENUITEM = "TEXT_SFTABLE_SELECT_ALL_MENUITEM" ;
    public final static java.lang.String TEXT_SFTABLE_SELECT_ALL_MNEMONIC = "TEXT_SFTABLE_SELECT_ALL_MNEMONIC" ;
    public final static java.lang.String TEXT_SFTABLE_DESELECT_ALL_MENUITEM = "TEXT_SFTABLE_DESELECT_ALL_MENUITEM" ;
    public final static java.lang.String TEXT_SFTABLE_DESELECT_ALL_MNEMONIC = "TEXT_SFTABLE_DESELECT_ALL_MNEMONIC" ;
    public final static java.lang.String TEXT_SFTABLE_CLEAR_ALL_SORTS_MENUITEM = "TEXT_SFTABLE_CLEAR_ALL_SORTS_MENUITEM" ;
    public final static java.lang.String TEXT_SFTABLE_CLEAR_ALL_SORTS_MNEMONIC = "TEXT_SFTABLE_CLEAR_ALL_SORTS_MNEMONIC" ;
    public final static java.lang.String TEXT_SFTABLE_CLEAR_SORT_MENUITEM = "TEXT_SFTABLE_CLEAR_SORT_MENUITEM" ;
    public final static java.lang.String TEXT_SFTABLE_CLEAR_SORT_MNEMONIC = "TEXT_SFTABLE_CLEAR_SORT_MNEMONIC" ;
    public final static java.lang.String TEXT_SFTABLE_SORT_DESCENDING_MENUITEM = "TEXT_SFTABLE_SORT_DESCENDING_MENUITEM" ;
    public final static java.lang.String TEXT_SFTABLE_SORT_DESCENDING_MNEMONIC = "TEXT_SFTABLE_SORT_DESCENDING_MNEMONIC" ;
    public final static java.lang.String TEXT_SFTABLE_SORT_ASCENDING_MENUITEM = "TEXT_SFTABLE_SORT_ASCENDING_MENUITEM" ;
    public final static java.lang.String TEXT_SFTABLE_SORT_ASCENDING_MNEMONIC = "TEXT_SFTABLE_SORT_ASCENDING_MNEMONIC" ;
    public final static java.lang.String TEXT_SFTABLE_APPLY_FILTER_MENUITEM = "TEXT_SFTABLE_APPLY_FILTER_MENUITEM" ;
    public final static java.lang.String TEXT_SFTABLE_APPLY_FILTER_MNEMONIC = "TEXT_SFTABLE_APPLY_FILTER_MNEMONIC" ;
    public final static java.lang.String TEXT_SFTABLE_EDIT_FILTER_MENUITEM = "TEXT_SFTABLE_EDIT_FILTER_MENUITEM" ;
    public final static java.lang.String TEXT_SFTABLE_EDIT_FILTER_MNEMONIC = "TEXT_SFTABLE_EDIT_FILTER_MNEMONIC" ;
    public final static java.lang.String TEXT_SFTABLE_EDIT_SORT_MENUITEM = "TEXT_SFTABLE_EDIT_SORT_MENUITEM";
    public final static java.lang.String TEXT_SFTABLE_EDIT_SORT_MNEMONIC = "TEXT_SFTABLE_EDIT_SORT_MNEMONIC" ;
    /**
     * The tooltip key has no mnemonic partner, unlike the menu-item keys around it.
     */
    public final static java.lang.String TEXT_SFTABLE_OPTIONS_MENU_TOOLTIP = "TEXT_SFTABLE_OPTIONS_MENU_TOOLTIP" ;
    public final static java.lang.String TEXT_SFTABLE_SELECTION_COLUMN_TITLE = "TEXT_SFTABLE_SELECTION_COLUMN_TITLE" ;
    /**
     * The angle brackets are literal characters in the displayed text.
     */
    public final static java.lang.String TEXT_SFTABLE_NO_FILTER = "TEXT_SFTABLE_NO_FILTER" ;

    /**
     * The boolean filter offers three choices: checked, unchecked and either, with the letters C,
     * U and A. The TRUE and FALSE choices also have HEADER keys, with the shorter texts "Checked"
     * and "Unchecked", which the either choice lacks.
     */
    public final static java.lang.String TEXT_BOOLEANFILTER_HELPTEXT  = "TEXT_BOOLEANFILTER_HELPTEXT" ;
    public final static java.lang.String TEXT_BOOLEANFILTER_TRUE_HEADER  = "TEXT_BOOLEANFILTER_TRUE_HEADER" ;
    public final static java.lang.String TEXT_BOOLEANFILTER_TRUE_BUTTON  = "TEXT_BOOLEANFILTER_TRUE_BUTTON" ;
    public final static java.lang.String TEXT_BOOLEANFILTER_TRUE_MNEMONIC  = "TEXT_BOOLEANFILTER_TRUE_MNEMONIC" ;
    public final static java.lang.String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER" ;
    public final static java.lang.String TEXT_BOOLEANFILTER_FALSE_BUTTON = "TEXT_BOOLEANFILTER_FALSE_BUTTON" ;
    public final static java.lang.String TEXT_BOOLEANFILTER_FALSE_MNEMONIC = "TEXT_BOOLEANFILTER_FALSE_MNEMONIC" ;
    public final static java.lang.String TEXT_BOOLEANFILTER_EITHER_BUTTON = "TEXT_BOOLEANFILTER_EITHER_BUTTON" ;
    public final static java.lang.String TEXT_BOOLEANFILTER_EITHER_MNEMONIC = "TEXT_BOOLEANFILTER_EITHER_MNEMONIC" ;

    /**
     * Help-text keys of this kind exist for the boolean, string, select and date filters, and the
     * sort editor has one as well; each value is a one-sentence instruction.
     */
    public final static java.lang.String TEXT_STRINGFILTER_HELPTEXT   = "TEXT_STRINGFILTER_HELPTEXT" ;
    /**
     * The constant's name lacks the _BUTTON suffix, but its key string has it, and lookups use the
     * string. A locale bundle must therefore key its row as "TEXT_STRINGFILTER_CONTAINS_BUTTON",
     * or reuse this constant. The same holds for STARTSWITH and ENDSWITH.
     */
    public final static java.lang.String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS_BUTTON" ;
    public final static java.lang.String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH_BUTTON";
    public final static java.lang.String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH_BUTTON";
    /**
     * Only the match-case choice has a mnemonic; the three match-mode texts above have none.
     */
    public final static java.lang.String TEXT_STRINGFILTER_MATCHCASE_BUTTON = "TEXT_STRINGFILTER_MATCHCASE_BUTTON";
    public final static java.lang.String TEXT_STRINGFILTER_MATCHCASE_MNEMONIC = "TEXT_STRINGFILTER_MATCHCASE_MNEMONIC";

    public final static java.lang.String TEXT_SELECTFILTER_HELPTEXT   = "TEXT_SELECTFILTER_HELPTEXT" ;

    /**
     * The To and From labels take the mnemonics T and F, each being the first letter of its label.
     */
    public final static java.lang.String TEXT_DATEFILTER_HELPTEXT   = "TEXT_DATEFILTER_HELPTEXT" ;
    public final static java.lang.String TEXT_DATEFILTER_TO_LABEL = "TEXT_DATEFILTER_TO_LABEL" ;
    public final static java.lang.String TEXT_DATEFILTER_TO_MNEMONIC = "TEXT_DATEFILTER_TO_MNEMONIC" ;
    public final static java.lang.String TEXT_DATEFILTER_FROM_LABEL = "TEXT_DATEFILTER_FROM_LABEL" ;
    public final static java.lang.String TEXT_DATEFILTER_FROM_MNEMONIC = "TEXT_DATEFILTER_FROM_MNEMONIC" ;
    /**
     * First Date, Last Date and Dates on are bare phrases without placeholders.
     */
    public final static java.lang.String TEXT_DATEFILTER_FIRST_DATE = "TEXT_DATEFILTER_FIRST_DATE" ;
    public final static java.lang.String TEXT_DATEFILTER_LAST_DATE = "TEXT_DATEFILTER_LAST_DATE" ;
    public final static java.lang.String TEXT_DATEFILTER_DATES_ON = "TEXT_DATEFILTER_DATES_ON" ;


    /**
     * These OK and Cancel texts are separate from the wizard's Cancel key, so the two dialogs can
     * be worded differently even though both values are "Cancel" now.
     */
    public final static java.lang.String TEXT_FILTER_OK_BUTTON = "TEXT_FILTER_OK_BUTTON" ;
    public final static java.lang.String TEXT_FILTER_CANCEL_BUTTON = "TEXT_FILTER_CANCEL_BUTTON" ;
    /**
     * Its {0} placeholder takes one argument; formatting it with "Name" gives "Edit Filter -
     * Name".
     */
    public final static java.lang.String TEXT_FILTER_EDIT_DIALOG_TITLE = "TEXT_FILTER_EDIT_DIALOG_TITLE" ;

    /**
     * The sort editor has five numbered levels, each with a label and a mnemonic. The mnemonics F,
     * S, T, o and i each occur in their labels, and ignoring case they are all different. A sixth
     * level would need two new constants and two new rows.
     */
    public final static java.lang.String TEXT_EDITSORT_HELPTEXT = "TEXT_EDITSORT_HELPTEXT" ;
    /**
     * These are the two choices of the sort-order drop-down, distinct from the table menu's Sort
     * Ascending and Sort Descending texts.
     */
    public final static java.lang.String TEXT_EDITSORT_DROPDOWN_ASCENDING = "TEXT_EDITSORT_DROPDOWN_ASCENDING" ;
    public final static java.lang.String TEXT_EDITSORT_DROPDOWN_DESCENDING = "TEXT_EDITSORT_DROPDOWN_DESCENDING" ;
    public final static java.lang.String TEXT_EDITSORT_SORT_COLUMN_LABEL_1 = "TEXT_EDITSORT_SORT_COLUMN_LABEL_1" ;
    public final static java.lang.String TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_1 = "TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_1" ;
    public final static java.lang.String TEXT_EDITSORT_SORT_COLUMN_LABEL_2 = "TEXT_EDITSORT_SORT_COLUMN_LABEL_2" ;
    public final static java.lang.String TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_2 = "TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_2" ;
    public final static java.lang.String TEXT_EDITSORT_SORT_COLUMN_LABEL_3 = "TEXT_EDITSORT_SORT_COLUMN_LABEL_3" ;
    public final static java.lang.String TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_3 = "TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_3" ;
    public final static java.lang.String TEXT_EDITSORT_SORT_COLUMN_LABEL_4 = "TEXT_EDITSORT_SORT_COLUMN_LABEL_4" ;
    public final static java.lang.String TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_4 = "TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_4" ;
    public final static java.lang.String TEXT_EDITSORT_SORT_COLUMN_LABEL_5 = "TEXT_EDITSORT_SORT_COLUMN_LABEL_5" ;
    public final static java.lang.String TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_5 = "TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_5" ;

    /**
     * The sort-direction icons come in pairs, a plain one and an _ON one, and a filter icon has
     * three states: off, on and dirty. Each key's path ends in a GIF name built from the key's
     * lower-cased suffix.
     */
    public final static java.lang.String IMAGE_SFTABLE_OPTIONS_POPUP = "IMAGE_SFTABLE_OPTIONS_POPUP" ;
    public final static java.lang.String IMAGE_SFTABLE_FILTER_DIRTY = "IMAGE_SFTABLE_FILTER_DIRTY" ;
    public final static java.lang.String IMAGE_SFTABLE_FILTER_OFF = "IMAGE_SFTABLE_FILTER_OFF" ;
    public final static java.lang.String IMAGE_SFTABLE_FILTER_ON = "IMAGE_SFTABLE_FILTER_ON" ;
    public final static java.lang.String IMAGE_SFTABLE_SORT_ASCENDING = "IMAGE_SFTABLE_SORT_ASCENDING" ;
    public final static java.lang.String IMAGE_SFTABLE_SORT_ASCENDING_ON = "IMAGE_SFTABLE_SORT_ASCENDING_ON" ;
    public final static java.lang.String IMAGE_SFTABLE_SORT_DESCENDING = "IMAGE_SFTABLE_SORT_DESCENDING" ;
    public final static java.lang.String IMAGE_SFTABLE_SORT_DESCENDING_ON = "IMAGE_SFTABLE_SORT_DESCENDING_ON" ;

    /**
     * There are ten keys, one per direction for each of the positions 1 to 5, matching the count
     * of sort levels in the sort editor. The position number is repeated in each GIF file name.
     */
    public final static java.lang.String IMAGE_MCSFTABLE_SORT_ASCENDING_1 = "IMAGE_MCSFTABLE_SORT_ASCENDING_1" ;
    public final static java.lang.String IMAGE_MCSFTABLE_SORT_ASCENDING_2 = "IMAGE_MCSFTABLE_SORT_ASCENDING_2" ;
    public final static java.lang.String IMAGE_MCSFTABLE_SORT_ASCENDING_3 = "IMAGE_MCSFTABLE_SORT_ASCENDING_3" ;
    public final static java.lang.String IMAGE_MCSFTABLE_SORT_ASCENDING_4 = "IMAGE_MCSFTABLE_SORT_ASCENDING_4" ;
    public final static java.lang.String IMAGE_MCSFTABLE_SORT_ASCENDING_5 = "IMAGE_MCSFTABLE_SORT_ASCENDING_5" ;
    public final static java.lang.String IMAGE_MCSFTABLE_SORT_DESCENDING_1 = "IMAGE_MCSFTABLE_SORT_DESCENDING_1" ;
    public final static java.lang.String IMAGE_MCSFTABLE_SORT_DESCENDING_2 = "IMAGE_MCSFTABLE_SORT_DESCENDING_2" ;
    public final static java.lang.String IMAGE_MCSFTABLE_SORT_DESCENDING_3 = "IMAGE_MCSFTABLE_SORT_DESCENDING_3" ;
    public final static java.lang.String IMAGE_MCSFTABLE_SORT_DESCENDING_4 = "IMAGE_MCSFTABLE_SORT_DESCENDING_4" ;
    public final static java.lang.String IMAGE_MCSFTABLE_SORT_DESCENDING_5 = "IMAGE_MCSFTABLE_SORT_DESCENDING_5" ;

    /**
     * Each key constant declared above has exactly one row here, so getString never falls through
     * to MissingResourceException for these keys. Rows are grouped differently from the constants,
     * which does not matter for lookup. A new key needs both a constant and a row; adding only the
     * constant makes its lookup throw.
     */
    private static final Object[][] contents_ = {
        {TEXT_UIL_TRACE_LOG_DESCRIPTION, "UI library trace logger"},
        {TEXT_UIL_TRACE_FILTER_DESCRIPTION, "UI library trace filter"},

        {TEXT_BUTTONLAYOUT_INCREMENT_WIDTH_ERROR, "The incrementWidth parameter must be greater than zero."},
        {TEXT_BUTTONLAYOUT_SPACER_WIDTH_ERROR, "The newSpacer parameter must be greater than or equal to zero."},
        {TEXT_BUTTONPANEL_LAYOUT_ERROR, "The UilButtonPanel class has it's own layout that should not be overridden."},

        {TEXT_WIZARD_BACK_BUTTON, "< Back"},
        {TEXT_WIZARD_NEXT_BUTTON, "Next >"},
        {TEXT_WIZARD_FINISH_BUTTON, "Finish"},
        {TEXT_WIZARD_CANCEL_BUTTON, "Cancel"},
        {TEXT_FIND_START_BUTTON, "Start"},
        {TEXT_FIND_STOP_BUTTON, "Stop"},
        {TEXT_FIND_PANEL_TITLE, "Find"},
        {TEXT_FIND_CRITERIA, "Find Criteria"},
        {TEXT_FIND_RESULTS, "Results"},

        {TEXT_LABELLEDCOMPONENT_LAYOUT_ERROR, "The UilLabelledComponent class has it's own layout that should not be overridden."},

        {TEXT_SFTABLE_OPTIONS_MENU_TOOLTIP, "Open Table Menu"},
        {TEXT_SFTABLE_TOGGLE_MENUITEM, "Show Filter Row"},
        {TEXT_SFTABLE_TOGGLE_MNEMONIC, "F"},
        {TEXT_SFTABLE_CLEAR_ALL_FILTERS_MENUITEM, "Clear All Filters"},
        {TEXT_SFTABLE_CLEAR_ALL_FILTERS_MNEMONIC, "C"},
        {TEXT_SFTABLE_SELECT_ALL_MENUITEM, "Select All"},
        {TEXT_SFTABLE_SELECT_ALL_MNEMONIC, "S"},
        {TEXT_SFTABLE_DESELECT_ALL_MENUITEM, "Deselect All"},
        {TEXT_SFTABLE_DESELECT_ALL_MNEMONIC, "D"},
        {TEXT_SFTABLE_CLEAR_ALL_SORTS_MENUITEM, "Clear All Sorts"},
        {TEXT_SFTABLE_CLEAR_ALL_SORTS_MNEMONIC, "l"},
        {TEXT_SFTABLE_CLEAR_SORT_MENUITEM, "Clear Sort"},
        {TEXT_SFTABLE_CLEAR_SORT_MNEMONIC, "t"},
        {TEXT_SFTABLE_SORT_DESCENDING_MENUITEM, "Sort Descending"},
        {TEXT_SFTABLE_SORT_DESCENDING_MNEMONIC, "o"},
        {TEXT_SFTABLE_SORT_ASCENDING_MENUITEM, "Sort Ascending"},
        {TEXT_SFTABLE_SORT_ASCENDING_MNEMONIC, "r"},
        {TEXT_SFTABLE_APPLY_FILTER_MENUITEM, "Apply Filter"},
        {TEXT_SFTABLE_APPLY_FILTER_MNEMONIC, "A"},
        {TEXT_SFTABLE_EDIT_FILTER_MENUITEM, "Edit Filter"},
        {TEXT_SFTABLE_EDIT_FILTER_MNEMONIC, "E"},
        {TEXT_SFTABLE_EDIT_SORT_MENUITEM, "Edit Sort"},
        {TEXT_SFTABLE_EDIT_SORT_MNEMONIC, "i"},
        {TEXT_SFTABLE_STATUS_AREA, "Total: {0} Displayed: {1} Selected: {2}"},
        {TEXT_SFTABLE_BATCH_MSG, "      (Processing updates)"},
        {TEXT_SFTABLE_SELECTION_COLUMN_TITLE, "Select"},
        {TEXT_SFTABLE_NO_FILTER, "<no filter>"},

        {TEXT_FILTER_OK_BUTTON, "OK"},
        {TEXT_FILTER_CANCEL_BUTTON, "Cancel"},
        {TEXT_FILTER_EDIT_DIALOG_TITLE, "Edit Filter - {0}"},


        
        {TEXT_BOOLEANFILTER_HELPTEXT, "Select items to filter."},
        {TEXT_BOOLEANFILTER_TRUE_HEADER, "Checked"},
        {TEXT_BOOLEANFILTER_TRUE_BUTTON, "Checked Items"},
        {TEXT_BOOLEANFILTER_TRUE_MNEMONIC, "C"},
        {TEXT_BOOLEANFILTER_FALSE_HEADER, "Unchecked"},
        {TEXT_BOOLEANFILTER_FALSE_BUTTON, "Unchecked Items"},
        {TEXT_BOOLEANFILTER_FALSE_MNEMONIC, "U"},
        {TEXT_BOOLEANFILTER_EITHER_BUTTON, "All Items"},
        {TEXT_BOOLEANFILTER_EITHER_MNEMONIC, "A"},

        {TEXT_STRINGFILTER_HELPTEXT, "Enter text to filter."},
        {TEXT_STRINGFILTER_CONTAINS, "Contains"},
        {TEXT_STRINGFILTER_STARTSWITH, "Starts with"},
        {TEXT_STRINGFILTER_ENDSWITH, "Ends with"},
        {TEXT_STRINGFILTER_MATCHCASE_BUTTON, "Match case"},
        {TEXT_STRINGFILTER_MATCHCASE_MNEMONIC, "M"},

        {TEXT_SELECTFILTER_HELPTEXT, "Select item to filter."},

        {TEXT_DATEFILTER_HELPTEXT, "Select time interval to filter."},
        {TEXT_DATEFILTER_TO_LABEL, "To:"},
        {TEXT_DATEFILTER_TO_MNEMONIC, "T"},
        {TEXT_DATEFILTER_FROM_LABEL, "From:"},
        {TEXT_DATEFILTER_FROM_MNEMONIC, "F"},
        {TEXT_DATEFILTER_FIRST_DATE, "First Date"},
        {TEXT_DATEFILTER_LAST_DATE, "Last Date"},
        {TEXT_DATEFILTER_DATES_ON, "Dates on"},

        {TEXT_EDITSORT_HELPTEXT, "Select the columns to be sorted and the corresponding sort order."},
        {TEXT_EDITSORT_DROPDOWN_ASCENDING, "Ascending"},
        {TEXT_EDITSORT_DROPDOWN_DESCENDING, "Descending"},
        {TEXT_EDITSORT_SORT_COLUMN_LABEL_1, "First Sort"},
        {TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_1, "F"},
        {TEXT_EDITSORT_SORT_COLUMN_LABEL_2, "Second Sort"},
        {TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_2, "S"},
        {TEXT_EDITSORT_SORT_COLUMN_LABEL_3, "Third Sort"},
        {TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_3, "T"},
        {TEXT_EDITSORT_SORT_COLUMN_LABEL_4, "Fourth Sort"},
        {TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_4, "o"},
        {TEXT_EDITSORT_SORT_COLUMN_LABEL_5, "Fifth Sort"},
        {TEXT_EDITSORT_SORT_COLUMN_MNEMONIC_5, "i"},

        {IMAGE_IMAGELOADER_DEFAULT, "/com/syrerio/pfdk/uil/resources/internal/util_boom.gif"},              // default image of the image loader

        {IMAGE_FIND_SEARCH_STILL, "/com/syrerio/pfdk/uil/resources/internal/find_search.gif"},
        {IMAGE_FIND_SEARCH_ANIMATED, "/com/syrerio/pfdk/uil/resources/internal/find_animated_search.gif"},

        {IMAGE_MESSAGEBOX_ERROR,     "/com/syrerio/pfdk/uil/resources/internal/messagebox_error.gif"},
        {IMAGE_MESSAGEBOX_INFO,      "/com/syrerio/pfdk/uil/resources/internal/messagebox_info.gif"},
        {IMAGE_MESSAGEBOX_WARNING,   "/com/syrerio/pfdk/uil/resources/internal/messagebox_warning.gif"},
        {IMAGE_MESSAGEBOX_NOICON,   "/com/syrerio/pfdk/uil/resources/internal/messagebox_noicon.gif"},

        {IMAGE_SFTABLE_OPTIONS_POPUP, "/com/syrerio/pfdk/uil/resources/internal/sftable_options_popup.gif"},
        {IMAGE_SFTABLE_FILTER_DIRTY, "/com/syrerio/pfdk/uil/resources/internal/sftable_filter_dirty.gif"},
        {IMAGE_SFTABLE_FILTER_OFF, "/com/syrerio/pfdk/uil/resources/internal/sftable_filter_off.gif"},
        {IMAGE_SFTABLE_FILTER_ON, "/com/syrerio/pfdk/uil/resources/internal/sftable_filter_on.gif"},
        {IMAGE_SFTABLE_SORT_ASCENDING, "/com/syrerio/pfdk/uil/resources/internal/sftable_sort_ascending.gif"},
        {IMAGE_SFTABLE_SORT_ASCENDING_ON, "/com/syrerio/pfdk/uil/resources/internal/sftable_sort_ascending_on.gif"},
        {IMAGE_SFTABLE_SORT_DESCENDING, "/com/syrerio/pfdk/uil/resources/internal/sftable_sort_descending.gif"},
        {IMAGE_SFTABLE_SORT_DESCENDING_ON, "/com/syrerio/pfdk/uil/resources/internal/sftable_sort_descending_on.gif"},

        {IMAGE_MCSFTABLE_SORT_ASCENDING_1, "/com/syrerio/pfdk/uil/resources/internal/mcsftable_sort_ascending_1.gif"},
        {IMAGE_MCSFTABLE_SORT_ASCENDING_2, "/com/syrerio/pfdk/uil/resources/internal/mcsftable_sort_ascending_2.gif"},
        {IMAGE_MCSFTABLE_SORT_ASCENDING_3, "/com/syrerio/pfdk/uil/resources/internal/mcsftable_sort_ascending_3.gif"},
        {IMAGE_MCSFTABLE_SORT_ASCENDING_4, "/com/syrerio/pfdk/uil/resources/internal/mcsftable_sort_ascending_4.gif"},
        {IMAGE_MCSFTABLE_SORT_ASCENDING_5, "/com/syrerio/pfdk/uil/resources/internal/mcsftable_sort_ascending_5.gif"},
        {IMAGE_MCSFTABLE_SORT_DESCENDING_1, "/com/syrerio/pfdk/uil/resources/internal/mcsftable_sort_descending_1.gif"},
        {IMAGE_MCSFTABLE_SORT_DESCENDING_2, "/com/syrerio/pfdk/uil/resources/internal/mcsftable_sort_descending_2.gif"},
        {IMAGE_MCSFTABLE_SORT_DESCENDING_3, "/com/syrerio/pfdk/uil/resources/internal/mcsftable_sort_descending_3.gif"},
        {IMAGE_MCSFTABLE_SORT_DESCENDING_4, "/com/syrerio/pfdk/uil/resources/internal/mcsftable_sort_descending_4.gif"},
        {IMAGE_MCSFTABLE_SORT_DESCENDING_5, "/com/syrerio/pfdk/uil/resources/internal/mcsftable_sort_descending_5.gif"},

        {"", ""}
    } ;
}
