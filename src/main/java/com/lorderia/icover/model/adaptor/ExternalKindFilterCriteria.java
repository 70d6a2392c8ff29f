package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICoverElement;

/**
 * This ExternalKindFilterCriteria acts as a filter to use over a given parentCoverElement
 * which filters out unwanted child cover elements based on their external kind.
 * 
 */

public class ExternalKindFilterCriteria
        implements ICoverElementFilterCriteria{
    
    /**
     * Only 0 and 1 are accepted. The constructor replaces any other value with
     * FILTER_EXTERNAL_KIND_NONE.
     */
    final static public int FILTER_EXTERNAL_KIND_NONE = 0;
    final static public int FILTER_EXTERNAL_KIND_EXTERNAL = 1;
    
    private int _externalKindFilter;
    
    /**
     * External kind  filter must be one of the following:
     * FILTER_EXTERNAL_KIND_NONE - keep only coverElements that have their external kind property 
     * set to zero
     * FILTER_EXTERNAL_KIND_EXTERNAL - keep only coverElements that have their external kind property
     * NOT set to zero
     * Any other value is treated as FILTER_EXTERNAL_KIND_NONE.
     * @param externalKindFilter the specified filter determines what elements will be considered
     * within this filter
     */
    public ExternalKindFilterCriteria(int externalKindFilter){
        // An out-of-range value such as 5 falls back to internal-only filtering.
        if (isValidFilter(externalKindFilter))
            _externalKindFilter = externalKindFilter;
        else
            _externalKindFilter = FILTER_EXTERNAL_KIND_NONE;
    }

    /**
     * Returns true iff the specified child belongs to the filter criteria 
     * of the specified parent according to the external kind of the child
     * @param parent the parent of the child being checked
     * @param child the child whose filter is being checked
     * @return true iff the specified child belongs to the filter criteria 
     * of the specified parent according to the external kind of the child
     */
    public boolean isWithinFilter(ICoverElement parent, ICoverElement child){
            // A null child is never within the filter. The parent argument is not used.
            boolean result = false;
	    boolean isExternal = true;

            if (child != null) {
		// Any non-zero external kind id counts as external, including negative values such as -1.
		if (child.getExternalKindId() == 0)
		    isExternal = false;
                // && binds tighter than ||, so this reads as (internal and NONE) or (external and
                // EXTERNAL).
                if (!isExternal && _externalKindFilter == FILTER_EXTERNAL_KIND_NONE ||
                     isExternal && _externalKindFilter == FILTER_EXTERNAL_KIND_EXTERNAL) 
                    result = true;
            }

            return result;
    }

    /**
     * The empty string is returned only for a filter value the constructor never stores.
     */
    public String toString() {
        String s = "";
        switch (_externalKindFilter) {
            case FILTER_EXTERNAL_KIND_EXTERNAL:
                s = "External only";
		break;
            case FILTER_EXTERNAL_KIND_NONE:
                s = "Internal only";
		break;
	}
	return s;
    }

    
    //
    // For debugging
    //

    public int getFilterKind() {
        return _externalKindFilter;
    }
    private boolean isValidFilter(int extFilter) {
        if ((extFilter == FILTER_EXTERNAL_KIND_NONE) ||
            (extFilter == FILTER_EXTERNAL_KIND_EXTERNAL))
            return true;
        else
            return false;
    }
}
