package com.syrerio.pfdk.uil.wizard;

import com.syrerio.pfdk.uil.propsheet.UilPropertySheet;

/**
 * This class extends the properties sheet to provide the required methods to
 * build wizard pages.
 */
public class UilWizardSheet extends UilPropertySheet
{
    // Copyright notice property.
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5698-TKS\n(C) Copyright Northwind Ltd. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";

    /**
     * This is the primary constructor that instantiates a new wizard sheet.
     */
    public UilWizardSheet()
    {
        super();

        // Because this runs inside the constructor, an override executes before the subclass's own
        // field initializers and constructor body, which can overwrite what it set.
        initializeSheet();
    }

    /**
     * Extenders should override the initializeSheet method to setup their
     * own GUI.
     */
    public void initializeSheet()
    {
    }

    /**
     * Dialog developers should override this method to validate any field 
     * values for the sheet.  The sheet must implement this method if they
     * wish the field validations to stop a wizard from advancing to the
     * next/finish state.
     * 
     * @return If all the information entered in the preceding sheet is
     *         valid, validateSheet returns true, otherwise, it returns false.
     */
    public boolean validateSheet()
    {
        // Returning true means a sheet that does not override this never blocks Next or Finish in
        // SimpleUilWizardController.validateSheet.
        return true;
    }
}
// End-of-File
