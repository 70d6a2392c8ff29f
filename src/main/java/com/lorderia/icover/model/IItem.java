/*
 * A sampled cover element with a dimension count and a link to its parent group.
 */
package com.lorderia.icover.model;

public interface IItem extends ICoverElement, ISampledElement {

    int getDimCount();

    IGroup getParentGroup();

}
