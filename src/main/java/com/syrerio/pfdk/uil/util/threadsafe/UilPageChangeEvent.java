package com.syrerio.pfdk.uil.util.threadsafe;

import java.util.EventObject;

/**
 * This holds page change event for a given page. 
 */
public final class UilPageChangeEvent extends EventObject
{
   /**
    * Page being changed from.
    */
   private Object oldPage_;
   
   /**
    * Page being changed to.
    */
   private Object newPage_;
   
   /**
    * Creates a new page change event.
    * @param source object that threw the event
    * @param oldPage page being changed from
    * @param newPage page being changed to
    */
   public UilPageChangeEvent(Object source,
                              Object oldPage, 
                              Object newPage)
   {
      // EventObject rejects a null source. Either page may be null.
      super(source);
      oldPage_ = oldPage;
      newPage_ = newPage;
   }
   
   /**
    * Gets the page being changed to.
    * @return  page being changed to
    */
   public Object getNewPage()
   {
      // Fields are set only in the constructor, so an event never changes after creation.
      return newPage_;
   }
   
   /**
    * Gets the page being changed from.
    * @return  page being changed from
    */
   public Object getOldPage()
   { 
      return oldPage_;
   }
}
