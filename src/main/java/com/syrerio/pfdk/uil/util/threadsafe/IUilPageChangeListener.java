package com.syrerio.pfdk.uil.util.threadsafe;

import java.util.EventListener;

/**
 * Listener that is informed of page changes.
 */
public interface IUilPageChangeListener extends EventListener
{
   
   /**
    * Called when the page has changed.
    * @param e the event holding old and new pages
    */
   public void pageChanged(UilPageChangeEvent e);
}
