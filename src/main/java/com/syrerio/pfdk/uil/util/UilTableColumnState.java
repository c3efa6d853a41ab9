package com.syrerio.pfdk.uil.util;

import com.syrerio.pfdk.uil.sftable.IUilFilter;
import com.syrerio.pfdk.uil.sftable.UilSFTable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
* This class is to be used to store a snapshot of the state of a JTable's
* column widths, column order and resize settings, as well
* as any filters and sorting applied to a UilSFTable.
*/
public class UilTableColumnState implements Serializable
{
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n" +
        "5698-TKS\n" +
        "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * Default serialization with no explicit serialVersionUID. Changing this class can make stored
     * byte arrays fail to load, and fromByteArray then returns null.
     */
    private	int columnCount_ = 0;
    private	int columnMargin_ = 0;
    private	int autoResizeMode_ = 0;
    /**
     * Indexed by view position. Each entry is the model index of the column shown there.
     */
    private	int[] columnModelIndex_ = new int[0];

    private int[] 	maxWidth_ = new int[0];
    private int[] 	minWidth_ = new int[0];
    private int[] 	prefWidth_ = new int[0];
    private int[] 	columnWidth_ = new int[0];
    private boolean[] columnResizable_ = new boolean[0];
    /**
     * null means filters were not saved, and restoring leaves the table's filters unchanged.
     */
    private IUilFilter[] filters_ = null;
    /**
     * -1 when no sort was recorded. It is passed to sortByColumn unchanged on restore.
     */
    private int columnSorted_ = -1;
    private boolean columnSortedAscending_ = true;

	/**
	* This constructor will create a default UilTableColumnState object.
	*/
	public UilTableColumnState(){
	}
   
	/**
	* This constructor will take a UilSFTable and create a state object defining
	* the table columns and any filtering/sorting.
	* @param table the table to save the state of
	* @param applyFilters whether the column filters are saved as well
	*/
	public UilTableColumnState(UilSFTable table, boolean applyFilters)
	{
		saveJTableState(table);
		saveSFTableState(table, applyFilters);
	}
	
	/**
	* This constructor will take a JTable and create a state object defining
	* the table columns.
	* @param table the table to save the state of
	*/
	public UilTableColumnState(JTable table)
	{
		saveJTableState(table);

		// Filters and sorting state only saved for UilSFTable's.
		if (table instanceof UilSFTable)
		{
			// Filters are never saved on this path, only the sort column and direction.
			saveSFTableState((UilSFTable) table, false);
		}
	}

	/**
	* This method will take the current state of this object and attempt to apply it
	* to a given table.
	*/
	public void applyTo(JTable table)
	{
		// Set the column state of a JTable
		if (this.columnCount_ == table.getColumnCount())
		{
			// Reached only when the column count matches; otherwise the table is left untouched.
			restoreJTableState(table);

			// Also set the state of a UilSFTable if applicable
			if (table instanceof UilSFTable)
			{
				restoreSFTableState((UilSFTable) table);
			}
		}
	}
	
	/**
	* Will take a UilTableColumnState and convert it to a byte[]
	* representation by serializing it.
	*/
	protected static byte[] columnStateToByteArray(UilTableColumnState columnState)
	{
		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;
		byte[] retValue = null;

		try
		{
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(columnState);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// A state that was only partly written is not returned.
			oos = null;
		}
		finally
		{
			// The object stream is flushed and closed before the bytes are read, so its buffered
			// data reaches baos. If the object stream could not be created or written, the result
			// is null.
			if (oos != null)
			{
				try { oos.flush(); } catch (IOException e) {}
				try { oos.close(); } catch (IOException e) {}
				try { baos.flush(); } catch (IOException e) {}
				try { retValue = baos.toByteArray(); baos.close(); } catch (IOException e) {}
			}
		}
		
		return retValue;
	}

	/**
	* Will take a UilTableColumnState byte[] representation and deserialize it
	* into a UilTableColumnState object.
	*/
	public static UilTableColumnState fromByteArray(byte[] input)
	{
		ObjectInputStream ois = null;
		UilTableColumnState columnState = null;

		try
		{
			// Any failure is printed and yields null. This includes null or truncated input, or
			// bytes holding another type.
			ois = new ObjectInputStream(new ByteArrayInputStream(input));
			columnState = (UilTableColumnState) ois.readObject();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (ois != null)
			{
				try { ois.close(); } catch (IOException e) {}
			}
		}
		
		return columnState;
	}
	
