package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.CoverElementSelectionEvent;
import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementRWSelectionModel;
import com.lorderia.icover.model.ICoverElementSelectionListener;
import com.lorderia.icover.model.IdPath;
import com.lorderia.utils.debugmode.IDebugMode;

import java.util.Vector;

/**
 * This adaptor provides a filtered view of the selectionModel supplied to the 
 * constructor.
 * 
 */
public class FilterSelectionModelAdaptor
        implements ICoverElementRWSelectionModel, ICoverElementSelectionListener, IDebugMode{

    private ICoverElementRWSelectionModel _selectionActual;
    private ICoverElement _elementCurrent; // doubles as the filtered element
    private Vector _coverElementSelectionListeners = new Vector();
    private ICoverElementFilterCriteria _criteria;

    /**
     * selectionActual must not be null, because updateFromActual dereferences it before
     * listenToActual's null check runs. With no criteria set yet, the initial element is the
     * actual selection, unwrapped.
     */
    public FilterSelectionModelAdaptor(ICoverElementRWSelectionModel selectionActual) {
        _selectionActual = selectionActual;
        updateFromActual();
        listenToActual();
    }

    //
    // ICoverElementSelectionModel
    //
    // NOTE: we make new filtered elements EVERY time the selection is changed
    // if the filter criteria are non null
    //
    
    /**
     * Return the selected cover element or null if nothing is selected
     * @return the selected cover element or null if nothing is selected
     */
    public ICoverElement getSelection() {
        // This is the cached element. When criteria are set, it is a new filter wrapper each time
        // the actual selection changes.
        return _elementCurrent;
    }

    
    /**
     * Set the selected cover element
     * @param singleSelectorUnit the single cover element to select
     */
    public void setSelection(ICoverElement singleSelectorUnit) {
        if (singleSelectorUnit == null) {
            _selectionActual.setSelection(null);
        } else {
            // The given element may be a filter adaptor, so it is resolved by its id path under
            // the actual root to the real element. When the actual model has no domain, the root
            // of its current selection is used instead.
            ICoverElement rootActual = _selectionActual.getDomain();
            if (rootActual == null && _selectionActual.getSelection() != null) {
                rootActual = CoverElementUtil.getRoot(_selectionActual.getSelection());
            }
            if (rootActual != null) {
                IdPath idPath = CoverElementUtil.getIdPath(singleSelectorUnit);
                // _elementCurrent is not changed here. It updates when the actual model fires its
                // change event back to this listener.
                _selectionActual.setSelection(CoverElementUtil.getElement(rootActual, idPath));
            } else {
                // No root to resolve against, pass the element on as is
                _selectionActual.setSelection(singleSelectorUnit);
            }
        }
    }
    
    /**
     * Clear the current selection
     */
    public void clearSelection() {
        _selectionActual.clearSelection();
    }
    
    /**
     * Return true iff this selector has the focus.
     * @return true iff this selector has the focus.
     */
    public boolean isFocus() {
        return _selectionActual.isFocus();
    }
    
    /**
     * Set this selector to have the focus
     */
    public void setFocus() {
        _selectionActual.setFocus();
    }
    
    /**
     * Clear the focus from this selector.
     */
    public void clearFocus() {
        _selectionActual.clearFocus();
    }

    //
    // ICoverElementRWSelectionModel
    //
    
    /**
     * Returns the filtered domain of the model, or null if the
     * actual model has no domain.
     *
     * @return the domain of the model.     
     */
    public ICoverElement getDomain() {
        if (_selectionActual.getDomain() != null) {
            // A new filter wrapper is built on every call, so two calls return different objects
            // when criteria are set.
            return makeFilteredElement(_selectionActual.getDomain());
        }
        return null;
    }
	
    // 
    // ICoverElementSelectionSource
    //

    /**
     * Add a listener for listening to selection changes.
     * @param l the listener to add
     */
    public synchronized void addCoverElementSelectionListener(ICoverElementSelectionListener l) {
        // Copy-on-write: the field is replaced by an updated copy, so a fire loop keeps iterating
        // its own snapshot unaffected. A duplicate listener is not added.
        Vector v = _coverElementSelectionListeners == null ? new Vector(2) : (Vector) _coverElementSelectionListeners
                            .clone();
        if (!v.contains(l)) {
            v.addElement(l);
            _coverElementSelectionListeners = v;
        }
    }
    
    /**
     * Remove a listener for listening to selection changes.
     * @param l the listener to remove
     */    
    public synchronized void removeCoverElementSelectionListener(ICoverElementSelectionListener l) {
        if (_coverElementSelectionListeners != null && _coverElementSelectionListeners.contains(l)) {
            Vector v = (Vector) _coverElementSelectionListeners.clone();
            v.removeElement(l);
            _coverElementSelectionListeners = v;
        }
    }
	
    protected void fireSelectionChangedEvent() {
        CoverElementSelectionEvent ev = new CoverElementSelectionEvent(this);
        if(_coverElementSelectionListeners != null){
            // The field is read once. Because add and remove swap in a new vector, the size taken
            // here stays valid for the whole loop.
            Vector v = _coverElementSelectionListeners;
            final int size = v.size();
            for (int i = 0; i < size; i++) {
                ((ICoverElementSelectionListener) v.elementAt(i)).CoverElementSelectionChanged(ev);
            }
        }
    }

    protected void fireFocusChangedEvent() {
        CoverElementSelectionEvent ev = new CoverElementSelectionEvent(this);
        if(_coverElementSelectionListeners != null){
            Vector v = _coverElementSelectionListeners;
            final int size = v.size();
            for (int i = 0; i < size; i++) {
                ((ICoverElementSelectionListener) v.elementAt(i)).CoverElementFocusChanged(ev);
            }
        }
    }
    
	
    protected void listenToActual(){
        if(_selectionActual == null){
            return;
        }
        _selectionActual.addCoverElementSelectionListener(this);
    }
    
    public void CoverElementSelectionChanged(CoverElementSelectionEvent e){
        // The state is updated before listeners are notified, so a listener calling getSelection
        // sees the new element.
        updateFromActual();
        fireSelectionChangedEvent(); // just pass it on ...
    }
    
    public void CoverElementFocusChanged(CoverElementSelectionEvent e){
        // A focus change leaves the selection unchanged, so it is only forwarded.
        fireFocusChangedEvent();
    }
    
 //
 // FILTERING ....
 //
 
    public void setFilter(ICoverElementFilterCriteria criteria){
        final ICoverElement oldCurrentElement = _elementCurrent;
        _criteria = criteria;
        updateFromActual();
        // Identity comparison. With non-null criteria a new wrapper is always made, so this fires
        // whenever something is selected. It does not fire when both the old and new elements are
        // null, or when the same unwrapped element is kept.
        if(_elementCurrent != oldCurrentElement){
            fireSelectionChangedEvent();
        }
    }

    public ICoverElementFilterCriteria getFilter(){
        return _criteria;
    }

    protected ICoverElement makeFilteredElement(ICoverElement elem){
        ICoverElement result = elem;
        // With null criteria the element is passed through unwrapped. Otherwise the factory may
        // return null for an unrecognised type.
        if(_criteria != null){
            result = FilterAdaptorFactory.newFilter(elem, _criteria);
        }
        return result;
    }

    protected void updateFromActual(){
        // Update element from actual selection model
        ICoverElement selectedCoverElement = _selectionActual.getSelection();
        if (selectedCoverElement != null) {
            _elementCurrent = makeFilteredElement(selectedCoverElement);
        } else {
            _elementCurrent = null;
        }
    }

    //
    // For debugging
    //

    private boolean iAmValid(){
        // Invariant: _elementCurrent is null exactly when the actual model's selection is null.
        if(_selectionActual == null){
            return false;
        }
        if(_elementCurrent == null && _selectionActual.getSelection() !=  null){
            return  false;
        }
        if(_elementCurrent != null && _selectionActual.getSelection() ==  null){
            return  false;
        }
        return true;
    }

    public boolean isValid(){
        return iAmValid();
    }
}
