/*
 * Keeps a list of general listeners and, on fireEvent, hands every one the same SnGeneralEvent
 * built from the given source and kind, in registration order.
 */
package com.lorderia.utils.ui.model;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnVector;

public class SnGeneralEventSender implements IDebugMode {

  private SnVector _vecOfListeners = new SnVector();

  public void addListener(ISnGeneralListener l){
    // Registering the same listener twice has no effect.
    if(_vecOfListeners.indexOf(l) < 0)
      _vecOfListeners.addElement(l);
  }

  public void removeListener(ISnGeneralListener l){
    _vecOfListeners.removeElement(l);
  }

  public void fireEvent(Object source, int kind){
    SnGeneralEvent event = new SnGeneralEvent(source, kind);
    
    for(int i=0;i<_vecOfListeners.size();i++){
      ((ISnGeneralListener)_vecOfListeners.elementAt(i)).snEventOccurred(event);
    }
  }

}
