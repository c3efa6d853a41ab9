/*
 * Supplies the help component's English strings and image paths as a ListResourceBundle, pairing
 * public key constants with values in one static table. Callers load it through
 * ResourceBundle.getBundle(CLASS_NAME) and then fetch values by key, for example
 * getString(PRINT_HELP) yields "Print Topic". ListResourceBundle reads getContents when the first
 * lookup happens and builds its own key map from the rows. Each key constant's value equals its
 * own name, so code can pass either the constant or the literal text.
 */
package com.syrerio.pfdk.uil.help.Resources;

import java.util.ListResourceBundle;

/**
 * Contains strings and icons used for the Help component.
 */
public class UilHelpResources extends ListResourceBundle {

    private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Example Corp.\n5698-TKS\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * This must stay equal to the class's fully qualified name, because getBundle resolves the
     * bundle by this base name. If the class is moved or renamed without updating it, lookup fails
     * with MissingResourceException. Locale variants would be sibling classes whose names add a
     * locale suffix to this one.
     */
    public final static String CLASS_NAME =
        "com.syrerio.pfdk.uil.help.Resources.UilHelpResources";

    /**
     * Keys from here through FDA_DEFAULT_TEXT map to plain display text in contents_. A key that
     * has a constant but no matching row makes getString throw MissingResourceException, so new
     * keys need both a constant and a row.
     */
    public final static String HELP_TITLE_TEXT = "HELP_TITLE_TEXT";
    public final static String HELP = "HELP";
    public final static String DISPLAY_HELP = "DISPLAY_HELP";
    public final static String TOC_HELP = "TOC_HELP";
    public final static String INDEX_HELP = "INDEX_HELP";
    public final static String MESSAGEINDEX_HELP = "MESSAGEINDEX_HELP";
    public final static String SEARCH_HELP = "SEARCH_HELP";
    public final static String PREV_PAGE = "PREV_PAGE";
    public final static String NEXT_PAGE = "NEXT_PAGE";
    public final static String EXPAND_WIDTH = "EXPAND_WIDTH";
    public final static String SHRINK_WIDTH = "SHRINK_WIDTH";
    public final static String PRINT_HELP = "PRINT_HELP";
    public final static String FDA_DEFAULT_TITLE = "FDA_DEFAULT_TITLE";
    public final static String FDA_DEFAULT_TEXT = "FDA_DEFAULT_TEXT";

    /**
     * Icon entries map to resource path strings under /com/syrerio/pfdk/uil/help/images, not to
     * loaded images; the plain, ON and PUSH states each have their own file.
     */
    public final static String BACK_ICON = "BACK_ICON";
    /**
     * Nine groups each have three keys (plain, ON and PUSH), and the paths follow one naming
     * pattern: a base name, then an optional _on or _push, then _s.gif.
     */
    public final static String BACK_ON_ICON = "BACK_ON_ICON";
    public final static String BACK_PUSH_ICON = "BACK_PUSH_ICON";
    public final static String FORWARD_ICON = "FORWARD_ICON";
    public final static String FORWARD_ON_ICON = "FORWARD_ON_ICON";
    public final static String FORWARD_PUSH_ICON = "FORWARD_PUSH_ICON";
    public final static String TOC_ICON = "TOC_ICON";
    public final static String TOC_ON_ICON = "TOC_ON_ICON";
    public final static String TOC_PUSH_ICON = "TOC_PUSH_ICON";
    public final static String INDEX_ICON = "INDEX_ICON";
    public final static String INDEX_ON_ICON = "INDEX_ON_ICON";
    public final static String INDEX_PUSH_ICON = "INDEX_PUSH_ICON";
    public final static String MESSAGEINDEX_ICON = "MESSAGEINDEX_ICON";
    public final static String MESSAGEINDEX_ON_ICON = "MESSAGEINDEX_ON_ICON";
    public final static String MESSAGEINDEX_PUSH_ICON = "MESSAGEINDEX_PUSH_ICON";
    public final static String SEARCH_ICON = "SEARCH_ICON";
    public final static String SEARCH_ON_ICON = "SEARCH_ON_ICON";
    public final static String SEARCH_PUSH_ICON = "SEARCH_PUSH_ICON";
    public final static String EXPAND_ICON = "EXPAND_ICON";
    public final static String EXPAND_ON_ICON = "EXPAND_ON_ICON";
    public final static String EXPAND_PUSH_ICON = "EXPAND_PUSH_ICON";
    public final static String SHRINK_ICON = "SHRINK_ICON";
    public final static String SHRINK_ON_ICON = "SHRINK_ON_ICON";
    public final static String SHRINK_PUSH_ICON = "SHRINK_PUSH_ICON";
    public final static String PRINT_ICON = "PRINT_ICON";
    public final static String PRINT_ON_ICON = "PRINT_ON_ICON";
    public final static String PRINT_PUSH_ICON = "PRINT_PUSH_ICON";
    /**
     * These three keys have no ON or PUSH variants. FDA_DEFAULT_ICON's file name breaks the _s.gif
     * pattern the grouped icons use.
     */
    public final static String SPACER_ICON = "SPACER_ICON";
    public final static String FDA_BACKGROUND = "FDA_BACKGROUND";
    public final static String FDA_DEFAULT_ICON = "FDA_DEFAULT_ICON";

