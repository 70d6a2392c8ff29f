/*
 * A container describing an item type by name, description, id and type code (SIMPLE 0 or
 * TRANSITION 1), with bucket types by index and a changed notification.
 */
package com.lorderia.icover.model;

import com.lorderia.utils.reference.IReference;

public interface IItemType extends IContainer, IReference {

    static final int SIMPLE = 0;
    static final int TRANSITION = 1;

    String getName();

    String getDescription();

    Id getId();

    BucketType getBucketTypeAt(int index);

    int getType();

    void changed();
}
