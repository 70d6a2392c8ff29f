/*
 * Holds one selected object of any type plus a flag saying whether it was set as a history
 * selection, and notifies registered listeners when the selected object changes.
 */
package com.lorderia.utils.ui.model;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnVector;

import java.util.Enumeration;

public class SnThinSelectionManager implements ISelectionManager, IDebugMode {

  private SnVector _vecListeners = new SnVector(3);
  private Object _objSelection;
  private boolean _fHistorySelection = false;

  // CONSTRUCTOR ------------------------------------------------------------------
  public SnThinSelectionManager() {
  }

  // "PUBLIC" METHODS -------------------------------------------------------------
  public Object getSelection(){
    return _objSelection;
  }

  public boolean isHistorySelection(){
    return _fHistorySelection;
  }


  public void setSelection(Object obj){
    setSelection(obj, false);
  }

  public void setSelection(Object obj, boolean isHistory){
    // Compared by reference: passing the same object again does nothing, even with a different
    // isHistory. For example, setSelection(a) then setSelection(a, true) leaves the flag false and
    // fires no event.
    if(_objSelection != obj){
      Assert.print("SET SEL:" + obj);
      _objSelection = obj;
      _fHistorySelection = isHistory;
      // Listeners are called after both fields are updated, so they can read the new selection and
      // flag.
      this.fireSelectionChanged();
    }
  }


  public void addListener(ISnSelectionListener l){
    if(!_vecListeners.contains(l)){
      _vecListeners.addElement(l);
    }
  }

  public void addVecOfListeners(SnVector vecOfListeners){
    for(int i=0;i<vecOfListeners.size();i++){
      Object listener = vecOfListeners.elementAt(i);
      if(listener != null)
        this.addListener((ISnSelectionListener)listener);
    }
  }

  public void removeListener(ISnSelectionListener l){
    _vecListeners.removeElement(l);
  }


  protected void fireSelectionChanged(){
    Assert.print("NEW SEL:" + _objSelection);
    if(_vecListeners == null || _vecListeners.size() <= 0){
      return;
    }

    Enumeration E = _vecListeners.elements();

    while(E.hasMoreElements()){
      ISnSelectionListener l = (ISnSelectionListener)E.nextElement();

      l.selectionChanged();
    }
  }


} // SnThinSelectionManager class
