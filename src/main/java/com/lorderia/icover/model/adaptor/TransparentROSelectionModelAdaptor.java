/*
 * Forwards every read-only selection and focus call unchanged to the selection model given at
 * construction. It also carries an owner object so the wrapper can be reported through the
 * validity-and-owner interface.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementROSelectionModel;
import com.lorderia.icover.model.ICoverElementSelectionListener;
import com.lorderia.utils.util.ISpecman;

public class TransparentROSelectionModelAdaptor
        implements ICoverElementROSelectionModel, ISpecman {

    /**
     * The delegate; it is assigned once and never checked for null, so a null model fails on first
     * use.
     */
    private ICoverElementROSelectionModel _selectionModel;
    private Object _owner;

    public TransparentROSelectionModelAdaptor(Object owner,
            ICoverElementROSelectionModel model) {
        _owner = owner;
        _selectionModel = model;
    }

    /**
     * Validity is unconditional, so isValid always returns true for the adaptor's whole lifetime.
     */
    private boolean iAmValid() {
        return true;
    }

    public ICoverElement getSelection() {
        return _selectionModel.getSelection();
    }

    public void clearSelection() {
        _selectionModel.clearSelection();
    }

    public void setFocus() {
        _selectionModel.setFocus();
    }

    public boolean isFocus() {
        return _selectionModel.isFocus();
    }

    public void clearFocus() {
        _selectionModel.clearFocus();
    }

    /**
     * The synchronized lock is this adaptor, not the wrapped model, so it only orders calls made
     * through this wrapper.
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
