/*
 * Package-private contract for holding one selected object and registering listeners that are
 * notified when it changes.
 */
package com.lorderia.utils.ui.model;

import com.lorderia.utils.util.SnVector;

/**
 * An interface to handlers of selection mechanism.
 */
interface ISelectionManager {

    public Object getSelection();
    public void setSelection(Object objSelection);

    public void addListener(ISnSelectionListener theListener);
    public void addVecOfListeners(SnVector vecOfListeners);
    public void removeListener(ISnSelectionListener theListener);

}
