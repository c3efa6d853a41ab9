package com.syrerio.pfdk.uil.sftable;

import java.awt.Frame;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
* A filter captures values that are used to complete
* the delivery of data for table models. Data contained
* in a table model can be filtered to exclude certain
* rows of data. A filter is persistent, that is to say
* and ideal filter mechanism would contain all data
* necessary to decide if an row of data in a TableModel
* should be excluded or included for view. For example,
* a filter might include all table rows whose date value
* column is greater than the past midnight, or all rows
* whose object_id value is less than 15. A filter can
* be displayed to the use so that the values captured
* by a filter object can be changed.
*/

public abstract class UilAbstractFilter implements IUilFilter, Cloneable {

    private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example\n5698-TKS"
      +"\n(C) Copyright Example Corp. 2000,2001. All rights reserved."
      +"\n\nUS Government Users Restricted Rights - Use, duplication, or"
      +"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * active_ is serialized with the filter. dirty_ is transient and reset on read, so a restored
     * filter keeps its on/off state but never arrives marked as changed.
     */
    private boolean active_ = false;
    private transient boolean dirty_ = false;

    /**
    * returns a copy of this filter
    **/
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so subclass fields such as the object value are
        // shared by reference and not duplicated.
        return super.clone();
    }

    /**
    * displays a dialog for the user to edit the filter values
    * returns true if the user clicked <code>OK</code>, or false
    * otherwise. A reference to the UilSFTable as well as the
    * column for which the filter applies is also passed in.
    */
    public abstract boolean editFilter(int column_for_filter, Frame parent_frame, UilSFTable table);

    /**
    * returns a reference to the current object value for which
    * the filter is set.
    */
    public abstract Object getObjectValue();

    /**
    * returns a String representation of the filter object.
    */
    public abstract String getStringRepresentation();

    /**
    * returns TRUE if the filter is active, or FALSE
    * otherwise.
    */
    public boolean isActive() {
        return active_;
    }

    /**
    * returns the dirty flag. An object is dirty if its is set
    * to TRUE when the object is modified. If the filter is set,
    * then modified to be not-active, the dirty flag will be set
    * to TRUE. This flag lets other entities (the UilSFTableRenderer)
    * know to indicate the change visually. When accepted by the
    * entity, the flag is set back to FALSE.
    */
    public boolean isDirty() {
        return dirty_;
    }

    /**
    * returns TRUE if the filter is set, i.e. contains data
    * about how to filter an object
    */
    public boolean isFilterSet() {
        // A filter counts as set exactly when its object value is non-null. Setting the value to
        // null is how a filter is cleared.
        return getObjectValue() != null;
    }

    /**
    * returns TRUE if the object passed in matches
    * the logic contained in this filter. Returns FALSE
    * otherwise.
    */
    public abstract boolean matches(Object object_to_match);

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // Reads the non-transient fields of this class, which here is only active_.
        stream.defaultReadObject();

        // A transient boolean already reads back as false. This explicit reset keeps that rule
        // even if a default is ever given to the field.
        dirty_ = false;
    }

    /**
    * sets the active flag to the flag passed in.
    * A filter being active implies it will display
    * a certain value to users. While a filter
    * can contain filtering information, it need
    * not be active, i.e. see the filter values
    * set in a dialog in much the same manner as
    * a JCheckBox works. If active flag is TRUE, the
    * dirty flag is set to FALSE.
    */
    public void setActive(boolean active_flag) {
        active_ = active_flag;
        // Activating a filter accepts any pending change, so the dirty mark is cleared.
        // Deactivating leaves the dirty flag untouched, which lets a caller set dirty first and
        // then switch the filter off.
        if (active_flag == true) {
            setDirty(false);
        }
    }

    /**
    * sets the dirty flag. An object is dirty if its is set
    * to TRUE when the object is modified. If the filter is set,
    * then modified to be not-active, the dirty flag will be set
    * to TRUE. This flag lets other entities (the UilSFTableRenderer)
    * know to indicate the change visually. When accepted by the
    * entity, this flag should be set back to FALSE.
    */
    public void setDirty(boolean flag) {
        dirty_ = flag;
    }

    /**
    * sets the reference for the object_value of the filter. This
    * is the same value returned by <code>getObjectValue()</code>
    */
    public abstract void setObjectValue(Object object);

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Plain default serialization, paired with readObject.
        stream.defaultWriteObject();
    }
}
