/*
 * Sorted view of a multi-dimension item. Dimension types and count, transition state, samples,
 * gradability and actual buckets all pass straight to the wrapped item. Only the root item is
 * taken from the sort adaptor's children, and the parent group prefers a group given as this
 * adaptor's parent.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItemType;
import com.lorderia.icover.model.IMultiDimItem;
import com.lorderia.icover.model.ISingleDimItem;
import com.lorderia.icover.model.Samples;

import java.util.Vector;

/** <p>Sorted view of an IMultiDimItem
 * </p>
 */

public class MultiDimItemSortAdaptor extends CoverElementSortAdaptor
    		                         implements IMultiDimItem
{
    public MultiDimItemSortAdaptor(IMultiDimItem sortable, ICoverElement parent,
                                   int sortOn, Object userOption, boolean desc)
    {
       super(sortable, parent, sortOn, userOption, desc);
    }

    public MultiDimItemSortAdaptor(IMultiDimItem sortable, int sortOn, Object userOption,
                                   boolean desc)
    {
       super(sortable, sortOn, userOption, desc);
    }

    //------------------------- Implementation of the IMultiDimItem interface -----------------------

    public IItemType   getDimType(int index)
    {
        return ((IMultiDimItem) this.getElement()).getDimType(index);
    }

    public ISingleDimItem getRootItem()
    {
        // The root is taken to be the only child; with zero children, or two or more, no single
        // root can be picked and null is returned.
        if(this.getChildCount() == 1)
            return (ISingleDimItem) getChildAt(0);
        return null;
    }

    public int         getDimCount()
    {
        return ((IMultiDimItem) this.getElement()).getDimCount();
    }

    public boolean     isTransition()
    {
       return ((IMultiDimItem) this.getElement()).isTransition();
    }

    public IGroup      getParentGroup()
    {
        // A group parent given to this adaptor takes precedence over the wrapped item's own group.
        if(this.getParent() instanceof IGroup)
            return (IGroup) this.getParent();

        // not the "logical" parent: fall back to the underlying item's group

        return ((IMultiDimItem) this.getElement()).getParentGroup();
    }

    public Samples     getSamples()
    {
       return ((IMultiDimItem) this.getElement()).getSamples();
    }

    public boolean     isGradable()
    {
        return ((IMultiDimItem) this.getElement()).isGradable();
    }

    // ---------------------- Implementation of the IMultiDimItem interface (continued) -------------
    // The actual buckets are fetched directly from the underlying model, unsorted
    public Vector getActualBuckets()
    {
        // Buckets returned here skip the sort adaptor entirely, so their order can differ from the
        // adaptor's child order.
        return ((IMultiDimItem) this.getElement()).getActualBuckets();
    }
}
