package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICategory;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IMultiDimItem;
import com.lorderia.icover.model.ISingleDimItem;

/** 
 * This class provides utility methods for obtaining Filter cover element adaptors 
 * for various cover element types such as categories, items, multi cross etc)
 * 
 */
public class FilterAdaptorFactory {
    
    /**
     * Return a filter cover element adaptor for the specified cover element 
     * and using the specified filtering criteria. Returns null if the cover
     * element type is unknown.
     * @param elem the cover element to create an adaptor for
     * @param criteria the criteria to apply to the resultant adaptor
     * @param parent the parent of the resultant adaptor
     * @return a filter cover element adaptor for the specified cover element 
     * and using the specified filtering criteria. Returns null if the cover
     * element type is unknown.
     */
    public static ICoverElement newFilter(final ICoverElement elem, ICoverElementFilterCriteria criteria, ICoverElement parent){
		// Checks run in this order, so an element implementing several of these interfaces gets
		// the first matching adaptor. For example, a category that is also a group gets a category
		// filter.
		if(elem instanceof ICategory){
			return new CategoryFilterAdaptor((ICategory)elem, criteria, parent);
			
		}else if(elem instanceof IGroup){
			return new GroupFilterAdaptor((IGroup)elem, criteria, parent);
			
                } else if (elem instanceof IBucket){	
                        // An element that is both a bucket and a single dimension item is handled
                        // here. It therefore never reaches the SingleDimItemFilterAdaptor branch
                        // below.
                        if (elem instanceof ISingleDimItem)
                            return new BucketItemFilterAdaptor((ISingleDimItem)elem,criteria,parent);
                        else
			    return new BucketFilterAdaptor((IBucket)elem, criteria, parent);
			
		} else if (elem instanceof IMultiDimItem){
			return new MultiDimItemFilterAdaptor((IMultiDimItem)elem, criteria, parent);
			
		} else if (elem instanceof ISingleDimItem) {
			return new SingleDimItemFilterAdaptor((ISingleDimItem)elem, criteria, parent);
		} 
		// Null is returned for any other type, including a null element. Callers such as
		// newFilteredChild pass this null on.
		return null;
	}
    
    /**
     * Return a filter cover element adaptor for the specified cover element 
     * and using the specified filtering criteria. Returns null if the cover
     * element type is unknown.
     * @param elem the cover element to create an adaptor for
     * @param criteria the criteria to apply to the resultant adaptor
     * @return a filter cover element adaptor for the specified cover element 
     * and using the specified filtering criteria. Returns null if the cover
     * element type is unknown.
     */
    public static ICoverElement newFilter(ICoverElement elem, ICoverElementFilterCriteria criteria){
        // The parent is taken from elem, so elem must not be null here, unlike in the
        // three-argument overload.
        return newFilter(elem, criteria, (ICoverElement)elem.getParent());
    }
}
