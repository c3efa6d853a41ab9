package com.syrerio.pfdk.uil.util;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A table model that hands every call on to a wrapped model and passes the wrapped model's
 * events on to its own listeners. Subclasses change the rows or columns they show by overriding
 * the accessors and calling through <code>super.</code>.
 */
public class UilTableMap extends AbstractTableModel implements TableModelListener {

    protected TableModel model_;

    public TableModel getModel() {
        return model_;
    }

    /**
     * Wraps the model given and listens to its changes.
     */
    public void setModel(TableModel model) {
        if (model_ != null) {
            model_.removeTableModelListener(this);
        }
        model_ = model;
        model_.addTableModelListener(this);
    }

    public int getRowCount() {
        return (model_ == null) ? 0 : model_.getRowCount();
    }

    public int getColumnCount() {
        return (model_ == null) ? 0 : model_.getColumnCount();
    }

    public String getColumnName(int column) {
        return model_.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return model_.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column) {
        return model_.isCellEditable(row, column);
    }

    public Object getValueAt(int row, int column) {
        return model_.getValueAt(row, column);
    }

    public void setValueAt(Object value, int row, int column) {
        model_.setValueAt(value, row, column);
    }

    /**
     * Passes the wrapped model's event on to this model's listeners.
     */
    public void tableChanged(TableModelEvent e) {
        fireTableChanged(e);
    }
}
