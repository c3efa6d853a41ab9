package com.syrerio.pfdk.uil.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

/**
 * This class is a standard container that can have children which implement
 * IUilStatus.  The container's setRequired() and setError() methods are
 * overridden to set required and error states on all of its children
 * that implement IUilStatus.
 */
public class UilStatusContainer extends JPanel implements IUilStatus {
    /**
     * Defines the copyright information string
     */
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n" +
        "5698-TKS\n" +
        "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * Flag used to keep track of compound text fields.
     */
    private boolean compoundTextField = false;

    /**
     * Vector containing all of the children in the container (a subset of all children)
     * that implement IUilStatus.
     */
    private Vector statusChildren_ = new Vector();

    /** 
     * Initializes a new instance of the <code>UilStatusContainer</code> class
     * using the default layout and double buffering.
     * @see java.awt.FlowLayout
     */
    public UilStatusContainer() {
        // Same layout and buffering as the JPanel defaults.
        this(new FlowLayout(), true);
    }
    
    /**
     * Initializes a new instance of the <code>UilStatusContainer</code> class
     * using the default double buffering with the specified layout.
     * @param layout the layout manager
     * @see java.awt.LayoutManager
     */
    public UilStatusContainer(LayoutManager layout) {
        this(layout, true);
    }
    
    /**
     * Initializes a new instance of the <code>UilStatusContainer</code> class
     * using the default layout and specified double buffering.
     * @param isDoubleBuffered if true, this component will be double buffered
     */
    public UilStatusContainer(boolean isDoubleBuffered) {
        this(new FlowLayout(), isDoubleBuffered);
    }
    
    /**
     * Creates a new <code>UilStatusContainer</code> with the specified layout
     * and double buffering.
     * @param layout the layout manager
     * @param isDoubleBuffered if true, this component will be double buffered
     * @see java.awt.LayoutManager
     */
    public UilStatusContainer(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }
    
    /**
     * Used to add all of the IUilStatus children to the vector during the add()
     * operation.
     * @param comp the component to be added
     * @param constraints an object expressing layout constraints for this component
     * @param index the position in the container's list at which to insert the component; -1 means insert at the end
     */
    protected void addImpl(Component comp, Object constraints, int index)
    {
        // The superclass add runs first, so an add it rejects throws before the component is
        // tracked for status changes.
        super.addImpl(comp, constraints, index);
        // Nested containers are scanned once, here. Components added to them afterwards are not
        // tracked.
        addStatusChildren(comp);
    }

    /**
     * Stops tracking the IUilStatus children under the removed component.
     * @param index the position of the component to remove
     */
    public void remove(int index)
    {
        Component comp = getComponent(index);
        super.remove(index);
        removeStatusChildren(comp);
    }

    public void removeAll()
    {
        Component[] comps = getComponents();
        super.removeAll();
        for (int i = 0; i < comps.length; i++)
        {
            removeStatusChildren(comps[i]);
        }
    }

    /**
     * Drops the tracked children at or under comp, and the listeners set on them.
     * @param comp the removed component
     */
    private void removeStatusChildren(Component comp)
    {
        for (int i = statusChildren_.size() - 1; i >= 0; i--)
        {
            Object unit = statusChildren_.elementAt(i);
            Component child = (unit instanceof EUilStatusChild) ? ((EUilStatusChild) unit).comp : (Component) unit;
            if (SwingUtilities.isDescendingFrom(child, comp))
            {
                if (unit instanceof EUilStatusChild)
                {
                    child.removePropertyChangeListener("border", (EUilStatusChild) unit);
                    child.removePropertyChangeListener("background", (EUilStatusChild) unit);
                }
                statusChildren_.removeElementAt(i);
            }
        }
    }

