/*
 * Gives access to a read-only selection model of cover elements.
 */
package com.lorderia.icover.model;

public interface IROSelectionModelable {

    ICoverElementROSelectionModel getROSelectionModel();

}
