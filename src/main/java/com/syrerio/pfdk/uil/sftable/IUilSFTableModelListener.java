package com.syrerio.pfdk.uil.sftable;

import java.util.EventListener;

/**
* The interface for classes wishing to be informed of changes
* in sorts or filters that the UilSFTableModel performs.
*/

public interface IUilSFTableModelListener extends EventListener {

    /**
     * Fields of an interface are implicitly public static final. filterApplied follows any change
     * in which rows are shown. sortApplied follows a reorder. Either one lets another table bring
     * its rows back into step.
     */
    static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example\n5698-TKS"
      +"\n(C) Copyright Example Corp. 2000,2001. All rights reserved."
      +"\n\nUS Government Users Restricted Rights - Use, duplication, or"
      +"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
    * called when the filter for the table changes.
    * This event is useful in case the UilSFTables rows
    * need to be synchronized with other UilSFTables.
    */
    public void filterApplied();

    /**
    * called when the table is re sorted. This event is
    * useful in case the UilSFTables rows need to be
    * synchronized with other UilSFTables. The column
    * and sorting direction passed in are the column
    * being sorted and direction of sort.
    */
    public void sortApplied(int column_currently_sorted, boolean ascending_flag);
}