	/**
	* Will reset the state of a JTable. NOTE that this method does NOT reset
	* any filtering or sort ordering.
	* @param table the table to be given its state
	*/
	private void restoreJTableState(JTable table)
	{
		TableColumnModel tcm = table.getColumnModel();
		tcm.setColumnMargin(this.columnMargin_);
		table.getTableHeader().getColumnModel();

		table.setAutoResizeMode(this.autoResizeMode_);

		// Moves the column with each saved model index into place. Example: saved [2,0,1], current
		// [0,1,2]. At i=0, 2 is found at j=2, and moveColumn(2,0) gives [2,0,1]. At i=1, 0 is
		// already there. The last position is then right by elimination. A saved index not found
		// is skipped.
		for (int i=0; i<this.columnCount_ - 1; i++)
		{
			int index = this.columnModelIndex_[i];
			if (index != tcm.getColumn(i).getModelIndex())
			{
				for (int j=i+1; j<this.columnCount_; j++)
					if (index == tcm.getColumn(j).getModelIndex())
					{
						table.moveColumn(j, i);
						break;
					}
			}
		}

		for (int i=0; i < this.columnCount_; i++)
		{
			TableColumn tc = tcm.getColumn(i);

			// Bounds are set before preferred and actual width, because TableColumn clamps the
			// preferred width to min and max.
			tc.setMaxWidth(this.maxWidth_[i]);
			tc.setMinWidth(this.minWidth_[i]);
			tc.setPreferredWidth(this.prefWidth_[i]);
			tc.setWidth(this.columnWidth_[i]);
			tc.setResizable(this.columnResizable_[i]);
		}
	}

	/**
	* This will restore the state of a UilSFTable.
	*/
	private void restoreSFTableState(UilSFTable table)
	{
		// Apply the filters if filters were saved in this state
		if ((this.filters_ != null) && (this.filters_.length == this.columnCount_))
		{
			for (int i=0; i<this.columnCount_; i++)
			{
				try
				{
					// Each filter is cloned so the table does not share the instance held by this
					// state. A null entry throws here, and the catch skips that column.
					IUilFilter filter = (IUilFilter) this.filters_[i].clone();
					if (filter != null)
					{
						table.setFilterForColumn(filter, i);
					}
				}
				catch (Exception e) {}
			}
		}

		// Set the sort ordering on the table
		table.sortByColumn(this.columnSorted_, this.columnSortedAscending_);
	}
	
	/**
	* This method saves the current state of a JTable to an internal representation.
	*/
	private void saveJTableState(JTable table)
	{
		TableColumnModel tcm = table.getColumnModel();
		table.getTableHeader().getColumnModel();
		
		this.columnCount_ = table.getColumnCount();
		this.autoResizeMode_ = table.getAutoResizeMode();
		this.columnMargin_ = tcm.getColumnMargin();
		this.maxWidth_ = new int[this.columnCount_];
		this.minWidth_ = new int[this.columnCount_];
		this.prefWidth_ = new int[this.columnCount_];
		this.columnWidth_ = new int[this.columnCount_];
		this.columnModelIndex_ = new int[this.columnCount_];
		this.columnResizable_ = new boolean[this.columnCount_];

		for (int i=0; i < this.columnCount_; i++)
		{
			TableColumn tc = tcm.getColumn(i);
		 	this.maxWidth_[i] = tc.getMaxWidth();
			this.minWidth_[i] = tc.getMinWidth();
			this.prefWidth_[i] = tc.getPreferredWidth();
			this.columnWidth_[i] = tc.getWidth();
			this.columnResizable_[i] = tc.getResizable();
			this.columnModelIndex_[i] = tc.getModelIndex();
		}
	}

	/**
	* Saves the state of a UilSFTable into this object.
	*/
	private void saveSFTableState(UilSFTable table, boolean applyFilters)
	{
		if (applyFilters)
		{
			// The array length equals columnCount_, which the restore check requires.
			this.filters_ = new IUilFilter[this.columnCount_];
			for (int i=0; i<this.columnCount_; i++)
			{
				try
				{
					// A column with no filter, or whose clone fails, is stored as null and skipped
					// on restore.
					this.filters_[i] = (IUilFilter) table.getFilterForColumn(i).clone();
				}
				catch (Exception e)
				{
					this.filters_[i] = null;
				}
			}
		}
		else
		{
			this.filters_ = null;
		}
		
		this.columnSorted_ = table.getColumnCurrentlySorted();
		this.columnSortedAscending_ = table.getCurrentlySortedAscending();
	}
	
	/**
	* This method will attempt to save the current table state of the given table,
	* including any filters and sorting, and return it in the form of a serialized
	* byte array.
	*/
	public static byte[] toByteArray(UilSFTable table, boolean applyFilters)
	{
		byte[] retValue = null;
		
		try
		{
			// Exceptions from reading the table are caught here and give null. Serialization
			// errors are handled inside columnStateToByteArray.
			retValue = columnStateToByteArray(new UilTableColumnState(table, applyFilters));
		}
		catch (Exception e)
		{
			retValue = null;
		}
		
		return retValue;
	}

	/**
	* This method will attempt to save the current table state of the given table and
	* return it in the form of a serialized byte array.
	*/
	public static byte[] toByteArray(JTable table)
	{
		byte[] retValue = null;
		
		try
		{
			retValue = columnStateToByteArray(new UilTableColumnState(table));
		}
		catch (Exception e)
		{
			retValue = null;
		}
		
		return retValue;
	}
}
