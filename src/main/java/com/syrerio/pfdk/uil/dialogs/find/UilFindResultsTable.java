package com.syrerio.pfdk.uil.dialogs.find;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.pfdk.uil.sfselectiontable.UilSFSelectionTable;
import com.syrerio.pfdk.uil.sfselectiontable.UilSFSelectionTableModel;
import com.syrerio.pfdk.uil.sftable.IUilSFTableModel;
import com.syrerio.pfdk.uil.sftable.UilSFTable;
import com.syrerio.pfdk.uil.util.UilTitledPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * This class is composite that is made up of parts from a UilTitledPanel,
 * a JScrollPane, and a UilSFSelectionTable or a UilSFTable.
 *
 * @see UilSFSelectionTable
 * @see UilSFTable
 */
public class UilFindResultsTable {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5698-TKS\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	private static final String CLASS_NAME = "UilFindResultsTable";

	private IntlPreferences intlPrefs_;
	private boolean isSelectable_ = false;
	private JScrollPane tablePane_ = null;
	private UilSFTable sfTable_ = null;
	private UilSFSelectionTable sfSelectionTable_ = null;
	private UilTitledPanel tablePanel_ = null;

	public UilFindResultsTable (IUilFindResultsModel findResultsModel, String tableTitle) {
		this(null, findResultsModel, tableTitle);
	}

	public UilFindResultsTable (IntlPreferences intlprefs, IUilFindResultsModel findResultsModel, String tableTitle) {
		intlPrefs_ = (intlprefs == null) ? IntlPreferencesImpl.getDefault() : intlprefs;
		isSelectable_ = findResultsModel.isFindResultSelectable();
		TableColumnModel columnModel;
		if (!isSelectable_) {
			sfTable_ = new UilSFTable(intlPrefs_);
			// Auto-resize is off so the scaled preferred widths stand and the scroll pane scrolls
			// horizontally instead of squeezing columns.
			sfTable_.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// The model is set before the column model is read, so the columns exist when their
			// widths are scaled.
			setFindResultsSFTableModel(findResultsModel.getFindResultsSFTableModel());
			tablePane_ = new JScrollPane(sfTable_);
			columnModel = sfTable_.getColumnModel();
			double widthMultiplyer = 1.0;
			for (int c = 0; c < columnModel.getColumnCount(); c++) {
				TableColumn thisColumn = columnModel.getColumn(c);
				widthMultiplyer = findResultsModel.getColumnWidthFactor(c);
				// The cast truncates the result. A width of 75 with a factor of 0.5 becomes 37.
				thisColumn.setPreferredWidth((int)(thisColumn.getPreferredWidth() * widthMultiplyer));
			}
		} else {
			sfSelectionTable_ = new UilSFSelectionTable(intlPrefs_);
			setFindResultsSFSelectionTableModel(findResultsModel.getFindResultsSFSelectionTableModel());
			sfSelectionTable_.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tablePane_ = new JScrollPane(sfSelectionTable_);
			columnModel = sfSelectionTable_.getColumnModel();
		}
		
		
		
		
		JPanel tableDataPanel = new JPanel(new BorderLayout());
		tableDataPanel.setBorder(new EmptyBorder(10, 0, 0, 0));
		tableDataPanel.add(tablePane_, BorderLayout.CENTER);

		tablePanel_ = new UilTitledPanel(tableTitle);
		tablePanel_.setLayout(new BorderLayout());
		tablePanel_.add(tableDataPanel, BorderLayout.CENTER);

		// Adjust the table to the width of all the columns
		int maxColumnWidth = 0;
		// The preferred width is the sum of the column widths plus 50. Three columns of 100 give
		// 350. The current preferred height is kept.
		for (int c=0; c<columnModel.getColumnCount(); c++)
			maxColumnWidth = maxColumnWidth + columnModel.getColumn(c).getPreferredWidth();
		tablePanel_.setPreferredSize(new Dimension(maxColumnWidth + 50, tablePanel_.getPreferredSize().height));
	}

	public UilSFSelectionTable getFindResultsSFSelectionTable() {
		return sfSelectionTable_;
	}

	public IUilSFTableModel getFindResultsSFSelectionTableModel() {
		// This is valid only for a selectable table. sfSelectionTable_ is null otherwise.
		return sfSelectionTable_.getUilSFTableModel();
	}

	public UilSFTable getFindResultsSFTable() {
		return sfTable_;
	}

	public TableModel getFindResultsSFTableModel() {
		// This is valid only for a non-selectable table. sfTable_ is null otherwise.
		return sfTable_.getModel();
	}

	
	public UilTitledPanel getFindResultsTablePanel() {
		return tablePanel_;
	}

	
	public boolean isResultSelectable() {
		return isSelectable_;
	}
	/**
	 * setFindResultsSFSelectionTableModel sets the model containing the data and information
	 * used by the UilFindResultsTable to display a results table for the user.  This
	 * does not apply when the isFindResultSelectable method returns "false".
	 *
	 * @param tableModelSelect UilSFSelectionTableModel object
	 */
	public void setFindResultsSFSelectionTableModel(UilSFSelectionTableModel tableModelSelect) {
		// This needs a selectable table, because sfSelectionTable_ is created only in that mode.
		sfSelectionTable_.setModel(tableModelSelect);
	}

	/**
	 * setFindResultsSFTableModel sets the model containing the data and information
	 * used by the UilFindResultsTable to display a results table for the user.  This
	 * does not apply when the isFindResultSelectable method returns "true".
	 *
	 * @param tableModel IUilSFTableModel object
	 */
	public void setFindResultsSFTableModel(IUilSFTableModel tableModel) {
		// This needs a non-selectable table, because sfTable_ is created only in that mode.
		sfTable_.setModel(tableModel);
	}

}
