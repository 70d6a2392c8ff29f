/*
 * Sorted view of a group that answers the IGroup item queries from the sort adaptor's child list.
 * Item index i is the adaptor's i-th child, so items are listed in the adaptor's order rather than
 * the group's own. The constructors differ only in whether an explicit parent is given.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItem;

/** <p>Overriding existing accessors (namely Item) to reflect a sort view of a group</p>
 */

public class GroupSortAdaptor extends CoverElementSortAdaptor
                              implements IGroup
{
    public GroupSortAdaptor(IGroup sortable, ICoverElement parent, int sortOn, Object userOption,
                            boolean desc)
    {
        super(sortable, parent, sortOn, userOption, desc);
    }

    public GroupSortAdaptor(IGroup sortable, int sortKind, Object userOption, boolean descending)
    {
        super(sortable, sortKind, userOption, descending);
    }

    public int getItemCount()
    {
        return getChildCount();
    }

    public IItem getItemAt(int index)
    {
        // The cast assumes each child of a group is an IItem; any other child throws
        // ClassCastException.
        return (IItem) getChildAt(index);
    }
}
