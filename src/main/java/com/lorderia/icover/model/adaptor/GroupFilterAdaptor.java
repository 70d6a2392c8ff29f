package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItem;

/** <p>Filtered view of an IGroup</p>
 */

public class GroupFilterAdaptor extends CoverElementFilterAdaptor
                                implements IGroup
{
    GroupFilterAdaptor(IGroup group,  ICoverElementFilterCriteria criteria)
    {
        super(group, criteria);
    }

    GroupFilterAdaptor(IGroup group,  ICoverElementFilterCriteria criteria, ICoverElement parent)
    {
        super(group, criteria, parent);
    }

    // -------------- Implementation of the IGroup interface -----------------------------

    public int getItemCount()
    {
        // Counts only the children that pass the criteria, not the underlying group's items.
        return getChildCount();
    }

    public IItem getItemAt(int index)
    {
        // Every filtered child must be an IItem, or this cast fails.
        return (IItem) getChildAt(index);
    }

    /** Creates an adaptor that is also a filter for a child element (used
     *  when parent is asked for its children)
     */
    protected ICoverElement newFilteredChild(ICoverElement child)
    {
        // This adaptor is passed as the parent, so the child shares its criteria and can find this
        // group when it walks up its ancestors.
        return FilterAdaptorFactory.newFilter(child, this.getCriteria(), this);
    }
}
