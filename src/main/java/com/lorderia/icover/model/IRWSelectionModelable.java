/*
 * Adds access to a read-write selection model on top of the read-only one.
 */
package com.lorderia.icover.model;

public interface IRWSelectionModelable extends IROSelectionModelable {

    ICoverElementRWSelectionModel getRWSelectionModel();

}
