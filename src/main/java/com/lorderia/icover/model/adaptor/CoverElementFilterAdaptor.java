package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.IContainer;
import com.lorderia.icover.model.ICoverElement;

import java.util.Vector;

/**
 * This CoverElementFilterAdaptor handles the filtering out of unwanted child cover elements
 * according to the specified filtering criteria.
 * 
 */
public class CoverElementFilterAdaptor 
        extends AbsCoverElementAdaptor {

    final static public int FILTER_KIND_ALL = 0;
    final static public int FILTER_KIND_HOLES_ONLY = 1;
    final static public int FILTER_KIND_FULL = 2;

    protected ICoverElementFilterCriteria _criteria;

    /**
     * @param elemToFilter the cover element whose children will be filtered
     * @param criteria the criteria used to filter out unwanted child cover elements 
     * @param parent the new parent of this cover element
     */
    CoverElementFilterAdaptor(ICoverElement elemToFilter, ICoverElementFilterCriteria criteria, 
            ICoverElement parent){
        super(elemToFilter, parent);
        _criteria = criteria;
    }

    /**
     * @param elemToFilter the cover element whose children will be filtered
     * @param criteria the criteria used to filter out unwanted child cover elements 
     */
    CoverElementFilterAdaptor(ICoverElement elemToFilter, ICoverElementFilterCriteria criteria){
        // The parent defaults to the element's own parent, so elemToFilter must not be null.
        this(elemToFilter, criteria, (ICoverElement)elemToFilter.getParent());
    }


    /**
     * Every child is wrapped in a new filter adaptor with the same criteria, so filtering applies
     * at each level below this one.
     */
    protected IContainer getAdaptorChildNode(ICoverElement child){
        return newFilteredChild(child);
    }
    
    protected ICoverElement newFilteredChild(ICoverElement child){
        return new CoverElementFilterAdaptor(child, getCriteria(), this);
    }

    protected final ICoverElementFilterCriteria getCriteria(){
        return _criteria;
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
    protected void reset(){
        // Only the cached count is cleared. The filtered list itself is rebuilt the next time
        // fetchChildCount runs.
        resetChildCount();
    }

    protected int fetchChildCount(){
        // The criteria are evaluated again on every count fetch. fetchChildIds returns this same
        // vector, so it reflects the last count fetch.
        fillChildren();
        return _vecOfChildren.size();
    }
    protected Vector fetchChildIds(){
        return _vecOfChildren;
    } 

    protected void fillChildren(){
        _vecOfChildren.removeAllElements();
        ICoverElement curChild;
        for(int i = 0; i < getElement().getChildCount(); i++){
            curChild = (ICoverElement)getElement().getChildAt(i);
            // The criteria are checked against the wrapped element as the parent, not against this
            // adaptor. Children that pass keep their original relative order.
            if(_criteria.isWithinFilter(getElement(), curChild)){
                _vecOfChildren.addElement(curChild);
            }
        }
        _isFilledChildren = true;
    }

    private boolean iAmValid(){
        if(_element == null){
            return false;
        }
        if(_criteria == null){
            return false;
        }
        if(_vecOfChildren == null){
            return false;
        }
        return true;
    }
}
