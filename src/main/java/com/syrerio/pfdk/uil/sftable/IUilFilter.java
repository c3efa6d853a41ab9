package com.syrerio.pfdk.uil.sftable;

import java.awt.Frame;
import java.io.Serializable;

/**
* IUilFilter defines an interface that must be implemented
* by all filter objects for UilSFTables.
*/

public interface IUilFilter extends Serializable {

    /**
     * Fields of an interface are implicitly public static final, so every implementing filter
     * class inherits this constant. Filters are Serializable so that their criteria can be stored
     * with the table state.
     */
    static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example\n5698-TKS"
      +"\n(C) Copyright Example Corp. 2000,2001. All rights reserved."
      +"\n\nUS Government Users Restricted Rights - Use, duplication, or"
      +"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
    * returns a copy of this filter
    **/
    public Object clone() throws CloneNotSupportedException;

    /**
    * displays a dialog for the user to edit the filter values.
    * returns true if the user clicked <code>OK</code>, or false
    * otherwise. A reference to the UilSFTable as well as the
    * column for which the filter applies is also passed in.
    */
    public boolean editFilter(int column_for_filter, Frame parent_frame, UilSFTable table);

    /**
    * returns a reference to the current object value for which
    * the filter is set.
    */
    public Object getObjectValue();

    /**
    * returns a String representation of the filter object.
    */
    public String getStringRepresentation();

    /**
    * returns TRUE if the filter is active, or FALSE
    * otherwise.
    */
    public boolean isActive();

    /**
    * returns the dirty flag. An object is dirty if its is set
    * to TRUE when the object is modified. If the filter is set,
    * then modified to be not-active, the dirty flag will be set
    * to TRUE. This flag lets other entities (the UilSFTableRenderer)
    * know to indicate the change visually. When accepted by the
    * entity, the flag is set back to FALSE.
    */
    public boolean isDirty();

    /**
    * returns TRUE if the filter is set, i.e. contains data
    * about how to filter an object
    */
    public boolean isFilterSet();

    /**
    * returns TRUE if the object passed in matches
    * the logic contained in this filter. Returns FALSE
    * otherwise.
    */
    public boolean matches(Object object_to_match);

    /**
    * sets the active flag to the flag passed in.
    * A filter being active implies it will display
    * a certain value to users. While a filter
    * can contain filtering information, it need
    * not be active, i.e. see the filter values
    * set in a dialog in much the same manner as
    * a JCheckBox works.
    */
    public void setActive(boolean active_flag);

    /**
    * sets the dirty flag. An object is dirty if its is set
    * to TRUE when the object is modified. If the filter is set,
    * then modified to be not-active, the dirty flag will be set
    * to TRUE. This flag lets other entities (the UilSFTableRenderer)
    * know to indicate the change visually. When accepted by the
    * entity, this flag should be set back to FALSE.
    */
    public void setDirty(boolean flag);

    /**
    * sets the reference for the object_value of the filter. This
    * is the same value returned by <code>getObjectValue()</code>
    */
    public void setObjectValue(Object object_value);

    /**
     * Redeclaring toString adds no obligation, because every class already inherits an
     * implementation from Object.
     */
    public String toString();
}
