package com.syrerio.pfdk.uil.wizard;

/**
 * This interface controls events and information related to the multi-paged
 * wizard dialog.
 * The controller also provides other functions such as setting and
 * getting the enabled state of buttons.
 */
public interface IUilWizardController 
{
    final static String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5698-TKS\n(C) Copyright Northwind Ltd. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";

    /** Identifies the CANCEL button of the IUilWizard Dialog. */
    final static int CANCEL = 0;

    /** Identifies the BACK button of the IUilWizard Dialog. */
    final static int BACK = 1;

    /** Identifies the NEXT button of the IUilWizard Dialog. */
    final static int NEXT = 2;

    /** Identifies the FINISH button of the IUilWizard Dialog. */
    final static int FINISH = 3;

    /**
     * Implements the IUilWizard doCancel method.
     */
    public void doCancel();

    /**
     * Implements the IUilWizard doFinish method.
     */
    public void doFinish();
    
    /**
     * Implements the IUilWizard doPrepare method.
     */
    public void doPrepare();

    /** 
     * Returns the IUilWizardSheet that will cause the wizard to navigate backward. 
     * 
     * @return the IUilWizardSheet object that the wizard navigates to if the 
     *              user clicks the Back button.
     */
    public UilWizardSheet getBackSheet();

    /** 
     * Returns the IUilWizardSheet that will cause the wizard to navigate forward.
     * 
     * @return the IUilWizardSheet object that the wizard navigates to if the 
     *              user clicks the Next button.
     */
    public UilWizardSheet getNextSheet();    

    /** 
     * Queries the Back button to determine its enabled state. 
     * 
     * @return  boolean 
     *          true  if the Back button is enabled.
     *          false if the Back button is not enabled.
     */
    public boolean isBackEnabled();

    /** 
     * Queries the Cancel button to determine its enabled state. 
     *
     * @return  boolean
     *          true  if the Cancel button is enabled.
     *          false if the Cancel button is not enabled.
     */
    public boolean isCancelEnabled();

    /** 
     * Queries the Finish button to determine its enabled state. 
     * 
     * @return  boolean
     *          true  if the Finish button is enabled.
     *          false if the Finish button is not enabled.
     */
    public boolean isFinishEnabled();

    /**
     * Queries the Next button to determine its enabled state. 
     *
     * @return  boolean
     *          true  if the Next button is enabled.
     *          false if the Next button is not enabled.
     */
    public boolean isNextEnabled();

    /**
     * Implements the IUilWizard prepareSheet method.
     * @param sheet the wizard sheet
     * @param button the button that is being prepared.
     */
    public void prepareSheet(UilWizardSheet sheet, int button);

    /**
     * This method resets the chaining information to the default state.  Calling
     * this method will cause the Back and Next buttons to navigate to the 
     * previous and next sheet respectively.
     */
    public void resetChainInfo();

    /** 
     * Sets the Back button to be enabled or not enabled.
     * @param enable the enabled state  
     */
    public void setBackEnabled(boolean enable);

    /** 
     * Sets the IUilWizardSheet that will cause the wizard to navigate backward. 
     * @param sheet the wizard sheet to navigate to if the Back button is pressed.
     */
    public void setBackSheet(UilWizardSheet sheet);

    /** 
     * Sets the IUilWizardSheet to layout to the Index'th position.  The Index'th
     * IUilWizardSheet will cause the wizard to navigate backward.
     * @param index the position of the wizard sheet to navigate to if the Back
     * button is pressed.
     */
    public void setBackSheetIndex(int index);

    /** 
     * Sets the Cancel button to be enabled or not enabled.
     * @param enable the enabled state
     */
    public void setCancelEnabled(boolean enable);

    /** 
     * Sets the Finish button to be enabled or not enabled.
     * @param enable the enabled state
     */
    public void setFinishEnabled(boolean enable);

    /**
     * Sets the Next button to be enabled or not enabled.
     * @param enable the enabled state
     */
    public void setNextEnabled(boolean enable);
    
    /** 
     * Sets the IUilWizardSheet that will cause the wizard to navigate forward. 
     * @param sheet the wizard sheet to navigate to if the Next button is pressed.
     */
    public void setNextSheet(UilWizardSheet sheet);

    /** 
     * Sets the IUilWizardSheet to layout to the Index'th position.  The Index'th
     * IUilWizardSheet will cause the wizard to navigate forward.
     * @param index the position of the wizard sheet to navigate to if the Next
     * button is pressed.
     */
    public void setNextSheetIndex(int index);

    /**
     * Implements the IUilWizard sheetHidden method.
     * @param sheet the wizard sheet
     */
    public void sheetHidden(UilWizardSheet sheet);

    /**
     * Implements the IUilWizard sheetShown method.
     * @param sheet the wizard sheet
     */
    public void sheetShown(UilWizardSheet sheet);

    /**
     * Implements the IUilWizard validateSheet method.
     * @param sheet the wizard sheet
     * @param target the target of the validation call
     * @param button the button that caused the call
     * @return true if the sheet is valid, otherwise false
     */
    public boolean validateSheet(UilWizardSheet sheet, 
                                 UilWizardSheet target,
                                 int button);
}
// End-of-File
