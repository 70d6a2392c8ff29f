package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.IContainer;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.utils.util.IOrderable;

import java.util.Vector;

/**
 * This CoverElementSortAdaptor handles the sorting of the entire child cover elements of
 * any cover element.
 * 
 */
public class CoverElementSortAdaptor 
	extends AbsCoverElementAdaptor 
        implements ICoverElementSortable{

    /**
     * A key of -1 means no key-based sort is set. A key of 0 (_nUnsortKey) means the wrapped
     * element's original order.
     */
    protected int _nSortKey = -1;
    protected boolean _bForward = true;
    protected boolean _bToggle = false; // true if we're simply toggling order
    protected IOrderable _orderable;
    protected Object _objectSortArgs;
    
    private static final int _nUnsortKey = 0;


    /**
     * @param element the cover element whose children will be sorted
     * @param parent the new parent of this cover element
     * @param nKeySortOn the identifier of the sort to use on the children of the specified
     * category
     * @param objSortArgs the arguments of the sort
     * @param bForward  if true then the children of the specified category will be sorted
     * using the specified sort identifier in the forward direction. If false then
     * the children of the specified category will be sorted using the specified
     * sort identifier in the reverse direction.
     */
    public CoverElementSortAdaptor(ICoverElement element, 
            ICoverElement parent, int nKeySortOn, Object objSortArgs, boolean bForward){
        super(element, parent);
        init(nKeySortOn, objSortArgs, bForward);
    }

    /**
     * @param element the cover element whose children will be sorted
     * @param nKeySortOn the identifier of the sort to use on the children of the specified
     * category
     * @param objSortArgs the arguments of the sort
     * @param bForward  if true then the children of the specified category will be sorted
     * using the specified sort identifier in the forward direction. If false then
     * the children of the specified category will be sorted using the specified
     * sort identifier in the reverse direction.
     */
    public CoverElementSortAdaptor(ICoverElement element, 
            int nKeySortOn, Object objSortArgs, boolean bForward){
        // The parent defaults to the element's own parent, so element must not be null.
        this(element, (ICoverElement)element.getParent(), nKeySortOn, objSortArgs, bForward);
    }

    private void init(int nKeySortOn, Object objSortArgs, boolean bForward){
        setSort(nKeySortOn, objSortArgs, bForward);
    }
     /**
     * @param element the cover element whose children will be sorted
     * @param parent the new parent of this cover element
     * @param orderable orderable object that does the comparison
     * @param bForward  if true then the children of the specified category will be sorted
     * using the specified sort identifier in the forward direction. If false then
     * the children of the specified category will be sorted using the specified
     * sort identifier in the reverse direction.
     */
    public CoverElementSortAdaptor(ICoverElement element, 
            ICoverElement parent, IOrderable orderable, boolean bForward){
        super(element, parent);
        init(orderable, bForward);
    }

    /**
     * @param element the cover element whose children will be sorted
     * @param orderable orderable object that does the comparison
     * @param bForward  if true then the children of the specified category will be sorted
     * using the specified sort identifier in the forward direction. If false then
     * the children of the specified category will be sorted using the specified
     * sort identifier in the reverse direction.
     */
    public CoverElementSortAdaptor(ICoverElement element, 
            IOrderable orderable, boolean bForward){
        this(element, (ICoverElement)element.getParent(), orderable, bForward);
    }

    private void init(IOrderable orderable, boolean bForward){
        setSort(orderable, bForward);
    }

    /**
     * Copies the children in the wrapped element's order. This is the starting point for every
     * full sort and is also the result of an unsort.
     */
    private void fillChildrenFromElement(){
        _vecOfChildren.removeAllElements();
        ICoverElement curChild;
        for(int i = 0; i < getElement().getChildCount(); i++){
            curChild = (ICoverElement)getElement().getChildAt(i);
            _vecOfChildren.addElement(curChild);
        }
    }
    
    private void setSort(IOrderable orderable, boolean bForward){
        // Toggle only when the same non-null orderable is applied again with the direction
        // flipped. In that case sortChildren just reverses the current order.
        _bToggle = orderable != null && orderable == _orderable && _bForward != bForward;
        _bForward = bForward;

        _orderable = orderable;
        // The key is reset so that a later key-based sort is compared against -1 and never counts
        // as a toggle.
        _nSortKey = -1;
    }

    private void setSort(int nKeySortOn, Object objSortArgs, boolean bForward){
        // Toggle when the same key is applied again with the direction flipped. For example,
        // sort(3, a, true) followed by sort(3, a, false) reverses the existing order. The sort
        // arguments are not compared, so changed arguments are ignored on a toggle.
        _bToggle = nKeySortOn != -1
                && nKeySortOn == _nSortKey && _bForward != bForward;
        _bForward = bForward;

        _nSortKey = nKeySortOn;
        _objectSortArgs = objSortArgs;
        // Keys 0 and -1 clear the orderable. Any other key is resolved to a comparator through
        // CoverElementUtil.
        if ((nKeySortOn == _nUnsortKey)
                || (nKeySortOn == -1)){
            _orderable = null;
        }
        else{
            _orderable = CoverElementUtil.getIOrderable(_nSortKey, _objectSortArgs);
        }
    }
    
    private void internalUpdateSort() {
        // The steps run in this order so that the cached child ids are cleared before listeners
        // are told the children changed. Listeners therefore read the new order.
        sortChildren();
        resetChildIds();
        fireChildrenChanged();
    }

 //
 // @see ICoverElementSortable
 //
    
    /**
     * Sort the immediate children of the represented cover element using the specified 
     * sortKey and set the sort direction to forward (if bForward is true) or reverse
     * (if bForward is false)
     * @param nKeySortOn the identify of the sort to perform on the immediate children
     * @param objSortArgs the arguments of the sort
     * @param bForward true if the children should be sorted in the forward direction 
     * or false if they should be sorted in the reverse direciton
     */
    public void sort(int nKeySortOn, Object objSortArgs, boolean bForward) {
	setSort(nKeySortOn, objSortArgs, bForward);
	internalUpdateSort();
    }

    public void sort(IOrderable orderable, boolean bForward){
        setSort(orderable, bForward);
        internalUpdateSort();
    }
    
    /**
     * Sort the immediate children of the represented cover element using the specified 
     * sortKey in the forward direction.
     * @param nKeySortOn the identify of the sort to perform on the immediate children
     * @param objSortArgs the arguments of the sort
     */
    public void sort(int nKeySortOn, Object objSortArgs) {
	// Shorthand for a forward sort.
	sort(nKeySortOn, objSortArgs, true);
    }
 
    protected IContainer getAdaptorChildNode(ICoverElement child){
	// Children are returned unwrapped, so only the immediate children are reordered.
	return child;
    }
    
    //
    // @see ICoverElement
    //
    
    public int getExternalKindId(){
        return getElement().getExternalKindId();
    }

    // 
    // @see AbsCoverElementAdaptor
    //

    protected int fetchChildCount(){
        // The list is rebuilt from the wrapped element in its original order. The toggle flag is
        // cleared so a full sort is applied instead of a reversal of that fresh order.
        fillChildrenFromElement();
        _bToggle = false; // do all the work in the sort
        sortChildren();
        // This equals the vector size, because every child was copied into it.
        return getElement().getChildCount();
    }

    protected Vector fetchChildIds(){
        return _vecOfChildren;
    }

    protected void sortChildren() {
        // With fewer than two children there is nothing to reorder, and any pending toggle is left
        // set.
        if (_vecOfChildren.size() < 2){
            return;
        }
        if (_bToggle){ 
            // This relies on the vector already holding the previous sort, so reversing it gives
            // the flipped direction.
            _vecOfChildren.reverse();
            return;
        }
        if (_nSortKey == _nUnsortKey) { // Unsort
            // we need to recreate the original list again
            fillChildrenFromElement();
        }else if (_orderable != null){
            // When the orderable is null (key -1), the current order is left unchanged.
            _vecOfChildren.sort(_orderable, _bForward);
        }
    }

    //
    // For debugging
    //

    private boolean iAmValid(){
        if(_element == null){
            return false;
        }
        if(_vecOfChildren == null){
            return false;
        }
        return true;
    }

}
