/*
 * Read-write selection model that can also give an element's index within a container.
 */
package com.lorderia.icover.model;

public interface ICoverElementExtendedSelectionModel extends ICoverElementRWSelectionModel {

    int getIndexByModel(ICoverElement sub, ICoverElement container);
}