    /**
     * Keeps recursively searching into the containers until it finds a
     * IUilStatus implementor or until it runs out of children.
     *@param comp the component to be added
     */
    private void addStatusChildren(Component comp)
    {
        // If the child is a JTextField, wrap it so it can show status states.
        if (comp instanceof JTextField)
        {
            // JTextField must be tested before JTextComponent, which it extends. The flag belongs
            // to the whole container and is never cleared. Only the first JTextField ever added,
            // at any nesting depth, gets the normal borders; every later one gets the continued
            // borders.
            statusChildren_.addElement(new EUilStatusChild((JComponent)comp, compoundTextField));
            compoundTextField = true;
        }
        // If the child is a JTextComponent, wrap it so it can show status states.
        else if (comp instanceof JTextComponent)
        {
            // Other text components always get the normal borders and leave the flag as it is.
            statusChildren_.addElement(new EUilStatusChild((JComponent)comp, false));
        }
        // If the child implements IUilStatus, add it 
        else if (comp instanceof IUilStatus)
        {
            // Checked after the text types, so a text component that also implements IUilStatus is
            // wrapped rather than used directly. The children of an IUilStatus component are not
            // searched.
            statusChildren_.addElement(comp);
        }
        // If the child is a container, check out its children
        else if (comp instanceof Container)
        {
            // Only containers that matched none of the tests above are descended into.
            Component[] comps = ((Container)comp).getComponents();
            for (int i = 0; i < comps.length; i++)
            {
                addStatusChildren(comps[i]);
            }
        }
    }
    
    /**
     * @see com.syrerio.pfdk.uil.util.IUilStatus#hasError()
     */
    public boolean hasError() {
        boolean localHasError = false;
        
        // Stops at the first child reporting an error. An empty container reports false.
        for (Enumeration units = statusChildren_.elements(); !localHasError && units.hasMoreElements(); ) {
            localHasError |= ((IUilStatus) units.nextElement()).hasError();
        }
            
        return localHasError;
    }

    /**
     * @see com.syrerio.pfdk.uil.util.IUilStatus#isRequired()
     */
    public boolean isRequired() {
        boolean localIsRequired = false;
        
        // Same short-circuit as hasError: true as soon as one child is required, false when there
        // are no children.
        for (Enumeration units = statusChildren_.elements(); !localIsRequired && units.hasMoreElements(); ) {
            localIsRequired |= ((IUilStatus) units.nextElement()).isRequired();
        }
            
        return localIsRequired;
    }

    /**
     * @see com.syrerio.pfdk.uil.util.IUilStatus#setError(boolean)
     */
    public void setError(boolean error) {
        // Reaches every tracked child, including those found in nested containers, in the order
        // they were registered.
        for (Enumeration units = statusChildren_.elements(); units.hasMoreElements(); ) {
            ((IUilStatus) units.nextElement()).setError(error);
        }
    }

    /**
     * @see com.syrerio.pfdk.uil.util.IUilStatus#setRequired(boolean)
     */
    public void setRequired(boolean required) {
        for (Enumeration units = statusChildren_.elements(); units.hasMoreElements(); ) {
            ((IUilStatus) units.nextElement()).setRequired(required);
        }
    }

    /**
     * This class is used to extend the functionality of any status-able components.
     * It listens for changes to the border and/or the background property and
     * remembers them as the normal values, so that changes made to the
     * borders/backgrounds during error/required states are restored once
     * those states are cleared.
     */
    class EUilStatusChild implements IUilStatus, PropertyChangeListener
    {
        /**
         * Used to keep track of internal property changes so that the
         * recursive calls inside this class don't cause problems.
         */
        boolean internal = false;

        /**
         * Used to keep track of the error state inside this class.
         */
        boolean error = false;

        /**
         * Used to keep track of the required state inside this class.
         */
        boolean required = false;

        /**
         * Used to keep track of the background when no error/required states
         * exist.
         */
        Color normalBkColor;

        /**
         * Used to keep track of the error background.
         */
        Color errorBkColor;

        /**
         * Used to keep track of the required background.
         */
        Color requiredBkColor;

        /**
         * Used to keep track of the border that exists when no error/required states exist.
         */
        Border normalBorder;

        /**
         * Used to keep track of the error border.
         */
        Border errorBorder;

        /**
         * Used to keep track of the required border.
         */
        Border requiredBorder;

