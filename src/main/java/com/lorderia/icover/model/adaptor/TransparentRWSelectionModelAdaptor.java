/*
 * Forwards every read-write selection call unchanged to the model given at construction, including
 * setting the selection and reading the domain. It also exposes an owner object and a validity
 * flag through the validity-and-owner interface.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementRWSelectionModel;
import com.lorderia.icover.model.ICoverElementSelectionListener;
import com.lorderia.utils.util.ISpecman;

public class TransparentRWSelectionModelAdaptor
        implements ICoverElementRWSelectionModel, ISpecman {

    /**
     * Assigned once in the constructor and not null-checked, so a null model makes every forwarded
     * call throw NullPointerException.
     */
    private ICoverElementRWSelectionModel _selectionModel;
    private Object _owner;

    public TransparentRWSelectionModelAdaptor(Object owner,
            ICoverElementRWSelectionModel model) {
        _owner = owner;
        _selectionModel = model;
    }

    /**
     * Always returns true, so isValid never reports this adaptor as stale.
     */
    private boolean iAmValid() {
        return true;
    }

    // ----------------------- ROSelectionModel

    public ICoverElement getSelection() {
        return _selectionModel.getSelection();
    }

    /**
     * Any rules on which elements may be selected belong to the wrapped model, since nothing is
     * checked here.
     */
    public void setSelection(ICoverElement element) {
        _selectionModel.setSelection(element);
    }

    public void clearSelection() {
        _selectionModel.clearSelection();
    }

    public boolean isFocus() {
        return _selectionModel.isFocus();
    }

    public void setFocus() {
        _selectionModel.setFocus();
    }

    public void clearFocus() {
        _selectionModel.clearFocus();
    }

    public ICoverElement getDomain() {
        return _selectionModel.getDomain();
    }

    /**
     * Synchronizing locks only this wrapper, not the wrapped model, so direct users of the model
     * are not serialized with it.
     */
    public synchronized void addCoverElementSelectionListener(ICoverElementSelectionListener listener) {
        _selectionModel.addCoverElementSelectionListener(listener);
    }

    public synchronized void removeCoverElementSelectionListener(ICoverElementSelectionListener listener) {
        _selectionModel.removeCoverElementSelectionListener(listener);
    }

    // ---------- ISpecman

    public boolean isValid() {
        return iAmValid();
    }

    public Object getOwner() {
        return _owner;
    }
}
