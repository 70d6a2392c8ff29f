package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICategory;
import com.lorderia.icover.model.ICoverElement;

/**
 * This CategoryFilterAdaptor filters the children of the specified category
 * according to the specified filtering criteria
 * 
 */
public class CategoryFilterAdaptor extends CoverElementFilterAdaptor  implements ICategory{
    
    /**
     * @param category the category whose children will be filtered
     * @param criteria the criteria used to filter out unwanted child cover elements 
     */
    CategoryFilterAdaptor(ICategory category, ICoverElementFilterCriteria criteria){
        // Package-private, so instances are created through FilterAdaptorFactory. The parent
        // defaults to the category's own parent.
        super(category, criteria);
    }

    /**
     * @param category the category whose children will be filtered
     * @param criteria the criteria used to filter out unwanted child cover elements 
     * @param parent the new parent of this cover element
     */
    CategoryFilterAdaptor(ICategory category, ICoverElementFilterCriteria criteria, 
            ICoverElement parent){
        super(category, criteria, parent);
    }

    /**
     * Return true iff this category starts at the top item level
     * @return true iff this category starts at the top item level
     */
    public boolean isRoot(){
        return ((ICategory)getElement()).isRoot();
    }
    
    /**
     * Each child gets a filter adaptor matching its type from the factory, so the criteria apply
     * all the way down. The factory returns null for an unrecognised child type.
     */
    protected ICoverElement newFilteredChild(ICoverElement child){
        return FilterAdaptorFactory.newFilter(child, getCriteria(), this);
    }

}
