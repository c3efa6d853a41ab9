/*
 * Keeps a table's row selection in a BitSet indexed by original model row, while the interval
 * methods, isSelectedIndex, the lead and anchor, and the reported min and max work in view rows
 * that the IUilSFTableModel maps through getOriginalRowIndex and getViewRowIndex. The add, set and
 * remove interval methods and setLeadSelectionIndex move the lead and anchor, then hand a view
 * range to changeSelection, which marks rows dirty and sets or clears bits through internalSet and
 * internalClear; these keep minIndex and maxIndex as the bounds of the set bits. Dirty ranges are
 * sent to listeners as a ListSelectionEvent, and while the value is adjusting they also pile up
 * for one event fired when adjusting ends. sftm is null until setModel, so calls that consult the
 * table model need it first.
 */
package com.syrerio.pfdk.uil.sftable;

import java.io.Serializable;
import java.util.BitSet;

import javax.swing.ListSelectionModel;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A list selection model for the SFTable.  Selection is stored by the
 * model's original row index, while the public interface works with
 * view row indices translated through the IUilSFTableModel.
 */

public class UilDefaultSFTableSelectionModel implements ListSelectionModel, Serializable {
	
    private static final String COPYRIGHT = "\n\n" +
    "Licensed Materials - Property of Example Vendor\n" +
    "5698-TKS\n" +
    "(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
    /**
     * Sentinels for an empty range: with min at MAX and max at MIN, the first Math.min or Math.max
     * against a real index replaces them, and min greater than max reads as empty.
     */
    private static final int MIN =  -1;
    private static final int MAX =  Integer.MAX_VALUE;

    private int selectionMode = MULTIPLE_INTERVAL_SELECTION;

    /**
     * Bounds of the set bits in original-row space; the selection is empty exactly when minIndex
     * exceeds maxIndex.
     */
    private int minIndex = MAX;
    private int maxIndex = MIN;
    /**
     * Anchor and lead are view rows, -1 while unset.
     */
    private int anchorIndex = -1;
    private int leadIndex = -1;

    /**
     * Pending dirty view range for the next event; lastAdjustedIndex still at MIN means there is
     * nothing to report.
     */
    private int firstAdjustedIndex = MAX;
    private int lastAdjustedIndex = MIN;
    private boolean isAdjusting = false;

    /**
     * Union of the dirty ranges seen while adjusting, sent by setValueIsAdjusting.
     */
    private int firstChangedIndex = MAX;
    private int lastChangedIndex = MIN;

    private IUilSFTableModel sftm;
    /**
     * Bit i set means original row i is selected; the BitSet grows as higher bits are set.
     */
    private BitSet value = new BitSet(32);
    

    protected EventListenerList listenerList= new EventListenerList();
    /**
     * When false, updateLeadAnchorIndices still stores the new lead and anchor but marks no rows
     * dirty for them.
     */
    protected boolean leadAnchorNotificationEnabled= true;


    /**
     * Add a listener to the list that's notified each time a change
     * to the selection occurs.
     *
     * @see #removeListSelectionListener
     * @see EventListenerList
     */
    public void addListSelectionListener(ListSelectionListener x)
    {
        listenerList.add(ListSelectionListener.class,  x);
    }


    /**
     * @see UilDefaultSFTableSelectionModel#setSelectionInterval
     * @see UilDefaultSFTableSelectionModel#removeSelectionInterval
     */
    public void addSelectionInterval(int index0, int index1) 
    {
    // -1 stands for no row, so the call does nothing.
    if ((index0 == -1) || (index1 == -1))
    {
    return;
    }


    // In the single modes an add replaces the whole selection.
    if (getSelectionMode() != MULTIPLE_INTERVAL_SELECTION) 
    {
    setSelectionInterval(index0, index1);
    return;
    }

    updateLeadAnchorIndices(index0, index1);

    int leadMin = Math.min(index0, index1);
    int leadMax = Math.max(index0, index1);

    // The clear range MAX..-1 is empty, so the loop in changeSelection runs exactly over
    // leadMin..leadMax and only sets.
    changeSelection(MAX, -1, leadMin, leadMax, true);
    }


