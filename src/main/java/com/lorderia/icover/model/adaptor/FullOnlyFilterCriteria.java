package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICoverElement;

/** <p>For a given element, requires its quality to be full (100) in order for it to be
 *  within filter.
 * </p>
 */

public class FullOnlyFilterCriteria implements ICoverElementFilterCriteria
{
    public boolean isWithinFilter(final ICoverElement base, final ICoverElement elem)
    {
        // A null element never passes, and only a quality of exactly 100 passes.
        if(elem != null)
        {
            if(elem.getQuality().intValue() != 100)
               return false;
            return true;
        }
        return false;
    }

    public String toString()
    {
        return "Full";
    }

    public int getFilterKind()
    {
        // Kind 2 tells this criteria apart from the holes criteria, which is kind 1.
        return 2;
    }
}
