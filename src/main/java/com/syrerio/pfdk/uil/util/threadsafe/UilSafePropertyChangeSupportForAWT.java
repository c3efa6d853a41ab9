package com.syrerio.pfdk.uil.util.threadsafe;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.SwingUtilities;

/**
 * Property change support that works in multi-threaded java environments.  This
 * differs from the normal java.beans.PropertyChangeSupport in the following way:
 * <ul>
 *     <li>
 *        Any listeners that are registered with this source implement 
 *        {@link IUilPropertyChangeListenerOnAWTThread} will be notified via Swing invokeLater() 
 *        method, as opposed to directly being notified. 
 *     </li>
 *  </ul>
 */
public final class UilSafePropertyChangeSupportForAWT implements IUilPropertyChangeSupport 
{
   private final Object sourceOfChange_;
   
   
   /**
    * Package-visible, unlike regularPCS_.
    */
   final PropertyChangeSupport awtPCS_;
   private final PropertyChangeSupport regularPCS_; // regular property change on non-AWT thread
   
   /**
    * Construct a uil-safe property change support instance using reference to the
    * object that is the source of the changes.
    * @param sourceOfChange object that is the source of the changes
    */
   public UilSafePropertyChangeSupportForAWT(Object sourceOfChange)
   {
      sourceOfChange_ = sourceOfChange;
      awtPCS_ = new PropertyChangeSupport(sourceOfChange_);
      regularPCS_ = new PropertyChangeSupport(sourceOfChange_);
   }
   
   public final void addPropertyChangeListener(PropertyChangeListener l)
   {
      /*
       * No point having a single listener in two lists.
       */
      if (l instanceof IUilPropertyChangeListenerOnAWTThread)
         awtPCS_.addPropertyChangeListener(l);
      else
         regularPCS_.addPropertyChangeListener(l);
   }
   
   public final void addPropertyChangeListener(String propertyName, PropertyChangeListener l)
   {
      /*
       * No point having a single listener in two lists.
       */
      if (l instanceof IUilPropertyChangeListenerOnAWTThread)
         awtPCS_.addPropertyChangeListener(propertyName, l);
      else
         regularPCS_.addPropertyChangeListener(propertyName, l);
   }

   /*
    * Regular listeners are notified directly; for AWT listeners the event
    * is wrapped in a runnable and scheduled on the AWT thread.
    */
   public final void firePropertyChange(PropertyChangeEvent pce)
   {
      Object oldValue = pce.getOldValue();
      Object newValue = pce.getNewValue();

      /*
       * If the values are equal, no change should be fired.
       */
      
      if (oldValue != null && newValue != null && oldValue.equals(newValue))
         return;
      
      // Regular listeners run synchronously on the calling thread before AWT listeners are queued.
      // AWT listeners therefore run later and may see state that has changed since the event.
      regularPCS_.firePropertyChange(pce);
      
      // This skips queuing a runnable when no AWT listener would receive it. It counts listeners
      // for all properties as well as listeners for this name.
      if (awtPCS_.hasListeners(pce.getPropertyName()))
      {
         final PropertyChangeEvent fpce = pce;
         // The same event object is handed to the runnable, so listeners on both threads receive
         // one shared instance.
         Runnable r = new Runnable()
         {
            public void run()
            {
               awtPCS_.firePropertyChange(fpce);
            }
         };
         
         SwingUtilities.invokeLater(r);
      }
   }
   
   
   public final void firePropertyChange(String propertyName, int oldValue, int newValue)
   {
      // Comparing the primitives first avoids boxing when nothing changed.
      if (oldValue == newValue)
         return;
      
      firePropertyChange(new PropertyChangeEvent(sourceOfChange_, propertyName, new Integer(oldValue), new Integer(newValue)));
   }

   public final void firePropertyChange(String propertyName, Object oldValue, Object newValue)
   {
       //
       // If the values are equal, no change should be fired.
       //
       if (oldValue != null && newValue != null && oldValue.equals(newValue))
          return;
       
      // The event built here goes through the equality check again in
      // firePropertyChange(PropertyChangeEvent).
      firePropertyChange(new PropertyChangeEvent(sourceOfChange_,propertyName, oldValue, newValue));
   }

   public final void firePropertyChange(String propertyName, boolean oldValue, boolean newValue)
   {
      if (oldValue == newValue)
         return;
      
      firePropertyChange(new PropertyChangeEvent(sourceOfChange_, propertyName, new Boolean(oldValue), new Boolean(newValue)));
   }
   
   /**
    * Check on the listener status for this source.
    * @param propertyName name of the property 
    * @return true if there are listeners for that property
    */
   public final boolean hasListeners(String propertyName)
   {
      // True when either list has a listener for the name or for all properties.
      return regularPCS_.hasListeners(propertyName) || awtPCS_.hasListeners(propertyName);
   }

   public final void removePropertyChangeListener(PropertyChangeListener l)
   {
      if (l instanceof IUilPropertyChangeListenerOnAWTThread)
         awtPCS_.removePropertyChangeListener(l);
      else
         regularPCS_.removePropertyChangeListener(l);
   }
   
   public final void removePropertyChangeListener(String propertyName, PropertyChangeListener l)
   {
      if (l instanceof IUilPropertyChangeListenerOnAWTThread)
         awtPCS_.removePropertyChangeListener(propertyName, l);
      else
         regularPCS_.removePropertyChangeListener(propertyName, l);
   }
}
