package com.syrerio.pfdk.uil.util.threadsafe;

/**
 * Paired with page change source interface, fires page changes. Uses same principle as in 
 * regular property change.
 */
public interface IUilPageChangeSupport extends IUilPageChangeSource
{
   /**
    * Fire a page change.
    * @param pageChangeEvent thrown which has old and new pages 
    */
   public void firePageChange(UilPageChangeEvent pageChangeEvent);
   
   /**
    * Essentially does the same as firePageChange(UilPageChangeEvent) above.
    * @param oldValue old page
    * @param newValue new page
    */
   public void firePageChange(Object oldValue, Object newValue);
}
