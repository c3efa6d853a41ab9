package com.syrerio.pfdk.uil.util.threadsafe;

import java.beans.PropertyChangeEvent;

/**
 * To be implemented by property change support objects. Includes all  
 * firePropertyChange(..) methods.
 */
public interface IUilPropertyChangeSupport extends IUilPropertyChangeSource
{
   /**
    * Fires a property change event.
    * @param propertyChangeEvent property change event
    */
   public void firePropertyChange(PropertyChangeEvent propertyChangeEvent);
   
   /**
    * Fires a property change for an int property.
    * @param propertyName name of the property
    * @param oldValue old value
    * @param newValue new value
    */
   public void firePropertyChange(String propertyName, int oldValue, int newValue);
   
   /**
    * Fires a property change for an object property.
    * @param propertyName the name of the property that's changing
    * @param oldValue the old value of the property
    * @param newValue the new value of the property
    */
   public void firePropertyChange(String propertyName, Object oldValue, Object newValue);

   /**
    * Fires a property change for a boolean property.
    * @param propertyName name of the property
    * @param oldValue old value
    * @param newValue new value
    */
   public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue);
}
