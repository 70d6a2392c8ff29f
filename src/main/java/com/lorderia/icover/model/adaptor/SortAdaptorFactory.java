/*
 * Picks the sort adaptor class matching the runtime type of a cover element and builds it with the
 * given root node, sort key and direction. The short overload uses the element's own parent as the
 * owner and delegates to the full one.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICategory;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IMultiDimItem;
import com.lorderia.icover.model.ISingleDimItem;

public class SortAdaptorFactory {

    public static ICoverElementSortable newSort(ICoverElement element,
            ICoverElement ownerElement,
            int rootNode, Object sortBy, boolean isAscending) {
        // The order of checks matters when an element implements several interfaces, because the
        // first match wins. For example, an element that is both a category and a group gets a
        // CategorySortAdaptor.
        if (element instanceof ICategory) {
            return new CategorySortAdaptor((ICategory) element,
                    ownerElement, rootNode, sortBy, isAscending);
        } else if (element instanceof IGroup) {
            return new GroupSortAdaptor((IGroup) element,
                    ownerElement, rootNode, sortBy, isAscending);
        } else if (element instanceof IBucket) {
            // A bucket that is also a single-dimension item gets the combined bucket-item adaptor,
            // not SingleDimItemSortAdaptor.
            if (element instanceof ISingleDimItem) {
                return new BucketItemSortAdaptor((ISingleDimItem) element,
                        ownerElement, rootNode, sortBy, isAscending);
            } else {
                return new BucketSortAdaptor((IBucket) element,
                        ownerElement, rootNode, sortBy, isAscending);
            }
        } else if (element instanceof IMultiDimItem) {
            return new MultiDimItemSortAdaptor((IMultiDimItem) element,
                    ownerElement, rootNode, sortBy, isAscending);
        } else if (element instanceof ISingleDimItem) {
            return new SingleDimItemSortAdaptor((ISingleDimItem) element,
                    ownerElement, rootNode, sortBy, isAscending);
        }
        // Any other type, including a null element, yields null, so callers must check the result.
        return null;
    }

    public static ICoverElementSortable newSort(ICoverElement element,
            int rootNode, Object sortBy, boolean isAscending) {
        // Throws NullPointerException for a null element, because getParent is called before any
        // type test.
        return newSort(element, (ICoverElement) element.getParent(),
                rootNode, sortBy, isAscending);
    }
}