    /**
     * Clears and sets view ranges in one pass and fires one event. A row in both ranges is set
     * when clearFirst is true and cleared when it is false; for example, clearing 2..5 and setting
     * 4..8 with clearFirst true clears 2 and 3 and sets 4 to 8.
     */
    private void changeSelection(int clearMin, int clearMax, int setMin, int setMax, boolean clearFirst) {
    for(int i = Math.min(setMin, clearMin); i <= Math.max(setMax, clearMax); i++) 
    {
    // Rows at or past the displayed count are still marked dirty but are neither set nor cleared.
    boolean displayed = i < sftm.getCurrentlyDisplayedRows();
    boolean shouldClear = displayed & contains(clearMin, clearMax, i);
    boolean shouldSet = displayed & contains(setMin, setMax, i);

    // Every row in the span is marked dirty, including rows between two disjoint ranges: clearing
    // 1..2 and setting 7..8 dirties 1 to 8.
    markAsDirty(i);
    if (shouldSet && shouldClear) 
    {
    shouldClear = !clearFirst;
    shouldSet = !shouldClear;
    }
    if (shouldSet) {
    // Bits are stored by original row, so each view row is translated before the bit is touched.
    internalSet(sftm.getOriginalRowIndex(i));
    }
    if (shouldClear) {
    internalClear(sftm.getOriginalRowIndex(i));
    }
    }
        fireValueChanged();
    }


    /** OPERATES ON ORIGINAL ROW INDEX **/
    private void internalClear(int index) {
        // A bit that is already clear leaves the bounds unchanged.
        if(!value.get(index)) {
            return;
        }
        value.clear(index);
        // Clearing the lowest bit moves minIndex up to the next set bit: with bits {3,5,9},
        // clearing 3 gives minIndex 5.
        if(index == minIndex) {
            minIndex++;
            while((minIndex <= maxIndex) && !value.get(minIndex)) {
                minIndex++;
            }
        }
        if(index == maxIndex) {
            maxIndex--;
            while((minIndex <= maxIndex) && !value.get(maxIndex)) {
                maxIndex--;
            }
        }
        // Clearing the only bit, say 4, leaves minIndex 5 and maxIndex 3; resetting to the
        // sentinels lets the next internalSet start the bounds afresh.
        if(isSelectionEmpty()) {
            minIndex = MAX;
            maxIndex = MIN;
        }
    }





    /**
     * Change the selection to be the empty set.
     *
     * @see #setSelectionInterval
     * @see #addSelectionInterval
     * @see #removeSelectionInterval
     */
    public void clearSelection()
    {
        // The event covers the view rows that were selected before the clear.
        int first = getMinSelectionIndex();
        int last = getMaxSelectionIndex();
        // Walks original bit positions directly; clearing the last set bit resets maxIndex to MIN,
        // which ends the loop.
        for (int i = minIndex; i <= maxIndex; i++) 
        {
    	    internalClear(i);
        }
        fireValueChanged(first, last);
    }


    private boolean contains(int a, int b, int i) {
        // Inclusive at both ends; a reversed range such as MAX..-1 contains no index.
        return (i >= a) & (i <= b);
    }




    /**
     * Sends the pending dirty range and resets it, or does nothing if no row was marked. While
     * adjusting, the range is also folded into the changed range, so listeners get an adjusting
     * event now and the union again when adjusting ends.
     */
    private void fireValueChanged() {
        if (lastAdjustedIndex == MIN) {
            return;
        }
        if (getValueIsAdjusting()) {
            firstChangedIndex = Math.min(firstChangedIndex,firstAdjustedIndex);
            lastChangedIndex = Math.max(lastChangedIndex,lastAdjustedIndex);
        }
        int fi = firstAdjustedIndex;
        int la = lastAdjustedIndex;
        firstAdjustedIndex = MAX;
        lastAdjustedIndex = MIN;
        fireValueChanged(fi,la);
    }

    protected void fireValueChanged(int firstIndex,int lastIndex)
    { 
        fireValueChanged(firstIndex,lastIndex,getValueIsAdjusting());
    }

