package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICoverElement;

/** <p>For a given element, requires its quality to be gradable and not full in
 * order for it to be within filter.
 * </p>
 */

public class HolesOnlyFilterCriteria implements ICoverElementFilterCriteria
{
    public boolean isWithinFilter(final ICoverElement base, final ICoverElement elem)
    {
        if(elem != null)
        {
            // A non-gradable element is excluded even when its quality is low. A null element is
            // never within the filter.
            if(!elem.getQuality().isGradable())
                return false;

            // Quality of 100 or more counts as full and is not a hole.
            if(elem.getQuality().intValue() >= 100)
               return false;
            return true;
        }
        return false;
    }

    public String toString()
    {
        return "Holes";
    }

    public int getFilterKind()
    {
        // Kind 1 tells this criteria apart from the full-only criteria, which is kind 2.
        return 1;
    }
}
