package com.syrerio.pfdk.uil.util.threadsafe;

import java.beans.PropertyChangeEvent;
import java.util.Vector;

/**
 * Page change support (similar to property change support).
 */
public final class UilPageChangeSupport implements IUilPageChangeSupport
{
   public final static String PROP_PAGE = "PROP_PAGE";
   
   /**
    * Thread-safe property change support for AWT listeners.
    */
   private final UilSafePropertyChangeSupportForAWT awtPCS_;
   
   /**
    * Object whose page is changing.
    */
   private final Object sourceOfChange_;
   
   /**
    * Store all hybrid property change listeners that have been installed. 
    */
   private Vector pcls_ = new Vector();
   
   /**
    * Constructor.
    * @param sourceOfChange object whose page is changing
    */
   public UilPageChangeSupport(Object sourceOfChange)
   {
      awtPCS_ = new UilSafePropertyChangeSupportForAWT(sourceOfChange);
      sourceOfChange_ = sourceOfChange;
   }
      
   /**
    * Add a page change listener.
    * @param pageListener the listener
    */
   public final void addPageChangeListener(IUilPageChangeListener pageListener)
   {
      // The wrapper carries the AWT marker interface, so page listeners are always called later on
      // the event dispatch thread.
      PageChangeListener pcl = new PageChangeListener(pageListener);
      // Wrappers are kept here because awtPCS_ holds only wrappers. Removal must find them by the
      // wrapped listener.
      pcls_.add(pcl);
      
      awtPCS_.addPropertyChangeListener(pcl);
   }
   
   /**
    * Fires a page change with the old and new pages of the given event.
    * @param changeEvent the event to fire
    */
   public final void firePageChange(UilPageChangeEvent changeEvent)
   {
      // Only the pages are used. Delivered events carry the source given to the constructor, not
      // this event's source.
      firePageChange(changeEvent.getOldPage(), changeEvent.getNewPage());
   }
   
   public final void firePageChange(Object oldValue, Object newValue)
   {
       //
       // If the pages are equal, no page change should be fired.
       //
       if (oldValue != null && newValue != null && oldValue.equals(newValue))
          return;
       
       awtPCS_.firePropertyChange(PROP_PAGE, oldValue, newValue);
   }
   
   /**
    * Remove a page change listener.
    * @param pageChangeListener the listener to be removed
    */
   public final void removePageChangeListener(IUilPageChangeListener pageChangeListener)
   {
       PageChangeListener pcl = null;
       for (int i = 0; i < pcls_.size(); i++)
       {
          pcl = (PageChangeListener) pcls_.get(i);

          // Matches by identity and removes every wrapper of a listener added more than once. The
          // i-- step offsets the shift caused by removal.
          if (pcl.getPageChangeListener() == pageChangeListener)
          {
             awtPCS_.removePropertyChangeListener(pcl);
             pcls_.remove(pcl);
             i--;
          }
       }
   }
   
   /**
    * Class for converting property change into page change, and  
    * is used as we are only concerned with one property. 
    */
   class PageChangeListener implements IUilPropertyChangeListenerOnAWTThread
   {
       private IUilPageChangeListener pageListener_;
       
       PageChangeListener(IUilPageChangeListener pageListener)
       {
          pageListener_ = pageListener;
       }
       
       IUilPageChangeListener getPageChangeListener()
       {
          return pageListener_;
       }
       
       public void propertyChange(PropertyChangeEvent e)
       {
         // The property event's source is the source given to the constructor.
         UilPageChangeEvent pce = new UilPageChangeEvent(e.getSource(), e.getOldValue(), e.getNewValue());
         pageListener_.pageChanged(pce);
       }
   }
}
