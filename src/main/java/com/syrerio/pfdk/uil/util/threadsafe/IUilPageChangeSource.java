package com.syrerio.pfdk.uil.util.threadsafe;

/**
 * May be implemented by a source which fires page changes. 
 */
public interface IUilPageChangeSource  
{  
   /**
    * Add a page change listener.
    * @param pageListener the listener to add
    */
   public void addPageChangeListener(IUilPageChangeListener pageListener);
   
   /**
    * Remove a page change listener.
    * @param pageListener the listener to remove
    */
   public void removePageChangeListener(IUilPageChangeListener pageListener);
}