        /**
         * Used to keep track of the component so borders and backgrounds can be changed.
         */
        JComponent comp;

        EUilStatusChild(JComponent comp, boolean compoundTextField)
        {
            this.comp = comp;

            // Initialize all of the state variables
            this.normalBkColor = comp.getBackground();
            // The values present now are the first normal values. Later external changes replace
            // them through propertyChange.
            this.normalBorder = comp.getBorder();

            this.errorBkColor = UilAbstractStatusBorder.STATUS_ERROR_BACKGROUND_COLOR;
            this.requiredBkColor = UilAbstractStatusBorder.STATUS_REQUIRED_BACKGROUND_COLOR;
            
            // Only the borders differ between the two cases; the backgrounds are the same.
            if (compoundTextField)
            {
                // Text fields after the first one use the continued borders
                this.requiredBorder = REQUIRED_CONTINUED_BORDER;
                this.errorBorder = ERROR_CONTINUED_BORDER;
            }
            else
            {
                // Normal component handling
                this.requiredBorder = REQUIRED_BORDER;
                this.errorBorder = ERROR_BORDER;
            }

            // Register to listen for property changes to the component.
            this.comp.addPropertyChangeListener("border", this);
            // Only these two properties are registered, so propertyChange sees no other names.
            this.comp.addPropertyChangeListener("background", this);
        }

        /**
         * @see com.syrerio.pfdk.uil.util.IUilStatus#hasError()
         */
        public boolean hasError()
        {
            return error;
        }

        /**
         * @see com.syrerio.pfdk.uil.util.IUilStatus#isRequired()
         */
        public boolean isRequired()
        {
            return required;
        }

        /**
         * @see java.beans.PropertyChangeListener#propertyChange(PropertyChangeEvent)
         */
        public void propertyChange(PropertyChangeEvent evt)
        {
            // If any external border changes are made, they must be remembered.
            // No need to remember changes made internally however.
            if (!internal)
            {
                // An external change made during an error or required state shows at once. It is
                // also kept as the value to restore when both states clear.
                if (evt.getPropertyName().equals("border"))
                {
                    this.normalBorder = (Border)evt.getNewValue();
                }
                else if (evt.getPropertyName().equals("background"))
                {
                    this.normalBkColor = (Color)evt.getNewValue();
                }
            }
        }

        /**
         * @see com.syrerio.pfdk.uil.util.IUilStatus#setError(boolean)
         */
        public void setError(boolean error)
        {
            // Error takes priority: while error is true the error look stays, whatever required
            // is.
            this.error = error;

            // If an error occurs, set the error border/background.
            if (error)
            {
                // Swing fires property events synchronously inside the setters, so this flag keeps
                // the status border and colour from being stored as normal values.
                internal = true;
                comp.setBorder(this.errorBorder);
                comp.setBackground(this.errorBkColor);
                internal = false;
            }
            // If the error is cleared, restore the required or the normal border/colour.
            else
            {
                // Reapplies the current required flag, which draws either the required look or the
                // normal one.
                setRequired(this.required);
            }
        }

        /**
         * @see com.syrerio.pfdk.uil.util.IUilStatus#setRequired(boolean)
         */
        public void setRequired(boolean required)
        {
            // Recorded even while an error is shown, so clearing the error later brings back the
            // required look.
            this.required = required;

            // If no error exists then set the necessary state.
            // Otherwise it's handled in setError to avoid conflict!
            if (!error)
            {
                // If a required state exists then set the required border/background.
                // Otherwise, reset the normal border when no state exists.
                internal = true;

                if (this.required)
                {
                    comp.setBorder(this.requiredBorder);
                    comp.setBackground(this.requiredBkColor);
                }
                else
                {
                    comp.setBorder(this.normalBorder);
                    comp.setBackground(this.normalBkColor);
                    // updateUI runs while internal is still true, so border or background changes
                    // it causes are not stored as normal values.
                    comp.updateUI();
                }

                internal = false;
            }
        }
        
    }
    
}
