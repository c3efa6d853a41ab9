package com.syrerio.pfdk.uil.util.threadsafe;

import java.beans.PropertyChangeListener;

/**
 * Marker interface for property change listeners that will receive notifications on the AWT thread. 
 */
public interface IUilPropertyChangeListenerOnAWTThread extends PropertyChangeListener
{
   // no addition of abstract methods.
}
