package com.syrerio.pfdk.uil.dialogs.find;

import com.syrerio.pfdk.uil.sfselectiontable.UilSFSelectionTable;
import com.syrerio.pfdk.uil.sfselectiontable.UilSFSelectionTableModel;
import com.syrerio.pfdk.uil.sftable.IUilSFTableModel;
import com.syrerio.pfdk.uil.sftable.UilSFTable;

/**
 * The IUilFindResultsModel serves as an interface for the find search results.  It 
 * allows the UilFindResultsTable to retrieve the information it needs to present the
 * search results.
 *
 * @see UilFindPanel
 */
public interface IUilFindResultsModel {
        
	/**
	 * UilFindPanel calls getFindResultsModel twice. isFindResultSelectable is read both by the
	 * panel and by UilFindResultsTable, so it should give the same answer each time. Only the
	 * model getter that matches that answer is used. getColumnWidthFactor is called for each
	 * column from 0 upward, only for the non-selectable table and only after its model is set.
	 * Each preferred width is multiplied by the factor and truncated: 75 with 1.5 gives 112, and
	 * 1.0 keeps it.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5698-TKS\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * The addFindResultsSFSelectionTableModelListener method is called to register the
	 * API model with the Table Panel containing the results. 
	 *
	 * @see UilFindResultsTable
	 */
	public void addFindResultsSFSelectionTableModelListener(UilSFSelectionTable aTable);

	/**
	 * The addFindResultsSFTableModelListener method is called to register the
	 * API model with the Table Panel containing the results. 
	 * 
	 * @see UilFindResultsTable 
	 */
	public void addFindResultsSFTableModelListener(UilSFTable table);

	/**
	 * Returns the factor applied to the preferred width of the given column
	 * in the non-selectable results table.
	 */
	public double getColumnWidthFactor(int colNum);

	/**
	 * The getFindResultsSFSelectionTableModel method gets the model containing the data
	 * and information used by the UilFindResultsTable to display a results table for the
	 * user.  This does not apply when the isFindResultSelectable method returns "false".
	 *
	 * @return UilSFSelectionTableModel object
	 * @see UilFindResultsTable
	 */
	public UilSFSelectionTableModel getFindResultsSFSelectionTableModel();

	/**
	 * The getFindResultsSFTableModel method gets the model containing the data and
	 * information used by the UilFindResultsTable to display a results table for the
	 * user.  This models display only and does not apply when the isFindResultSelectable
	 * method returns "true".
	 *
	 * @return IUilSFTableModel object
	 * @see UilFindResultsTable
	 */
	public IUilSFTableModel getFindResultsSFTableModel();
	
	/**
	 * The isFindResultSelectable method is called to determine if the user want to provide
	 * a user selectable version of the results table.  This provides check boxes to the
	 * left of a row that the user can use to select or un-select a given row.  When this
	 * method is "true", use the getFindResultsSFSelectionTableModel method.  When this method is
	 * "false", use the getFindResultsSFTableModel method.
	 *
	 * @return "true" if the selectable version of the table is desired, or "false" if the
	 * non-selectable version is desired.
	 */
	public boolean isFindResultSelectable();

	/**
	 * The removeFindResultsSFSelectionTableModelListener method is called to unregister the
	 * API model with the Table Panel containing the results.
	 *
	 * @see UilFindResultsTable
	 */
	public void removeFindResultsSFSelectionTableModelListener(UilSFSelectionTable table);
	
	/**
	 * The removeFindResultsSFTableModelListener method is called to unregister the
	 * API model with the Table Panel containing the results. 
	 *
	 * @see UilFindResultsTable
	 */
	public void removeFindResultsSFTableModelListener(UilSFTable table);
}
