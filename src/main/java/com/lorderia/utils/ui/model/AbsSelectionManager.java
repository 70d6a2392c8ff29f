/*
 * Holds one selected object and tells every registered ISnSelectionListener when setSelection
 * replaces it with a different reference. Each listener is kept once, in the order it was added.
 * fireSelectionChanged passes no argument, so listeners read the new value back through
 * getSelection.
 */
package com.lorderia.utils.ui.model;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnVector;

import java.util.Enumeration;

/**
 * A provider of selection manager to be used for components
 */

public abstract class AbsSelectionManager
    implements ISelectionManager, IDebugMode {
    private SnVector _vecListeners = new SnVector(3);
    private Object _objSelection;

    public Object getSelection() {
        return _objSelection;
    }

    public void setSelection(Object objSelection) {
        // Compares references, not equals: an equal but distinct object still fires, while setting
        // the same object again does not.
        if (_objSelection != objSelection) {
            _objSelection = objSelection;
            fireSelectionChanged();
        }
    }

    public void addListener(ISnSelectionListener theListener) {
        if (!_vecListeners.contains(theListener)) {
            _vecListeners.addElement(theListener);
        }
    }

    public void addVecOfListeners(SnVector vecOfListeners) {
        for (int i = 0; i < vecOfListeners.size(); i++) {
            Object o = vecOfListeners.elementAt(i);
            // Null entries are skipped. A non-null element that is not an ISnSelectionListener
            // fails the cast, and the elements before it stay added.
            if (o != null) {
                addListener((ISnSelectionListener) o);
            }
        }
    }

    public void removeListener(ISnSelectionListener theListener) {
        _vecListeners.removeElement(theListener);
    }

    protected void fireSelectionChanged() {
        if (_vecListeners == null ||
            _vecListeners.size() <= 0) return;

        Enumeration e = _vecListeners.elements();
        while (e.hasMoreElements()) {
            ISnSelectionListener theListener = (ISnSelectionListener)
                e.nextElement();

            theListener.selectionChanged();
        }
    }

}
