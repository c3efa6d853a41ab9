package com.syrerio.pfdk.uil.util;

import java.awt.BorderLayout;

import javax.swing.JComponent;

/**
 * This class is a combination of a label with a component inside it. It
 * is a convenience class that provides a component that is both labelled
 * and can have required and error states associated with it. The component can
 * be specified or changed later.
 */
public class UilStatusLabelledComponent extends UilLabelledComponent implements IUilStatus {
    
    /**
     * Defines the copyright information string.
     */
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n" +
        "5698-TKS\n" +
        "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * Stores the main component used to communicate with the outside.  This is
     * an optional component and if specified, it is stored here.  
     */
    private JComponent component_;

    /**
     * The container used to control the error and required states.
     * @see UilStatusContainer
     */
    private UilStatusContainer container_;

    /** 
     * Initializes a new instance of the <code>UilStatusLabelledComponent</code> class
     * initially blank without a labelled component.
     */
    public UilStatusLabelledComponent() {
        this(" ", null);
    }
    
    /**
     * Initializes a new instance of the <code>UilStatusLabelledComponent</code> class
     * with the specified label text without a labelled component.
     * @param labelText String describing the label that will be send to super
     * class for processing.
     */
    public UilStatusLabelledComponent(String labelText) {
        this(labelText, null);
    }
    
    /**
     * Initializes a new instance of the <code>UilStatusLabelledComponent</code> class
     * with the default label text and the specified labelled component.
     * @param comp JComponent describing the labelled component that will be
     * send to setComponent method.
     */
    public UilStatusLabelledComponent(JComponent comp) {
        this(" ", comp);
    }
    
    /**
     * Creates a new <code>UilStatusLabelledComponent</code> with the specified 
     * label text and labelled component.
     * @param labelText String describing the label that will be send to super
     * class for processing.
     * @param comp JComponent describing the labelled component that will be
     * send to setComponent method.
     */
    public UilStatusLabelledComponent(String labelText, JComponent comp) {
        super(labelText);
        // setComponent always runs, so container_ is never null after construction. The status
        // methods work on a label with no component.
        setComponent(comp);
    }
    
    /**
     * Gets the labelled component attached to this panel.
     */
    public JComponent getComponent(){
        return component_;
    }
    
    /**
     * @see com.syrerio.pfdk.uil.util.IUilStatus#hasError()
     */
    public boolean hasError() {
        // With no component the container is empty, so this is false.
        return container_.hasError();
    }
    
    /**
     * @see com.syrerio.pfdk.uil.util.IUilStatus#isRequired()
     */
    public boolean isRequired() {
        return container_.isRequired();
    }
    
    /**
     * Sets the main component attached to this panel.
     */
    public void setComponent(JComponent component) {
        component_ = component;
        
        // Must create the container because the error/required states will be
        // set directly on it .. THEN it can be passed into the labelled 
        // component as the labelled component
        container_ = new UilStatusContainer(new BorderLayout());
        
        // Every call builds a new container, so states set on the previous one do not carry over
        // to the new component. With null, the new container stays empty and the superclass
        // drops the old one.
        if (component_ != null)
        {
            // add goes through addImpl, which registers the component, or the text fields and
            // IUilStatus children inside it. A single text field here gets the normal borders
            // because it is the first one in this new container.
            container_.add(component_, BorderLayout.CENTER);
            super.setComponent(container_);
        }
        else
        {
            super.setComponent(null);
        }
    }
        
    /**
     * @see com.syrerio.pfdk.uil.util.IUilStatus#setError(boolean)
     */
    public void setError(boolean error) {
        // The container applies the state to every child it tracks.
        container_.setError(error);
    }
    
    /**
     * @see com.syrerio.pfdk.uil.util.IUilStatus#setRequired(boolean)
     */
    public void setRequired(boolean required) {
        container_.setRequired(required);
    }
    
}
