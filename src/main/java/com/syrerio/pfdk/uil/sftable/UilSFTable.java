package com.syrerio.pfdk.uil.sftable;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.util.UilImageLoader;
import com.syrerio.pfdk.uil.util.UilWindowUtils;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A table whose rows can be sorted and filtered by column without changing the data model. The
 * model is an IUilSFTableModel (a plain TableModel is wrapped in a UilDefaultSFTableModel). The
 * header shows sort buttons and a filter row for each column; a right click on the header, or the
 * options button in the corner of the enclosing scroll pane, opens the table's menu. A status band
 * below the scroll pane shows the total, displayed and selected row counts.
 */
public class UilSFTable extends JTable implements IUilSFTableModelListener {

    static final String BUNDLE = "com.syrerio.pfdk.uil.resources.UilInternalResources";

    /** Preferences of the table's texts and formats. */
    IntlPreferences intlPref_;
    /** True while a filter is being edited, so header clicks are ignored. */
    boolean filterActive_;
    /** True when the header shows the filter row. */
    boolean showFilterHeader_ = true;
    /** True while the pointer is over the header. */
    boolean cursorInTableHeader_;
    /** Where the last press on the header happened. */
    Point initialClickPoint_ = new Point();
    /** The menu last opened by showContextMenuAt or the options button. */
    JPopupMenu contextMenu_;

    private int hiliteColumn_ = -1;
    private UilSFTableStatusBorder statusBorder_;
    private UilSFTableNoFocusButton optionsButton_;

    public UilSFTable(IntlPreferences prefs) {
        this(new UilDefaultSFTableModel(), prefs);
    }

    public UilSFTable(IUilSFTableModel model, IntlPreferences prefs) {
        super(model, null, new UilDefaultSFTableSelectionModel());
        intlPref_ = (prefs == null) ? IntlPreferencesImpl.getDefault() : prefs;
        setDefaultRenderer(Date.class, new UilSFTableDateRenderer(this));
    }

    /**
     * The renderer of the table's cells. UilSFTableDateRenderer shows dates through it.
     */
    class SFTableCellRenderer extends DefaultTableCellRenderer {
    }

    protected JTableHeader createDefaultTableHeader() {
        JTableHeader header = new UilSFTableHeader(columnModel);
        header.addMouseListener(new UilSFTableHeaderMouseListener(this));
        header.addMouseMotionListener(new UilSFTableHeaderMouseMotionListener(this));
        return header;
    }

    /**
     * Sets the model; a model that is not an IUilSFTableModel is wrapped in a
     * UilDefaultSFTableModel.
     */
    public void setModel(TableModel model) {
        IUilSFTableModel sfModel = (model instanceof IUilSFTableModel)
            ? (IUilSFTableModel) model : new UilDefaultSFTableModel(model);
        if (getModel() instanceof IUilSFTableModel) {
            ((IUilSFTableModel) getModel()).removeSFTableModelListener(this);
        }
        super.setModel(sfModel);
        sfModel.addSFTableModelListener(this);
        if (getSelectionModel() instanceof UilDefaultSFTableSelectionModel) {
            ((UilDefaultSFTableSelectionModel) getSelectionModel()).setModel(sfModel);
        }
        installHeaderRenderers();
        updateStatus();
    }

    public void setModel(IUilSFTableModel model) {
        setModel((TableModel) model);
    }

    public IUilSFTableModel getIUilSFTableModel() {
        return (IUilSFTableModel) getModel();
    }

    public void setColumnModel(TableColumnModel columnModel) {
        super.setColumnModel(columnModel);
        installHeaderRenderers();
    }

    public void createDefaultColumnsFromModel() {
        super.createDefaultColumnsFromModel();
        installHeaderRenderers();
    }

    private void installHeaderRenderers() {
        TableColumnModel columns = getColumnModel();
        for (int i = 0; columns != null && i < columns.getColumnCount(); i++) {
            columns.getColumn(i).setHeaderRenderer(new UilSFTableHeaderRenderer());
        }
        if (getTableHeader() != null) {
            getTableHeader().resizeAndRepaint();
        }
    }

    public IntlPreferences getIntlPreferences() {
        return intlPref_;
    }

    /** The UilInternalResources bundle in the language of the table's preferences. */
    public ResourceBundle getResourceBundle() {
        return IntlUtilities.getBundle(intlPref_, BUNDLE);
    }

    /** The title of the model column, as its header shows it. */
    public String getColumnTitle(int modelColumn) {
        int viewColumn = convertColumnIndexToView(modelColumn);
        if (viewColumn >= 0) {
            return String.valueOf(getColumnModel().getColumn(viewColumn).getHeaderValue());
        }
        return getModel().getColumnName(modelColumn);
    }

