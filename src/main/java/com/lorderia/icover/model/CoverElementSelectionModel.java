/*
 * Tracks one selected cover element, whether it has focus, and the domain element it is read
 * against, and notifies listeners of changes. Setting a non-null selection also gives it focus,
 * and clearing the selection removes focus. The listener list is replaced on each add or remove,
 * so a dispatch loop keeps the list it started with. translateDomain finds the selection again in
 * a new domain by its id path and clears it when the path no longer resolves.
 */
package com.lorderia.icover.model;

import com.lorderia.utils.util.ISpecman;

import java.util.Vector;

public
class CoverElementSelectionModel implements ICoverElementExtendedSelectionModel, ISpecman
{
    /**
     * Invalid when focus is set with no selection, or when the selected element reports itself
     * invalid.
     */
    private boolean iAmValid()
    {
        if ((_selection == null) && _isFocus) {
            return false;
        } else if ((_selection != null) && !_selection.isValid()) {
            return false;
        }
        return true;
    }
    
    public boolean isValid()
    {
        return iAmValid();
    }
    
    private void init(ICoverElement domain)
    {
        _vecOfPrevLocations = new Vector();
        _vecOfNextLocations = new Vector();
        _selection = null;
        _isFocus = false;
        _elementDomain = domain;
    }
    
    /**
     * Finds obj among objparent's elements by identity, not by equals, and returns -1 when it is
     * absent.
     */
    public int getIndexByModel(ICoverElement obj, ICoverElement objparent) {
        int elementcount = objparent.getSize();
        for (int i = 0; i < elementcount; ++i) {
            ICoverElement element = (ICoverElement) objparent.getElementAt(i);
            if(element == obj){
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Setting the same element again does nothing and fires nothing; only the selection event
     * fires here, even when focus changes along with it.
     */
    private void internalSetSelection(ICoverElement element, boolean fEvent)
    {
        if(_selection == element) 
            return;
        _selection = element;
        _isFocus = (_selection != null) ? true : false;  
        fireSelectionChangedEvent();
    }
    
    private void internalSetFocus()
    {
        // Focus can be set only while something is selected, and repeated calls fire nothing.
        if ((_selection != null) && !_isFocus) {
            _isFocus = true;
            fireFocusChangedEvent();
        }
    }
    
    private void internalClearFocus() {
        if (_isFocus) {
            _isFocus = false;
            fireFocusChangedEvent();
        }
    }
    
    public CoverElementSelectionModel(ICoverElement domain)
    {
        init(domain);
    }
    
    public CoverElementSelectionModel()
    {
        this(null);
    }
    
    public CoverElementSelectionModel(ICoverElement selection, ICoverElement domain)
    {
        init(domain);
        // The selection event fired here reaches no one, since no listener can be registered yet.
        internalSetSelection(selection, true);
    }
    
    public void setSelection(ICoverElement element)
    {
        internalSetSelection(element, true);
    }
    
    public void clearSelection()
    {
        internalSetSelection(null, true);
    }
    
    public void setFocus()
    {
        internalSetFocus();
    }
    
    public void clearFocus()
    {
        internalClearFocus();
    }
    
    public ICoverElement getSelection()
    {
        return _selection;
    }
    
    public boolean isFocus()
    {
        return _isFocus;
    }
    
    public ICoverElement getDomain()
    {
        return _elementDomain;
    }
    
    private void fireSelectionChangedEvent()
    {
        CoverElementSelectionEvent selectionEvent = new CoverElementSelectionEvent(this);
        Vector listeners;
        // The list is read into a local, so the loop uses one list even if listeners are added or
        // removed during dispatch.
        listeners = _coverElementSelectionListeners;
        if (_coverElementSelectionListeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; ++i)
                ((ICoverElementSelectionListener) listeners.elementAt(i)).CoverElementSelectionChanged(selectionEvent);
        }
    } 
    
    private void fireFocusChangedEvent()
    {
        CoverElementSelectionEvent focusEvent = new CoverElementSelectionEvent(this);
        Vector listeners;
        listeners = _coverElementSelectionListeners;
        if (_coverElementSelectionListeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; ++i)
                ((ICoverElementSelectionListener) listeners.elementAt(i)).CoverElementFocusChanged(focusEvent);
        }
    }
    
    public synchronized void addCoverElementSelectionListener(ICoverElementSelectionListener coverelementselectionlistener)
    {
        // The list is cloned, the listener is appended only if not already present, and the field
        // is swapped, so a list already being dispatched stays unchanged.
        Vector oldListeners = (_coverElementSelectionListeners == null) ? new Vector(2)
                : (Vector) _coverElementSelectionListeners.clone();
        if (!oldListeners.contains(coverelementselectionlistener)) {
            oldListeners.addElement(coverelementselectionlistener);
            _coverElementSelectionListeners = oldListeners;
        }
    }
    
    public synchronized void removeCoverElementSelectionListener(ICoverElementSelectionListener coverelementselectionlistener)
    {
        if ((_coverElementSelectionListeners != null) && _coverElementSelectionListeners.contains(coverelementselectionlistener)) {
            Vector newListeners = (Vector) _coverElementSelectionListeners.clone();
            newListeners.removeElement(coverelementselectionlistener);
            _coverElementSelectionListeners = newListeners;
        }
    }

    
    public void translateDomain(ICoverElement newDomain)
    {
        if (newDomain == _elementDomain) {
            return;
        }
        // When both the new domain and a selection exist, the selection's id path relative to the
        // old domain is resolved in the new one; with no old domain, or a path that fails, the
        // selection is cleared. With a null new domain, the selection is kept and only the domain
        // changes.
        if ((newDomain != null) && (_selection != null)) {
            try {
                IdPath selectionPath = CoverElementUtil.getIdPath(_selection, _elementDomain);
                if (_elementDomain != null) {
                    internalSetSelection(CoverElementUtil.getElement(newDomain, selectionPath), false);
                } else {
                    internalSetSelection(null, false);
                }
            } catch (CoverElementUtil.PathInvalidException exception) {
                internalSetSelection(null, false);
            }
        }
        _elementDomain = newDomain;
    }
    
    public CoverElementSelectionModel clone(ICoverElement newDomain)
    {
        // The copy gets this selection and domain and is then translated; its focus follows
        // whether it has a selection, not this model's focus.
        CoverElementSelectionModel selectionmodel = new CoverElementSelectionModel(_selection, _elementDomain);
        selectionmodel.translateDomain(newDomain);
        return selectionmodel;
    }
    
    private Vector _coverElementSelectionListeners;
    private ICoverElement _selection;
    private Vector _vecOfPrevLocations;
    private Vector _vecOfNextLocations;
    private boolean _isFocus;
    private ICoverElement _elementDomain;
}
