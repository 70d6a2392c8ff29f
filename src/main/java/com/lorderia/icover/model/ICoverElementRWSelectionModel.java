/*
 * Adds setting the selected element and reading the domain element to the read-only selection
 * model.
 */
package com.lorderia.icover.model;

public interface ICoverElementRWSelectionModel extends ICoverElementROSelectionModel {

    void setSelection(ICoverElement selectedElement);

    ICoverElement getDomain();

}