    /** The point on the screen below the header of the model column, where its dialogs open. */
    public Point getColumnLocation(int modelColumn) {
        JTableHeader header = getTableHeader();
        int viewColumn = Math.max(0, convertColumnIndexToView(modelColumn));
        Point location = new Point(0, 0);
        if (header != null && viewColumn < getColumnCount()) {
            location = new Point(header.getHeaderRect(viewColumn).x, header.getHeight());
            if (header.isShowing()) {
                SwingUtilities.convertPointToScreen(location, header);
            }
        }
        return location;
    }

    public boolean getShowFilterHeader() {
        return showFilterHeader_;
    }

    /** True when any column's filter holds a value. */
    public boolean areAnyFiltersSet() {
        for (int i = 0; i < getModel().getColumnCount(); i++) {
            if (getIUilSFTableModel().isColumnFilterSet(i)) {
                return true;
            }
        }
        return false;
    }

    /** The view column whose sort buttons show, or -1. */
    public int whichColumnToHilite() {
        return hiliteColumn_;
    }

    /** Shows the sort buttons of the column under the point of the header. */
    public void setMouseOverFilterToggle(Point point) {
        setMouseOverFilterToggle(getColumnModel().getColumnIndexAtX(point.x));
    }

    /** Shows the sort buttons of the view column, none for -1. */
    public void setMouseOverFilterToggle(int viewColumn) {
        if (viewColumn != hiliteColumn_) {
            hiliteColumn_ = viewColumn;
            if (getTableHeader() != null) {
                getTableHeader().repaint();
            }
        }
    }

    /** Switches the filter of the model column on or off, when it holds a value. */
    public void toggleFilterForColumn(int modelColumn) {
        IUilSFTableModel model = getIUilSFTableModel();
        if (model.isColumnFilterSet(modelColumn)) {
            model.setColumnFilterActive(modelColumn, !model.isColumnFilterActive(modelColumn));
        }
    }

    public void sortByColumn(int modelColumn, boolean ascending) {
        getIUilSFTableModel().sortByColumn(modelColumn, ascending);
    }

    public int getColumnCurrentlySorted() {
        return getIUilSFTableModel().getColumnCurrentlySorted();
    }

    public boolean getCurrentlySortedAscending() {
        return getIUilSFTableModel().getCurrentlySortedAscending();
    }

    /** Opens the filter dialog of the model column. */
    public void editFilterForColumn(int modelColumn) {
        getIUilSFTableModel().editFilterForColumn(modelColumn, UilWindowUtils.frameForComponent(this), this);
    }

    public IUilFilter getFilterForColumn(int modelColumn) {
        return getIUilSFTableModel().getFilterForColumn(modelColumn);
    }

    public void setFilterForColumn(IUilFilter filter, int modelColumn) {
        getIUilSFTableModel().setFilterForColumn(filter, modelColumn);
    }

    /** Opens the table's menu for the view column (-1 for none) at the point of the header. */
    public void showContextMenuAt(int viewColumn, Point point) {
        contextMenu_ = createContextMenu(viewColumn);
        contextMenu_.show(getTableHeader(), point.x, point.y);
    }

