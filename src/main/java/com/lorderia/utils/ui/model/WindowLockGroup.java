/*
 * Lets a group of windows take turns being unlocked: at most one id is unlocked at a time, and all
 * others count as locked. Listeners register per id and, when that id's state flips, receive a
 * ChangeEvent whose source is the id. Ids are compared by reference.
 */
package com.lorderia.utils.ui.model;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnVector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class WindowLockGroup implements IDebugMode {

  private Object _idUnlocked;

  private SnVector _vecOfListeners = new SnVector();

  static class ListenerData {
    Object id;
    ChangeListener l;

    ListenerData(Object id, ChangeListener l){
      this.id = id;
      this.l = l;
    }

    public boolean equals(Object obj){
      // A null listener acts as a wildcard matching every entry with the same id, but only when
      // the object holding the null listener is the one whose equals runs, which is how
      // removeAllListener uses it.
      if(obj instanceof ListenerData && ((ListenerData)obj).id == id &&
         (l == null||((ListenerData)obj).l == l))
        return true;
      else return false;
    }

  };


  public WindowLockGroup() {
  }

  public WindowLockGroup(Object unlocked){
    _idUnlocked = unlocked;
  }


  public void addListener(Object id, ChangeListener l){
    ListenerData ld = new ListenerData(id, l);
    if(_vecOfListeners.indexOf(ld) < 0){
      _vecOfListeners.addElement(ld);
    }
  }

  public void removeListener(Object id, ChangeListener l){
    ListenerData ld = new ListenerData(id, l);
    _vecOfListeners.removeElement(ld);
  }

  public void removeAllListener(Object id){
    ListenerData ld = new ListenerData(id, null);
    int i = _vecOfListeners.indexOf(ld);
    while( i > -1){
      if(i > -1)
        _vecOfListeners.removeElementAt(i);
      // The search resumes at i because removing an entry moves the next one into that slot.
      i = _vecOfListeners.indexOf(ld, i);
    }

  }

  public void unlockWindow(Object id){
    // The previous holder is locked first. With A unlocked, unlockWindow(B) notifies A's listeners
    // of a lock before B's listeners of an unlock, and calling it for the id already unlocked
    // fires both events for that id.
    if(_idUnlocked != null)
      lockWindow(_idUnlocked);

    _idUnlocked = id;
    fireNotification(id, false);
  }

  public void lockWindow(Object id){
    if(id != _idUnlocked){
      return;
    }
    
    _idUnlocked = null;
    fireNotification(id, true);    
  }

  public boolean isLocked(Object id){
    if(id == _idUnlocked){
      return false;
    } else{
      return true;
    }
  }

  public Object getUnlocked(){
    return _idUnlocked;
  }

  protected void fireNotification(Object id, boolean locked){
    ChangeEvent ce = null;
    ListenerData ld = null;

    for(int i=0;i<_vecOfListeners.size();i++){
      ld = (ListenerData)_vecOfListeners.elementAt(i);
      if(ld.id == id){
        if(ce == null)
          ce = new ChangeEvent(ld.id);
        ld.l.stateChanged(ce);
      }
    }

  }

} // WindowLockGroup class
