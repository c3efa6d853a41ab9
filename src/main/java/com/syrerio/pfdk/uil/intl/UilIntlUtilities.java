package com.syrerio.pfdk.uil.intl;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlUtilities;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.UIManager;

/**
 * This class provides various utilities pertaining to internationalization.
 */
public class UilIntlUtilities
{
                
    private UilIntlUtilities()
    {
        super();
    }


    /**
     * Sets UIManager properties using resources bundle specified by the 
     * IntlPreferences. If intlPreferences is null, default will be used.
     */
    static public void localizeSwing(IntlPreferences preferences) {
        // If the language is the default one, then specify a null
        // intlPreferences to the call to IntlUtilities.getBundle in order
        // to get the default, 'unlocalized' resource bundle.
        IntlPreferences intlPreferences = preferences;
        // When the requested language locale equals the JVM default, null is passed so the
        // default, unlocalized bundle is loaded; a null argument skips the comparison.
        if(intlPreferences != null && (intlPreferences.getLanguageLocale().equals(Locale.getDefault()))) {
            intlPreferences = null;
        }

        ResourceBundle bundle = IntlUtilities.getBundle(intlPreferences, 
                                      "com.syrerio.pfdk.uil.intl.UilSwingIntlResources");
        Enumeration e = bundle.getKeys();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            // With null preferences every key gets a null value, which removes that key's
            // UIManager entry instead of setting a localized string.
            String value = intlPreferences == null ? null : bundle.getString(key);
            // Empty keys are never put.
            if (key.length()>0) {
                UIManager.put(key, value);
            }
        }
    }

} // end of class UilIntlUtilities