    private JPopupMenu createContextMenu(int viewColumn) {
        final IUilSFTableModel model = getIUilSFTableModel();
        final int column = (viewColumn >= 0 && viewColumn < getColumnCount()) ? convertColumnIndexToModel(viewColumn) : -1;
        JPopupMenu menu = new JPopupMenu();
        JMenuItem item = addItem(menu, new JCheckBoxMenuItem(), "TOGGLE", true, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showFilterHeader_ = !showFilterHeader_;
                getTableHeader().resizeAndRepaint();
                resizeAndRepaint();
            }
        });
        item.setSelected(showFilterHeader_);
        addItem(menu, new JMenuItem(), "CLEAR_ALL_FILTERS", areAnyFiltersSet(), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                model.clearAllFilters();
            }
        });
        addItem(menu, new JMenuItem(), "CLEAR_SORT", model.getColumnCurrentlySorted() >= 0, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                model.sortByColumn(-1, true);
            }
        });
        menu.addSeparator();
        addItem(menu, new JMenuItem(), "SORT_ASCENDING", column >= 0, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                model.sortByColumn(column, true);
            }
        });
        addItem(menu, new JMenuItem(), "SORT_DESCENDING", column >= 0, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                model.sortByColumn(column, false);
            }
        });
        menu.addSeparator();
        item = addItem(menu, new JCheckBoxMenuItem(), "APPLY_FILTER", column >= 0 && model.isColumnFilterSet(column), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toggleFilterForColumn(column);
            }
        });
        item.setSelected(column >= 0 && model.isColumnFilterActive(column));
        addItem(menu, new JMenuItem(), "EDIT_FILTER", column >= 0, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                filterActive_ = true;
                editFilterForColumn(column);
                filterActive_ = false;
            }
        });
        return menu;
    }

    private JMenuItem addItem(JPopupMenu menu, JMenuItem item, String key, boolean enabled, ActionListener action) {
        ResourceBundle res = getResourceBundle();
        item.setText(res.getString("TEXT_SFTABLE_" + key + "_MENUITEM"));
        item.setMnemonic(res.getString("TEXT_SFTABLE_" + key + "_MNEMONIC").charAt(0));
        item.setEnabled(enabled);
        item.addActionListener(action);
        menu.add(item);
        return item;
    }

    /**
     * Puts the status band around the enclosing scroll pane and the options button in its upper
     * right corner.
     */
    protected void configureEnclosingScrollPane() {
        super.configureEnclosingScrollPane();
        JScrollPane scrollPane = getEnclosingScrollPane();
        if (scrollPane == null) {
            return;
        }
        if (statusBorder_ == null) {
            statusBorder_ = new UilSFTableStatusBorder("");
            optionsButton_ = new UilSFTableNoFocusButton();
            ResourceBundle res = getResourceBundle();
            optionsButton_.setIcon(UilImageLoader.getImageIcon(res.getString("IMAGE_SFTABLE_OPTIONS_POPUP")));
            optionsButton_.setToolTipText(res.getString("TEXT_SFTABLE_OPTIONS_MENU_TOOLTIP"));
            optionsButton_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    contextMenu_ = createContextMenu(-1);
                    contextMenu_.show(optionsButton_, 0, optionsButton_.getHeight());
                }
            });
        }
        Border border = scrollPane.getBorder();
        if (!(border instanceof CompoundBorder) || ((CompoundBorder) border).getOutsideBorder() != statusBorder_) {
            scrollPane.setBorder(new CompoundBorder(statusBorder_, border));
        }
        scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, optionsButton_);
        updateStatus();
    }

    protected void unconfigureEnclosingScrollPane() {
        super.unconfigureEnclosingScrollPane();
        JScrollPane scrollPane = getEnclosingScrollPane();
        if (scrollPane != null && scrollPane.getBorder() instanceof CompoundBorder
            && ((CompoundBorder) scrollPane.getBorder()).getOutsideBorder() == statusBorder_) {
            scrollPane.setBorder(((CompoundBorder) scrollPane.getBorder()).getInsideBorder());
            scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, null);
        }
    }

    private JScrollPane getEnclosingScrollPane() {
        Container viewport = getParent();
        if (viewport instanceof JViewport && viewport.getParent() instanceof JScrollPane
            && ((JViewport) viewport).getView() == this) {
            return (JScrollPane) viewport.getParent();
        }
        return null;
    }

    /** Brings the status band's text up to date. */
    public void updateStatus() {
        if (statusBorder_ != null) {
            paintStatusBorder(statusBorder_);
            JScrollPane scrollPane = getEnclosingScrollPane();
            if (scrollPane != null) {
                scrollPane.repaint();
            }
        }
    }

    /** Sets the status band's text: the total, displayed and selected row counts. */
    protected void paintStatusBorder(UilSFTableStatusBorder border) {
        IUilSFTableModel model = getIUilSFTableModel();
        Object values[] = {String.valueOf(model.getTotalRows()),
            String.valueOf(model.getCurrentlyDisplayedRows()),
            String.valueOf(getSelectedRowCount())};
        border.setTitle(IntlUtilities.getString(intlPref_, BUNDLE, "TEXT_SFTABLE_STATUS_AREA", values));
    }

    public void tableChanged(TableModelEvent e) {
        if (e != null && e.getType() == TableModelEvent.UPDATE && e.getFirstRow() == 0
            && e.getLastRow() == Integer.MAX_VALUE) {
            // Every row may have moved. The row selection is dropped through the selection model
            // itself, since subclasses give clearSelection() another meaning, and the table is
            // laid out again.
            if (isEditing()) {
                getCellEditor().cancelCellEditing();
            }
            getSelectionModel().clearSelection();
            resizeAndRepaint();
        } else {
            super.tableChanged(e);
        }
        updateStatus();
    }

    public void valueChanged(ListSelectionEvent e) {
        super.valueChanged(e);
        updateStatus();
    }

    /** The rows shown changed: the table, its header and the status follow. */
    public void filterApplied() {
        resizeAndRepaint();
        if (getTableHeader() != null) {
            getTableHeader().resizeAndRepaint();
        }
        updateStatus();
    }

    public void sortApplied(int columnCurrentlySorted, boolean ascending) {
        filterApplied();
    }
}
