/*
 * An item made of several dimensions, giving each dimension's type, a root item, a transition flag
 * and its actual buckets.
 */
package com.lorderia.icover.model;

import java.util.Vector;

public interface IMultiDimItem extends IItem {

    IItemType getDimType(int index);

    ISingleDimItem getRootItem();

    boolean isTransition();

    Vector getActualBuckets();

}
