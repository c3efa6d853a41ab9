package com.syrerio.pfdk.uil.util;

import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.intl.IntlUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;
import javax.swing.JLabel;

/** 
 * The <code>UilLabelledComponent</code> provides an easy way to associate a 
 * <code>JLabel</code> with a component.  The label is positioned above the 
 * component.
 * <p>
 * The label supports a mnemonic, which is set using the 
 * <code>setDisplayedMnemonic</code> method. When auto focus is enabled 
 * (the default), a labelled component that is not focus traversable passes 
 * the focus on to its default component when it gains the focus.
 * <p>
 * <B>Example:</B>
 * <pre>
 * JTextField fld = new JTextField();
 * UilLabelledComponent foo = new UilLabelledComponent(fld);
 * 
 * //
 * // add the labelled component to a container and set the label text
 * //
 * ...
 * container.add(foo);
 * foo.setLabelText("new text for label");
 * </pre>
 */
 
public class UilLabelledComponent extends JComponent implements Accessible 
 {
 
 	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
 
  /**
   * Construct a labelled component with a blank label and no component.
   */
  
  public UilLabelledComponent()
   {
    // The cast picks the JComponent constructor over the String one, since a bare null would match
    // both and not compile.
    this((JComponent)null);
   }
  
  /**
   * Construct a labelled component with the specified label 
   * text and no component.
   *
   * @param text 
   *  string indicating text to use for label
   */
   
  public UilLabelledComponent(String text)
   {
    // With no component, only the label is added, in the NORTH slot.
    this(text,(JComponent)null);
   }
  
  /**
   * Construct a labelled component with the specified label text
   * and component.
   *
   * @param text 
   *  string indicating text to use for label
   *
   * @param component 
   *  the JComponent to use as the primary component, or null
   */
   
  public UilLabelledComponent(String text,JComponent component)
   {
    // No background is painted, so the parent shows through around the label and the component.
    setOpaque(false);
    //
    // set the label attributes
    //
    label_.setText(text);
    
    /********************************************
     *                                          *
     *                @defaults                 *
     *                                          *
     ********************************************/
    
    setAutoFocusEnabled(true);
    
    // The gap is SPACER_BETWEEN so the layout agrees with getMinimumSize and getPreferredSize,
    // which add the same spacer. This runs after setAutoFocusEnabled(true). At that point the
    // label has no target yet, so no listener is added until setComponent calls setLabelFor.
    BorderLayout layout = new BorderLayout();
    layout.setVgap(SPACER_BETWEEN);
    // super.setLayout is needed because this class's own setLayout ignores a BorderLayout and
    // throws for any other manager.
    super.setLayout(layout);
    
    add(label_,BorderLayout.NORTH);
    // This must follow setAutoFocusEnabled(true), so that setLabelFor sees auto focus on and
    // attaches the focus listener to the new component.
    setComponent(component);
   }
  
  /**
   * Construct a labelled component with the specified component.
   * The default text for the label is a blank string.
   *
   * @param component 
   *  the JComponent to use as the primary component, or null
   */
   
  public UilLabelledComponent(JComponent component)
   {
    // The default label text is a single blank space.
    this(" ",component);
   }
  
  /**
   * Attaches the shared focusAdapter_ to the label's current target, if it has one. Call
   * removeMyFocusAdapter before the target changes, or the old component keeps the listener.
   */
  private void addMyFocusAdapter()
   {
    Component storedLabelFor = label_.getLabelFor();
    if (storedLabelFor != null)
    storedLabelFor.addFocusListener(focusAdapter_);
   }
  
  /**
   * Gets the AccessibleContext associated with this JComponent. 
   * For labelled components, an instance of AccessibleUilLabelledComponent 
   * is returned.
   *
   * @return 
   *  an AccessibleUilLabelledComponent that serves as the AccessibleContext 
   * of this JComponent
   */
  
  public AccessibleContext getAccessibleContext()
   {
    // Created lazily on first request and then reused. accessibleContext is the field inherited
    // from JComponent.
    if (accessibleContext == null) 
    accessibleContext = new AccessibleUilLabelledComponent(this);
    return accessibleContext;
   }
  
  /**
   * Returns a boolean indicating whether auto focus is enabled for the
   * component for which the label is a label.
   */
   
  public boolean getAutoFocusEnabled()
   {
    return autoFocus_;
   }
  
  /**
   * Returns the component used as the primary component of 
   * this labelled component.
   */
  public JComponent getComponent()
   {
    return component_;
   }
  
  /**
   * Return the mnemonic key associated with the label.
   *
   * @return 
   *  integer indicating the keyboard mnemonic associated with the label.
   */
  
  public int getDisplayedMnemonic()
   {
    return label_.getDisplayedMnemonic();
   }
  
  /**
   * Return the component associated with the label of this labelled 
   * component, or null if there is none.
   */
  
  public JComponent getLabelFor()
   {
    // The cast assumes the target was set through setLabelFor or setComponent, which only accept a
    // JComponent. Any other Component set on label_ directly would throw ClassCastException here.
    return (JComponent)label_.getLabelFor();
   }
  
  /**
   * Get the text of the label.
   *
   * @return
   *  string indicating the label text 
   */
  
  public String getLabelText()
   {
    return label_.getText();
   }
   
  /**
   * Returns the minimum size of the labelled component. The width is the
   * larger of the label and component minimum widths, the height is the sum
   * of both plus the spacer between them; the insets are added to both.
   * If there is no component, zero is used for the component size.
   *
   * @return 
   *  the minimum size of this labelled component.
   */
   
  public Dimension getMinimumSize()
   {
    // Example: label minimum 80x16, component minimum 120x20, no insets. The width is 120 and the
    // height is 16 + 20 + 1 = 37.
    Insets myInsets = getInsets();
    Dimension labelPrefSize = new Dimension(0,0);
    Dimension componentPrefSize  = new Dimension(0,0);
    
    int width = 0, height = 0;
    
    //
    // add space for the label
    //
    labelPrefSize = label_.getMinimumSize();
    
    //
    // If we have a component, add space for it
    //
    if (component_ != null)
    componentPrefSize = component_.getMinimumSize();
    
    //
    // take the maximum of the component and label widths
    //
    width = max(labelPrefSize.width,componentPrefSize.width);
    
    //
    // add our insets to the width
    //
    width += myInsets.left + myInsets.right;
    
    // The spacer is counted even when there is no component, so a label on its own still reserves
    // SPACER_BETWEEN below it.
    height = labelPrefSize.height + componentPrefSize.height+
                                       SPACER_BETWEEN;
    
    //
    // add our insets to the height
    //
    height += myInsets.top + myInsets.bottom;
    
    //
    // create the minimum size dimension
    //
    Dimension prefSize = new Dimension(width,height);
    
    //
    // return the minimum size
    //
    return prefSize;
   }
  
  /**
   * Returns the preferred size of the labelled component. The width is the
   * larger of the label and component preferred widths, the height is the
   * sum of both plus the spacer between them; the insets are added to both.
   * If there is no component, zero is used for the component size.
   *
   * @return 
   *  the preferred size of this labelled component.
   */
   
  public Dimension getPreferredSize()
   {
    // This uses the same formula as getMinimumSize, with preferred sizes in place of minimum
    // sizes.
    Insets myInsets = super.getInsets();
    Dimension labelPrefSize = new Dimension(0,0);
    Dimension componentPrefSize  = new Dimension(0,0);
    
    int width = 0, height = 0;
    
    //
    // add space for the label
    //
    labelPrefSize = label_.getPreferredSize();
    
    //
    // If we have a component, add space for it
    //
    if (component_ != null)
    componentPrefSize = component_.getPreferredSize();
    
    //
    // take the maximum of the component and label widths
    //
    width = max(labelPrefSize.width,componentPrefSize.width);
    
    //
    // add our insets to the width
    //
    width += myInsets.left + myInsets.right;
    
    height = labelPrefSize.height + componentPrefSize.height+
                                       SPACER_BETWEEN;
    
    //
    // add our insets to the height
    //
    height += myInsets.top + myInsets.bottom;
    
    //
    // create the prefered size dimension
    //
    Dimension prefSize = new Dimension(width,height);
    
    //
    // return the prefered size
    //
    return prefSize;
   }
  
  /**
   * Returns the larger of two integers.
   *
   * @param a first number to compare
   * @param b second number to compare
   *
   * @return  returns the larger of a and b.
   */
   
  private int max(int a, int b)
   {
    return (a>b)?a:b;
   }
  
  private void removeMyFocusAdapter()
   {
    Component storedLabelFor = label_.getLabelFor();
    if (storedLabelFor != null)
    storedLabelFor.removeFocusListener(focusAdapter_);
   }
   
  /**
   * Sets the auto focus mode. If this is true, a focus listener is added 
   * to the component for which this label is a label; when that component
   * gains the focus and is not focus traversable itself, the focus is 
   * passed on to its default component.
   */
  
  public void setAutoFocusEnabled(boolean autoFocus)
   {
    // The early return prevents the shared listener from being added twice, or removed from a
    // component that never had it.
    if (getAutoFocusEnabled() == autoFocus) return;
    autoFocus_ = autoFocus;
    
    if (autoFocus_)
     {
      addMyFocusAdapter();
     }
    else
     {
      removeMyFocusAdapter();
     }
   }
  
  /**
   * Sets the component used as the primary component of 
   * this labelled component. Any previous component is removed. If the 
   * component is not null, it is added with the constraint 
   * BorderLayout.CENTER and associated with the label.
   * 
   * @param component The JComponent to be set as the primary component 
   * of this labelled component.
   */
  
  public void setComponent(JComponent component)
   {
    // The old component is detached from the label and removed before the new one is stored.
    if (component_ != null)
     {
      //
      // clear the labelFor component, and remove the 
      // component from our container
      //
      setLabelFor(null);
      remove(component_);
     }
    component_ = component;
    
    // The new component takes this container's enabled state, so a disabled labelled component
    // never receives an enabled child.
    if (component_ != null)
     {
      //
      // match the component's enabled state to our own.
      //
      component_.setEnabled(isEnabled());
      
      //
      // add the component to the center of this container
      //
      add(component_,BorderLayout.CENTER);
      
      //
      // set the labelFor component to this component (adds focus adapter).
      //
      setLabelFor(component_);
     }
   }
  
  /**
   * Set the mnemonic associated with the label to the specified character.
   * Note that for this to work, the label must have been associated 
   * with a JComponent.
   *
   * @param mnemonic 
   *  character value to use as a mnemonic.
   */
  
  public void setDisplayedMnemonic(char mnemonic)
   {
    label_.setDisplayedMnemonic(mnemonic);
   }
  
  /**
   * Set the mnemonic associated with the label to the specified character.
   * Note that for this to work, the label must have been associated 
   * with a JComponent.
   *
   * @param mnemonic 
   *  integer value of the character to use as a mnemonic (for example, 
   *  the value returned by invoking the getKeyCode() method of 
   *  java.awt.KeyEvent).
   */
  
  public void setDisplayedMnemonic(int mnemonic)
   {
    label_.setDisplayedMnemonic(mnemonic);
   }
  
  /**
    A convenience method that keeps the label and labelled component 
    in the same enabled state.
    */
  public void setEnabled(boolean enabled) 
   {
    // The label and the component follow the container, so all three stay in one enabled state.
    super.setEnabled(enabled);
    label_.setEnabled(enabled);
    if (component_ != null) component_.setEnabled(enabled);
   }
  
  /**
   * Set the component associated with the label for this labelled component.
   * Labels do not need to be associated with components.
   *
   * @param c 
   *  JComponent to associate with the label, or null to remove the 
   *  association.
   */

  public void setLabelFor(JComponent c)
   {
    //
    // just get out if the label is already associated with the
    // desired component
    //
    if (c == label_.getLabelFor()) return;
    
    // Order matters here. The listener comes off the old target before label_.setLabelFor changes
    // what getLabelFor returns. It is then added to the new target. Swapping these steps would
    // detach it from the wrong component.
    if (getAutoFocusEnabled())
     {
      //
      // remove the focus handler
      //
      removeMyFocusAdapter();
      
      //
      // set the new label for
      //
      label_.setLabelFor(c);
      
      //
      // add the focus handler
      //
      addMyFocusAdapter();
     }
    else
     {
      //
      // set the new label for
      //
      label_.setLabelFor(c);
     }
   }
  
  /**
   * Sets a new value for the label of this labelled component. 
   *
   * @param text 
   *  string indicating the text for the label.
   */
  public void setLabelText(String text)
   {
    label_.setText(text);
   }
  
  /**
   * The layout of this container cannot be changed. Any layout manager 
   * that is not a BorderLayout causes an UnsupportedOperationException;
   * a BorderLayout is ignored.
   * <p>
   * @param manager 
   *  LayoutManager to check.
   */
   
  public void setLayout(LayoutManager manager) 
   {
    // A BorderLayout is accepted but not installed, so the layout built in the constructor stays
    // in place.
    if (!(manager instanceof BorderLayout ))
     {
      throw (new UnsupportedOperationException(IntlUtilities.getString(IntlPreferencesImpl.getDefault(),
                                         "com.syrerio.pfdk.uil.resources.UilInternalResources",
                                         "TEXT_LABELLEDCOMPONENT_LAYOUT_ERROR")));
     }
   }
  
  /**
   * The label is created by a field initializer, so it already exists when the constructor body
   * sets its text.
   */
  protected JLabel label_ = new JLabel();
 
  protected JComponent component_ = null;
  
  /**
   * This starts false so that the constructor's setAutoFocusEnabled(true) is not skipped by the
   * equality check.
   */
  protected boolean autoFocus_ = false;
  
  /**
   * Shared focus listener that passes the focus on to the default
   * component of a labelled component that is not itself focus 
   * traversable.
   */
   
  protected final static FocusListener focusAdapter_ = 
                                    new FocusAdapter() 
   {
    // This listener instance is shared by every labelled component. The event source is whichever
    // target gained focus, and the cast assumes it was attached only to JComponents.
    public void focusGained (FocusEvent fe)
     {
      //
      // get the focus on the component
      //
      JComponent component = (JComponent)fe.getSource();
      
      // Focus is passed on only when the target cannot hold focus itself. A focus traversable
      // component keeps it.
      if (!component.isFocusTraversable()) 
      component.requestDefaultFocus();
     }
   };

  /**
  * Private vertical spacer between the label and the component.
  */
  private static int SPACER_BETWEEN=1;
  
  /**
   * This class implements accessibility support for the
   * <code>UilLabelledComponent</code> class. It provides an implementation of 
   * the Java Accessibility API appropriate to labelled panel user-interface
   * elements.
   */
   
 protected static class AccessibleUilLabelledComponent
                                        extends AccessibleJComponent 
  {
   /**
    * Construct an accessible labelled component.
    *
    * @param owner 
    *  labelled component providing underlying objects.
    */
   
   protected AccessibleUilLabelledComponent(UilLabelledComponent owner)
    {
     // AccessibleJComponent is an inner class of JComponent, so its constructor needs an enclosing
     // instance. The qualified super call supplies owner for that.
     owner.super();
     this.owner = owner;
    }
   
   /**
    * Get the accessible role of this object. 
    * <p>
    * @return an instance of AccessibleRole describing the role of 
    * the object.
    * @see AccessibleRole
    */
   
   public AccessibleRole getAccessibleRole()
    {
     // A labelled component is reported as a panel, whatever kind of component it wraps.
     return AccessibleRole.PANEL;
    }
    
   private final UilLabelledComponent owner;
 }
}
