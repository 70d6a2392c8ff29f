package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICategory;
import com.lorderia.icover.model.ICoverElement;

/**
 * This  CategorySortAdaptor handles sorting of the specified category's children 
 * (items and subcategories) using the specified Sort identifier.
 *
 */
public class CategorySortAdaptor extends CoverElementSortAdaptor
        implements ICategory {

    /**
     * @param category the category whose children will be sorted
     * @param parent the new parent of this cover element
     * @param nKeySortOn the identifier of the sort to use on the children of the specified
     * category
     * @param objSortArgs the arguments of the sort
     * @param bForward  if true then the children of the specified category will be sorted
     * using the specified sort identifier in the forward direction. If false then
     * the children of the specified category will be sorted using the specified
     * sort identifier in the reverse direction.
     */
    public CategorySortAdaptor(ICategory category, ICoverElement parent, 
	    int nKeySortOn, Object objSortArgs, boolean bForward){
	super(category, parent, nKeySortOn, objSortArgs, bForward);
    }
    
    /**
     * Without an explicit parent, the parent defaults to the category's own parent.
     */
    public CategorySortAdaptor(ICategory category, int nKeySortOn, 
        Object objSortArgs, boolean bForward){
        super(category, nKeySortOn, objSortArgs, bForward);
    }

    /**
     * Return true iff the list of items this category contains are all
     * top level items
     * @return  true iff the list of items this category contains are all
     * top level items
     */
    public boolean isRoot() {
	// Forwarded unchanged, since sorting the children does not change where the category starts.
	return ((ICategory)getElement()).isRoot();
    }

    /**
     * Forwarded to the wrapped category, which is the same result the base class gives through
     * getElement.
     */
    public int getExternalKindId() {
	return ((ICategory)getElement()).getExternalKindId();
    }
}
