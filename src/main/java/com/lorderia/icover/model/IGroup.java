/*
 * A cover element that exposes its items by count and by index.
 */
package com.lorderia.icover.model;

public interface IGroup extends ICoverElement {

    int getItemCount();

    IItem getItemAt(int i);

}
