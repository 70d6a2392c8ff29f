package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICoverElement;

/** <p>Define an abstraction for a filtering criteria that is passed to a CoverElementFilterAdaptor
 * when it is created.
 * </p>
 */
public interface ICoverElementFilterCriteria
{
    /** Returns true if the passed "elem" is part of the filter,
     *  Note that elem is actually what we hold, and base is the iterator (That could be useful
     *  to determine if something is part of the filter based on its location in the hierarchy)
     */
    boolean isWithinFilter(final ICoverElement base, final ICoverElement elem);

    /** Returns the integer kind of this filter.
     */
    int getFilterKind();
}
