package com.syrerio.pfdk.uil.util.threadsafe;

import java.beans.PropertyChangeListener;

/**
 * Property change source. This is simple in the sense that listeners are
 * informed of changes to all properties.  
 */
public interface IUilSimplePropertyChangeSource
{
   /**
    * Add property change listener.
    * @param listener the listener that is informed of the property change
    */
   public void addPropertyChangeListener(PropertyChangeListener listener);
   
   
   /**
    * Remove a property change listener.
    * @param listener the listener to remove
    */
   public void removePropertyChangeListener(PropertyChangeListener listener);
}
