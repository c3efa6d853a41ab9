package com.syrerio.pfdk.uil.wizard;

import java.util.Vector;

/**
 * This class controls events and information related to a multi-paged
 * wizard dialog. Currently, the back and finish buttons support the 
 * following behaviors:
 * <ul type=square>
 *  <li>the back button navigates back through the sheets that were
 *      navigated forward.</li>
 *  <li>the finish button is enabled on the last panel of the wizard.  It
 *      is not enabled on any other panel.
 * </ul>
 *
 * @see UilWizard
 * @see IUilWizardController
 */
public class SimpleUilWizardController implements IUilWizardController 
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5698-TKS\n(C) Copyright Northwind Ltd. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";

    // Reference to the wizard dialog.
    protected UilWizard wizard;
    
    // Keeps track of wizard sheets as they are navigated forward.
    protected Vector stack = new Vector();

    // Internal variables for chaining dialogs
    protected int backSheetIndex = -1;
    /**
     * -1 is the only value read as unset; any other value, including other negatives, is handed to
     * wizard.getSheetAt as it stands.
     */
    protected int nextSheetIndex = -1;
    /**
     * A non-null sheet wins over the matching index, and both win over the default navigation
     * until resetChainInfo or another setter call replaces them.
     */
    protected UilWizardSheet backSheet;
    protected UilWizardSheet nextSheet;

    // Internal variable for setBack/Next/Finish/Cancel
    protected int backEnabled = -1;
    /**
     * Each enable flag has three states: -1 derives the state from the sheets, 0 forces disabled
     * and 1 forces enabled. Only the setters write 0 or 1, and resetChainInfo returns all four to
     * -1.
     */
    protected int nextEnabled = -1;
    protected int finishEnabled = -1;
    protected int cancelEnabled = -1;

    /**
     * This is the primary constructor.  It allows the user to specify the 
     * UilWizard that this controller will mediate Back and Next button 
     * requests.  This class supports the following button behaviors:
     * 
     * <ul type=square>
     *  <li>
     *          The Back button will remember the last sheet you were on.  The
     *          order starts with the last sheet, and each time the Back button
     *          is pressed, it will take the wizard back one step at a time.
     *  </li>
     *
     *  <li>
     *          The Next button will go to the next sheet if the current
     *          sheet is not the last sheet in the dialog.
     *  </li>
     *
     *  <li>
     *          The Finish button will be enabled if the current sheet
     *          is the last sheet in the dialog.
     *  </li>
     * </ul>
     * 
     * @param wizard    The wizard object that this controller controls.
     */
    public SimpleUilWizardController(UilWizard wizard) 
    {
        // Most getters and all enable setters call into wizard, so it must be non-null before they
        // are used.
        this.wizard = wizard;
    }

    /**
     * Implements the IUilWizardController doCancel method.
     * This implementation does nothing.
     * @see IUilWizardController
     */
    public void doCancel() 
    {
        // no-op -- Add your own implementation here to save wizard
        //          data or other information.
    }

    /**
     * Implements the IUilWizardController method.
     * This implementation does nothing.
     * @see IUilWizardController
     */
    public void doFinish() 
    {
        // no-op -- Add your own implementation here to save wizard
        //          data or other information.
    }

    /**
     * Implements the IUilWizardController doPrepare method.
     * This implementation clears the contents of the stack.
     * @see IUilWizardController
     */
    public void doPrepare() 
    {
        // clear out the stacks to accept any new ones
        stack.removeAllElements();
    }

    /**
     * Prepares the wizard dialog to show.
     * @param count the number of pages to load the first layout into the wizard. 
     *              It is typically one, but may be greater if the wizard should
     *              not be able to use the Back button when on the first page.
     */
    public void doPrepare(int count) 
    {
        // Clearing first keeps repeated calls from duplicating entries. With count 1 the stack
        // holds sheet 0 only, so the default back sheet is null. With count 2 it holds sheets 0
        // and 1, and Back from sheet 1 goes to sheet 0. Count 0 leaves the stack empty.
        doPrepare();
        for(int i=0; i<count; i++) 
        {
            stack.addElement(wizard.getSheetAt(i));
        }
    }

    /** 
     * Returns the IUilWizardSheet that will cause the wizard to navigate backward. 
     *
     * If a back sheet has been manually set, that value is returned.  If a
     * back sheet has not been set by setBackSheet() or setBackSheetIndex(),
     * then the second last object in the stack is returned.
     * 
     * @see com.syrerio.pfdk.uil.wizard.IUilWizardController#getBackSheet
     * @return The IUilWizardSheet to prepare and display when the user clicks
     *         the wizard's back button.
     */
    public UilWizardSheet getBackSheet() 
    {
        if(backSheet != null) 
        {
            return backSheet;
        } 
        else if(backSheetIndex != -1) 
        {
            return wizard.getSheetAt(backSheetIndex);
        } 
        else if(stack.size() > 1) 
        {
            // The top of the stack is the current sheet, so the previous one sits just below it:
            // for a stack of A, B, C, element 1 gives B.
            return (UilWizardSheet) stack.elementAt(stack.size()-2);
        } 
        else 
        {
            // With zero or one entries there is nothing earlier to return, and the null makes the
            // default Back state disabled.
            return null;
        }
    }

    /** 
     * Returns the IUilWizardSheet that will cause the wizard to navigate forward.
     *
     * If a sheet has been manually set, that value is returned.  Otherwise, the
     * sheet located immediately after the current sheet in the dialog layout is
     * returned.
     * 
     * @see com.syrerio.pfdk.uil.wizard.IUilWizardController#getNextSheet
     * @return The IUilWizardSheet to prepare and display when the user clicks
     *         the wizard's next button.
     */
    public UilWizardSheet getNextSheet() 
    {
        // An index of -1 is treated as no sheet selected.
        int index = wizard.getSelectedIndex();
        int count = wizard.getSheetCount();

        if(nextSheet != null) 
        {
            return nextSheet;
        } 
        else if(nextSheetIndex != -1) 
        {
            return wizard.getSheetAt(nextSheetIndex);
        } 
        else if(count > 0 && index != -1 && index != count-1) 
        {
            // For 4 sheets with index 2 this returns sheet 3; with index 3, the last sheet, no
            // branch matches and the result is null.
            return wizard.getSheetAt(index+1);
        } 
        else if(count > 0 && index == -1) 
        {
            // Nothing is selected yet, so the first sheet is the forward target.
            return wizard.getSheetAt(0);
        } 
        else 
        {
            return null;
        }
    }

    /** 
     * Queries the Back button to determine its enabled state. 
     * 
     * @return  boolean 
     *          true if the Back button is enabled.
     *          false if the Back button is not enabled.
     * 
     * @see IUilWizardController
     */
    public boolean isBackEnabled() 
    {
        if(backEnabled == 0) 
        {
            return false;
        } 
        else if(backEnabled == 1) 
        {
            return true;
        } 
        else 
        {
            // In the default state Back follows getBackSheet, so an explicit back sheet or index
            // enables it even when the stack holds one entry.
            return (getBackSheet() != null);
        }
    }

    /** 
     * Queries the Cancel button to determine its enabled state. 
     *
     * @return  boolean 
     *          true if the Cancel button is enabled.
     *          false if the Cancel button is not enabled.
     * 
     * @see IUilWizardController
     */
    public boolean isCancelEnabled() 
    {
        // Don't check the current page.  You _should_ be able to cancel at
        // any time.

        if(cancelEnabled == 0) 
        {
            return false;
        } 
        else if(cancelEnabled == 1) 
        {
            return true;
        } 
        else 
        {
            // The default -1 state also allows Cancel, so Cancel never depends on the current
            // sheet.
            return true;
        }
    }
    
    /** 
     * Queries the Finish button to determine its enabled state. 
     * 
     * @return  boolean 
     *          true if the Finish button is enabled.
     *          false if the Finish button is not enabled.
     * 
     * @see IUilWizardController
     */
    public boolean isFinishEnabled() 
    {
        if(finishEnabled == 0) 
        {
            return false;
        } 
        else if(finishEnabled == 1) 
        {
            return true;
        } 
        else 
        {
            int index = wizard.getSelectedIndex();
            int count = wizard.getSheetCount();

            // By default Finish is enabled only on the last sheet. With 3 sheets, index 2 gives
            // true and index 1 gives false. No sheets or no selection gives false.
            if(count > 0 && index != -1) 
            {
                return (index == count - 1);
            } 
            else 
            {
                return false;
            }
        }
    }
    
    /**
     * Queries the Next button to determine its enabled state. 
     *
     * @return  boolean 
     *          true if the Next button is enabled.
     *          false if the Next button is not enabled.
     * 
     * @see IUilWizardController
     */
    public boolean isNextEnabled() 
    {
        if(nextEnabled == 0) 
        {
            return false;
        } 
        else if(nextEnabled == 1) 
        {
            return true;
        } 
        else 
        {
            return (getNextSheet() != null);
        }
    }
    
    /**
     * Implements the IUilWizardController prepareSheet method.
     * This implementation adds the sheet to the stack if the button is 
     * NEXT, and removes the current sheet if the button is BACK.
     * @param sheet the wizard sheet
     * @param button the button that generated the event
     * @see IUilWizardController
     */
    public void prepareSheet(UilWizardSheet sheet, int button) 
    {
        // The stack mirrors forward navigation: NEXT pushes the given sheet and BACK pops the top.
        // FINISH, CANCEL and other codes leave it unchanged.
        if(button == NEXT) 
        {
            stack.addElement(sheet);
        } 
        else if(button == BACK) 
        {
            // The size check keeps a BACK on an empty stack from throwing.
            if(stack.size()>0) 
            {
                stack.removeElementAt(stack.size() - 1);
            }
        }
    }
    
    /** 
     * Resets the chaining information to the default state.  Calling this 
     * method will cause the Back and Next buttons to navigate to the 
     * previous and next sheet respectively.
     */
    public void resetChainInfo() 
    {
        // Only the overrides and enable flags are reset; the navigation stack is left as it is.
        backSheet = null;
        backSheetIndex = -1;
        nextSheet = null;
        nextSheetIndex = -1;
        backEnabled = -1;
        nextEnabled = -1;
        finishEnabled = -1;
        cancelEnabled = -1;
    }

    /** 
     * Sets the Back button to be enabled or not enabled.
     * 
     * @param   enable 
     *              true to enable the Back button.
     *              false to disable the Back button.
     * 
     * @see IUilWizardController
     */
    public void setBackEnabled(boolean enable) 
    {
        backEnabled = enable ? 1 : 0;
        // Refreshing here makes the forced state visible at once. The sheet and index setters do
        // not call updateButtonsState.
        wizard.updateButtonsState();
    }

    /** 
     * Sets the IUilWizardSheet that will cause the wizard to navigate
     * backward.
     *
     * Using this method to set the back sheet overrides the default
     * behavior.
     * 
     * @param   sheet The IUilWizardSheet to prepare and display when
     *          the user clicks the back button.
     * 
     * @see IUilWizardController
     */
    public void setBackSheet(UilWizardSheet sheet) 
    {
        // Passing null lets the index, then the stack, decide again.
        backSheet = sheet;
    }

    /** 
     * Sets the IUilWizardSheet to layout to the Index'th position. The 
     * Index'th IUilWizardSheet will cause the wizard to navigate backward.
     *
     * Using this method to set the back sheet overrides the default
     * behavior.
     * 
     * @param   index the position of the UilWizardSheet to navigate to if the 
     *                back button is pressed.
     * 
     * @see IUilWizardController
     */
    public void setBackSheetIndex(int index) 
    {
        // Passing -1 clears the override so the stack decides again, unless a back sheet is also
        // set.
        backSheetIndex = index;
    }

    /** 
     * Sets the Cancel button to be enabled or not enabled.
     * 
     * @param   enable 
     *              true to enable the Cancel button.
     *              false to disable the Cancel button.
     * 
     * @see IUilWizardController
     */
    public void setCancelEnabled(boolean enable) 
    {
        // Forcing false is the only way Cancel becomes disabled, since its default state is
        // enabled.
        cancelEnabled = enable ? 1 : 0;
        wizard.updateButtonsState();
    }

    /**
     * Sets the Finish button to be enabled or not enabled.
     * 
     * @param   enable 
     *              true to enable the Finish button.
     *              false to disable the Finish button.
     * 
     * @see IUilWizardController
     */
    public void setFinishEnabled(boolean enable) 
    {
        finishEnabled = enable ? 1 : 0;
        wizard.updateButtonsState();
    }

    /**
     * Sets the Next button to be enabled or not enabled.
     * 
     * @param   enable 
     *              true to enable the Next button.
     *              false to disable the Next button.
     * 
     * @see IUilWizardController
     */
    public void setNextEnabled(boolean enable) 
    {
        nextEnabled = enable ? 1 : 0;
        wizard.updateButtonsState();
    }
    
    /** 
     * Sets the IUilWizardSheet that will cause the wizard to navigate 
     * forward.
     *
     * Using this method to set the next sheet overrides the default
     * behavior.
     * 
     * @param   sheet 
     *              The IUilWizardSheet to prepare and display when the user 
     *              clicks the next button.
     * 
     * @see IUilWizardController
     */
    public void setNextSheet(UilWizardSheet sheet) 
    {
        // Passing null lets the index, then the selected position, decide again.
        nextSheet = sheet;
    }

    /** 
     * Sets the IUilWizardSheet to layout to the Index'th position. 
     * The Index'th IUilWizardSheet will cause the wizard to navigate forward.
     *
     * Using this method to set the next sheet overrides the default
     * behavior.
     * 
     * @param index Specifies the position of the UilWizardSheet to navigate to
     *              if the next button is pressed.
     * 
     * @see IUilWizardController
     */
    public void setNextSheetIndex(int index) 
    {
        // Passing -1 clears the override; a sheet set by setNextSheet still takes precedence.
        nextSheetIndex = index;
    }

    /**
     * Implements the IUilWizardController sheetHidden method.
     * This implementation does nothing.
     * @param sheet the hidden sheet
     * @see IUilWizardController
     */    
    public void sheetHidden(UilWizardSheet sheet) 
    {
        // no-op -- Add your own implementation here to think about any
        // wizard data.
    }
    
    /**
     * Implements the IUilWizardController sheetShown method.
     * This implementation does nothing.
     * @param sheet the shown sheet
     * @see IUilWizardController
     */    
    public void sheetShown(UilWizardSheet sheet) 
    {
        // no-op -- Add your own implementation here to load any wizard data.
    }

    /**
     * Implements the IUilWizardController validateSheet method.
     * This implementation traps the use of the NEXT button, and does nothing
     * to the validation returned by the specified IUilWizardSheet.
     * @param sheet the wizard sheet to check
     * @param target the target sheet of the operation
     * @param button the button that caused the validation request
     * @return true if the sheet is valid, otherwise false
     * @see IUilWizardController
     */    
    public boolean validateSheet(UilWizardSheet sheet, 
                                 UilWizardSheet target, 
                                 int button) 
    {
        // NEXT and FINISH consult the sheet's own validateSheet only while that button is enabled,
        // and answer false while it is disabled.
        // BACK and CANCEL answer with the enabled state alone and never call the sheet. The target
        // argument is not read, and codes outside 0 to 3 are rejected.
        switch(button) 
        {
            case NEXT:
                if(isNextEnabled()) 
                {
                    return sheet.validateSheet();
                }
                return false;
            case BACK:
                return isBackEnabled();

            case FINISH:
                if(isFinishEnabled()) 
                {
                    return sheet.validateSheet();
                }
                return false;
            case CANCEL:
                return isCancelEnabled();

            default:
                return false;
        }
    }
}
// End-of-File
