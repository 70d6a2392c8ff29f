package com.lorderia.utils.util;

/**
 * ISnEventListener interface is implemented by all the classes which want to
 * receive events.
 * 
 * 
 */
public interface ISnEventListener
{
  /**
   * Called when an event occurs.
   * 
   * @param theEvent
   *          event context.
   **/
  public void eventOccurred(Object theEvent);
}
