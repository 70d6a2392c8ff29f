/*
 * Looks up item types by index, by id or by an array of ids, and steps to the next or preceding
 * type.
 */
package com.lorderia.icover.model;

import java.util.Vector;

public interface IItemTypeContainer {

    int getItemTypeCount();

    IItemType getItemTypeAt(int i);

    IItemType getItemTypeFromId(Id theid);

    Vector getVecOfItemTypeFromId(Id[] arid);

    IItemType getNextItemType(IItemType itemtype);

    IItemType getPreceedingItemType(IItemType itemtype);

}