    protected void fireValueChanged(int firstIndex,int lastIndex,boolean isAdjusting)
    {
        // EventListenerList stores class and listener in pairs, so the walk steps back two at a
        // time, and one event object is built lazily and shared by every listener.
        Object listeners[] = listenerList.getListenerList();
        ListSelectionEvent e = null;
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) 
        {
    	    if (listeners[i]==ListSelectionListener.class) 
    	    {
        	if (e == null) 
        	{
            	    e = new ListSelectionEvent(this,firstIndex,lastIndex,isAdjusting);
                }
                ((ListSelectionListener)listeners[i+1]).valueChanged(e);             
            }
        }
    }

    /**
     * Sends the range gathered while adjusting, with the given adjusting flag, and resets it.
     */
    protected void fireValueChanged(boolean isAdjusting) {
        if (lastChangedIndex == MIN) {
            return;
        }
        int fi = firstChangedIndex;
        int la = lastChangedIndex;
        firstChangedIndex = MAX;
        lastChangedIndex = MIN;
        fireValueChanged(fi,la,isAdjusting);	
    }


    /**
     * @see #getLeadSelectionIndex
     */
    public int getAnchorSelectionIndex() {
        return anchorIndex;
    }


    /**
     * @see #getAnchorSelectionIndex
     */
    public int getLeadSelectionIndex() {
        return leadIndex;
    }


    /** @return -1 if nothing is selected
     */
    public int getMaxSelectionIndex() {

    // Both this and getMinSelectionIndex run a full getSelectedRows scan, so the result counts
    // only selected rows that are currently displayed.
    int result = -1;

    // The largest view position of a selected row that is shown.
    int rows[] = getSelectedRows();
    for (int i = 0; i < rows.length; i++)
    {
    result = Math.max(result, rows[i]);
    }


    return result;
    }

    /** @return -1 if nothing is selected
     */
    public int getMinSelectionIndex() 
    {

    int result = -1;
    // The smallest view position of a selected row that is shown.
    int rows[] = getSelectedRows();
    for (int i = 0; i < rows.length; i++)
    {
    if (result == -1 || rows[i] < result)
    result = rows[i];
    }
    return result;
    }

    public int getSelectedModelRowCount()
    {	
		return getSelectedModelRows().length;
    }


    /**
     * Returns the selected original row indices in ascending order, keeping only those below
     * getTotalRows and ignoring the display count: bits {2,7} with 5 total rows give [2].
     */
    public int[] getSelectedModelRows()
    {
    if ((minIndex != -1) && (maxIndex != -1))
    {

    int totalRows = sftm.getTotalRows();
    int counter = 0;

    // The buffer is sized to the bit span and trimmed to the real count by arraycopy.
    int _rows[] = new int[(maxIndex - minIndex) + 1];

    for(int i = minIndex; i <= maxIndex; i++) 
    {
    	if(i < totalRows) 
    	{
    	if(value.get(i)) 
    	{
    	_rows[counter] = i;
    	counter++;
    	}
    	}

    }


    int foo[] = new int[counter];

    System.arraycopy(_rows, 0, foo, 0, counter);
    return foo;

    }
    else
    {
	return new int[0];
    }

    }


    public int getSelectedRowCount()
    {	
	return getSelectedRows().length;
    }

    
    /**
     * Maps each set bit below getTotalRows to its view row and keeps it only if that row is
     * displayed; the order follows the original row, not the view row, so with bits {1,4} mapping
     * to view rows 3 and 0 the result is [3, 0].
     */
    public int[] getSelectedRows()
    {
	if ((minIndex != -1) && (maxIndex != -1))
	{

	int owlset = sftm.getCurrentlyDisplayedRows();
	int totalRows = sftm.getTotalRows();
	int counter = 0;
	// Every kept bit is below totalRows, so this buffer cannot overflow.
	int _rows[] = new int[totalRows];

	for(int i = minIndex; i <= maxIndex; i++) 
	{
    	    if((i < totalRows) && (value.get(i)) && (sftm.getViewRowIndex(i) < owlset)) 
    	    {
    	    _rows[counter] = sftm.getViewRowIndex(i);
    	    counter++;
    	    }
	}


	int foo[] = new int[counter];

	System.arraycopy(_rows, 0, foo, 0, counter);
	return foo;

	}
	else
	{
	return new int[0];
    	}

    }

    /**
     * Returns the current selection mode for the selection model.
     * Default is MULTIPLE_INTERVAL_SELECTION
     * when the list is constructed.
     *
     * @see #setSelectionMode
     */
    public int getSelectionMode() {
        return selectionMode;
    }

    /**
     * Returns true if the model is modifying a range of values.
     * @see #setValueIsAdjusting
     */
    public boolean getValueIsAdjusting() {
        return isAdjusting;
    }


    /**
     * Shifts raw bit positions, with no view translation, to open a gap of length cleared bits.
     * With bits {3,5}, index 4, before true and length 2, bit 5 moves to 7, bit 4 (clear) moves to
     * 6, then 4 and 5 are cleared, leaving {3,7}. No event is fired.
     */
    public void insertIndexInterval(int index,int length,boolean before) {
				      /* The first new index will appear at insMinIndex and the last
					 one will appear at insMaxIndex */
	
        int insMinIndex = (before) ? index : index + 1;
        int insMaxIndex = (insMinIndex + length)  - 1;
	
				     /* Right shift the entire bitset by length, beginning with
                                        index if before is true, index+1 if it's false. */
				     
        for(int i = maxIndex; i >= insMinIndex; i--) {
            boolean v = value.get(i);
	    setState(i + length, v);
        }

	
				     /* Initialize the newly inserted bits */	
				     
        for(int i=insMinIndex; i<=insMaxIndex; i++) {
            internalClear(i);
        }
    }

    /**
     * @see #setLeadAnchorNotificationEnabled
     */
    public boolean isLeadAnchorNotificationEnabled() {
        return leadAnchorNotificationEnabled;
    }

    /**
     * Takes a view row, rejects -1 and rows past getRowCount, and checks the original row's bit
     * only inside the bounds.
     */
    public boolean isSelectedIndex(int index) 
    {
    boolean result = false;
    if ((index != -1) && (index < sftm.getRowCount()))
    {
    int newIndex = sftm.getOriginalRowIndex(index);

    if ((newIndex >= minIndex) && (newIndex <= maxIndex))
    {
    result = value.get(newIndex);
    }
    }
    return result;
    }

    public boolean isSelectionEmpty() 
    {
        return ((minIndex  > maxIndex));
    }

    /**
     * Widens the pending dirty range to include view row r.
     */
    private void markAsDirty(int r) {
        firstAdjustedIndex = Math.min(firstAdjustedIndex, r);
        lastAdjustedIndex = Math.max(lastAdjustedIndex, r);
    }




    /**
     * Closes the gap by copying each bit from gapLength above, starting at rmMinIndex, on raw bit
     * positions and without firing an event. With bits {2,6} and 3..4 removed, bit 6 moves to 4
     * and 6 is cleared, leaving {2,4}; maxIndex is re-read on each pass as it shrinks. A table
     * model with no rows clears the whole selection instead.
     */
    public void removeIndexInterval(int index0,int index1) {
        int rmMinIndex = Math.min(index0, index1);
        int rmMaxIndex = Math.max(index0, index1);
        int gapLength = (rmMaxIndex - rmMinIndex) + 1;

        if (sftm.getRowCount() != 0)
        {
	    for(int i = rmMinIndex; i <= maxIndex; i++) {
	        boolean v = value.get(i + gapLength);
		setState(i, v);
	    }
        }
        else
        {
            clearSelection();
        }
    }

    /**
     * Removes a ListSelectionListener.
     *
     * @see #addListSelectionListener
     */
    public void removeListSelectionListener(ListSelectionListener x) 
    {
        listenerList.remove(ListSelectionListener.class,  x);
    }

    /**
     * @see UilDefaultSFTableSelectionModel#setSelectionInterval
     * @see UilDefaultSFTableSelectionModel#addSelectionInterval
     */
    public void removeSelectionInterval(int index0,int index1) {

    if ((index0 == -1) || (index1 == -1))
    {
    return;
    }

    updateLeadAnchorIndices(index0, index1);
    int clearMinIndex = Math.min(index0, index1);
    int clearMaxIndex = Math.max(index0, index1);

    // In the single modes, a clear that falls strictly inside the bounds has its end stretched to
    // maxIndex.
    if (getSelectionMode() != MULTIPLE_INTERVAL_SELECTION && clearMinIndex > minIndex && clearMaxIndex < maxIndex) 
    	{
        clearMaxIndex = maxIndex;
    	}
    // The set range MAX..MIN is empty, so this call only clears.
    changeSelection(clearMinIndex, clearMaxIndex, MAX, MIN, true);
    }


    /**
     * Widens the bounds to the new bit; from the empty sentinels, setting bit 4 gives minIndex and
     * maxIndex of 4.
     */
    private void internalSet(int index) {
        if(value.get(index)) {
            return;
        }
        value.set(index);
        minIndex = Math.min(minIndex, index);
        maxIndex = Math.max(maxIndex, index);
    }


    /** Sets the anchor selection index.
      * @see #isLeadAnchorNotificationEnabled
      */
    public void setAnchorSelectionIndex(int index) {
        // updateLeadAnchorIndices has already stored the anchor and marked it dirty; the event
        // reports those rows.
        updateLeadAnchorIndices(index, this.leadIndex);
        this.anchorIndex = index;
        fireValueChanged();
    }



    /** Enable or disable the generation of ListSelection events based on
      * changes to the anchor and lead selection indices.
      * @see #isLeadAnchorNotificationEnabled
      */
    public void setLeadAnchorNotificationEnabled(boolean flag) {
        leadAnchorNotificationEnabled = flag;
    }




    /**
     * Moves the lead while keeping the anchor, and needs both to be set. If the anchor row is
     * selected, the old anchor-to-lead range is cleared and the new one set: anchor 2, lead 5 and
     * new lead 3 leave 2 and 3 selected and clear 4 and 5. Otherwise the two ranges swap roles and
     * clearFirst is false.
     */
    public void setLeadSelectionIndex(int leadIndex) {
        int oldAnchor = anchorIndex;
        if (oldAnchor == -1 || leadIndex == -1) {
            return;
        }
        if (this.leadIndex == -1) {
            this.leadIndex = leadIndex;
        }
        // In single selection the new range collapses to the lead row alone.
        if (getSelectionMode() == SINGLE_SELECTION) {
            oldAnchor = leadIndex;
        }
	
	
        int oldMin = Math.min(this.anchorIndex, this.leadIndex);
        int oldMax = Math.max(this.anchorIndex, this.leadIndex);
        int newMin = Math.min(oldAnchor, leadIndex);
        int newMax = Math.max(oldAnchor, leadIndex);
	

        // The anchor is a view row, so it is translated before its bit is read.
        if (value.get(sftm.getOriginalRowIndex(anchorIndex))) {
	    changeSelection(oldMin, oldMax, newMin, newMax, true);
        }
	
        else 
        {
            changeSelection(newMin, newMax, oldMin, oldMax, false);
        }
	
        this.anchorIndex = oldAnchor;
        this.leadIndex = leadIndex;
    }
    
    
    /**
     * Clearing right away keeps bits recorded against the old model's original rows from being
     * read through the new one.
     */
    public void setModel(IUilSFTableModel usrperf_model)
    {
	sftm = usrperf_model;
	clearSelection();
    }


    public void setSelectionInterval(int index0,int index1)
    {
if ((index0 == -1) || (index1 == -1))
  {
    return;
  }


    // In single selection only index1 is kept, giving a one-row interval.
    if (getSelectionMode() == SINGLE_SELECTION) 
      {
	index0 = index1;
      }

    updateLeadAnchorIndices(index0, index1);

    // Clear the whole selection, then set [min, max].

    clearSelection();

    int min = Math.min(index0, index1);
    int max = Math.max(index0, index1);

    // After clearSelection the clear range is empty, so only min..max is set, in one event.
    changeSelection(MAX, -1, min, max, true);
  }


    /**
     * @see #getSelectionMode
     */
    public void setSelectionMode(int selectionMode) {
        // Only the three ListSelectionModel constants are accepted.
        switch (selectionMode) {
        case SINGLE_SELECTION:
        case SINGLE_INTERVAL_SELECTION:
        case MULTIPLE_INTERVAL_SELECTION:
            this.selectionMode = selectionMode;
            break;
        default:
            throw new IllegalArgumentException("invalid selectionMode");
        }
    }

    /**
     * Routes to internalSet or internalClear so that the bounds stay correct for either state.
     */
    private void setState(int index, boolean state) {
        if(state) {
            internalSet(index);
        }
        else {
            internalClear(index);
        }
    }


    /**
     * @see #getValueIsAdjusting
     */
    public void setValueIsAdjusting(boolean isAdjusting) {
        // Only a real change fires; ending the adjustment sends the range gathered during it with
        // the flag false.
        if (isAdjusting != this.isAdjusting) {
            this.isAdjusting = isAdjusting;
            this.fireValueChanged(isAdjusting);
        }
    }

    public String toString() {
        // "~" marks an adjusting model and "=" a settled one, followed by the set original rows.
        String s =  ((getValueIsAdjusting()) ? "~" : "=") + value.toString();
        return getClass().getName() + " " + Integer.toString(hashCode())  + " " + s;
    }

    /**
     * Marks both the old and new anchor and lead rows dirty so the event covers them, skipping an
     * old -1. Because the dirty range is one span, moving the anchor from 2 to 5 reports rows 2 to
     * 5.
     */
    private void updateLeadAnchorIndices(int anchorIndex, int leadIndex) {
        if (leadAnchorNotificationEnabled) {
            if (this.anchorIndex != anchorIndex) {
                if (this.anchorIndex != -1) {	
                    markAsDirty(this.anchorIndex);
                }
                markAsDirty(anchorIndex);
            }
            if (this.leadIndex != leadIndex) {
                if (this.leadIndex != -1) {	
                    markAsDirty(this.leadIndex);
                }
                markAsDirty(leadIndex);
            }
        }
        this.anchorIndex = anchorIndex;
        this.leadIndex = leadIndex;
    }

}
