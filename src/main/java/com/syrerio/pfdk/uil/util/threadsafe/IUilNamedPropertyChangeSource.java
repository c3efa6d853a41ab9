package com.syrerio.pfdk.uil.util.threadsafe;

import java.beans.PropertyChangeListener;

/**
* Property change source for one or more properties. This is 
* different from IUilSimplePropertyChangeSource in that listeners need not 
*  listen to all properties from this source. 
*/
public interface IUilNamedPropertyChangeSource
{
   /**
    * Add property change listener for a particular property.
    * @param propertyName the name of the property to listen to
    * @param listener the listener that is informed of the property change
    */
   public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);
   
   
   /**
    * Remove property change listener for a particular property.
    * @param propertyName the name of the property the listener was added for
    * @param listener     the listener that is informed of the property change
    */
   public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);
   
   /**
    * Does the source have listeners for the property in question? 
    * @param propertyName the name of the property
    * @return true if the source has listeners for the particular property
    */
   public boolean hasListeners(String propertyName);
}
