/*
 * Presents a single-dimension item through the sort adaptor base class so it can stand wherever an
 * ISingleDimItem is expected. Bucket count and bucket lookup use the inherited child accessors.
 * Type, goals, samples, maximum buckets, dimension count and gradability are read from the wrapped
 * element, cast back to ISingleDimItem. The parent group comes from the adaptor tree first and
 * from the wrapped item second.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItemType;
import com.lorderia.icover.model.ISingleDimItem;
import com.lorderia.icover.model.Samples;

public class SingleDimItemSortAdaptor extends CoverElementSortAdaptor
        implements ISingleDimItem {

    public SingleDimItemSortAdaptor(ISingleDimItem element, ICoverElement ownerElement,
            int rootNode, Object sortBy, boolean isAscending) {
        super(element, ownerElement, rootNode, sortBy, isAscending);
    }

    public SingleDimItemSortAdaptor(ISingleDimItem element, int rootNode, Object sortBy, boolean isAscending) {
        super(element, rootNode, sortBy, isAscending);
    }


    public IItemType getType() {
        return ((ISingleDimItem) getElement()).getType();
    }

    public int getBucketCount() {
        return getChildCount();
    }

    /**
     * Throws ClassCastException if the inherited child at this index is not a bucket.
     */
    public IBucket getBucketAt(int ind) {
        return (IBucket) getChildAt(ind);
    }

    public Samples getDefaultGoal() {
        return ((ISingleDimItem) getElement()).getDefaultGoal();
    }

    public IBucket getBucketMaxSamples() {
        return ((ISingleDimItem) getElement()).getBucketMaxSamples();
    }

    public IBucket getBucketMaxGoal() {
        return ((ISingleDimItem) getElement()).getBucketMaxGoal();
    }

    public IBucket getBucketMaxQuality() {
        return ((ISingleDimItem) getElement()).getBucketMaxQuality();
    }

    public int getDimCount() {
        return ((ISingleDimItem) getElement()).getDimCount();
    }

    public IGroup getParentGroup() {
        // Reports the group this adaptor sits under in its own tree. If the adaptor's parent is
        // null or not a group, it falls back to the wrapped item's own parent group.
        if (getParent() instanceof IGroup)
            return (IGroup) getParent();
        return ((ISingleDimItem) getElement()).getParentGroup();
    }

    public Samples getSamples() {
        return ((ISingleDimItem) getElement()).getSamples();
    }

    public boolean isGradable() {
        return ((ISingleDimItem) getElement()).isGradable();
    }
}