    /**
     * Returns the static array itself, not a copy. ListResourceBundle copies the rows into its own
     * map on first lookup, so editing the array after that does not change what lookups return.
     */
    public Object[][] getContents() {
        return contents_;
    }

    /**
     * Each row is a {key, value} pair. ListResourceBundle rejects a null key or value with
     * NullPointerException while loading. If a key appears twice, the later row replaces the
     * earlier one in the lookup map. Every image value begins with "/", so Class.getResource would
     * resolve it from the classpath root rather than relative to the caller's package. Row order
     * has no effect on lookup.
     */
    static private final Object[][] contents_ = {
        {HELP_TITLE_TEXT, "Example Assistant"},
        {HELP, "Help"},
        {DISPLAY_HELP, "Open Example Assistant"},
        {TOC_HELP, "Table of Contents"},
        {INDEX_HELP, "Topic Index"},
        {MESSAGEINDEX_HELP, "Message Index"},
        {SEARCH_HELP, "Search"},
        {PREV_PAGE, "Previous Topic"},
        {NEXT_PAGE, "Next Topic"},
        {EXPAND_WIDTH, "Expand Width"},
        {SHRINK_WIDTH, "Shrink Width"},
        {PRINT_HELP, "Print Topic"},
        {FDA_DEFAULT_TITLE, "View Field Descriptions"},
        {FDA_DEFAULT_TEXT, "Click a field to view the field description."},
        
        {BACK_ICON, "/com/syrerio/pfdk/uil/help/images/back_s.gif"},
        {BACK_ON_ICON, "/com/syrerio/pfdk/uil/help/images/back_on_s.gif"},
        {BACK_PUSH_ICON, "/com/syrerio/pfdk/uil/help/images/back_push_s.gif"},
        {FORWARD_ICON, "/com/syrerio/pfdk/uil/help/images/forward_s.gif"},
        {FORWARD_ON_ICON, "/com/syrerio/pfdk/uil/help/images/forward_on_s.gif"},
        {FORWARD_PUSH_ICON, "/com/syrerio/pfdk/uil/help/images/forward_push_s.gif"},
        {TOC_ICON, "/com/syrerio/pfdk/uil/help/images/contents_s.gif"},
        {TOC_ON_ICON, "/com/syrerio/pfdk/uil/help/images/contents_on_s.gif"},
        {TOC_PUSH_ICON, "/com/syrerio/pfdk/uil/help/images/contents_push_s.gif"},
        {INDEX_ICON, "/com/syrerio/pfdk/uil/help/images/index_s.gif"},
        {INDEX_ON_ICON, "/com/syrerio/pfdk/uil/help/images/index_on_s.gif"},
        {INDEX_PUSH_ICON, "/com/syrerio/pfdk/uil/help/images/index_push_s.gif"},
        {MESSAGEINDEX_ICON, "/com/syrerio/pfdk/uil/help/images/messageindex_s.gif"},
        {MESSAGEINDEX_ON_ICON, "/com/syrerio/pfdk/uil/help/images/messageindex_on_s.gif"},
        {MESSAGEINDEX_PUSH_ICON, "/com/syrerio/pfdk/uil/help/images/messageindex_push_s.gif"},
        {SEARCH_ICON, "/com/syrerio/pfdk/uil/help/images/find_s.gif"},
        {SEARCH_ON_ICON, "/com/syrerio/pfdk/uil/help/images/find_on_s.gif"},
        {SEARCH_PUSH_ICON, "/com/syrerio/pfdk/uil/help/images/find_push_s.gif"},
        {EXPAND_ICON, "/com/syrerio/pfdk/uil/help/images/expand_s.gif"},
        {EXPAND_ON_ICON, "/com/syrerio/pfdk/uil/help/images/expand_on_s.gif"},
        {EXPAND_PUSH_ICON, "/com/syrerio/pfdk/uil/help/images/expand_push_s.gif"},
        {SHRINK_ICON, "/com/syrerio/pfdk/uil/help/images/shrink_s.gif"},
        {SHRINK_ON_ICON, "/com/syrerio/pfdk/uil/help/images/shrink_on_s.gif"},
        {SHRINK_PUSH_ICON, "/com/syrerio/pfdk/uil/help/images/shrink_push_s.gif"},
        {PRINT_ICON, "/com/syrerio/pfdk/uil/help/images/print_s.gif"},
        {PRINT_ON_ICON, "/com/syrerio/pfdk/uil/help/images/print_on_s.gif"},
        {PRINT_PUSH_ICON, "/com/syrerio/pfdk/uil/help/images/print_push_s.gif"},
        {SPACER_ICON, "/com/syrerio/pfdk/uil/help/images/spacer_s.gif"},
        {FDA_BACKGROUND, "/com/syrerio/pfdk/uil/help/images/FDA_background.gif"},
        {FDA_DEFAULT_ICON, "/com/syrerio/pfdk/uil/help/images/FDA_create_dialog_90.gif"},
        {"", ""}
    };
}
